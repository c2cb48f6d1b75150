/*
 * Asks for the SMS code that confirms deleting the signed-in account, then signs the user out.
 * cfgInterface reads the phone from the launching intent, focuses the split code field after a
 * delay and submits the code via submitCode once all boxes are filled. Resending uses the
 * CountdownManager held by MainApp, so a countdown outlives this activity: a code goes out
 * automatically only when none is running, and a failed send resets it. After a successful
 * deletion a dialog leads to removedAccountProcess, which clears the token, broadcasts a refresh
 * and restarts MainActivityBase.
 */
package com.garvira.ecdict.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.view.splitedittext.SplitEditText;
import com.garvira.ecdict.R;
import com.garvira.ecdict.application.MainApp;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.fendelia.MyWindowWithBtn1;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.CountdownManager;
import com.garvira.ecdict.utils.DeviceIDUtil;
import com.garvira.ecdict.utils.SysTools;

import java.util.HashMap;
import java.util.Map;

public class RemoveAccountCodeActivity extends AppCompatActivity {

    /**
     * Number the code is sent to, read from the "phone" extra; it is shown in tips1 and posted by
     * every sendSms call.
     */
    public String mPhone;
    MyHeader header;
    TextView tips1;
    TextView btnGetCode;
    /**
     * The app-wide instance from MainApp rather than one owned by this screen, so its state
     * survives leaving and reopening the screen.
     */
    CountdownManager countdownManager;
    SplitEditText splitEditText;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    MyWindowWithBtn1 noticeWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 启用 Edge-to-Edge
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_remove_account_code);

        cfgStatusBarBgColor();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View rootView = findViewById(R.id.main);
        // Pads the root by the system bar insets because edge to edge draws under them; the insets
        // are passed on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
            );
            return insets;
        });

        cfgInterface();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 尝试隐藏键盘
        hideKeyboard();
    }

    // 隐藏键盘
    private void hideKeyboard() {
        // Uses the focused view's window token; with nothing focused there is no token to pass and
        // the keyboard is left alone.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    // 配置状态栏亮色模式
    private void cfgStatusBarBgColor() {
        // 设置状态栏颜色
        Window window = getWindow();
        // The status bar colour only applies with translucent status cleared and system bar
        // backgrounds drawn by the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));
        // Zero resets earlier flags; the light-bar appearance is applied right after, so dark
        // icons show on the white bar.
        window.getDecorView().setSystemUiVisibility(0);

        // 设置状态栏内容颜色（亮色模式需深色文字）
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);

        if( getSupportActionBar() != null ){
            getSupportActionBar().hide();
        }
    }

    public void cfgInterface() {
        tips1 = findViewById(R.id.tips1);
        splitEditText = findViewById(R.id.splitEditText);
        btnGetCode = findViewById(R.id.countdown_tv);
        header = findViewById(R.id.myheader);

        Bundle bundle = this.getIntent().getExtras();
        // Requires extras with a "phone" string; without them there is no number to show or send
        // to.
        mPhone = bundle.getString("phone");
        tips1.setText(String.format("验证码已发送至：%s", mPhone));
        header.setTitle("");

        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                finish();
            }

            @Override
            public void rightBtnClick() {

            }
        });

        // 延迟弹出键盘
        new Handler().postDelayed(() -> {
            splitEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(splitEditText, InputMethodManager.SHOW_FORCED);
            }
        }, 500);

        splitEditText.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
            @Override
            public void onTextInputChanged(String content, int index) {
            }

            @Override
            public void onTextInputCompleted(String content) {
                // Runs once every box holds a character; focus is cleared and the keyboard hidden
                // before the code is posted.
                splitEditText.clearFocus();
                //hide keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(splitEditText.getWindowToken(), 0);
                }
                //submit
                submitCode();
            }
        });

        countdownManager = MainApp.getCountdownManager();

        // Replaces whatever listener the shared manager had, so its ticks now drive this screen's
        // button.
        countdownManager.setListener(new CountdownManager.CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, e.g. 59999 ms gives "59秒后重试"; under one second the
                // retry text already shows, but the button is only enabled again in onFinish.
                long seconds = millisUntilFinished / 1000;
                if (seconds <= 0) {
                    // 显示最终状态
                    btnGetCode.setText("点击重新获取");
                } else {
                    btnGetCode.setText(seconds + "秒后重试");
                }
                btnGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnGetCode.setText("点击重新获取");
                btnGetCode.setEnabled(true);
            }
        });

        // 点击按钮后重新发送验证码并开始倒计时
        btnGetCode.setOnClickListener(v -> {
            Toast.makeText(RemoveAccountCodeActivity.this,"已发送验证码",Toast.LENGTH_SHORT).show();
            sendSms();
            countdownManager.startCountdown(); // 启动倒计时
        });

        // 倒计时未在进行时，自动发送验证码
        if (countdownManager.isStopped()) {
            sendSms();
            countdownManager.startCountdown();
        }
    }

    // 发送验证码
    public void sendSms(){
        Map<String, String> params = new HashMap<>();
        // The device id goes along with the phone number in every send request.
        params.put("deviceId", DeviceIDUtil.getDeviceId(this));
        params.put("phone", mPhone);
        new AppHttpRequestUtil(this).post(Cons.URL_BASE + "/auth/sms.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(@NonNull String message) {
                JsonObject jObject = JsonParser.parseString(message).getAsJsonObject();
                // A code that was not sent can be asked for again at once.
                boolean success = jObject.get("success").getAsBoolean();
                if (!success) {
                    smsFailed(SysTools.stringNullProcess(jObject.get("msg").getAsString()));
                }
            }

            @Override
            public void fail(int code, String message) {
                // Transport or server failures take the same path as a refused send, with a fixed
                // message.
                smsFailed("验证码发送失败，请稍后再试");
            }
        });
    }

    private void smsFailed(String msg) {
        // Resetting the shared countdown stops further ticks from disabling the button again, and
        // the next two lines put the button into its ready state directly.
        countdownManager.resetCountdown();
        btnGetCode.setText("点击重新获取");
        btnGetCode.setEnabled(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared manager outlives this activity, so the listener is dropped here to stop it
        // calling into this destroyed screen's views.
        MainApp.getCountdownManager().setListener(null);
    }

    public void submitCode(){

        // 隐藏键盘
        hideKeyboard();

        Map<String, String> params = new HashMap<>();
        // Only the entered code is posted; the request carries no phone number.
        params.put("smsCode", splitEditText.getText().toString());
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/auth/deleteAccount.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(@NonNull String message) {
                JsonObject jObject = JsonParser.parseString(message).getAsJsonObject();
                boolean success = jObject.get("success").getAsBoolean();
                if( success ) {
                    // Sign-out and navigation wait until the user taps the dialog's button, which
                    // calls removedAccountProcess.
                    noticeWindow = new MyWindowWithBtn1(RemoveAccountCodeActivity.this, "提示", "该账号已成功注销", "知道了", R.color.black);
                    noticeWindow.show();
                    noticeWindow.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {
                        @Override
                        public void onMenuClick() {
                            noticeWindow.dismiss();
                            removedAccountProcess();
                        }
                    });
                }else{
                    // A refused request is split on its "code": "need_login" shows msg in a dialog
                    // that only closes, "err_code" shows msg as a toast, and any other code shows
                    // nothing.
                    String code = SysTools.stringNullProcess(jObject.get("code").getAsString());
                    String msg = SysTools.stringNullProcess(jObject.get("msg").getAsString());
                    if( code.equals("need_login") ){
                        noticeWindow = new MyWindowWithBtn1(RemoveAccountCodeActivity.this, "提示", msg, "知道了", R.color.black);
                        noticeWindow.show();
                        noticeWindow.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {
                            @Override
                            public void onMenuClick() {
                                noticeWindow.dismiss();
                            }
                        });
                    }else if( code.equals("err_code") ){
                        Toast.makeText(RemoveAccountCodeActivity.this,msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void fail(int code, @NonNull String message) {
                // Only a toast is shown; the screen stays open for another try.
                Toast.makeText(RemoveAccountCodeActivity.this,"注销失败，请稍后再试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 退出登录
    public void removedAccountProcess(){
        // The token is cleared before the broadcast is sent, so receivers get the refresh only
        // after the logout call has returned.
        AppHttpRequestUtil.getInstance(this).clearTokenAndLogout();
        Intent intent = new Intent("SLOT1VC_REFRESHLIST");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        Intent i = new Intent(RemoveAccountCodeActivity.this, MainActivityBase.class);
        // CLEAR_TOP closes activities stacked above an existing MainActivityBase, and the finish
        // below makes sure this screen closes either way.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }
}
