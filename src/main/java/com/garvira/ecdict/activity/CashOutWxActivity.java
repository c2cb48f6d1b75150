/*
 * Collects a withdrawal amount, an account and a real name, and submits them as a type "0"
 * withdrawal. onResume refreshes the available balance from the wallet info endpoint into
 * balanceText. goSubmitProcess later parses that shown text back as the upper limit, so the label
 * is the state the two requests share. findViewByIds wires the inputs: the amount is cut to two
 * decimals, each text field toggles its clear button, and Done or Enter hides the keyboard.
 * Submission checks the inputs in a fixed order and stops at the first failure with a one-button
 * dialog. It then posts the amount in hundredths plus URL-encoded JSON account data, and closes
 * the screen once the success dialog is dismissed.
 */
package com.garvira.ecdict.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.fendelia.MyWindowWithBtn1;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SysTools;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CashOutWxActivity extends AppCompatActivity {

    /**
     * 微信提现
     */

    TextView balanceText,goSubmit;
    ImageView clearButton01,clearButton02;
    EditText editText,wxaccount,wxrealname;
    /**
     * One field is reused for every dialog; each new dialog replaces the reference, and its
     * listener dismisses whichever dialog was created last.
     */
    MyWindowWithBtn1 windowWithBtn1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_cash_out_wx);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        cfgStatusBarBgColor();
        findViewByIds();
        cfgInterface();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume rather than once in onCreate, so the limit used by
        // goSubmitProcess reflects the balance each time the screen returns to the foreground.
        walletInfo();
    }

    /**
     *
     * @description 获取钱包信息
     */
    public void walletInfo(){

        // The wallet info request carries no parameters.
        Map<String ,String> params=new HashMap<>();

        String url = Cons.URL_BASE + "/wallet/info.json";
        AppHttpRequestUtil.getInstance(this).post(url, params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String result) {
                Gson gson = GsonUtil.gsonInstance();
                JsonObject resultObject = JsonParser.parseString(result).getAsJsonObject();
                boolean success = resultObject.get("success").getAsBoolean();
                if (success) {
                    // "msg" is read as a generic map, so numeric values come back as whatever
                    // number type GsonUtil's Gson instance produces.
                    Map<String, Object> wallet = gson.fromJson(resultObject.get("msg").toString(), new TypeToken<Map<String, Object>>(){}.getType());
                    if (wallet!=null){
                        // The cast only succeeds if that Gson instance turns JSON numbers into
                        // BigDecimal; Gson's default object adapter yields Double instead.
                        BigDecimal amount = (BigDecimal) wallet.get("amount");
                        int balanceFen = amount.intValue();
                        double balance = balanceFen / 10.0 / 10.0;
                        // Fen to yuan, e.g. 5000 becomes "50.00". goSubmitProcess parses this
                        // text back with Double.parseDouble, so it must stay plain digits with '.'
                        // and no grouping.
                        balanceText.setText(String.format(Locale.CHINA,"%.2f",balance));
                    }
                }
            }
            @Override
            public void fail(int code,String msg) {
            }
        });
    }

    public void findViewByIds(){
        balanceText = findViewById(R.id.l21); //可提现金额
        wxaccount = findViewById(R.id.wxaccount);//微信账户
        wxrealname = findViewById(R.id.wxrealname);//真实姓名
        clearButton01 = findViewById(R.id.clear_button_01);
        clearButton02 = findViewById(R.id.clear_button_02);
        goSubmit = findViewById(R.id.goSubmit);

        // 提现金额输入框
        editText = findViewById(R.id.editText);
        // Only afterTextChanged acts; the other two callbacks are required by the interface and
        // left empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                if (input.contains(".")) {
                    int decimalPosition = input.indexOf(".");
                    // Allows at most two characters after the first '.', down to the fen, e.g.
                    // "12.345" (length 6, point at 2, 6 - 2 = 4 > 3) becomes "12.34". "12.34"
                    // gives 5 - 2 = 3 and is kept.
                    if (input.length() - decimalPosition > 3) {
                        // setText here fires this watcher again, but the shortened text passes the
                        // length check, so the second pass changes nothing.
                        editText.setText(input.substring(0, decimalPosition + 3));
                        // setText puts the cursor back at the start, so it is moved to the end to
                        // let typing continue.
                        editText.setSelection(editText.length());
                    }
                }
            }
        });
        // 微信账户
        wxaccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the account field holds text.
                if (s.length()>0){
                    clearButton01.setVisibility(View.VISIBLE);
                }else {
                    clearButton01.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        wxaccount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // For a soft keyboard action keyEvent is null, so the null check must come before
                // reading the key code; a hardware Enter takes the second branch. Returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // 点击完成，清除焦点并收起键盘
                    View mainView = findViewById(R.id.main);
                    if (mainView != null) {
                        mainView.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                        }
                    }
                    // 清除焦点
                    wxaccount.clearFocus();
                    return true;
                }
                return false;
            }
        });
        clearButton01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field fires the watcher above, which hides this button again.
                wxaccount.setText("");
            }
        });
        // 微信真实姓名
        wxrealname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the account field: the name's clear button shows only while the
                // name is non-empty.
                if (s.length()>0){
                    clearButton02.setVisibility(View.VISIBLE);
                }else {
                    clearButton02.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        wxrealname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Same handling as the account field: Done or Enter hides the keyboard, drops
                // focus and consumes the event.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // 点击完成，清除焦点并收起键盘
                    View mainView = findViewById(R.id.main);
                    if (mainView != null) {
                        mainView.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                        }
                    }
                    // 清除焦点
                    wxrealname.clearFocus();
                    return true;
                }
                return false;
            }
        });
        clearButton02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxrealname.setText("");
            }
        });

        // 立即提现
        goSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSubmitProcess();
            }
        });
    }

    /**
     *
     * @description 立即提现
     */
    public void goSubmitProcess(){
        // The keyboard is closed before validating, so any error dialog opens over the full form.
        View mainView = findViewById(R.id.main);
        if (mainView != null) {
            mainView.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
            }
        }
        // Checks run in this order: amount not empty, numeric, above zero and not above the
        // balance, then account and name not empty; the first failure shows its own message and
        // returns.
        String cash = editText.getText().toString().trim();
        if (cash.equals("")){
            windowWithBtn1 = new MyWindowWithBtn1(this, "提示",
                    "提现金额不能为空","知道了", R.color.black);
            windowWithBtn1.show();
            windowWithBtn1.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener(){
                @Override
                public void onMenuClick() {
                    windowWithBtn1.dismiss();
                }
            });
            return;
        }

        boolean isNumber = SysTools.isNumeric(editText.getText().toString());
        if (!isNumber){
            windowWithBtn1 = new MyWindowWithBtn1(this, "提示",
                    "提现金额必须是数字","知道了", R.color.black);
            windowWithBtn1.show();
            windowWithBtn1.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener(){
                @Override
                public void onMenuClick() {
                    windowWithBtn1.dismiss();
                }
            });
            return;
        }

        // Reached only after isNumeric accepted the text, and the result must be strictly
        // positive, so "0" and "0.00" are rejected.
        double amount = Double.parseDouble(editText.getText().toString());
        if (amount<=0){
            windowWithBtn1 = new MyWindowWithBtn1(this, "提示",
                    "请输入有效的提现金额","知道了", R.color.black);
            windowWithBtn1.show();
            windowWithBtn1.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener(){
                @Override
                public void onMenuClick() {
                    windowWithBtn1.dismiss();
                }
            });
            return;
        }

        // Compared in yuan against the shown balance, e.g. balance "50.00" accepts 50 but rejects
        // 50.01.
        double totalCanWithdraw = Double.parseDouble(balanceText.getText().toString());
        if (amount>totalCanWithdraw){
            windowWithBtn1 = new MyWindowWithBtn1(this, "提示",
                    "提现金额大于可提现金额","知道了", R.color.black);
            windowWithBtn1.show();
            windowWithBtn1.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener(){
                @Override
                public void onMenuClick() {
                    windowWithBtn1.dismiss();
                }
            });
            return;
        }


        String wxaccountString = wxaccount.getText().toString().trim();
        if (wxaccountString.equals("")){
            windowWithBtn1 = new MyWindowWithBtn1(this, "提示",
                    "微信账户不能为空","知道了", R.color.black);
            windowWithBtn1.show();
            windowWithBtn1.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener(){
                @Override
                public void onMenuClick() {
                    windowWithBtn1.dismiss();
                }
            });
            return;
        }

        // Whitespace-only input counts as empty here because of the trim.
        String wxrealnameString = wxrealname.getText().toString().trim();
        if (wxrealnameString.equals("")){
            windowWithBtn1 = new MyWindowWithBtn1(this, "提示",
                    "真实姓名不能为空","知道了", R.color.black);
            windowWithBtn1.show();
            windowWithBtn1.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener(){
                @Override
                public void onMenuClick() {
                    windowWithBtn1.dismiss();
                }
            });
            return;
        }

        Map<String ,String> params=new HashMap<>();
        params.put("type","0");
        // Yuan to hundredths, e.g. 12.34 → "1234"; rounding is used because amount * 100.0 can
        // fall just below the whole number, where a cast would lose one hundredth.
        params.put("amount",String.valueOf(Math.round(amount*100.0))); //单位是分
        Map<String ,String> tag=new HashMap<>();
        // The tag carries the raw field text, not the trimmed strings checked above.
        tag.put("account",wxaccount.getText().toString());// 微信账号
        tag.put("name",wxrealname.getText().toString());// 微信真实姓名
        tag.put("type","0"); //类型 微信
        Gson gson = GsonUtil.gsonInstance();
        String jsonString = gson.toJson(tag);
        String tagString = "";
        try {
            // The JSON object is URL-encoded as UTF-8 and sent as the single "tag" form value.
            tagString = URLEncoder.encode(jsonString, "utf-8");
            params.put("tag",tagString);// 转换成utf-8

            String url = Cons.URL_BASE + "/wallet/withdraw/create.json";
            AppHttpRequestUtil.getInstance(this).post(url, params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                @Override
                public void suc(String result) {
                    JsonObject resultObject = JsonParser.parseString(result).getAsJsonObject();
                    boolean success = resultObject.get("success").getAsBoolean();
                    // If "success" is false nothing is shown and the form keeps its values.
                    if (success) {
                        windowWithBtn1 = new MyWindowWithBtn1(CashOutWxActivity.this, "提示",
                                "提现提交成功","知道了", R.color.black);
                        windowWithBtn1.show();
                        windowWithBtn1.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener(){
                            @Override
                            public void onMenuClick() {
                                windowWithBtn1.dismiss();
                                // The screen closes only when the success dialog's button is
                                // pressed.
                                finish();
                            }
                        });

                    }
                }
                @Override
                public void fail(int code,String msg) {
                    // Failures are only logged; no dialog appears and the inputs stay filled for a
                    // retry.
                    MyLog.d(getPackageName(),msg);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this catch exists only to satisfy the
            // checked exception.
            throw new RuntimeException(e);
        }

    }


    /**
     * Same status bar setup as the details screen: clear the translucent flag, draw bar
     * backgrounds, set white, ask for dark icons, hide the action bar.
     */
    private void cfgStatusBarBgColor() {
        // 获取窗口并设置状态栏颜色
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 关键：取消半透明遮罩
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color)); // 直接设置指定颜色

        window.getDecorView().setSystemUiVisibility(0);
        // 同步更新状态栏图标的浅深色
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);

        // 隐藏ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }


    /**
     *
     * @description 配置界面
     */
    public void cfgInterface(){
        // Only the header is set up here; the balance is loaded from onResume instead of at
        // creation.
        MyHeader header = findViewById(R.id.myheader);
        header.setTitle("提现");
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                MyLog.d(getPackageName(), "leftBtnClick");
                finish();
            }

            @Override
            public void rightBtnClick() {

                MyLog.d(getPackageName(), "rightBtnClick");
            }

        });
    }

}
