/*
 * Shows a full-screen card that looks up one word on the server as soon as it is built. The
 * constructor stores the word and question ids and calls initPopupWindow. That method inflates the
 * card, shows a loading spinner and posts word, questionId and questionType to the searchWord
 * endpoint. The callback then fills in the title, phonetic and translation, or turns the loading
 * area into a failure message. show and dismiss only toggle the built window, and
 * setOnItemClickListener wires the card's first button.
 */
package com.garvira.ecdict.fendelia;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.SysTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WordFloatCardWindow {
    private Context mContext;
    private PopupWindow mPopupWindow;
    public OnMenuClickListener mMenuClickListener;
    private int mButton1TitleColor;
    private View mPopupView;
    private String mWord;
    private String mQuestionId;
    private String mQuestionType;
    /**
     * The lookup starts here, before show, so the answer may arrive while the card is still
     * hidden; the callback updates the views either way.
     */
    public WordFloatCardWindow(Context context, String paramWord, String questionId, String questionType) {
        mContext = context;
        mWord = paramWord;
        mQuestionId = questionId;
        mQuestionType = questionType;
        initPopupWindow();
    }

    private void initPopupWindow() {
        // 加载自定义布局
        mPopupView = LayoutInflater.from(mContext).inflate(R.layout.pop_word_float_card, null);

        TextView titleView = mPopupView.findViewById(R.id.popup_title);
        titleView.setText(mWord);

        TextView subTitleView = mPopupView.findViewById(R.id.popup_sub_title);

        final TextView tTextView = mPopupView.findViewById(R.id.popup_text);

        final RelativeLayout bgButton = mPopupView.findViewById(R.id.bg_btn);
        // The window fills the screen, so this background area stands in for an outside tap and
        // closes the card.
        bgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        final RelativeLayout loadingLayout = mPopupView.findViewById(R.id.loading_layout);
        final ProgressBar loadingAnimation = mPopupView.findViewById(R.id.loading_animation);
        final TextView loadingFailedText = mPopupView.findViewById(R.id.loading_failed_text);

        // Starting state: overlay and spinner visible, failure text hidden. The callback moves the
        // card to one of two end states.
        loadingLayout.setVisibility(View.VISIBLE);
        loadingAnimation.setVisibility(View.VISIBLE);
        loadingFailedText.setVisibility(View.GONE);

        mPopupWindow = new PopupWindow(mPopupView, WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.MATCH_PARENT);
        // Not focusable, so key events such as back go to the activity below rather than to this
        // popup.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);

        Map<String, String> paramMap = new HashMap<>();
        try {
            // The word is URL-encoded first, so "ice cream" becomes "ice+cream". Java always
            // supports UTF-8, so the catch cannot run.
            paramMap.put("word", URLEncoder.encode(SysTools.stringNullProcess(mWord), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        paramMap.put("questionId", SysTools.stringNullProcess(mQuestionId));
        paramMap.put("questionType", SysTools.stringNullProcess(mQuestionType));

        String url = Cons.URL_BASE + "/dict/searchWord.json";
        AppHttpRequestUtil.getInstance(mContext).post(url, paramMap, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String jsonResult) {
                Gson gson = GsonUtil.gsonInstance();
                // The body must be a JSON object with a boolean success field and, when that is
                // true, a msg object.
                JsonObject rootObj = JsonParser.parseString(jsonResult).getAsJsonObject();
                boolean state = rootObj.get("success").getAsBoolean();
                if (state) {
                    // msg is written back to JSON text so Gson can read it as a generic map
                    // holding word, phonetic and translation.
                    String itemJson = rootObj.get("msg").toString();
                    Map<String, Object> detailMap = gson.fromJson(itemJson, new TypeToken<Map<String, Object>>() {}.getType());
                    if (detailMap != null) {
                        String spell = SysTools.stringNullProcess(detailMap.get("word"));
                        titleView.setText(spell);
                        String phon = SysTools.stringNullProcess(detailMap.get("phonetic"));
                        // An empty phonetic clears the subtitle; otherwise it is framed by slashes
                        // and two spaces, so wɜːd shows as /  wɜːd  /.
                        if (!phon.equals("")) {
                            subTitleView.setText(String.format("/  %s  /", phon));
                        } else {
                            subTitleView.setText("");
                        }
                        String trans = SysTools.stringNullProcess(detailMap.get("translation"));
                        // Line breaks arrive as <br/> and become newlines, so "n. one<br/>v. two"
                        // shows on two lines. The pattern has no regex metacharacters, so it
                        // matches literally.
                        trans = trans.replaceAll("<br/>", "\n");
                        tTextView.setText(trans);
                    }

                    // Success hides the whole overlay, even when msg parses to null, which leaves
                    // the card as it was first set up with the requested word as title.
                    loadingLayout.setVisibility(View.GONE);
                    loadingAnimation.setVisibility(View.GONE);
                    loadingFailedText.setVisibility(View.GONE);
                }
                else {
                    // A false success ends the same way as a request failure: the overlay stays,
                    // the spinner is hidden and the failure text is shown.
                    loadingLayout.setVisibility(View.VISIBLE);
                    loadingAnimation.setVisibility(View.GONE);
                    loadingFailedText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(int code, String msg) {
                loadingLayout.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                loadingFailedText.setVisibility(View.VISIBLE);
            }
        });
    }

    public void show() {
        // The constructor's context must be an Activity; calling show again while the card is
        // visible does nothing.
        Activity activity = (Activity) mContext;
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public void onDestroy() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Wires button 1 only. A null listener makes a tap do nothing.
     */
    public void setOnItemClickListener(OnMenuClickListener listener) {
        // Stored in the field so the handler reads the latest listener at tap time, not the one
        // passed in here.
        this.mMenuClickListener = listener;
        if (mPopupView != null && listener != null) {
            Button pop1 = mPopupView.findViewById(R.id.pop_main_btn1);
            if (pop1 != null) {
                pop1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMenuClickListener != null) {
                            mMenuClickListener.onMenuClick();
                        }
                    }
                });
            }
        }
    }

    /**
     * Takes no index argument, since only one button reports through it.
     */
    public interface OnMenuClickListener {
        void onMenuClick();
    }
}
