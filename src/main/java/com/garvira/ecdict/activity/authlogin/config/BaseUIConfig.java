package com.garvira.ecdict.activity.authlogin.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Shared parts of the one-click login page configs: the helper, the screen size in dp and the
 * "other login method" view.
 */
public abstract class BaseUIConfig {
    public Activity mContext;
    public PhoneNumberAuthHelper mAuthHelper;
    public int mScreenWidthDp;
    public int mScreenHeightDp;

    public BaseUIConfig(Activity context, PhoneNumberAuthHelper authHelper) {
        mContext = context;
        mAuthHelper = authHelper;
    }

    public abstract void configAuthPage();

    /** Reads the screen size in dp; landscape swaps the two sides. */
    protected void updateScreenSize(int orientation) {
        float density = mContext.getResources().getDisplayMetrics().density;
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels / density);
        int height = (int) (mContext.getResources().getDisplayMetrics().heightPixels / density);
        boolean landscape = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        mScreenWidthDp = landscape ? Math.max(width, height) : Math.min(width, height);
        mScreenHeightDp = landscape ? Math.min(width, height) : Math.max(width, height);
    }

    /** "其他方式登录", placed marginTop dp down the page. */
    protected View initSwitchView(int marginTop) {
        TextView switchTV = new TextView(mContext);
        switchTV.setText("其他方式登录");
        switchTV.setTextSize(14);
        switchTV.setGravity(Gravity.CENTER_HORIZONTAL);
        switchTV.setPadding(0, (int) (marginTop * mContext.getResources().getDisplayMetrics().density), 0, 0);
        return switchTV;
    }
}
