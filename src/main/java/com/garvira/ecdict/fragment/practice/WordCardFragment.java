/*
 * Shows one practice word as a card: the word, phonetic, translation and an example sentence with
 * its translation. The word map comes from the two-argument constructor, or from the fragment
 * arguments when the card is rebuilt. Once the view exists, cfgInterface fills the text views,
 * wires the buttons and autoplays the word audio, then the sentence audio, by chaining completion
 * callbacks. All playback shares one MediaPlayer field: each playAudio call resets both speaker
 * icons, releases the old player, then plays a cached file if the config database lists one, or
 * else streams the URL.
 */
package com.garvira.ecdict.fragment.practice;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.garvira.ecdict.R;
import com.garvira.ecdict.utils.ConfigDatabaseHelper;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WordCardFragment extends Fragment implements WordInterfaceFragment {

    public Context mContext;
    /**
     * Raw map read by string keys (word, phonetic, translation, exchange, exampleSentence,
     * sentenceTrans, audio, sentenceAudio); every value passes through SysTools.stringNullProcess
     * before use.
     */
    public Map currentWordMap;
    public ConfigDatabaseHelper dbHelper;

    public SimpleCommonCB.SimpleCBWithNoParams nextBtnClickCB;
    // 当前句子是否显示中文
    public String showSentenceCNFlag;

    public TextView tvWord;
    public TextView tvPhonetic;
    public TextView tvTranslation;
    public TextView tvExchange;
    public TextView tvSentenceEn;
    public TextView tvSentenceCn;

    public String wordAudioUrl;
    public String sentenceAudioUrl;

    /**
     * Holds at most one player: playAudio replaces it, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Builds the card directly from a context and word map; the map is also stored in the
     * arguments so onAttach can restore it.
     */
    public WordCardFragment(Context context, Map map) {
        mContext = context;
        currentWordMap = map;
        dbHelper = new ConfigDatabaseHelper(mContext);
        // Kept for the framework, which makes the card again with these arguments.
        Bundle args = new Bundle();
        // The copy is a HashMap so the bundle gets a Serializable value; a null map throws here,
        // and the entries must themselves be serializable when state is saved.
        args.putSerializable("word", new java.util.HashMap<>(currentWordMap));
        setArguments(args);
    }

    /**
     * Used when the framework makes the card again: the word map comes back from the arguments
     * and the context from onAttach.
     */
    public WordCardFragment() {
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // mContext is null only when the no-argument constructor was used; a card built with the
        // two-argument constructor keeps the context it was given.
        if (mContext == null) {
            mContext = context;
            // requireArguments throws IllegalStateException if no arguments were ever set.
            currentWordMap = (Map) requireArguments().getSerializable("word");
            dbHelper = new ConfigDatabaseHelper(mContext);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_word_card, container, false);
    }

    @Override
    public  void onViewCreated (View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        System.out.println(currentWordMap);
        // Runs only after the layout is inflated, because every findViewById below needs the root
        // view.
        cfgInterface(view);
    }

    public void cfgInterface(View rootView){
        String word = SysTools.stringNullProcess(currentWordMap.get("word"));
        String phonetic = SysTools.stringNullProcess(currentWordMap.get("phonetic"));
        // Line breaks stored as "<br/>" become real newlines for the TextView.
        String transaltion = SysTools.stringNullProcess(currentWordMap.get("translation")).replaceAll("<br/>", "\n");
        String exchange = SysTools.stringNullProcess(currentWordMap.get("exchange"));
        String sentenceEn = SysTools.stringNullProcess(currentWordMap.get("exampleSentence"));
        String sentenceCn = SysTools.stringNullProcess(currentWordMap.get("sentenceTrans"));

        tvWord = rootView.findViewById(R.id.word);
        tvWord.setText(word);

        tvPhonetic = rootView.findViewById(R.id.phoneTic);
        // An empty phonetic leaves the line blank; "test" would show as "/  test  /".
        if (!phonetic.equals("")) {
            tvPhonetic.setText(String.format("/  %s  /", phonetic));
        } else {
            tvPhonetic.setText("");
        }

        tvTranslation = rootView.findViewById(R.id.translation);
        tvTranslation.setText(transaltion);

        tvSentenceEn = rootView.findViewById(R.id.sentenceEn);
        tvSentenceEn.setText(sentenceEn);

        tvSentenceCn = rootView.findViewById(R.id.sentenceCn);
        tvSentenceCn.setText(sentenceCn);

        // Must come after tvSentenceCn is assigned, since showing or hiding the sentence
        // translation uses that view.
        refreshAppExt3();

        tvExchange = rootView.findViewById(R.id.exchange);
        // Exchange text is a "/"-separated list of "type:value" pairs; for "p:went/d:gone/3:goes"
        // the list collects "went", "gone", "goes", looked up in the order p, d, i, 3.
        if (!exchange.equals("") && exchange.length() > 0) {
            List<String> exchangeInfoList = new ArrayList<>();
            if (exchange.contains("/")) {
                String[] items = exchange.split("/");

                String pType = exchangeOneProcess(items, "p");
                if (!pType.equals("")) {
                    exchangeInfoList.add(pType);
                }

                String pdType = exchangeOneProcess(items, "d");
                if (!pdType.equals("")) {
                    exchangeInfoList.add(pdType);
                }

                String piType = exchangeOneProcess(items, "i");
                if (!piType.equals("")) {
                    exchangeInfoList.add(piType);
                }

                String p3Type = exchangeOneProcess(items, "3");
                if (!p3Type.equals("")) {
                    exchangeInfoList.add(p3Type);
                }
            } else {
                // A string with no "/" is treated as a single pair, so "p:went" still yields
                // "went".
                String[] items = new String[1];
                items[0] = exchange;

                String pType = exchangeOneProcess(items, "p");
                if (!pType.equals("")) {
                    exchangeInfoList.add(pType);
                }

                String pdType = exchangeOneProcess(items, "d");
                if (!pdType.equals("")) {
                    exchangeInfoList.add(pdType);
                }

                String piType = exchangeOneProcess(items, "i");
                if (!piType.equals("")) {
                    exchangeInfoList.add(piType);
                }

                String p3Type = exchangeOneProcess(items, "3");
                if (!p3Type.equals("")) {
                    exchangeInfoList.add(p3Type);
                }
            }

            if (exchangeInfoList.size() > 0) {
                tvExchange.setVisibility(View.GONE);
            } else {
                tvExchange.setVisibility(View.GONE);
            }
        } else {
            tvExchange.setVisibility(View.GONE);
        }

        // Both audio URLs are built from the raw fields by SysTools.getBaseImgUrl; an empty field
        // still goes through that call.
        wordAudioUrl = SysTools.getBaseImgUrl(SysTools.stringNullProcess(currentWordMap.get("audio")));

        sentenceAudioUrl = SysTools.getBaseImgUrl(SysTools.stringNullProcess(currentWordMap.get("sentenceAudio")));
        // 单词的播放按钮
        Button btnSpeakWord = rootView.findViewById(R.id.btn_speak_word);
        // 句子的播放按钮
        ImageView btnSpeakSentence = rootView.findViewById(R.id.btn_speak_sentence);
        // 播放单词事件
        btnSpeakWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual replay passes an empty callback, so pressing the word button never goes
                // on to the sentence.
                playAudio(wordAudioUrl, true, rootView, new SimpleCommonCB.SimpleCBWithNoParams() {
                    @Override
                    public void callback() {
                    }
                });
            }
        });

        // 播放句子事件
        btnSpeakSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(sentenceAudioUrl, false, rootView, new SimpleCommonCB.SimpleCBWithNoParams() {
                    @Override
                    public void callback() {
                    }
                });
            }
        });

        // 显示或隐藏句子翻译事件
        ImageView btnTransSentence = rootView.findViewById(R.id.btn_trans_sentence);
        btnTransSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1", including null, flips to "1"; the new flag lives only
                // on this card and is not written back to the database.
                if (SysTools.stringNullProcess(showSentenceCNFlag).equals("1")) {
                    showSentenceCNFlag = "0";
                } else {
                    showSentenceCNFlag = "1";
                }

                refreshAppExt3Process();
            }
        });

        RelativeLayout nextLayout = rootView.findViewById(R.id.next_btn_one);
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 激活 主界面下一个 按钮事件
                if (nextBtnClickCB != null) {
                    // The next action is optional; it is set through setNextBtnClickCB, and
                    // without it the tap does nothing.
                    nextBtnClickCB.callback();
                }
            }
        });
        // 播放音频，先单词再句子
        playAudio(wordAudioUrl, true, rootView, new SimpleCommonCB.SimpleCBWithNoParams() {
            @Override
            public void callback() {
                // The sentence starts only from the word's completion or error callback, so the
                // two clips never play at the same time.
                playAudio(sentenceAudioUrl, false, rootView, new SimpleCommonCB.SimpleCBWithNoParams() {
                    @Override
                    public void callback() {
                    }
                });
            }
        });
    }


    /**
     * 按url尝试获取缓存文件
     */
    private File getCachedFile(String audioUrl) {
        // Looks up the URL in the config database; each call makes its own ConfigDatabaseHelper
        // instead of using dbHelper. File existence is not checked here, so a listed but missing
        // file makes setDataSource or prepare throw in playAudio.
        File cacheDir = new File(mContext.getFilesDir(), "AudioCache");
        ConfigDatabaseHelper helper= new ConfigDatabaseHelper(mContext);
        String fileName = helper.getCacheAudio(audioUrl);
        if(fileName!=null) {
            return new File(cacheDir, fileName);
        }
        // A null result tells playAudio to stream the URL instead.
        return null;
    }

    public void playAudio(String url, boolean isWordMode, View rootView, SimpleCommonCB.SimpleCBWithNoParams simpleCB){
        // Both icons are reset first, so at most one speaker animates after startSpeakAnimation
        // below.
        stopSpeakAnimationToDefault(true, rootView);
        stopSpeakAnimationToDefault(false, rootView);

        // 初始化 MediaPlayer
        if (mediaPlayer != null) {
            // The previous player is released before a new one is made, so one clip cuts off
            // another.
            releaseMediaPlayer();
        }

        try {
            File cachedFile = getCachedFile(url);
            if (cachedFile != null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(cachedFile.getAbsolutePath());
                // A cached file is prepared synchronously and started at once, so the prepared
                // listener set below matters only for the streamed case.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(url);
                // Streaming prepares asynchronously; playback begins in the OnPreparedListener,
                // which is registered below but still before the prepared event is delivered.
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e){
            e.printStackTrace();
            // Audio that cannot be opened ends at once, as a playback error does.
            if (simpleCB != null){
                // A source that fails to open still fires the callback, so a broken word clip
                // still moves the chain on to the sentence.
                simpleCB.callback();
            }
            return;
        }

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
                Log.d(mContext.getPackageName()+"_audiou", "播放网络音频错误" +what+"___"+extra);

                // 恢复默认图标
                stopSpeakAnimationToDefault(isWordMode, rootView);

                if (simpleCB != null){
                    simpleCB.callback();
                }

                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and the callback runs only once.
                return true;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(mContext.getPackageName()+"_audiou", "播放网络音频完成") ;
                // 恢复默认图标
                stopSpeakAnimationToDefault(isWordMode, rootView);
                if (simpleCB != null){
                    simpleCB.callback();
                }
            }
        });

        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                Log.d(mContext.getPackageName()+"_audiou", "播放网络音频缓冲中" +percent) ;
            }
        });

        // The animation starts for both the cached and streamed paths and is stopped by the
        // completion or error listener.
        startSpeakAnimation(isWordMode, rootView);
    }

    // 开始播放动画
    public void startSpeakAnimation(boolean isWordMode, View rootView) {
        // Word mode animates the separate image with id iv; sentence mode animates the sentence
        // play button itself.
        if(isWordMode) {
            ImageView gifImageView = rootView.findViewById(R.id.iv);
            // 使用 Glide 加载 GIF 动画并作用到 ImageView 上
            Glide.with(WordCardFragment.this)
                    .asGif()
                    .load(R.drawable.speaker_gif)
                    .into(new ImageViewTarget<GifDrawable>(gifImageView) {
                        @Override
                        protected void setResource(GifDrawable resource) {
                            if (resource != null) {
                                // The GIF loops until stopSpeakAnimationToDefault loads the static
                                // icon into the same view.
                                resource.setLoopCount(GifDrawable.LOOP_FOREVER);
                                gifImageView.setImageDrawable(resource);
                                resource.start();
                            }
                        }
                    });
        } else{
            ImageView gifImageView = rootView.findViewById(R.id.btn_speak_sentence);
            Glide.with(WordCardFragment.this)
                    .asGif()
                    .load(R.drawable.speaker_gif)
                    .into(new ImageViewTarget<GifDrawable>(gifImageView) {
                        @Override
                        protected void setResource(GifDrawable resource) {
                            if (resource != null) {
                                resource.setLoopCount(GifDrawable.LOOP_FOREVER);
                                gifImageView.setImageDrawable(resource);
                                resource.start();
                            }
                        }
                    });
        }
    }

    // 停止动画
    public void stopSpeakAnimationToDefault(boolean isWordMode, View rootView) {
        if(isWordMode){
            ImageView imageView =  rootView.findViewById(R.id.iv);
            // Loading the static speaker icon into the same view through Glide replaces the
            // running GIF request.
            Glide.with(mContext)
                    .load(ContextCompat.getDrawable(mContext, R.drawable.speaker_default))
                    .placeholder(R.drawable.bg_white)
                    .error(R.drawable.bg_white)
                    .into(imageView);
        } else {
            ImageView imageView =  rootView.findViewById(R.id.btn_speak_sentence);
            Glide.with(mContext)
                    .load(ContextCompat.getDrawable(mContext, R.drawable.speaker_default))
                    .placeholder(R.drawable.bg_white)
                    .error(R.drawable.bg_white)
                    .into(imageView);
        }
    }

    // region 句子中文显示相关方法

    // 获取句子是否显示中文
    public void refreshAppExt3(){
        // The stored flag for DB_APP_EXT_3 is read from the config database each time; a missing
        // value hides the translation.
        showSentenceCNFlag = SysTools.stringNullProcess(dbHelper.getValue(ConfigDatabaseHelper.DB_APP_EXT_3));
        refreshAppExt3Process();
    }

    public void refreshAppExt3Process(){
        // Only the exact string "1" shows the translation; "0", empty or anything else hides it.
        if (SysTools.stringNullProcess(showSentenceCNFlag).equals("1")){
            showSentenceCN();
        }else{
            hideSentenceCN();
        }
    }

    public void showSentenceCN(){
        tvSentenceCn.setVisibility(View.VISIBLE);
    }

    public void hideSentenceCN(){
        tvSentenceCn.setVisibility(View.GONE);
    }

    // endregion

    // region 工具函数

    public String exchangeOneProcess(String[] items, String targetType){
        // Returns the value of the first "type:value" item whose type equals targetType, and only
        // types p, d, i and 3 can match. Items that do not split into exactly two parts, such as
        // "p" or "p:a:b", are skipped, and "" means no match. For example, ["p:went", "d:gone"]
        // with target "d" gives "gone".
        if (items != null && items.length > 0){
            for (int i = 0; i < items.length; i++) {
                String[] currentItems= items[i].split(":");
                if(currentItems != null && currentItems.length == 2){
                    String currentType = SysTools.stringNullProcess(currentItems[0]);
                    if (currentType.equals("p") && targetType.equals("p")){
                        return String.format("%s", SysTools.stringNullProcess(currentItems[1]));
                    } else if (currentType.equals("d") && targetType.equals("d")) {
                        return String.format("%s", SysTools.stringNullProcess(currentItems[1]));
                    } else if (currentType.equals("i") && targetType.equals("i")) {
                        return String.format("%s", SysTools.stringNullProcess(currentItems[1]));
                    } else if (currentType.equals("3") && targetType.equals("3")) {
                        return String.format("%s", SysTools.stringNullProcess(currentItems[1]));
                    }
                }
            }
        }

        return "";
    }

    // endregion

    @Override
    public void onDestroy() {
        // Releasing here stops any playing clip when the card is destroyed; mContext is still set
        // from the constructor or onAttach for the log call.
        super.onDestroy();

        // 停止并释放 MediaPlayer 资源
        releaseMediaPlayer();
        Log.d(mContext.getPackageName(), "WordCardFragment onDestroy");
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // The field is cleared after release so later calls never touch a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // 对外接口
    public void setNextBtnClickCB(SimpleCommonCB.SimpleCBWithNoParams param){
        // Called by the host to set the next action; passing null turns the next tap into a no-op.
        nextBtnClickCB = param;
    }

}
