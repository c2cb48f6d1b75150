/*
 * Tests the me tab, the report history and the wallet's withdrawal screens. The report helper
 * posts a report directly so that each logged-in user has one; the tests then expect that report
 * to show up as 5.00 of balance and as the award line on the detail screen. The me tab is attached
 * to a bare FragmentActivity, and every other screen is built on its own with Robolectric and
 * reached by checking the intents that clicks start. The list helper here lays out exactly 1920 in
 * height before rows are clicked.
 */
package com.garvira.ecdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvira.ecdict.activity.CashOutActivity;
import com.garvira.ecdict.activity.CashOutOrderActivity;
import com.garvira.ecdict.activity.CashOutOrderDetailsActivity;
import com.garvira.ecdict.activity.CashOutWxActivity;
import com.garvira.ecdict.activity.LoginActivity;
import com.garvira.ecdict.activity.MyReportActivity;
import com.garvira.ecdict.activity.MyReportDetailsActivity;
import com.garvira.ecdict.activity.MyWalletActivity;
import com.garvira.ecdict.activity.OrderRecordActivity;
import com.garvira.ecdict.activity.OrderRecordDetailsActivity;
import com.garvira.ecdict.activity.SettingsActivity;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fragment.FragmentBase2;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.king.image.imageviewer.ImageViewer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 22-24: the "我的" tab, my reports and the wallet. */
public class MeAndWalletTest extends AppTest {

    /** A report as the practice screen sends it; the stand-in answers it with an award. */
    private static void report(String imgs) {
        // The request fields match the ones the practice report screen sends. imgs is a
        // comma-separated list of upload paths and may be empty or hold an empty entry.
        Map<String, String> params = new HashMap<>();
        params.put("imgs", imgs);
        params.put("reasonContent", "例句翻译有误");
        params.put("word", "apple");
        params.put("questionId", "");
        params.put("spellFlag", "1");
        params.put("spellDict", "null");
        boolean[] done = {false};
        AppHttpRequestUtil.getInstance(RuntimeEnvironment.getApplication()).post(Cons.URL_BASE + "/report/add.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String response) {
                done[0] = true;
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        // Only the success callback flips the flag, so a failed request leaves this wait to run
        // until it times out.
        waitFor("the report", () -> done[0]);
    }

    private static FragmentBase2 meTab(FragmentActivity host) {
        FragmentBase2 me = new FragmentBase2(host);
        // commitNow attaches the fragment synchronously, so getView is ready as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return me;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Unlike the practice tests' helper, the height here is exact, so the list is always 1920
        // tall and shows as many rows as fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void meTabShowsTheUserTheMenusAndUnreadDots() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentBase2 me = meTab(host);
        TextView name = me.getView().findViewById(R.id.tv1);
        // Before any login the name field offers to log in, and the first menu entry leads to
        // LoginActivity instead of the wallet.
        waitFor("the login entry", () -> name.getText().toString().equals("点击登录"));
        me.getView().findViewById(R.id.menu0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());

        login("13800000101");
        report("");
        // loadProfile is called directly to refresh the tab after login. The displayed name is
        // built from the phone's last four digits: 13800000101 gives 0101.
        me.loadProfile();
        waitFor("the user", () -> name.getText().toString().equals("用户0101"));
        // Both unread dots must show once the user has a report and its award.
        waitFor("the dots", () -> me.getView().findViewById(R.id.dot0).getVisibility() == View.VISIBLE
                && me.getView().findViewById(R.id.dot1).getVisibility() == View.VISIBLE);
        me.getView().findViewById(R.id.menu0).performClick();
        assertEquals(MyWalletActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        me.getView().findViewById(R.id.menu1).performClick();
        assertEquals(MyReportActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        me.getView().findViewById(R.id.menu2).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    @Test
    public void myReportOpensItsDetailsWithScreenshotsAndReply() throws Exception {
        login("13800000102");
        // Two paths with an empty entry between them. The viewer later reads 2/2, so the empty
        // entry does not count as an image.
        report("upload/report/a.jpg,,upload/report/b.jpg");
        MyReportActivity list = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView1);
        waitFor("the list", () -> rv.getAdapter().getItemCount() == 1);
        laidOut(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dictitem_rll).performClick();
        Intent detailIntent = nextStarted(list);
        assertEquals(MyReportDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());

        MyReportDetailsActivity details = Robolectric.buildActivity(MyReportDetailsActivity.class, detailIntent).setup().get();
        TextView reply = details.findViewById(R.id.comment2);
        waitFor("the reply", () -> reply.getText().toString().contains("奖励 5 元"));
        // mjqxdd00_img2 is the second screenshot view; tapping it opens the image viewer.
        details.findViewById(R.id.mjqxdd00_img2).performClick();
        assertEquals(ImageViewer.ImageViewerActivity.class.getName(), nextStarted(details).getComponent().getClassName());
        android.view.ViewGroup viewer = (android.view.ViewGroup) ((android.view.ViewGroup) Robolectric.buildActivity(ImageViewer.ImageViewerActivity.class)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("2/2", ((TextView) viewer.getChildAt(1)).getText().toString());

        // Creates the details screen and destroys it at once. The details request is still in
        // flight, its reply arrives after the screen has closed, and the idle lets it run; the
        // test fails only if that throws.
        Robolectric.buildActivity(MyReportDetailsActivity.class, detailIntent).create().destroy();
        Thread.sleep(500); // the details come back to the closed screen
        idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void myReportsReloadDropsAPageAskedBeforeIt() throws Exception {
        login("13800000105");
        // Twenty-one reports fill a first page of 20 and leave one for page 2.
        for (int i = 0; i < 21; i++) {
            report("");
        }
        MyReportActivity list = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView1);
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 20);
        String newest = list.mDatas.get(0).getReportId();
        java.lang.reflect.Method loadMore = MyReportActivity.class.getDeclaredMethod("loadMoreData");
        java.lang.reflect.Method reload = MyReportActivity.class.getDeclaredMethod("reloadMainData");
        loadMore.setAccessible(true);
        reload.setAccessible(true);
        loadMore.invoke(list);
        // The pause lets page 2's reply arrive and be queued on the main thread before the reload
        // starts.
        Thread.sleep(500); // page 2 has come back and waits on the main thread
        reload.invoke(list);
        waitFor("the reload", () -> !list.isReloading && !list.isLoadingMore);
        // After both loads finish, the list must hold just the reloaded first page, with the
        // newest report on top. The page 2 reply queued before the reload must not be appended.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals(newest, list.mDatas.get(0).getReportId());
    }

    @Test
    public void walletWithdrawalMovesMoneyToFrozenAndIsListed() {
        login("13800000103");
        report("");
        org.robolectric.android.controller.ActivityController<MyWalletActivity> walletScreen = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = walletScreen.get();
        // One report's award gives a balance of 5.00, shown in l01.
        waitFor("the balance", () -> ((TextView) wallet.findViewById(R.id.l01)).getText().toString().equals("5.00"));
        wallet.findViewById(R.id.submitBtn).performClick();
        assertEquals(CashOutActivity.class.getName(), nextStarted(wallet).getComponent().getClassName());
        CashOutActivity cashOut = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        waitFor("the totals", () -> ((TextView) cashOut.findViewById(R.id.l21)).getText().toString().equals("5.00"));
        cashOut.findViewById(R.id.weixinCashOut).performClick();
        waitFor("the withdraw form", () -> {
            // peekNextStartedActivity leaves the intent in place, so polling does not consume it.
            Intent next = shadowOf(cashOut).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(CashOutWxActivity.class.getName());
        });

        CashOutWxActivity form = Robolectric.buildActivity(CashOutWxActivity.class).setup().get();
        waitFor("the balance", () -> ((TextView) form.findViewById(R.id.l21)).getText().toString().equals("5.00"));
        ((EditText) form.findViewById(R.id.editText)).setText("2.75");
        ((EditText) form.findViewById(R.id.wxaccount)).setText("wx_1380103");
        ((EditText) form.findViewById(R.id.wxrealname)).setText("张三");
        form.findViewById(R.id.goSubmit).performClick();
        waitFor("the confirmation", () -> dialogShowing(""));
        clickDialog(R.id.pop_main_btn1);
        assertTrue(form.isFinishing());

        // Pausing and resuming the wallet screen makes it load the balances again.
        walletScreen.pause().resume();
        waitFor("the new balance", () -> ((TextView) wallet.findViewById(R.id.l01)).getText().toString().equals("2.25")
                && ((TextView) wallet.findViewById(R.id.l11)).getText().toString().equals("2.75"));

        CashOutOrderActivity orders = Robolectric.buildActivity(CashOutOrderActivity.class).setup().get();
        RecyclerView orderList = orders.findViewById(R.id.recyclerView1);
        waitFor("the order", () -> orderList.getAdapter().getItemCount() == 1);
        laidOut(orderList).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent orderIntent = nextStarted(orders);
        assertEquals(CashOutOrderDetailsActivity.class.getName(), orderIntent.getComponent().getClassName());
        CashOutOrderDetailsActivity order = Robolectric.buildActivity(CashOutOrderDetailsActivity.class, orderIntent).setup().get();
        // The details screen shows in l0 the id passed in the intent's id extra.
        waitFor("the order details", () -> ((TextView) order.findViewById(R.id.l0)).getText().toString().equals(orderIntent.getStringExtra("id")));

        OrderRecordActivity records = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        RecyclerView recordList = records.findViewById(R.id.recyclerView1);
        // The record list holds two entries for this user after one report and one withdrawal.
        waitFor("the records", () -> recordList.getAdapter().getItemCount() == 2);
        laidOut(recordList).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent recordIntent = nextStarted(records);
        assertEquals(OrderRecordDetailsActivity.class.getName(), recordIntent.getComponent().getClassName());
        OrderRecordDetailsActivity record = Robolectric.buildActivity(OrderRecordDetailsActivity.class, recordIntent).setup().get();
        waitFor("the record details", () -> ((TextView) record.findViewById(R.id.l0)).getText().toString().equals(recordIntent.getStringExtra("id")));
    }

    @Test
    public void withdrawFormRefusesBadInput() {
        login("13800000104");
        report("");
        CashOutWxActivity form = Robolectric.buildActivity(CashOutWxActivity.class).setup().get();
        waitFor("the balance", () -> ((TextView) form.findViewById(R.id.l21)).getText().toString().equals("5.00"));
        // Each row holds amount, account, real name and the expected message. Only one rule breaks
        // per row, so the order of checks shows: empty, non-numeric, zero and above-balance
        // amounts first (6 exceeds 5.00), then a missing account, then a missing name.
        String[][] cases = {{"", "a", "n", "提现金额不能为空"}, {"abc", "a", "n", "提现金额必须是数字"}, {"0", "a", "n", "请输入有效的提现金额"},
                {"6", "a", "n", "提现金额大于可提现金额"}, {"1", "", "n", "微信账户不能为空"}, {"1", "a", "", "真实姓名不能为空"}};
        for (String[] c : cases) {
            ((EditText) form.findViewById(R.id.editText)).setText(c[0]);
            ((EditText) form.findViewById(R.id.wxaccount)).setText(c[1]);
            ((EditText) form.findViewById(R.id.wxrealname)).setText(c[2]);
            form.findViewById(R.id.goSubmit).performClick();
            // The error appears in the latest popup window, and its first button closes it before
            // the next case.
            TextView text = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_text);
            assertEquals(c[3], text.getText().toString());
            clickDialog(R.id.pop_main_btn1);
        }
    }
}
