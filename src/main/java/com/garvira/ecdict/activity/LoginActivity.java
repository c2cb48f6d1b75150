/*
 * Collects a phone number and consent to the two agreements before moving to the code screen.
 * onCreate wires the header's back button, opens each agreement page in MyWebViewActivity through
 * openPage, and sends the get-code button to goCode. goCode checks the input locally and only then
 * starts LoginCodeActivity with the trimmed number as the "phone" extra. No request is sent from
 * this screen; the SMS goes out from the next one.
 */
package com.garvira.ecdict.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.commonactivity.MyWebViewActivity;
import com.garvira.ecdict.fendelia.MyHeader;

import libs.checkbox.SmoothCheckBox;

/**
 * SMS login, step one: the phone number and the agreement; the code is typed on LoginCodeActivity.
 */
public class LoginActivity extends AppCompatActivity {
    EditText phoneEdit;
    SmoothCheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // goCode reads phoneEdit and checkBox later, so they are looked up once here and kept as
        // fields.
        phoneEdit = findViewById(R.id.edittext_1);
        checkBox = findViewById(R.id.mycheckbox);
        MyHeader header = findViewById(R.id.myheader);
        header.setTitle("手机号登录");
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                finish();
            }

            @Override
            public void rightBtnClick() {
            }
        });
        ((TextView) findViewById(R.id.tips00)).setText("我已阅读并同意");
        TextView terms = findViewById(R.id.tips1);
        terms.setText("《用户协议》");
        // The agreement URLs are built on Cons.URL_BASE, so they follow whichever server host the
        // app is pointed at.
        terms.setOnClickListener(v -> openPage(Cons.URL_BASE + "/static/cn/service_term.html", "用户协议"));
        TextView privacy = findViewById(R.id.tips2);
        privacy.setText("《隐私政策》");
        privacy.setOnClickListener(v -> openPage(Cons.URL_BASE + "/static/cn/privacy_policy.html", "隐私政策"));
        TextView getCode = findViewById(R.id.getCode);
        getCode.setText("获取验证码");
        getCode.setOnClickListener(v -> goCode());
    }

    /**
     * The web view screen gets the page address and its header title under the "url" and "title"
     * extras.
     */
    private void openPage(String url, String title) {
        Intent intent = new Intent(this, MyWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /** A mainland mobile number and the agreement are needed before a code is sent. */
    public void goCode() {
        // Trimming first lets a number pasted with surrounding spaces still pass the check.
        String phone = phoneEdit.getText().toString().trim();
        // matches needs the whole string to fit: a 1 then exactly ten digits, 11 in all. So
        // "13800000000" passes, while "+8613800000000" or a 10-digit number fails.
        if (!phone.matches("1\\d{10}")) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The agreement is checked after the number, so a bad number is reported first even when
        // the box is also unticked.
        if (!checkBox.isChecked()) {
            Toast.makeText(this, "请先阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, LoginCodeActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }
}
