/*
 * Shows one error report in detail: the report text, an avatar with nickname, time and reason, up
 * to five attached images, and a reply section when the report has been answered. onCreate
 * configures the window and binds the views in findViewByIds. cfgInterface then reads the
 * "reportId" extra and posts it to the detail endpoint. A successful reply is parsed into
 * currentReport, which processUI renders. Image taps go to goImgView, which opens a full-screen
 * viewer over the attached images. currentReport is the state shared by these steps, and only the
 * network callback sets it.
 */
package com.garvira.ecdict.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.po.PReport;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SysTools;
import com.william.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReportDetailsActivity extends AppCompatActivity {

    /**
     * Views of the report section. The five commentImg views show the report's image slots img1 to
     * img5, in that order.
     */
    TextView infoText;
    RoundImageView img1;
    TextView nickname1;
    TextView time1;
    TextView comment1;
    ImageView commentImg1,commentImg2,commentImg3,commentImg4,commentImg5;
    /**
     * Views of the reply section. processUI hides all four when the report lacks reply text or a
     * reply time.
     */
    RoundImageView img2;
    TextView nickname2;
    TextView time2;
    TextView comment2;


    /**
     * The report parsed from the detail reply. It stays null until a successful reply arrives, and
     * processUI does nothing while it is null.
     */
    PReport currentReport;



    /**
     * findViewByIds must run before cfgInterface. cfgInterface starts the request whose callback
     * calls processUI, and processUI writes to these views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_my_report_details);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        cfgStatusBarBgColor();
        findViewByIds();
        cfgInterface();
    }

    /**
     * Binds every field view from activity_my_report_details. The five image views use the layout
     * ids ending in _img0 to _img4.
     */
    public void findViewByIds(){
        infoText = findViewById(R.id.l1);
        img1 = findViewById(R.id.img1);
        nickname1 = findViewById(R.id.nickname1);
        time1 = findViewById(R.id.time1);
        comment1 = findViewById(R.id.comment1);
        commentImg1 = findViewById(R.id.mjqxdd00_img0);
        commentImg2 = findViewById(R.id.mjqxdd00_img1);
        commentImg3 = findViewById(R.id.mjqxdd00_img2);
        commentImg4 = findViewById(R.id.mjqxdd00_img3);
        commentImg5 = findViewById(R.id.mjqxdd00_img4);
        img2 = findViewById(R.id.img2);
        nickname2 = findViewById(R.id.nickname2);
        time2 = findViewById(R.id.time2);
        comment2 = findViewById(R.id.comment2);
    }

    /**
     * Same window setup as the report list screen: an opaque white status bar with dark icons, and
     * no support action bar.
     */
    private void cfgStatusBarBgColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void cfgInterface(){
        // Precondition: the activity must be started with extras that contain reportId, as
        // MyReportActivity does on a row tap. getExtras() is dereferenced directly.
        String reportId = getIntent().getExtras().getString("reportId");

        MyHeader myHeader =  findViewById(R.id.myheader);
        myHeader.setTitle("报错详情");
        myHeader.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                MyLog.d(getPackageName(),"leftBtnClick");
                finish();
            }
            @Override
            public void rightBtnClick() {
                MyLog.d(getPackageName(),"rightBtnClick");
            }
        });

        Map<String, String> params = new HashMap<String, String>();

        // The id is passed through SysTools.stringNullProcess before it is sent, the same helper
        // processUI uses on every server string.
        params.put("reportId", SysTools.stringNullProcess(reportId));

        AppHttpRequestUtil appHttpRequestUtil = AppHttpRequestUtil.getInstance(this);
        // Posts the id to the detail endpoint. The callback parses the reply's msg object into
        // currentReport.
        appHttpRequestUtil.post(Cons.URL_BASE+"/report/detail.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(@NonNull String msg) {
                Gson gson = GsonUtil.gsonInstance();
                JsonElement jsonElement = JsonParser.parseString(msg);
                JsonObject j = jsonElement.getAsJsonObject();
                // Only a response with success true fills the screen, and only while it is open.
                // Any other response, or a failed request, leaves the views as the layout defines
                // them.
                if (j.get("success").getAsBoolean() && !isDestroyed()){
                    currentReport = gson.fromJson(j.get("msg").toString(), new TypeToken<PReport>(){}.getType());
                    processUI();
                }else{
                    return;
                }
            }
            @Override
            public void fail(int code, @NonNull String msg) {}
        });

    }

    /**
     * Fills every view from currentReport in three parts: the report text and author row, the
     * reply row, and then the five image slots. Each slot is shown or hidden by whether its path
     * is empty. Calling it again re-applies every visibility and click listener, so a slot that
     * has become empty is hidden and loses its tap action.
     */
    public void processUI(){
        if(currentReport!=null){
            String info = SysTools.stringNullProcess(currentReport.getInfo2());
            // Server text uses HTML line-break tags and escaped "\n" sequences, which are turned
            // into newlines for the TextView.
            info = info.replaceAll("<br/>","\n").replace("\\n","\n");
            infoText.setText(info);

            RequestOptions options;

            // SysTools.getBaseImgUrl turns the avatar path into the URL to load, as it does for
            // each image path below.
            String src = SysTools.getBaseImgUrl(SysTools.stringNullProcess(currentReport.getAvatar()));
            // Loads the image at its original size with no transformation and caches it on disk.
            // The white background drawable shows while loading and on error. The same options are
            // rebuilt for each image slot below.
            options = new RequestOptions()
                    .override(Target.SIZE_ORIGINAL) // 使用图片原始宽高
                    // 设置占位图
                    .placeholder(R.drawable.bg_white)
                    // 设置加载错误图
                    .error(R.drawable.bg_white)
                    // 缓存图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    // 加载原始图片(图片多大就多大)
                    .dontTransform();
            // Glide.with(this) ties the load to this activity's lifecycle, so the load is
            // cancelled when the activity is destroyed.
            Glide.with(this)
                    .load(src)
                    .apply(options)
                    .placeholder(R.drawable.bg_white)
                    .error(R.drawable.bg_white).into(img1);

            nickname1.setText(SysTools.stringNullProcess(currentReport.getNickname())); //获取nickname
            // SysTools.dateToString formats the dates: the creation time here, and the reply time
            // in the reply row.
            time1.setText(SysTools.dateToString(currentReport.getCreateTime()));
            comment1.setText(SysTools.stringNullProcess(currentReport.getReasonContent()));

            String respReason = SysTools.stringNullProcess(currentReport.getRespContent());
            Date respTime = currentReport.getRespTime();
            // The reply row is shown only when the reply text is non-empty and a reply time
            // exists. Example: a report with reply text but no respTime keeps all four reply views
            // GONE.
            if(respReason.equals("") || respTime == null){
                img2.setVisibility(View.GONE);
                nickname2.setVisibility(View.GONE);
                time2.setVisibility(View.GONE);
                comment2.setVisibility(View.GONE);
            }else{
                img2.setVisibility(View.VISIBLE);
                nickname2.setVisibility(View.VISIBLE);
                time2.setVisibility(View.VISIBLE);
                comment2.setVisibility(View.VISIBLE);

                time2.setText(SysTools.dateToString(currentReport.getRespTime()));
                respReason = respReason.replaceAll("<br/>","\n").replaceAll("\\n","\n");
                comment2.setText(respReason);
            }


            // The checks below treat an empty path as an unused slot. Each slot is handled on its
            // own, so the filled slots need not be contiguous; for example, only img1 and img3 may
            // be filled.
            String imgPath1 = SysTools.stringNullProcess(currentReport.getImg1());
            String imgPath2 = SysTools.stringNullProcess(currentReport.getImg2());
            String imgPath3 = SysTools.stringNullProcess(currentReport.getImg3());
            String imgPath4 = SysTools.stringNullProcess(currentReport.getImg4());
            String imgPath5 = SysTools.stringNullProcess(currentReport.getImg5());
            if(!imgPath1.equals("")){
                commentImg1.setVisibility(View.VISIBLE);
                RequestOptions options_ = new RequestOptions()
                        .override(Target.SIZE_ORIGINAL) // 使用图片原始宽高
                        // 设置占位图
                        .placeholder(R.drawable.bg_white)
                        // 设置加载错误图
                        .error(R.drawable.bg_white)
                        // 缓存图片
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        // 加载原始图片(图片多大就多大)
                        .dontTransform();

                String imgSrc = SysTools.getBaseImgUrl(imgPath1);
                Glide.with(this)
                        .load(imgSrc)
                        .apply(options_)
                        .placeholder(R.drawable.bg_white)
                        .error(R.drawable.bg_white).into(commentImg1);

                commentImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the slot number (0 for img1), not the position in the viewer's
                        // list; goImgView converts it.
                        goImgView(0);
                    }
                });
            }else{
                // An empty slot is hidden and given a listener that does nothing, replacing any
                // listener set by an earlier processUI call.
                commentImg1.setVisibility(View.GONE);
                commentImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            // Slots 2 to 5 repeat the slot 1 steps with their own view and pos 1 to 4. A change to
            // one slot's loading options or click handling has to be made in each block.
            if(!imgPath2.equals("")){
                commentImg2.setVisibility(View.VISIBLE);
                RequestOptions options_ = new RequestOptions()
                        .override(Target.SIZE_ORIGINAL) // 使用图片原始宽高
                        // 设置占位图
                        .placeholder(R.drawable.bg_white)
                        // 设置加载错误图
                        .error(R.drawable.bg_white)
                        // 缓存图片
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        // 加载原始图片(图片多大就多大)
                        .dontTransform();

                String imgSrc = SysTools.getBaseImgUrl(imgPath2);
                Glide.with(this)
                        .load(imgSrc)
                        .apply(options_)
                        .placeholder(R.drawable.bg_white)
                        .error(R.drawable.bg_white).into(commentImg2);

                commentImg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goImgView(1);
                    }
                });
            }else{
                commentImg2.setVisibility(View.GONE);
                commentImg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            if(!imgPath3.equals("")){
                commentImg3.setVisibility(View.VISIBLE);
                RequestOptions options_ = new RequestOptions()
                        .override(Target.SIZE_ORIGINAL) // 使用图片原始宽高
                        // 设置占位图
                        .placeholder(R.drawable.bg_white)
                        // 设置加载错误图
                        .error(R.drawable.bg_white)
                        // 缓存图片
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        // 加载原始图片(图片多大就多大)
                        .dontTransform();

                String imgSrc = SysTools.getBaseImgUrl(imgPath3);
                Glide.with(this)
                        .load(imgSrc)
                        .apply(options_)
                        .placeholder(R.drawable.bg_white)
                        .error(R.drawable.bg_white).into(commentImg3);

                commentImg3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goImgView(2);
                    }
                });
            }else{
                commentImg3.setVisibility(View.GONE);
                commentImg3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            if(!imgPath4.equals("")){
                commentImg4.setVisibility(View.VISIBLE);
                RequestOptions options_ = new RequestOptions()
                        .override(Target.SIZE_ORIGINAL) // 使用图片原始宽高
                        // 设置占位图
                        .placeholder(R.drawable.bg_white)
                        // 设置加载错误图
                        .error(R.drawable.bg_white)
                        // 缓存图片
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        // 加载原始图片(图片多大就多大)
                        .dontTransform();

                String imgSrc = SysTools.getBaseImgUrl(imgPath4);
                Glide.with(this)
                        .load(imgSrc)
                        .apply(options_)
                        .placeholder(R.drawable.bg_white)
                        .error(R.drawable.bg_white).into(commentImg4);

                commentImg4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goImgView(3);
                    }
                });
            }else{
                commentImg4.setVisibility(View.GONE);
                commentImg4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            // This is the last slot. pos 4 is the highest value goImgView's loop accepts, since
            // the loop reads at most slots[0] to slots[3].
            if(!imgPath5.equals("")){
                commentImg5.setVisibility(View.VISIBLE);
                RequestOptions options_ = new RequestOptions()
                        .override(Target.SIZE_ORIGINAL) // 使用图片原始宽高
                        // 设置占位图
                        .placeholder(R.drawable.bg_white)
                        // 设置加载错误图
                        .error(R.drawable.bg_white)
                        // 缓存图片
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        // 加载原始图片(图片多大就多大)
                        .dontTransform();

                String imgSrc = SysTools.getBaseImgUrl(imgPath5);
                Glide.with(this)
                        .load(imgSrc)
                        .apply(options_)
                        .placeholder(R.drawable.bg_white)
                        .error(R.drawable.bg_white).into(commentImg5);

                commentImg5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goImgView(4);
                    }
                });
            }else{
                commentImg5.setVisibility(View.GONE);
                commentImg5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }
    /**
     * Called only from the slot click listeners. processUI sets those only while currentReport is
     * non-null, so currentReport is set here. Builds the viewer's URL list from the non-empty
     * slots in order and opens it at the tapped image.
     */
    public void goImgView(int pos){
        List<String> urls = new ArrayList<>();

        String imgPath1 = SysTools.stringNullProcess(currentReport.getImg1());
        String imgPath2 = SysTools.stringNullProcess(currentReport.getImg2());
        String imgPath3 = SysTools.stringNullProcess(currentReport.getImg3());
        String imgPath4 = SysTools.stringNullProcess(currentReport.getImg4());
        String imgPath5 = SysTools.stringNullProcess(currentReport.getImg5());

        if(!imgPath1.equals("")){
            urls.add(SysTools.getBaseImgUrl(imgPath1));
        }
        if(!imgPath2.equals("")){
            urls.add(SysTools.getBaseImgUrl(imgPath2));
        }
        if(!imgPath3.equals("")){
            urls.add(SysTools.getBaseImgUrl(imgPath3));
        }
        if(!imgPath4.equals("")){
            urls.add(SysTools.getBaseImgUrl(imgPath4));
        }
        if(!imgPath5.equals("")){
            urls.add(SysTools.getBaseImgUrl(imgPath5));
        }

        // pos is a slot number; its index in the compacted list counts the filled slots before it.
        String[] slots = {imgPath1, imgPath2, imgPath3, imgPath4, imgPath5};
        // Example: img1 and img3 are filled, img2 is empty, and slot 3 is tapped (pos 2). At i=0
        // img1 is counted, and at i=1 img2 is skipped, so selection is 1. urls is [img1 URL, img3
        // URL], so the viewer opens on the img3 URL.
        int selection = 0;
        for (int i = 0; i < pos; i++) {
            if (!slots[i].equals("")) {
                selection++;
            }
        }
        // Opens the full-screen viewer from this activity, with a page indicator and Glide as its
        // image loader, starting at selection.
        ImageViewer.load(urls)
                .showIndicator(true)
                .selection(selection)
                .imageLoader(new GlideImageLoader())
                .start(this);
    }
}
