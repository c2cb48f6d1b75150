/*
 * Builds a centered popup from the pop_dialog1 layout, with a tips line and two buttons, and
 * reports which button was pressed to one listener. The constructor inflates and styles everything
 * at once, so texts and colors are fixed after construction. show, dismiss and onDestroy then only
 * toggle that same PopupWindow. Clicks do nothing until setOnItemClickListener is called, and the
 * context must be an Activity for show to work.
 */
package fendelia;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvira.ecdict.R;

public class MyWindow1 {

    private Context mContext;
    private String mTips;
    private String mButton1Title;
    /**
     * Holds a color resource id rather than an ARGB value, because initPopupWindow resolves it
     * through getResources().getColor.
     */
    private int mButton1TitleColor;
    private String mButton2Title;
    private int mButton2TitleColor;

    private PopupWindow mPopupWindow;
    private View mPopupView;
    public OnMenuClickListener mMenuClickListener;

    public interface OnMenuClickListener {
        void onMenuClick(int whichClick);
    }


    public MyWindow1(Context context, String tips, String button1Title, int button1TitleColor, String button2Title, int button2TitleColor) {
        this.mContext = context;
        this.mTips = tips;
        this.mButton1Title = button1Title;
        this.mButton1TitleColor = button1TitleColor;
        this.mButton2Title = button2Title;
        this.mButton2TitleColor = button2TitleColor;

        initPopupWindow();
    }

    private void initPopupWindow() {
        mPopupView = LayoutInflater.from(mContext).inflate(R.layout.pop_dialog1, null);

        TextView tips = mPopupView.findViewById(R.id.popup_text);
        tips.setText(mTips);

        Button button1 = mPopupView.findViewById(R.id.pop_main_btn1);
        button1.setText(mButton1Title);
        button1.setTextColor(mContext.getResources().getColor(mButton1TitleColor));

        Button button2 = mPopupView.findViewById(R.id.pop_main_btn2);
        button2.setText(mButton2Title);
        button2.setTextColor(mContext.getResources().getColor(mButton2TitleColor));

        mPopupWindow = new PopupWindow(mPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // With focus and outside touches both turned off, tapping outside does not close the
        // popup; only dismiss or onDestroy does.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
    }

    public void show() {
        // The cast needs mContext to be an Activity. Its decor view is the anchor, and
        // Gravity.CENTER with 0,0 offsets puts the popup in the middle of the window. The
        // isShowing check keeps a second call from showing it again.
        Activity activity = (Activity) mContext;
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Uses the same guarded dismiss as dismiss(), so a host can call it during teardown whether or
     * not the popup is visible.
     */
    public void onDestroy(){
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Finds both buttons again in the inflated view and wires button 1 to index 0 and button 2 to
     * index 1. The handlers do not hide the popup, so the listener must call dismiss if it wants
     * that.
     */
    public void setOnItemClickListener(OnMenuClickListener listener) {
        this.mMenuClickListener = listener;

        if (mPopupView == null || mMenuClickListener == null) {
            return;
        }

        Button btn1 = mPopupView.findViewById(R.id.pop_main_btn1);
        if (btn1 != null) {
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuClickListener.onMenuClick(0);
                }
            });
        }

        Button btn2 = mPopupView.findViewById(R.id.pop_main_btn2);
        if (btn2 != null) {
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMenuClickListener.onMenuClick(1);
                }
            });
        }
    }
}
