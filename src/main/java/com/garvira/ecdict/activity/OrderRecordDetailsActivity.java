/*
 * Shows one wallet record fetched from the server by the id passed in the launching intent.
 * onCreate lays the screen out edge to edge in portrait, pads the root by the system bar insets,
 * styles the status bar, binds the views and only then calls cfgInterface, whose loadDetails
 * request fills those views from its callback. Money fields arrive as whole numbers and are shown
 * divided by 100 with two decimals. The record's type code is turned into a Chinese label, and a
 * few withdrawal types change how the amount row is shown. A failed request leaves the views as
 * the layout defines them.
 */
package com.garvira.ecdict.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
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
import com.garvira.ecdict.po.PWalletDetail;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SysTools;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OrderRecordDetailsActivity extends AppCompatActivity {

    TextView orderIdText;
    TextView typeText;
    TextView amountText;
    TextView timeText;
    TextView totalText;
    TextView extraText;
    RelativeLayout memo;
    RelativeLayout amountLeft;
    View split3;
    /**
     * Record id read from the "id" extra in cfgInterface and sent as the only request parameter in
     * loadDetails.
     */
    String recordId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 启用 Edge-to-Edge
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_order_record_details);

        // 应用 WindowInsets（适配系统栏）
        View rootView = findViewById(R.id.main);
        // Edge to edge lets content draw under the status and navigation bars, so the root is
        // padded by their insets to keep views clear of them; returning the insets unconsumed lets
        // child views still receive them.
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

        cfgStatusBarBgColor();
        // Views must be bound before cfgInterface runs, because it starts loadDetails, whose
        // callback writes into these fields.
        findViewByIds();
        cfgInterface();
    }


    // 配置状态栏亮色模式
    private void cfgStatusBarBgColor() {
        // 设置状态栏颜色
        Window window = getWindow();
        // setStatusBarColor only takes effect when the translucent-status flag is cleared and the
        // window draws its own system bar backgrounds, hence these two flag changes come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));
        // Zero clears any system UI visibility flags set earlier, so the light-bar appearance set
        // just below is the one that applies.
        window.getDecorView().setSystemUiVisibility(0);

        // 设置状态栏内容颜色（亮色模式需深色文字）
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(window, window.getDecorView());
        // A light status bar means dark icons, readable on the white bar colour set above.
        controller.setAppearanceLightStatusBars(true);

        // Hidden so the custom header set up in cfgInterface is the only title bar.
        if( getSupportActionBar() != null ){
            getSupportActionBar().hide();
        }
    }

    public void findViewByIds(){
        orderIdText = findViewById(R.id.l0);
        typeText = findViewById(R.id.l1);
        amountText = findViewById(R.id.l2);
        totalText = findViewById(R.id.l3);
        timeText = findViewById(R.id.l4);
        extraText = findViewById(R.id.l5);
        split3 = findViewById(R.id.split3);
        memo = findViewById(R.id.memo);
        amountLeft = findViewById(R.id.amountLeft);
    }

    public void cfgInterface(){
        MyHeader header = findViewById(R.id.myheader);
        header.setTitle("订单详情");
        header.setHeaderInterface( new MyHeader.MyHeaderInterface() {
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

        // Expects the activity to be started with extras holding an "id" string; that id is what
        // loadDetails posts.
        Bundle bundle = this.getIntent().getExtras();
        recordId = bundle.getString("id");

        loadDetails();
    }

    public void hideTotalPrice(){
        // Hides the whole remaining-balance row; totalText is still filled later but is not seen.
        amountLeft.setVisibility(View.GONE);
    }

    public void loadDetails(){
        Map<String, String> params = new HashMap<>();
        params.put("id",SysTools.stringNullProcess(recordId));
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/wallet/detail.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(@NonNull String message) {
                Gson gson = GsonUtil.gsonInstance();
                JsonObject jObject = JsonParser.parseString(message).getAsJsonObject();
                // When "success" is false nothing is written, so the views keep their layout
                // values.
                boolean success = jObject.get("success").getAsBoolean();
                if( success ) {
                    // The "msg" member holds the record object itself, turned back into a JSON
                    // string and mapped onto PWalletDetail.
                    PWalletDetail pWalletDetail = gson.fromJson(jObject.get("msg").toString(), new TypeToken<PWalletDetail>() {
                    }.getType());

                    // intValue drops any fraction before the two divisions by 10, so a stored
                    // 12345 becomes 123.45 and is formatted as "123.45"; a negative value keeps
                    // its sign.
                    double amount = (double)pWalletDetail.getAmount().intValue() / 10 / 10;

                    amountText.setText(String.format(Locale.CHINA, "%.2f", amount));

                    // The amount is drawn green whatever the record type or sign.
                    amountText.setTextColor(Color.parseColor("#008E00"));

                    orderIdText.setText(SysTools.stringNullProcess(pWalletDetail.getId()));

                    String type = SysTools.stringNullProcess(pWalletDetail.getType());
                    // Type codes not matched below leave the label empty.
                    String typeName = "";
                    if( type.equals("recharge")){
                        typeName = "平台充值";
                    }else if( type.equals("freeze")){
                        typeName = "平台冻结";
                    }else if( type.equals("unfreeze")){
                        typeName = "平台解冻";
                    }else if( type.equals("wx_recharge")){
                        typeName = "微信充值";
                    }else if( type.equals("ali_recharge")){
                        typeName = "支付宝充值";
                    }else if( type.equals("debit")){
                        typeName = "平台扣款";
                    }else if( type.equals("goods_amount_freeze")){
                        typeName = "购买商品冻结";
                    }else if( type.equals("goods_amount_unfreeze")){
                        typeName = "购买商品取消冻结";
                    }else if( type.equals("goods_amount_in")){
                        typeName = "卖出商品收入";
                    }else if( type.equals("goods_amount_out")){
                        typeName = "购买商品支出";
                    }else if( type.equals("wx_withdraw_unfreeze")){
                        // For the two withdrawal-freeze types the balance row is hidden and the
                        // sign is dropped, so a stored -500 shows as "5.00".
                        hideTotalPrice();
                        amountText.setText(String.format(Locale.CHINA, "%.2f", Math.abs(amount)));
                        typeName = "微信提现取消冻结";
                    }else if( type.equals("wx_withdraw_freeze")){
                        hideTotalPrice();
                        amountText.setText(String.format(Locale.CHINA, "%.2f", Math.abs(amount)));
                        typeName = "微信提现冻结";
                    }else if( type.equals("wx_withdraw_cach")){
                        // 提现显示冻结金额
                        amount = (double)pWalletDetail.getFreeze().intValue() / 10 / 10;
                        amountText.setText(String.format(Locale.CHINA, "%.2f", amount));
                        typeName = "微信提现";
                    }else if( type.equals("user_award_of_report")){
                        typeName = "报错被证实";
                    }

                    typeText.setText(typeName);

                    // The total shown is the available and frozen sums after this record added
                    // together, e.g. 5000 and 1500 give 50.00 + 15.00 = "65.00".
                    double afterAmount = (double)pWalletDetail.getAfterAmount().intValue() / 10 / 10;
                    double afterFreeze = (double)pWalletDetail.getAfterFreeze().intValue() / 10 / 10;
                    totalText.setText(String.format(Locale.CHINA, "%.2f", afterAmount + afterFreeze));

                    timeText.setText(SysTools.dateToString(pWalletDetail.getCreateTime()));

                }
            }

            // Network or server failures are ignored, leaving the screen as laid out.
            @Override
            public void fail(int code, @NonNull String message) {

            }
        });
    }
}
