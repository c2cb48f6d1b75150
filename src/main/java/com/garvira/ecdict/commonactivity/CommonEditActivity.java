/*
 * Generic text editor opened with string extras under the CommonEditActivity_KEY_* names. onCreate
 * reads the limit, the empty and line-break switches and the type, then adds a watcher that cuts
 * input to the limit and updates the counter. The header's right button calls save. save checks
 * for emptiness, posts the text with the type as the parameter name, and finishes only when the
 * server reports success.
 */
package com.garvira.ecdict.commonactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.SysTools;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits one profile text (the TYPE extra: "nickname" or "introduction") within LIMIT characters,
 * saves it to the server from the header's right button, then finishes.
 */
public class CommonEditActivity extends AppCompatActivity {
    public static String CommonEditActivity_KEY_LIMIT = "limit";
    public static String CommonEditActivity_KEY_TEXT = "text";
    public static String CommonEditActivity_KEY_TITLE = "title";
    public static String CommonEditActivity_KEY_ALLOW_EMPTY = "allow_empty";
    public static String CommonEditActivity_KEY_ALLOW_RETURN = "allow_return";
    public static String CommonEditActivity_KEY_TYPE = "type";

    EditText mEditText;
    int mLimit;
    int mAllowEmpty;
    String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edit);
        Bundle extras = getIntent().getExtras();
        // The limit, allow-empty and allow-return extras come as decimal strings such as "20", "0"
        // and "1", and are parsed once here.
        mLimit = Integer.parseInt(SysTools.stringNullProcess(extras.getString(CommonEditActivity_KEY_LIMIT)));
        mAllowEmpty = Integer.parseInt(SysTools.stringNullProcess(extras.getString(CommonEditActivity_KEY_ALLOW_EMPTY)));
        int allowReturn = Integer.parseInt(SysTools.stringNullProcess(extras.getString(CommonEditActivity_KEY_ALLOW_RETURN)));
        mType = SysTools.stringNullProcess(extras.getString(CommonEditActivity_KEY_TYPE));

        MyHeader header = findViewById(R.id.myheader);
        header.setTitle(SysTools.stringNullProcess(extras.getString(CommonEditActivity_KEY_TITLE)));
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                finish();
            }

            @Override
            public void rightBtnClick() {
                save();
            }
        });
        TextView count = findViewById(R.id.tips2);
        ((TextView) findViewById(R.id.tips1)).setText(mAllowEmpty == 0 ? "不能为空" : "");
        mEditText = findViewById(R.id.editText);
        // With allowReturn 0 the field becomes single-line, so Enter cannot add line breaks.
        if (allowReturn == 0) {
            mEditText.setSingleLine(true);
        }
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cutting text inside afterTextChanged calls the watcher again once; that second
                // call finds the length within the limit and only updates the counter. With limit
                // 10, a paste that makes 14 characters keeps the first 10 and shows "10 / 10".
                if (s.length() > mLimit) {
                    s.replace(mLimit, s.length(), "");
                }
                count.setText(String.format("%d / %d", s.length(), mLimit));
            }
        });
        // The text is set after the watcher is attached, so the initial text is also cut and the
        // counter shows its length from the start.
        mEditText.setText(SysTools.stringNullProcess(extras.getString(CommonEditActivity_KEY_TEXT)));
    }

    public void save() {
        String text = mEditText.getText().toString();
        // Text of only whitespace counts as empty for this check, but the untrimmed text is what
        // gets sent.
        if (mAllowEmpty == 0 && text.trim().isEmpty()) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The type itself is the parameter name, as in nickname=..., matching the endpoint chosen
        // below.
        params.put(mType, text);
        // Any type other than "nickname" goes to the introduction endpoint.
        String path = mType.equals("nickname") ? "/member/changeNickname.json" : "/member/changeIntroduction.json";
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + path, params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String response) {
                JsonObject jObj = JsonParser.parseString(response).getAsJsonObject();
                if (jObj.get("success").getAsBoolean()) {
                    // On a server refusal the screen stays open so the text can be edited and
                    // saved again; a network failure shows nothing.
                    finish();
                } else {
                    Toast.makeText(CommonEditActivity.this, SysTools.stringNullProcess(jObj.get("msg").getAsString()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }
}
