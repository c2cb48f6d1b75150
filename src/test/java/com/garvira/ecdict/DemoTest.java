/*
 * Opens the demo screens of package activity and package fragment with Robolectric and checks what
 * each shows. The list, grid and tag screens are read through their adapters and layout managers.
 * The network screen is read from the raw reply it writes into its text field. Rows exist as views
 * only after an exact measure and layout, so clicks on rows come after those two calls.
 */
package com.garvira.ecdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import activity.ListViewTest1;
import activity.NetworkRequestTest;
import activity.RecyclerViewGridTest1;
import activity.RecyclerViewHorizontalTagTest;

/** Job 26: the demo screens of package activity. */
public class DemoTest extends AppTest {

    @Test
    public void listViewShowsBothRowStyles() {
        ListView list = Robolectric.buildActivity(ListViewTest1.class).setup().get().findViewById(R.id.list_view_test_1);
        // Five rows, with view type 0 for row 0 and view type 1 for row 3, so both row layouts are
        // used.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(3));
        // Building row 3 without a recycled view inflates the second row style and fills its
        // title.
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("提升个人养老金操作的便捷性1111", ((TextView) row.findViewById(R.id.newsitem_title)).getText().toString());
    }

    @Test
    public void networkRequestShowsTheRawReply() {
        EditText text = Robolectric.buildActivity(NetworkRequestTest.class).setup().get().findViewById(R.id.networkEditText);
        // The wait is on the server's JSON text itself, here the page size of 5 it reports.
        waitFor("the reply", () -> text.getText().toString().contains("\"pageSize\":5"));
        assertTrue(text.getText().toString().contains("小学核心词汇"));
    }

    @Test
    public void gridRefreshAddsAtTopAndLoadMoreAtBottom() {
        RecyclerViewGridTest1 grid = Robolectric.buildActivity(RecyclerViewGridTest1.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.recyclerView1);
        SmartRefreshLayout refresh = grid.findViewById(R.id.refreshLayout);
        assertEquals(5, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        // Three seconds of looper time let the refresh finish; it adds one item, taking 5 to 6,
        // and load-more then adds one more for 7.
        idleFor(Duration.ofSeconds(3));
        assertEquals(6, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        idleFor(Duration.ofSeconds(3));
        assertEquals(7, list.getAdapter().getItemCount());
        // Row views exist only after an exact measure and layout, so the click on position 1 can
        // reach a bound view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("点击了pos:1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void demoFragmentsComeBackWhenTheirScreenIsRebuilt() {
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        // commitNow adds both fragments at once, so the saved state taken by recreate holds them.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new fragment.Fragment1(host.get()))
                .add(android.R.id.content, new fragment.Fragment2(host.get())).commitNow();
        // Recreating saves and restores the activity, so the fragment manager must rebuild both
        // fragments itself; two fragments after it shows they came back.
        host.recreate();
        assertEquals(2, host.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tagsWrapInRows() {
        RecyclerView list = Robolectric.buildActivity(RecyclerViewHorizontalTagTest.class).setup().get().findViewById(R.id.recyclerView1);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(list.getLayoutManager() instanceof FlexboxLayoutManager);
        // A width of 150 pixels forces the ten tags to wrap.
        list.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 150, 1920);
        int lines = ((FlexboxLayoutManager) list.getLayoutManager()).getFlexLines().size();
        // More than one flex line shows wrapping happened; fewer than ten shows tags share lines
        // instead of one per line.
        assertTrue(lines > 1 && lines < 10);
    }
}
