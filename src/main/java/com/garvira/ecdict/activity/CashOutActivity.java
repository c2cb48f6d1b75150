/*
 * Shows wallet balances fetched from /wallet/info.json and handles two buttons. onCreate lays out
 * the screen and wires the views, and onResume calls walletInfo so the three balance texts refresh
 * each time the screen comes to the front. The submit button checks login through
 * AppHttpRequestUtil.loadProfile, then either opens IMUIActivity or starts LoginGate's login. The
 * other button fetches the same wallet endpoint again. It opens CashOutWxActivity only when the
 * available amount is above zero, and otherwise shows a notice window held in a field.
 */
package com.garvira.ecdict.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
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
import com.garvira.ecdict.activity.im.activity.IMUIActivity;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.fendelia.MyWindowWithBtn1;
import com.garvira.ecdict.po.User;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SimpleCommonCB;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CashOutActivity extends AppCompatActivity {

    TextView totalText, frozenText, availableText, weixinCashOut;
    /**
     * Kept as a field so the click listener, attached after show(), can dismiss this same window;
     * each zero-balance reply replaces it with a new one.
     */
    MyWindowWithBtn1 noticeWindow;

    @Override
    protected void onResume() {
        super.onResume();

        // onResume follows onCreate, so the text views are already assigned; fetching here rather
        // than in onCreate refreshes the balances after returning from another screen.
        walletInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_cashout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // EdgeToEdge lets content draw under the system bars, so the root view is padded by the
        // bar sizes whenever insets are applied.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        cfgStatusBarBgColor();

        // Must run before any balance reply is handled, since walletInfo's callback writes to the
        // text fields assigned here.
        cfgFindViewByIds();

        cfgInterface();
    }

    RelativeLayout submitBtn;

    private void cfgFindViewByIds() {
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is asked for on each click, not cached, so a login finished
                // elsewhere counts on the next tap.
                AppHttpRequestUtil.getInstance(CashOutActivity.this).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
                    @Override
                    public void loadProfile(Boolean isLoggedIn, User user) {
                        if (isLoggedIn) {
                            Intent intent = new Intent(CashOutActivity.this, IMUIActivity.class);
                            intent.putExtra("imId", "kfim000000000000001");
                            intent.putExtra("userId", "kf00000000000000001");
                            startActivity(intent);
                        } else {
                            // The callback is registered before oneKeyLogin so LoginGate already
                            // holds it if it hands over to LoginActivity; when it does that is
                            // decided inside LoginGate.
                            LoginGate gate = LoginGate.getInstance(CashOutActivity.this);
                            gate.setGoSmsCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                                @Override
                                public void callback() {
                                    Intent intent = new Intent(CashOutActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            });
                            gate.oneKeyLogin();
                        }
                    }
                });
            }
        });

        totalText = findViewById(R.id.l01);
        frozenText = findViewById(R.id.l11);
        availableText = findViewById(R.id.l21);

        weixinCashOut = findViewById(R.id.weixinCashOut);
        weixinCashOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goWeixinCashOut();
            }
        });
    }

    /**
     * The flag changes come before setStatusBarColor, which only takes effect while the window
     * draws system bar backgrounds and is not translucent.
     */
    private void cfgStatusBarBgColor() {
        //设置沉浸式状态栏
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//将FLAG_TRANSLUCENT_STATUS标志位去除
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//将FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS标志位添加
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));//更改状态栏背景为白色
        // View.VISIBLE is 0, so this clears the legacy system UI flags; keeping it above the
        // controller call avoids wiping the light-icon setting made next.
        window.getDecorView().setSystemUiVisibility(View.VISIBLE);
        //改变状态栏图标颜色(常用)
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(true);//true为改变字体颜色为深色
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }


    }

    public void cfgInterface() {
        MyHeader header = findViewById(R.id.myheader);
        header.setTitle("提现");//标题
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

    /**
     * Posts an empty body; a false success field, a null map or a failed request leaves the texts
     * unchanged.
     */
    public void walletInfo() {
        HashMap<String, String> requestBodyMap = new HashMap<>();
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/wallet/info.json", requestBodyMap, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String resStr) {
                Gson gson = GsonUtil.gsonInstance();
                JsonObject jsonObject = JsonParser.parseString(resStr).getAsJsonObject();
                Boolean success = jsonObject.get("success").getAsBoolean();
                if (success) {
                    // toString yields the JSON text of the msg element, which Gson then reads
                    // again into a map.
                    String msg = jsonObject.get("msg").toString();
                    Map<String, Object> map = gson.fromJson(msg, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (null != map) {
                        // The cast needs GsonUtil's Gson to return numbers as BigDecimal, else
                        // ClassCastException is thrown; intValue drops any fraction and the two
                        // divisions by 10 give hundredths, e.g. 1234 becomes 12.34.
                        double amount = ((BigDecimal) map.get("amount")).intValue() / 10.0 / 10.0;
                        double freeze = ((BigDecimal) map.get("freeze")).intValue() / 10.0 / 10.0;
                        // Total is available plus frozen, e.g. amount 1234 and freeze 500 give
                        // 12.34 + 5.00 = "17.34"; Locale.CHINA keeps a point as decimal separator.
                        totalText.setText(String.format(Locale.CHINA, "%.2f", amount + freeze));
                        frozenText.setText(String.format(Locale.CHINA, "%.2f", freeze));
                        availableText.setText(String.format(Locale.CHINA, "%.2f", amount));
                    }

                }
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Asks the server again instead of reading the shown text, so the decision uses the balance at
     * click time.
     */
    public void goWeixinCashOut() {
        HashMap<String, String> requestBodyMap = new HashMap<>();
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/wallet/info.json", requestBodyMap, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String resStr) {
                Gson gson = GsonUtil.gsonInstance();
                JsonObject jsonObject = JsonParser.parseString(resStr).getAsJsonObject();
                Boolean success = jsonObject.get("success").getAsBoolean();
                if (success) {
                    String msg = jsonObject.get("msg").toString();
                    Map<String, Object> map = gson.fromJson(msg, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (null != map) {
                        double amount = ((BigDecimal) map.get("amount")).intValue() / 10.0 / 10.0;
                        // Any positive value passes, e.g. a raw 1 gives 0.01; a raw 0, or a
                        // fraction that intValue truncates to 0, shows the notice instead.
                        if (amount > 0) {
                            Intent intent = new Intent(CashOutActivity.this, CashOutWxActivity.class);
                            startActivity(intent);
                        } else {
                            noticeWindow = new MyWindowWithBtn1(CashOutActivity.this, "提示", "无可用提现现金", "知道了", R.color.black);
                            noticeWindow.show();
                            noticeWindow.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {
                                @Override
                                public void onMenuClick() {
                                    noticeWindow.dismiss();
                                }
                            });
                        }
                    }

                }
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
            }
        });
    }

}
