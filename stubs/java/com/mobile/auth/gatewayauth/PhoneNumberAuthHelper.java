// Stand-in for the one-click phone login SDK (a sign-in service, not served here): it draws no auth page and
// asks no carrier. getLoginToken answers through the listener after the call returns: when the
// system property phoneauth.number holds a phone number, with code 600000 and the token
// "carrier:" + that number (the stand-in server logs that number in); otherwise with 600008, no
// cellular network, so the app falls back to SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new HashMap<>();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final Reporter reporter = new Reporter();

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void checkEnvAvailable() {
    }

    public void getLoginToken(Context context, int timeout) {
        TokenResultListener l = listener;
        String number = System.getProperty("phoneauth.number", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) {
                return;
            }
            JsonObject ret = new JsonObject();
            if (sdkInfo != null && !sdkInfo.isEmpty() && !number.isEmpty()) {
                ret.addProperty("code", "600000");
                ret.addProperty("msg", "获取token成功");
                ret.addProperty("token", "carrier:" + number);
                l.onTokenSuccess(ret.toString());
            } else {
                ret.addProperty("code", "600008");
                ret.addProperty("msg", "蜂窝网络未开启");
                l.onTokenFailed(ret.toString());
            }
        });
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        viewConfigs.put(name, config);
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
