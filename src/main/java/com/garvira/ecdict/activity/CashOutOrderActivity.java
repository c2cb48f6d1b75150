/*
 * Shows the user's withdrawal orders from /wallet/withdraw/my/list.json as a paged list.
 * cfgInterface sets the paging state, the adapter and the pull-to-refresh listeners.
 * reloadMainData clears the list and asks for page 1, and loadMoreData asks for currentPage while
 * pages remain. Both go through getDynamicWithCB, which appends a reply only when it matches the
 * page still expected and then advances alreadyPage and currentPage. The isReloading and
 * isLoadingMore flags refuse a second call of the same kind while one is in flight, and the
 * request callback clears them on success or failure.
 */
package com.garvira.ecdict.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garvira.ecdict.R;
import com.garvira.ecdict.adapter.CashOutOrderAdapter;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.po.PWithdrawCash;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CashOutOrderActivity extends AppCompatActivity {
    public RecyclerView mRv;
    public List<PWithdrawCash> mDatas;
    public CashOutOrderAdapter mOrderAdapter;
    public int currentPage;//下一页页码
    public int alreadyPage;//当前显示页面的页码
    /**
     * Page count from the last reply; loadMoreData stops once alreadyPage equals it.
     */
    public int pageTotal;
    public int pagePerSize;
    /**
     * Boxed flags unboxed in if tests, so they must be assigned before either load method runs.
     */
    public Boolean isLoadingMore;
    public Boolean isReloading;
    RefreshLayout refreshLayout;
    ClassicsHeader classicsHeader;
    ClassicsFooter classicsFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_cash_out_order);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        cfgStatusBarBgColor();

        findViewByIds();

        cfgInterface();

        // Runs last because it uses mDatas, the adapter and the flags that cfgInterface creates;
        // called earlier it would hit null references.
        reloadMainData();
    }

    private void cfgStatusBarBgColor() {
        //设置沉浸式状态栏
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//将FLAG_TRANSLUCENT_STATUS标志位去除
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//将FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS标志位添加
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));//更改状态栏背景为白色
        window.getDecorView().setSystemUiVisibility(View.VISIBLE);
        //改变状态栏图标颜色(常用)
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(true);//true为改变字体颜色为深色
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }


    }

    public void findViewByIds() {
        MyHeader header = findViewById(R.id.myheader);
        header.setTitle("提现订单");//标题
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

    public void cfgInterface() {

        // -1 marks that no page has been appended yet; pages count from 1, so currentPage 1 is the
        // first request.
        alreadyPage = -1;
        currentPage = 1;
        pagePerSize = 20;
        isLoadingMore = false;
        isReloading = false;
        mDatas = new LinkedList<>();
        mRv = findViewById(R.id.recyclerView1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        mOrderAdapter = new CashOutOrderAdapter(this, mDatas);
        mRv.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new CashOutOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MyLog.d(getPackageName(), "点击了pos:" + position);
                // Marks the row read locally and redraws the list before opening the details
                // screen with that row's id.
                mDatas.get(position).setIsread(1);
                mOrderAdapter.notifyDataSetChanged();
                Intent intent = new Intent(CashOutOrderActivity.this, CashOutOrderDetailsActivity.class);
                intent.putExtra("id", SysTools.stringNullProcess(mDatas.get(position).getId()));
                startActivity(intent);
            }
        });

        //下拉加载更多
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classHeader);
        classicsHeader.setEnableLastTime(false);
        classicsFooter = findViewById(R.id.classFooter);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header spinner stops at once, not when the reply arrives; reloadMainData
                // refills the list afterwards.
                CashOutOrderActivity.this.refreshLayout.finishRefresh(true);
                reloadMainData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes at once too; loadMoreData may return without any request when
                // no page remains.
                CashOutOrderActivity.this.refreshLayout.finishLoadMore(true);
                loadMoreData();
            }
        });
    }

    /**
     * Empties and redraws the list, resets to page 1 with nothing shown, then requests; the flag
     * clears when the request ends, whether it succeeded or not.
     */
    private void reloadMainData() {
        if (isReloading) {
            MyLog.d(getPackageName(), "检测到正在reloading,放弃");
            return;
        }
        isReloading = true;
        //显示第一页
        mDatas.clear();
        mOrderAdapter.notifyDataSetChanged();
        // Resetting currentPage is what lets getDynamicWithCB tell late replies for older pages
        // from the new page-1 request.
        alreadyPage = -1;
        currentPage = 1;
        getDynamicWithCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
            @Override
            public void callback(Boolean isSuc) {
                isReloading = false;
            }
        });

    }

    private void loadMoreData() {
        if (isLoadingMore) {
            MyLog.d(getPackageName(), "检测到正在loadingmore,放弃");
            return;
        }
        isLoadingMore = true;
        // No request when every page is shown or none yet, e.g. pageTotal 3 with alreadyPage 3; -1
        // means page 1 was never appended, so only a reload can start loading. The flag is cleared
        // before returning.
        if (alreadyPage == pageTotal || alreadyPage == (-1)) {
            //无需载入更多
            isLoadingMore = false;
            return;
        }
        //显示下一页
        MyLog.d(getPackageName(), String.format("预备显示:%d", currentPage));
        getDynamicWithCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
            @Override
            public void callback(Boolean isSuc) {
                isLoadingMore = false;
            }
        });
    }

    /**
     * Uses a new AppHttpRequestUtil, reads msg.datas and msg.pageTotal from the reply, and passes
     * true to cb on both success and failure, so isSuc never reports a failure.
     */
    public void getDynamicWithCB(SimpleCommonCB.SimpleCBWithBoolParams cb) {
        AppHttpRequestUtil appHttpRequestUtil = new AppHttpRequestUtil(this);
        Map<String, String> requestBodyMap = new HashMap<>();
        // A reply is kept only while it is still for the page to show next, not one asked for
        // before a reload.
        final int requestedPage = currentPage;
        requestBodyMap.put("pageNo", String.valueOf(currentPage));
        requestBodyMap.put("pageSize", String.valueOf(pagePerSize));
        appHttpRequestUtil.post(Cons.URL_BASE + "/wallet/withdraw/my/list.json", requestBodyMap, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String resStr) {
                Gson gson = GsonUtil.gsonInstance();
                JsonObject jsonObject = JsonParser.parseString(resStr).getAsJsonObject();
                String datas = jsonObject.get("msg").getAsJsonObject().get("datas").toString();
                // pageTotal is updated from every reply, including ones whose rows are then
                // discarded.
                pageTotal = jsonObject.get("msg").getAsJsonObject().get("pageTotal").getAsInt();
                List<PWithdrawCash> orderList = gson.fromJson(datas, new TypeToken<List<PWithdrawCash>>() {
                }.getType());
                if (null != orderList && orderList.size() > 0) {
                    // A reply for the page already shown, or asked for before a reload, is
                    // discarded so its rows are not appended twice or out of order.
                    if (alreadyPage == currentPage || requestedPage != currentPage) {
                        //把列表中已经拥有的丢弃掉.
                    } else {
                        // Example: with currentPage 1, a 20-row reply for requestedPage 1 sets
                        // alreadyPage 1 and currentPage 2, then appends; if a reload resets
                        // currentPage to 1 while a page-2 request is pending, that reply no longer
                        // matches and is dropped.
                        alreadyPage = currentPage;
                        currentPage++;
                        mDatas.addAll(orderList);
                        mOrderAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty later page leaves currentPage unchanged, so the next load-more asks
                    // for the same page again.
                    if (alreadyPage == (-1)) {
                        mOrderAdapter.notifyDataSetChanged();
                    }
                }
                cb.callback(true);
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                // The list and page counters stay as they were.
                MyLog.d(getPackageName(), errorCode + errorMsg);
                cb.callback(true);
            }
        });

    }
}
