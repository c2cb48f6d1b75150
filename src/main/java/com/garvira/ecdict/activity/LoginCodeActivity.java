/*
 * Second step of the SMS login: shows the number from the "phone" extra, sends the code and
 * submits it once the split input is full. The countdown comes from MainApp and outlives this
 * screen. A code is sent automatically on opening only when no countdown is running; otherwise the
 * new listener just follows the running count. A refused or failed send resets the countdown
 * through smsFailed. A successful login also resets it and hands the whole response to LoginGate
 * before finishing. onDestroy detaches the listener so the shared countdown no longer updates this
 * screen's views.
 */
package com.garvira.ecdict.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.garvira.ecdict.R;
import com.garvira.ecdict.application.MainApp;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.CountdownManager;
import com.garvira.ecdict.utils.DeviceIDUtil;
import com.garvira.ecdict.utils.SysTools;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.view.splitedittext.SplitEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * SMS login, step two: sends the code (with the app-wide 60 s countdown) and logs in once six
 * digits are typed; the login ends as the one-click login does.
 */
public class LoginCodeActivity extends AppCompatActivity {
    String mPhone;
    SplitEditText splitEditText;
    TextView btnGetCode;
    CountdownManager countdownManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        // The number was already checked by LoginActivity and goes with both the SMS request and
        // the login request.
        mPhone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tips1)).setText(String.format("验证码已发送至：%s", mPhone));
        MyHeader header = findViewById(R.id.myheader);
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                finish();
            }

            @Override
            public void rightBtnClick() {
            }
        });
        splitEditText = findViewById(R.id.splitEditText);
        splitEditText.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
            @Override
            public void onTextInputChanged(String content, int index) {
            }

            @Override
            public void onTextInputCompleted(String content) {
                // Fires once every box of the split input is filled, so each complete entry sends
                // a login request without a button.
                submitCode(content);
            }
        });
        btnGetCode = findViewById(R.id.countdown_tv);
        countdownManager = MainApp.getCountdownManager();
        // The manager is shared app-wide, so this listener replaces any set by an earlier screen
        // and only the latest screen's button follows the count.
        countdownManager.setListener(new CountdownManager.CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds: 59400 ms left reads "59秒后重试". The button
                // stays disabled until onFinish.
                btnGetCode.setText(millisUntilFinished / 1000 + "秒后重试");
                btnGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnGetCode.setText("点击重新获取");
                btnGetCode.setEnabled(true);
            }
        });
        // Sending and starting the countdown together disables the button at once, before the
        // server answers.
        btnGetCode.setOnClickListener(v -> {
            sendSms();
            countdownManager.startCountdown();
        });
        // Reopening the screen while a countdown runs sends nothing, so leaving and coming back
        // does not ask for a new code within the wait.
        if (countdownManager.isStopped()) {
            sendSms();
            countdownManager.startCountdown();
        }
    }

    public void sendSms() {
        Map<String, String> params = new HashMap<>();
        // Each send request carries the device id along with the phone number.
        params.put("deviceId", DeviceIDUtil.getDeviceId(this));
        params.put("phone", mPhone);
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/auth/sms.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(@NonNull String response) {
                JsonObject jObj = JsonParser.parseString(response).getAsJsonObject();
                // The server reports a refused send with success false and a reason in msg. The
                // countdown is then undone so the user can retry at once.
                if (!jObj.get("success").getAsBoolean()) {
                    smsFailed(SysTools.stringNullProcess(jObj.get("msg").getAsString()));
                }
            }

            @Override
            public void fail(int code, String msg) {
                // Network or HTTP failures show a fixed message, not the server's text.
                smsFailed("验证码发送失败，请稍后再试");
            }
        });
    }

    /** A code that was not sent can be asked for again at once. */
    private void smsFailed(String msg) {
        // The button's text and enabled state are set here directly rather than left to the
        // countdown listener.
        countdownManager.resetCountdown();
        btnGetCode.setText("点击重新获取");
        btnGetCode.setEnabled(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void submitCode(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mPhone);
        params.put("smsCode", code);
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/auth/smsLogin.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(@NonNull String response) {
                JsonObject jObj = JsonParser.parseString(response).getAsJsonObject();
                if (jObj.get("success").getAsBoolean()) {
                    // Resetting lets the next code screen send a fresh code at once instead of
                    // waiting out the old count.
                    countdownManager.resetCountdown();
                    LoginGate.getInstance(LoginCodeActivity.this).onLoginSuccess(jObj);
                    finish();
                } else {
                    // A rejected code clears the boxes so a new one can be typed; filling them
                    // again sends another submit.
                    splitEditText.setText("");
                    Toast.makeText(LoginCodeActivity.this, SysTools.stringNullProcess(jObj.get("msg").getAsString()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager lives in MainApp and would keep this listener after the activity ends.
        // Clearing it stops ticks from updating this finished screen's button.
        countdownManager.setListener(null);
    }
}
