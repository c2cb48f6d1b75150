/*
 * Shows the wallet balances and the menu into the withdraw and record screens. onCreate sets the
 * fixed labels and click targets once. onResume refetches the balances and the two unread dots
 * each time the screen comes to the front, so changes made on the screens it opens show on return.
 * checkUnread is static: it takes any Context, list path and flag field name, and reports through
 * a boolean callback.
 */
package com.garvira.ecdict.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The wallet: available and frozen balance, and the entries to withdraw, the withdrawal orders
 * and the wallet records; a dot marks a list with unread rows.
 */
public class MyWalletActivity extends AppCompatActivity {
    /**
     * Each balance response in onResume fills these. If a request fails they keep the previous
     * values.
     */
    TextView availableText, frozenText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        MyHeader header = findViewById(R.id.myheader);
        header.setTitle("我的钱包");
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                finish();
            }

            @Override
            public void rightBtnClick() {
            }
        });
        ((TextView) findViewById(R.id.l00)).setText("可用余额");
        ((TextView) findViewById(R.id.l10)).setText("冻结中");
        ((TextView) findViewById(R.id.l02)).setText("元");
        ((TextView) findViewById(R.id.l12)).setText("元");
        availableText = findViewById(R.id.l01);
        frozenText = findViewById(R.id.l11);
        ((TextView) findViewById(R.id.menu1t)).setText("提现订单");
        ((TextView) findViewById(R.id.menu2t)).setText("钱包明细");
        ((TextView) findViewById(R.id.submitBtnText)).setText("提现");
        findViewById(R.id.menu0).setOnClickListener(v -> startActivity(new Intent(this, OrderRecordActivity.class)));
        findViewById(R.id.menu1).setOnClickListener(v -> startActivity(new Intent(this, CashOutOrderActivity.class)));
        findViewById(R.id.menu2).setOnClickListener(v -> startActivity(new Intent(this, OrderRecordActivity.class)));
        findViewById(R.id.submitBtn).setOnClickListener(v -> startActivity(new Intent(this, CashOutActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The info endpoint takes no parameters, so an empty map is posted.
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/wallet/info.json", new HashMap<String, String>(), new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String response) {
                JsonObject jObj = JsonParser.parseString(response).getAsJsonObject();
                if (jObj.get("success").getAsBoolean()) {
                    JsonObject msg = jObj.get("msg").getAsJsonObject();
                    // Amounts arrive as integers in cents and show with two decimals: amount 12345
                    // becomes "123.45". Locale.CHINA keeps a dot as the decimal separator.
                    availableText.setText(String.format(Locale.CHINA, "%.2f", msg.get("amount").getAsInt() / 100.0));
                    frozenText.setText(String.format(Locale.CHINA, "%.2f", msg.get("freeze").getAsInt() / 100.0));
                }
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        // The dots are looked up on each onResume and captured by the callbacks, which show or
        // hide each one when its response arrives.
        View dot1 = findViewById(R.id.dot1t), dot2 = findViewById(R.id.dot2t);
        // The first dot covers withdrawal orders. The second covers wallet records, the same list
        // OrderRecordActivity pages through.
        checkUnread(this, "/wallet/withdraw/my/list.json", "isread", unread -> dot1.setVisibility(unread ? View.VISIBLE : View.GONE));
        checkUnread(this, "/wallet/my/list.json", "isread", unread -> dot2.setVisibility(unread ? View.VISIBLE : View.GONE));
    }

    /** Tells whether the first page of a paged list holds a row whose flag field is 0. */
    public static void checkUnread(Context context, String path, String flag, SimpleCommonCB.SimpleCBWithBoolParams cb) {
        Map<String, String> params = new HashMap<>();
        // Only the first 20 rows are checked, so an unread row beyond them does not light the dot.
        params.put("pageNo", "1");
        params.put("pageSize", "20");
        AppHttpRequestUtil.getInstance(context).post(Cons.URL_BASE + path, params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String response) {
                // Unlike the balance call, this one does not read the success field; the rows come
                // straight from msg.datas.
                JsonObject msg = JsonParser.parseString(response).getAsJsonObject().get("msg").getAsJsonObject();
                boolean unread = false;
                for (JsonElement row : msg.get("datas").getAsJsonArray()) {
                    // A row without the flag field counts as read, and one row with 0 is enough:
                    // flags 1, 0, 1 give true.
                    JsonElement value = row.getAsJsonObject().get(flag);
                    unread |= value != null && value.getAsInt() == 0;
                }
                // The callback runs only when a response arrives; on failure the dot keeps its
                // current visibility.
                cb.callback(unread);
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }
}
