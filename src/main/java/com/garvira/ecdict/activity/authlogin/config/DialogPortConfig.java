/*
 * Builds the phone-number one-click login page as a centered portrait dialog and sends its clicks
 * and results to a single optional callback. configAuthPage first registers one click listener
 * that maps each string code from the auth helper to a log line, a toast and/or closing the page.
 * It then clears every earlier custom view and XML registration and adds a custom switch view and
 * a dialog action bar with a close button. Last, it sets the full UI config. The host sets cb
 * before the page fires events; every path that notifies cb passes 0 and then quits the login
 * page.
 */
package com.garvira.ecdict.activity.authlogin.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.garvira.ecdict.R;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;
import com.nirvana.tools.core.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogPortConfig extends BaseUIConfig {
    /**
     * Log tag used by every MyLog call in the click listener.
     */
    private final String TAG = "DialogPortConfig";

    /**
     * Read once in the constructor and passed to setPackageName in the UI config.
     */
    private String mPackageName;

    public DialogPortConfig(Activity context, PhoneNumberAuthHelper mAuthHelper) {
        super(context, mAuthHelper);
        mPackageName = AppUtils.getPackageName(context);
    }

    @Override
    public void configAuthPage() {
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // The payload is parsed defensively: an empty or malformed jsonObj yields an empty
                // object, so optBoolean("isChecked") gives false and optString gives "" instead of
                // throwing.
                JSONObject jsonObject;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    } else {
                        jsonObject = new JSONObject();
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }
                String toastMsg = null;
                // Every branch below compares this normalized string with equals, so no branch
                // reads the raw code.
                String viewIdStr = SysTools.stringNullProcess(code);
                // Each of 700000, 700010 and 700011 logs a message about a return action and calls
                // quitLoginPage. 700001, 700003 and 700004 only log.
                if (viewIdStr.equals("700000")) {
                    toastMsg = "[phoneAuth]点击了授权页默认返回按钮";
                    MyLog.e(TAG, toastMsg);
                    mAuthHelper.quitLoginPage();
                } else if (viewIdStr.equals("700001")) {
                    toastMsg = "[phoneAuth]点击了授权页默认切换其他登录方式";
                    MyLog.e(TAG, toastMsg);
                } else if (viewIdStr.equals("700002")) {
                    // A missing or false isChecked shows the toast. For example, the payload
                    // {"isChecked":false} or an empty payload both reach the toast, while
                    // {"isChecked":true} shows nothing.
                    if (!jsonObject.optBoolean("isChecked")) {
                        toastMsg = "[phoneAuth]同意服务条款才可以登录";
                        Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show();
                    }
                } else if (viewIdStr.equals("700003")) {
                    toastMsg = "[phoneAuth]checkbox状态变为" + jsonObject.optBoolean("isChecked");
                    MyLog.e(TAG, toastMsg);
                } else if (viewIdStr.equals("700004")) {
                    toastMsg = "[phoneAuth]点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url");
                    MyLog.e(TAG, toastMsg);
                } else if (viewIdStr.equals("700010")) {
                    toastMsg = "[phoneAuth]用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制";
                    MyLog.e(TAG, toastMsg);
                    mAuthHelper.quitLoginPage();
                } else if (viewIdStr.equals("700011")) {
                    toastMsg = "[phoneAuth]用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制";
                    MyLog.e(TAG, toastMsg);
                    mAuthHelper.quitLoginPage();
                } else {
                    // Any code outside the 7000xx set ends the same way in all three sub-branches:
                    // cb receives 0 if set, then the page is closed. The only difference is that
                    // 600008 also shows a toast first.
                    if (viewIdStr.equals("600004")
                            || viewIdStr.equals("600007")
                            || viewIdStr.equals("600009")
                            || viewIdStr.equals("600010")) {
                        // cb is public and may never be set, so every notification is
                        // null-guarded.
                        if (cb != null){
                            cb.callback(0);
                        }
                        mAuthHelper.quitLoginPage();
                    } else if (viewIdStr.equals("600008")
                            || viewIdStr.equals("600011")
                            || viewIdStr.equals("600012")
                            || viewIdStr.equals("600013")
                            || viewIdStr.equals("600014")
                            || viewIdStr.equals("600015")
                            || viewIdStr.equals("600017")
                            || viewIdStr.equals("600018")
                            || viewIdStr.equals("600021") || viewIdStr.equals("600025")) {
                        if (viewIdStr.equals("600008")){
                            toastMsg = "请开启蜂窝网络后即可使用一键登录功能。";
                            Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show();
                        }
                        if (cb != null){
                            cb.callback(0);
                        }
                        mAuthHelper.quitLoginPage();
                    } else {
                        if (cb != null){
                            cb.callback(0);
                        }
                        mAuthHelper.quitLoginPage();
                    }
                }
            }
        });
        // 删除授权页所有UI配置
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();

        final int orientation;
        // Only API level 26 gets SCREEN_ORIENTATION_BEHIND. Every other level uses
        // SENSOR_PORTRAIT, and the same value is later passed to setScreenOrientation.
        if (Build.VERSION.SDK_INT == 26) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // This must run before the next line, which reads mScreenWidthDp to size the dialog.
        updateScreenSize(orientation);

        // The width is 80 percent of the screen width in dp, truncated to an int. For example, 360
        // dp gives 288 and 411 dp gives 328.
        int dialogWidth = (int)(mScreenWidthDp * 0.80f);
        // 自定义'切换账号'样式
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(320))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Tapping the custom switch view is treated like the failure codes: cb
                        // gets 0 and the page closes.
                        if (cb != null){
                            cb.callback(0);
                        }
                        mAuthHelper.quitLoginPage();
                    }
                })
                .build());
        /*
         * 自定义授权页布局文件
         */
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.phoneauth_custom_port_dialog_action_bar, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The close button only quits the page and never notifies cb. Any result
                        // reaches cb only through quit-related events that the helper reports
                        // back, if it reports them.
                        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAuthHelper.quitLoginPage();
                            }
                        });
                    }
                })
                .build());
        // The offsets place the dialog contents top to bottom inside the 400 dp high dialog: logo
        // at 0, slogan at 70, number field at 100, login button at 150 and privacy text at 220.
        // The privacy text joins the two app agreements with "和" and puts the operator agreement
        // at index 2.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPrivacyBefore("点击一键登录则默认您同意")
                .setAppPrivacyOne("《注册协议》", Cons.URL_BASE + "/static/cn/service_term.html")
                .setAppPrivacyTwo("《隐私协议》", Cons.URL_BASE + "/static/cn/privacy_policy.html")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#EB4174"))
                .setPrivacyConectTexts(new String[] {"和"})
                .setPrivacyOperatorIndex(2)
                .setCheckboxHidden(true) // 隐藏协议的checkbox
                .setNavHidden(true)
                .setSwitchAccHidden(true)
                .setNavReturnHidden(true)
                .setDialogBottom(false)

                .setProtocolAction("com.aliqin.mytel.protocolWeb")
                .setPackageName(mPackageName)

                .setNavColor(Color.TRANSPARENT)
                .setWebNavColor(Color.BLUE)

                .setLogoHidden(false)
                .setLogoOffsetY(0)
                .setLogoWidth(54)
                .setLogoHeight(54)
                .setLogoImgPath("app_logo1")

                .setNumFieldOffsetY(44)
                .setNumberSizeDp(20)

                .setSloganHidden(false)
                .setSloganText("背单词，高效又有趣")
                .setSloganOffsetY(70)

                .setNumFieldOffsetY(100)
                .setLogBtnOffsetY(150)
                .setLogBtnWidth(200)
                .setLogBtnMarginLeftAndRight(15)
                .setLogBtnHeight(45)
                .setLogBtnTextSizeDp(16)
                .setLogBtnText("一键登录")

                .setPrivacyState(false)  // 设置隐私条款的默认checkBox状态
                .setPrivacyTextSize(14)

                .setPrivacyOffsetY(220)
                .setDialogWidth(dialogWidth)
                .setDialogHeight(400)

                .setScreenOrientation(orientation)

                .create());

    }

    /**
     * Returns whatever callback was last assigned, possibly null.
     */
    public SimpleCommonCB.SimpleCBWithIntegerParams getCb() {
        return cb;
    }

    /**
     * Assign before the login page shows, so that early results are not dropped by the null
     * checks.
     */
    public void setCb(SimpleCommonCB.SimpleCBWithIntegerParams cb) {
        this.cb = cb;
    }

    /**
     * Shared by the click listener and the switch view. Both read it at event time, so replacing
     * it after configAuthPage still takes effect.
     */
    public SimpleCommonCB.SimpleCBWithIntegerParams cb;

}
