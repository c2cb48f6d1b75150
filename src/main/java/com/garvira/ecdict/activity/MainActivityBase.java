/*
 * Runs the app's main screen: a two-page ViewPager2 linked to a TabLayout, the lifecycle of the
 * CIM push client, and a server-driven prompt asking for a store review. onCreate sets up insets,
 * back handling, the status bar and the tabs, then registers this activity as a CIM message
 * listener and as an EventBus subscriber; onDestroy undoes both. Each onResume reloads the profile
 * and, on success, connects to the CIM server. onConnectFinished then binds the session to the
 * user's IM id, and the server's client_bind reply triggers a conversation refresh. Incoming CIM
 * messages are re-posted as EventBus events for other screens.
 */
package com.garvira.ecdict.activity;

import android.content.pm.ActivityInfo;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.galvanix.cim.sdk.android.CIMEventListener;
import com.galvanix.cim.sdk.android.CIMListenerManager;
import com.galvanix.cim.sdk.android.CIMPushManager;
import com.galvanix.cim.sdk.android.model.Message;
import com.galvanix.cim.sdk.android.model.ReplyBody;
import com.galvanix.cim.sdk.android.model.SentBody;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garvira.ecdict.R;
import com.garvira.ecdict.adapter.MyActivityBaseFragmentPagerAdapter;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyWindowWithBtn2;
import com.garvira.ecdict.event.CheckNeedShopCommentEvent;
import com.garvira.ecdict.event.IMMessageGetEvent;
import com.garvira.ecdict.event.IMRefreshConversationEvent;
import com.garvira.ecdict.fragment.FragmentBase1;
import com.garvira.ecdict.fragment.FragmentBase2;
import com.garvira.ecdict.po.User;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.DebounceInvokeHelper;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;
import com.ph.tomarket.MarketUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityBase extends AppCompatActivity implements CIMEventListener {
    //双击返回退出APP
    private long lastBackPressedTime;
    /**
     * Window in milliseconds for the double-press exit. lastBackPressedTime starts at 0, so the
     * first press always falls outside it and only shows the toast.
     */
    private static final long BACK_PRESS_INTERVAL = 2000;

    private ViewPager2 mViewPager2;
    private TabLayout mTabLayout;
    private TabLayoutMediator mTabLayoutMediator;

    /**
     * Kept in a field so the click listener can dismiss it; each call to showNeedShopCommentTips
     * replaces it with a new dialog.
     */
    MyWindowWithBtn2 myWindowWithBtn2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge lets content draw behind the system bars, which is why the root view is
        // padded by the bar insets just below.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main_base);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //全面屏适配： 沉浸式状态栏、导航栏 -- begin
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Padding the root view by the status and navigation bar insets keeps content out from
            // under the bars; the insets are returned unconsumed so child views still receive
            // them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        //全面屏适配： 沉浸式状态栏、导航栏 -- end
        cfgBackPressed();

        cfgStatusBarBgColor();

        cfgInterface();

        // The message listener is registered once here and removed in onDestroy, so it stays
        // active across pause and resume; the server connection itself is opened from onResume.
        initIM();

        // Must happen before any @Subscribe method can receive events; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    private void initIM(){

        CIMListenerManager.registerMessageListener(this);
    }

    /**
     * Builds the two pages, attaches the tab mediator, then wires tab selection to the icon and
     * colour styling. Positions 0 and 1 must stay consistent across the fragment list, the
     * onConfigureTab cases and updateTabStyleSelected.
     */
    public void cfgInterface(){
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager2 = findViewById(R.id.view_pager);
        // 设置 ViewPager2 的适配器
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentBase1(this));
        fragmentList.add(new FragmentBase2(this));

        MyActivityBaseFragmentPagerAdapter fragmentPagerAdapter = new MyActivityBaseFragmentPagerAdapter(this, fragmentList);
        mViewPager2.setAdapter(fragmentPagerAdapter);

        //设置 ViewPager2 预加载缓存的页面数量
        mViewPager2.setOffscreenPageLimit(2);

        // 设置 TabLayout 与 ViewPager2 联动
        mTabLayoutMediator = new TabLayoutMediator(mTabLayout, mViewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Every tab gets the same inflated layout with its own label, the plain text
                // colour and its idle icon (h1 or h2). updateTabStyleSelected later swaps these
                // for the selected look.
                switch (position) {
                    case 0: {

                        // Inflated with a null parent, so the layout's root params are not
                        // applied; the tab supplies its own container.
                        View customView = LayoutInflater.from(MainActivityBase.this).inflate(R.layout.tab_mainactivity, null);
                        TextView tabText = customView.findViewById(R.id.tab_text);
                        ImageView tabIcon = customView.findViewById(R.id.tab_icon);

                        tabText.setText("背单词");
                        tabText.setTextColor(ContextCompat.getColor(MainActivityBase.this, R.color.app_text_color));
                        tabIcon.setImageResource(R.drawable.h1);
                        tab.setCustomView(customView);

                        break;
                    }
                    case 1: {

                        View customView = LayoutInflater.from(MainActivityBase.this).inflate(R.layout.tab_mainactivity, null);
                        TextView tabText = customView.findViewById(R.id.tab_text);
                        ImageView tabIcon = customView.findViewById(R.id.tab_icon);

                        tabText.setText("我的");
                        tabText.setTextColor(ContextCompat.getColor(MainActivityBase.this, R.color.app_text_color));
                        tabIcon.setImageResource(R.drawable.h2);

                        // 设置自定义视图
                        tab.setCustomView(customView);

                        break;
                    }
                }
            }
        });
        // attach() creates one tab per adapter page through onConfigureTab and selects the tab for
        // the current page. That happens before the selection listener below is added, so the
        // initial selection is never styled by it.
        mTabLayoutMediator.attach();

        // 监听 TabLayout 的选中事件
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyleSelected(tab, true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyleSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 监听 ViewPager2 的页面切换事件
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step with swipes. Selecting a tab that is already
                // selected only reaches onTabReselected, which does nothing.
                TabLayout.Tab tab = mTabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        });

        // 设置默认选中的Tab
        TabLayout.Tab defaultTab = mTabLayout.getTabAt(0);
        // Tab 0 is already selected by attach(), so select() only counts as a reselect. That is
        // why the selected style is applied explicitly here.
        if (defaultTab != null) {
            defaultTab.select();
            updateTabStyleSelected(defaultTab, true);
        }

        // 默认显示的 Fragment
        mViewPager2.setCurrentItem(0, false);
    }

    // 更新选中的Tab的样式
    private void updateTabStyleSelected(TabLayout.Tab tab, boolean isSelected) {
        // Only tabs given a custom view in onConfigureTab are restyled; a tab with a null view is
        // left unchanged.
        View customView = tab.getCustomView();
        if (customView != null) {
            // Selected tabs get the 3366ff text colour and the unh icons. Unselected tabs revert
            // to the colour and h icons set at creation. Positions other than 0 and 1 keep
            // whatever icon they have.
            if (isSelected) {
                TextView tabText = customView.findViewById(R.id.tab_text);
                tabText.setTextColor(ContextCompat.getColor(this, R.color.app_3366ff_color));
                ImageView tabIcon = customView.findViewById(R.id.tab_icon);
                if (tab.getPosition() == 0) {
                    tabIcon.setImageResource(R.drawable.unh1);
                }else if(tab.getPosition() == 1){
                    tabIcon.setImageResource(R.drawable.unh2);

                }
            } else {
                TextView tabText = customView.findViewById(R.id.tab_text);
                tabText.setTextColor(ContextCompat.getColor(this, R.color.app_text_color));
                ImageView tabIcon = customView.findViewById(R.id.tab_icon);
                if (tab.getPosition() == 0) {
                    tabIcon.setImageResource(R.drawable.h1);
                }else if(tab.getPosition() == 1){
                    tabIcon.setImageResource(R.drawable.h2);

                }
            }
        }
    }

    /**
     * From API 33 on, back presses go through the OnBackPressedDispatcher. The double-press logic
     * is therefore registered there as an enabled callback tied to this activity's lifecycle.
     */
    public void cfgBackPressed() {
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBackPress();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Below API 33, handleBackPress runs directly. From 33 on, super hands the press to the
        // dispatcher, which runs the callback registered in cfgBackPressed.
        if (Build.VERSION.SDK_INT < 33) {
            // Handle the back press for older versions
            handleBackPress();
        } else {

            // Call the super method for Android 13+
            super.onBackPressed();
        }
    }

    private void handleBackPress() {
        // Example: presses at 10000 and 11500 ms are 1500 ms apart, under 2000, so the second one
        // moves the task back. A press at 12500 after one at 10000 (2500 ms apart) shows the toast
        // again and restarts the window.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressedTime < BACK_PRESS_INTERVAL) {
            // Sends the whole task to the background without finishing the activity, so the IM
            // connection and state remain.
            moveTaskToBack(true);
        } else {
            Toast.makeText(this, "再按一次返回键退出应用", Toast.LENGTH_SHORT).show();
            // The timestamp is updated only when the toast is shown, so the window always counts
            // from the last warning.
            lastBackPressedTime = currentTime;
        }
    }

    private void cfgStatusBarBgColor(){

        Window window = getWindow();
        // setStatusBarColor only takes effect when the translucent flag is cleared and the window
        // draws the system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int color1 = getResources().getColor(R.color.app_3366ff_color);
        window.setStatusBarColor(color1); //这里设置你想要的状态栏颜色
        View decorView = window.getDecorView();
        // Clears any legacy system UI visibility flags before the icon appearance is set through
        // the insets controller.
        decorView.setSystemUiVisibility(0);
        //兼容性处理：状态栏的字体颜色 可以根据背景颜色，是深色还是浅色来决定
        boolean isDarkStatusBar = false; // 判断是否为深色状态栏
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        // Passing false asks for light status bar icons and text, which suits a dark bar
        // background.
        windowInsetsController.setAppearanceLightStatusBars(isDarkStatusBar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void onMessageReceived(Message message) {
        MyLog.d(this.getPackageName(), "[IM] 收到新消息: " + message);
        // Two events go out: the message itself for screens that display it, and a plain refresh
        // signal for conversation lists.
        EventBus.getDefault().post(new IMMessageGetEvent(message));
        EventBus.getDefault().post(new IMRefreshConversationEvent());
    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {

        // Third step of the IM sequence. Only the server's client_bind reply is acted on; other
        // reply keys are ignored.
        if(replyBody.getKey().equals("client_bind")){
            DebounceInvokeHelper.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    MyLog.d(MainActivityBase.this.getPackageName(), "[IM] 3.CLIENT_BIND 客户端绑定成功");
                    EventBus.getDefault().post(new IMRefreshConversationEvent());
                }
            });

        }

    }

    @Override
    public void onSendFinished(SentBody sentBody) {
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {
        MyLog.d(this.getPackageName(), "[IM] onNetworkChanged");
    }

    @Override
    public void onConnectFinished(boolean b) {
        MyLog.d(this.getPackageName(), "[IM] 1.连接成功！等待绑定");
        // Second step of the IM sequence. Once the socket is connected, the profile is reloaded
        // and the session is bound to the user's IM id. Binding is skipped when loading fails or
        // when the processed IM id is the empty string.
        AppHttpRequestUtil.getInstance(this).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
                        @Override
                        public void loadProfile(Boolean success, User currentUser) {
                            if(success && !SysTools.stringNullProcess(currentUser.getImId()).equals("")){
                                MyLog.d(MainActivityBase.this.getPackageName(), "[IM] 2.绑定中 " + currentUser.getImId());
                                CIMPushManager.bind(MainActivityBase.this, currentUser.getImId());
                            }
                        }
                    });
    }

    @Override
    public void onConnectionClosed() {
        MyLog.d(this.getPackageName(), "[IM] 1.连接失败! 请检查Host和Port是否正确");
    }

    @Override
    public void onConnectFailed() {
        MyLog.d(this.getPackageName(), "[IM] 1.连接失败! 请检查Host和Port是否正确");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在这里执行恢复操作
        AppHttpRequestUtil.getInstance(this).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
            @Override
            public void loadProfile(Boolean success, User currentUser) {
                if (success) {
                    //连接IM服务器 begin
                    CIMPushManager.connect(MainActivityBase.this, Cons.CIM_SERVER_HOST, Cons.CIM_SERVER_PORT);
                    //连接IM服务器 end

                    AppHttpRequestUtil.getInstance(MainActivityBase.this).deviceInfoReg(new SimpleCommonCB.SimpleCBWithNoParams() {
                        @Override
                        public void callback() {
                        }
                    });
                }
            }
        });
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.d(this.getPackageName(), "[IM] removeMessageListener 移除消息监听");
        // The listener is removed before the push client is destroyed, so no further CIM callbacks
        // reach this finishing activity.
        CIMListenerManager.removeMessageListener(this);
        CIMPushManager.destroy(MainActivityBase.this);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMRefreshConversationEvent(IMRefreshConversationEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckNeedShopCommentEvent(CheckNeedShopCommentEvent event) {

        AppHttpRequestUtil.getInstance(this).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
            @Override
            public void loadProfile(Boolean success, User currentUser) {
                if(success){

                    // The request carries no fields of its own.
                    Map<String, Object> params = new HashMap<String, Object>();
                    AppHttpRequestUtil.getInstance(MainActivityBase.this).post(Cons.URL_BASE + "/member/checkNeedComment.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB(){

                        @Override
                        public void suc(String json) {
                            JsonElement jsonElement = JsonParser.parseString(json);
                            JsonObject jsonObject = jsonElement.getAsJsonObject();

                            if(jsonObject.get("success").getAsBoolean()){
                                if(SysTools.stringNullProcess(jsonObject.get("msg").getAsString()).equals("1")){
                                    showNeedShopCommentTips();
                                }
                            }
                        }
                        @Override
                        public void fail(int i, String s) {
                        }
                    });

                }
            }
        });

    }

    /**
     * Shows a two-button dialog. Its label and colour pairs are passed in button order, and the
     * listener matches them by position.
     */
    private void showNeedShopCommentTips(){

        // 创建 好评邀请 提醒框
        myWindowWithBtn2 = new MyWindowWithBtn2(this, "提示", "太棒了！您已完成本轮测验！\n\n如果英语GoGo对您有帮助，请给予我们一个好评，帮助更多人一起进步。"
                , "不了", R.color.black, "好的", R.color.app_main_theme_color);
        myWindowWithBtn2.show();
        myWindowWithBtn2.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {
            @Override
            public void onMenuClick(int position) {
                // Position 0 is the "不了" button and position 1 is "好的". Each is reported through
                // commentProcess with the same number.
                if (position == 0) {
                    myWindowWithBtn2.dismiss();
                    commentProcess(0);
                }
                if (position == 1) {
                    myWindowWithBtn2.dismiss();
                    commentProcess(1);
                    // After the acceptance has been reported, this opens the app store page for
                    // the package named by MarketUtils.PACKAGE_NAME_BASE.
                    MarketUtils.getTools().startMarket(MainActivityBase.this, MarketUtils.PACKAGE_NAME_BASE);
                }
            }
        });

    }

    /**
     * Reports the user's choice to the server. opt 1 sends result "1", and any other value sends
     * "0". Neither the parsed success flag nor a failure changes anything in the app.
     */
    private void commentProcess(int opt){

        Map<String, Object> params = new HashMap<String, Object>();
        if(opt == 1){
            params.put("result", "1");
        }else {
            params.put("result", "0");
        }

        AppHttpRequestUtil.getInstance(this).post(Cons.URL_BASE + "/member/commentResult.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String json) {
                JsonElement jsonElement = JsonParser.parseString(json);
                JsonObject jsonObject = jsonElement.getAsJsonObject();

                if(jsonObject.get("success").getAsBoolean()){
                }
            }

            @Override
            public void fail(int errno, String errMsg) {

            }
        });
    }

}
