/*
 * Shows a one-to-one chat conversation: the intent supplies imId and userId, the peer's profile is
 * loaded, and only then is the adapter built and the newest history page fetched through
 * CIMService. Pulling down prepends older pages, and messages received through EventBus are
 * appended at the bottom, each preceded by a date tip row when its date key is new. Text typed on
 * the keyboard is appended once the service returns its DTO. Images first appear as local
 * placeholder rows; the base64 data is then uploaded, sent as a real message, and matched back to
 * its placeholder by client token and message time. mDatas backs the adapter and mixes message
 * DTOs with time tip rows, and arrayTimeKey records which date keys already have a tip row.
 */
package com.garvira.ecdict.activity.im.activity;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garvira.ecdict.R;
import com.garvira.ecdict.activity.im.adapter.SimpleChatAdapter;
import com.garvira.ecdict.po.im.CIMMessageClient;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.event.IMMessageGetEvent;
import com.garvira.ecdict.po.User;
import com.garvira.ecdict.po.im.CIMMessageClientDto;
import com.garvira.ecdict.po.im.CIMMessageTimeTipsClient;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.CIMService;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.LinearLayoutManagerWrapper;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;
import com.calnotix.chatui.adapter.ChatAdapter;
import com.calnotix.chatui.adapter.CommonFragmentPagerAdapter;
import com.calnotix.chatui.enity.MessageInfo;
import com.calnotix.chatui.ui.fragment.ChatEmotionFragment;
import com.calnotix.chatui.ui.fragment.ChatFunctionFragment;
import com.calnotix.chatui.util.GlobalOnItemClickManagerUtils;
import com.calnotix.chatui.widget.EmotionInputDetector;
import com.calnotix.chatui.widget.NoScrollViewPager;
import com.calnotix.chatui.widget.StateButton;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.william.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The paging fields, mDatas and arrayTimeKey are shared by the history, receive and send paths;
 * each path mutates mDatas and then calls notifyDataSetChanged on mChatAdapter.
 */
public class IMUIActivity extends AppCompatActivity {
    private static final String TAG = "IMUIActivity";
    EditText editText;

    StateButton emotionSend;

    ImageView emotionVoice;

    TextView voiceText;

    ImageView emotionButton;

    ImageView emotionAdd;

    RelativeLayout emotionLayout;

    NoScrollViewPager viewpager;

    //表情主面板
    private ChatEmotionFragment chatEmotionFragment;
    //功能面板
    private ChatFunctionFragment chatFunctionFragment;
    /**
     * The emotion panel is added first and the function panel second, so pager index 0, selected
     * in initWidget, is the emotion panel.
     */
    private ArrayList<Fragment> fragments;
    private CommonFragmentPagerAdapter adapter;

    //表情输入主管理类
    private EmotionInputDetector mDetector;
    //界面列表相关
    private LinearLayoutManager layoutManager;

    public RecyclerView mRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_imui);
        findViewByIds();

        // Registration happens before cfg has built mChatAdapter, so events can arrive while the
        // list is not ready; both subscriber paths check mChatAdapter for null for this reason.
        EventBus.getDefault().register(this);

        // initWidget binds the views found above, so it must come after findViewByIds.
        initWidget();
        cfgStatusBarBgColor();

        // getExtras() returns null when the launching intent has no extras, so the caller must
        // always pass imId and userId.
        imId = getIntent().getExtras().getString("imId");
        userId = getIntent().getExtras().getString("userId");
        // The empty orderId is passed to every CIMService read, query and send call below.
        orderId = "";
        cfgInterface();

    }

    public String imId, orderId, userId;
    /**
     * Hides the order panel, shows the reply bar, makes the header's left button close the screen,
     * and then requests the peer's profile. Only a non-null profile leads to cfg(), so if the
     * profile never loads, the list gets no adapter and no history.
     */
    public void cfgInterface() {

        orderDetails = findViewById(R.id.orderDetails);

        goodsImg = findViewById(R.id.goods_img);
        goodsTitle = findViewById(R.id.item_name);
        goodsPrice = findViewById(R.id.goods_price);
        goodsOrOrderBtn = findViewById(R.id.goodsOrOrderDetails);

        orderDetails.setVisibility(View.GONE);
        replyLayout.setVisibility(View.VISIBLE);

        MyHeader myHeader = findViewById(R.id.myheader);
        myHeader.setTitle("");
        myHeader.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                finish();
            }

            @Override
            public void rightBtnClick() {

            }
        });
        // The request is asynchronous; the title stays empty until loadProfile delivers a profile.
        AppHttpRequestUtil.getInstance(IMUIActivity.this).loadUserIDProfile(this.userId, new AppHttpRequestUtil.UserProfileCB() {
            @Override
            public void loadProfile(User profile) {
                if(profile != null) {
                    myHeader.setTitle(profile.getNickname());
                    // The flag is set on every successful load, so the branch below always resets
                    // orderId to "" before cfg runs.
                    serviceAccountFlag = true;
                    if(serviceAccountFlag) {
                        orderId = "";
                    }
                    userProfileDict = profile;
                    // cfg runs again on every non-null loadProfile callback, and each run rebuilds
                    // the adapter and reloads the first page.
                    cfg();
                }

            }
        });

    }
    public User userProfileDict;
    public Boolean serviceAccountFlag;
    /**
     * This runs only after a non-null profile has loaded. The adapter, the refresh header and the
     * first page are all set up here, so mChatAdapter stays null until then.
     */
    public void cfg() {
        // All messages of this conversation are marked read before the first page is requested.
        CIMService.getInstance(IMUIActivity.this).readAllMsg(imId, orderId);

        // alreadyPage -1 means no page has been merged yet, which makes loadMoreData refuse.
        // currentPage is the next page to request, and pages hold 20 messages.
        alreadyPage = -1;
        currentPage = 1;
        pagePerSize = 20;
        isLoadingMore = false;
        isReloading = false;
        // The adapter wraps the same mDatas instance, so later changes to the list show after
        // notifyDataSetChanged.
        mChatAdapter = new SimpleChatAdapter(IMUIActivity.this, mDatas);
        mRv.setAdapter(mChatAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classHeader);
        classicsHeader.setEnableLastTime(false);

        refreshLayout.setRefreshHeader(classicsHeader);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The refresh spinner is closed at once; the page load continues in the background
                // and is guarded by isLoadingMore, not by the refresh state.
                refreshLayout.finishRefresh(true);
                loadMoreData();
            }
        });

        // Pulling down loads older pages, but only this call loads the first page.
        reloadMainData();
    }
    ClassicsHeader classicsHeader;
    com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;

    /**
     * Appends a tip row at the end of mDatas when the message's date key has not been seen yet. It
     * is used for rows added at the bottom, while getDynamicWithCB does the same check for
     * prepended pages. Long.parseLong throws NumberFormatException if the stored time is not a
     * decimal number.
     */
    private void insertTimeTipsIfNeed(CIMMessageClientDto dto) {
        long messageTime = Long.parseLong(SysTools.stringNullProcess(dto.getExtra().get(CIMMessageClient.EXTRA_KEY_MESSAGE_TIME)));
        String afterDateString = CIMService.getIMDateString(messageTime);
        String afterDateSourceString = CIMService.getIMDateSourceString(messageTime);
        // The key is the source date string and the tip shows the short string. Because the key
        // set is shared with history loading, a date already shown anywhere in the list gets no
        // second tip.
        if(!arrayTimeKey.contains(afterDateSourceString)) {
            arrayTimeKey.add(afterDateSourceString);
            CIMMessageTimeTipsClient timestore = new CIMMessageTimeTipsClient();
            timestore.setTime(messageTime);
            timestore.setTimeString(afterDateSourceString);
            timestore.setTimeShortString(afterDateString);
            mDatas.add(timestore);

        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and the
     * translucent flag is cleared so the color is not overlaid.
     */
    private void cfgStatusBarBgColor() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.app_white_color));
        // System UI flags are reset before the light appearance is applied; doing it afterwards
        // could clear the light-status-bar setting, which gives dark icons on the white bar.
        window.getDecorView().setSystemUiVisibility(0);
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        if(getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * The input bar views use ids from the chat UI library's R class, and the list and reply
     * layout use ids from the app's own R class.
     */
    private void findViewByIds() {
        mRv = findViewById(R.id.chat_list);

        //表情
        emotionSend = (StateButton) findViewById(com.calnotix.chatui.R.id.emotion_send);
        emotionButton = findViewById(com.calnotix.chatui.R.id.emotion_button);
        emotionVoice = findViewById(com.calnotix.chatui.R.id.emotion_voice);
        voiceText = findViewById(com.calnotix.chatui.R.id.voice_text);
        editText = findViewById(com.calnotix.chatui.R.id.edit_text);
        emotionLayout = findViewById(com.calnotix.chatui.R.id.emotion_layout);

        emotionAdd = findViewById(com.calnotix.chatui.R.id.emotion_add);
        viewpager = (NoScrollViewPager)findViewById(com.calnotix.chatui.R.id.viewpager);

        replyLayout = findViewById(R.id.reply_layout);

    }

    private void initWidget() {
        //初始化各fragment
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);

        chatFunctionFragment = new ChatFunctionFragment();
        fragments.add(chatFunctionFragment);

        //绑定
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        //控件绑定
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(mRv)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend)
                .bindToVoiceButton(emotionVoice)
                .bindToVoiceText(voiceText)
                .build();

        //隐藏语音按钮
        emotionVoice.setVisibility(View.GONE);
        //表情点击输入到编辑框
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        // The emoji click hookup is tied to this activity's lifecycle and inserts into editText.
        globalOnItemClickManager.attachToEditText(getLifecycle(), editText);
        //列表纵向布局
        layoutManager = new LinearLayoutManagerWrapper(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag on the list closes both the soft keyboard and the emotion panel,
                // so the panel does not stay over the messages while scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mDetector.hideSoftInput();
                    mDetector.hideEmotionLayout(false);
                }
            }
        });
        mRv.setLayoutManager(layoutManager);
    }

    @Override
    public void onBackPressed() {
        // The detector gets the back press first, so an open panel or keyboard is closed before
        // the activity is left.
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(this);
        // This matches the register call in onCreate, so the destroyed activity no longer gets
        // message or keyboard events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * These are boxed and stay null until cfg sets them; unboxing a null would throw, so
     * reloadMainData and loadMoreData must only run after cfg.
     */
    public Boolean isLoadingMore,isReloading;
    /**
     * alreadyPage is the last page merged (-1 for none), currentPage is the next one to request,
     * and pageTotal is the total page count from the latest response, which is 0 before any
     * response.
     */
    public int alreadyPage, currentPage, pagePerSize, pageTotal;

    /**
     * Empties the list and resets paging to page 1; a second call is dropped while the first is
     * still waiting for its callback.
     */
    private void reloadMainData() {
        if(isReloading) {
            MyLog.d(getPackageName(), "检测到正在reloading,放弃");
            return;
        }
        isReloading = true;
        mDatas.clear();
        mChatAdapter.notifyDataSetChanged();
        alreadyPage = -1;
        currentPage = 1;
        getDynamicWithCB(new SimpleCommonCB.SimpleCBWithBoolParams(){
            @Override
            public void callback(Boolean aBoolean) {
                // The guard is only released when queryAllMsg calls back; if it never does, no
                // further reload runs.
                isReloading = false;
            }
        });
    }
    /**
     * Requests the next older page. Each early return also clears isLoadingMore so a later pull
     * can try again.
     */
    private void loadMoreData() {
        if(isLoadingMore) {
            MyLog.d(getPackageName(), "检测到正在loadingmore,放弃");
            return;
        }
        isLoadingMore = true;
        // Once the last page is merged there is nothing left: with pageTotal 3, after pages 1 to 3
        // alreadyPage is 3 and no request is made.
        if(alreadyPage == pageTotal) {
            isLoadingMore = false;
            return;
        }
        // No older page is fetched until the first page has been merged by getDynamicWithCB.
        if(alreadyPage == -1) {
            isLoadingMore = false;
            return;
        }
        MyLog.d(getPackageName(),String.format("预备显示:%d",currentPage));

        // After the first page, alreadyPage is 1 and currentPage is 2, so the first pull requests
        // page 2.
        getDynamicWithCB(new SimpleCommonCB.SimpleCBWithBoolParams(){
            @Override
            public void callback(Boolean aBoolean) {
                isLoadingMore = false;
            }
        });

    }

    /**
     * Fetches currentPage and prepends it to mDatas. Paging advances only when the result is
     * non-empty, and the callback fires whatever the result so that the caller's guard flag is
     * cleared.
     */
    public void getDynamicWithCB(SimpleCommonCB.SimpleCBWithBoolParams cb) {
        CIMService.getInstance(IMUIActivity.this).queryAllMsg(imId, orderId, currentPage, pagePerSize, new CIMService.CIMCBWithMessageList() {
            @Override
            public void callback(List<CIMMessageClientDto> result, int curPage, int pagePerSize, int totalPage, int totalCount) {
                // pageTotal is updated even for an empty result and is what loadMoreData compares
                // against.
                pageTotal = totalPage;
                if(result!=null && result.size() > 0){
                    // A page number already merged is ignored, so a repeated response does not add
                    // duplicate rows.
                    if(alreadyPage == currentPage) {
                        //do nothing
                    } else {
                        alreadyPage = currentPage;
                        currentPage++;
                        List<Object> newMsgListx = new ArrayList<Object>();
                        for(int i = 0 ; i < result.size() ; i++) {
                            // The result is walked from its last element to its first, so the last
                            // element returned ends up at the top of the new block.
                            CIMMessageClientDto po = result.get(result.size()-1-i);
                            long messageTime = Long.parseLong(SysTools.stringNullProcess(po.getExtra().get(CIMMessageClient.EXTRA_KEY_MESSAGE_TIME)));
                            String afterDateString = CIMService.getIMDateString(messageTime);
                            String afterDateSourceString = CIMService.getIMDateSourceString(messageTime);
                            // A tip row goes before the first message of each date key not yet in
                            // arrayTimeKey, counting keys from both earlier pages and appended
                            // messages.
                            if(!arrayTimeKey.contains(afterDateSourceString)) {
                                arrayTimeKey.add(afterDateSourceString);
                                CIMMessageTimeTipsClient timestore = new CIMMessageTimeTipsClient();
                                timestore.setTime(messageTime);
                                timestore.setTimeString(afterDateSourceString);
                                timestore.setTimeShortString(afterDateString);
                                newMsgListx.add(timestore);
                            }
                            newMsgListx.add(po);

                        }
                        // beforeCt is the index of the last new row, which sits just above the
                        // rows that were already shown. For example, 20 messages plus 2 tip rows
                        // give 22 rows, so the list scrolls to index 21.
                        int beforeCt = newMsgListx.size()-1;
                        // The new block goes first and the old rows follow, which keeps older
                        // history at the top.
                        newMsgListx.addAll(mDatas);
                        mDatas.clear();
                        mDatas.addAll(newMsgListx);
                        mChatAdapter.notifyDataSetChanged();
                        //滚动到特定行
                        Handler handler = new Handler(Looper.getMainLooper());
                        // The scroll is posted so that it runs after the adapter has processed the
                        // data change.
                        handler.post(new Runnable(){
                            public void run() {
                                mRv.scrollToPosition(beforeCt);
                            }
                        });
                    }
                } else {
                    if(alreadyPage == -1) {
                    }
                }
                cb.callback(true);
            }
        });
    }

    final Set<String> arrayTimeKey = new HashSet<String>();
    /**
     * This is a raw list because it holds both CIMMessageClientDto rows and
     * CIMMessageTimeTipsClient rows; code that reads it checks each element with instanceof.
     */
    final List mDatas = new ArrayList();
    public SimpleChatAdapter mChatAdapter;

    int animationRes = 0;
    int res = 0;
    AnimationDrawable animationDrawable = null;
    private ImageView animView;

    /**
     * Only header and image clicks respond, with a toast; every other callback does nothing.
     */
    private ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        @Override
        public void onHeaderClick(int position) {
            Toast.makeText(IMUIActivity.this, "onHeaderClick", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onImageClick(View view, int position) {
            Toast.makeText(IMUIActivity.this, "onImageClick", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFileClick(View view, int position) {
        }

        @Override
        public void onLinkClick(View view, int position) {
        }

        @Override
        public void onVoiceClick(ImageView imageView, int position) {
        }

        @Override
        public void onLongClickFile(View view, int position) {
        }

        @Override
        public void onLongClickImage(View view, int position) {
        }

        @Override
        public void onLongClickItem(View view, int position) {

        }

        @Override
        public void onLongClickLink(View view, int position) {

        }

        @Override
        public void onLongClickText(View view, int position) {

        }

    };

    /**
     * The received message is marked read by its id even when the list is not ready yet. It is
     * then converted to a DTO and appended at the bottom with a tip row if needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMMessageGetEvent(IMMessageGetEvent event) {
        MyLog.d(getPackageName(), "[im]###################################");
        MyLog.d(getPackageName(), "[im]接受到消息之后的处理:" + event.getMessage().toString());
        CIMService.getInstance(IMUIActivity.this).readMsg(imId, this.orderId, String.valueOf(event.getMessage().getId()));
        CIMService.getInstance(IMUIActivity.this).messageToDto(event.getMessage(), new CIMService.CIMMessageToMessageDto() {
            @Override
            public void callback(final CIMMessageClientDto po) {
                    // Before the list is set up the message is left to the first page it loads.
                    if (mChatAdapter == null) {
                        return;
                    }
                    insertTimeTipsIfNeed(po);
                    mDatas.add(po);
                    mChatAdapter.notifyDataSetChanged();
                    // Scrolling is left to the detector's scrollBottomCheck200dp, whereas sent
                    // messages use scrollBottomForce.
                    mDetector.scrollBottomCheck200dp();
            }
        });
    }

    /**
     * Only the "text" and "image" file types are handled; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKeyboardSend(MessageInfo info) {
        Log.d(getPackageName(), "[im]###################################");
        Log.d(getPackageName(), "[im]收到键盘发送:"+info.getFileType()+" 内容:"+info.getContent());
        if(SysTools.stringNullProcess(info.getFileType()).equals("text")) {
            // The text row is added only after the service returns the sent DTO, through
            // sendMessageProcess with fakeMessage false.
            CIMService.getInstance(IMUIActivity.this).sendSimpleMessageToReceiver(imId, orderId, SysTools.stringNullProcess(info.getContent()), new CIMService.CIMCBWithMessage() {
                @Override
                public void callback(CIMMessageClientDto v) {
                    sendMessageProcess(v, false);
                }
            });
        }
        if(SysTools.stringNullProcess(info.getFileType()).equals("image")) {
            // A local placeholder image message is created first and added as a row, and the
            // upload reuses that message's client token and time so that the placeholder can be
            // found again later.
            CIMService.getInstance(IMUIActivity.this).sendFakeLocalPicMessageToReceiver(imId, orderId, "", new CIMService.CIMCBWithMessage() {
                @Override
                public void callback(CIMMessageClientDto v) {
                    sendMessageProcess(v, true);
                    //存为图片->上传图片->replace data
                    String base64 = info.getB64String();
                    uploadImageFile(base64, v.getExtraClientToken(), v.getExtraMessageTime());
                }

            });
        }

    }

    /**
     * Sends the uploaded image as a real message with the placeholder's client token and time; the
     * returned DTO goes through sendMessageProcess as format "2", which updates the placeholder
     * row in place.
     */
    public void chatKeyBoardSendImg(String imgSrc, String clientToken, long afterTime) {

        CIMService.getInstance(IMUIActivity.this).sendRealPicMessageToReceiver(imId, orderId, "", imgSrc, clientToken, afterTime, new CIMService.CIMCBWithMessage() {
            @Override
            public void callback(CIMMessageClientDto v) {
                MyLog.d(getPackageName(), "[cim]afterTime:"+v.getExtraMessageTime());
                sendMessageProcess(v, false);
            }
        });
    }

    /**
     * Posts the base64 image as a jpg of type "im". On success the returned attachUrl is sent as a
     * real message; on any failure the placeholder row is removed and a toast is shown.
     */
    private void uploadImageFile(String data, String clientToken, long afterTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "im");
        params.put("format", "jpg");
        params.put("data", data);
        AppHttpRequestUtil.getInstance(IMUIActivity.this).post(Cons.URL_BASE + "/common/upload/fileupload.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB(){
            @Override
            public void suc(String result) {
                Gson gson = GsonUtil.gsonInstance();
                // The response must have a boolean "success" field, and a "msg" object that
                // carries "attachUrl".
                JsonObject resultObj = JsonParser.parseString(result).getAsJsonObject();
                // When success is false, or attachUrl is empty, no real message is sent and the
                // upload fails as below.
                if(resultObj.get("success").getAsBoolean()) {
                    Map fileDictMap = gson.fromJson(resultObj.get("msg").toString(), new TypeToken<Map>() {
                    }.getType());
                    String attachUrl = SysTools.stringNullProcess(fileDictMap.get("attachUrl"));
                    if(!attachUrl.equals("")) {
                        chatKeyBoardSendImg(attachUrl, clientToken, afterTime);
                    } else {
                        fail(-1, "");
                    }
                } else {
                    fail(-1, "");
                }
            }

            @Override
            public void fail(int code, String msg) {
                // The placeholder row goes, matched as replaceDataFake matches it.
                mDatas.removeIf(o -> o instanceof CIMMessageClientDto && clientToken.equals(((CIMMessageClientDto) o).getExtraClientToken())
                        && afterTime == ((CIMMessageClientDto) o).getExtraMessageTime());
                mChatAdapter.notifyDataSetChanged();
                // The failure toast is shown both for network failures and for the failure cases
                // that suc() routes here.
                Toast.makeText(IMUIActivity.this, "发送消息失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Real text (format "0") is appended with a tip row. A real image (format "2") updates its
     * placeholder row and adds no new row. A fake image (format "2") is appended as the
     * placeholder. Any other combination is ignored.
     */
    public void sendMessageProcess(CIMMessageClientDto v, Boolean fakeMessage) {
        MyLog.d(getPackageName(), "[IMVC]发送消息之后的处理");
        MyLog.d(getPackageName(), "[IMVC]是否本地假消息：" + fakeMessage);
        v.logInfo();
        // Before the list is set up the message is left to the first page it loads.
        if (mDatas != null && mChatAdapter != null) {
            if(!fakeMessage) {

                if(SysTools.stringNullProcess(v.getFormat()).equals("0")) {
                    insertTimeTipsIfNeed(v);
                    mDatas.add(v);
                    mChatAdapter.notifyDataSetChanged();
                    mDetector.scrollBottomForce();
                } else if(SysTools.stringNullProcess(v.getFormat()).equals("2")) {
                    //图片类型
                    replaceDataFake(v);
                    mChatAdapter.notifyDataSetChanged();
                    mDetector.scrollBottomForce();
                }

            } else {
                if(SysTools.stringNullProcess(v.getFormat()).equals("2")) {
                    insertTimeTipsIfNeed(v);
                    mDatas.add(v);
                    mChatAdapter.notifyDataSetChanged();
                    mDetector.scrollBottomForce();
                }
            }
        }
    }

    /**
     * Scans every message row and updates each row whose non-empty client token and message time
     * both equal the real message's. The row stays in place and takes the real message id and url,
     * so the list length does not change.
     */
    public void replaceDataFake(CIMMessageClientDto v) {

        if(v == null)return;
        if(!SysTools.stringNullProcess(v.getFormat()).equals("2"))return;
        if (mDatas != null) {
            for(int i = 0 ; i < mDatas.size() ; i++) {
                if(mDatas.get(i) instanceof CIMMessageTimeTipsClient)continue;
                if(mDatas.get(i) instanceof CIMMessageClientDto) {
                    CIMMessageClientDto po = (CIMMessageClientDto) mDatas.get(i);
                    //通过clientToken和时间戳匹配
                    if(po == null || v == null)continue;
                    // The token is read from the extras on both sides; an empty token never
                    // matches, so a row without a token is not overwritten.
                    String beforeToken = SysTools.stringNullProcess(po.getExtra().get(CIMMessageClient.EXTRA_KEY_CLIENT_TOKEN));
                    String afterToken = SysTools.stringNullProcess(v.getExtra().get(CIMMessageClient.EXTRA_KEY_CLIENT_TOKEN));
                    MyLog.d(getPackageName(), "[cim]beforeFakeTime:"+po.getExtraMessageTime()+"afterTime:"+v.getExtraMessageTime());
                    if(beforeToken.equals(afterToken) && !beforeToken.equals("") && (po.getExtraMessageTime().longValue() == v.getExtraMessageTime().longValue())) {
                        po.setMessageId(v.getMessageId());//真实消息有了id,作为最新的标记
                        // The url is copied as an empty string when the real message has none.
                        po.getExtra().put("url", SysTools.stringNullProcess(v.getExtra().get("url")));
                    }
                }
            }
        }

    }

    /**
     * Hidden in cfgInterface for this screen.
     */
    public RelativeLayout orderDetails;

    RoundImageView goodsImg;
    TextView goodsTitle, goodsPrice, goodsOrOrderBtn;

    /**
     * Found in findViewByIds and made visible in cfgInterface.
     */
    public LinearLayout replyLayout;

}
