/*
 * Shows one spelling-practice card for a word map and grades the spelling the user builds from
 * letter tiles. When the view is made, cfgInterface fills in the phonetic, translation and buttons
 * and plays the word audio. setSpellWord then asks the server for the word split into slots and
 * copies the hidden slots into a shuffled list of choices. Each tapped choice fills the first
 * empty slot and is pushed onto two undo stacks that the delete button pops. Once no slot is
 * hidden, checkFinished joins the slot characters, compares them with the word, shows a right or
 * wrong banner with an optional sound, posts a score change and reports the result through
 * resultCB.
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.garvira.ecdict.adapter.WordChooseAdapter;
import com.garvira.ecdict.adapter.WordSpellAdapter;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.ConfigDatabaseHelper;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordSpellCardFragment extends Fragment implements WordInterfaceFragment {

    /**
     * Plays the word's pronunciation; playAudio releases it and makes a new one on each call.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Plays the short right or wrong sound. showRightAndAudio and showWrongAndAudio replace it
     * each time, and releaseMediaPlayer frees it together with mediaPlayer.
     */
    private MediaPlayer mediaPlayerTips;

    /**
     * Keys read from it are "word", "phonetic", "translation" and "audio"; each value passes
     * through SysTools.stringNullProcess before use.
     */
    public Map currentWordMap;
    /**
     * The host is reached only through the three public callbacks: cb gets the practice data,
     * resultCB gets the graded outcome, and nextBtnClickCB is run by the next button. None of them
     * is restored when the framework makes the card again, so each stays null until its setter is
     * called.
     */
    public SimpleCommonCB.SimpleCBWithNoParams nextBtnClickCB;
    public SimpleCommonCB.SimpleCBWithBoolParams resultCB;

    public void setNextBtnClickCB(SimpleCommonCB.SimpleCBWithNoParams nextBtnClickCB) {
        this.nextBtnClickCB = nextBtnClickCB;
    }

    public void setResultCB(SimpleCommonCB.SimpleCBWithBoolParams resultCB) {
        this.resultCB = resultCB;
    }

    /**
     * Receives the practice data once setSpellWord's request returns, or an empty map on failure.
     */
    public SimpleCommonCB.SimpleCBWithMapParams cb;
    public void setCb(SimpleCommonCB.SimpleCBWithMapParams cb) {
        this.cb = cb;
    }


    TextView tvPhoneTic;

    TextView tvRightAnswerValue;
    RelativeLayout rlRightAnswerLayout;
    ImageView ivRightAnswerIcons;

    ImageView resultGifNew;
    TextView resultTitleNew;
    RelativeLayout resultViewNew;

    TextView tvTranslation;

    ImageView infoBtn;
    ImageView deleteBtn;
    ImageView speakWordBtn;

    RelativeLayout nextBtn;
    RelativeLayout translationUnit;

    public Context mContext;

    public ConfigDatabaseHelper dbHelper;

    /**
     * "1" shows the phonetic and translation and any other value hides them; cfgInterface loads it
     * from the DB_APP_EXT_2 setting.
     */
    String showTranslation;

    /**
     * The map is copied into a HashMap because putSerializable takes a Serializable value; every
     * value in it must also be serializable for the bundle to be saved.
     */
    public WordSpellCardFragment(Context context, Map tmpWordMap){
        mContext = context;
        currentWordMap = tmpWordMap;
        dbHelper = new ConfigDatabaseHelper(mContext);
        // Kept for the framework, which makes the card again with these arguments.
        Bundle args = new Bundle();
        args.putSerializable("word", new java.util.HashMap<>(currentWordMap));
        setArguments(args);
    }

    /**
     * Used when the framework makes the card again: the word map comes back from the arguments
     * and the context from onAttach.
     */
    public WordSpellCardFragment() {
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // mContext is null here only for a card made through the no-argument constructor, so
        // fields set by the other constructor are not overwritten.
        if (mContext == null) {
            mContext = context;
            currentWordMap = (Map) requireArguments().getSerializable("word");
            dbHelper = new ConfigDatabaseHelper(mContext);
        }
    }

    // 当Fragment被创建时调用的方法，用于初始化Fragment的状态
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 当Fragment的视图被创建时调用的方法
    // inflater 用于加载布局
    // container 是父布局容器
    // savedInstanceState 用于保存Fragment的状态信息
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to container itself.
        View v=inflater.inflate(R.layout.fragment_word_spell_card,container,false);
        cfgInterface(v);
        return v;
    }

    public void cfgInterface(View v){
        String word = SysTools.stringNullProcess(currentWordMap.get("word"));
        String phonetic = SysTools.stringNullProcess(currentWordMap.get("phonetic"));
        String translation = SysTools.stringNullProcess(currentWordMap.get("translation"));
        // Line breaks arrive as <br/> and become newlines so the TextView shows them as separate
        // lines.
        translation = translation.replaceAll("<br/>","\n");
        tvPhoneTic = v.findViewById(R.id.phoneTic);
        // Example: phonetic "kaet" is shown as "/  kaet  /"; an empty phonetic leaves the label
        // blank.
        if(!phonetic.equals("")){
            tvPhoneTic.setText(String.format("/  %s  /", phonetic));
        }else{
            tvPhoneTic.setText("");
        }
        rlRightAnswerLayout = v.findViewById(R.id.rightAnswerLayout);
        tvRightAnswerValue = v.findViewById(R.id.rightAnswerValue);
        ivRightAnswerIcons = v.findViewById(R.id.rightAnswerIcons);
        // The correct answer stays hidden until a wrong spelling is graded.
        rlRightAnswerLayout.setVisibility(View.GONE);
        infoBtn = v.findViewById(R.id.btn_info);
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoBtnClick();
            }
        });
        // Captured by the speak button listener and by the autoplay call below, so both play the
        // same URL.
        String wordAudioUrl = SysTools.getBaseImgUrl(SysTools.stringNullProcess(currentWordMap.get("audio")));
        speakWordBtn = v.findViewById(R.id.btn_speak_word);
        speakWordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio(wordAudioUrl,v,new SimpleCommonCB.SimpleCBWithNoParams() {
                    @Override
                    public void callback() {
                    }
                });
            }
        });
        tvRightAnswerValue.setText(word);
        tvTranslation = v.findViewById(R.id.translation);
        tvTranslation.setText(translation);
        translationUnit = v.findViewById(R.id.translation_unit);
        resultViewNew = v.findViewById(R.id.resultView);

        resultGifNew = v.findViewById(R.id.resultGif);
        resultTitleNew = v.findViewById(R.id.resultTitle);

        ConfigDatabaseHelper tmpDb = new ConfigDatabaseHelper(mContext);
        // Must be read before refreshTransShow, which needs showTranslation and the three views
        // found above.
        showTranslation = SysTools.stringNullProcess(tmpDb.getValue(ConfigDatabaseHelper.DB_APP_EXT_2));

        refreshTransShow();

        deleteBtn = v.findViewById(R.id.deleteBtn);
        // 添加点击事件监听器
        nextBtn = v.findViewById(R.id.next_btn_one);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nextBtnClickCB != null) {
                    nextBtnClickCB.callback();
                }
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goDeleteBtnClick();
            }
        });
        // Java requires every platform to support UTF-8, so this catch is not reached in practice.
        try {
            setSpellWord(word,v);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // The word plays once as soon as the view is built; the empty callback means nothing
        // follows the end of playback.
        playAudio(wordAudioUrl,v,new SimpleCommonCB.SimpleCBWithNoParams() {
            @Override
            public void callback() {
            }
        });
    }

    /**
     * The answer checkFinished compares against, taken from setSpellWord's argument.
     */
    String word;
    List originalSlots;
    /**
     * Each slot is a map with "show" (0 while still empty, 1 once filled or given) and
     * "character". A slot that has been filled or cleared also gets "writeFlag" set to 1.
     */
    List slots;
    /**
     * Copies of the hidden slots in shuffled order. A choice's "show" of 1 marks it as already
     * used.
     */
    List choices;
    /**
     * Undo stack of {idx, character} entries for filled slots, where idx is the slot index.
     */
    List filledSlots;
    /**
     * Undo stack of {idx, character} entries for used choices, where idx is the position in
     * choices.
     */
    List usedChoices;
    /**
     * Index of the first slot whose show is 0, handed to both adapters. refreshFlashDot leaves it
     * unchanged when no slot is empty.
     */
    public Integer currentWriteIdx;

    WordSpellAdapter slotAdapter;
    RecyclerView rvWordCollection;

    public void setSpellWord(String tmpWord,View v) throws UnsupportedEncodingException {
        Map<String, Object> param = new HashMap<String, Object>();
        word = tmpWord;
        param.put("word", URLEncoder.encode(tmpWord,"utf-8"));
        // The request is asynchronous. Until suc runs, slots, choices, the stacks and both
        // adapters are null, and pressing delete does nothing because usedChoices is null.
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/genSpellWordPractice.json",
                param,
                new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                    @Override
                    public void suc(String r) {
                        Gson gson = GsonUtil.gsonInstance();
                        JsonObject jsonObject = JsonParser.parseString(r).getAsJsonObject();
                        boolean success = jsonObject.get("success").getAsBoolean();
                        if(success){
                            Type listType = new TypeToken<List>() {}.getType();
                            // "msg" is written back to a JSON string and parsed as a raw List, so
                            // each element is a Map. The BigDecimal casts below require GsonUtil's
                            // Gson to yield BigDecimal for numbers.
                            List resultMap = gson.fromJson(jsonObject.get("msg").toString(),listType);
                            // Both lists are new ArrayLists but hold the same map objects. Writes
                            // to an entry of slots therefore also show up through originalSlots.
                            originalSlots = new ArrayList<>(resultMap);
                            slots = new ArrayList<>(resultMap);
                            choices = new ArrayList<>();
                            filledSlots = new ArrayList<>();
                            usedChoices = new ArrayList<>();
                            // Sets the cursor before the slot adapter is built, so the adapter is
                            // created with the first empty slot.
                            refreshFlashDot();
                            for(int i = 0;i < slots.size();i++){
                                // Only slots with show 0 become choices. Each choice keeps the
                                // slot's "character", which is what a tap writes into a slot.
                                String showFlag = SysTools.stringNullProcess(String.valueOf(((BigDecimal)((Map) slots.get(i)).get("show")).intValue()));
                                if(showFlag.equals("0")){
                                    // Each hidden slot is copied into a new map, so marking a
                                    // choice as used later does not change the slot in slots. The
                                    // copy is shallow, but only "show" is replaced afterwards.
                                    choices.add(new HashMap((Map) slots.get(i)));
                                }
                            }
                            // Shuffled so the order of the tiles does not give away the order of
                            // the hidden letters.
                            Collections.shuffle(choices);
                            loadSpellWordCollection(v);
                            loadChooseCollection(v);
                            Map backObj = new HashMap();
                            backObj.put("idx",choices);
                            // "data" is the live slots list, so later taps and deletes change the
                            // maps the callback received.
                            backObj.put("data",slots);
                            backObj.put("type","spell");
                            // Callers get "idx" (the shuffled choices), "data" (the slots) and
                            // "type" = "spell". An empty map from either failure path means there
                            // is no practice data. A card made again by the framework has no cb.
                            if (cb != null) {
                                cb.callback(backObj);
                            }
                        }else{
                            if (cb != null) {
                                cb.callback(new HashMap<>());
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String r) {
                        // APP客户端请求失败，自行处理
                        if (cb != null) {
                            cb.callback(new HashMap<>());
                        }
                    }
                });
    }

    // 光标定位到第一个未填写的位置
    public void refreshFlashDot(){
        // Scans left to right, so after a delete reopens an earlier slot the cursor moves back to
        // it.
        for(int i = 0;i < slots.size();i++){
            String showFlag = SysTools.stringNullProcess(((BigDecimal)((Map) slots.get(i)).get("show")).intValue());
            if(showFlag.equals("0")){
                currentWriteIdx = new Integer(i);
                Log.d(mContext.getPackageName(),"~ 光标 ~ " + i);
                break;
            }
        }
    }

    public void loadSpellWordCollection(View v) {
        rvWordCollection = v.findViewById(R.id.wordCollection);
        // The click handler changes slot maps in place and then calls notifyDataSetChanged on this
        // adapter.
        slotAdapter = new WordSpellAdapter(mContext, slots,currentWriteIdx);
        rvWordCollection.setAdapter(slotAdapter);
        // 设置FlexboxLayoutManager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);  // 设置主轴方向为水平方向
        layoutManager.setJustifyContent(JustifyContent.CENTER); // 主轴上子项居中
        layoutManager.setAlignItems(AlignItems.CENTER);
        rvWordCollection.setLayoutManager(layoutManager);
    }

    WordChooseAdapter choiceAdapter;
    RecyclerView rvChooseCollection;

    public void loadChooseCollection(View v) {
        rvChooseCollection = v.findViewById(R.id.chooseCollection);
        choiceAdapter = new WordChooseAdapter(mContext, choices,currentWriteIdx);
        rvChooseCollection.setAdapter(choiceAdapter);
        // 设置FlexboxLayoutManager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);  // 设置主轴方向为水平方向
        layoutManager.setJustifyContent(JustifyContent.CENTER); // 主轴上子项居中
        layoutManager.setAlignItems(AlignItems.CENTER);
        rvChooseCollection.setLayoutManager(layoutManager);
        choiceAdapter.setCb(new SimpleCommonCB.SimpleCBWithIntegerParams() {
            @Override
            public void callback(Integer r) {
                // r is the tapped position in choices.
                int clickIdx = r.intValue();
                int clickShow = ((BigDecimal)((Map) choices.get(clickIdx)).get("show")).intValue();
                // A used choice has show 1, so tapping it again does nothing.
                if(clickShow == 0){
                    String clickCharacter = SysTools.stringNullProcess(((Map) choices.get(clickIdx)).get("character"));
                    if(slots != null && slots.size() > 0){
                        // The chosen character goes into the first empty slot from the left. Its
                        // slot index is pushed onto filledSlots so delete can clear it again.
                        for(int i = 0;i < slots.size();i++){
                            Map clickItem = (Map) slots.get(i);
                            int showFlag = ((BigDecimal) clickItem.get("show")).intValue();
                            if(showFlag == 0){
                                Map tmpPutObj = new HashMap();
                                tmpPutObj.put("idx",new BigDecimal(i));
                                tmpPutObj.put("character",clickCharacter);
                                filledSlots.add(tmpPutObj);

                                ((Map) slots.get(i)).put("character",clickCharacter);
                                ((Map) slots.get(i)).put("show",new BigDecimal(1));
                                ((Map) slots.get(i)).put("writeFlag",new BigDecimal(1));
                                refreshFlashDot();
                                slotAdapter.setCurrentWriteIdx(currentWriteIdx);
                                slotAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    ((Map) choices.get(clickIdx)).put("show",new BigDecimal(1));
                    Map tmpPutObj = new HashMap();
                    tmpPutObj.put("idx",new BigDecimal(clickIdx));
                    tmpPutObj.put("character",clickCharacter);
                    usedChoices.add(tmpPutObj);

                    choiceAdapter.notifyDataSetChanged();
                    // Runs after every tap; only the tap that fills the last empty slot leads to
                    // grading.
                    checkFinished();
                }
            }
        });
    }

    /**
     * isFinished starts as true, so a null or empty slots counts as finished. The empty typed
     * word is then compared with word.
     */
    public void checkFinished(){
        boolean isFinished = true;
        // Any slot with show 0 means the card is not finished yet, and nothing is graded.
        if(slots != null && slots.size() > 0){
            boolean isAllTyped = true;
            for(int i = 0;i < slots.size();i++){
                int showFlag = ((BigDecimal) ((Map) slots.get(i)).get("show")).intValue();
                if(showFlag == 0){
                    isAllTyped = false;
                    break;
                }
            }
            isFinished = isAllTyped;
        }
        Log.d(mContext.getPackageName(),String.format("是否结束：%s",isFinished?"是":"否"));
        if(isFinished){
            // Hiding delete after grading keeps the stacks from being popped once a result is
            // reported; the next button is shown instead.
            deleteBtn.setVisibility(View.INVISIBLE);
            nextBtn.setVisibility(View.VISIBLE);

            // Example: slots holding "c", "t", "a" join to "cta", which differs from "cat" and
            // takes the wrong branch.
            StringBuffer userWord = new StringBuffer();
            if(slots != null && slots.size() > 0){
                for(int i = 0;i < slots.size();i++){
                    String character = SysTools.stringNullProcess(((Map) slots.get(i)).get("character"));
                    userWord = userWord.append(character);
                }
            }
            String userWordString = userWord.toString();
            userWordString = SysTools.stringNullProcess(userWordString);
            Log.d(mContext.getPackageName(),userWordString);
            // The comparison is exact and case-sensitive.
            if(userWordString.equals(word)){
                Log.d(mContext.getPackageName(),"匹配正确");
                showRightAndAudio();
                hideRightTips();
                try {
                    // Score requests are sent without waiting for them; their results are not
                    // read.
                    increaseWordUnderstandingScore();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if(resultCB!=null){
                    resultCB.callback(true);
                }
            }else{
                Log.d(mContext.getPackageName(),"匹配错误");
                showWrongAndAudio();
                showRightTips();
                try {
                    decreaseWordUnderstandingScore();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if(resultCB!=null){
                    resultCB.callback(false);
                }
            }
        }
    }

    /**
     * Posts the URL-encoded word to the increase endpoint; both callbacks are empty, so success
     * and failure are treated alike.
     */
    public void increaseWordUnderstandingScore() throws UnsupportedEncodingException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("word", URLEncoder.encode(SysTools.stringNullProcess(word),"utf-8"));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/increaseWordUnderstandingScore.json",
                param,
                new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                    @Override
                    public void suc(String r) {
                    }

                    @Override
                    public void fail(int code, String r) {
                    }
                });
    }

    /**
     * Same as increaseWordUnderstandingScore but posts to the decrease endpoint.
     */
    public void decreaseWordUnderstandingScore() throws UnsupportedEncodingException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("word", URLEncoder.encode(SysTools.stringNullProcess(word),"utf-8"));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/decreaseWordUnderstandingScore.json",
                param,
                new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                    @Override
                    public void suc(String r) {
                    }

                    @Override
                    public void fail(int code, String r) {
                    }
                });
    }

    /**
     * Styles the next button and result banner with the right-answer resources, slides the banner
     * in and then prepares the right sound.
     */
    public void showRightAndAudio(){
        nextBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_bg_right));

        resultViewNew.setVisibility(View.VISIBLE);

        resultViewNew.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_right_tips));
        resultTitleNew.setText("Congrats !!");
        resultTitleNew.setTextColor(ContextCompat.getColor(mContext, R.color.app_right_tips_text));
        resultGifNew.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z15_correct));

        showAnimation();

        // releaseMediaPlayer frees both players, so the word pronunciation is stopped as well.
        if(mediaPlayerTips != null){
            releaseMediaPlayer();
        }
        // 找到资源文件的 URI
        Uri videoUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.right);

        // 创建 MediaPlayer 对象，并设置音频 URI
        mediaPlayerTips = MediaPlayer.create(mContext, videoUri);
        // MediaPlayer.create returns null when the resource cannot be prepared. The banner is
        // already shown, so only the sound is skipped.
        if (mediaPlayerTips == null) {
            Log.e("MediaPlayerError", "MediaPlayer initialization failed. Check the file path or format.");
            return;
        }
        // Returning true keeps MediaPlayer from also calling the completion listener after an
        // error.
        mediaPlayerTips.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true; // 返回 true 表示已经处理了错误，不再继续传递
            }
        });

        // 设置音频播放完成监听器
        mediaPlayerTips.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        // 根据设置决定是否播放提示音
        String playTipsAudio = SysTools.stringNullProcess(new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_1));
        // The sound plays only when the DB_APP_EXT_1 setting is exactly "1"; otherwise the
        // prepared player stays idle until it is released.
        if(playTipsAudio.equals("1")){
            mediaPlayerTips.start();
        }
    }

    /**
     * Same steps as showRightAndAudio, using the wrong-answer resources and sound.
     */
    public void showWrongAndAudio(){

        nextBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_bg_wrong));

        resultViewNew.setVisibility(View.VISIBLE);

        resultViewNew.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_wrong_tips));
        resultTitleNew.setText("Whoops !!");
        resultTitleNew.setTextColor(ContextCompat.getColor(mContext, R.color.app_wrong_tips_text));
        resultGifNew.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z14_err));

        showAnimation();

        if(mediaPlayerTips != null){
            releaseMediaPlayer();
        }

        // 找到资源文件的 URI
        Uri videoUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.wrong);
        // 创建 MediaPlayer 对象，并设置音频 URI
        mediaPlayerTips = MediaPlayer.create(mContext, videoUri);
        if (mediaPlayerTips == null) {
            Log.e("MediaPlayerError", "MediaPlayer initialization failed. Check the file path or format.");
            return;
        }
        mediaPlayerTips.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true; // 返回 true 表示已经处理了错误，不再继续传递
            }
        });

        // 设置音频播放完成监听器
        mediaPlayerTips.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        String playTipsAudio = SysTools.stringNullProcess(new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_1));
        if(playTipsAudio.equals("1")){
            mediaPlayerTips.start();
        }
    }

    /**
     * Reveals the correct word, which cfgInterface set into tvRightAnswerValue.
     */
    public void showRightTips(){
        rlRightAnswerLayout.setVisibility(View.VISIBLE);
        tvRightAnswerValue.setVisibility(View.VISIBLE);
        ivRightAnswerIcons.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the answer again; called when the spelling is right.
     */
    public void hideRightTips(){
        rlRightAnswerLayout.setVisibility(View.GONE);
        tvRightAnswerValue.setVisibility(View.GONE);
        ivRightAnswerIcons.setVisibility(View.GONE);
    }

    // 在 Fragment 销毁时释放 MediaPlayer 资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(mContext.getPackageName(),"WordSpellCardFragment onDestroy");
        // Frees both players when the card is destroyed.
        releaseMediaPlayer();
    }

    private void releaseMediaPlayer() {
        // Each field is set to null after release, so later calls can tell that no player is held.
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
     * Flips showTranslation between "1" and "0"; any other value counts as hidden and becomes "1".
     * Only this card's field changes, and the stored setting is not written.
     */
    public void infoBtnClick(){
        if(SysTools.stringNullProcess(showTranslation).equals("1")){
            showTranslation = "0";
        }else{
            showTranslation = "1";
        }
        refreshTransShow();
    }

    /**
     * Phonetic, translation and their container are shown or hidden together.
     */
    public void refreshTransShow(){
        if(showTranslation.equals("1")){
            tvPhoneTic.setVisibility(View.VISIBLE);
            tvTranslation.setVisibility(View.VISIBLE);
            translationUnit.setVisibility(View.VISIBLE);
        }else{
            tvPhoneTic.setVisibility(View.GONE);
            tvTranslation.setVisibility(View.GONE);
            translationUnit.setVisibility(View.GONE);
        }
    }

    // 播放动画的方法
    public void startSpeakAnimation(View v) {
        // 找到需要播放动画的图片视图
        ImageView gifImageView = v.findViewById(R.id.btn_speak_word);
        // 加载GIF资源到ImageView
        Glide.with(this)
                .asGif()
                .load(R.drawable.speaker_gif)
                .into(new ImageViewTarget<GifDrawable>(gifImageView) {
                    @Override
                    protected void setResource(GifDrawable resource) {
                        // The GIF loops until stopSpeakAnimationToDefault puts the static speaker
                        // image back.
                        if (resource != null) {
                            resource.setLoopCount(GifDrawable.LOOP_FOREVER); // 循环播放
                            gifImageView.setImageDrawable(resource);
                            resource.start();
                        }
                    }
                });
    }

    /**
     * Replaces the animated GIF with the static speaker image; playAudio calls it at the start and
     * at the end of every run.
     */
    public void stopSpeakAnimationToDefault(View v) {
        ImageView imageView = v.findViewById(R.id.btn_speak_word);

        Drawable imageDrawable = ContextCompat.getDrawable(mContext, R.drawable.speaker_default);
        Glide.with(mContext)
                .load(imageDrawable) // 设置要显示的图片资源
                .placeholder(R.drawable.bg_white) // 设置加载中的占位图
                .error(R.drawable.bg_white) // 设置加载失败显示的图片
                .into(imageView); // 将图片加载到ImageView

    }

    private File getCachedFile(String url) {
        // Looks up the file name stored for url and returns that file in the app's AudioCache
        // folder, or null when there is no record. The file is not checked for existence; if it is
        // missing, setDataSource throws and playAudio's catch block handles it.
        File cacheDir = new File(mContext.getFilesDir(), "AudioCache");
        // 检查数据库中是否有该 URL 的记录
        ConfigDatabaseHelper dbHelper = new ConfigDatabaseHelper(mContext);
        // 查询数据库以获取文件名
        String fileName = dbHelper.getCacheAudio(url);
        if (fileName != null) {
            return new File(cacheDir, fileName);
        } else {
            return null;
        }
    }

    public void playAudio(String url, View v, SimpleCommonCB.SimpleCBWithNoParams cb) {
        stopSpeakAnimationToDefault(v);
        // releaseMediaPlayer also releases mediaPlayerTips, so a right or wrong sound that is
        // still playing stops too.
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
        // 检查本地缓存
        try {
            File cachedFile = getCachedFile(url);
            // A cached file is prepared synchronously and started at once. A network URL is
            // prepared asynchronously and started by the prepared listener below.
            if (cachedFile != null) {
                // 播放本地文件
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(cachedFile.getAbsolutePath());
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                // 播放网络音频
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Audio that cannot be opened ends at once, as a playback error does.
            stopSpeakAnimationToDefault(v);
            if (cb != null) {
                cb.callback();
            }
            return;
        }

        // Attached after preparation was requested. For a cached file, prepare() has already
        // returned and start() above has begun playback.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                Log.d(mContext.getPackageName(),"播放网络音频准备好了");
                // This mediaPlayer is the callback's parameter, which hides the field of the same
                // name.
                if (mediaPlayer == null) {
                    Log.e("MediaPlayerError_audiou", "MediaPlayer initialization failed. Check the file path or format.");
                    return;
                }
                mediaPlayer.start();
            }
        });

        // 设置错误监听器
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Log.d(mContext.getPackageName()+"_audiou","播放网络音频错误"+what+"___"+extra);
                stopSpeakAnimationToDefault(v);
                if (cb != null) {
                    cb.callback();
                }
                // 返回 true 表示已经处理了错误，false 则会触发默认的错误处理
                return true;
            }
        });

        // 设置播放完成监听器
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.d(mContext.getPackageName()+"_audiou","播放网络音频完成");
                stopSpeakAnimationToDefault(v);
                if (cb != null) {
                    cb.callback();
                }
            }
        });

        // 设置缓冲更新监听器（可选）
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                Log.d(mContext.getPackageName()+"_audiou","播放网络音频缓冲中"+percent);
            }
        });
        // Reached only when the player was set up without an exception.
        startSpeakAnimation(v);
    }

    public void goDeleteBtnClick() {
        // Each press undoes at most one step: both loops break after their first pass, so only the
        // last entry of each stack is popped.
        if (usedChoices != null && usedChoices.size() > 0) {
            for (int i = usedChoices.size() - 1; i >= 0; i--) {
                int cIdx = ((BigDecimal)((Map) usedChoices.get(i)).get("idx")).intValue();
                ((Map) choices.get(cIdx)).put("show", new BigDecimal(0));
                usedChoices.remove(usedChoices.size() - 1);
                choiceAdapter.notifyDataSetChanged();
                break;
            }
        }
        if (filledSlots != null && filledSlots.size() > 0) {
            for (int i = filledSlots.size() - 1; i >= 0; i--) {
                int cIdx = ((BigDecimal)((Map) filledSlots.get(i)).get("idx")).intValue();
                ((Map) slots.get(cIdx)).put("show", new BigDecimal(0));
                ((Map) slots.get(cIdx)).put("writeFlag", new BigDecimal(1));
                ((Map) slots.get(cIdx)).put("character", "");
                filledSlots.remove(filledSlots.size() - 1);
                refreshFlashDot();
                slotAdapter.setCurrentWriteIdx(currentWriteIdx);
                slotAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void showAnimation() {
        // 自下而上动画
        ObjectAnimator translationUp = ObjectAnimator.ofFloat(resultViewNew, "translationY", SysTools.dip2px(mContext, 120), SysTools.dip2px(mContext, 0));
        translationUp.setDuration(150);
        translationUp.start();
    }

}
