/*
 * Shows a form for reporting an error in a practice question: a length-capped text box plus up to
 * five screenshots, and posts the report to the server. Intent extras set the header title, the
 * starting text, the character limit and whether blank or multi-line text is allowed, and a
 * serialized map supplies the question fields sent with the report. On submit, each picked image
 * is loaded after a staggered delay, re-encoded as JPEG, Base64- and URL-encoded and uploaded on
 * its own. Each successful upload stores its returned path and decrements a shared counter, and
 * when the counter reaches zero the report is posted with those paths; with no images it is posted
 * at once. Separately, the user's profile and a server check decide whether a reward note is
 * shown.
 */
package com.garvira.ecdict.activity;

import adapter.GoodsImgAdapter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.fendelia.MyWindowWithBtn1;
import com.garvira.ecdict.po.User;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.ImagePickerUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SysTools;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The public key constants name the intent extras that initInterface reads, and all of them must
 * be present before the activity starts.
 */
public class ReportActivity extends AppCompatActivity {


    /**
     * Enforced in two places, the TextWatcher and refreshText, both by cutting off every character
     * from index mLimit onward.
     */
    Integer mLimit; //最大长度
    String mText; //初始内容
    String mTitle; //标题
    /**
     * 0 means text that is empty after trimming is refused on submit with a notice dialog; any
     * other value lets an empty report through.
     */
    Integer mAllowEmpty; //允许为空
    /**
     * 0 switches the editor to single-line mode; any other value leaves it multi-line.
     */
    Integer mAllowReturn;
    /**
     * Raw map from the caller; goSubmitDraftProcess reads it with String keys and casts the
     * spellInfoDict entry to Map.
     */
    HashMap mData; //传递过来的数据
    TextView goSubmit;
    /**
     * Kept as a field so its own click listener can dismiss it; it is reused for both the
     * empty-text warning and the success dialog.
     */
    MyWindowWithBtn1 noticeWindow;

    TextView tips1;
    TextView tips2;
    EditText mEditText;
    TextView editAward;

    /**
     * Every extra is read with getString, so the numeric options (limit, allow_empty,
     * allow_return) must be put as strings such as "200" or "0", not as ints.
     */
    public static String ReportActivity_KEY_LIMIT = "limit";

    public static String ReportActivity_KEY_TEXT = "text";

    public static String ReportActivity_KEY_TITLE = "title";
    public static String ReportActivity_KEY_ALLOW_EMPTY = "allow_empty";
    public static String ReportActivity_KEY_ALLOW_RETURN = "allow_return";
    public static String ReportActivity_KEY_DATA = "data";

    /**
     * Server paths of uploaded screenshots, in the order the uploads finish rather than the order
     * of the images; recreated empty on each submit.
     */
    List<String> goodsDraftImgUploads;
    RecyclerView recyclerView1;
    TextView tips52; //图片数量
    GoodsImgAdapter goodsImgAdapter;
    KProgressHUD hud;
    ImagePickerUtil imagePicker = new ImagePickerUtil(this);
    /**
     * Picked images in display order; the same list object is handed to the adapter and the image
     * viewer, and it is edited in place by the picker and delete callbacks.
     */
    List<Uri> goodsImgUris;
    MyWindowWithBtn1 submitTips;
    /**
     * Image count plus one cell for the add button, so 3 images give 4 grid cells.
     */
    int goodsImgNumberOfRows;
    /**
     * Upper bound on screenshots; onAddClick asks the picker only for the remaining slots, so the
     * list never exceeds it through that path.
     */
    int maxImgCount = 5;


    /**
     * -1 until the first submit; then set to the image count and decremented once per successful
     * upload, and reaching 0 triggers the report post.
     */
    int draftJpgNeedUpload = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing lets content go under the system bars; the insets listener below
        // pads the root view by the bar sizes so nothing is hidden.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_report);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // 配置状态栏背景色
        cfgStatusBarBgColor();

        initInterface();

    }

    /**
     * Gives the status bar a white background with dark icons and hides the action bar if one
     * exists.
     */
    private void cfgStatusBarBgColor() {
        Window window = getWindow();
        // 清除 TRANSLUCENT_STATUS 标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 添加 DRAWS_SYSTEM_BAR_BACKGROUNDS 标志，允许自定义状态栏背景色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏背景色为白色
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));

        // 清除系统界面标志
        window.getDecorView().setSystemUiVisibility(0);

        // 使用 WindowInsetsController 将状态栏内容显示为深色
        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Reads the intent extras, wires the header, text box, submit button, image picker and
     * screenshot grid, then starts the reward check.
     */
    private void initInterface() {
        goSubmit = findViewById(R.id.goSubmit);
        tips1 = findViewById(R.id.tips1);
        tips2 = findViewById(R.id.tips2);
        mEditText = findViewById(R.id.editText);
        editAward = findViewById(R.id.editAward);
        // The limit extra must hold a decimal integer; otherwise parseInt throws
        // NumberFormatException and the activity fails to start.
        Integer limit = Integer.parseInt(SysTools.stringNullProcess(getIntent().getExtras().getString(ReportActivity_KEY_LIMIT)));
        String text = SysTools.stringNullProcess(getIntent().getExtras().getString(ReportActivity_KEY_TEXT));
        String title = SysTools.stringNullProcess(getIntent().getExtras().getString(ReportActivity_KEY_TITLE));
        Integer allowEmpty = Integer.parseInt(SysTools.stringNullProcess(getIntent().getExtras().getString(ReportActivity_KEY_ALLOW_EMPTY)));
        Integer allowReturn = Integer.parseInt(SysTools.stringNullProcess(getIntent().getExtras().getString(ReportActivity_KEY_ALLOW_RETURN)));
        // goSubmitDraftProcess later reads word, questionId, spellFlag and spellInfoDict from
        // this map.
        HashMap data = (HashMap) getIntent().getExtras().getSerializable(ReportActivity_KEY_DATA);
        mLimit = limit;
        mText = text;
        tips1.setText("认为练习题有错误？请提供说明。");
        mAllowEmpty = allowEmpty;
        mTitle = title;
        mData = data;
        mAllowReturn = allowReturn;

        MyHeader header = findViewById(R.id.myheader);
        header.setTitle(mTitle);
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                // The soft keyboard is hidden before finishing so it does not stay up over the
                // previous screen.
                View rootView = findViewById(R.id.main);
                if (rootView!= null){
                    rootView.clearFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager!=null){
                        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    }
                }
                finish();
            }

            @Override
            public void rightBtnClick() {

            }
        });
        // setText runs before the TextWatcher is attached, so the starting text is neither
        // truncated nor counted here; refreshText does that afterwards.
        mEditText.setText(mText);
        if (mAllowReturn == 0){
            mEditText.setSingleLine(true);
        }
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                //s:变化前的所有字符,start：字符开始的位置，count：字符变化前后的个数differ
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //s:变化后的所有字符,start：字符开始的位置，before：字符变化前的个数，count：字符变化后的个数

            }

            @Override
            public void afterTextChanged(Editable s) {
                //s:变化后的所有字符
                if (s.length() > mLimit) {
                    // With a limit of 200 and a paste that makes 230 characters, indices 200 to
                    // 229 are removed. Editing the Editable calls afterTextChanged again, and that
                    // second pass finds the length within the limit and updates the counter.
                    s.replace(mLimit, s.length(), "");
                }
                // The counter shows current length over the limit, for example "12 / 200".
                tips2.setText(String.format("%d / %d", s.length(),mLimit));
            }
        });
        // Applies truncation and the counter to the starting text that setText loaded before the
        // watcher existed.
        refreshText(mEditText);
        goSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                }
                // Whitespace-only text counts as empty here, but the untrimmed check at 211 still
                // counts those spaces toward the limit.
                if (mAllowEmpty == 0 && mEditText.getText().toString().trim().equals("")){
                    noticeWindow = new MyWindowWithBtn1(ReportActivity.this, "提示",
                            "反馈内容不能为空!", "知道了", R.color.black);
                    noticeWindow.show();
                    noticeWindow.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {
                        @Override
                        public void onMenuClick() {
                            noticeWindow.dismiss();
                        }
                    });

                } else {
                    goodsDraftImgUploads = new ArrayList<>();
                    // The counter is sized from the images present at the moment of submit;
                    // goUploadDraftImages calls each subtract one from it on success.
                    draftJpgNeedUpload = goodsImgUris.size();
                    // The HUD is not cancellable, so it stays up until an upload fails or
                    // goSubmitDraftProcess dismisses it.
                    hud = KProgressHUD.create(ReportActivity.this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel("上传截图中")
                            .setCancellable(false)
                            .setAnimationSpeed(2)
                            .setDimAmount(0.5f);
                    hud.show();
                    if (goodsImgUris!=null && goodsImgUris.size()>0){
                        for(int i=0; i<goodsImgUris.size(); i++){
                            Uri disImgUri = goodsImgUris.get(i);
                            // Uploads are started 1500 ms apart, so five images begin at 0, 1500,
                            // 3000, 4500 and 6000 ms; each runs independently and the last one to
                            // succeed triggers the report.
                            goUploadDraftImages(disImgUri, i*1500);
                        }
                    } else {
                        // With no screenshots there is nothing to wait for, so the report is sent
                        // straight away and goSubmitDraftProcess closes the HUD.
                        goSubmitDraftProcess();
                    }

                }
            }
        });
        // New picks are appended after existing ones, then the grid size, adapter data and count
        // label are refreshed together so they stay in step.
        imagePicker.setOnImagesSelectedListener(new ImagePickerUtil.OnImagesSelectedListener() {
            @Override
            public void onImagesSelected(List<Uri> uris) {
                if (goodsImgUris != null){
                    //这里回调了返回的值
                    goodsImgUris.addAll(uris);
                    goodsImgNumberOfRows = goodsImgUris.size()+1;
                    goodsImgAdapter.refreshDatasAndNumberOfRows(goodsImgUris, goodsImgNumberOfRows);
                    goodsImgAdapter.notifyDataSetChanged();
                    refreshGoodsImgCountTips(); // 刷新图片数量
                }
            }
        });

        recyclerView1 = findViewById(R.id.recyclerView1);
        tips52 = findViewById(R.id.tips52);
        // Initial label before any image is picked; refreshGoodsImgCountTips keeps it current
        // afterwards.
        tips52.setText("0 / " + maxImgCount);

        goodsImgUris = new ArrayList<>();
        goodsImgNumberOfRows = goodsImgUris.size()+1;
        // Four columns, so five images plus the add cell fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(ReportActivity.this, 4,GridLayoutManager.VERTICAL,false);
        // 初始
        goodsImgAdapter = new GoodsImgAdapter(ReportActivity.this, goodsImgNumberOfRows, goodsImgUris, maxImgCount);
        goodsImgAdapter.setOnItemClickListener(new GoodsImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens a full-screen viewer over all picked images, starting at the tapped one.
                ImageViewer.load(goodsImgUris)
                        .showIndicator(true)
                        .selection(position)
                        .imageLoader(new GlideImageLoader())
                        .start(ReportActivity.this);
            }

            @Override
            public void onAddClick() {
                // Requests only the free slots, for example 3 when 2 images are already picked.
                imagePicker.launch(maxImgCount-goodsImgUris.size()); // 最多还可选择的张数
            }

            @Override
            public void onDeleteClick(int position) {
                if (goodsImgUris != null) {
                    // Removes by adapter position, which matches the list index because the image
                    // cells come first and the add cell last.
                    goodsImgUris.remove(position);
                    goodsImgNumberOfRows = goodsImgUris.size()+1;
                    goodsImgAdapter.refreshDatasAndNumberOfRows(goodsImgUris, goodsImgNumberOfRows);
                    goodsImgAdapter.notifyDataSetChanged();
                    refreshGoodsImgCountTips(); // 刷新图片数量
                }
            }
        });
        recyclerView1.setAdapter(goodsImgAdapter);
        recyclerView1.setLayoutManager(layoutManager);

        reqAwardTips();
    }

    /**
     * Hides the reward note first, then shows it only if the profile loads, its awardOfReport flag
     * is "1", and the server check reports success; any other outcome leaves it hidden.
     */
    public void reqAwardTips() {
        editAward.setVisibility(View.GONE);
       AppHttpRequestUtil.getInstance(ReportActivity.this).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
           @Override
           public void loadProfile(Boolean ret, User user) {
               if (ret){
                   String awardFlag = SysTools.stringNullProcess(user.getAwardOfReport());
                   if (awardFlag.equals("1")){
                       // The note is shown as soon as the profile flag is "1", before the server
                       // check answers, and is hidden again if that check fails.
                       editAward.setVisibility(View.VISIBLE);
                       String url = Cons.URL_BASE + "/dict/checkAwardOfReport.json";
                       HashMap params = new HashMap<String, String>();
                       AppHttpRequestUtil.getInstance(ReportActivity.this).post(url, params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                           @Override
                           public void suc(String msg) {
                               JsonObject jsonObjectBody = JsonParser.parseString(msg).getAsJsonObject();
                               Boolean success = jsonObjectBody.get("success").getAsBoolean();
                               if (success){ //如果为true
                                   // The msg field carries the reward amount, which is inserted
                                   // into the note text as given, for example "5" gives a
                                   // five-yuan note.
                                   String awardNum = jsonObjectBody.get("msg").getAsString();
                                   String sb = String.format("如果报错得到平台管理员证实，将获得奖励人民币%s元。", awardNum);
                                   editAward.setText(sb);
                                   editAward.setVisibility(View.VISIBLE);
                               } else {
                                   editAward.setVisibility(View.GONE);
                               }
                           }

                           @Override
                           public void fail(int errorCode, String errorMsg) {
                               editAward.setVisibility(View.GONE);
                           }
                       });
                   } else {
                       editAward.setVisibility(View.GONE);
                   }
               }else {
                   editAward.setVisibility(View.GONE);
               }
           }
       });
    }

    /**
     * Waits delay milliseconds on the main thread, loads the image with Glide at a size fitted to
     * 1280x720 using RGB_565, recompresses it to JPEG and passes the encoded text to
     * base64UploadDraft.
     */
    public void goUploadDraftImages(Uri url, int delay) {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Glide.with(ReportActivity.this)
                        .asBitmap()
                        .load(url)
                        .override(1280, 720)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .encodeQuality(95)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // 处理压缩后的图片
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // The bitmap is recompressed at quality 75, so the uploaded bytes
                                // come from this step and not from Glide's own encoding.
                                resource.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                                // 将压缩后的图片转换为字节数组
                                byte[] compressedImage = baos.toByteArray();
                                MyLog.d(getPackageName(),"压缩的图片尺寸_url_:"+String.format("%.2f KB", compressedImage.length / 1024f));
                                try {
                                    // 调用 Base64 编码和 URL 编码的方法
                                    String base64Image = Base64.encodeToString(compressedImage, Base64.NO_WRAP);
                                    // URL encoding turns the Base64 characters '+', '/' and '='
                                    // into percent escapes.
                                    String encodedImage = URLEncoder.encode(base64Image, "utf-8");
                                    base64UploadDraft(encodedImage);
                                } catch (UnsupportedEncodingException e) {
                                    // Java requires every platform to support UTF-8, so this catch
                                    // is not reached in practice.
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            // A screenshot that cannot be read fails like an upload.
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                hud.dismiss();
                                submitTips = new MyWindowWithBtn1(ReportActivity.this, "提示","上传截图失败，请稍后再试", "明白了", R.color.app_red_color);
                                submitTips.show();
                                submitTips.setOnItemClickListener(() -> submitTips.dismiss());
                            }
                        });
            }
        }, delay);
    }

    /**
     * Posts one encoded JPEG to the upload endpoint and, on a usable reply, records its path and
     * counts it toward draftJpgNeedUpload.
     */
    public void base64UploadDraft(String base64Image){
        Map rParams = new HashMap<String, String>();
        rParams.put("type", "profile");
        rParams.put("format", "jpg");
        rParams.put("data", base64Image);
        String url = Cons.URL_BASE + "/common/upload/fileupload.json";
        AppHttpRequestUtil.getInstance(ReportActivity.this).post(url, rParams, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String jsonObject) {
                Gson gson = GsonUtil.gsonInstance();
                JsonObject jsonObjectBody = JsonParser.parseString(jsonObject).getAsJsonObject();
                Boolean success = jsonObjectBody.get("success").getAsBoolean();
                if (success) {
                    // The msg field is read as a JSON object and converted to a Map, from which
                    // only attachUrl is used.
                    Map retData = gson.fromJson(jsonObjectBody.get("msg").toString(), new TypeToken<Map>(){}.getType());
                    String imgUrl = SysTools.stringNullProcess(retData.get("attachUrl"));
                    if (!imgUrl.equals("")) {
                        // Logs the full address by joining the base URL and the returned relative
                        // path.
                        MyLog.d( getPackageName() + "_url:", Cons.URL_BASE + "/" + imgUrl);
                        goodsDraftImgUploads.add(imgUrl);

                        // Only an upload whose response has a non-empty attachUrl reaches this
                        // point and counts toward the total; any other reply fails.
                        draftJpgNeedUpload = draftJpgNeedUpload - 1;
                        // Only the upload that brings the counter to 0 sends the report, so with
                        // three images the first two successes just log how many remain.
                        if (draftJpgNeedUpload==0){
                            MyLog.d(getPackageName(), "[商品插入]可以进行商品提交了");
                            goSubmitDraftProcess();
                        } else {
                            MyLog.d(getPackageName(), "[商品插入]还剩需要上传的照片数量:" + draftJpgNeedUpload);
                        }

                    } else {
                        // A success reply with an empty attachUrl goes through the same failure
                        // handling as a network error.
                        fail(-1, "");
                    }
                } else {
                    fail(-1, "");
                }
            }

            @Override
            public void fail(int code, String msg) {
                // A failed upload, or a reply without a path, closes the progress HUD and shows an
                // error dialog. This path never calls goSubmitDraftProcess.
                hud.dismiss();
                submitTips = new MyWindowWithBtn1(ReportActivity.this, "提示","上传截图失败，请稍后再试", "明白了", R.color.app_red_color);
                submitTips.show();
                submitTips.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {
                    @Override
                    public void onMenuClick() {
                        submitTips.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Closes the progress HUD, builds the report parameters from the uploaded paths, the edited
     * text and the caller's question data, and posts them.
     */
    public void goSubmitDraftProcess() {

        if (hud!=null){
            hud.dismiss();
        }
        Map params = new HashMap<String, String>();
        List<String> imgsUrlArr = new ArrayList<>();
        if (goodsDraftImgUploads!=null && goodsDraftImgUploads.size()>0){
            for (int i=0;i<goodsDraftImgUploads.size(); i++){
                String imgitem = SysTools.stringNullProcess(goodsDraftImgUploads.get(i));
                imgsUrlArr.add(imgitem);
            }
        }

        // Paths are joined with commas, for example "a.jpg,b.jpg"; with no screenshots the value
        // is an empty string.
        params.put("imgs", String.join(",", imgsUrlArr));
        String word = SysTools.stringNullProcess(mData.get("word"));
        String questionId = SysTools.stringNullProcess(mData.get("questionId"));
        String spellFlag = SysTools.stringNullProcess(mData.get("spellFlag"));

        // Only a Map cast is done here; the entry is turned into JSON below as the spellDict
        // parameter.
        Map spellInfoDict = (Map)mData.get("spellInfoDict");

        params.put("reasonContent", mEditText.getText().toString().trim());
        try {
            // Only the word is URL-encoded here, so a space becomes "+" and non-ASCII letters
            // become percent escapes; the other fields are passed as they are.
            params.put("word", URLEncoder.encode(word,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java, so this wrapping throw is not expected to run.
            throw new RuntimeException(e);
        }
        params.put("questionId", questionId);
        params.put("spellFlag", spellFlag);
        params.put("spellDict", SysTools.stringNullProcess(GsonUtil.gsonInstance().toJson(spellInfoDict)));
        String url = Cons.URL_BASE + "/report/add.json";
        AppHttpRequestUtil.getInstance(this).post(url ,params, new  AppHttpRequestUtil.AppHttpRequestUtilCB(){
            @Override
            public void suc(String bodyResponse) {
                JsonObject jsonObjectBody = JsonParser.parseString(bodyResponse).getAsJsonObject();
                // The post counts as successful only when the reply's success field is true; a
                // false value goes to fail like a network error.
                Boolean ret = jsonObjectBody.get("success").getAsBoolean();
                if (ret){
                    noticeWindow = new MyWindowWithBtn1(ReportActivity.this, "提交成功",
                            "我们将尽快检查错误。", "知道了", R.color.black);
                    noticeWindow.show();
                    noticeWindow.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {
                        @Override
                        public void onMenuClick() {
                            noticeWindow.dismiss();
                            // The page closes only after the user confirms the success dialog.
                            finish();
                        }
                    });
                } else {
                    // Reuses the failure handler so a false success flag shows the same toast.
                    fail(-1, "");
                }
            }

            @Override
            public void fail(int code, String msg) {
                // The page stays open with the text, so the report can be sent again.
                Toast.makeText(ReportActivity.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Writes the current image count over the maximum, for example "3 / 5".
     */
    public void refreshGoodsImgCountTips() {
        if (goodsImgUris != null) {
            tips52.setText(goodsImgUris.size() + " / " + maxImgCount);
        }
    }

    /**
     * Applies the same cut at mLimit as the watcher and refreshes the counter; on a too-long text,
     * setText also fires the attached watcher, which updates the counter as well.
     */
    public void refreshText(EditText editText) {
        if (editText.getText().length()>mLimit){
            editText.setText(editText.getText().replace(mLimit, editText.getText().length(), ""));
        }
        tips2.setText(String.format("%d / %d", editText.getText().length(),mLimit));
    }
}
