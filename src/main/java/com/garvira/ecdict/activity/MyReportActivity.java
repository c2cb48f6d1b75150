/*
 * Shows a paged list of error reports fetched from the checkList endpoint under Cons.URL_BASE,
 * with pull-to-refresh and pull-up load-more. onCreate sets up the window, then cfgInterface wires
 * the header, list and refresh layout, then reloadMainData asks for page 1. reloadMainData and
 * loadMoreData both go through getDynamicWithCB, which requests currentPage and appends the reply
 * to mDatas. The paging fields (alreadyPage, currentPage, pageTotal) and the two busy flags are
 * shared state that these three methods read and update. Tapping a row marks it checked in memory
 * and opens MyReportDetailsActivity with that row's report id.
 */
package com.garvira.ecdict.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garvira.ecdict.R;
import com.garvira.ecdict.adapter.ReportListAdapter;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.po.PReport;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MyReportActivity extends AppCompatActivity {

    /**
     * Rows shown by the list. The same list object is handed to ReportListAdapter and is cleared
     * or appended in place, and every change is followed by notifyDataSetChanged.
     */
    public List<PReport> mDatas;
    public ReportListAdapter mReportAdapter;
    public RecyclerView mRv;


    ClassicsHeader classicsHeader;
    ClassicsFooter classicsFooter;
    RefreshLayout refreshLayout;

    /**
     * Paging state. alreadyPage is the last page appended, or -1 when none has been appended since
     * the last reload. currentPage is the next page to request. pageTotal comes from the latest
     * server reply, and pagePerSize is sent as pageSize. Example: after page 1 of 3 arrives,
     * alreadyPage is 1 and currentPage is 2.
     */
    public int alreadyPage,currentPage,pageTotal,pagePerSize;
    /**
     * Busy flags that make a reload or load-more return at once while the same kind of request is
     * still in flight. Each flag is cleared only in that request's callback.
     */
    public Boolean isLoadingMore,isReloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_my_report);
        // Pads the root view by the system bar insets so content drawn edge to edge stays clear of
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        cfgStatusBarBgColor();
        cfgInterface();
        reloadMainData();
    }

    /**
     * Gives the window an opaque white status bar with dark icons (the light-status-bar
     * appearance) and hides the support action bar, leaving the MyHeader view as the screen's
     * title and back button.
     */
    private void cfgStatusBarBgColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }
    /**
     * Must run before reloadMainData. It creates mDatas and the adapter that reloadMainData clears
     * and notifies, and it sets the initial paging state.
     */
    public void cfgInterface(){
        MyHeader myHeader =  findViewById(R.id.myheader);
        myHeader.setTitle("我的报错");
        myHeader.setHeaderInterface(new MyHeader.MyHeaderInterface() {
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


        alreadyPage = -1;
        currentPage = 1;
        pagePerSize = 20;
        isLoadingMore = false;
        isReloading = false;

        this.mDatas = new LinkedList<>();

        mRv= findViewById(R.id.recyclerView1);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        mReportAdapter=new ReportListAdapter(this,mDatas);
        mRv.setAdapter(mReportAdapter);

        mReportAdapter.setOnItemClickListener(new ReportListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MyLog.d(getPackageName(),"点击了:"+position);

                //跳转详情
                mDatas.get(position).setUserChecked(1);
                // The row was just marked checked in memory. Redrawing lets the adapter show that
                // state before the details screen opens with the row's id in the "reportId" extra.
                mReportAdapter.notifyDataSetChanged();
                Intent i=new Intent(MyReportActivity.this, MyReportDetailsActivity.class);
                i.putExtra("reportId",mDatas.get(position).getReportId());
                startActivity(i);
            }
        });



        refreshLayout =  findViewById(R.id.refreshLayout);
        classicsHeader =  findViewById(R.id.classHeader);
        classicsHeader.setEnableLastTime(false);
        classicsFooter =  findViewById(R.id.classFooter);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout_) {
                // The refresh spinner is closed at once rather than when data arrives.
                // reloadMainData itself ignores the pull if a reload is already running.
                refreshLayout.finishRefresh(true);
                reloadMainData();
            }
        });

        //上拉加载更多数据
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout_) {
                // The footer spinner is closed at once as well. loadMoreData decides whether a
                // request is actually sent.
                refreshLayout.finishLoadMore(true);
                loadMoreData();
            }
        });

    }


    /**
     * Starts again from page 1. The list is emptied and redrawn at once, the paging state is
     * reset, and then page 1 is requested. isReloading is cleared in the callback, which
     * getDynamicWithCB runs after both success and failure.
     */
    private void reloadMainData(){
        if(isReloading){
            MyLog.d(getPackageName(), "检测到正在reloading,放弃");
            return;
        }else{
            isReloading = true;
        }
        mDatas.clear();
        mReportAdapter.notifyDataSetChanged();
        alreadyPage = -1;
        currentPage = 1;
        getDynamicWithCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
            @Override
            public void callback(Boolean result) {
                isReloading = false;
            }
        });
    }
    /**
     * Requests currentPage unless a load-more is already running, nothing has been loaded since
     * the last reload, or the last loaded page equals pageTotal. Example: with pageTotal 3 and
     * alreadyPage 3, the flag is reset and no request is sent.
     */
    private void loadMoreData(){
        if(isLoadingMore){
            MyLog.d(getPackageName(), "检测到正在loadingmore,放弃");
            return;
        }else{
            isLoadingMore = true;
        }
        if(alreadyPage == pageTotal || alreadyPage == -1){
            isLoadingMore = false;
        }else{
            MyLog.d(getPackageName(),String.format("预备显示:%d",currentPage));
            getDynamicWithCB(new SimpleCommonCB.SimpleCBWithBoolParams(){
                @Override
                public void callback(Boolean result) {
                    isLoadingMore = false;
                }
            });
        }
    }


    /**
     * Posts pageNo and pageSize for currentPage. On success it reads msg.datas into PReport rows
     * and msg.pageTotal into pageTotal. A non-empty page is appended and advances alreadyPage and
     * currentPage. cb runs after success or failure so the caller can clear its busy flag.
     */
    public void getDynamicWithCB(SimpleCommonCB.SimpleCBWithBoolParams cb){
        AppHttpRequestUtil appHttpRequestUtil = new AppHttpRequestUtil(this);
        Map<String, String> params = new HashMap<String,String>();
        // A reply is kept only while it is still for the page to show next, not one asked for
        // before a reload.
        final int requestedPage = currentPage;
        params.put("pageNo", String.valueOf(currentPage));
        params.put("pageSize",String.valueOf(pagePerSize));
        appHttpRequestUtil.post(Cons.URL_BASE+"/report/checkList.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(@NonNull String msg) {
                Gson gson = GsonUtil.gsonInstance();
                JsonElement jsonElement = JsonParser.parseString(msg);
                JsonObject jsonObject = jsonElement.getAsJsonObject();


                // The reply nests the rows and the page count inside its msg object. datas is
                // turned back into a JSON string so Gson can map it to a List<PReport>.
                String dataStr = jsonObject.get("msg").getAsJsonObject().get("datas").toString();
                pageTotal = jsonObject.get("msg").getAsJsonObject().get("pageTotal").getAsInt();

                List<PReport> reports = gson.fromJson(dataStr, new TypeToken<List<PReport>>(){}.getType());
                if(reports!=null && reports.size() > 0){
                    // Both conditions must hold: this page has not already been appended, and the
                    // reply is for the page still expected. Example: a load-more for page 2 is
                    // pending when a pull-to-refresh resets currentPage to 1. If the page 2 reply
                    // arrives before the reload's reply, requestedPage 2 differs from currentPage
                    // 1, so the reply is dropped.
                    if(alreadyPage != currentPage && requestedPage == currentPage){
                        alreadyPage = currentPage;
                        currentPage += 1;

                        mDatas.addAll(reports);
                        mReportAdapter.notifyDataSetChanged();
                    }
                }else{
                    // An empty first page after a reload still triggers a redraw, so the cleared
                    // list shows as empty. An empty load-more page changes nothing.
                    if(alreadyPage == -1){
                        mReportAdapter.notifyDataSetChanged();
                    }
                }//end reports
                cb.callback(true);
            }
            @Override
            public void fail(int code, @NonNull String msg) {
                MyLog.d(getPackageName(),code+msg);
                cb.callback(true);
            }
        });
    }


}
