/*
 * Shows a fixed set of ten text tags in a RecyclerView laid out with a FlexboxLayoutManager, so
 * the tags flow along rows instead of down a single column. onCreate pads the root by the
 * system-bar insets, builds the tag list with initData, attaches a TagAdapter over it and then
 * sets the flex layout manager.
 */
package activity;

import adapter.TagAdapter;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.garvira.ecdict.R;

import java.util.LinkedList;
import java.util.List;

public class RecyclerViewHorizontalTagTest extends AppCompatActivity {
    /**
     * Filled once by initData before the adapter is created and not changed afterwards.
     */
    List<String> datas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_recycler_view_horizontal_tag_test);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        initData();
        RecyclerView recyclerView = findViewById(R.id.recyclerView1);
        // initData must already have run here, since the adapter is constructed from datas.
        recyclerView.setAdapter(new TagAdapter(this, datas));
        // ROW places tags left to right, and FLEX_START for both justify-content and align-items
        // packs each row toward its start and aligns items to the top of their row.
        FlexboxLayoutManager f = new FlexboxLayoutManager(this);
        f.setFlexDirection(FlexDirection.ROW);
        f.setJustifyContent(JustifyContent.FLEX_START);
        f.setAlignItems(AlignItems.FLEX_START);
        recyclerView.setLayoutManager(f);
    }

    /**
     * The tags mix Latin text, symbols, spaces and Chinese characters, and are added in the order
     * declared.
     */
    private void initData() {
        datas = new LinkedList<>();
        String tag1 = "Java";
        String tag2 = "Objective-C";
        String tag3 = "C++";
        String tag4 = "Python";
        String tag5 = "Kotlin";
        String tag6 = "Flutter";
        String tag7 = "UI Design";
        String tag8 = "Development";
        String tag9 = "测试 中文";
        String tag10 = "中文ABC";
        datas.add(tag1);
        datas.add(tag2);
        datas.add(tag3);
        datas.add(tag4);
        datas.add(tag5);
        datas.add(tag6);
        datas.add(tag7);
        datas.add(tag8);
        datas.add(tag9);
        datas.add(tag10);
    }
}
