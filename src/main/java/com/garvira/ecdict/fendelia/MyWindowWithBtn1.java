/*
 * Builds a full-screen popup with a title, a message and one button whose label and colour come
 * from the constructor, and shows it centred over the host Activity's window. The view is inflated
 * and filled once in the constructor; show, dismiss and onDestroy only switch the PopupWindow.
 * Button taps reach the caller only after setOnItemClickListener has been called. Tapping does not
 * close the popup, so the callback has to call dismiss itself when needed.
 */
package com.garvira.ecdict.fendelia;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvira.ecdict.R;

public class MyWindowWithBtn1 {

    private PopupWindow mPopupWindow;
    private Context mContext;

    private View mPopupView;
    private String mTitle;
    private String mTips;

    private String mButton1Title;
    /**
     * A colour resource id such as R.color.x, not an ARGB value; initPopupWindow resolves it
     * through getResources().getColor.
     */
    private int mButton1TitleColor;


    public OnMenuClickListener mMenuClickListener;

    public MyWindowWithBtn1(Context context, String title, String tips, String button1Title, int button1TitleColor) {
        this.mContext = context;
        this.mTitle = title;
        this.mTips = tips;
        this.mButton1Title = button1Title;
        this.mButton1TitleColor = button1TitleColor;
        initPopupWindow();


    }


    private void initPopupWindow() {
        // 初始化弹窗视图
        mPopupView = LayoutInflater.from(mContext).inflate(R.layout.pop_dialog_1btn, null);
        TextView titleTextView = mPopupView.findViewById(R.id.popup_title);
        titleTextView.setText(mTitle);

        TextView tipsTextView = mPopupView.findViewById(R.id.popup_text);
        tipsTextView.setText(mTips);


        TextView button1TextView = mPopupView.findViewById(R.id.pop_main_btn1);
        button1TextView.setText(mButton1Title);
        button1TextView.setTextColor(mContext.getResources().getColor(mButton1TitleColor));

        // 创建 PopupWindow 实例
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);


    }

    public void show() {
        // The context must be an Activity or this cast throws ClassCastException; the decor view
        // serves as the anchor for a centred popup.
        Activity activity = (Activity) mContext;
        // 显示弹窗
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0); // 居中显示
        }
    }


    public void dismiss() {
        // 关闭弹窗的方法
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

    }

    /**
     * Has the same effect as dismiss; it is meant to be called from Activity teardown so the popup
     * is closed before the Activity's window goes away.
     */
    public void onDestroy() {
        // 在 Activity 销毁时调用
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }


    }

    /**
     * 设置条目点击监听事件
     */
    public void setOnItemClickListener(OnMenuClickListener menuItemClickListener) {
        // A null listener is stored, but no click handler is attached; a later call with a
        // non-null listener replaces the handler on the same button.
        mMenuClickListener = menuItemClickListener;
        // 添加点击事件
        if (mPopupView != null && menuItemClickListener != null) {
            TextView button1TextView = mPopupView.findViewById(R.id.pop_main_btn1);
            if (button1TextView != null) {
                button1TextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMenuClickListener.onMenuClick();

                    }
                });
            }


        }


    }

    /**
     * Callback for the single button; it runs on the UI thread from the button's click listener.
     */
    public interface OnMenuClickListener {

        public void onMenuClick();
    }
}
