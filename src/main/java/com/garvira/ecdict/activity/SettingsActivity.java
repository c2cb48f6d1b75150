/*
 * Builds the settings screen: onCreate lays the window out edge to edge, styles the status bar and
 * then calls cfgInterface, which binds the rows to their actions. Some rows open server pages in
 * MyWebViewActivity or the store listing. Others open confirmation dialogs whose confirm button
 * leads to logoutProcess, goDeleteAccount or clearCacheFile. Three switches mirror the
 * ConfigDatabaseHelper keys DB_APP_EXT_1 to DB_APP_EXT_3, stored as the strings "1" and "0". The
 * audio cache size is summed from the AudioCache folder and shown again after each clearing, and
 * dbHelper must exist before the switch listeners or clearCacheFile run.
 */
package com.garvira.ecdict.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kyleduo.switchbutton.SwitchButton;
import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.commonactivity.MyWebViewActivity;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.fendelia.MyWindowWithBtn1;
import com.garvira.ecdict.fendelia.MyWindowWithBtn2;
import com.garvira.ecdict.po.User;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.ConfigDatabaseHelper;
import com.garvira.ecdict.utils.SysTools;
import com.ph.tomarket.MarketUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingsActivity extends AppCompatActivity {
    RelativeLayout about;

    // 隐私政策
    RelativeLayout privacy;

    // 服务协议
    RelativeLayout serviceTerm;

    // 退出登录
    RelativeLayout loginout;

    // 评价该应用
    RelativeLayout commentThis;

    // 版本号
    TextView currentVerV;

    // 当前注册手机号
    TextView regPhoneV;

    /**
     * Each confirmation dialog is built anew on every row click; the field keeps the latest
     * instance so that its own button listener can dismiss it.
     */
    MyWindowWithBtn2 logoutWindow;
    /**
     * Only built inside goDeleteAccount, when the server answers with the code need_login.
     */
    MyWindowWithBtn1 needLoginWindow;
    MyWindowWithBtn2 clearCacheWindow;

    /**
     * Each switch is tied to exactly one config key: myswitch1 to DB_APP_EXT_1, myswitch2 to
     * DB_APP_EXT_2, myswitch3 to DB_APP_EXT_3.
     */
    SwitchButton myswitch1;
    SwitchButton myswitch2;
    SwitchButton myswitch3;

    /**
     * Created in cfgInterface; the switch listeners and clearCacheFile use it, so it is null until
     * cfgInterface has run.
     */
    public ConfigDatabaseHelper dbHelper;

    MyWindowWithBtn2 unregisterWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_settings);
        // The screen is fixed to portrait, so rotation does not recreate the activity and rebuild
        // its dialogs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // EdgeToEdge lets content draw behind the system bars, so the root view "main" is padded
        // by the bar insets to keep rows out from under them; returning the insets unconsumed
        // passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        cfgStatusBarBgColor();
        cfgInterface();
    }

    public void cfgInterface() {
        MyHeader header = findViewById(R.id.myheader);
        header.setTitle("设置");
        // The left header button closes this screen; the right button has no action here.
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                Log.d(getPackageName(), "leftBtnClick");
                finish(); // 退出当前activity
            }
            @Override
            public void rightBtnClick() {

            }
        });
        regPhoneV = findViewById(R.id.reg_phone_v);
        currentVerV = findViewById(R.id.current_ver_v);
        about = findViewById(R.id.about);
        privacy = findViewById(R.id.privacy);
        serviceTerm = findViewById(R.id.service_term);
        loginout = findViewById(R.id.loginout);
        commentThis = findViewById(R.id.comment_this);
        // The profile arrives through a callback, and the phone is shown only when loggedIn is
        // true; otherwise reg_phone_v keeps the text from the layout.
        AppHttpRequestUtil.getInstance(this).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
            @Override
            public void loadProfile(Boolean loggedIn, User userInfo) {
                if (loggedIn) {
                    String phone = SysTools.stringNullProcess(userInfo.getPhone());
                    regPhoneV.setText(phone);
                }
            }

        });

        // 获取手机应用版本名称
        String versionName = SysTools.getVersionName(this);

        // 显示应用版本名称
        currentVerV.setText(versionName);

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page row builds its URL from Cons.URL_BASE plus a fixed path and hands the
                // URL and the page title to MyWebViewActivity as the extras "url" and "title"; the
                // privacy and service term rows below follow the same pattern.
                String toPageUrl = String.format("%s/static/about.html", Cons.URL_BASE);
                Intent toActivity = new Intent(SettingsActivity.this, MyWebViewActivity.class);
                toActivity.putExtra("url", toPageUrl);
                toActivity.putExtra("title", "关于英语GoGo");
                startActivity(toActivity);
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toPageUrl = String.format("%s/static/cn/privacy_policy.html", Cons.URL_BASE);
                Intent toActivity = new Intent(SettingsActivity.this, MyWebViewActivity.class);
                toActivity.putExtra("url", toPageUrl);
                toActivity.putExtra("title", "隐私政策");
                startActivity(toActivity);
            }
        });

        serviceTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toPageUrl = String.format("%s/static/cn/service_term.html", Cons.URL_BASE);
                Intent toActivity = new Intent(SettingsActivity.this, MyWebViewActivity.class);
                toActivity.putExtra("url", toPageUrl);
                toActivity.putExtra("title", "注册协议");
                startActivity(toActivity);
            }
        });

        loginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is given the cancel label first and the logout label second, shown in
                // black and red.
                logoutWindow = new MyWindowWithBtn2(SettingsActivity.this,
                        "提示", "确认进行登出吗？",
                        "取消", R.color.black,
                        "登出", R.color.red
                        );
                logoutWindow.show();
                logoutWindow.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {

                    @Override
                    public void onMenuClick(int position) {
                        // The handler treats position 0 as cancel and position 1 as confirm; any
                        // other position does nothing and leaves the dialog open.
                        if (position == 0) {
                            logoutWindow.dismiss();
                        }
                        if (position == 1) {
                            logoutWindow.dismiss();
                            // The dialog is closed before the request starts. The result is
                            // handled in logoutProcess.
                            logoutProcess();
                        }
                    }
                });
            }

        });

        commentThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store for MarketUtils.PACKAGE_NAME_BASE rather than for
                // getPackageName().
                MarketUtils.getTools().startMarket(SettingsActivity.this, MarketUtils.PACKAGE_NAME_BASE);
            }
        });
        dbHelper = new ConfigDatabaseHelper(this);
        // The three stored flags are read once here, before the switches are set from them.
        String app_ext_1_value = dbHelper.getValue(ConfigDatabaseHelper.DB_APP_EXT_1);
        app_ext_1_value = SysTools.stringNullProcess(app_ext_1_value);
        String app_ext_2_value = dbHelper.getValue(ConfigDatabaseHelper.DB_APP_EXT_2);
        app_ext_2_value = SysTools.stringNullProcess(app_ext_2_value);
        String app_ext_3_value = dbHelper.getValue(ConfigDatabaseHelper.DB_APP_EXT_3);
        app_ext_3_value = SysTools.stringNullProcess(app_ext_3_value);
        myswitch1 = findViewById(R.id.myswitch1);
        // Only the exact string "1" shows the switch on, and any other stored value shows it off.
        // The state is set without an event, and the listener is attached afterwards, so restoring
        // the state does not write it back.
        if (app_ext_1_value.equals("1")) {
            myswitch1.setCheckedNoEvent(true);
        } else {
            myswitch1.setCheckedNoEvent(false);
        }
        myswitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle is saved at once as "1" or "0"; the screen has no separate save
                // step, and the other two switches work the same way.
                if (isChecked) {
                    dbHelper.insertOrUpdate(ConfigDatabaseHelper.DB_APP_EXT_1,"1");
                } else {
                    dbHelper.insertOrUpdate(ConfigDatabaseHelper.DB_APP_EXT_1,"0");
                }
            }
        });
        myswitch2 = findViewById(R.id.myswitch2);
        if (app_ext_2_value.equals("1")) {
            myswitch2.setCheckedNoEvent(true);
        } else {
            myswitch2.setCheckedNoEvent(false);
        }
        myswitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    dbHelper.insertOrUpdate(ConfigDatabaseHelper.DB_APP_EXT_2,"1");
                } else {
                    dbHelper.insertOrUpdate(ConfigDatabaseHelper.DB_APP_EXT_2,"0");
                }
            }
        });
        myswitch3 = findViewById(R.id.myswitch3);
        if (app_ext_3_value.equals("1")) {
            myswitch3.setCheckedNoEvent(true);
        } else {
            myswitch3.setCheckedNoEvent(false);
        }
        myswitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    dbHelper.insertOrUpdate(ConfigDatabaseHelper.DB_APP_EXT_3,"1");
                } else {
                    dbHelper.insertOrUpdate(ConfigDatabaseHelper.DB_APP_EXT_3,"0");
                }
            }
        });
        RelativeLayout unregisterBtn = findViewById(R.id.unregister_btn);
        unregisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming only calls goDeleteAccount, which sends the request; on success the
                // flow continues in RemoveAccountCodeActivity.
                unregisterWindow = new MyWindowWithBtn2(SettingsActivity.this,
                        "提示", "确认进行个人账号的注销吗？\n当前操作将：\n\n1.注销你的当前账号，你无法再使用此账号来进行登录;\n\n2.平台将清理当前你所有的账号数据，如个人信息、词库学习进度数据等。",
                        "取消", R.color.black,
                        "注销", R.color.app_red_color
                );
                unregisterWindow.show();
                unregisterWindow.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {

                    @Override
                    public void onMenuClick(int position) {
                        if (position == 0) {
                            unregisterWindow.dismiss();
                        }
                        if (position == 1) {
                            unregisterWindow.dismiss();
                            goDeleteAccount();
                        }
                    }
                });
            }
        });
        RelativeLayout clearCacheBtn = findViewById(R.id.clear_cache_btn);
        clearCacheBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming calls clearCacheFile, which clears the cached audio records and then
                // the audio files, and afterwards refreshes the size label.
                clearCacheWindow = new MyWindowWithBtn2(SettingsActivity.this,
                        "提示", "确认进行缓存清理吗？\n这将清理所有预先缓存的单词和例句音频数据。",
                        "取消", R.color.black,
                        "删除", R.color.app_red_color
                );
                clearCacheWindow.show();
                clearCacheWindow.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {

                    @Override
                    public void onMenuClick(int position) {
                        if (position == 0) {
                            clearCacheWindow.dismiss();
                        }
                        if (position == 1) {
                            clearCacheWindow.dismiss();
                            clearCacheFile();
                        }
                    }
                });
            }
        });
        // Shows the starting cache size; clearCacheFile calls this again after deleting.
        loadCacheSize();
    }

    /**
     * Sends an empty parameter map to /auth/loginOut.json. The reply is expected to be a JSON
     * object with a boolean "success", and the local token is cleared only when that is true, so a
     * false reply leaves the user logged in with the screen open.
     */
    public void logoutProcess() {
        Map<String, Object> params = new HashMap<>();
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/auth/loginOut.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String response) {
                JsonObject jobject = JsonParser.parseString(response).getAsJsonObject();
                boolean success = jobject.get("success").getAsBoolean();
                if (success) {
                    // Posting to the main looper runs clearTokenAndLogout and finish on the UI
                    // thread, whatever thread delivers the callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            AppHttpRequestUtil.getInstance(SettingsActivity.this).clearTokenAndLogout();
                            finish();
                        }
                    });
                }
            }
            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    /**
     * Reads the size text and writes it into the cache_size view; it runs once from cfgInterface
     * and again after each clearing.
     */
    public void loadCacheSize()
    {
        String cacheSize = getCacheFileSize();
        TextView cacheSizeV = findViewById(R.id.cache_size);
        cacheSizeV.setText(cacheSize);
    }

    public void clearCacheFile()
    {
        // The database records of cached audio are cleared before the files, so the files are gone
        // from the records even if some file deletions below fail.
        dbHelper.clearCachedAudio();
        File cacheDirectory = new File(getFilesDir(), "AudioCache");
        if (cacheDirectory.exists()) {
            File[] files = cacheDirectory.listFiles();
            if (files != null) {
                // Only regular files directly inside AudioCache are deleted; subdirectories and
                // their contents are left, and a file whose delete returns false stays and still
                // counts in the size.
                for (File file : files) {
                    if (file.isFile()) {
                        boolean deleted = file.delete();
                        if (deleted) {
                            Log.d(getPackageName(), "Deleted file: " + file.getAbsolutePath());
                        }
                    }
                }
            }
        }

        // Recomputes the label from what is left on disk, so it shows "0.00 MB" only when every
        // top-level file was deleted.
        loadCacheSize();
    }

    public String getCacheFileSize()
    {
        // Sums the lengths of the regular files directly in AudioCache; a missing or empty folder,
        // or a null listing, leaves the size at 0.
        long size = 0;
        File cacheDirectory = new File(getFilesDir(), "AudioCache");
        if (cacheDirectory.exists()) {
            File[] files = cacheDirectory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        size += file.length(); // Get the size of each file
                    }
                }
            }
        }

        // Converts bytes to megabytes by dividing by 1024 twice: 3,145,728 bytes gives 3.0, and
        // 1,572,864 bytes gives 1.5.
        float sizeInMB = (float) (size / 1024.0 / 1024.0); // Convert bytes to megabytes

        // Always two decimals, so 1.5 becomes "1.50 MB" and an empty cache "0.00 MB".
        return String.format("%.2f MB", sizeInMB); // Return formatted string
    }

    /**
     * Gives the status bar a solid white background with dark icons and hides the action bar;
     * MyHeader in the layout shows the title instead.
     */
    private void cfgStatusBarBgColor() {
        Window window = getWindow();
        // 确保清除透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 添加 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 以允许绘制背景色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));
        // Resetting the old visibility flags to 0 comes first; then the insets controller asks for
        // light status bar appearance, which shows dark icons on the white bar.
        window.getDecorView().setSystemUiVisibility(0);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Sends an empty parameter map to /auth/deleteAccount.json. This only starts the deletion: on
     * success the user is sent to RemoveAccountCodeActivity, and the account itself is not removed
     * here.
     */
    public void goDeleteAccount()
    {
        Map<String, Object> params = new HashMap<>();
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/auth/deleteAccount.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String response) {
                JsonObject jobject = JsonParser.parseString(response).getAsJsonObject();
                boolean success = jobject.get("success").getAsBoolean();
                if (success) {
                    // On success the server puts the phone number in the "msg" field, and it is
                    // forwarded as the "phone" extra.
                    String phone = SysTools.stringNullProcess(jobject.get("msg").getAsString());
                    Intent toActivity = new Intent(SettingsActivity.this, RemoveAccountCodeActivity.class);
                    toActivity.putExtra("phone", phone);
                    startActivity(toActivity);
                } else {
                    String code = SysTools.stringNullProcess(jobject.get("code").getAsString());
                    String msg = SysTools.stringNullProcess(jobject.get("msg").getAsString());
                    // Only the code need_login gets a one-button dialog with the server's message;
                    // any other failure code is ignored and nothing is shown.
                    if (code.equals("need_login")) {
                        needLoginWindow = new MyWindowWithBtn1(SettingsActivity.this,
                                "提示", msg,
                                "知道了", R.color.black
                        );
                        needLoginWindow.show();
                        needLoginWindow.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {

                            @Override
                            public void onMenuClick() {
                                needLoginWindow.dismiss();
                            }
                        });
                    }
                }
            }

            // Request failures are ignored, so the screen stays unchanged without any message to
            // the user.
            @Override
            public void fail(int code, String msg) {
            }
        });
    }
}
