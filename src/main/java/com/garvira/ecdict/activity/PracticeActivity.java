/*
 * Runs a vocabulary practice session over a word list passed in the launching intent. Each
 * learn-list word passes through three screens in order (word card, spelling, letter regroup).
 * Each practice-list word then gets one screen whose kind comes from its "randomType". All screens
 * share the activity's mode flag, one index into the list that mode selects, the right/wrong
 * counters, and the word context that the header's feedback button reports. Each screen is swapped
 * into one fragment container and advances by calling the next loader. After the last practice
 * word, a summary dialog either ends the session or fetches a new unit from the server.
 */
package com.garvira.ecdict.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.fendelia.MyWindowWithBtn1;
import com.garvira.ecdict.fendelia.MyWindowWithBtn2;
import com.garvira.ecdict.fendelia.WordFloatCardWindow;
import com.garvira.ecdict.event.CheckNeedShopCommentEvent;
import com.garvira.ecdict.event.RefreshHomeEvent;
import com.garvira.ecdict.fragment.practice.Word1WordCardFragment;
import com.garvira.ecdict.fragment.practice.Word2WordCardFragment;
import com.garvira.ecdict.fragment.practice.WordCardFragment;
import com.garvira.ecdict.fragment.practice.WordInterfaceFragment;
import com.garvira.ecdict.fragment.practice.WordRegroupCardFragment;
import com.garvira.ecdict.fragment.practice.WordSpellCardFragment;
import com.garvira.ecdict.po.User;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PracticeActivity extends AppCompatActivity {

    /**
     * Shows an empty title and the percentage computed by refreshTitle; its left button closes the
     * activity and its right button starts the feedback flow.
     */
    MyHeader header;
    /**
     * Summary dialog, built anew by finishedInfo each time a unit ends.
     */
    MyWindowWithBtn2 finishedWindow;
    /**
     * Dialog shown only when a refetched unit reports every word of the list as finished.
     */
    MyWindowWithBtn1 noticeWindow;

    /**
     * Must hold "needLearnWordsList" and "practiceWordsList" lists. It starts as a shallow copy of
     * the intent's "dict" extra and is replaced whole by practiceWordsProcess when a new unit
     * arrives.
     */
    public HashMap mCurrentDict;  // 当前词单对象
    /**
     * Sent back as the only request parameter when the user asks for another unit.
     */
    public String mCurrentDictType;  // 当前词单类型

    MyWindowWithBtn1 myWindowWordReport;

    /**
     * Built once in cfgInterface and reused by every getPracticeWords call; it cannot be cancelled
     * by the user, so only the request callbacks dismiss it.
     */
    KProgressHUD hud;

    /**
     * Working copies of the two lists in mCurrentDict; cfgInterfaceProcess rebuilds both at the
     * start of every unit.
     */
    public List currentLearnWordsList;
    public List currentPracticeWordsList;

    /**
     * True while stepping through the learn list. The learn loaders do nothing when it is false,
     * and the practice loaders do nothing when it is true.
     */
    public boolean currentLearnMode;
    /**
     * Each result callback from any screen, in either mode, adds one to correctCount or
     * wrongCount. A learn word passes two answering screens (spelling and regroup), so the summary
     * total counts answers rather than words.
     */
    public int correctCount;
    public int wrongCount;
    /**
     * Index into the list that currentLearnMode selects; it is -1 only when both lists were empty
     * at the start of a unit.
     */
    public int currentIdx;
    /**
     * currentWord through currentSpellInfoDict form the context that the feedback button reports.
     * Each screen overwrites them, so they describe whichever screen was loaded or answered last.
     */
    public String currentWord;
    public String currentQuestionId;
    public boolean currentSpellFlag;
    public Map<String,String> currentSpellInfoDict;
    /**
     * Names the screen last loaded; each loader sets it before its mode check.
     */
    public String currentViewLocation;
    // 随机数模式的题型定义
    /*
        0:拼写
        1:1个单词
        2:2个单词
        3:乱序重组
     */

    WordFloatCardWindow wordFloatCardWindow;

    /**
     * Posts on every stop, not only when the session ends, so the home screen is also told to
     * refresh when another activity, such as the report or login screen, hides this one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().post(new RefreshHomeEvent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 支持 edge-to-edge 显示
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_practice);
        // With edge-to-edge enabled, the layout draws under the system bars, so the root view is
        // padded by their insets to keep content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // 配置系统顶部状态栏
        cfgStatusBarBgColor();

        // Must run after setContentView, since it looks up the header view and starts loading
        // fragments into the layout.
        cfgInterface();
    }

    /**
     * Wires the header, builds the progress HUD, then reads the "dict" and "dictType" extras and
     * starts the first unit. getExtras() must be non-null and "dict" must be a HashMap, or the
     * cast fails.
     */
    public void cfgInterface(){

        // 配置header
        header = findViewById(R.id.myheader);
        header.setTitle("");
        // 接口配置
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            // 左按钮（返回按钮）
            @Override
            public void leftBtnClick() {
                finish();
            }
            // 右按钮（信息反馈）
            @Override
            public void rightBtnClick() {
                // The profile load decides the branch: a successful load opens the report screen
                // with the current word context, and a failed one starts the login flow instead.
                AppHttpRequestUtil.getInstance(PracticeActivity.this).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
                    @Override
                    public void loadProfile(Boolean result, User userInfo) {
                        if(result){

                            // 上传的单词
                            String word = SysTools.stringNullProcess(currentWord);
                            // 上传的questionId
                            String questionId = SysTools.stringNullProcess(currentQuestionId);

                            MyLog.d(getPackageName(),"report word: "+ word);
                            MyLog.d(getPackageName(),"report questionId1: "+ questionId);
                            MyLog.d(getPackageName(),"report currentSpellFlag: "+ (currentSpellFlag ? "true":"false"));
                            MyLog.d(getPackageName(),"report currentSpellInfoDict: "+ currentSpellInfoDict);

                            Intent intent = new Intent(PracticeActivity.this, ReportActivity.class);

                            // 限制输入字符数量
                            intent.putExtra(ReportActivity.ReportActivity_KEY_LIMIT,"500");
                            // 上传信息底图文字
                            intent.putExtra(ReportActivity.ReportActivity_KEY_TEXT,"");
                            // 上传信息界面标题
                            intent.putExtra(ReportActivity.ReportActivity_KEY_TITLE,"问题反馈");
                            // 是否允许为空（0不允许 1允许）
                            intent.putExtra(ReportActivity.ReportActivity_KEY_ALLOW_EMPTY,"0");
                            // 是否允许点击返回即返回上一级，无需确认（0不允许 1允许）
                            intent.putExtra(ReportActivity.ReportActivity_KEY_ALLOW_RETURN,"1");

                            // A LinkedHashMap keeps its keys in insertion order and is
                            // Serializable, so it can travel as a single extra. spellInfoDict is
                            // whatever the last screen stored; in practice mode it may still be a
                            // previous word's map, or null, until the current screen's callback
                            // replaces it.
                            LinkedHashMap<String,Object> myLinkedHashMap = new LinkedHashMap<>();
                            myLinkedHashMap.put("word",word);
                            myLinkedHashMap.put("questionId",questionId);
                            // Sent as "1" or "0"; every loader in this class sets currentSpellFlag
                            // to true before showing a screen.
                            myLinkedHashMap.put("spellFlag",currentSpellFlag ? "1":"0");
                            myLinkedHashMap.put("spellInfoDict",currentSpellInfoDict);
                            intent.putExtra(ReportActivity.ReportActivity_KEY_DATA, myLinkedHashMap);

                            startActivity(intent);
                        }else{
                            // Not logged in: one-key login runs, and its go-SMS callback opens
                            // LoginActivity.
                            LoginGate loginGate = LoginGate.getInstance(PracticeActivity.this);
                            loginGate.setGoSmsCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                                @Override
                                public void callback() {
                                    Intent intent = new Intent(PracticeActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            });
                            loginGate.oneKeyLogin();
                        }
                    }
                });
            }
        });

        // Determinate pie style with a 0 to 100 range; zero dim leaves the practice screen fully
        // visible behind it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(1)
                .setMaxProgress(100)
                .setDimAmount(0f);

        // 获取传递过来的词单对象
        HashMap dict = (HashMap) getIntent().getExtras().get("dict");
        String dictType = getIntent().getExtras().getString("dictType");

        // A shallow copy, so reassigning mCurrentDict later leaves the intent's map alone; the
        // inner lists stay shared until cfgInterfaceProcess copies them.
        mCurrentDict = new HashMap<>(dict);
        mCurrentDictType = dictType;

        cfgInterfaceProcess();
    }

    /**
     * Resets the counters, copies both lists and picks the starting mode. It is the entry point
     * both for the first unit and for every refetched one. Both lists must be present, because new
     * ArrayList throws NullPointerException on null.
     */
    public void cfgInterfaceProcess(){

        correctCount = 0;
        wrongCount = 0;

        List learnWordsListArr = (List)mCurrentDict.get("needLearnWordsList");
        List practiceWordsListArr = (List)mCurrentDict.get("practiceWordsList");
        currentLearnWordsList = new ArrayList<>(learnWordsListArr);
        currentPracticeWordsList = new ArrayList<>(practiceWordsListArr);
        // -1 marks that no word is selected. With both lists empty it stays -1 and
        // currentLearnMode is false, so loadExercises goes straight to finishedInfo with a summary
        // of 0 total, 0 right and 0 wrong.
        currentIdx = -1;

        // 加载第一个需要学习的单词
        // 如果有需要学习的单词，加载需要学习的单词
        // 如果没有需要学习的单词，先加载需要检测的单词
        if(currentLearnWordsList.size() > 0){
            currentIdx = 0;
            currentLearnMode = true;
        }else{
            currentLearnMode = false;
            // Learn list empty: start on practice word 0, or leave the index at -1 if there is no
            // practice word either.
            if(currentPracticeWordsList.size() > 0){
                currentIdx = 0;
            }
        }
        loadExercises();
    }

    // 开始加载单词练习，确定学习模式还是普通练习模式（多个练习题型）
    public void loadExercises(){

        // Learn mode always starts a word on its card screen; the spelling and regroup screens
        // follow through the card's callbacks, not through this method.
        if(currentLearnMode){
            MyLog.d(getPackageName(),"# 学习模式");

            // 加载当前单词的学习页面的第一幕
            loadLearnWordCardView();

        }else{
            MyLog.d(getPackageName(),"# 练习模式");
            MyLog.d(getPackageName(),"# 检测练习模式单词是否存在");

            // 如果没有需要检测的单词，练习结束
            if(currentPracticeWordsList == null || currentPracticeWordsList.size() <= 0){
                // Reached when the practice list is empty, for example when a unit had only learn
                // words, or no words at all.
                finishedInfo();
                return;
            }


            // The "randomType" value must be stored as a BigDecimal, or the cast below throws
            // ClassCastException; a missing key throws NullPointerException.
            Map<String,Object> currentPracticeWord = new HashMap<>((Map<String,Object>)currentPracticeWordsList.get(currentIdx));

            // 拿到随机出来的类型
            int randomType = ((BigDecimal)currentPracticeWord.get("randomType")).intValue();

            MyLog.d(getPackageName(),"# 随机数题型 "+randomType);

            if(randomType == 0){  // 拼写
                loadPracticeSpellView();
                return;
            }
            if(randomType == 1){  // 1个单词
                loadPractice1WordView();
                return;
            }
            if(randomType == 2){  // 2个单词
                loadPractice2WordView();
                return;
            }
            if(randomType == 3){  // 乱序重组
                loadPracticeRegroupView();
                return;
            }

            MyLog.d(getPackageName(),"# 错误的随机数，但是依旧设置为拼写");

            // 未知题型依旧按拼写模式加载
            loadPracticeSpellView();
        }
    }

    // 刷新标题
    private void refreshTitle(){

        // Progress counts words, not screens: all three learn screens of a word show the same
        // value, and practice progress counts the whole learn list as already done. With 3 learn
        // and 5 practice words, learn index 1 gives 2/8 = 25%, practice index 2 gives (3+3)/8 =
        // 75%, and the last practice word gives 8/8 = 100%.
        if(currentLearnMode){
            int finished = currentIdx + 1;
            int all = currentLearnWordsList.size() + currentPracticeWordsList.size();
            // The int cast truncates, so 1 of 3 shows 33, never 34.
            int result = (int) (((float) finished / (float) all) * 100);
            header.setProgress(result);
            return;
        }

        int finished = (currentIdx + 1) + currentLearnWordsList.size();
        int all = currentLearnWordsList.size() + currentPracticeWordsList.size();
        int result = (int) (((float) finished / (float) all) * 100);
        header.setProgress(result);
    }

    // 设置状态栏背景颜色
    private void cfgStatusBarBgColor(){
        // Called after EdgeToEdge.enable, so these window settings are applied on top of what that
        // call set: a solid bar colour and light icons.
        Window window = this.getWindow();
        // 取消透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 允许自定义状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(getResources().getColor(R.color.app_3366ff_color));
        // 设置为默认的可见性标志
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // 设置状态栏图标为浅色
        WindowInsetsControllerCompat wic = WindowCompat.getInsetsController(window, window.getDecorView());
        // true表示Light Status Bar，也就是 黑色文字
        wic.setAppearanceLightStatusBars(false);
        // false表示Dark Status Bar，也就是 白色文字

        // 隐藏标题栏
        if(getSupportActionBar() != null){
            // The custom header takes the place of the action bar.
            getSupportActionBar().hide();
        }
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // add() is used only while the container is empty; calling it again would attach a second
        // fragment on top of the first.
        fragmentTransaction.add(R.id.fragmentContainer, fragment);
        // No screen enters the back stack, so the back button leaves the activity instead of
        // stepping back through earlier screens.
        fragmentTransaction.disallowAddToBackStack();
        fragmentTransaction.commit();
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace() removes the fragment currently in the container before adding the new one.
        fragmentTransaction.replace(R.id.fragmentContainer, fragment);
        fragmentTransaction.disallowAddToBackStack();
        fragmentTransaction.commit();
    }

    private void addOrReplacePracticeFragment(Fragment fragment){
        // 判断当前界面是否已经存在Fragment（判断是否在第一幕），如果是第一幕，先加载Fragment，如果是第N幕，替换Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The current occupant is cast to WordInterfaceFragment, so every fragment placed in this
        // container must be of that type, or the cast throws ClassCastException.
        WordInterfaceFragment container = (WordInterfaceFragment) fragmentManager.findFragmentById(R.id.fragmentContainer);

        // Null means nothing has been shown yet in this activity instance; a refetched unit
        // therefore replaces the previous unit's last screen.
        if (container == null) {
            loadFragment(fragment);
        }else{
            replaceFragment(fragment);
        }
    }

    // 加载学习模式界面00（单词卡）
    public void loadLearnWordCardView(){

        // Shows the card for the learn word at currentIdx and fills the report context from the
        // word's own fields; the card's next button moves the same word on to the spelling screen.
        currentViewLocation = "wordCardView";
        MyLog.d(getPackageName(),"# 学习界面1（单词卡）");

        // 如果需要学习的单词还存在
        if(currentLearnMode){

            refreshTitle();

            Map word = (Map)currentLearnWordsList.get(currentIdx);

            // 获取准备用于显示的必要单词学习资料
            String strWord = SysTools.stringNullProcess(word.get("word"));
            currentWord = strWord;
            currentQuestionId = "";
            currentSpellFlag = true;

            // A fresh map is built each time, so an earlier screen's info never appears in a card
            // report.
            currentSpellInfoDict = new HashMap<>();
            currentSpellInfoDict.put("type", "card");
            currentSpellInfoDict.put("word", strWord);
            String strPhonetic = SysTools.stringNullProcess(word.get("phonetic"));
            if(strPhonetic.equals("") == false){
                // A phonetic value x is shown as "/  x  /"; an empty one stays empty instead of
                // becoming bare slashes.
                currentSpellInfoDict.put("phonetic", String.format("/  %s  /",strPhonetic));
            }else{
                currentSpellInfoDict.put("phonetic", "");
            }
            String strTranslation = SysTools.stringNullProcess(word.get("translation"));
            // The <br/> markers in the stored translation become real line breaks in the reported
            // text.
            strTranslation = strTranslation.replaceAll("<br/>","\n");
            currentSpellInfoDict.put("translation", strTranslation);
            String strExampleSentence = SysTools.stringNullProcess(word.get("exampleSentence"));
            String strSentenceTrans = SysTools.stringNullProcess(word.get("sentenceTrans"));
            currentSpellInfoDict.put("exampleSentence", strExampleSentence);
            currentSpellInfoDict.put("sentenceTrans", strSentenceTrans);

            WordCardFragment wordCardFragment = new WordCardFragment(PracticeActivity.this, word);
            wordCardFragment.setNextBtnClickCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                @Override
                public void callback() {
                    loadLearnSpellView();
                }
            });

            // 加载Fragment交互界面
            addOrReplacePracticeFragment(wordCardFragment);
        }

    }

    // 加载学习模式界面01（单词拼写）
    public void loadLearnSpellView(){

        // Spelling step of a learn word, at the same currentIdx as its card. The fragment supplies
        // its own info map through setCb, and its next button moves on to the regroup step.
        currentViewLocation = "wordSpellCardView";
        Log.d(getPackageName(),"# 学习界面2（单词拼写）");


        // 如果需要学习的单词还存在
        if(currentLearnMode){

            refreshTitle();

            Map word = (Map)currentLearnWordsList.get(currentIdx);

            // 获取准备用于显示的必要单词学习资料
            String strWord = SysTools.stringNullProcess(word.get("word"));
            currentWord = strWord;
            currentQuestionId = "";
            currentSpellFlag = true;

            WordSpellCardFragment wordSpellCardFragment = new WordSpellCardFragment(PracticeActivity.this, word);
            wordSpellCardFragment.setCb(new SimpleCommonCB.SimpleCBWithMapParams() {
                @Override
                public void callback(Map result) {
                    // The map is copied, so the reported context no longer follows later changes
                    // to the fragment's own map.
                    currentSpellInfoDict = new HashMap<>(result);
                }
            });
            wordSpellCardFragment.setResultCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
                @Override
                public void callback(Boolean result) {
                    Log.d(getPackageName(),""+result);
                    // Auto-unboxing means a null result here would throw NullPointerException.
                    if(result) correctCount++;
                    else wrongCount++;
                }
            });
            wordSpellCardFragment.setNextBtnClickCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                @Override
                public void callback() {
                    loadLearnRegroupView();
                }
            });

            // 加载交互界面
            addOrReplacePracticeFragment(wordSpellCardFragment);
        }

    }

    // 加载学习模式界面02（单词乱序重组）
    public void loadLearnRegroupView() {

        Log.d(getPackageName(),"# 学习界面3（乱序重组）");
        // Final learn step. Unlike the card and spelling steps, the report context changes only
        // when the fragment supplies a non-empty question id, so until then it still describes the
        // spelling step.
        currentViewLocation = "wordRegroupCardView";

        // 如果需要学习的单词还存在
        if(currentLearnMode){

            refreshTitle();

            Map mWord = (Map)currentLearnWordsList.get(currentIdx);
            // Captured by the callbacks below, so they report this word even after currentIdx has
            // moved on.
            String word = SysTools.stringNullProcess(mWord.get("word"));

            WordRegroupCardFragment wordRegroupCardFragment = new WordRegroupCardFragment(PracticeActivity.this, mWord);
            wordRegroupCardFragment.setCb(new SimpleCommonCB.SimpleCBWithStringAndMapParams() {
                @Override
                public void callback(String result, Map info) {
                    if(SysTools.stringNullProcess(result).equals("") == false){
                        currentWord = word;
                        currentQuestionId = result;
                        currentSpellFlag = true;
                        currentSpellInfoDict = new HashMap<>(info);
                    }
                }
            });
            wordRegroupCardFragment.setTransCB(new SimpleCommonCB.SimpleCBWithStringParams() {
                @Override
                public void callback(String result) {
                    // The float card receives the string passed by the fragment, the current
                    // question id and a label naming the question kind.
                    wordFloatCardWindow = new WordFloatCardWindow(PracticeActivity.this,result,SysTools.stringNullProcess(currentQuestionId),"乱序重组");
                    wordFloatCardWindow.show();
                }
            });
            wordRegroupCardFragment.setResultCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
                @Override
                public void callback(Boolean result) {
                    Log.d(getPackageName(),""+result);
                    if(result) correctCount++;
                    else wrongCount++;
                }
            });
            wordRegroupCardFragment.setNextBtnClickCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                @Override
                public void callback() {
                    Log.d(getPackageName(),"setNextBtnClickCB");
                    // 下一个要学习的单词
                    // 如果不存在了，继续下一个练习项目
                    Log.d(getPackageName(),"# 轮流下一个学习的单词");
                    // Example with 3 learn words: at index 0 or 1 the next card loads; at index 2
                    // the session switches to practice mode at index 0, and loadExercises ends the
                    // unit at once if the practice list is empty.
                    if(currentLearnWordsList != null && currentLearnWordsList.size() > 0){
                        if(currentIdx < (currentLearnWordsList.size() - 1)){  // 下一个要学习的单词存在
                            Log.d(getPackageName(),"# 下一个学习的单词存在");
                            currentIdx += 1;
                            loadLearnWordCardView();
                            return;
                        }else{  // 下一个要学习的单词不存在，转为练习模式
                            Log.d(getPackageName(),"# 下一个学习的单词不存在，转换为练习模式");
                            // Reset before switching modes, because currentIdx now indexes the
                            // practice list.
                            currentIdx = 0;
                            currentLearnMode = false;
                            loadExercises();
                            return;
                        }
                    }
                }
            });

            // 加载交互界面
            addOrReplacePracticeFragment(wordRegroupCardFragment);
        }
    }

    // 普通练习界面
    // 加载练习模式界面00（单词拼写）
    public void loadPracticeSpellView(){

        // Practice spelling screen, wired like the learn version except that its next button goes
        // to goNextNeedPracticeWord instead of a further step.
        currentViewLocation = "wordSpellCardView";
        Log.d(getPackageName(),"# 练习界面0（单词拼写）");

        if(currentLearnMode == false){

            refreshTitle();

            Map word = (Map)currentPracticeWordsList.get(currentIdx);

            // 获取准备用于显示的必要单词学习资料
            String strWord = SysTools.stringNullProcess(word.get("word"));
            currentWord = strWord;
            // Clears the previous question id; currentSpellInfoDict keeps its old value until this
            // fragment's setCb fires.
            currentQuestionId = "";
            currentSpellFlag = true;

            WordSpellCardFragment wordSpellCardFragment = new WordSpellCardFragment(PracticeActivity.this, word);
            wordSpellCardFragment.setCb(new SimpleCommonCB.SimpleCBWithMapParams() {
                @Override
                public void callback(Map result) {
                    currentSpellInfoDict = new HashMap<>(result);
                }
            });
            wordSpellCardFragment.setResultCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
                @Override
                public void callback(Boolean result) {
                    Log.d(getPackageName(),""+result);
                    if(result) correctCount++;
                    else wrongCount++;
                }
            });
            wordSpellCardFragment.setNextBtnClickCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                @Override
                public void callback() {
                    goNextNeedPracticeWord();
                }
            });

            // 加载交互界面
            addOrReplacePracticeFragment(wordSpellCardFragment);
        }
    }
    // 加载练习模式界面01（1个单词）
    public void loadPractice1WordView(){

        // One-word question for the practice word at currentIdx. The report context changes only
        // once the fragment passes a non-empty question id, and the next button advances through
        // goNextNeedPracticeWord.
        Log.d(getPackageName(),"# 练习界面1（1个单词）");
        currentViewLocation = "word1WordPracticeView";

        // 仅在练习模式下加载
        if(currentLearnMode == false){
            refreshTitle();

            Map mWord = (Map)currentPracticeWordsList.get(currentIdx);

            // Captured so the callbacks report this word even after currentIdx has moved.
            String word = SysTools.stringNullProcess(mWord.get("word"));

            Word1WordCardFragment word1WordCardFragment = new Word1WordCardFragment(PracticeActivity.this, mWord);
            word1WordCardFragment.setCb(new SimpleCommonCB.SimpleCBWithStringAndMapParams() {
                @Override
                public void callback(String result, Map info) {
                    if(SysTools.stringNullProcess(result).equals("") == false){
                        currentWord = word;
                        currentQuestionId = result;
                        currentSpellFlag = true;
                        currentSpellInfoDict = new HashMap<>(info);
                    }
                }
            });
            word1WordCardFragment.setTransCB(new SimpleCommonCB.SimpleCBWithStringParams() {
                @Override
                public void callback(String result) {
                    // The label given to the float card names the question kind and differs
                    // between the practice question loaders.
                    wordFloatCardWindow = new WordFloatCardWindow(PracticeActivity.this,result,SysTools.stringNullProcess(currentQuestionId),"1个单词");
                    wordFloatCardWindow.show();
                }
            });
            word1WordCardFragment.setResultCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
                @Override
                public void callback(Boolean result) {
                    Log.d(getPackageName(),""+result);
                    if(result) correctCount++;
                    else wrongCount++;
                }
            });
            word1WordCardFragment.setNextBtnClickCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                @Override
                public void callback() {
                    Log.d(getPackageName(),"setNextBtnClickCB");
                    // 下一个要练习的单词
                    // 如果不存在了，练习结束
                    goNextNeedPracticeWord();

                }
            });

            // 加载交互界面
            addOrReplacePracticeFragment(word1WordCardFragment);
        }
    }

    // 加载练习模式界面02（2个单词）
    public void loadPractice2WordView(){

        // Two-word question, wired like loadPractice1WordView except for the fragment class and
        // the float card's label.
        Log.d(getPackageName(),"# 练习界面2（2个单词）");

        currentViewLocation = "word2WordPracticeView";

        // 仅在练习模式下加载
        if(currentLearnMode == false){

            refreshTitle();

            Map mWord = (Map)currentPracticeWordsList.get(currentIdx);
            String word = SysTools.stringNullProcess(mWord.get("word"));

            Word2WordCardFragment word2WordCardFragment = new Word2WordCardFragment(PracticeActivity.this, mWord);
            word2WordCardFragment.setCb(new SimpleCommonCB.SimpleCBWithStringAndMapParams() {
                @Override
                public void callback(String result, Map info) {
                    if(SysTools.stringNullProcess(result).equals("") == false){
                        currentWord = word;
                        currentQuestionId = result;
                        currentSpellFlag = true;
                        currentSpellInfoDict = new HashMap<>(info);
                    }
                }
            });
            word2WordCardFragment.setTransCB(new SimpleCommonCB.SimpleCBWithStringParams() {
                @Override
                public void callback(String result) {
                    wordFloatCardWindow = new WordFloatCardWindow(PracticeActivity.this,result,SysTools.stringNullProcess(currentQuestionId),"2个单词");
                    wordFloatCardWindow.show();
                }
            });
            word2WordCardFragment.setResultCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
                @Override
                public void callback(Boolean result) {
                    Log.d(getPackageName(),""+result);
                    if(result) correctCount++;
                    else wrongCount++;
                }
            });
            word2WordCardFragment.setNextBtnClickCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                @Override
                public void callback() {
                    Log.d(getPackageName(),"setNextBtnClickCB");
                    // 下一个要练习的单词
                    // 如果不存在了，练习结束
                    goNextNeedPracticeWord();
                }
            });

            // 加载交互界面
            addOrReplacePracticeFragment(word2WordCardFragment);
        }

    }

    // 加载练习模式界面03（单词乱序重组）
    public void loadPracticeRegroupView(){

        // Regroup question in practice mode, wired like loadLearnRegroupView except that the next
        // button goes to goNextNeedPracticeWord instead of the learn-list step.
        Log.d(getPackageName(),"# 练习界面3 （乱序重组）");
        currentViewLocation = "wordRegroupCardView";

        // 仅在练习模式下加载
        if(currentLearnMode == false){
            refreshTitle();

            Map mWord = (Map)currentPracticeWordsList.get(currentIdx);
            String word = SysTools.stringNullProcess(mWord.get("word"));

            WordRegroupCardFragment wordRegroupCardFragment = new WordRegroupCardFragment(PracticeActivity.this, mWord);
            wordRegroupCardFragment.setCb(new SimpleCommonCB.SimpleCBWithStringAndMapParams() {
                @Override
                public void callback(String result, Map info) {
                    if(SysTools.stringNullProcess(result).equals("") == false){
                        currentWord = word;
                        currentQuestionId = result;
                        currentSpellFlag = true;
                        currentSpellInfoDict = new HashMap<>(info);
                    }
                }
            });
            wordRegroupCardFragment.setTransCB(new SimpleCommonCB.SimpleCBWithStringParams() {
                @Override
                public void callback(String result) {
                    wordFloatCardWindow = new WordFloatCardWindow(PracticeActivity.this,result,SysTools.stringNullProcess(currentQuestionId),"乱序重组");
                    wordFloatCardWindow.show();
                }
            });
            wordRegroupCardFragment.setResultCB(new SimpleCommonCB.SimpleCBWithBoolParams() {
                @Override
                public void callback(Boolean result) {
                    Log.d(getPackageName(),""+result);
                    if(result) correctCount++;
                    else wrongCount++;
                }
            });
            wordRegroupCardFragment.setNextBtnClickCB(new SimpleCommonCB.SimpleCBWithNoParams() {
                @Override
                public void callback() {
                    Log.d(getPackageName(),"setNextBtnClickCB");
                    // 下一个要练习的单词
                    // 如果不存在了，练习结束
                    goNextNeedPracticeWord();

                }
            });

            // 加载交互界面
            addOrReplacePracticeFragment(wordRegroupCardFragment);
        }
    }

    // 下一个单词
    public void goNextNeedPracticeWord(){
        // Advances the practice index and reloads, so loadExercises picks the next word's screen
        // kind. With 5 practice words, index 3 becomes 4 and loads, while index 4 ends the unit
        // through finishedInfo. If the list is null or empty, neither branch runs and the current
        // screen stays.
        Log.d(getPackageName(),"# 轮流下一个学习的单词");
        // 如果不存在了，练习模式结束
        if(currentPracticeWordsList != null && currentPracticeWordsList.size() > 0){
            if(currentIdx < currentPracticeWordsList.size() - 1){  // 下一个要学习的单词存在
                currentIdx += 1;
                Log.d(getPackageName(),"# 下一个学习的单词存在 idx:" + currentIdx);
                loadExercises();
                return;
            }else{  // 下一个要学习的单词不存在
                // 结束，练习模式完成
                Log.d(getPackageName(),"# 结束，练习模式完成");
                finishedInfo();
                return;
            }
        }
    }

    // 提示完成练习单元
    public void finishedInfo(){
        // The total counts reported answers, not words: 2 learn words answered on both of their
        // screens plus 3 practice answers gives 7.
        String summaryText = String.format("恭喜完成1个练习单元！\n\n总计%d个练习题目，其中做对了%d个，做错了%d个。\n\n再来1个练习单元吗？",correctCount+wrongCount,correctCount,wrongCount);

        @ColorRes int beginColor = R.color.black;
        @ColorRes int confirmColor = R.color.app_main_theme_color;
        // Button 0 ("不了") leaves and button 1 ("好的") requests another unit, matching the positions
        // handled below.
        finishedWindow = new MyWindowWithBtn2(this,"提示",summaryText,"不了",beginColor,"好的",confirmColor);
        finishedWindow.show();
        finishedWindow.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {
            @Override
            public void onMenuClick(int position) {
                // 不想再背了
                // 返回
                if(position == 0){
                    finishedWindow.dismiss();
                    // 练习的正确率不低于70%时尝试唤醒Shop评论
                    int total = correctCount + wrongCount;
                    // The total > 0 check avoids dividing by zero when no answer was recorded. The
                    // ratio must reach 0.7, so 7 of 10 posts the event and 6 of 10 does not.
                    if(total > 0)
                        if(((double)correctCount / (double)total) >= 0.7) EventBus.getDefault().post(new CheckNeedShopCommentEvent());
                    // The event is posted before finish, while this activity is still alive.
                    PracticeActivity.this.finish();
                }
                // 再来一个练习单元
                if(position == 1){
                    finishedWindow.dismiss();
                    // The stored dict type is reused, so the next unit comes from the same word
                    // list.
                    getPracticeWords(SysTools.stringNullProcess(mCurrentDictType));
                }
            }
        });
    }

    // 从后台获取练习单词
    public void getPracticeWords(String dictType){

        // 处理hud模型
        hud.setProgress(0);
        // Clears the pie and caption left over from any earlier request before showing the HUD
        // again.
        hud.setDetailsLabel(null);
        hud.show();

        // 构造URL
        String url = String.format("%s/dict/getPracticeWords.json",Cons.URL_BASE);

        // 构造请求属性对象
        Map<String,String> props = new HashMap<String,String>();
        // The dict type is the only parameter sent.
        props.put("dictType",dictType);

        AppHttpRequestUtil httpRequestUtil = AppHttpRequestUtil.getInstance(PracticeActivity.this);
        httpRequestUtil.post(url, props, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String response) {

                // 关闭hud
                hud.dismiss();

                Gson gson = GsonUtil.gsonInstance();
                Map resultMap;

                // The response must be a JSON object with a boolean "success"; if the key is
                // missing, get() returns null and getAsBoolean throws.
                JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
                Boolean success = jsonObject.get("success").getAsBoolean();

                // When success is false nothing more happens: the HUD is gone, the summary dialog
                // was already dismissed, and the last screen stays in place.
                if(success){
                    // "msg" is serialized again and parsed into a plain Map for
                    // practiceWordsProcess.
                    resultMap = gson.fromJson(jsonObject.get("msg").toString(),new TypeToken<Map>(){}.getType());
                    practiceWordsProcess(new HashMap(resultMap));
                }

            }
            // A failed request only hides the HUD, leaving the user on the last screen with no
            // dialog.
            @Override
            public void fail(int errorCode, String response) {
                // 关闭hud
                hud.dismiss();
            }
        });
    }
    // 处理获取的练习单词
    public void practiceWordsProcess(Map dict){
        // "list" must be a map holding the two word lists that cfgInterfaceProcess reads; it
        // replaces the previous unit's map.
        mCurrentDict = new HashMap((Map)dict.get("list"));
        // Taken from the response, so later refetches use the type the server returned, not the
        // one from the intent.
        mCurrentDictType = SysTools.stringNullProcess(dict.get("dictType"));

        // 如果allPracticeFinished为1，代表所有练习完成，显示提示界面
        if(SysTools.stringNullProcess(dict.get("allPracticeFinished")).equals("1")){
            @ColorRes int bgColor = R.color.black;
            noticeWindow = new MyWindowWithBtn1(this,"提示","恭喜你！这个词库的单词你全都学会了，没有需要练习的了。","知道了",bgColor);
            noticeWindow.show();
            noticeWindow.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {
                @Override
                public void onMenuClick() {
                    noticeWindow.dismiss();
                    PracticeActivity.this.finish();
                }
            });
        }else{
            // Restarting through cfgInterfaceProcess resets the counters, so the next summary
            // covers only the new unit.
            cfgInterfaceProcess();
        }
    }
}
