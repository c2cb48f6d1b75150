/*
 * Pages through the wallet records into a RecyclerView. mDatas is the one list shared with
 * OrderRecordAdapter. loadPage replaces or extends it and then notifies the adapter. loadedPage
 * and pageTotal from the last response decide whether a load-more asks for another page. The
 * loading flag lets only one request run at a time.
 */
package com.garvira.ecdict.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvira.ecdict.R;
import com.garvira.ecdict.adapter.OrderRecordAdapter;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.po.PWalletDetail;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The wallet records, 20 a page: pull to reload, push to load the next page; a tap marks the row
 * read and opens its details.
 */
public class OrderRecordActivity extends AppCompatActivity {
    /**
     * The adapter reads this list, so it is changed only here, and each change is followed by
     * notifyDataSetChanged.
     */
    public List<PWalletDetail> mDatas = new LinkedList<>();
    public OrderRecordAdapter mAdapter;
    /**
     * Stays 0 until the first response arrives, which blocks load-more before any page is loaded.
     */
    public int loadedPage;
    public int pageTotal;
    boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        MyHeader header = findViewById(R.id.myheader);
        header.setTitle("钱包明细");
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                finish();
            }

            @Override
            public void rightBtnClick() {
            }
        });
        RecyclerView rv = findViewById(R.id.recyclerView1);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderRecordAdapter(this, mDatas);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(position -> {
            // The read flag is set locally at once, so the row shows as read without refetching
            // the list.
            mDatas.get(position).setIsread(1);
            mAdapter.notifyDataSetChanged();
            Intent intent = new Intent(this, OrderRecordDetailsActivity.class);
            intent.putExtra("id", mDatas.get(position).getId());
            startActivity(intent);
        });
        RefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(layout -> {
            // The refresh indicator closes at once, not when the response arrives.
            layout.finishRefresh(true);
            loadPage(1);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            layout.finishLoadMore(true);
            // With pageTotal 3 and loadedPage 3 nothing is requested; with loadedPage 2, page 3 is
            // loaded.
            if (loadedPage > 0 && loadedPage < pageTotal) {
                loadPage(loadedPage + 1);
            }
        });
        loadPage(1);
    }

    /** Page 1 replaces the list, a later page is added to its end. */
    public void loadPage(int page) {
        // A pull or push during a running request is dropped, not queued, so pages cannot arrive
        // twice or out of order.
        if (loading) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", "20");
        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/wallet/my/list.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String response) {
                // The flag is cleared before parsing, so a malformed response still lets the next
                // load run.
                loading = false;
                JsonObject msg = JsonParser.parseString(response).getAsJsonObject().get("msg").getAsJsonObject();
                List<PWalletDetail> rows = GsonUtil.gsonInstance().fromJson(msg.get("datas"), new TypeToken<List<PWalletDetail>>() {
                }.getType());
                pageTotal = msg.get("pageTotal").getAsInt();
                // The first load and pull-to-refresh both ask for page 1, so clearing here drops
                // the stale rows.
                if (page == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(rows);
                // Recorded only after the rows are added. A failed request leaves loadedPage
                // unchanged, so the same page is asked for again.
                loadedPage = page;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                loading = false;
            }
        });
    }
}
