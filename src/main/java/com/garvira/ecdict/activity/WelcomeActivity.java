/*
 * First screen of the app; after a one-second delay it takes one of two paths, chosen by a flag in
 * the config database. If the flag holds "1", the main screen opens at once. Otherwise a terms and
 * privacy dialog appears: its links open each document in a web view, "暂不使用" sends the task to the
 * background without storing anything, and "同意" stores "1" and then opens the main screen. Both
 * paths that open the main screen finish this activity, so Back does not return here.
 */
package com.garvira.ecdict.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.commonactivity.MyWebViewActivity;
import com.garvira.ecdict.fendelia.MyWindowWithPolicy;
import com.garvira.ecdict.utils.ConfigDatabaseHelper;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SysTools;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Held in a field so the menu listener can dismiss the dialog it belongs to.
     */
    public MyWindowWithPolicy policyWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_welcome);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        cfgStatusBarBgColor();

        // The delayed lambda and the agree handler both use this helper, which is why it is an
        // effectively final local.
        ConfigDatabaseHelper dbHelper = new ConfigDatabaseHelper(this);
        //判断是否已经经过了隐私协议检查
        String isPolicied = SysTools.stringNullProcess(dbHelper.getValue(ConfigDatabaseHelper.DB_APP_EXT_10));

        // Any stored value other than "1" counts as not yet accepted, so the dialog is shown.
        if(isPolicied.equals("1")){
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent intent = new Intent(WelcomeActivity.this, MainActivityBase.class);
                startActivity(intent);
                // Finishing removes the welcome screen from the back stack.
                finish();
            }, 1000);

        }else{

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // A screen left within the second shows no dialog.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                policyWindow = new MyWindowWithPolicy(WelcomeActivity.this, "服务协议和隐私政策", "请你务必谨慎阅读、充分理解此内容中的“用户协议”和“隐私协议”各条款，包括但不限于：为了向你正常提供单词学习、以及针对性各项题型的服务，我们需要收集你的身份识别信息、操作日志等个人信息。\n\n你可以阅读《用户协议》和《隐私协议》了解详细信息。如果你同意，请点击“同意”开始接受我们的服务。", "暂不使用", R.color.black, "同意", R.color.red);
                policyWindow.show();
                policyWindow.setAgreementClickListener(new MyWindowWithPolicy.OnAgreementClickListener() {
                    @Override
                    public void onAgreementClick(int position) {
                        MyLog.d(getPackageName(), String.valueOf(position));
                        // Position 0 opens the user agreement and 1 the privacy policy, both under
                        // Cons.URL_BASE. The dialog stays open underneath, so the user comes back
                        // to it.
                        if (position == 0) {
                            String webUrl = String.format("%s/static/cn/service_term.html", Cons.URL_BASE);
                            Intent intent = new Intent(WelcomeActivity.this, MyWebViewActivity.class);
                            intent.putExtra("url", webUrl);
                            intent.putExtra("title", "用户协议");
                            startActivity(intent);
                        }
                        if (position == 1) {
                            String webUrl = String.format("%s/static/cn/privacy_policy.html", Cons.URL_BASE);
                            Intent intent = new Intent(WelcomeActivity.this, MyWebViewActivity.class);
                            intent.putExtra("url", webUrl);
                            intent.putExtra("title", "隐私政策");
                            startActivity(intent);
                        }
                    }
                });
                policyWindow.setOnItemClickListener(new MyWindowWithPolicy.OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int position) {
                        if (position == 0) {
                            // Hides the app without finishing it or storing anything, so the next
                            // launch shows the dialog again.
                            moveTaskToBack(true);
                        }
                        if (position == 1) {
                            policyWindow.dismiss();
                            //记录已同意隐私协议
                            dbHelper.insertOrUpdate(ConfigDatabaseHelper.DB_APP_EXT_10, "1");

                            // The flag is written before the main screen opens, so later launches
                            // take the short path.
                            Intent intent = new Intent(WelcomeActivity.this, MainActivityBase.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }, 1000);
        }
    }

    /**
     * Same status-bar setup as the profile screen: white opaque background, dark icons, no action
     * bar.
     */
    private void cfgStatusBarBgColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));
        window.getDecorView().setSystemUiVisibility(0);
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }
}
