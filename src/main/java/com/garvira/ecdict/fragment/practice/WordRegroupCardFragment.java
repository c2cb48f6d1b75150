/*
 * Runs one sentence-regrouping practice card for a single word. It asks the server for a sentence
 * split into word entries, some of them blank, and shows the entries in one list and shuffled
 * copies of the blanks as tappable chips in another. Each chip tap writes its word into the
 * lowest-index blank and pushes one entry onto each undo stack, and the delete button pops both.
 * Once no blank remains, the card grades every slot against the server's words at the same index
 * and shows the result panel. It then records the result and changes the word's score on the
 * server, and after a correct answer it may offer a dialog to stop practising the word. The
 * context and word map must be set by a constructor or onAttach before onCreateView, because the
 * view setup starts the request and the response handler fills views that cfgInterface has already
 * bound.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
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
import com.garvira.ecdict.adapter.RegroupAdapter;
import com.garvira.ecdict.adapter.RegroupChooseAdapter;
import com.garvira.ecdict.baseconfig.Cons;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One card per word. The card's state lives in parallel lists of maps whose "show" values are read
 * as BigDecimal, so every map written into them uses BigDecimal too.
 */
public class WordRegroupCardFragment extends Fragment  implements WordInterfaceFragment {

    /**
     * rvWordCollection shows slots and rvChooseCollection shows choices. Both are looked up only
     * when the server answer arrives, not during view creation.
     */
    RecyclerView rvWordCollection, rvChooseCollection;

    /**
     * Built directly over the slots list, so writes into its maps appear after
     * notifyDataSetChanged without building a new adapter.
     */
    RegroupAdapter slotAdapter;

    /**
     * Built over choices. Its position callback reports an index into the shuffled order of
     * choices, not into slots.
     */
    RegroupChooseAdapter choiceAdapter;

    /**
     * Shuffled copies of the blank entries of slots. Each one is a choice chip, and its show
     * becomes 1 once the chip is used.
     */
    List choices;

    /**
     * originalSlots keeps the server's words for grading. slots is the same list with the user's
     * picks written into it. Both share indexes.
     */
    List originalSlots, slots;


    /**
     * Undo stacks. filledSlots holds the filled slot index in slots, and usedChoices holds the
     * chip index in choices.
     */
    List filledSlots, usedChoices;

    /**
     * Receives the outcome of each setTargetWord request: the questionId and a data map on
     * success, or null and an empty map on any failure. It must be set before the response arrives
     * to be called.
     */
    public SimpleCommonCB.SimpleCBWithStringAndMapParams cb;

    /**
     * Index in slots of the first blank, passed to both adapters as the cursor.
     */
    public Integer currentWriteIdx;

    /**
     * Created afresh each time the streak check asks for the dialog, and kept so its own click
     * listener can dismiss it.
     */
    MyWindowWithBtn2 streakWindow;

    /**
     * Shows the server's "text" field. It is hidden by refreshTransShow and by hiddenTipsBtn, and
     * only the transBtn toggle makes it visible.
     */
    TextView tvSentence;

    /**
     * Shows the server's "trans" field, and refreshTransShow decides whether it is visible.
     */
    TextView tvSentenceCN;

    /**
     * tipsBtn flips showTranslation, and transBtn toggles the English sentence.
     */
    ImageView tipsBtn, transBtn;

    /**
     * "1" means the translation hints are on. It is read from the DB_APP_EXT_3 config value at
     * view setup and then only flipped in memory by tipsBtn.
     */
    String showTranslation;

    public ConfigDatabaseHelper dbHelper;

    /**
     * Runs goDeleteBtnClick. It is made INVISIBLE once grading starts, so a graded answer cannot
     * be edited by undo.
     */
    ImageView deleteBtn;

    /**
     * All three are filled from the generated question. questionId is sent back with the result,
     * and the two sentences go into the result panel and the cb map.
     */
    String sentence, sentenceCN, questionId;

    /**
     * Runs nextBtnClickCB. It is shown when grading finishes and again from several network
     * outcomes.
     */
    RelativeLayout nextBtn;

    /**
     * Result panel texts. The English one receives the sentence with a drawable appended, and the
     * Chinese one the translation.
     */
    TextView tvResultTranslationEn, tvResultTranslationCn;

    /**
     * Toggles the Chinese result translation. It stays hidden until grading finishes.
     */
    ImageView resultTransBtn;

    /**
     * Result banner. It slides in through showAnimation and is coloured for a right or wrong
     * answer.
     */
    RelativeLayout resultView;

    ImageView resultGif;

    TextView resultTitle;

    /**
     * The plain, not URL-encoded, word. It is set in setTargetWord and encoded again for each
     * score and streak request.
     */
    String word;

    /**
     * Called with the grade right after the local comparison, without waiting for any server
     * reply.
     */
    public SimpleCommonCB.SimpleCBWithBoolParams resultCB;

    /**
     * Called on each nextBtn click. Null means the click does nothing.
     */
    public SimpleCommonCB.SimpleCBWithNoParams nextBtnClickCB;

    /**
     * Receives the word that choiceAdapter reports through its own translation callback.
     */
    public SimpleCommonCB.SimpleCBWithStringParams transCB;

    /**
     * Must contain "word". cfgInterface reads it to build the question request.
     */
    public Map currentWordMap;

    public void setTransCB(SimpleCommonCB.SimpleCBWithStringParams transCB) {
        this.transCB = transCB;
    }

    public void setNextBtnClickCB(SimpleCommonCB.SimpleCBWithNoParams nextBtnClickCB) {
        this.nextBtnClickCB = nextBtnClickCB;
    }

    public void setResultCB(SimpleCommonCB.SimpleCBWithBoolParams resultCB) {
        this.resultCB = resultCB;
    }

    /**
     * Set this before the view is created. The request starts in onCreateView, and its answer is
     * reported only to a callback that is present when the answer arrives.
     */
    public void setCb(SimpleCommonCB.SimpleCBWithStringAndMapParams cb) {
        this.cb = cb;
    }

    /**
     * Non-null after either constructor path. onAttach fills it only when the first constructor
     * did not.
     */
    public Context mContext;


    /**
     * Keeps the given context and word map directly and also stores a HashMap copy of the map as
     * arguments. putSerializable needs a Serializable value, which the Map interface does not
     * promise.
     */
    public WordRegroupCardFragment(Context mContext, Map currentWordMap) {
        this.mContext = mContext;
        this.currentWordMap = currentWordMap;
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
    public WordRegroupCardFragment() {
    }

    /**
     * On recreation mContext is still null, so the word map and a config helper are rebuilt from
     * the arguments. When the two-argument constructor was used, the context passed there is kept.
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

    /**
     * Adds nothing to the framework's onCreate.
     */
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each new view starts a fresh question request through cfgInterface, so recreating the view
     * asks the server for a new sentence.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_regroup_card, container, false);
        cfgInterface(rootView);
        return rootView;
    }

    /**
     * Binds every view and listener first and calls setTargetWord last, so the response handler
     * finds all views it touches already bound.
     */
    public void cfgInterface(View root) {
        // This local word is the map's value. The field word is assigned only in setTargetWord.
        String word = SysTools.stringNullProcess(currentWordMap.get("word"));

        tvSentence = root.findViewById(R.id.translation_en);
        tvSentenceCN = root.findViewById(R.id.translation_cn);
        tipsBtn = root.findViewById(R.id.tips_img);
        transBtn = root.findViewById(R.id.trans_img);

        tvResultTranslationEn = root.findViewById(R.id.result_translation_en);
        tvResultTranslationCn = root.findViewById(R.id.result_translation_cn);
        resultTransBtn = root.findViewById(R.id.result_trans_img);
        // Only flips the Chinese result line between GONE and VISIBLE. It does not touch the
        // config value.
        resultTransBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvResultTranslationCn.getVisibility() == View.GONE) {
                    tvResultTranslationCn.setVisibility(View.VISIBLE);
                } else {
                    tvResultTranslationCn.setVisibility(View.GONE);
                }
            }
        });
        resultView = root.findViewById(R.id.resultView);
        resultGif = root.findViewById(R.id.resultGif);
        resultTitle = root.findViewById(R.id.resultTitle);

        // Seeds the hint state from stored config so refreshTransShow can apply it before any
        // click.
        showTranslation = SysTools.stringNullProcess(new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_3));
        refreshTransShow();

        // The result texts and their toggle stay hidden until checkFinished fills them.
        hideResultTips();

        // Any value other than "1", including an unset one, flips to "1", and "1" flips to "0".
        tipsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showTranslation.equals("1")) {
                    showTranslation = "0";
                } else {
                    showTranslation = "1";
                }
                refreshTransShow();
            }
        });

        // transBtn can only be tapped while visible, which refreshTransShow allows only when
        // showTranslation is "1".
        transBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSentence.getVisibility() == View.GONE) {
                    tvSentence.setVisibility(View.VISIBLE);
                } else {
                    tvSentence.setVisibility(View.GONE);
                }
            }
        });

        deleteBtn = root.findViewById(R.id.deleteBtn);
        nextBtn = root.findViewById(R.id.next_btn_one);


        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextBtnClickCB != null) {
                    nextBtnClickCB.callback();
                }
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDeleteBtnClick();
            }
        });

        // UTF-8 is a charset every Java platform must support, so the checked exception is
        // rethrown unchecked rather than handled.
        try {
            setTargetWord(word, root);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

        /**
         * Posts the URL-encoded word, for example "café" as "caf%C3%A9". On success it fills the
         * sentence texts, builds slots, originalSlots, choices and the empty undo stacks, sets the
         * cursor, creates both adapters and then reports to cb.
         */
        public void setTargetWord(String word,View root) throws UnsupportedEncodingException {
        this.word = word;
        Map params = new HashMap<>();
        params.put("word", java.net.URLEncoder.encode(word,"utf-8"));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/genRegroupSentencePractice.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String json) {
                Gson gson = GsonUtil.gsonInstance();
                // 解析原始 JSON 字符串
                JsonObject rootObject = JsonParser.parseString(json).getAsJsonObject();
                // The server's success flag selects between building the card and reporting
                // failure.
                boolean success = rootObject.get("success").getAsBoolean();
                if (success) {
                    // "msg" is read as a map. The BigDecimal casts on "show" values below depend
                    // on GsonUtil's instance turning JSON numbers into BigDecimal.
                    Map<String, Object> data = gson.fromJson(rootObject.get("msg").toString(), new TypeToken<Map<String, Object>>() {
                    }.getType());

                    sentence = SysTools.stringNullProcess(data.get("text"));
                    sentenceCN = SysTools.stringNullProcess(data.get("trans"));

                    tvSentenceCN.setText(SysTools.stringNullProcess(data.get("trans")));
                    tvSentence.setText(SysTools.stringNullProcess(data.get("text")));

                    questionId = SysTools.stringNullProcess(data.get("questionId"));
                    // These are two separate deep copies. slots is edited as the user picks
                    // words. originalSlots keeps the server's words untouched so checkFinished can
                    // grade slot by slot at the same index.
                    originalSlots = SysTools.deepCopyList(new ArrayList<>((List<Map<String, Object>>) data.get("list")));
                    slots = SysTools.deepCopyList(new ArrayList<>((List<Map<String, Object>>) data.get("list")));
                    // New lists on each load, so the undo stacks never carry entries from an
                    // earlier question.
                    choices = new ArrayList<>();
                    filledSlots = new ArrayList<Map>();
                    usedChoices = new ArrayList<Map>();
                    // Runs before the adapters are made, so each adapter gets the first blank's
                    // index. If no entry has show 0, currentWriteIdx keeps its earlier value,
                    // which is null on a first load.
                    refreshFlashDot();

                    // Entries with show 0 are the blanks. Each blank becomes a chip in choices as
                    // a new map, so marking a chip used never changes the slot in slots. For show
                    // values 1,0,1,0 the chips are copies of entries 1 and 3, and currentWriteIdx
                    // is 1.
                    for (int i = 0; i < slots.size(); i++) {
                        // The show number is turned to text and compared with "0", so a value such
                        // as 0.0 also counts as a blank after intValue.
                        String show = SysTools.stringNullProcess(String.valueOf(((BigDecimal) ((Map) slots.get(i)).get("show")).intValue()));
                        // 是否显示
                        if (show.equals("0")) {
                            choices.add(new HashMap(((Map) slots.get(i))));
                        }
                    }
                    // After shuffling, chip positions refer to this shuffled order, not to indexes
                    // in slots.
                    Collections.shuffle(choices);
                    // The adapters are created only after the chips are shuffled and the cursor is
                    // set, since both receive those values at construction.
                    loadSpellWordCollection(root);
                    loadChooseCollection(root);

                    // The map holds the live choices and slots lists, so the receiver sees the
                    // picks and undos made on them later.
                    if (cb != null) {
                        Map map = new HashMap<>();
                        map.put("idx", choices);
                        map.put("data", slots);
                        map.put("type","regroup");
                        map.put("exampleSentence", sentence);
                        map.put("sentenceTrans", sentenceCN);
                        cb.callback(SysTools.stringNullProcess(questionId),map);
                    }
                } else {
                    // The server refused the question. cb gets the same null id and empty map as
                    // on a network failure, and the lists and adapters are left as they were.
                    if (cb != null) {
                        cb.callback(null,new HashMap());
                    }
                }
            }

            @Override
            public void fail(int failCode, String message) {
                // A transport failure is reported exactly like a refused question.
                if (cb != null) {
                    cb.callback(null,new HashMap());
                }
            }
        });
    }

    /**
     *  静态数据 根据标示来显示闪烁光标 ~
     */
    public void refreshFlashDot() {
        // Moves the cursor to the lowest-index blank in slots. When no blank remains,
        // currentWriteIdx keeps its previous value.
        for (int i = 0; i < slots.size(); i++) {
            // Uses the same BigDecimal read and "0" comparison as the loading loop, so both agree
            // on which entries are blanks.
            String show = SysTools.stringNullProcess(Integer.valueOf(((BigDecimal) ((Map) slots.get(i)).get("show")).intValue()));
            // 是否显示
            if (show.equals("0")) {
                // break stops at the first blank. For show values 1,1,0,0 the cursor becomes 2.
                currentWriteIdx = new Integer(i);
                MyLog.d(mContext.getPackageName(), "~ 光标 ~ " + i);
                break;
            }
        }
    }

    /**
     * The sentence words run left to right and wrap in a flex row, starting at the left edge like
     * text.
     */
    public void loadSpellWordCollection(View root) {
        rvWordCollection = root.findViewById(R.id.wordCollection);
        slotAdapter = new RegroupAdapter(mContext, slots, currentWriteIdx);
        rvWordCollection.setAdapter(slotAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        rvWordCollection.setLayoutManager(flexboxLayoutManager);
    }

    /**
     * The chips wrap in rows that are centred horizontally and vertically.
     */
    public void loadChooseCollection(View root) {
        rvChooseCollection = root.findViewById(R.id.chooseCollection);

        choiceAdapter = new RegroupChooseAdapter(mContext, choices, currentWriteIdx);
        rvChooseCollection.setAdapter(choiceAdapter);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        rvChooseCollection.setLayoutManager(flexboxLayoutManager);

        // Forwards the chip's word to transCB when one is set. Without transCB the request is
        // dropped.
        choiceAdapter.setTransCB(new SimpleCommonCB.SimpleCBWithStringParams() {
            @Override
            public void callback(String word) {
                if (transCB != null) {
                    transCB.callback(word);
                }
            }
        });

        choiceAdapter.setCb(new SimpleCommonCB.SimpleCBWithIntegerParams() {
            // position indexes the shuffled choices. A chip already used (show 1) is ignored, so
            // a second tap cannot fill another slot.
            @Override
            public void callback(Integer position) {
                // position is an index into the shuffled choices list.
                Integer idx = position;
                // Reads the chip's own show flag, which is independent of any slot because each
                // chip is a separate map.
                Integer showOri = ((BigDecimal) ((Map) choices.get(idx)).get("show")).intValue();
                if (showOri == 0) {
                    String word = SysTools.stringNullProcess(((Map) choices.get(idx)).get("word"));

                    if (slots != null && slots.size() > 0) {
                        // The word always goes to the first blank, so slots fill left to right
                        // whatever chip order the user taps. The slot index is pushed on
                        // filledSlots so it can be undone.
                        for (int i = 0; i < slots.size(); i++) {
                            boolean show = (Integer) ((BigDecimal) ((Map) slots.get(i)).get("show")).intValue() == 0;
                            // 是否显示
                            if (show) {
                                // The slot index is stored as BigDecimal so goDeleteBtnClick can
                                // read it back with the same cast it uses for chips.
                                Map map = new HashMap();
                                map.put("idx", new BigDecimal(i));
                                map.put("word", word);
                                filledSlots.add(map);

                                ((Map) slots.get(i)).put("word", word);
                                ((Map) slots.get(i)).put("show", new BigDecimal(1));
                                ((Map) slots.get(i)).put("writeFlag", new BigDecimal(1));

                                // The filled slot now has show 1, so the cursor advances to the
                                // next blank. The adapter is handed the new value because it only
                                // got the earlier value at construction.
                                refreshFlashDot();
                                slotAdapter.setCurrentWriteIdx(currentWriteIdx);

                                slotAdapter.notifyDataSetChanged();

                                break;
                            }
                        }
                    }

                    ((Map) choices.get(idx)).put("show", new BigDecimal(1));
                    // Push the chip position on usedChoices. While blanks remain, this stack and
                    // filledSlots grow by one entry each per pick, which goDeleteBtnClick
                    // relies on to undo both sides together.
                    Map map = new HashMap();
                    // The chip's shuffled position is stored, not a slot index, so undo can
                    // restore this exact chip.
                    map.put("idx", new BigDecimal(idx));
                    map.put("word", word);
                    usedChoices.add(map);
                    choiceAdapter.notifyDataSetChanged();
                    // Grading runs after every pick, so filling the last blank immediately ends
                    // the question.
                    checkFinished();
                }
            }
        });
    }

    /**
     *  判断是否已经全部完成 所有单词都出现过 而且不出现出来的单词 已经全部被选 代表结束
     */
    public void checkFinished() {
        // Finished means no slot in slots still has show 0. A null or empty slots counts as
        // finished.
        Boolean finished = true;
        //检查 所有的单词的show状态
        if (slots != null && slots.size() > 0) {
            // Stops at the first blank found. A single blank anywhere means the question is
            // unfinished.
            for (int i = 0; i < slots.size(); i++) {
                Integer statues = ((BigDecimal) ((Map) slots.get(i)).get("show")).intValue();
                if (statues == 0) {
                    finished = false;
                    break;
                }
            }
        }
        // Logged on every pick, whether or not the question is finished.
        MyLog.d(mContext.getPackageName(), String.format("是否结束：%s", finished ? "是" : "否"));
        if (finished) {
            // Hides the hint buttons and both question sentences, then shows nextBtn right away,
            // before any server reply.
            hiddenTipsBtn();
            deleteBtn.setVisibility(View.INVISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
            Boolean matched = true;
            // 比较结果 是否一致 -> 发送记录到后台
            if (slots != null && slots.size() > 0) {
                // Each slot's word is compared with the word at the same index in originalSlots, and
                // one mismatch makes the whole answer wrong. Prefilled slots are never edited, so
                // they always match. For example, two blanks holding the right words in swapped
                // order fail.
                for (int i = 0; i < slots.size(); i++) {
                    // The loop does not stop at the first mismatch, so every pair is logged.
                    Map slot = (Map) slots.get(i);
                    Map originalSlot = (Map) originalSlots.get(i);
                    String submitAnswer = SysTools.stringNullProcess(slot.get("word"));
                    String theCorrectAnswer = SysTools.stringNullProcess(originalSlot.get("word"));
                    MyLog.d(mContext.getPackageName(), String.format("提交答案:%s 正确答案:%s", submitAnswer, theCorrectAnswer));
                    if (!submitAnswer.equals(theCorrectAnswer)) {
                        matched = false;
                    }
                }
            }
            // Correct answer. The English result line is set but left GONE, and the Chinese line
            // follows the stored DB_APP_EXT_3 value, not the in-memory showTranslation.
            if (matched) {
                MyLog.d(mContext.getPackageName(), "[结果] 匹配正确");

                tvResultTranslationCn.setText(sentenceCN);
                tvResultTranslationEn.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.z11_right_blue);
                tvResultTranslationEn.setText(SysTools.stringAppendToTailDrawable(sentence, drawable, mContext));
                if (SysTools.stringNullProcess(new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_3)).equals("1")) {
                    tvResultTranslationCn.setVisibility(View.VISIBLE);
                } else {
                    tvResultTranslationCn.setVisibility(View.GONE);
                }

                try {
                    // Posts "1" as the result. The result-toggle button and the right feedback
                    // appear only in the callback, which each handled branch of the recording
                    // chain calls with 0 or 1.
                    userQuestionInfoAddOrUpdate("1", new SimpleCommonCB.SimpleCBWithIntegerParams() {
                        @Override
                        public void callback(Integer data) {
                            resultTransBtn.setVisibility(View.VISIBLE);
                            showRightAndAudio();
                        }
                    });
                    // Sent at once, without waiting for the recording request. Its outcome only
                    // reaches the log.
                    increaseWordUnderstandingScore();
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                // The caller learns the grade immediately, before any network reply.
                if (resultCB != null) {
                    resultCB.callback(true);
                }
            } else {
                MyLog.d(mContext.getPackageName(), "匹配错误");

                // Wrong answer. Unlike the correct branch, the English sentence is shown so the
                // user can see the right order, and the toggle button appears at once.
                tvResultTranslationCn.setText(sentenceCN);
                tvResultTranslationEn.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.z11_right_blue);
                tvResultTranslationEn.setText(SysTools.stringAppendToTailDrawable(sentence, drawable, mContext));
                resultTransBtn.setVisibility(View.VISIBLE);
                if (SysTools.stringNullProcess(new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_3)).equals("1")) {
                    tvResultTranslationCn.setVisibility(View.VISIBLE);
                } else {
                    tvResultTranslationCn.setVisibility(View.GONE);
                }

                try {
                    // Posts "0". That makes processRecordedResult answer 0 without a streak check,
                    // and the wrong feedback follows in the callback.
                    userQuestionInfoAddOrUpdate("0", new SimpleCommonCB.SimpleCBWithIntegerParams() {
                        @Override
                        public void callback(Integer data) {
                            nextBtn.setVisibility(View.VISIBLE);
                            showWrongAndAudio();
                        }
                    });
                    // Sent right away, alongside the recording request.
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
     * Hides the hint controls and both question sentences. Only checkFinished calls it, once the
     * answer is complete.
     */
    public void hiddenTipsBtn() {
        tipsBtn.setVisibility(View.GONE);
        transBtn.setVisibility(View.GONE);
        tvSentence.setVisibility(View.GONE);
        tvSentenceCN.setVisibility(View.GONE);
    }

    /**
     * @param result 结果 0和1
     * @param cb     回调
     */
    public void userQuestionInfoAddOrUpdate(String result, SimpleCommonCB.SimpleCBWithIntegerParams cb) {
        // Sends questionId, the result ("1" or "0") and the type "regroup". When the server
        // accepts it, processRecordedResult decides what value reaches cb. A refusal or a network
        // failure gives cb 0 directly.
        Map params = new HashMap<>();
        params.put("questionId", SysTools.stringNullProcess(questionId));
        params.put("correctResult", SysTools.stringNullProcess(result));
        params.put("questionType", "regroup");
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/userQuestionInfoAddOrUpdate.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String json) {
                // Logged as soon as any reply arrives, before the success flag is read.
                MyLog.d(mContext.getPackageName(), "[结果] 登记questionId成功：" + SysTools.stringNullProcess(questionId));
                // 解析原始 JSON 字符串
                JsonObject rootObject = JsonParser.parseString(json).getAsJsonObject();
                boolean success = rootObject.get("success").getAsBoolean();
                if (success) {
                    processRecordedResult(SysTools.stringNullProcess(result), new SimpleCommonCB.SimpleCBWithIntegerParams() {
                        @Override
                        public void callback(Integer data) {
                            if (cb != null) {
                                cb.callback(data);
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
            public void fail(int failCode, String message) {
                // nextBtn is made visible here too. cb still runs with 0, so the right or wrong
                // feedback appears even though recording failed.
                nextBtn.setVisibility(View.VISIBLE);
                if (cb != null) {
                    cb.callback(0);
                }
            }
        });
    }

    /**
     * Only "1" leads to the streak check, with the field word URL-encoded. For any other value cb
     * gets 0 at once.
     */
    public void processRecordedResult(String result, SimpleCommonCB.SimpleCBWithIntegerParams cb) {
        Log.d(mContext.getPackageName(), "[结果]答题结果：" + result);
        if (SysTools.stringNullProcess(result).equals("1")) {
            try {
                // Encodes the plain word, for example "café" to "caf%C3%A9". That encoded form
                // also reaches setNoNeedPracticeWord later.
                String urlEncode = java.net.URLEncoder.encode(SysTools.stringNullProcess(this.word), "utf-8");
                Log.d(mContext.getPackageName(), "[结果]urlEncode：" + urlEncode);
                checkCorrectInRowCount(urlEncode, new SimpleCommonCB.SimpleCBWithIntegerParams() {
                    @Override
                    public void callback(Integer data) {
                        if (cb != null) {
                            cb.callback(data);
                        }
                    }
                });
            } catch (UnsupportedEncodingException e) {
                if (cb != null) {
                    cb.callback(0);
                }
                // cb has already received 0 at this point when the exception is rethrown.
                throw new RuntimeException(e);
            }
        } else {
            cb.callback(0);
        }
    }

    /**
     * Asks the server whether the user has answered this word correctly enough times in a row to
     * be offered the streak dialog. cb gets 1 only when the dialog is shown and 0 in every other
     * branch.
     */
    public void checkCorrectInRowCount(String word, SimpleCommonCB.SimpleCBWithIntegerParams cb) {
        Map params = new HashMap<>();
        params.put("word", word);

        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/checkCorrectInRowCountTips.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String json) {
                JsonObject result = JsonParser.parseString(json).getAsJsonObject();
                boolean success = result.get("success").getAsBoolean();
                if (success) {
                    // Shown on any successful check, whether or not the dialog follows.
                    nextBtn.setVisibility(View.VISIBLE);
                    Gson gson = GsonUtil.gsonInstance();
                    JsonObject rootObject = JsonParser.parseString(json).getAsJsonObject();
                    Map<String, Object> data = gson.fromJson(rootObject.get("msg").toString(), new TypeToken<Map<String, Object>>() {
                    }.getType());
                    // The server gives the flag as a Boolean, the count as a number read through
                    // BigDecimal, and the word to display. With ct 3 and word "apple", the dialog
                    // text names 3 correct answers in a row for apple.
                    Boolean showTips = (Boolean) data.get("cfgCorrectInRowCountTips");
                    String stringWord = SysTools.stringNullProcess(data.get("word"));
                    int ct = ((BigDecimal) data.get("ct")).intValue();
                    Log.d(mContext.getPackageName(), "[结果] 计算连对次数:" + ct);
                    Log.d(mContext.getPackageName(), "[结果] checkCorrectInRowCountTips:" + showTips);
                    if (showTips) {
                        if (cb != null) {
                            // cb is told before the dialog opens, so the right feedback plays
                            // under the dialog.
                            cb.callback(1);
                        }
                        streakWindow = new MyWindowWithBtn2(mContext
                                , "恭喜！"
                                , String.format("你已经连续%d次做对单词%s的测试题。\n\n还需要做这个单词的测试题吗？", ct, stringWord)
                                , "还要测试"
                                , R.color.black
                                , "已掌握，不再测试"
                                , R.color.app_main_theme_color
                        );
                        streakWindow.show();
                        streakWindow.setOnItemClickListener(new MyWindowWithBtn2.OnMenuClickListener() {
                            @Override
                            public void onMenuClick(int position) {
                                // Position 0 only closes the dialog. Position 1 also posts the
                                // word to setNoNeedPracticeWord.
                                if (position == 0) {
                                    streakWindow.dismiss();
                                }
                                if (position == 1) {
                                    streakWindow.dismiss();
                                    // word here is the URL-encoded form received from processRecordedResult.
                                    setNoNeedPracticeWord(word);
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
            public void fail(int failCode, String message) {
                nextBtn.setVisibility(View.VISIBLE);
                if (cb != null) {
                    cb.callback(0);
                }
            }
        });
    }

    /**
     * Posts the word exactly as given. A success only logs, and a network failure shows a short
     * toast.
     */
    public void setNoNeedPracticeWord(String word) {
        Map params = new HashMap<>();
        params.put("word", word);
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/setNoNeedPracticeWord.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String json) {
                JsonObject result = JsonParser.parseString(json).getAsJsonObject();
                boolean success = result.get("success").getAsBoolean();
                if (success) {
                    Log.d(mContext.getPackageName(), "[结果]设置不用练习单词成功");
                }
            }

            @Override
            public void fail(int failCode, String message) {
                Toast.makeText(mContext, "标记失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Encodes the field word before posting. Success is only logged and failure is ignored, so the
     * card never waits on it.
     */
    public void increaseWordUnderstandingScore() throws UnsupportedEncodingException {
        Map params = new HashMap<>();
        params.put("word", java.net.URLEncoder.encode(SysTools.stringNullProcess(word), "utf-8"));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/increaseWordUnderstandingScore.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String json) {
                Log.d(mContext.getPackageName(), "[结果]单词理解分+1 " + word);
            }

            @Override
            public void fail(int failCode, String message) {
            }
        });
    }

    /**
     * Mirrors the increase call with the decrease endpoint. Its outcome is only logged or ignored.
     */
    public void decreaseWordUnderstandingScore() throws UnsupportedEncodingException {
        Map params = new HashMap<>();
        params.put("word", java.net.URLEncoder.encode(SysTools.stringNullProcess(word), "utf-8"));
        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/dict/decreaseWordUnderstandingScore.json", params, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String json) {
                Log.d(mContext.getPackageName(), "[结果]单词理解分-1 " + word);
            }

            @Override
            public void fail(int failCode, String message) {
            }
        });
    }

    /**
     *  显示动画和播放声音
     */
    public void showRightAndAudio() {
        // Restyles nextBtn and the banner for a correct answer, slides the banner in, then
        // prepares the bundled right sound.
        nextBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_bg_right));

        resultView.setVisibility(View.VISIBLE);
        resultView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_right_tips));
        resultTitle.setText("Congrats !!");
        resultTitle.setTextColor(ContextCompat.getColor(mContext, R.color.app_right_tips_text));
        resultGif.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z15_correct));

        showAnimation();

        // releaseMediaPlayer also frees the word-audio player, so this sound stops any word
        // playback in progress.
        if (mediaPlayerTips != null) {
            releaseMediaPlayer();
        }
        String uri = "android.resource://" + mContext.getPackageName() + "/" + R.raw.right;
        Uri uriObj = Uri.parse(uri);
        // MediaPlayer.create returns null if the resource cannot be prepared. In that case the
        // visual feedback stays and no sound plays.
        mediaPlayerTips = MediaPlayer.create(mContext, uriObj);
        // 检查音频资源是否成功加载
        if (mediaPlayerTips == null) {
            Log.e("MediaPlayerError", "MediaPlayer initialization failed. Check the file path or format.");
            return;
        }
        // Returning true marks the error as handled, which keeps MediaPlayer from calling the
        // completion listener after an error.
        mediaPlayerTips.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 处理报错信息
                return true;
            }
        });
        mediaPlayerTips.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        // The player is created either way, but it only starts when the stored DB_APP_EXT_1 value
        // is "1".
        if (SysTools.stringNullProcess(new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_1)).equals("1")) {
            mediaPlayerTips.start();
        }
    }

    /**
     * Slides the result banner up from 120 dp below its place to its laid-out position over 150
     * ms. dip2px converts the dp values for the screen density.
     */
    private void showAnimation() {
        // 创建translationY属性动画
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(resultView, "translationY",
                SysTools.dip2px(mContext, 120), SysTools.dip2px(mContext, 0));
        translationYAnimator.setDuration(150);
        // 启动动画
        translationYAnimator.start();
    }

    public void showWrongAndAudio() {
        // Same steps as showRightAndAudio, with the wrong styling, image and sound.
        nextBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_bg_wrong));

        resultView.setVisibility(View.VISIBLE);
        resultView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_wrong_tips));
        resultTitle.setText("Whoops !!");
        resultTitle.setTextColor(ContextCompat.getColor(mContext, R.color.app_wrong_tips_text));
        resultGif.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z14_err));

        showAnimation();

        // Frees both players, as in the right-answer path, before creating the wrong-answer sound.
        if (mediaPlayerTips != null) {
            releaseMediaPlayer();
        }
        String uri = "android.resource://" + mContext.getPackageName() + "/" + R.raw.wrong;
        Uri uriObj = Uri.parse(uri);
        mediaPlayerTips = MediaPlayer.create(mContext, uriObj);
        // 检查音频资源是否成功加载
        if (mediaPlayerTips == null) {
            Log.e("MediaPlayerError", "MediaPlayer initialization failed. Check the file path or format.");
            return;
        }
        mediaPlayerTips.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 处理报错信息
                return true;
            }
        });
        mediaPlayerTips.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
        // The wrong sound uses the same DB_APP_EXT_1 switch as the right sound.
        if (SysTools.stringNullProcess(new ConfigDatabaseHelper(mContext).getValue(ConfigDatabaseHelper.DB_APP_EXT_1)).equals("1")) {
            mediaPlayerTips.start();
        }
    }

    /**
     * Player for the right and wrong sounds. releaseMediaPlayer nulls it so the null checks can
     * tell when a new one is needed.
     */
    private MediaPlayer mediaPlayerTips;

    /**
     * Hides both result texts and their toggle. Called once during view setup, before any grading.
     */
    public void hideResultTips() {
        tvResultTranslationEn.setVisibility(View.GONE);
        tvResultTranslationCn.setVisibility(View.GONE);
        resultTransBtn.setVisibility(View.GONE);
    }

    /**
     * Shows both result texts and their toggle together.
     */
    public void showResultTips() {
        tvResultTranslationEn.setVisibility(View.VISIBLE);
        tvResultTranslationCn.setVisibility(View.VISIBLE);
        resultTransBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Releases both players when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(mContext.getPackageName(), "WordRegroupCardFragment onDestroy");
        releaseMediaPlayer();
    }

    /**
     * Releases and nulls both players in one call. Any caller that wants to free one player
     * therefore stops the other as well.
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
     * With "1", the Chinese sentence and transBtn are visible. Otherwise transBtn is INVISIBLE,
     * keeping its layout space, and the Chinese sentence is GONE. The English sentence is hidden
     * in both cases, and only transBtn reveals it.
     */
    public void refreshTransShow() {
        if (showTranslation.equals("1")) {
            tipsBtn.setVisibility(View.VISIBLE);
            transBtn.setVisibility(View.VISIBLE);
            tvSentence.setVisibility(View.GONE);
            tvSentenceCN.setVisibility(View.VISIBLE);
        } else {
            tipsBtn.setVisibility(View.VISIBLE);
            transBtn.setVisibility(View.INVISIBLE);
            tvSentence.setVisibility(View.GONE);
            tvSentenceCN.setVisibility(View.GONE);
        }
    }

    /**
     * Player for word audio in playAudio. It is distinct from mediaPlayerTips, but
     * releaseMediaPlayer frees both.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Loads the animated speaker through Glide tied to this fragment. A loop count of -1 is
     * Glide's value for looping without end.
     */
    public void startSpeakAnimation(View root) {
        ImageView gifImageView = root.findViewById(R.id.btn_speak_word);
        Glide.with(WordRegroupCardFragment.this).asGif().load(R.drawable.speaker_gif).into(new ImageViewTarget<GifDrawable>(gifImageView) {
            @Override
            protected void setResource(@Nullable GifDrawable resource) {
                if (resource != null) {
                    resource.setLoopCount(-1);
                    gifImageView.setImageDrawable(resource);
                    resource.start();
                }
            }
        });
    }

    /**
     * Replaces the speaker animation with the static image, using bg_white as both placeholder and
     * error image.
     */
    public void stopSpeakAnimationToDefault(View root) {
        ImageView gifImageView = root.findViewById(R.id.btn_speak_word);
        RequestBuilder requestBuilder = Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.speaker_default));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bg_white)
                .error(R.drawable.bg_white);
        requestBuilder.apply(options).into(gifImageView);
    }

    /**
     * Looks up a stored file name for the key in the config database. It returns that name under
     * the "AudioCache" folder in app files, or null when none is stored, without checking that the
     * file exists.
     */
    private File getCachedFile(String word) {
        File cacheDir = new File(mContext.getFilesDir(), "AudioCache");
        ConfigDatabaseHelper configDatabaseHelper = new ConfigDatabaseHelper(mContext);
        String fileName = configDatabaseHelper.getCacheAudio(word);
        if (fileName != null) {
            return new File(cacheDir, fileName);
        }
        return null;
    }

    /**
     * Stops the speaker animation and frees earlier players first. A cached file is prepared
     * synchronously and started at once, while a remote url is prepared asynchronously and started
     * in onPrepared. cb runs when playback completes or fails, and also when the source cannot be
     * opened.
     */
    public void playAudio(String url, View root, SimpleCommonCB.SimpleCBWithNoParams cb) {
        stopSpeakAnimationToDefault(root);
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
        try {
            File cachedFile = getCachedFile(url);
            if (cachedFile != null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(cachedFile.getAbsolutePath());
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                // Asynchronous preparation does not block the UI thread. onPrepared starts
                // playback when the stream is ready.
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Audio that cannot be opened ends at once, as a playback error does.
            stopSpeakAnimationToDefault(root);
            if (cb != null) {
                cb.callback();
            }
            return;
        }
        // Listeners are attached after preparation has been requested. For the asynchronous path
        // they are attached before preparation can complete on this thread.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.d(mContext.getPackageName(), "播放网络音频准备好了");
                // 检查音频资源是否成功加载
                if (mp == null) {
                    Log.e("MediaPlayerError_audiou", "MediaPlayer initialization failed. Check the file path or format.");
                    return;
                }
                mp.start();
            }
        });
        // Returning true keeps the completion listener from also running, so cb runs once for an
        // error.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d(mContext.getPackageName() + "_audiou", "播放网络音频错误" + what + "___" + extra);
                stopSpeakAnimationToDefault(root);
                if (cb != null) {
                    cb.callback();
                }
                return true; // 表示处理了错误
            }
        });
        // Restores the static speaker and reports that playback is done.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(mContext.getPackageName() + "_audiou", "播放网络音频完成");
                stopSpeakAnimationToDefault(root);
                if (cb != null) {
                    cb.callback();
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                Log.d(mContext.getPackageName() + "_audiou", "播放网络音频缓冲中" + percent);
            }
        });
        // The speaker animation starts only once the player has been set up without an exception.
        startSpeakAnimation(root);
    }

    /**
     * Undoes the latest pick. The chip on top of usedChoices is shown again and the slot on top of
     * filledSlots is emptied. Nothing happens when both stacks are empty.
     */
    public void goDeleteBtnClick(){
        // Restores the chip on top of usedChoices to show 0 so it can be tapped again, then pops
        // that entry.
        if(usedChoices!=null&&usedChoices.size()>0){
            int lastChoice = usedChoices.size() - 1;
            if(lastChoice>=0){
                // idx is the chip's shuffled position stored when it was picked.
                int idx = ((BigDecimal) (((Map)usedChoices.get(lastChoice)).get("idx"))).intValue();
                ((Map) choices.get(idx)).put("show", new BigDecimal(0));
                usedChoices.remove(usedChoices.size() - 1);
                choiceAdapter.notifyDataSetChanged();
            }
        }

        // Empties the slot on top of filledSlots, sets its show back to 0 and clears its word. The
        // cursor then returns to the lowest blank.
        if(filledSlots!=null&&filledSlots.size()>0){

            int lastSlot=filledSlots.size()-1;
            if(lastSlot>=0){
                // idx is the slot index stored at pick time.
                int idx = ((BigDecimal) (((Map)filledSlots.get(lastSlot)).get("idx"))).intValue();
                ((Map) slots.get(idx)).put("show", new BigDecimal(0));
                ((Map) slots.get(idx)).put("writeFlag", new BigDecimal(1));
                ((Map) slots.get(idx)).put("word", "");
                filledSlots.remove(filledSlots.size() - 1);

                // For blanks at 1 and 3, both filled: the first undo empties slot 3 and the cursor
                // moves to 3, and a second undo empties slot 1 and the cursor moves to 1.
                refreshFlashDot();
                slotAdapter.setCurrentWriteIdx(currentWriteIdx);

                slotAdapter.notifyDataSetChanged();
            }
        }
    }
}
