/*
 * Runs one two-word sentence exercise card. It posts the card's word to the server and gets back a
 * sentence split into slots plus candidate word pairs, then shows the slots, the shuffled pairs
 * and the first pair's two words in three Flexbox-laid RecyclerViews. Tapping a pair fills the
 * next two empty slots with the correct pair. Once no slot is empty, checkFinished grades the card
 * by the tapped pair's correct flag, posts the outcome, adjusts the word's understanding score
 * and, for a right answer, asks the server whether to open the in-a-row dialog. The slot and
 * choice lists are shared mutable state: the tap handler and goDeleteBtnClick edit their maps in
 * place, log each change in filledSlots and usedChoices, and redraw the adapters. The lists and
 * adapters exist only after setTargetWord's reply arrives, and the host learns of the loaded
 * question, the result and next-button taps only through the callbacks it sets.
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

import androidx.annotation.Nullable;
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
import com.garvira.ecdict.adapter.Practice2WordChooseAdapter;
import com.garvira.ecdict.adapter.Practice2WordTransAdapter;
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
 * Built either through the two-argument constructor, which fills mContext, currentWordMap and
 * dbHelper at once, or through the empty one, after which onAttach fills the same three fields
 * from the framework's context and the saved arguments.
 */
public class Word2WordCardFragment extends Fragment implements WordInterfaceFragment {


    /**
     * Set by the two-argument constructor, or by onAttach when it is still null; nearly every
     * method reads it for views, requests, settings and log tags.
     */
    public Context mContext;
    /**
     * Only its "word" entry is read, in cfgInterface, and that value is the word sent to the
     * server for the question.
     */
    public Map currentWordMap;
    /**
     * Starts false in cfgInterface and setTargetWord and turns true in checkFinished once no slot
     * is empty; while it is true the choice tap handler ignores taps.
     */
    Boolean finished;
    ImageView tipsBtn;

    TextView tvSentenceCN;

    TextView tvResultTranslationCn;

    ImageView resultTransBtn;

    RelativeLayout nextBtn;

    /**
     * questionId, sentence and sentenceCN come from the question reply; word is the word last
     * passed to setTargetWord, and it is URL-encoded again each time a later request sends it.
     */
    String questionId,word,sentence,sentenceCN;
    /**
     * Each element of slots, originalSlots, answers and choices is a Map: slots carry show, word
     * and writeFlag, while answers and choices carry answer1, answer2 and correct, with show
     * added. filledSlots entries hold a slot index under idx plus a word, usedChoices entries hold
     * a choice index under idx, and pairWords holds two strings.
     */
    List slots,originalSlots,pairWords,choices,answers,filledSlots,usedChoices;
    /**
     * Made in the load methods after each good reply; the tap handler and goDeleteBtnClick redraw
     * them with notifyDataSetChanged after editing the lists.
     */
    RegroupAdapter slotAdapter;
    Practice2WordChooseAdapter choiceAdapter;
    Practice2WordTransAdapter pairAdapter;
    RecyclerView rvWordCollection;RecyclerView rvChooseCollection;
    MyWindowWithBtn1 myWindow1;
    MyWindowWithBtn2 streakWindow;
    public ConfigDatabaseHelper dbHelper;
    /**
     * Index of the first slot with show 0, set by refreshFlashDot; it stays null until a reply has
     * an empty slot, and keeps its old value when no slot is empty.
     */
    public Integer currentWriteIdx;
    /**
     * A "1" shows the Chinese sentence under the slots. It is read from the stored setting in
     * cfgInterface and afterwards only flipped in memory by the tips button.
     */
    String showTranslation;

    // 结果页面
    ImageView resultGif;
    /**
     * Made visible and slid into place by showRightAndAudio or showWrongAndAudio once the outcome
     * request has answered.
     */
    RelativeLayout resultView;

    TextView resultTitle;
    RecyclerView transCollection;
    /**
     * Called, when set, on each tap of the next button.
     */
    public SimpleCommonCB.SimpleCBWithNoParams nextBtnClickCB;

    /**
     * Receives true or false from checkFinished once all slots are filled, right after the outcome
     * and score requests are posted.
     */
    public SimpleCommonCB.SimpleCBWithBoolParams resultCB;
    /**
     * After a good reply it receives the questionId and a map with the shuffled choices under
     * "idx", the slots under "data" and "2word" under "type"; on a failed request or a reply with
     * success false it receives null and an empty map.
     */
    public SimpleCommonCB.SimpleCBWithStringAndMapParams cb;
    //播放正确和错误音频
    private MediaPlayer mediaPlayerTips;
    /**
     * Receives the string that a tap in the pair list reports, forwarded by the adapter callback
     * set in loadWordsListTableView.
     */
    public SimpleCommonCB.SimpleCBWithStringParams transCB;

    /**
     * Each callback field is read only when its event fires, so a callback set after the view is
     * made still applies to later events.
     */
    public void setCb(SimpleCommonCB.SimpleCBWithStringAndMapParams cb) {this.cb = cb;}

    public void setResultCB(SimpleCommonCB.SimpleCBWithBoolParams cb) {
        this.resultCB = cb;
    }

    public void setNextBtnClickCB(SimpleCommonCB.SimpleCBWithNoParams cb) {
        this.nextBtnClickCB = cb;
    }

    public void setTransCB(SimpleCommonCB.SimpleCBWithStringParams cb) {
        this.transCB = cb;
    }

    /**
     * Creates dbHelper at once and stores the word map as the fragment's arguments.
     */
    public Word2WordCardFragment(Context mContext, Map currentWordMap) {
        this.mContext = mContext;
        this.currentWordMap = currentWordMap;
        dbHelper = new ConfigDatabaseHelper(mContext);
        // Kept for the framework, which makes the card again with these arguments.
        Bundle args = new Bundle();
        // putSerializable needs a Serializable value, so the map is copied into a HashMap; the
        // copy is shallow, and later puts on currentWordMap do not reach the arguments.
        args.putSerializable("word", new java.util.HashMap<>(currentWordMap));
        setArguments(args);
    }

    /**
     * Used when the framework makes the card again: the word map comes back from the arguments
     * and the context from onAttach.
     */
    public Word2WordCardFragment() {
    }

    /**
     * A null mContext here means the empty constructor was used, so the map comes back from the
     * "word" argument; requireArguments throws IllegalStateException if no arguments were set.
     * With the two-argument constructor, the context given there is kept.
     */
    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        if (mContext == null) {
            mContext = context;
            currentWordMap = (Map) requireArguments().getSerializable("word");
            dbHelper = new ConfigDatabaseHelper(mContext);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Plays word audio in playAudio. It is separate from mediaPlayerTips, though
     * releaseMediaPlayer frees both.
     */
    private MediaPlayer mediaPlayer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view itself. Every call
        // runs cfgInterface, which resets the card and posts a new question request.
        View view = inflater.inflate(R.layout.fragment_practice_2word_card, container, false);
        cfgInterface(view);
        return view;
    }
    /**
     * Expects a freshly inflated view. It looks up the views, applies the stored translation
     * setting, hides the result translation, wires the three buttons and then asks for the
     * question; the views are found before refreshTransShow and hideResultTips, which use them.
     */
    public void cfgInterface(View view){
        finished = false;
        String word = SysTools.stringNullProcess(currentWordMap.get("word"));
        tvSentenceCN = view.findViewById(R.id.translation_cn);
        tipsBtn = view.findViewById(R.id.tips_img);
        tvResultTranslationCn = view.findViewById(R.id.result_translation_cn); // 结果中文翻译
        resultTransBtn = view.findViewById(R.id.result_trans_img); // 中文翻译按钮

        // Flips the result translation between GONE and VISIBLE; the button itself becomes visible
        // only after a result.
        resultTransBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvResultTranslationCn.getVisibility() == View.GONE){
                    tvResultTranslationCn.setVisibility(View.VISIBLE);
                }else{
                    tvResultTranslationCn.setVisibility(View.GONE);
                }
            }
        });

        resultView = view.findViewById(R.id.resultView);
        resultGif = view.findViewById(R.id.resultGif);
        resultTitle = view.findViewById(R.id.resultTitle);
        // This local helper shadows the dbHelper field for the rest of the method.
        ConfigDatabaseHelper dbHelper = new ConfigDatabaseHelper(mContext);
        showTranslation = SysTools.stringNullProcess(dbHelper.getValue(ConfigDatabaseHelper.DB_APP_EXT_3));
        refreshTransShow();
        hideResultTips();

        tipsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the in-memory value flips; the stored setting, which checkFinished reads
                // for the result translation, is left unchanged.
                if (showTranslation.equals("1")) {
                    showTranslation = "0";

                } else {
                    showTranslation = "1";
                }
                refreshTransShow();
            }
        });
        nextBtn = view.findViewById(R.id.next_btn_one);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextBtnClickCB != null) {
                    nextBtnClickCB.callback();
                }
            }
        });
        // URLEncoder with "utf-8" throws only for an unsupported charset, and every Java platform
        // supports UTF-8, so this wrap is not expected to run.
        try {
            setTargetWord(word,view);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends the URL-encoded word and builds all card state from the reply. The reply must be a
     * JSON object with a boolean success, and msg must hold text2, trans, questionId, a list of
     * slot maps and a list of answer maps, or the parsing inside suc throws. finished is reset
     * here as well, so a reload accepts taps again.
     */
    public void setTargetWord(String w,View view) throws UnsupportedEncodingException {
        finished = false;

        word = w;
        Map params = new HashMap();
        params.put("word", URLEncoder.encode(w,"utf-8"));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE+"/dict/gen2wordSentencePractice.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String postResponse) {

                Gson gson = GsonUtil.gsonInstance();
                JsonObject postRspJson = JsonParser.parseString(postResponse).getAsJsonObject();
                if (postRspJson.get("success").getAsBoolean()) {
                    // msg is parsed into an untyped Map. The later casts of each slot's show value
                    // to BigDecimal need this Gson to produce BigDecimal for numbers, or they
                    // throw ClassCastException.
                    Map msgObj = gson.fromJson(postRspJson.get("msg").toString(), new TypeToken<Map>() {
                    }.getType());
                    sentence = SysTools.stringNullProcess(msgObj.get("text2"));
                    sentenceCN = SysTools.stringNullProcess(msgObj.get("trans"));
                    tvSentenceCN.setText(SysTools.stringNullProcess(msgObj.get("trans")));
                    questionId = SysTools.stringNullProcess(msgObj.get("questionId"));
                    // These are two separate deep copies. Picks and deletes edit slots in place,
                    // and originalSlots keeps the slots as received.
                    originalSlots = SysTools.deepCopyList(new ArrayList((List) msgObj.get("list")));
                    slots = SysTools.deepCopyList(new ArrayList((List) msgObj.get("list")));

                    choices = new ArrayList();
                    filledSlots = new ArrayList();
                    usedChoices = new ArrayList();
                    // Runs once slots exists and before the adapters are made, so both adapters
                    // get the first empty slot as their cursor. Example: slot shows [1,0,0] set
                    // currentWriteIdx to 1.
                    refreshFlashDot();

                    // answers keeps server order and is the list getCorrectWord searches; each
                    // entry gets show 0 before its copy goes into choices.
                    answers = SysTools.deepCopyList(new ArrayList((List) msgObj.get("answers")));
                    for (int i = 0; i < answers.size(); i++) {
                        Map answer = (Map) answers.get(i);
                        // Every answer starts unused. choices holds new HashMap copies, so
                        // marking a choice used later does not change the map in answers.
                        answer.put("show", new BigDecimal(0));
                        choices.add(new HashMap(answer));
                    }
                    // After shuffling, positions in choices no longer match positions in answers.
                    // The choice callback and checkFinished index choices only.
                    Collections.shuffle(choices);
                    // pairWords shows the pair of the first answer in server order, because
                    // answers itself is not shuffled. With no answers it is an empty list.
                    if (answers != null && answers.size() > 0) {
                        Map answerObj = (Map) answers.get(0);
                        if (answerObj != null) {
                            String answer1 = SysTools.stringNullProcess(answerObj.get("answer1"));
                            String answer2 = SysTools.stringNullProcess(answerObj.get("answer2"));
                            pairWords = new ArrayList<>();
                            pairWords.add(answer1);
                            pairWords.add(answer2);
                        }
                    } else {
                        pairWords = new ArrayList<>();
                    }
                    // The three adapters are made only at this point, after the lists exist; a
                    // failed request leaves these views without adapters.
                    loadSpellWordCollection(view);
                    loadChooseCollection(view);
                    loadWordsListTableView(view);
                    if (cb != null) {
                        Map thisParam = new HashMap();
                        // The host gets the live choices and slots lists, which this fragment
                        // keeps editing as taps and deletes happen.
                        thisParam.put("idx", choices);
                        thisParam.put("data", slots);
                        thisParam.put("type", "2word");
                        cb.callback(SysTools.stringNullProcess(questionId), thisParam);
                    }
                } else {
                    // Same signal as in the failure case below: a null questionId and an empty
                    // map.
                    if (cb != null) cb.callback(null, new HashMap());
                }
            }
            @Override
            public void fail(int ct, String msg) {
                if (cb != null) cb.callback(null, new HashMap());
            }
        });



    }

    /**
     * Moves the cursor to the first slot whose show is 0. Example: shows [1,1,0,0] give
     * currentWriteIdx 2. If every slot shows 1, the loop ends without a match and currentWriteIdx
     * keeps its earlier value. slots must be set and each show value must be a BigDecimal, or this
     * throws.
     */
    public void refreshFlashDot() {
        for (int i = 0; i < slots.size(); i++) {
            String isShowing = SysTools.stringNullProcess(((BigDecimal) ((Map) slots.get(i)).get("show")).intValue());
            if (isShowing.equals("0")) {
                currentWriteIdx = new Integer(i);
                MyLog.d(mContext.getPackageName(),"~ 光标 ~ "+i);
                break;
            }
        }
    }

    //加载单词拼合页面
    public void loadSpellWordCollection(View view) {
        // 根据id获取RecyclerView
        rvWordCollection = view.findViewById(R.id.wordCollection);
        // 创建适配器
         slotAdapter = new RegroupAdapter(mContext, slots, currentWriteIdx);
        // 设置适配器
        rvWordCollection.setAdapter(slotAdapter);
        // 创建FlexboxLayoutManager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        // Slots keep server order in a row that wraps and starts at the left edge. The adapter
        // gets slots, which the tap handler and goDeleteBtnClick edit in place before redrawing,
        // and it gets currentWriteIdx as it was when this ran.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.FLEX_START);
        // 设置RecyclerView的布局管理器
        rvWordCollection.setLayoutManager(layoutManager);
    }
     // 加载可用的单词
    public void loadWordsListTableView(View view){
        // Shows the two strings of pairWords centered in a wrapping row; an empty pairWords gives
        // an empty list. A tapped item's string goes on to transCB if the host set one.
        transCollection = view.findViewById(R.id.transCollection);
        // 创建适配器
        pairAdapter = new Practice2WordTransAdapter(mContext, pairWords);
        // 设置适配器
        transCollection.setAdapter(pairAdapter);
        // 创建FlexboxLayoutManager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        // 设置RecyclerView的布局管理器
        transCollection.setLayoutManager(layoutManager);
        pairAdapter.setCb(new SimpleCommonCB.SimpleCBWithStringParams() {
            @Override
            public void callback(String s) {
                if(transCB != null){
                    transCB.callback(s);
                }

            }
        });
    }
    /**
     * Shows the shuffled choices centered in a wrapping row. The adapter reports a tapped
     * position, and the handler below uses it as an index into choices.
     */
    public void loadChooseCollection(View view) {
        // 根据id获取RecyclerView
        rvChooseCollection = view.findViewById(R.id.chooseCollection);
        // 创建适配器
        choiceAdapter = new Practice2WordChooseAdapter(mContext, choices,currentWriteIdx);
        // 设置适配器
        rvChooseCollection.setAdapter(choiceAdapter);
        // 创建FlexboxLayoutManager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        // 设置RecyclerView的布局管理器
        rvChooseCollection.setLayoutManager(layoutManager);
        // Handles a tap on choice idx of the shuffled choices. It acts only while that choice is
        // unused (show 0) and the card is not finished. The tap fills the first two empty slots of
        // slots with the correct pair from getCorrectWord(), whichever choice was tapped. The
        // tapped choice's own answer1 and answer2 go only into filledSlots. Example: slot
        // shows [1,0,1,0,0] fill slots 1 and 3 and leave slot 4 empty, so the card is not finished
        // yet.
        choiceAdapter.setCb(new SimpleCommonCB.SimpleCBWithIntegerParams() {
            @Override
            public void callback(Integer e) {
                int idx = e;
                int isShow = ((BigDecimal) ((Map) choices.get(idx)).get("show")).intValue();
                if (isShow == 0 && !finished) {
                    Map chosenMap = (Map) choices.get(idx);
                    String answer1 = SysTools.stringNullProcess(chosenMap.get("answer1"));
                    String answer2 = SysTools.stringNullProcess(chosenMap.get("answer2"));

                    // ct counts the empty slots met so far. Only the first two are filled; later
                    // empty slots are counted but left alone.
                    if (slots != null && slots.size() > 0) {
                        int ct = 0;
                        for (int i = 0; i < slots.size(); i++) {
                            Map eachObj = (Map) slots.get(i);
                            int isWaiting = ((BigDecimal) eachObj.get("show")).intValue();
                            if (isWaiting == 0) {
                                // Each fill logs the slot index in filledSlots so that
                                // goDeleteBtnClick can empty that slot later; writeFlag is set to
                                // 1 both here and on delete.
                                if (ct == 0) {
                                    Map thatObj = new HashMap();
                                    thatObj.put("idx", new BigDecimal(i));
                                    thatObj.put("word", answer1);
                                    // This relies on answers holding an entry with correct "1".
                                    // Without one, getCorrectWord returns an empty list and get(0)
                                    // throws IndexOutOfBoundsException.
                                    filledSlots.add(thatObj);
                                    ((Map) slots.get(i)).put("word", SysTools.stringNullProcess(getCorrectWord().get(0)));
                                    ((Map) slots.get(i)).put("show", new BigDecimal(1));
                                    ((Map) slots.get(i)).put("writeFlag", new BigDecimal(1));
                                    slotAdapter.notifyDataSetChanged();

                                } else if (ct == 1) {
                                    // The second empty slot takes the second word of the correct
                                    // pair, while filledSlots records the tapped choice's answer2.
                                    Map thatObj = new HashMap();
                                    thatObj.put("idx", new BigDecimal(i));
                                    thatObj.put("word", answer2);
                                    filledSlots.add(thatObj);
                                    ((Map) slots.get(i)).put("word", SysTools.stringNullProcess(getCorrectWord().get(1)));
                                    ((Map) slots.get(i)).put("show", new BigDecimal(1));
                                    ((Map) slots.get(i)).put("writeFlag", new BigDecimal(1));
                                    slotAdapter.notifyDataSetChanged();

                                }
                                ct = ct + 1;
                            }
                        }
                    }
                    ((Map) choices.get(idx)).put("show", new BigDecimal(1));
                    // Recorded so that a delete frees the choice again.
                    Map tapped = new HashMap();
                    tapped.put("idx", new BigDecimal(idx));
                    usedChoices.add(tapped);
                    choiceAdapter.notifyDataSetChanged();
                    // Checked after every tap, since one tap can complete the card; idx tells
                    // checkFinished which choice to grade.
                    checkFinished(idx);
                }
            }
        });
    }

    /**
     * Finds the pair marked correct "1" in answers, scanning in server order, so the shuffle of
     * choices has no effect on it. Example: answers [{a,b,correct 0},{c,d,correct 1}] give [c,d].
     * With no entry marked "1", or with null or empty answers, it returns an empty list. Each call
     * builds a new list.
     */
    public List getCorrectWord(){
        if (answers != null && answers.size() > 0) {
            for (int i = 0; i < answers.size(); i++) {
                Map answerObj = (Map) answers.get(i);
                String answer1 = SysTools.stringNullProcess(answerObj.get("answer1"));
                String answer2 = SysTools.stringNullProcess(answerObj.get("answer2"));
                String correct = SysTools.stringNullProcess(answerObj.get("correct"));
                if (correct.equals("1")) {
                    List correctWords = new ArrayList();
                    correctWords.add(answer1);
                    correctWords.add(answer2);
                    return correctWords;
                }
            }
        }
        return new ArrayList();
    }


    /**
     * The card counts as finished only when no slot in slots has show 0; a null or empty slots
     * also counts as finished. Correctness comes only from the "correct" flag of the choice tapped
     * last (idx), not from the slot contents.
     */
    public void checkFinished(int idx) {
        finished = true;
        if (slots != null && slots.size() > 0) {
            for (int i = 0; i < slots.size(); i++) {
                Map eachObj = (Map) slots.get(i);
                int isShow = ((BigDecimal) eachObj.get("show")).intValue();
                if (isShow == 0) {
                    finished = false;
                    break;
                }

            }
        }
        MyLog.d(mContext.getPackageName(),String.format("是否结束：%s",finished?"是":"否"));
        // The adapter is told the current state in both branches and is redrawn.
        if (finished) {
            choiceAdapter.setFinished(true);
            choiceAdapter.notifyDataSetChanged();
        } else {
            choiceAdapter.setFinished(false);
            choiceAdapter.notifyDataSetChanged();
        }
        if (finished) {
            // The hint and sentence are hidden and the next button shown as soon as the last slot
            // fills, before any request has answered.
            hiddenTipsBtn();
            this.nextBtn.setVisibility(View.VISIBLE);
            Boolean isCorrect = true;
            // idx is a position in the shuffled choices, so the grade is read from choices and not
            // from answers.
            String correct = SysTools.stringNullProcess(((Map) choices.get(idx)).get("correct"));
            if (correct.equals("1")) {

            } else {
                isCorrect = false;
            }
            if(isCorrect){

                MyLog.d(mContext.getPackageName(),"[结果] 匹配正确");
                tvResultTranslationCn.setText(sentenceCN);
                ConfigDatabaseHelper dbHelper = new ConfigDatabaseHelper(mContext);
                // This reads the stored setting, not showTranslation, so a tips toggle during the
                // card does not change what the result shows.
                if (SysTools.stringNullProcess(dbHelper.getValue(ConfigDatabaseHelper.DB_APP_EXT_3)).equals("1")) {
                    tvResultTranslationCn.setVisibility(View.VISIBLE);//当设置中设置翻译显示时，显示翻译
                } else {
                    tvResultTranslationCn.setVisibility(View.GONE);
                }
                try {
                    // The integer passed back is ignored here. The translation button and the
                    // right panel appear on a successful record, an unsuccessful reply and a
                    // network failure alike, whether or not the in-a-row dialog opened.
                    userQuestionInfoAddOrUpdate("1", new SimpleCommonCB.SimpleCBWithIntegerParams() {
                        @Override
                        public void callback(Integer integer) {

                            resultTransBtn.setVisibility(View.VISIBLE); // 显示翻译按钮
                            showRightAndAudio();
                        }
                    });
                    // Posted right after userQuestionInfoAddOrUpdate returns, and its failure is
                    // ignored.
                    increaseWordUnderstandingScore();
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                if (resultCB != null) {
                    resultCB.callback(true);
                }

            }else{
                Log.d(mContext.getPackageName(),"匹配错误");
                tvResultTranslationCn.setText(sentenceCN);
                // Unlike in the right branch, the translation button is shown at once instead of
                // in the outcome callback.
                resultTransBtn.setVisibility(View.VISIBLE); // 显示翻译按钮
                if (SysTools.stringNullProcess(new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_3)).equals("1")) {
                    tvResultTranslationCn.setVisibility(View.VISIBLE);//当设置中设置翻译显示时，显示翻译
                } else {
                    tvResultTranslationCn.setVisibility(View.GONE);
                }
                try {
                    userQuestionInfoAddOrUpdate("0", new SimpleCommonCB.SimpleCBWithIntegerParams() {
                        @Override
                        public void callback(Integer integer) {
                            // nextBtn is already visible from the finish step; the callback then
                            // shows the wrong panel and plays its sound.
                            nextBtn.setVisibility(View.VISIBLE);
                            showWrongAndAudio();
                        }
                    });
                    decreaseWordUnderstandingScore();
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }

                if (resultCB != null) {
                    resultCB.callback(false);
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the sentence's space in the layout, while GONE removes the tips button from
     * it.
     */
    public void hiddenTipsBtn() {
        tipsBtn.setVisibility(View.GONE);
        tvSentenceCN.setVisibility(View.INVISIBLE);
    }

    /**
     * Records the outcome for this question: "1" for right, "0" for wrong. cb gets 0 on a network
     * failure or an unsuccessful reply. On success the value comes from processRecordedResult, and it is 1
     * only when the in-a-row dialog is shown.
     */
    public void userQuestionInfoAddOrUpdate(String correctResult, SimpleCommonCB.SimpleCBWithIntegerParams cb) {
        // questionId comes from the question reply, and "2word" tells the server which kind of
        // question this outcome belongs to.
        Map params = new HashMap();
        params.put("questionId", SysTools.stringNullProcess(questionId));
        params.put("correctResult", SysTools.stringNullProcess(correctResult));
        params.put("questionType", "2word");
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE
                + "/dict/userQuestionInfoAddOrUpdate.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String postResponse) {
                Log.d(mContext.getPackageName(),"[结果] 登记questionId成功："+SysTools.stringNullProcess(questionId));
                // The reply must be a JSON object with a boolean success; only a successful reply
                // goes on to the in-a-row check.
                JsonObject postRspJson = JsonParser.parseString(postResponse).getAsJsonObject();
                if (postRspJson.get("success").getAsBoolean()) {
                    processRecordedResult(SysTools.stringNullProcess(correctResult), new SimpleCommonCB.SimpleCBWithIntegerParams() {
                        @Override
                        public void callback(Integer ct) {
                            if (cb != null) {
                                cb.callback(ct);
                            }
                        }
                    });

                } else {
                    if (cb != null) {
                        cb.callback(0);
                    }
                }
            }
            @Override
            public void fail(int ct, String msg) {
                // On a network failure the next button is shown and cb still gets 0, so the
                // caller's result panel appears even though nothing was recorded.
                nextBtn.setVisibility(View.VISIBLE);
                if (cb != null) {
                    cb.callback(0);
                }
            }
        });
    }

    /**
     * For "1" the word is URL-encoded and the in-a-row check decides the value; for any other
     * value cb gets 0 at once, with no null check on that path. The caller in this class passes a
     * non-null cb.
     */
    public void processRecordedResult(String correctResult, SimpleCommonCB.SimpleCBWithIntegerParams cb) {
        Log.d(mContext.getPackageName(),"[结果]答题结果："+correctResult);
        if(SysTools.stringNullProcess(correctResult).equals("1")) {
            try {
                // This encoded form is what the in-a-row request, and through it
                // setNoNeedPracticeWord, send to the server.
                String w = URLEncoder.encode(SysTools.stringNullProcess(word),"utf-8");
                Log.d(mContext.getPackageName(),"[结果]urlEncode："+w);
                checkCorrectInRowCount(w,new SimpleCommonCB.SimpleCBWithIntegerParams() {
                    @Override
                    public void callback(Integer e) {
                        if (cb != null) {
                            cb.callback(e);
                        }
                    }
                });
            } catch (UnsupportedEncodingException e) {
                // cb gets 0 before the exception is rethrown, so the caller's panel is shown
                // first.
                if (cb != null) {
                    cb.callback(0);
                }
                throw new RuntimeException(e);
            }
        }else{
            cb.callback(0);
        }
    }

    /**
     * w arrives already URL-encoded. A successful reply's msg must hold a Boolean
     * cfgCorrectInRowCountTips and a number ct, or the unboxing and cast throw. cb gets 1 only
     * when cfgCorrectInRowCountTips is true, and 0 on every other path.
     */
    public void checkCorrectInRowCount(String w,SimpleCommonCB.SimpleCBWithIntegerParams cb){
        Map params = new HashMap();
        params.put("word", w);
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE
                + "/dict/checkCorrectInRowCountTips.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String postResponse) {

                JsonObject postRspJson = JsonParser.parseString(postResponse).getAsJsonObject();
                if (postRspJson.get("success").getAsBoolean()) {
                    // Shown on every successful reply, whatever the in-a-row flag says.
                    nextBtn.setVisibility(View.VISIBLE);
                    Gson gson = GsonUtil.gsonInstance();
                    Map map = gson.fromJson(postRspJson.get("msg").toString(),new TypeToken<Map>(){}.getType());

                    Boolean checkCorrectInRowCountTips = (Boolean) map.get("cfgCorrectInRowCountTips");
                    String word = SysTools.stringNullProcess(map.get("word"));
                    int ctInt = ((BigDecimal)map.get("ct")).intValue();
                    Log.d(mContext.getPackageName(),"[结果] 计算连对次数:"+ctInt);
                    Log.d(mContext.getPackageName(),"[结果] checkCorrectInRowCountTips:"+checkCorrectInRowCountTips);
                    // cb gets 1 before the dialog is built, so the right panel and sound start
                    // together with the dialog.
                    if (checkCorrectInRowCountTips) {
                        if (cb != null) {
                            cb.callback(1);
                        }
                        // The message fills %d with ct and %s with the word the server sent back,
                        // and the two buttons offer to keep testing the word or to mark it as
                        // learned. Each new dialog replaces the earlier one held in streakWindow.
                        streakWindow = new MyWindowWithBtn2(
                                mContext,
                                "恭喜！",
                                String.format("你已经连续%d次做对单词%s的测试题。\n\n还需要做这个单词的测试题吗？",ctInt, word),
                                "还要测试",
                                R.color.black,
                                "已掌握，不再测试",
                                R.color.app_main_theme_color);
                        streakWindow.show();
                        streakWindow.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {
                            @Override
                            public void onMenuClick(int holderId) {
                                // 处理菜单点击事件
                                switch (holderId) {

                                    // Button 0 keeps the word in practice and only closes the
                                    // dialog; button 1 closes it and posts the same encoded w to
                                    // mark the word as not needing practice.
                                    case 0:
                                        streakWindow.dismiss();
                                        break;
                                    case 1:
                                        streakWindow.dismiss();
                                        setNoNeedPracticeWord(w);
                                        break;

                                }
                            }
                        });
                    } else {
                        if (cb != null) {
                            cb.callback(0);
                        }
                    }
                } else {
                    if (cb != null) {
                        cb.callback(0);
                    }
                }
            }
            @Override
            public void fail(int ct, String msg) {
                nextBtn.setVisibility(View.VISIBLE);
                if (cb != null) {
                    cb.callback(0);
                }
            }
        });

    }

    /**
     * Posts the already-encoded word. A success only logs, a reply with success false is ignored,
     * and a network failure shows a short toast asking the user to try again later.
     */
    public void setNoNeedPracticeWord(String w){
        Map params = new HashMap();
        params.put("word", w);
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE
                + "/dict/setNoNeedPracticeWord.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String postResponse) {

                JsonObject postRspJson = JsonParser.parseString(postResponse).getAsJsonObject();
                if (postRspJson.get("success").getAsBoolean()) {
                    Log.d(mContext.getPackageName(),"[结果]设置不用练习单词成功");
                }
            }
            @Override
            public void fail(int ct, String msg) {
                Toast.makeText(mContext, "标记失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the URL-encoded word to raise its understanding score; the reply is only logged and a
     * failure is ignored.
     */
    public void increaseWordUnderstandingScore() throws UnsupportedEncodingException {
        Map params = new HashMap();
        params.put("word", URLEncoder.encode(SysTools.stringNullProcess(word),"utf-8"));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE
                + "/dict/increaseWordUnderstandingScore.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String postResponse) {
                Log.d(mContext.getPackageName(),"[结果]单词理解分+1 "+word);
            }
            @Override
            public void fail(int ct, String msg) {
            }
        });
    }

    /**
     * Works like increaseWordUnderstandingScore but for a wrong answer; a failure is ignored here
     * too.
     */
    public void decreaseWordUnderstandingScore() throws UnsupportedEncodingException {
        Map params = new HashMap();
        params.put("word", URLEncoder.encode(SysTools.stringNullProcess(word),"utf-8"));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE
                + "/dict/decreaseWordUnderstandingScore.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String postResponse) {

                Log.d(mContext.getPackageName(),"[结果]单词理解分-1 "+word);
            }
            @Override
            public void fail(int ct, String msg) {

            }
        });
    }

    /**
     * Moves resultView on translationY from the value SysTools.dip2px gives for 120 to the value
     * it gives for 0 over 150 ms, and leaves it at that end value.
     */
    private void showAnimation() {
        // 创建ObjectAnimator对象
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                resultView, // 要动画的View
                "translationY", // 动画的属性
                SysTools.dip2px(mContext,120.0F), // 动画的起始值
                SysTools.dip2px(mContext,0.0F) // 动画的结束值
        );
        animator.setDuration(150); // 动画的持续时间
        animator.start(); // 开始动画
    }

    /**
     * Styles the next button and result panel for a right answer and slides the panel in. It then
     * plays the right sound only when the stored DB_APP_EXT_1 setting is "1"; the player is
     * created even when the sound is off, and the next result or onDestroy frees it.
     */
    public void showRightAndAudio() {
        nextBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_bg_right));
        resultView.setVisibility(View.VISIBLE);
        resultView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_right_tips));
        resultTitle.setText("Congrats !!");
        resultTitle.setTextColor(ContextCompat.getColor(mContext, R.color.app_right_tips_text));
        resultGif.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z15_correct));
        showAnimation();

        // releaseMediaPlayer also frees the word audio player, so showing a result stops any word
        // audio still playing.
        if (mediaPlayerTips != null) {
            releaseMediaPlayer();
        }
        Uri audioUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.right);
        // MediaPlayer.create returns null when the resource cannot be opened, and the check below
        // then skips the sound.
        mediaPlayerTips = MediaPlayer.create(mContext, audioUri);
        if (mediaPlayerTips == null) {
            // 如果MediaPlayer为null，则记录错误信息
            Log.e("MediaPlayerError", "MediaPlayer initialization failed. Check the file path or format.");
            return;
        }
        // 设置错误监听器
        mediaPlayerTips.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning true marks the error as handled, so the empty completion listener is
                // not called for it.
                return true;
            }
        });
        // 设置音频播放完成监听器
        mediaPlayerTips.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });
        ConfigDatabaseHelper dbHelper = new ConfigDatabaseHelper(mContext);
        if (SysTools.stringNullProcess(dbHelper.getValue(ConfigDatabaseHelper.DB_APP_EXT_1)).equals("1")) {
            mediaPlayerTips.start(); //当设置中设置播放音频时，播放音频
        }
    }
    /**
     * Same steps as showRightAndAudio, with the wrong button background, colors, title, image and
     * sound.
     */
    public void showWrongAndAudio() {
        nextBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_bg_wrong));
        resultView.setVisibility(View.VISIBLE);
        resultView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_wrong_tips));
        resultTitle.setText("Whoops !!");
        resultTitle.setTextColor(ContextCompat.getColor(mContext, R.color.app_wrong_tips_text));
        resultGif.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z14_err));
        showAnimation();
        if (mediaPlayerTips != null) {
            releaseMediaPlayer();
        }
        Uri audioUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.wrong);
        mediaPlayerTips = MediaPlayer.create(mContext, audioUri);
        if (mediaPlayerTips == null) {
            // 如果MediaPlayer为null，则记录错误信息
            Log.e("MediaPlayerError", "MediaPlayer initialization failed. Check the file path or format.");
            return;
        }
        // 设置错误监听器
        mediaPlayerTips.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return true;
            }
        });
        // 设置音频播放完成监听器
        mediaPlayerTips.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });
        ConfigDatabaseHelper dbHelper = new ConfigDatabaseHelper(mContext);
        if (SysTools.stringNullProcess(dbHelper.getValue(ConfigDatabaseHelper.DB_APP_EXT_1)).equals("1")) {
            mediaPlayerTips.start(); //当设置中设置播放音频时，播放音频
        }
    }

    /**
     * Resets the result translation on each new view; INVISIBLE keeps the button's space, so the
     * layout does not shift when the button appears.
     */
    public void hideResultTips(){
        tvResultTranslationCn.setVisibility(View.GONE);
        resultTransBtn.setVisibility(View.INVISIBLE); // 隐藏翻译按钮
    }
    public void showResultTips(){
        tvResultTranslationCn.setVisibility(View.VISIBLE);
        resultTransBtn.setVisibility(View.VISIBLE); // 显示翻译按钮
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are freed here, even if no result was shown.
        Log.d(mContext.getPackageName(), "WordRegroupCardFragment onDestroy");
        releaseMediaPlayer();
    }

    /**
     * Each player is released and nulled only if set, so a second call does nothing.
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
     * The tips button is visible in both branches, so the switch stays reachable; only the
     * sentence toggles, and INVISIBLE keeps its space. showTranslation must be set before the
     * first call, as cfgInterface does.
     */
    public void refreshTransShow(){
        if (showTranslation.equals("1")) {
            tipsBtn.setVisibility(View.VISIBLE);
            tvSentenceCN.setVisibility(View.VISIBLE);
        } else {
            tipsBtn.setVisibility(View.VISIBLE);
            tvSentenceCN.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Loads the speaker GIF into btn_speak_word through an ImageViewTarget, so the drawable can be
     * set to loop forever and started by hand; a null resource leaves the image as it was.
     */
    public void startSpeakAnimation(View view) {
        ImageView imageView = view.findViewById(R.id.btn_speak_word);
        Glide.with(this).asGif().load(R.drawable.speaker_gif).into(new ImageViewTarget<GifDrawable>(imageView) {
            @Override
            protected void setResource(@Nullable GifDrawable gifDrawable) {
                if (gifDrawable != null) {
                    gifDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                    imageView.setImageDrawable(gifDrawable);
                    gifDrawable.start();
                }
            }
        });

    }
    /**
     * Puts the static speaker drawable back into btn_speak_word, replacing a running GIF; bg_white
     * shows while loading and on error.
     */
    public void stopSpeakAnimationToDefault(View view) {
        ImageView imageView = view.findViewById(R.id.btn_speak_word);
        Drawable d = ContextCompat.getDrawable(mContext, R.drawable.speaker_default);
        Glide.with(mContext).load(d)
                .placeholder(R.drawable.bg_white)

                .error(R.drawable.bg_white)
                .into(imageView);
    }
    /**
     * Looks up the stored name for url and maps it to a file in the AudioCache folder under the
     * app's files directory, or returns null when nothing is stored. The file's existence is not
     * checked here; any exception while opening it in playAudio goes to that method's catch block.
     */
    private File getCachedFile(String url) {
        File cacheDir = new File(mContext.getFilesDir(), "AudioCache");
        ConfigDatabaseHelper dbHelper = new ConfigDatabaseHelper(mContext);
        String fileHash = dbHelper.getCacheAudio(url);
        if(fileHash != null){
            return new File(cacheDir,fileHash);
        }else{
            return null;
        }
    }
    /**
     * Plays url from the cache when getCachedFile finds an entry and from the network otherwise,
     * with the speaker GIF running meanwhile. cb runs once when playback ends, when the player
     * reports an error, or when opening throws, and each of these paths resets the speaker icon
     * first.
     */
    public void playAudio(String url, View view,SimpleCommonCB.SimpleCBWithNoParams cb) {
        stopSpeakAnimationToDefault(view);
        // Any earlier player is released first, and that also frees mediaPlayerTips.
        if (mediaPlayer != null) {
            releaseMediaPlayer();

        }
        try {
            File cachedFile = getCachedFile(url);
            // A cached file is prepared synchronously and started at once; the listeners below are
            // attached after start.
            if (cachedFile != null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(cachedFile.getAbsolutePath());
                mediaPlayer.prepare();
                mediaPlayer.start();

            } else {
                // A network source is prepared asynchronously, and onPrepared starts it.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            }
        } catch (
                Exception e) {
            e.printStackTrace();
            // Audio that cannot be opened ends at once, as a playback error does.
            stopSpeakAnimationToDefault(view);
            if (cb != null) {
                cb.callback();
            }
            return;
        }
        // Reached only when opening did not throw; the listeners go on whichever player was just
        // made.
        mediaPlayer.setOnPreparedListener(
                new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        Log.d(mContext.getPackageName(), "播放网络音频准备好了");
                        // The parameter shadows the mediaPlayer field, so the check and start act
                        // on the player that became ready.
                        if (mediaPlayer == null) {
                            // 如果MediaPlayer为null，则记录错误信息
                            Log.e("MediaPlayerError_audiou", "MediaPlayer initialization failed. Check the file path or format.");
                            return;
                        }
                        mediaPlayer.start();
                    }
                });
        // 设置错误监听器
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                Log.d(mContext.getPackageName() + "_audiou", "播放网络音频错误" + i + "___" + i1);
                stopSpeakAnimationToDefault(view);
                if (cb != null) {
                    cb.callback();
                }
                // Returning true keeps the completion listener from running as well, so cb runs
                // only once for an error.
                return true;
            }
        });
        // 设置音频播放完成监听器
        mediaPlayer.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        Log.d(mContext.getPackageName() + "_audiou", "播放网络音频完成");
                        stopSpeakAnimationToDefault(view);
                        if (cb != null) {
                            cb.callback();
                        }
                    }
                });
        // 注册 缓冲进度事件
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                Log.d(mContext.getPackageName() + "_audiou", "播放网络音频缓冲中" + i);
            }
        });
        // Started only on the paths that did not throw, since the catch block returned before this
        // point.
        startSpeakAnimation(view);
    }
    /**
     * Undoes the most recent slot fill. The last filledSlots entry names a slot, which is
     * emptied (show 0, word ""), and then the cursor moves to the first empty slot. One tap can
     * add two entries, so each call clears only one slot.
     */
    public void goDeleteBtnClick() {
        // First frees the choice tapped most recently: its show goes back to 0 and its usedChoices
        // entry is dropped, so it can be tapped again.
        if(usedChoices != null && usedChoices.size()> 0){
            int index = usedChoices.size()-1;
            if(index >= 0){
                Map lastTypingIdxMap = (Map) usedChoices.get(index);
                int lastTypingIdx = ((BigDecimal)lastTypingIdxMap.get("idx")).intValue();
                ((Map)choices.get(lastTypingIdx)).put("show",new BigDecimal(0));
                usedChoices.remove(usedChoices.size() - 1);
                choiceAdapter.notifyDataSetChanged();
            }

        }
        // Then empties the slot filled most recently. Example: a tap that filled slots 1 and 3
        // leaves filledSlots [{idx 1},{idx 3}] and one usedChoices entry. The first call frees
        // that choice and empties slot 3, moving the cursor to 3; the second finds usedChoices
        // empty and only empties slot 1, moving the cursor to 1.
        if(filledSlots != null && filledSlots.size()> 0){
            int index = filledSlots.size()-1;
            if(index >= 0){
                Map lastTypingIdxMap = (Map) filledSlots.get(index);
                int lastTypingIdx = ((BigDecimal)lastTypingIdxMap.get("idx")).intValue();
                ((Map)slots.get(lastTypingIdx)).put("show",new BigDecimal(0));
                ((Map)slots.get(lastTypingIdx)).put("writeFlag",new BigDecimal(1));
                ((Map)slots.get(lastTypingIdx)).put("word","");
                filledSlots.remove(filledSlots.size() - 1);
                refreshFlashDot();
                // Reassigning currentWriteIdx does not change the value passed into the adapter's
                // constructor, so the new cursor is pushed in explicitly.
                slotAdapter.setCurrentWriteIdx(currentWriteIdx);
                slotAdapter.notifyDataSetChanged();
            }

        }


    }
}
