/*
 * Shows a full-screen, focusable popup with a title, a message and two buttons, where the message
 * can carry two tappable agreement phrases. The constructor stores the texts and color resource
 * ids and builds the window once. Callers then attach handlers: setOnItemClickListener reports
 * button taps as index 0 or 1, and setAgreementClickListener turns the two bracketed phrases in
 * the message into links that report 0 or 1. show centers the popup over the host Activity's decor
 * view, and dismiss or onDestroy hide it.
 */
package com.garvira.ecdict.fendelia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvira.ecdict.R;

public class MyWindowWithPolicy {
    private Context mContext;
    private PopupWindow mPopupWindow;
    public OnMenuClickListener mMenuClickListener;
    public OnAgreementClickListener mAgreementClickListener;
    private String mTitle;
    private String mTips;
    private String mButton1Title;
    private String mButton2Title;
    private int mButton1TitleColor;
    private int mButton2TitleColor;
    private View mPopupView;

    SpannableString spannableString;
    ClickableSpan clickableSpan1;
    ClickableSpan clickableSpan2;

    /**
     * button1TitleColor and button2TitleColor are color resource ids resolved through
     * getResources().getColor, not ARGB values.
     */
    public MyWindowWithPolicy(Context context, String title, String tips, String button1Title, int button1TitleColor, String button2Title, int button2TitleColor) {
        mContext = context;
        mTitle = title;
        mTips = tips;
        mButton1Title = button1Title;
        mButton1TitleColor = button1TitleColor;
        mButton2Title = button2Title;
        mButton2TitleColor = button2TitleColor;

        initPopupWindow();
    }

    /**
     * Runs once from the constructor, so the setters below can rely on mPopupView already holding
     * the inflated layout.
     */
    private void initPopupWindow() {
        // 加载自定义布局
        mPopupView = LayoutInflater.from(mContext).inflate(R.layout.pop_dialog_policy, null);

        TextView titleView = mPopupView.findViewById(R.id.popup_title);
        titleView.setText(mTitle);

        TextView tipsView = mPopupView.findViewById(R.id.popup_text);
        tipsView.setText(mTips);
        //隐私弹窗按钮链接功能
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
        // The movement method set above routes taps to ClickableSpans. A highlight color of 0 is
        // transparent, so a pressed link shows no highlight box.
        tipsView.setHighlightColor(0);
        tipsView.setClickable(true);
        tipsView.setLongClickable(false);
        tipsView.setFocusable(false);

        TextView pop1 = mPopupView.findViewById(R.id.pop_main_btn1);
        pop1.setText(mButton1Title);
        pop1.setTextColor(mContext.getResources().getColor(mButton1TitleColor));
        TextView pop2 = mPopupView.findViewById(R.id.pop_main_btn2);
        pop2.setText(mButton2Title);
        pop2.setTextColor(mContext.getResources().getColor(mButton2TitleColor));

        // Covers the whole screen. Being focusable, it receives the back key, and touches outside
        // it do not dismiss it.
        mPopupWindow = new PopupWindow(mPopupView,  WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
    }

    public void show() {
        // The constructor's context must be an Activity, or this cast throws; its decor view is
        // the window the popup is centered over.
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
     * Button 1 reports index 0 and button 2 reports index 1; handlers are attached only when
     * listener is non-null.
     */
    public void setOnItemClickListener(OnMenuClickListener listener) {
        this.mMenuClickListener = listener;
        if (mPopupView != null && listener != null) {
            TextView pop1 = mPopupView.findViewById(R.id.pop_main_btn1);
            if (pop1 != null) {
                pop1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMenuClickListener.onMenuClick(0);
                    }
                });
            }
            TextView pop2 = mPopupView.findViewById(R.id.pop_main_btn2);
            if (pop2 != null) {
                pop2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMenuClickListener.onMenuClick(1);
                    }
                });
            }
        }
    }

    /**
     * Call this after the message is final. It copies the text now shown, adds both links and
     * replaces the view's text, so a later setText on that view would drop the links.
     */
    public void setAgreementClickListener(OnAgreementClickListener listener) {
        this.mAgreementClickListener = listener;
        TextView tipsView = mPopupView.findViewById(R.id.popup_text);
        // toString strips earlier spans, so a second call rebuilds both links on plain text rather
        // than stacking them.
        String str= tipsView.getText().toString();
        // 初始化 SpannableString
        spannableString = new SpannableString(str);
        clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mAgreementClickListener != null) {
                    mAgreementClickListener.onAgreementClick(0);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link style with a fixed color and no underline.
                ds.setColor(Color.parseColor("#3366ff"));
                ds.setUnderlineText(false);
            }
        };
        // Each bracketed phrase is six characters including both brackets, so end = start + 6
        // covers it exactly; a phrase at index 10 spans 10 to 16. The message must contain the
        // phrase, since indexOf gives -1 otherwise and setSpan rejects a negative start.
        spannableString.setSpan(clickableSpan1, str.indexOf("《用户协议》"), str.indexOf("《用户协议》")+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget){
                if (mAgreementClickListener != null) {
                    mAgreementClickListener.onAgreementClick(1);
                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3366ff"));
                ds.setUnderlineText(false);
            }
        };
        // Second phrase, same six-character rule, reported as index 1.
        spannableString.setSpan(clickableSpan2, str.indexOf("《隐私协议》"), str.indexOf("《隐私协议》")+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsView.setText(spannableString);
    }

    public interface OnMenuClickListener {
        void onMenuClick(int index);
    }

    public interface OnAgreementClickListener {
        void onAgreementClick(int index);
    }
}
