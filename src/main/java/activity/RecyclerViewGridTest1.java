/*
 * Shows a two-column staggered grid of Goods items inside a pull-to-refresh layout, where pulling
 * down prepends one item and pulling up appends one. initData must fill the datas field first,
 * because the adapter is built from that list. The refresh and load-more listeners later change
 * the same list in place and call notifyDataSetChanged. Each listener closes its indicator at once
 * and makes its change one second later through a Handler on the main thread.
 */
package activity;

import adapter.GoodsAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garvira.ecdict.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

import po.Goods;

public class RecyclerViewGridTest1 extends AppCompatActivity {
    /**
     * Created by initData and used by the adapter and both pull listeners; it is a LinkedList, so
     * inserting at index 0 on refresh does not shift elements.
     */
    List<Goods> datas;
    GoodsAdapter goodsAdapter;
    RefreshLayout refreshLayout;
    ClassicsHeader classicsHeader;
    ClassicsFooter classicsFooter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_recycler_view_grid_test1);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Must run before GoodsAdapter is created below, otherwise the adapter would be handed a
        // null list.
        initData();
        RecyclerView recyclerView = findViewById(R.id.recyclerView1);
        //1.设置recyclerView的layout_manager，两列纵向瀑布流布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //2.把recyclerView与adapter绑定在一起
        goodsAdapter = new GoodsAdapter(this, datas);
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the value the adapter passes to onItemClick, shown as is in a short
                // Toast.
                Toast.makeText(RecyclerViewGridTest1.this, "点击了pos:" + position, Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(goodsAdapter);

        //设置RefreshLayout
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classHeader);
        // Turns off the last-refresh time text on the classic header.
        classicsHeader.setEnableLastTime(false);
        classicsFooter = findViewById(R.id.classFooter);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes before the new item exists, so the grid changes one second
                // after the indicator disappears.
                RecyclerViewGridTest1.this.refreshLayout.finishRefresh(true);
                Goods g = new Goods();
                g.setTitle("包邮阴阳师晴明鼠年限定公仔痒痒鼠晴明全新带牌，头发左边有折痕，其他没有瑕疵整体状态很好");
                g.setImgSrc(R.drawable.app_logo1);
                // The item is inserted and the grid redrawn together, 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the thread that created the Handler, here the main thread, where
                        // the adapter may be notified; index 0 puts the new item first, and each
                        // pull adds another copy of the same title.
                        datas.add(0, g);
                        goodsAdapter.notifyDataSetChanged();
                    }
                }, 1000);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same pattern as refresh: close the indicator, then add the item and redraw
                // together after 1000 ms.
                RecyclerViewGridTest1.this.refreshLayout.finishLoadMore(true);
                Goods g = new Goods();
                g.setTitle("包邮阴阳师晴明鼠年限定公仔痒痒鼠晴明全新带牌，头发左边有折痕，其他没有瑕疵整体状态很好");
                g.setImgSrc(R.drawable.app_logo1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Appends to the end, so a load-more pull grows the grid at the bottom; as
                        // with refresh, repeated pulls add duplicate items.
                        datas.add(g);
                        goodsAdapter.notifyDataSetChanged();
                    }
                }, 1000);
            }
        });


    }

    /**
     * Replaces datas with a new list of five Goods with different titles, all using the same
     * drawable resource as their image.
     */
    private void initData() {
        datas = new LinkedList<>();
        Goods g1 = new Goods();
        g1.setTitle("包邮阴阳师晴明鼠年限定公仔痒痒鼠晴明全新带牌，头发左边有折痕，其他没有瑕疵整体状态很好");
        g1.setImgSrc(R.drawable.app_logo1);
        datas.add(g1);

        Goods g2 = new Goods();
        g2.setTitle("switch版巫师3含dlc");
        g2.setImgSrc(R.drawable.app_logo1);
        datas.add(g2);

        Goods g3 = new Goods();
        g3.setTitle("星际穿越BD蓝光正版一套");
        g3.setImgSrc(R.drawable.app_logo1);
        datas.add(g3);

        Goods g4 = new Goods();
        g4.setTitle("豆绿色全棉阔型衬衣");
        g4.setImgSrc(R.drawable.app_logo1);
        datas.add(g4);

        Goods g5 = new Goods();
        g5.setTitle("波司登毛领羽绒服女中长款灰色95新");
        g5.setImgSrc(R.drawable.app_logo1);
        datas.add(g5);
    }
}
