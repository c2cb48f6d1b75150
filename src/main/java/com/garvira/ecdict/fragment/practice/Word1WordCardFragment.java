/*
 * Runs one fill-in-the-blank sentence card. It posts the target word to the server and receives a
 * sentence split into slots, plus candidate answers; the user taps a shuffled candidate into the
 * first empty slot. The lists slots, choices, filledSlots and usedChoices are shared by the tap
 * handler, goDeleteBtnClick and the two RecyclerView adapters, which hold the same list objects
 * and are redrawn with notifyDataSetChanged after each change. Once no slot is empty,
 * checkFinished grades the last tapped word against the answers, records the result remotely,
 * adjusts a score and shows a right or wrong panel with sound. A separate playAudio path plays
 * word audio from a local cache or a URL, with a looping speaker animation. The host learns of
 * progress through four callback fields, each of which is skipped while it is null.
 */
package com.garvira.ecdict.fragment.practice;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garvira.ecdict.R;
import com.garvira.ecdict.adapter.Practice1WordChooseAdapter;
import com.garvira.ecdict.adapter.RegroupAdapter;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.fendelia.MyWindowWithBtn1;
import com.garvira.ecdict.fendelia.MyWindowWithBtn2;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.ConfigDatabaseHelper;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All card state lives in instance fields that setTargetWord rebuilds from each server reply,
 * while the view fields are bound once in cfgInterface.
 */
public class Word1WordCardFragment  extends Fragment implements WordInterfaceFragment {

    /**
     * Built from mContext in the constructor or in onAttach; several methods below open a fresh
     * ConfigDatabaseHelper instead of using this one.
     */
    public ConfigDatabaseHelper dbHelper;
    MyWindowWithBtn1 myWindow1;
    ImageView tips;
    /**
     * Set by the Context constructor or, when still null, by onAttach; every network call, dialog,
     * toast and log tag in this class depends on it.
     */
    public Context mContext;
    /**
     * Server id of the loaded question, sent back by userQuestionInfoAddOrUpdate; it stays null
     * until a load succeeds, and stringNullProcess is applied wherever it is sent.
     */
    String questionId;
    /**
     * The target word as plain text; each later request that sends it URL-encodes it again.
     */
    String word;

    /**
     * 句子
     */
    String sentence;

    /**
     * 中文翻译
     */
    String sentenceCN;

    /**
     * Once true, it blocks candidate taps and the pre-answer translation toggle; cfgInterface and
     * setTargetWord reset it, and checkFinished recomputes it on every accepted tap.
     */
    Boolean finished;
    List originalSlots;
    /**
     * Slot maps from the reply's "list": a slot with show 0 is empty, and a tap writes "word",
     * "show" 1 and "writeFlag" 1 into it. slotAdapter holds this same list object.
     */
    List slots;
    /**
     * Shallow copies of the answer maps in shuffled order; "show" 1 marks a candidate already
     * placed, and the index into this list is what the candidate adapter reports on a tap.
     */
    List choices; //可选择的单词分布顺序
    /**
     * Answer maps whose "answer" and "correct" entries checkFinished reads to grade the submitted
     * word.
     */
    List answers;
    RecyclerView rvWordCollection;
    RecyclerView rvChooseCollection;
    /**
     * Index of the first slot with show 0, set by refreshFlashDot; when every slot is filled it
     * keeps its last value, and it stays null if no slot was ever empty.
     */
    public Integer currentWriteIdx;

    TextView tvSentenceCN;
    ImageView tipsBtn;
    RelativeLayout nextBtn;

    /**
     * Stack of {idx, word} entries, one for each accepted tap, where idx points into choices;
     * goDeleteBtnClick pops the last entry.
     */
    List usedChoices;
    Practice1WordChooseAdapter choiceAdapter;
    /**
     * Stack of {idx, word} entries where idx points into slots; an entry is pushed only when a tap
     * found an empty slot, so this stack can be shorter than usedChoices.
     */
    List filledSlots;
    RegroupAdapter slotAdapter;

    TextView tvResultTranslationCn;
    ImageView resultTransBtn;


    /**
     * "1" shows the sentence translation before the card is finished, and any other text hides it;
     * it is seeded from the DB_APP_EXT_3 config value and flipped by the tips button.
     */
    String showTranslation;
    RelativeLayout resultView;
    ImageView resultGif;
    TextView resultTitle;

    /**
     * Word data handed in by the host; only its "word" entry is read here, and a HashMap copy of
     * it travels in the arguments Bundle.
     */
    public Map currentWordMap;
    /**
     * Used when the host builds the card: everything is set at once, so onAttach later skips its
     * own setup because mContext is already set.
     */
    public Word1WordCardFragment(Context c, Map m){
        super();
        mContext = c;
        currentWordMap = m;
        dbHelper = new ConfigDatabaseHelper(mContext);
        // Kept for the framework, which makes the card again with these arguments.
        Bundle args = new Bundle();
        // HashMap is Serializable, so putSerializable accepts the copy whatever Map type was
        // passed in; the values inside must also be serializable when the framework saves the
        // arguments.
        args.putSerializable("word", new java.util.HashMap<>(currentWordMap));
        setArguments(args);
    }

    /**
     * Used when the framework makes the card again: the word map comes back from the arguments
     * and the context from onAttach.
     */
    public Word1WordCardFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is null only on the no-argument path, so this branch restores the word map from
        // the arguments; requireArguments throws IllegalStateException if none were set.
        if (mContext == null) {
            mContext = context;
            currentWordMap = (Map) requireArguments().getSerializable("word");
            dbHelper = new ConfigDatabaseHelper(mContext);
        }
    }
    /**
     * Run when the next button is tapped; the card does not advance by itself.
     */
    public SimpleCommonCB.SimpleCBWithNoParams nextBtnClickCB;

    public void setNextBtnClickCB(SimpleCommonCB.SimpleCBWithNoParams cb) {
        nextBtnClickCB = cb;
    }
    /**
     * Receives the graded result from checkFinished, which does not wait for the server to answer
     * the record request before calling it.
     */
    public SimpleCommonCB.SimpleCBWithBoolParams resultCB;

    public void setResultCB(SimpleCommonCB.SimpleCBWithBoolParams cb) {
        resultCB = cb;
    }
    /**
     * Reports the load. On success it receives the questionId and a map holding the shuffled
     * choices, the slots and the type "1word"; on any failure it receives null and an empty map.
     */
    public SimpleCommonCB.SimpleCBWithStringAndMapParams cb;
    public void setCb(SimpleCommonCB.SimpleCBWithStringAndMapParams cb) {
        this.cb = cb;
    }
    /**
     * Passes on the text that the candidate adapter sends through its own translation callback.
     */
    public SimpleCommonCB.SimpleCBWithStringParams transCB;
    public void setTransCB(SimpleCommonCB.SimpleCBWithStringParams cb){
        this.transCB = cb;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Plays the right or wrong sound, while mediaPlayer plays word audio; releaseMediaPlayer frees
     * both together.
     */
    private MediaPlayer mediaPlayerTips;
    private MediaPlayer mediaPlayer;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View  view = inflater.inflate(R.layout.fragment_practice_1word_card, container, false);

        cfgInterface(view);

        return view;
    }

    /**
     * Binds views and listeners, then starts the network load. It must receive the inflated card
     * view, because setTargetWord later looks up both RecyclerViews inside it.
     */
    public void cfgInterface(View view){

        finished = false;

        // Only the "word" entry of the map is used; stringNullProcess is applied to it before it
        // is sent.
        String currentWord =  SysTools.stringNullProcess(currentWordMap.get("word"));


        tvSentenceCN = view.findViewById(R.id.translation_cn);


        tipsBtn = view.findViewById(R.id.tips_img);

        tips = view.findViewById(R.id.tips_question);
        // Shows the fixed instructions dialog; a new dialog object is made on each tap and is
        // closed by its single button.
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myWindow1 = new MyWindowWithBtn1(mContext,
                        "提示",
                        "1.请选择最合适的选项；\n\n2.只考虑选项单词的词义，不需要考虑其单词形式，比如动名词、过去式、比较级、单复数等。",
                        "知道了", R.color.black
                );
                // 显示窗口
                myWindow1.show();



                myWindow1.setOnItemClickListener(new MyWindowWithBtn1.OnMenuClickListener() {
                    @Override
                    public void onMenuClick() {

                        myWindow1.dismiss();


                    }
                });
            }
        });

        //showResultTips
        tvResultTranslationCn = view.findViewById(R.id.result_translation_cn);
        // Looked up with the same id as tipsBtn, so both fields hold one view, and the listener
        // set in checkFinished replaces the translation toggle set below.
        resultTransBtn = view.findViewById(R.id.tips_img);

        resultView = view.findViewById(R.id.resultView);
        resultGif = view.findViewById(R.id.resultGif);
        resultTitle = view.findViewById(R.id.resultTitle);


        // A fresh helper reads the saved preference; "1" means the translation starts visible.
        showTranslation = SysTools.stringNullProcess(new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_3));


        // Applied before the load, so the translation area has its initial state even if the
        // request fails.
        refreshTransShow();

        // The toggle works only before the card is finished; after that, checkFinished gives the
        // same view a listener that toggles the result translation instead.
        tipsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //如果未完成
                if(!finished){
                    if(showTranslation.equals("1")){
                        showTranslation = "0";
                    }
                    else{
                        showTranslation = "1";
                    }

                    refreshTransShow();

                }
            }
        });

        nextBtn = view.findViewById(R.id.next_btn_one);

        // The card only reports the tap; moving to another card is left to the host callback.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(nextBtnClickCB != null){
                    nextBtnClickCB.callback();
                }
            }
        });

        try {
            setTargetWord(currentWord, view);
        }
        catch (UnsupportedEncodingException e) {
            // URLEncoder rejects only unknown charsets, and every Java platform must support
            // UTF-8, so this wrap is not expected to fire.
            throw new RuntimeException(e);
        }

    }
    /**
     * 输入单词，请求数据，拆分单词
     */
    public void setTargetWord(String targetWord, View v) throws UnsupportedEncodingException {
        // finished is reset so a card that is loaded again accepts taps; word keeps the plain
        // text, and only the request carries the encoded form.
        finished = false;
        this.word = targetWord;
        // Example: "ice cream" is sent as "ice+cream", because URLEncoder turns a space into a
        // plus sign.
        String content = URLEncoder.encode(targetWord, "utf-8");
        Map postParams = new HashMap<>();
        postParams.put("word", content);
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE +"/dict/gen1wordSentencePractice.json",
                postParams,
                new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                    @Override
                    public void suc(String dataJson) {
                        final Gson gson = GsonUtil.gsonInstance();
                        // The reply must be a JSON object with a boolean "success". Its "msg"
                        // object is turned back into text and parsed again as a Map, and the later
                        // BigDecimal casts require numeric fields such as "show" to arrive as
                        // BigDecimal.
                        final JsonObject Jobject = JsonParser.parseString(dataJson).getAsJsonObject();

                        if(Jobject.get("success").getAsBoolean()){

                            Map map = gson.fromJson(Jobject.get("msg").toString(),new TypeToken<Map>() {}.getType());

                            // The reply's "text2" becomes the sentence and "trans" its
                            // translation; the translation is also put on screen at once.
                            sentence = SysTools.stringNullProcess(map.get("text2"));

                            sentenceCN = SysTools.stringNullProcess(map.get("trans"));


                            tvSentenceCN.setText(SysTools.stringNullProcess(map.get("trans")));

                            questionId = SysTools.stringNullProcess(map.get("questionId"));

                            //句子2，把单词炸开
                            originalSlots = SysTools.deepCopyList(new ArrayList(((List) map.get("list"))));

                            // Each list goes through SysTools.deepCopyList into its own ArrayList,
                            // so the slots that taps edit are a separate list from originalSlots.
                            slots = SysTools.deepCopyList(new ArrayList(((List) map.get("list"))));


                            // The three working lists start empty for each load, so entries left
                            // from an earlier question are not carried over.
                            choices = new ArrayList();


                            filledSlots = new ArrayList();

                            usedChoices = new ArrayList();

                            //拆分准备好了，开始填写拆分好的数据
                            refreshFlashDot();

                            //正确答案
                            answers = SysTools.deepCopyList(new ArrayList(((List) map.get("answers"))));


                            // Each answer gets show 0, and choices receives its own shallow map
                            // copy. Marking a candidate as used therefore does not touch the
                            // answers list that checkFinished reads.
                            for(int i=0; i<answers.size(); i++){
                                Map answer = (Map) answers.get(i);

                                answer.put("show", new BigDecimal(0));

                                choices.add(new HashMap(answer));

                            }

                            // Shuffling only reorders choices; every index into choices is taken
                            // after this, so the entries in usedChoices stay valid.
                            Collections.shuffle(choices);


                            //拼单词的词汇区
                            loadSpellWordCollection(v);


                            //拼单词的候选区
                            loadChooseCollection(v);


                            if(cb != null){
                                Map backMap = new HashMap();
                                // The host receives the same choices and slots objects that the
                                // adapters use, so changes made by later taps are visible through
                                // this map.
                                backMap.put("idx",choices);
                                backMap.put("data",slots);
                                backMap.put("type", "1word");
                                cb.callback(SysTools.stringNullProcess(questionId), backMap);
                            }

                        }
                        else{

                            // A reply with success false is reported the same way as a network
                            // failure.
                            if(cb != null){

                                cb.callback(null, new HashMap());

                            }
                        }


                    }

                    @Override
                    public void fail(int code, String msg) {
                        if(cb != null){

                            cb.callback(null, new HashMap());

                        }
                    }
                });


    }
    /**
     * Scans from the left and stops at the first empty slot. Example: show values 1, 0, 0 give
     * currentWriteIdx 1; after slot 1 is filled they are 1, 1, 0 and the index becomes 2; if no
     * value is 0, the old index is kept.
     */
    public void refreshFlashDot() {
        for(int i=0; i < slots.size(); i++){
            Map map1 = (Map)slots.get(i);

            // The cast needs "show" to be a BigDecimal, and a missing key throws a
            // NullPointerException on intValue.
            int tmpShow = ((BigDecimal) map1.get("show")).intValue();

            String disShow =  SysTools.stringNullProcess(tmpShow);

            if(disShow.equals("0")){
                currentWriteIdx = new Integer(i);

                MyLog.d(mContext.getPackageName(),"~ 光标 ~ "+ i);
                break;
            }
        }
    }

    /**
     * The slot adapter receives the slots list itself, so the tap handler and goDeleteBtnClick
     * update the display by editing slots and calling notifyDataSetChanged.
     */
    public void loadSpellWordCollection(View view){

        rvWordCollection = view.findViewById(R.id.wordCollection);



        slotAdapter = new RegroupAdapter(mContext, slots, currentWriteIdx);

        rvWordCollection.setAdapter(slotAdapter);

        //流式布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        //设置为从左到右
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置从左上依次排列
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //设置按照正方向排列
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        //设置为流式布局
        rvWordCollection.setLayoutManager(flexboxLayoutManager);



    }
    /**
     * Sets up the candidate list and its two callbacks; the tap callback is where slots are filled
     * and grading is triggered.
     */
    public void loadChooseCollection(View v){



        rvChooseCollection = v.findViewById(R.id.chooseCollection);

        // currentWriteIdx is passed only once here, and this class never gives the candidate
        // adapter a newer value.
        choiceAdapter = new Practice1WordChooseAdapter(mContext, choices, currentWriteIdx);
        rvChooseCollection.setAdapter(choiceAdapter);

        //流式布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        //设置为从左到右
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置居中排列
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        //设置居中对齐
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        //设置为流式布局
        rvChooseCollection.setLayoutManager(flexboxLayoutManager);

        choiceAdapter.setTransCB(new SimpleCommonCB.SimpleCBWithStringParams() {
            @Override
            public void callback(String msg) {

                // The text is logged first and then forwarded only if the host has set transCB.
                MyLog.d(mContext.getPackageName(),msg);

                if(transCB != null){
                    transCB.callback(msg);
                }
            }
        });

        //选择字符之后的点击回调方法----开始
        choiceAdapter.setCb(new SimpleCommonCB.SimpleCBWithIntegerParams() {
            @Override
            public void callback(Integer idx) {

                //如果用户选择的还没使用过
                if(((BigDecimal)((Map)choices.get(idx)).get("show")).intValue()==0 && !finished){
                    String tappedWord = SysTools.stringNullProcess(((Map)choices.get(idx)).get("answer"));

                    // If no slot has show 0, nothing is written here, yet the candidate is still
                    // marked used and pushed to usedChoices below.
                    if(slots != null && slots.size()>0 ){

                        // Fills the first empty slot and records its index in filledSlots, so
                        // goDeleteBtnClick can clear slots in reverse order.
                        for(int i=0; i < slots.size(); i++){
                            Map map1 = (Map)slots.get(i);

                            int tmpShow = ((BigDecimal) map1.get("show")).intValue();

                            String disShow =  SysTools.stringNullProcess(tmpShow);

                            if(disShow.equals("0")){


                                Map map = new HashMap();
                                map.put("idx",new BigDecimal(i) );
                                map.put("word",tappedWord);
                                filledSlots.add(map);
                                ((Map)slots.get(i)).put("word", tappedWord);
                                ((Map)slots.get(i)).put("show", new BigDecimal(1));
                                ((Map)slots.get(i)).put("writeFlag",new BigDecimal(1));

                                //重新计算光标

                                refreshFlashDot();

                                // The new cursor is handed to the adapter before the redraw, so
                                // the adapter marks the next empty slot.
                                slotAdapter.setCurrentWriteIdx(currentWriteIdx);
                                slotAdapter.notifyDataSetChanged();

                                break;

                            }
                        }
                    }

                    ((Map)choices.get(idx)).put("show",new BigDecimal(1));


                    // The candidate was just marked used; this entry lets goDeleteBtnClick find it
                    // again by its index into choices and reset it.
                    Map map = new HashMap();
                    map.put("idx",new BigDecimal(idx) );
                    map.put("word",tappedWord);
                    usedChoices.add(map);

                    // Grading uses only this last tapped word, even if several slots were filled.
                    checkFinished(tappedWord);

                }
            }
        });
        //选择字符之后的点击回调方法----结束

    }

    /**
     * A card counts as finished when no slot has show 0. A null or empty slots counts as finished
     * too. The adapter is told the state both ways so the candidates are redrawn after every tap.
     */
    public void checkFinished(String submittedWord) {
        // The flag is assumed true and cleared at the first slot with show 0.
        finished = true;
        if(slots != null && slots.size()>0 ) {
            for (int i = 0; i < slots.size(); i++) {
                Map map1 = (Map) slots.get(i);

                int tmpShow = ((BigDecimal) map1.get("show")).intValue();

                String disShow =  SysTools.stringNullProcess(tmpShow);


                if (disShow.equals("0")) {

                    finished = false;
                    break;
                }
            }
        }

        Log.d(mContext.getPackageName(),String.format("是否结束：%s", finished? "是":"否"));

        if(finished){
            choiceAdapter.setFinished(true);
            choiceAdapter.notifyDataSetChanged();
        }
        else{
            choiceAdapter.setFinished(false);
            choiceAdapter.notifyDataSetChanged();
        }




        if(finished){

            // hiddenTipsBtn hides the tips view, but the refreshTransShow call below makes it
            // visible again, this time as the result translation toggle.
            hiddenTipsBtn();


            nextBtn.setVisibility(View.VISIBLE);

            // result starts true, so it stays true when no non-empty answer equals the submitted
            // word. Example: with answers run (correct 0) and walk (correct 1), submitting walk
            // stops at the second entry and gives true, while submitting run gives false.
            boolean result = true;
            if(answers != null && answers.size()>0 ){
                for(int i=0; i < answers.size(); i++){
                    Map map1 = (Map)answers.get(i);

                    String answer =  SysTools.stringNullProcess(map1.get("answer"));

                    String isCorrect =  SysTools.stringNullProcess(map1.get("correct"));

                    Log.d(mContext.getPackageName(), String.format("提交答案:%s 正确答案:%s", submittedWord, answer));

                    if(submittedWord.equals(answer)){


                        // An empty answer is skipped, so an empty submitted word cannot decide the
                        // result.
                        if(!answer.equals("")  ){

                            if(isCorrect.equals("1")){
                                result = true;
                            }
                            else{
                                result = false;
                            }
                            break;
                        }


                    }

                }
            }



            if(result){

                Log.d(mContext.getPackageName(),"[结果] 匹配正确");



                // The result translation follows the saved DB_APP_EXT_3 preference, not any toggle
                // state the user changed during the card.
                this.tvResultTranslationCn.setText(sentenceCN);


                if(SysTools.stringNullProcess((new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_3))).equals("1")){

                    tvResultTranslationCn.setVisibility(View.VISIBLE);

                }
                else{

                    tvResultTranslationCn.setVisibility(View.GONE);

                }

                // Resetting to "0" hides the pre-answer translation line and shows the tips view
                // again, for use as the toggle set below.
                showTranslation = "0";
                refreshTransShow();


                resultTransBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(tvResultTranslationCn.getVisibility() == View.GONE){
                            tvResultTranslationCn.setVisibility(View.VISIBLE);
                        }
                        else{
                            tvResultTranslationCn.setVisibility(View.GONE);
                        }
                    }
                });

                //record results
                try {

                    // The right panel, the sound and the toggle's visibility wait for the record
                    // request and, when the server accepts it, for the streak check. Each path in
                    // those requests ends by calling this callback, with 0 or 1, and the value is
                    // ignored here.
                    userQuestionInfoAddOrUpdate("1", new SimpleCommonCB.SimpleCBWithIntegerParams() {
                        @Override
                        public void callback(Integer i2) {

                            resultTransBtn.setVisibility(View.VISIBLE);

                            showRightAndAudio();



                        }
                    });


                    //理解力分数+1
                    increaseWordUnderstandingScore();
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }




                if(resultCB != null){
                    resultCB.callback(true);
                }
            }
            else{

                Log.d(mContext.getPackageName(),"匹配错误");


                this.tvResultTranslationCn.setText(sentenceCN);
                // On a wrong answer the toggle is shown at once instead of after the record
                // request.
                resultTransBtn.setVisibility(View.VISIBLE);
                if(SysTools.stringNullProcess((new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_3))).equals("1")){

                    tvResultTranslationCn.setVisibility(View.VISIBLE);

                }
                else{

                    tvResultTranslationCn.setVisibility(View.GONE);

                }


                showTranslation = "0";
                refreshTransShow();

                resultTransBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(tvResultTranslationCn.getVisibility() == View.GONE){
                            tvResultTranslationCn.setVisibility(View.VISIBLE);
                        }
                        else{
                            tvResultTranslationCn.setVisibility(View.GONE);
                        }
                    }
                });

                //record results
                try {

                    // Result "0" skips the streak check in processRecordedResult, so this callback
                    // receives 0 once the record request returns or fails.
                    userQuestionInfoAddOrUpdate("0", new SimpleCommonCB.SimpleCBWithIntegerParams() {
                        @Override
                        public void callback(Integer integer) {

                            nextBtn.setVisibility(View.VISIBLE);
                            showWrongAndAudio();



                        }
                    });

                    //理解力分数-1
                    decreaseWordUnderstandingScore();
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }


                if(resultCB != null){
                    resultCB.callback(false);
                }


            }

        }

    }
    /**
     * GONE removes the tips view from the layout, while INVISIBLE keeps the translation line's
     * space so the layout does not shift.
     */
    public void hiddenTipsBtn(){
        tipsBtn.setVisibility((View.GONE));
        tvSentenceCN.setVisibility(View.INVISIBLE);

    }
    /**
     * 记录题目结果
     */
    public void userQuestionInfoAddOrUpdate(String result, SimpleCommonCB.SimpleCBWithIntegerParams cb){


        // Posts the question id, the result text ("1" right, "0" wrong) and the fixed type
        // "1word".
        Map postParams = new HashMap<>();
        postParams.put("questionId", SysTools.stringNullProcess(questionId));
        postParams.put("correctResult", SysTools.stringNullProcess(result));
        postParams.put("questionType", "1word");
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE +"/dict/userQuestionInfoAddOrUpdate.json",
                postParams,
                new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                    @Override
                    public void suc(String dataJson) {



                        // This log runs before the success flag is checked, so it also appears for
                        // rejected records.
                        Log.d(mContext.getPackageName(), "[结果] 登记questionId成功："+SysTools.stringNullProcess(questionId));

                        final JsonObject Jobject = JsonParser.parseString(dataJson).getAsJsonObject();
                        if(!Jobject.get("success").getAsBoolean()){




                            if(cb != null){

                                cb.callback(0);

                            }
                        }
                        else{//登记结果成功


                            // Only a record the server accepted leads to the streak check; the
                            // value that check reports is passed through to cb.
                            processRecordedResult(SysTools.stringNullProcess(result), new SimpleCommonCB.SimpleCBWithIntegerParams() {
                                @Override
                                public void callback(Integer flag) {

                                    if(cb != null){

                                        cb.callback(flag);

                                    }

                                }
                            });

                        }


                    }

                    @Override
                    public void fail(int code, String msg) {

                        // On a network failure the next button is shown so the user can still move
                        // on.
                        nextBtn.setVisibility(View.VISIBLE);

                        if(cb != null){

                            cb.callback(0);

                        }
                    }
                });

    }

    /**
     * Only result "1" triggers the streak request; any other value reports 0 at once.
     */
    public void processRecordedResult(String result, SimpleCommonCB.SimpleCBWithIntegerParams cb){
        Log.d(mContext.getPackageName(), "[结果]答题结果：" + result);
        if(SysTools.stringNullProcess(result).equals("1")){

            try {
                // This encoded text is also what setNoNeedPracticeWord later sends if the user
                // chooses to stop practicing.
                String urlEncodeWord = URLEncoder.encode(SysTools.stringNullProcess(word), "utf-8");
                Log.d(mContext.getPackageName(), "[结果]urlEncode："+urlEncodeWord);


                checkCorrectInRowCount(urlEncodeWord, new SimpleCommonCB.SimpleCBWithIntegerParams() {
                    @Override
                    public void callback(Integer integer) {
                        if(cb != null){

                            cb.callback(integer);

                        }
                    }
                });

            } catch (UnsupportedEncodingException e) {

                if(cb != null){

                    cb.callback(0);

                }
                throw new RuntimeException(e);

            }




        }
        else{
            cb.callback(0);

        }
    }
    /**
     * Asks the server for the correct-in-a-row count of w. The callback receives 1 only when the
     * reply says to offer the streak dialog, and 0 in every other case.
     */
    public void checkCorrectInRowCount(String w, SimpleCommonCB.SimpleCBWithIntegerParams cb){
        Map postParams = new HashMap<>();
        postParams.put("word", w);
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/checkCorrectInRowCountTips.json",
                postParams,
                new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                    @Override
                    public void suc(String data) {
                        JsonObject jo = JsonParser.parseString(data).getAsJsonObject();

                        if(jo.get("success").getAsBoolean()){

                            nextBtn.setVisibility(View.VISIBLE);

                            final Gson gson = GsonUtil.gsonInstance();
                            Map m = gson.fromJson(jo.get("msg").toString(),new TypeToken<Map>() {}.getType());
                            // The casts require "cfgCorrectInRowCountTips" to be a JSON boolean
                            // and "ct" a number read as BigDecimal; a missing key throws.
                            boolean cfgCorrectInRowCountTips = (boolean) m.get("cfgCorrectInRowCountTips");
                            String word =  SysTools.stringNullProcess(m.get("word"));
                            int ct = ((BigDecimal) m.get("ct")).intValue();
                            Log.d(mContext.getPackageName(), "[结果] 计算连对次数:"+ ct);
                            Log.d(mContext.getPackageName(), "[结果] checkCorrectInRowCountTips:"+ cfgCorrectInRowCountTips);

                            if(cfgCorrectInRowCountTips){

                                if(cb != null){

                                    // cb(1) runs before the dialog is built, so the right panel
                                    // and sound are set up as the dialog opens.
                                    cb.callback(1);

                                }

                                // The message is built from the reply's word and count; for
                                // example, ct 3 and the word apple say that apple was answered
                                // correctly 3 times in a row.
                                streakWindow =  new MyWindowWithBtn2(mContext,
                                        "恭喜！",
                                        String.format("你已经连续%d次做对单词%s的测试题。\n\n还需要做这个单词的测试题吗？", ct, word),
                                        "还要测试", R.color.black,
                                        "已掌握，不再测试", R.color.app_main_theme_color);

                                streakWindow.show();

                                // Button 0 only closes the dialog; button 1 also posts w to the
                                // setNoNeedPracticeWord endpoint.
                                streakWindow.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {
                                    @Override
                                    public void onMenuClick(int whichBtn) {


                                        if(whichBtn == 0){

                                            streakWindow.dismiss();

                                        }


                                        if(whichBtn == 1){

                                            streakWindow.dismiss();

                                            setNoNeedPracticeWord(w);
                                        }
                                    }
                                });




                            }
                            else{
                                if(cb != null){

                                    cb.callback(0);

                                }
                            }
                        }
                        else{
                            if(cb != null){

                                cb.callback(0);

                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {

                        nextBtn.setVisibility(View.VISIBLE);

                        if(cb != null){

                            cb.callback(0);

                        }
                    }
                });
    }

    /**
     * Held in a field so the anonymous click listener can dismiss it; each streak reply that asks
     * for the dialog replaces it.
     */
    MyWindowWithBtn2 streakWindow;


    /**
     * Posts the word as given, with no further encoding here; a rejected reply is silent, and only
     * a network failure shows a toast.
     */
    public void setNoNeedPracticeWord(String nextWord) {
        Map postParams = new HashMap<>();
        postParams.put("word", nextWord);
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/setNoNeedPracticeWord.json",
                postParams,
                new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                    @Override
                    public void suc(String data) {
                        JsonObject jo = JsonParser.parseString(data).getAsJsonObject();

                        if (jo.get("success").getAsBoolean()) {

                            Log.d(mContext.getPackageName(), "[结果]设置不用练习单词成功");

                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Toast.makeText(mContext, "标记失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     *计算理解力分数
     */
    public void increaseWordUnderstandingScore() throws UnsupportedEncodingException {


        Map postParams = new HashMap<>();
        // The plain word is encoded again for this request; the reply is only logged, and failures
        // are ignored.
        postParams.put("word", URLEncoder.encode(SysTools.stringNullProcess(word), "utf-8"));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE +"/dict/increaseWordUnderstandingScore.json",
                postParams,
                new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                    @Override
                    public void suc(String dataJson) {

                        Log.d(mContext.getPackageName(), "[结果]单词理解分+1 "+word);

                    }

                    @Override
                    public void fail(int code, String msg) {


                    }
                });
    }
    /**
     *计算理解力分数
     */
    public void decreaseWordUnderstandingScore() throws UnsupportedEncodingException {


        Map postParams = new HashMap<>();
        // Same shape as the increase request: the reply is only logged, and failures are ignored.
        postParams.put("word", URLEncoder.encode(SysTools.stringNullProcess(word), "utf-8"));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE +"/dict/decreaseWordUnderstandingScore.json",
                postParams,
                new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                    @Override
                    public void suc(String dataJson) {

                        Log.d(mContext.getPackageName(), "[结果]单词理解分-1 "+word);

                    }

                    @Override
                    public void fail(int code, String msg) {


                    }
                });
    }

    // 结果区向上滑入的动画
    private void showAnimation() {
        // Slides resultView up from an offset of SysTools.dip2px(mContext, 120) to its resting
        // place.
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(resultView,"translationY",
                SysTools.dip2px(mContext, 120),
                SysTools.dip2px(mContext, 0));
        // 动画时长150毫秒
        objectAnimator3.setDuration(150);
        // 开始执行动画
        objectAnimator3.start();


    }
    /**
     * Styles the next button and the result panel with the right-answer resources, slides the
     * panel in, and then plays the right sound when DB_APP_EXT_1 is "1".
     */
    public void showRightAndAudio(){


        nextBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_bg_right));

        // The panel is made visible before the animation starts, so the slide is seen.
        resultView.setVisibility(View.VISIBLE);
        resultView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.app_right_tips));

        resultTitle.setText("Congrats !!");
        resultTitle.setTextColor(ContextCompat.getColor(mContext, R.color.app_right_tips_text));

        resultGif.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z15_correct));


        showAnimation();

        // releaseMediaPlayer frees both players, so any word audio from playAudio stops here as
        // well.
        if (mediaPlayerTips != null) {
            releaseMediaPlayer();
        }

        Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.right);

        mediaPlayerTips = MediaPlayer.create(mContext, uri);

        if(mediaPlayerTips == null) {

            Log.e("MediaPlayerError", "MediaPlayer initialization failed. Check the file path or format.");
            return ;
        }

        // Returning true marks the error as handled, so onCompletion is not called after a
        // playback error.
        mediaPlayerTips.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true; // 返回false继续调用onCompletion，返回true不再调用onCompletion
            }
        });

        mediaPlayerTips.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayerTips) {
            }
        });

        // The player is created even when sound is off; it is then freed only by the next release
        // call or by onDestroy.
        if( SysTools.stringNullProcess((new ConfigDatabaseHelper(mContext)).getValue(ConfigDatabaseHelper.DB_APP_EXT_1)).equals("1")){

            mediaPlayerTips.start();

        }


    }
    /**
     * Does the same as showRightAndAudio, with the wrong-answer button, colors, title, image and
     * sound.
     */
    public void showWrongAndAudio(){

        nextBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_bg_wrong));

        resultView.setVisibility(View.VISIBLE);
        resultView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.app_wrong_tips));

        resultTitle.setText("Whoops !!");
        resultTitle.setTextColor(ContextCompat.getColor(mContext, R.color.app_wrong_tips_text));

        resultGif.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z14_err));

        showAnimation();


        if (mediaPlayerTips != null) {
            releaseMediaPlayer();
        }

        Uri uri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.wrong);

        mediaPlayerTips = MediaPlayer.create(mContext, uri);

        if(mediaPlayerTips == null) {

            Log.e("MediaPlayerError", "MediaPlayer initialization failed. Check the file path or format.");
            return ;
        }

        mediaPlayerTips.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true; // 返回false继续调用onCompletion，返回true不再调用onCompletion
            }
        });

        mediaPlayerTips.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayerTips) {
            }
        });

        if(SysTools.stringNullProcess((new ConfigDatabaseHelper(mContext)).getValue(ConfigDatabaseHelper.DB_APP_EXT_1)).equals("1")){

            mediaPlayerTips.start();

        }


    }
    /**
     * Public helpers for the host; because resultTransBtn is the same view as tipsBtn, these also
     * hide or show the tips view.
     */
    public void hideResultTips(){
        tvResultTranslationCn.setVisibility(View.GONE);
        resultTransBtn.setVisibility(View.INVISIBLE);
    }

    public void showResultTips(){
        tvResultTranslationCn.setVisibility(View.VISIBLE);
        resultTransBtn.setVisibility(View.VISIBLE);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // mContext must be set by now; the constructor or onAttach filled it in.
        Log.d(mContext.getPackageName(), "WordRegroupCardFragment onDestroy");
        releaseMediaPlayer();

    }

    /**
     * Each player is set to null after release, so a second call does nothing and the null checks
     * elsewhere see the player as gone.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayerTips != null) {
            mediaPlayerTips.release();
            mediaPlayerTips = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The tips view is always made visible; only the translation line follows showTranslation, and
     * INVISIBLE keeps its space.
     */
    public void refreshTransShow(){

        if(showTranslation.equals("1")) {

            tipsBtn.setVisibility((View.VISIBLE));
            tvSentenceCN.setVisibility(View.VISIBLE);

        }
        else{
            tipsBtn.setVisibility((View.VISIBLE));
            tvSentenceCN.setVisibility(View.INVISIBLE);

        }
    }


    /**
     * Loads the speaker GIF through Glide into the btn_speak_word view of the given root and loops
     * it until stopSpeakAnimationToDefault loads the still image over it.
     */
    public void startSpeakAnimation(View view) {
        ImageView gifImageView = view.findViewById(R.id.btn_speak_word);

        // Start Glide and init the gif image
        Glide.with(this)
                .asGif()
                .load(R.drawable.speaker_gif)
                .into(new ImageViewTarget<GifDrawable>(gifImageView) {
                    @Override
                    protected void setResource(@Nullable GifDrawable resource) {
                        if (resource != null) {
                            resource.setLoopCount(-1); // Set the number of loops; -1 means infinite loop
                            gifImageView.setImageDrawable(resource);
                            resource.start(); // Start animation
                        }
                    }
                });
    }

    /**
     * Uses the context rather than the fragment for Glide, and shows bg_white while loading or if
     * loading fails.
     */
    public void stopSpeakAnimationToDefault(View view){
        ImageView showImage = view.findViewById(R.id.btn_speak_word);

        // Load the default speaker image
        RequestBuilder<Drawable> fixedPictureRequest = Glide.with(mContext)
                .load(ContextCompat.getDrawable(mContext, R.drawable.speaker_default))
                .placeholder(R.drawable.bg_white)
                .error(R.drawable.bg_white);

        // Load the fixed image
        fixedPictureRequest.into(showImage);
    }

    /**
     * Maps a URL to a file under filesDir/AudioCache, using the name stored in the config
     * database. It does not check that the file exists, so a stale entry fails inside the try
     * block in playAudio.
     */
    private File getCachedFile(String url) {
        File cacheDir = new File(mContext.getFilesDir(), "AudioCache");
        String localPath = new ConfigDatabaseHelper(mContext).getCacheAudio(url);
        return localPath != null ? new File(cacheDir, localPath) : null;
    }



    /**
     * 播放网络音频
     * @param url
     */
    public void playAudio(String url, View v, SimpleCommonCB.SimpleCBWithNoParams doneCB){


        // The speaker icon is reset and both players are freed first, so a new call cuts off any
        // sound still playing.
        stopSpeakAnimationToDefault(v);

        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }


        try{
            File cachedFile = getCachedFile(url);
            // A cached file is prepared synchronously and started at once; a URL is prepared in
            // the background and started in onPrepared.
            if (cachedFile != null) {
                // 播放本地缓存的文件
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(cachedFile.getAbsolutePath());
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                // 播放在线文件
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            }
        }
        catch(Exception e){
            // On this path the listeners and the speaker animation are never set up, and doneCB is
            // the only signal the caller gets.
            e.printStackTrace();
            // Audio that cannot be opened ends at once, as a playback error does.
            stopSpeakAnimationToDefault(v);
            if(doneCB != null){
                doneCB.callback();
            }
            return;
        }

        // Listeners are attached after the data source is set; on the cached path, start has
        // already been called by then.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {


                Log.d(mContext.getPackageName(), "播放网络音频准备好了");


                if (mp == null) {
                    Log.e("MediaPlayerError_audiou", "MediaPlayer initialization failed. Check the file path or format.");
                    return;
                }


                mp.start();

            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d(mContext.getPackageName()+"_audiou","播放网络音频错误" + what +"___" +extra);
                stopSpeakAnimationToDefault(v);
                if(doneCB != null){

                    doneCB.callback();

                }
                // Returning true here also means doneCB runs exactly once per failed playback.
                return true; // 返回false继续调用onCompletion，返回true不再调用onCompletion
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(mContext.getPackageName()+"_audiou","播放网络音频完成");
                stopSpeakAnimationToDefault(v);
                if(doneCB != null){

                    doneCB.callback();

                }
            }
        });

        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                // The percentage reported while streaming is only logged.
                Log.d(mContext.getPackageName()+"_audiou","播放网络音频缓冲中"+i);
            }
        });

        // The speaker animation starts last and is reset by onCompletion or onError.
        startSpeakAnimation(v);

    }

    /**
     * 点击删除按钮
     */
    public void goDeleteBtnClick(){


        // Undoes the last tap in two independent steps: the last used candidate becomes tappable
        // again, and the last filled slot is emptied. Example: after slot 1 is filled, the show
        // values are 1, 1, 0; deleting empties slot 1 and moves the cursor back to 1.
        if(usedChoices != null && usedChoices.size()>0) {

            int deleteIdx = usedChoices.size() - 1;
            if(deleteIdx >=0){


                // idx is the position in choices recorded at tap time, which stays valid because
                // choices is not reordered after the shuffle.
                int answerIndex = ((BigDecimal)((Map)usedChoices.get(deleteIdx)).get("idx")).intValue();


                ((Map)choices.get(answerIndex)).put("show",new BigDecimal(0));


                usedChoices.remove(usedChoices.size() - 1);


                // Redrawing makes the released candidate appear tappable again.
                choiceAdapter.notifyDataSetChanged();

            }

        }


        //清除最后一格
        if(filledSlots != null && filledSlots.size()>0){

            int deleteIdx = filledSlots.size() - 1;

            if(deleteIdx >=0){

                // writeFlag is set to 1 here just as on filling, while word is cleared to an empty
                // string.
                int wordIndex = ((BigDecimal)((Map)filledSlots.get(deleteIdx)).get("idx")).intValue();

                ((Map)slots.get(wordIndex)).put("show",new BigDecimal(0));
                ((Map)slots.get(wordIndex)).put("writeFlag",new BigDecimal(1));
                ((Map)slots.get(wordIndex)).put("word","");


                filledSlots.remove(filledSlots.size() - 1);


                // refreshFlashDot then finds this slot, or an earlier empty one, as the new
                // cursor, and the adapter is given that index before the redraw.
                refreshFlashDot();
                slotAdapter.setCurrentWriteIdx(currentWriteIdx);
                slotAdapter.notifyDataSetChanged();

            }

        }

    }
}
