/*
 * Builds a fixed list of five News items in memory and shows them in a ListView through
 * NewsAdapter. onCreate turns on edge-to-edge drawing, inflates the layout, fills the datas field
 * and then passes the list and this activity to the adapter. Nothing is loaded from outside, and
 * the list is not changed after the adapter is set.
 */
package activity;

import adapter.NewsAdapter;

import android.os.Bundle;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garvira.ecdict.R;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import po.News;

public class ListViewTest1 extends AppCompatActivity {
    /**
     * Holds the items in the order they are added; onCreate fills it completely before passing it
     * to NewsAdapter.
     */
    List<News> datas = new LinkedList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_view_test1);
        // With edge-to-edge on, the root view would draw under the status and navigation bars;
        // padding it by the system-bar insets keeps content clear of them, and returning the
        // insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        News n1 = new News();
        // Each item's creation time is the moment it is built, so all five carry nearly the same
        // time.
        n1.setCreateTime(new Date());
        n1.setTitle("赋能未来产业 中央经济工作会议布局这一行动");
        n1.setSubTitle("近年来，人工智能作为引领新一轮科技革命和产业变革的重要驱动力，一直被国家顶层战略设计所重视。2017年，国务院印发《新一代人工智能发展规划》，明确提出以提升新一代人工智能科技创新能力为主攻方向。为落实这一规划，《促进新一代人工智能产业发展三年行动计划（2018—2020年）》《关于加快场景创新以人工智能高水平应用促进经济高质量发展的指导意见》等相继印发，推动实现“算赋百业”。");
        // The url field gets the drawable resource id written as decimal text rather than a web
        // address, and every item uses the same logo.
        n1.setUrl(String.valueOf(R.drawable.app_logo1));
        n1.setNewsType(0);

        datas.add(n1);

        News n2 = new News();
        n2.setCreateTime(new Date());
        n2.setTitle("试水两年的个人养老金制度即将全面推开了。");
        n2.setSubTitle("税收优惠政策的实施范围从36个先行城市（地区）同步扩大到全国。这意味着我国个人养老金制度按下了快进键，进入全面实施阶段。但从两年的试点情况看，前面并非一马平川。个人养老金制度要真正撑起养老保障第三支柱尚任重道远。");
        n2.setUrl(String.valueOf(R.drawable.app_logo1));
        n2.setNewsType(0);
        datas.add(n2);

        News n3 = new News();
        n3.setCreateTime(new Date());
        n3.setTitle("提升个人养老金操作的便捷性");
        n3.setSubTitle("为满足居民对个人养老金账户的认同感，新制度在个人养老金领取的条件、渠道和方式等方面做更加合理的调整和优化。增加了领取情形，允许患重大疾病、领取失业保险金达到一定条件或者正在领取最低生活保障金的参加人申请提前领取个人养老金；丰富了领取渠道，参加人达到个人养老金领取条件，可以通过各级社会保险经办机构、全国统一线上服务入口和个人养老金资金账户开户银行提出申请，经社会保险经办机构核实后，由开户银行将个人养老金发放至本人社保卡银行账户；完善了领取方式，参加人可以选择按月、分次或者一次性领取个人养老金。");
        n3.setUrl(String.valueOf(R.drawable.app_logo1));
        n3.setNewsType(0);
        datas.add(n3);

        News n4 = new News();
        n4.setCreateTime(new Date());
        n4.setTitle("提升个人养老金操作的便捷性1111");
        n4.setSubTitle("为满足居民对个人养老金账户的认同感");
        n4.setUrl(String.valueOf(R.drawable.app_logo1));
        // Items one to three use newsType 0 and items four and five use 1, so the list holds both
        // type values.
        n4.setNewsType(1);
        datas.add(n4);

        News n5 = new News();
        n5.setCreateTime(new Date());
        n5.setTitle("提升个人养老金操作的便捷性");
        n5.setSubTitle("为满足居民对个人养老金账户的认同感，123456");
        n5.setUrl(String.valueOf(R.drawable.app_logo1));
        n5.setNewsType(1);
        datas.add(n5);

        NewsAdapter newsAdapter = new NewsAdapter(datas, this);
        ListView listView = findViewById(R.id.list_view_test_1);
        listView.setAdapter(newsAdapter);
    }
}
