/*
 * Shows the signed-in user's avatar, nickname and self-introduction, fetching them again from the
 * server each time the screen resumes. Tapping the nickname or introduction row opens the shared
 * edit screen with a type tag, a length limit and flags. Returning from that screen triggers
 * onResume, which reloads the profile. Tapping the avatar row checks the camera and storage
 * permissions, then offers camera or gallery. The chosen image is downscaled with Glide,
 * JPEG-compressed, Base64- and URL-encoded, and uploaded; the returned attachment URL is posted as
 * the new avatar, and a final refresh shows it.
 */
package com.garvira.ecdict.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.commonactivity.CommonEditActivity;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.fendelia.MyWindowWithBtn1;
import com.garvira.ecdict.fendelia.MyWindowWithBtn2H;
import com.garvira.ecdict.po.User;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.SysTools;
import com.william.widget.RoundImageView;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends AppCompatActivity {

    RelativeLayout avatarLayout, nicknameLayout, selfintroductionLayout;
    RoundImageView img;
    TextView nickname, introduction;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; it differs from 101
     * and 102, which come back through onActivityResult instead.
     */
    private static final int REQUEST_CODE_PERMISSION = 100;
    /**
     * Kept in a field so the click listener, which runs later, can dismiss the same instance; a
     * new dialog is built on each denial.
     */
    MyWindowWithBtn1 permissionWindow;
    /**
     * Kept in a field for the same reason; showImagePickDialog builds a fresh one on every tap of
     * the avatar row.
     */
    MyWindowWithBtn2H avatarSourceWindow;

    /**
     * Given to ImagePicker.start, so the picker's result reaches onActivityResult under this code.
     */
    private static final int REQUEST_CAMERA = 101;      // 拍照请求码
    private static final int REQUEST_GALLERY = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_user_info);
        // Edge-to-edge lets content draw under the system bars, so the root view is padded by
        // their insets to keep the rows clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        cfgStatusBarBgColor();
        cfgInterface();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after the edit screen closes, so any stored change to
        // the nickname or introduction shows without reading a result back from that screen.
        refreshUserInfoData();
    }

    /**
     * Gives the status bar an opaque white background with dark icons, and hides the action bar
     * because the layout's own header carries the title and back button.
     */
    private void cfgStatusBarBgColor() {
        Window window = getWindow();
        // The translucent flag must be cleared and system-bar drawing enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));
        // Resets the legacy visibility flags before the insets controller runs; on older releases
        // the controller sets the light-status-bar flag in this same value, so resetting
        // afterwards would turn the icons white on white.
        window.getDecorView().setSystemUiVisibility(0);
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    private void cfgInterface() {
        img = findViewById(R.id.img);
        nickname = findViewById(R.id.nickname);
        introduction = findViewById(R.id.introduction);

        MyHeader header = findViewById(R.id.myheader);
        header.setTitle("个人信息");
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                Log.d(getPackageName(), "leftBtnClick");
                finish();
            }

            @Override
            public void rightBtnClick() {
                // The right header button only logs.
                Log.d(getPackageName(), "rightBtnClick");
            }
        });

        avatarLayout = findViewById(R.id.avatar_layout);
        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionsAndStartPhoto();
            }
        });

        nicknameLayout = findViewById(R.id.nickname_layout);
        nicknameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, CommonEditActivity.class);
                // Limit and flags go as strings: the nickname allows at most 15 characters, no
                // empty value ("0") and no line breaks ("0"), and the type tag "nickname" tells
                // the edit screen which field it edits.
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_LIMIT, "15");
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_TEXT, SysTools.stringNullProcess(nickname.getText()));
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_TITLE, "昵称");
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_ALLOW_EMPTY, "0");
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_ALLOW_RETURN, "0");
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_TYPE, "nickname");
                startActivity(intent);
            }
        });

        selfintroductionLayout = findViewById(R.id.selfintroduction_layout);
        selfintroductionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, CommonEditActivity.class);
                // The introduction differs from the nickname only in its 200-character limit, in
                // allowing line breaks ("1") and in its type tag.
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_LIMIT, "200");
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_TEXT, SysTools.stringNullProcess(introduction.getText()));
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_TITLE, "自我简介");
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_ALLOW_EMPTY, "0");
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_ALLOW_RETURN, "1");
                intent.putExtra(CommonEditActivity.CommonEditActivity_KEY_TYPE, "introduction");
                startActivity(intent);
            }
        });
    }

    /**
     * Only a successful load touches the views, and only while the screen is open. On failure the
     * avatar and texts keep what they last showed.
     */
    public void refreshUserInfoData(){
        AppHttpRequestUtil.getInstance(this).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
            @Override
            public void loadProfile(Boolean suc, User user) {
                // Glide.with throws for a destroyed activity, so the isDestroyed check also keeps
                // a late reply from crashing the screen after it has closed.
                if(suc && !isDestroyed()) {
                    String imgUrl = SysTools.stringNullProcess(user.getAvatar());
                    imgUrl = SysTools.getBaseImgUrl(imgUrl);
                    // Both the placeholder and the error image are the white background, so a
                    // missing or unloadable avatar shows as plain white.
                    Glide.with(UserInfoActivity.this)
                            .load(imgUrl)
                            .placeholder(R.drawable.bg_white)
                            .error(R.drawable.bg_white)
                            .into(img);

                    nickname.setText(SysTools.stringNullProcess(user.getNickname()));
                    introduction.setText(SysTools.stringNullProcess(user.getIntroduction()));

                }
            }
        });
    }

    //region avatar上传
    //检查某个权限有没有申请
    private void checkPermissionsAndStartPhoto() {
        // Both permissions must be granted before the dialog opens directly; otherwise both are
        // requested together under one request code.
        String[] perms = {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE};
        // Below API 23 permissions are granted at install time, so the source dialog opens without
        // a runtime check.
        if(Build.VERSION.SDK_INT>=23){//6.0才用动态权限
            //检查是否有相机权限和读存储的权限
            if(ContextCompat.checkSelfPermission(this,perms[0])!= PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,perms[1])!=PackageManager.PERMISSION_GRANTED){
                //申请相机权限和读取存储权限
                ActivityCompat.requestPermissions(this,perms,REQUEST_CODE_PERMISSION);
                return;
            }else{
                showImagePickDialog();
            }
        }else{
            showImagePickDialog();
        }
    }
    //有了权限再去执行 切换头像
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // 检查第一个权限是否被授予
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showImagePickDialog();
            } else {
                // 处理权限被拒绝的情况
                permissionWindow = new MyWindowWithBtn1(UserInfoActivity.this, "提示", "上传用户头像需要以下权限才能继续:\n\n1.相机权限;\n2.照片和视频权限;\n\n请打开权限后继续。", "去打开", R.color.app_red_color);
                permissionWindow.show();
                permissionWindow.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {
                    @Override
                    public void onMenuClick() {
                        permissionWindow.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }
    private void showImagePickDialog() {
        avatarSourceWindow = new MyWindowWithBtn2H(UserInfoActivity.this, "用户头像设置", "拍照", R.color.app_red_color, "从相册选取", R.color.app_main_theme_color);
        avatarSourceWindow.show();
        avatarSourceWindow.setOnItemClickListener(new MyWindowWithBtn2H.OnMenuClickListener() {
            @Override
            public void onMenuClick(int position) {
                // Position 0 is the camera and 1 the gallery; each dismisses the dialog before
                // launching, and any other position leaves it open.
                if(position==0) {
                    avatarSourceWindow.dismiss();
                    openCamera();
                }
                if(position==1) {
                    avatarSourceWindow.dismiss();
                    openGallery();
                }
            }
        });
    }
    public void openCamera() {
        // The picker caps the captured image at 1280x720 before it comes back here.
        ImagePicker.with(this)
                .cameraOnly()      // 只启用相机
                .maxResultSize(1280, 720)      // 限制选择尺寸
                .galleryMimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"}) // 限制文件类型 不然打开相册的时候里面会有视频
                .start(REQUEST_CAMERA);
    }
    public void openGallery() {
        // The gallery uses the system pick action rather than ImagePicker, so nothing limits the
        // image size at this step; handleGalleryImage downsizes both sources.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and null intents are dropped silently. Both sources then take the same
        // path with the returned content URI.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && data != null) {
                Uri uri = data.getData();
                //拿到图片的uri
                handleGalleryImage(uri);
            } else if(requestCode == REQUEST_GALLERY && data != null){
                Uri uri=data.getData();
                handleGalleryImage(uri);
            }
        }
    }

    private void handleGalleryImage(Uri uri) {
        // Decoding at 1280x720 in RGB_565 uses 2 bytes per pixel instead of 4: a full 1280x720
        // bitmap takes 1,843,200 bytes rather than 3,686,400.
        Glide.with(this)
                .asBitmap()
                .load(uri)
                .override(1280, 720) // 调整后的图片分辨率
                .format(DecodeFormat.PREFER_RGB_565)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        // JPEG quality 70 gives the bytes that are sent. The logged size divides
                        // by 1024, so 51,200 bytes is logged as "50.00 KB".
                        resource.compress(Bitmap.CompressFormat.JPEG, 70, outputStream); // 压缩Bitmap
                        byte[] byteArray = outputStream.toByteArray();
                        String sizeStr=String.format("%.2f KB", byteArray.length / 1024.0f);
                        Log.d(getPackageName(), "压缩的图片尺寸:"+sizeStr);
                        try {
                            // NO_WRAP keeps the Base64 text on one line. URL-encoding then turns
                            // '+', '/' and '=' into %2B, %2F and %3D, so "ab+/=" becomes
                            // "ab%2B%2F%3D".
                            String base64Str = android.util.Base64.encodeToString(byteArray, android.util.Base64.NO_WRAP);
                            // URL 编码
                            String encodedBase64Str = URLEncoder.encode(base64Str,"utf-8");
                            //上传
                            base64Upload(encodedBase64Str);
                        } catch (UnsupportedEncodingException e) {
                            // Java guarantees UTF-8 support, so this branch is not reached in
                            // practice.
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // 可选的清理方法
                    }
                });
    }

    public void base64Upload(String base64str){
        // Sends the encoded image with type "profile" and format "jpg". The reply's "success" flag
        // gates the next step, and "msg" holds an object with "attachUrl".
        final String uploadApi=Cons.URL_BASE+"/common/upload/fileupload.json";
        Map<String, String> params = new HashMap<>();
        params.put("type", "profile");
        params.put("format", "jpg");
        params.put("data", base64str);
        AppHttpRequestUtil.getInstance(this).post(uploadApi, params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String result) {
                Gson gson= GsonUtil.gsonInstance();
                final JsonObject rootObject = JsonParser.parseString(result).getAsJsonObject();
                if(!rootObject.get("success").getAsBoolean()){
                    return;
                }else{
                    // toString on the JSON element yields its JSON text, which Gson parses again
                    // into a raw Map to read "attachUrl".
                    String msg=rootObject.get("msg").toString();
                    Map dataMap=gson.fromJson(msg, new TypeToken<Map>() {}.getType());
                    String attachUrl=SysTools.stringNullProcess(dataMap.get("attachUrl"));
                    // An empty attachment URL ends the chain, so the avatar stays unchanged.
                    if(!(attachUrl.equals(""))){
                        changeAvatarInfo(attachUrl);
                    }

                }
            }
            @Override
            public void fail(int code, String msg) {

            }
        });
    }
    public void changeAvatarInfo(String attachUrl){
        // Stores the uploaded file's URL as the user's avatar. Only a reply whose "success" is
        // true triggers the refresh that loads the new image; a failure changes nothing on screen.
        final String useHeadChangeApi=Cons.URL_BASE+"/member/changeAvatar.json";
        Map<String, String> params = new HashMap<>();
        params.put("avatar", attachUrl);
        AppHttpRequestUtil.getInstance(this).post(useHeadChangeApi, params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String result) {
                final JsonObject rootObject = JsonParser.parseString(result).getAsJsonObject();
                if(rootObject.get("success").getAsBoolean()){
                    refreshUserInfoData();
                }
            }

            @Override
            public void fail(int code, String msg) {

            }
        });

    }
    //endregion
}
