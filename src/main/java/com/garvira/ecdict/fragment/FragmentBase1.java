/*
 * Shows the user's dictionaries as a paged list with pull-to-refresh and load-more, and starts a
 * practice session when one is tapped. reloadMainData and loadMoreData both drive
 * getDynamicWithCB, which fetches pages from the openDict endpoint; they share the counters
 * currentPage, alreadyPage and pageTotal and are guarded by the isReloading and isLoadingMore
 * flags. A tap first checks login and may offer a demo-mode prompt or the login flow. goPractice
 * then fetches the practice words, cacheAudioList downloads their audio while the progress HUD
 * fills, and loadingDictUI opens PracticeActivity with the fetched dictionary. On each resume,
 * checkVersionUpdate compares the installed version with the server's minimum and latest versions
 * and may show a forced or optional update window; an EventBus event and a local broadcast both
 * trigger a fresh reload.
 */
package com.garvira.ecdict.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.garvira.ecdict.R;
import com.garvira.ecdict.activity.LoginActivity;
import com.garvira.ecdict.activity.LoginGate;
import com.garvira.ecdict.activity.PracticeActivity;
import com.garvira.ecdict.adapter.DictAdapter;
import com.garvira.ecdict.application.MainApp;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyWindowAppUpdate;
import com.garvira.ecdict.fendelia.MyWindowWithBtn1;
import com.garvira.ecdict.fendelia.MyWindowWithBtn2;
import com.garvira.ecdict.event.RefreshHomeEvent;
import com.garvira.ecdict.po.Dict;
import com.garvira.ecdict.po.User;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.AudioDownloader;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.vdurmont.semver4j.Semver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Can be built with a context passed in, or with none, in which case onAttach supplies one; the
 * methods below all read mContext, so it must be set before the view is created.
 */
public class FragmentBase1 extends Fragment {

    public Context mContext;
    public DictAdapter mDictAdapter;
    public RecyclerView mRv;
    public List<Dict> mDatas;

    public MyWindowWithBtn1 myWindow1;

    KProgressHUD hud;

    RefreshLayout refreshLayout;
    ClassicsHeader classicsHeader;
    ClassicsFooter classicsFooter;

    /**
     * alreadyPage is the last page appended to mDatas, or -1 before the first page lands;
     * currentPage is the next page to request, starting at 1; pageTotal is taken from the latest
     * successful server reply.
     */
    public int alreadyPage;
    public int currentPage;
    public int pageTotal;
    public int pagePerSize;

    /**
     * Set true while a request is in flight, so a second pull or scroll is dropped instead of
     * sending a duplicate request; each is cleared in the callback given to getDynamicWithCB, or
     * at once when no request is made.
     */
    public Boolean isReloading;
    public Boolean isLoadingMore;

    MyWindowWithBtn1 forcedUpdateWindow;

    MyWindowWithBtn2 optionalUpdateWindow;

    public MyWindowWithBtn2 promptWindow;

    /**
     * Kept in a field so onDestroy can shut it down; a new one replaces it each time an update
     * button is pressed.
     */
    MyWindowAppUpdate myWindowAppUpdate;

    /**
     * Filled by getPracticeWords from the server reply and read by cacheAudioList and
     * loadingDictUI, so they hold the last fetched dictionary until the next fetch replaces them.
     */
    public HashMap currentDict;
    public String currentDictType;
    public List<String> audioUrls;
    public List currentAudioList;

    /**
     * Keeps the given context; onAttach will not replace it.
     */
    public FragmentBase1(Context c) {
        mContext = c;
    }

    /**
     * Used when the framework makes the fragment again; the context then comes from onAttach.
     */
    public FragmentBase1() {
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // Fills the context only when no constructor supplied one, so a context passed in earlier
        // wins.
        if (mContext == null) {
            mContext = context;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps onRefreshHomeEvent subscribed for
        // the fragment's whole life, including while it is stopped.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The update window exists only after an update button was pressed, hence the null check.
        if (myWindowAppUpdate != null) {
            myWindowAppUpdate.onDestroy();
        }
    }

    /**
     * Runs on the main thread because the reload touches the adapter; the profile is loaded first,
     * and the list is reloaded whatever the login result, since isLogin and userInfo are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeEvent(RefreshHomeEvent event) {
        AppHttpRequestUtil.getInstance(mContext).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
            @Override
            public void loadProfile(Boolean isLogin, User userInfo) {
                reloadMainData();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base1, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // cfgInterface must run first, because it creates mDatas, mDictAdapter and the page
        // counters that reloadMainData uses.
        cfgInterface(view);
        //判断profile的活跃态
        reloadMainData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but returns early once the app flag shows that an update window
        // was already shown.
        checkVersionUpdate();
    }

    public void checkVersionUpdate(){
        // showUpdate is set as soon as a forced or optional window appears, so while it stays set
        // the request and the dialog are not repeated.
        if(MainApp.getInstanceMainApp()!=null && MainApp.getInstanceMainApp().showUpdate){
            return ;
        }
        Map<String,String> params=new HashMap<>();
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/common/android/version.json", params,new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String msg) {

                Gson gson= GsonUtil.gsonInstance();
                // The reply is an envelope with a success flag and a msg object; msg is serialized
                // back to text and read into a raw Map so each field can be pulled by name.
                JsonObject jMsg= JsonParser.parseString(msg).getAsJsonObject();
                Boolean success=jMsg.get("success").getAsBoolean();
                if(success){
                    String data=jMsg.get("msg").toString();
                    Map map=gson.fromJson(data,new TypeToken<Map>(){}.getType());
                    String version_intro= (String) map.get("version_intro");
                    String version_url= (String) map.get("version_url");
                    // The two version values are turned into strings here before they are parsed
                    // as versions below.
                    String version_code_min= SysTools.stringNullProcess(map.get("version_code_min"));
                    String version_code= SysTools.stringNullProcess(map.get("version_code"));

                    String version_name_current=SysTools.getVersionName(mContext);

                    MyLog.d(mContext.getPackageName(),"当前:"+version_name_current+" 最小:"+version_code_min+" 最新:"+version_code);

                    // All three server and local strings go through Semver, so each must be in a
                    // form it accepts.
                    Semver installedVersion=new Semver(version_name_current);

                    // Three outcomes: below the minimum forces an update, at or above the minimum
                    // but below the latest offers one, and at or above the latest does nothing.
                    // For example, installed 1.2.0 with minimum 1.3.0 is forced; with minimum
                    // 1.0.0 and latest 1.3.0 it is optional; with latest 1.2.0 it is skipped.
                    if(installedVersion.isLowerThan(new Semver(version_code_min)) /*当前版本,比最小要求版本低,强制更新*/){
                        //不允许用户操作任何事情(除了更新),除非用户升级版本
                        MainApp.getInstanceMainApp().showUpdate=true;
                        //必须升级版本
                        String info=String.format("%s <br/><br/>为了良好体验和使用这些新功能，只有更新英语GoGo app才能继续使用。",version_intro);
                        MyLog.d(mContext.getPackageName(),"当前版本比最小版本老,强制更新");

                        // The intro text marks line breaks with br tags; both letter cases are
                        // replaced with CRLF so the plain-text window shows real line breaks.
                        forcedUpdateWindow=new MyWindowWithBtn1(mContext,"强制更新",info.replaceAll("<br/>","\r\n").replaceAll("<BR/>","\r\n"),"立即更新", R.color.black);
                        forcedUpdateWindow.show();
                        // The listener does not dismiss the forced window; each press builds a
                        // fresh MyWindowAppUpdate from the server's download URL.
                        forcedUpdateWindow.setOnItemClickListener(()->{
                            myWindowAppUpdate=new MyWindowAppUpdate(mContext,version_url);
                            myWindowAppUpdate.show();
                        });

                    }else {

                        // In this branch the installed version is already known not to be below
                        // the minimum, so the test turns on the latest version alone.
                        if(installedVersion.isGreaterThanOrEqualTo(new Semver(version_code_min))&&installedVersion.isLowerThan(new Semver(version_code)) /*当前版本,大于等于最小要求版本, 比最新版本小*/ ){
                            MainApp.getInstanceMainApp().showUpdate=true;

                            String info=String.format("%s <br/><br/>为了良好体验和使用这些新功能，请立即更新英语GoGo app。",version_intro);
                            MyLog.d(mContext.getPackageName(),"当前版本大于等于最小版本且比最新版本小,可选更新");

                            optionalUpdateWindow=new MyWindowWithBtn2(mContext,"可选更新",info.replaceAll("<br/>","\r\n").replaceAll("<BR/>","\r\n"),"以后更新",R.color.app_main_theme_color,"立即更新",R.color.black);
                            optionalUpdateWindow.show();
                            optionalUpdateWindow.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {
                                @Override
                                public void onMenuClick(int which) {
                                    // Button 0 is the later button and only closes the window;
                                    // button 1 closes it and opens the download window.
                                    if(which==0){
                                        optionalUpdateWindow.dismiss();
                                    }
                                    if(which==1){
                                        optionalUpdateWindow.dismiss();
                                        myWindowAppUpdate=new MyWindowAppUpdate(mContext,version_url);
                                        myWindowAppUpdate.show();
                                    }
                                }
                            });

                        }else{
                            // Reached only when the installed version is at least the minimum and
                            // not below the latest, so this test holds and the branch only logs.
                            if(installedVersion.isGreaterThanOrEqualTo(new Semver(version_code)) /*当前版本,大于等于最新要求版本*/){
                                //不处理
                                MyLog.d(mContext.getPackageName(),"当前版本大于等于最新版本，不进行更新");

                            }
                        }

                    }

                }
            }

            // Network failures are ignored and showUpdate stays unset, so the next resume tries
            // again.
            @Override
            public void fail(int errCode, String errMsg) {

            }
        });
    }

    public void cfgInterface(View root) {

        // One HUD is shared by the item-tap login check and the practice download; the pie style
        // with a maximum of 100 shows the percentage that cacheAudioList feeds in.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(1)
                .setMaxProgress(100)
                .setDimAmount(0f);


        // Starting state: nothing loaded yet (alreadyPage -1), the first request is page 1, and
        // each page holds 20 items.
        alreadyPage = -1;
        currentPage = 1;
        pagePerSize = 20;
        isReloading=false;
        isLoadingMore=false;
        // The adapter is given this same list object, so later clear and addAll calls on mDatas
        // change what it shows once notifyDataSetChanged is called.
        mDatas = new LinkedList<>();


        mRv = root.findViewById(R.id.recyclerView1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        mRv.setLayoutManager(layoutManager1);

        mDictAdapter = new DictAdapter(mContext, mDatas);
        mRv.setAdapter(mDictAdapter);

        mDictAdapter.setOnItemClickListener(new DictAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                // Progress and label are reset because the HUD may still show the last download's
                // percentage.
                hud.setProgress(0);
                hud.setDetailsLabel(null);
                hud.show();

                MyLog.d(mContext.getPackageName(), "点击了pos:" + pos);

                //提前查询是否处于登录状态
                AppHttpRequestUtil.getInstance(mContext).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
                    @Override
                    public void loadProfile(Boolean isLogin, User userInfo) {

                        hud.dismiss();

                        if(isLogin){
                            goPractice(pos);
                        }else{
                            //检测一下是否开启了demo模式
                            Map<String,String> params=new HashMap<>();
                            params.put("mode","0");
                            AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/checkDemoMode.json", params,new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                                @Override
                                public void suc(String msg) {
                                    JsonObject jMsg= JsonParser.parseString(msg).getAsJsonObject();
                                    Boolean success=jMsg.get("success").getAsBoolean();
                                    if(success){
                                        String data=jMsg.get("msg").getAsString();
                                        data=SysTools.stringNullProcess(data);
                                        // A msg of "1" means demo mode is on, and the user picks
                                        // login (button 0) or guest practice (button 1); any other
                                        // value goes straight to the login flow.
                                        if(data.equals("1")){
                                            promptWindow = new MyWindowWithBtn2(mContext, "提示", "检测到你未进行登录，系统不会记录你的学习进度。\n是继续登录还是进入游客试用模式？", "进行登录", R.color.app_main_theme_color,"游客试用模式",R.color.black);
                                            promptWindow.show();
                                            promptWindow.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {
                                                @Override
                                                public void onMenuClick(int which) {
                                                    if(which==0){
                                                        promptWindow.dismiss();
                                                        LoginGate loginGate = LoginGate.getInstance(mContext);
                                                        // The callback that opens LoginActivity is
                                                        // registered before oneKeyLogin is called, so it is
                                                        // already in place if LoginGate invokes it.
                                                        loginGate.setGoSmsCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                                                            @Override
                                                            public void callback() {
                                                                Intent intent1=new Intent(mContext, LoginActivity.class);
                                                                startActivity(intent1);
                                                            }
                                                        });
                                                        loginGate.oneKeyLogin();
                                                    }

                                                    if(which==1){
                                                        promptWindow.dismiss();
                                                        goPractice(pos);
                                                    }
                                                }
                                            });
                                        }else{
                                            LoginGate loginGate = LoginGate.getInstance(mContext);
                                            loginGate.setGoSmsCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                                                @Override
                                                public void callback() {
                                                    Intent intent1=new Intent(mContext, LoginActivity.class);
                                                    startActivity(intent1);
                                                }
                                            });
                                            loginGate.oneKeyLogin();
                                        }

                                    }
                                }

                                @Override
                                public void fail(int errCode, String errMsg) {
                                    // Only a network failure shows the toast; a reply with success
                                    // false shows nothing and the tap ends silently.
                                    Toast.makeText(mContext, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                });
            }

            @Override
            public void onInfoClick(int pos) {
                MyLog.d(mContext.getPackageName(), "点击了信息pos:" + pos);
                // The counts come from the tapped row's Dict, and pos indexes mDatas directly.
                String info = String.format("已学会：%d\n待复习：%d\n总计：%d", mDatas.get(pos).getLearnedCount(),mDatas.get(pos).getWaitReviewCount(), mDatas.get(pos).getTotalCount());
                String title = mDatas.get(pos).getName() + "详情";
                myWindow1 = new MyWindowWithBtn1(mContext, title, info, "知道了", R.color.black);
                myWindow1.show();
                myWindow1.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {
                    @Override
                    public void onMenuClick() {
                        myWindow1.dismiss();
                    }
                });
            }
        });


        refreshLayout=root.findViewById(R.id.refreshLayout);
        classicsHeader = root.findViewById(R.id.classHeader);
        classicsHeader.setEnableLastTime(false);
        classicsFooter = root.findViewById(R.id.classFooter);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(classicsFooter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header is closed at once and the reload runs in the background; its result
                // appears through the adapter, not the header.
                refreshLayout.finishRefresh(true);
                //可以做刷新操作
                reloadMainData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer is closed at once for the same reason; loadMoreData may decide that
                // no request is needed.
                refreshLayout.finishLoadMore(true);
                //可以做加载更多操作
                loadMoreData();
            }
        });
    }

    /**
     * Clears the list and counters, then requests page 1; while a reload is in flight, further
     * calls are dropped. A load-more reply that arrives after the reset is discarded by
     * getDynamicWithCB, because the page it asked for no longer matches currentPage.
     */
    private void reloadMainData(){
        if(isReloading){
            MyLog.d(mContext.getPackageName(), "检测到正在reloading,放弃");
            return;
        }else{
            isReloading=true;
            //同步UI
            mDatas.clear();
            // The emptied list is shown at once, so the old entries vanish before the new page
            // arrives.
            mDictAdapter.notifyDataSetChanged();
            alreadyPage = -1;
            currentPage = 1;
            getDynamicWithCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
                @Override
                public void callback(Boolean isHandle) {
                    isReloading=false;
                }
            });
        }
    }

    private void loadMoreData(){

        if(isLoadingMore){
            MyLog.d(mContext.getPackageName(), "检测到正在loadingmore,放弃");
            return;
        }else{
            isLoadingMore=true;
            // No request is made when every page is already appended or when the first page has
            // not arrived yet. For example, with pageTotal 3 and pages 1 to 3 loaded, alreadyPage
            // is 3 and the pull does nothing.
            if(alreadyPage==pageTotal){
                //多余的点击
                isLoadingMore=false;
            }else if(alreadyPage==-1){
                //还没有第一次加载
                isLoadingMore=false;
            }else{
                // pageToShow is only used for the log line; getDynamicWithCB reads currentPage
                // itself.
                int pageToShow=currentPage;
                MyLog.d(mContext.getPackageName(), String.format("预备显示:%d",pageToShow));
                getDynamicWithCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
                    @Override
                    public void callback(Boolean isHandle) {
                        isLoadingMore=false;
                    }
                });
            }
        }

    }

    /**
     * Requests page currentPage with pagePerSize items and appends the result. cb gets true
     * whenever the server reports success, even with no items, and false on a failure reply or
     * network error; callers use it to clear their busy flags.
     */
    public void getDynamicWithCB(SimpleCommonCB.SimpleCBWithBoolParams cb) {
        Map<String, String> params = new HashMap<>();
        // A reply is kept only while it is still for the page to show next, not one asked for
        // before a reload.
        final int requestedPage = currentPage;
        params.put("pageNo", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pagePerSize));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/openDict.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String msg) {

                Gson gson = new Gson();
                JsonObject jMsg= JsonParser.parseString(msg).getAsJsonObject();
                Boolean success = jMsg.get("success").getAsBoolean();

                if (success) {
                    String data = jMsg.get("msg").getAsJsonObject().get("datas").toString();
                    // pageTotal is updated on every successful reply, including an empty page.
                    pageTotal = jMsg.get("msg").getAsJsonObject().get("pageTotal").getAsInt();

                    List<Dict> tmpDynamicList = gson.fromJson(data, new TypeToken<List<Dict>>() {
                    }.getType());

                    // An empty page leaves the counters unchanged, so the next load-more asks for
                    // the same page again.
                    if(tmpDynamicList!=null&&tmpDynamicList.size()>0){
                        //追加
                        if(alreadyPage!=currentPage && requestedPage==currentPage){
                            alreadyPage=currentPage;
                            currentPage++;
                            mDatas.addAll(tmpDynamicList);
                            mDictAdapter.notifyDataSetChanged();
                        }
                    }

                    cb.callback(true);

                } else {
                    cb.callback(false);
                }

            }

            @Override
            public void fail(int errCode, String errMsg) {
                MyLog.d(mContext.getPackageName(), errCode + errMsg);
                cb.callback(false);
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so the broadcast triggers a reload only
        // while the fragment is started.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("SLOT1VC_REFRESHLIST"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("SLOT1VC_REFRESHLIST".equals(intent.getAction())) {
                reloadMainData();
            }

        }
    };

    /**
     * Acts only when the list has items, and pos indexes mDatas directly. A dictionary whose
     * getAllPracticeFinished is 1 first asks whether to restart; otherwise its words are fetched
     * at once.
     */
    private void goPractice(int pos){
        if(mDatas!=null && mDatas.size()>0){
            Dict dict=mDatas.get(pos);
            if(dict.getAllPracticeFinished()==1){
                promptWindow = new MyWindowWithBtn2(mContext, "提示", "你已经完成了这个词库的练习。\n\n要重新开始练习吗？", "不需要", R.color.black,"重新开始",R.color.app_main_theme_color);
                promptWindow.show();
                promptWindow.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {
                    @Override
                    public void onMenuClick(int which) {
                        if(which==0){
                            promptWindow.dismiss();
                        }

                        if(which==1){
                            promptWindow.dismiss();
                            restartGoPractice(dict.getType());
                        }
                    }
                });
            }else{
                getPracticeWords(dict.getType());
            }
        }
    }

    /**
     * Asks the server to reset practice for the type and fetches the words on a success reply; a
     * failure reply or network error does nothing, and no HUD is shown during the reset.
     */
    public void restartGoPractice(String dictType){
        Map<String,String> params=new HashMap<>();
        params.put("dictType",dictType);
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/resetPractice.json", params,new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String msg) {
                JsonObject jMsg= JsonParser.parseString(msg).getAsJsonObject();
                Boolean success=jMsg.get("success").getAsBoolean();
                if(success){
                    getPracticeWords(dictType);
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {

            }
        });
    }

    public void getPracticeWords(String dictType){
        // The HUD stays up through the audio download; it is dismissed on any failure here or by
        // loadingDictUI.
        hud.show();
        Map<String,String> params=new HashMap<>();
        params.put("dictType",dictType);
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/getPracticeWords.json", params,new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String msg) {
                Gson gson= GsonUtil.gsonInstance();
                JsonObject jMsg= JsonParser.parseString(msg).getAsJsonObject();
                Boolean success=jMsg.get("success").getAsBoolean();
                if(success){
                    MyLog.d(mContext.getPackageName(), "# 预备落地音频");
                    // The msg object holds list, dictType and audioList; the map and the list are
                    // copied into new collections before caching starts.
                    Map<String,Object> res=gson.fromJson(jMsg.get("msg").toString(),new TypeToken<Map<String,Object>>(){}.getType());
                    currentDict = new HashMap<>((Map<? extends String, ? extends Object>) res.get("list"));
                    currentDictType=SysTools.stringNullProcess(res.get("dictType"));
                    currentAudioList=new ArrayList<>((List<?>) res.get("audioList"));
                    cacheAudioList();
                }else{
                    hud.dismiss();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                hud.dismiss();
            }
        });
    }

    public void cacheAudioList(){
        // audioUrls is rebuilt on every call, so it holds only the current dictionary's audio.
        audioUrls = new ArrayList<>();
        if(currentAudioList!=null&&currentAudioList.size()>0){

            for (int i = 0; i < currentAudioList.size(); i++) {
                // Each entry is a path that getBaseImgUrl turns into a full URL.
                String audioUrl=SysTools.getBaseImgUrl((String) currentAudioList.get(i));
                audioUrls.add(audioUrl);
            }
            // Files go to an AudioCache folder under the app's private files directory.
            File targetFolder = new File(mContext.getFilesDir(), "AudioCache");
            AudioDownloader audioDownLoader=new AudioDownloader(mContext, audioUrls, targetFolder,0);
            audioDownLoader.downloadAll(new AudioDownloader.DownloadCallback() {
                @Override
                public void onProgressUpdated(int progress) {
                    // Progress is posted to the main looper before it touches the HUD, which
                    // belongs to the UI thread.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        MyLog.d(mContext.getPackageName(), "# 总加载进度:"+progress+"%");
                        hud.setProgress(progress); // 设置进度
                        hud.setDetailsLabel(progress + "%");
                    });
                }

                @Override
                public void onAllDownloadsComplete(int successCount, int failureCount) {
                    MyLog.d(mContext.getPackageName(), "# All downloads completed. Success: " + successCount + ", Failed: " + failureCount);
                    loadingDictUI();
                }

                @Override
                public void onDownloadFailed(String url, Exception e) {
                    MyLog.d(mContext.getPackageName(), "# Failed to download URL: " + url+"_"+e.getMessage());
                }
            });


        }else{
            MyLog.d(mContext.getPackageName(), "# currentAudioList 为空");
            // With no audio to fetch, practice opens immediately.
            loadingDictUI();
        }
    }

    /**
     * Closes the HUD and starts PracticeActivity with the dictionary map under "dict" and the type
     * under "dictType"; putExtra accepts the HashMap because HashMap is Serializable.
     */
    public void loadingDictUI(){
        hud.dismiss();
        Intent intent1=new Intent(mContext, PracticeActivity.class);
        intent1.putExtra("dict",currentDict);
        intent1.putExtra("dictType",currentDictType);
        startActivity(intent1);
    }

}
