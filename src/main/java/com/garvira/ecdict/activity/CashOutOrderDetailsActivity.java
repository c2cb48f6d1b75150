/*
 * Shows the details of one withdrawal record. onCreate lays the screen out edge to edge, sets a
 * white status bar and configures the header. cfgInterface then reads the record id from the
 * launching intent, and loadDetails posts that id to the withdraw detail endpoint. The reply is
 * parsed into a PWithdrawCash and written into the text fields. Its status also sets the status
 * colour and decides whether the remark row and its divider are shown. findViewByIds must run
 * before loadDetails, because the response callback writes to the bound views; a failed request
 * leaves the screen as the layout drew it.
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
import com.garvira.ecdict.po.PWithdrawCash;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SysTools;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CashOutOrderDetailsActivity extends AppCompatActivity {
    /**
     * 提现订单详情
     */
    TextView orderIdText,typeText,amountText,statusText,createTimeText,descriptionText;
    /**
     * Divider above the remark row; it is shown or hidden together with memo, and only status "2"
     * makes both visible.
     */
    View split3;
    RelativeLayout memo;
    /**
     * Filled from the "id" extra in cfgInterface and sent as the "id" request parameter by
     * loadDetails.
     */
    String recordId; //订单ID
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_cash_out_order_details);
        // EdgeToEdge lets content draw under the system bars, so the root view is padded by the
        // bar insets to keep the header and fields clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // The order matters: cfgInterface starts loadDetails, whose callback uses the views that
        // findViewByIds binds.
        cfgStatusBarBgColor();
        findViewByIds();
        cfgInterface();
    }
    private void cfgStatusBarBgColor() {
        // 获取窗口并设置状态栏颜色
        Window window = getWindow();
        // setStatusBarColor only takes effect when the translucent flag is cleared and the window
        // draws the system bar backgrounds itself, hence these two flag changes first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 关键：取消半透明遮罩
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color)); // 直接设置指定颜色

        // Resets any legacy system UI flags; the insets controller below then asks for dark status
        // bar icons so they stay visible on the white bar.
        window.getDecorView().setSystemUiVisibility(0);
        // 同步更新状态栏图标的浅深色
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);

        // 隐藏ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    public void findViewByIds(){
        // Layout ids l0 to l5 are bound in display order: id, type, amount, status, creation time,
        // remark.
        orderIdText = findViewById(R.id.l0); // 提现订单id
        typeText = findViewById(R.id.l1); //提现类型
        amountText = findViewById(R.id.l2); //提现金额
        statusText = findViewById(R.id.l3); //提现状态
        createTimeText = findViewById(R.id.l4); //发起时间
        descriptionText = findViewById(R.id.l5); //备注

        split3 = findViewById(R.id.split3);
        memo = findViewById(R.id.memo);
    }

    /**
     *
     * @description 配置界面
     */
    public void cfgInterface(){
        MyHeader header = findViewById(R.id.myheader);
        header.setTitle("提现订单详情");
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
        // The activity must be started with extras carrying an "id" string; getExtras() returns
        // null for an intent with no extras at all.
        recordId = getIntent().getExtras().getString("id");

        loadDetails();
    }

    public void loadDetails(){
        Map<String, String> params = new HashMap<>();
        params.put("id", SysTools.stringNullProcess(recordId));
        String url = Cons.URL_BASE + "/wallet/withdraw/detail.json";
        AppHttpRequestUtil.getInstance(this).post(url, params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String result) {
                Gson gson = GsonUtil.gsonInstance();
                JsonObject resultObject = JsonParser.parseString(result).getAsJsonObject();
                // Only when "success" is true does "msg" hold the record object; otherwise the
                // fields keep their layout text.
                boolean success = resultObject.get("success").getAsBoolean();
                if (success) {
                    PWithdrawCash withdrawCash = gson.fromJson(resultObject.get("msg").toString(), new TypeToken<PWithdrawCash>() {
                    }.getType());
                    orderIdText.setText(withdrawCash.getId());
                    // Type "0" and "1" each pick one channel label; an empty or other value leaves
                    // just the "提现" suffix on screen.
                    String types = SysTools.stringNullProcess(withdrawCash.getType());
                    String typeString = "";
                    if (!types.equals("")) {
                        if (types.equals("0")) {
                            typeString = "微信";
                        } else if (types.equals("1")) {
                            typeString = "支付宝";
                        }
                    }
                    typeText.setText(typeString.concat("提现"));
                    // The stored amount is in hundredths and is shown with two decimals, e.g.
                    // 12345 → 123.45 → "123.45"; intValue drops any fractional part first.
                    int totalC = withdrawCash.getAmount().intValue();
                    double totalD = totalC / 10.0 / 10.0;
                    amountText.setText(String.format(Locale.CHINA, "%.2f", totalD));
                    String statuss = SysTools.stringNullProcess(withdrawCash.getStatus());
                    String statusString = "";
                    // "0" and "1" hide the remark row, "2" shows it filled with the description;
                    // any other status leaves the text empty and visibility as the layout set it.
                    if (statuss.equals("0")) {
                        statusText.setTextColor(Color.parseColor("#F83B49"));
                        statusString = "审核中";
                        split3.setVisibility(View.GONE);
                        memo.setVisibility(View.GONE);
                    } else if (statuss.equals("1")) {
                        statusText.setTextColor(Color.parseColor("#008E00"));
                        statusString = "已完成";
                        split3.setVisibility(View.GONE);
                        memo.setVisibility(View.GONE);
                    } else if (statuss.equals("2")) {
                        statusText.setTextColor(Color.parseColor("#F83B49"));
                        statusString = "已拒绝";
                        split3.setVisibility(View.VISIBLE);
                        memo.setVisibility(View.VISIBLE);
                        descriptionText.setText(SysTools.stringNullProcess(withdrawCash.getDescription()));
                    }
                    statusText.setText(statusString);
                    createTimeText.setText(SysTools.dateToString(withdrawCash.getCreateTime()));

                }
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }
}
