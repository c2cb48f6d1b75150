/*
 * Runs phone-number one-key login. sdkInit fetches an SDK key from the server and builds the token
 * listener, oneKeyLogin then sets up the auth page and getLoginToken opens it, and a returned
 * token goes to getResultWithToken, which posts it to the server and hands a successful reply to
 * onLoginSuccess. The listener sends most token failures to goSmsCB, so the caller can switch to
 * SMS login. The helper, listener, page config and progress dialog are fields shared across these
 * steps, so sdkInit must have reported true before getLoginToken is called.
 */
package com.garvira.ecdict.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.garvira.ecdict.activity.authlogin.config.DialogPortConfig;
import com.garvira.ecdict.activity.authlogin.utils.ExecutorManager;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.event.RefreshHomeEvent;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.ConfigDatabaseHelper;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 分发登陆业务，手机号验证（一键登陆）
 */
public class LoginGate {
    /**
     * Shared gate of the screen that asked for it last. A call with another Context makes a new
     * gate, so no closed screen is used again; the reference is weak, so none is kept alive.
     */
    private static WeakReference<LoginGate> instance;
    /**
     * The screen the gate was built for. getInstance compares it by identity, and oneKeyLogin
     * casts it to Activity, so that path needs an Activity context.
     */
    private Context mContext;

    /**
     * 转入短信登陆的回调：授权页返回或一键登陆失败时调用
     */
    public SimpleCommonCB.SimpleCBWithNoParams goSmsCB;

    public SimpleCommonCB.SimpleCBWithNoParams getGoSmsCB() {
        return goSmsCB;
    }

    /**
     * Read when the auth page reports 0 and in onTokenFailed, so set it before oneKeyLogin starts
     * the flow.
     */
    public void setGoSmsCB(SimpleCommonCB.SimpleCBWithNoParams goSmsCB) {
        this.goSmsCB = goSmsCB;
    }

    //手机验证相关
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Built anew on each successful sdkInit, then passed again to the SDK in oneKeyLogin.
     */
    private TokenResultListener mTokenResultListener;
    private DialogPortConfig mUIConfig;
    /**
     * Created on the first showLoadingDialog and reused after that, so later calls only reset its
     * message.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Calling this directly skips the shared weak reference that getInstance keeps.
     */
    public LoginGate(Context context) {
        mContext = context;
    }


    /**
     * 得到登陆门户
     */
    public static LoginGate getInstance(Context context) {
        // Locking on the class makes the read-compare-replace of the shared reference atomic
        // across threads.
        synchronized (LoginGate.class) {
            LoginGate gate = instance == null ? null : instance.get();
            // Example: screen A gets gate GA; screen B then gets a new GB that replaces it; if A
            // asks again, it gets a new gate rather than GA, which is no longer shared.
            if (gate == null || gate.mContext != context) {
                gate = new LoginGate(context);
                instance = new WeakReference<>(gate);
            }
            return gate;
        }
    }


    //==============手机号解析登陆相关==========================================
    /**
     * 一键登陆入门
     */
    public void oneKeyLogin() {
        sdkInit(new SimpleCommonCB.SimpleCBWithBoolParams() {
            @Override
            public void callback(Boolean sdkAvailable) {
                // A false result ends the flow here, with no SMS fallback from this method.
                if (sdkAvailable) {
                    mUIConfig = new DialogPortConfig((Activity) mContext, mPhoneNumberAuthHelper);
                    // Fetched again with the application context and the listener sdkInit just
                    // stored.
                    mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext.getApplicationContext(), mTokenResultListener);
                    mPhoneNumberAuthHelper.checkEnvAvailable();
                    mUIConfig.configAuthPage();
                    // The page reports integers here; only 0 reaches goSmsCB, and other values are
                    // ignored.
                    mUIConfig.setCb(new SimpleCommonCB.SimpleCBWithIntegerParams() {
                        @Override
                        public void callback(Integer integer) {
                            if (0 == integer) {
                                if (LoginGate.this.goSmsCB != null) {
                                    LoginGate.this.goSmsCB.callback();
                                }
                            }
                        }
                    });
                    mPhoneNumberAuthHelper.userControlAuthPageCancel();
                    mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
                    mPhoneNumberAuthHelper.keepAllPageHideNavigationBar();
                    mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);

                    //获取登陆 token
                    getLoginToken(5000);
                }
            }
        });
    }

    /**
     * 唤起授权页并获取登陆 token
     */
    public void getLoginToken(int timeout) {
        // The result does not come back from this call but through the listener built in sdkInit,
        // which hides the spinner shown next.
        mPhoneNumberAuthHelper.getLoginToken(mContext, timeout);
        showLoadingDialog("\u6b63\u5728\u5524\u8d77\u6388\u6743\u9875");
    }

    /**
     * 得到登陆token,之后拿token 到服务端登陆
     * @param token
     */
    public void getResultWithToken(String token) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                // Only the fact of receipt is logged, not the token.
                MyLog.d(mContext.getPackageName(),"[phoneAuth]token received");
                // The spinner and SDK page are closed before the server call, so the user is not
                // left on the auth page while the login request runs.
                hideLoadingDialog();
                mPhoneNumberAuthHelper.quitLoginPage();

                Map<String, Object> vMap = new HashMap<>();
                // The server reads the SDK token under the key "token".
                vMap.put("token", token);

                AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/auth/phoneAuth/login.json", vMap, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
                    @Override
                    public void suc(String JSONRes) {
                        // The reply must be a JSON object with a "success" field; if it is absent,
                        // get returns null and getAsBoolean throws.
                        JsonObject jObj = JsonParser.parseString(JSONRes).getAsJsonObject();
                        //token 登陆成功，返回信息
                        if (jObj.get("success").getAsBoolean()) {
                            // A reply with success false ends the flow here.
                            onLoginSuccess(jObj);
                        }
                    }

                    @Override
                    public void fail(int resCode, String errMsg) {

                    }
                });
            }
        });
    }

    /**
     * Stores the session of a successful login reply and returns to the refreshed home screen.
     * The SMS login screen ends the same way.
     */
    public void onLoginSuccess(JsonObject jObj) {
        Gson gson = GsonUtil.gsonInstance();
        // toString turns the msg element back into JSON text so Gson can read it as a map, e.g.
        // {"id":..,"token":..,"imId":..} gives the three values below.
        String meString = jObj.get("msg").toString();
        java.lang.reflect.Type type = new TypeToken<Map<String, Object>>() {}.getType();
        Map<String, Object> rm = gson.fromJson(meString, type);
        String user_id = SysTools.stringNullProcess(rm.get("id"));
        String user_token = SysTools.stringNullProcess(rm.get("token"));
        String im_id = SysTools.stringNullProcess(rm.get("imId"));

        //插入/更新 配置
        ConfigDatabaseHelper configDatabaseHelper = new ConfigDatabaseHelper(mContext);
        // All three values are written before the main-thread post is queued.
        configDatabaseHelper.insertOrUpdate(ConfigDatabaseHelper.DB_TOKEN, user_token);
        configDatabaseHelper.insertOrUpdate(ConfigDatabaseHelper.DB_IM_ID, im_id);
        configDatabaseHelper.insertOrUpdate(ConfigDatabaseHelper.DB_USER_ID, user_id);

        // Posting to the main looper runs the event and activity start on the UI thread, whatever
        // thread called this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new RefreshHomeEvent());
                Intent mIntent = new Intent(mContext, MainActivityBase.class);
                // CLEAR_TOP finishes any screens above an existing MainActivityBase; NEW_TASK lets
                // startActivity work even when mContext is not an Activity.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
        });
    }

    public void showLoadingDialog(String title) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(title);
        // The user can dismiss the spinner with Back, which does not cancel the SDK request.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Calling this before any show does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * 向服务端请求一键登陆 SDK 密钥并初始化 SDK
     * @param cb
     */
    public void sdkInit(SimpleCommonCB.SimpleCBWithBoolParams cb) {
        // The key request sends an empty body.
        Map<String, Object> vMap = new HashMap<>();

        AppHttpRequestUtil.getInstance(mContext).post(Cons.URL_BASE + "/auth/phoneAuth/adSec.json", vMap, new AppHttpRequestUtil.AppHttpRequestUtilCB() {
            @Override
            public void suc(String JSONRes) {
                JsonObject jObj = JsonParser.parseString(JSONRes).getAsJsonObject();
                // When success is false, cb is never called, so oneKeyLogin gets no answer at all.
                if (jObj.get("success").getAsBoolean()) {
                    //得到注册后密钥
                    String accessKey = SysTools.stringNullProcess(jObj.get("msg").getAsString());

                    // Stored in a field so that oneKeyLogin can hand the same listener to the SDK
                    // again.
                    mTokenResultListener = new TokenResultListener() {
                        @Override
                        public void onTokenSuccess(String s) {
                            // Every success callback hides the spinner first, whatever its code.
                            hideLoadingDialog();
                            try {
                                TokenRet tokenRet = TokenRet.fromJson(s);
                                // Code 600001 is only logged; the page stays open and waits for a
                                // later callback.
                                if ("600001".equals(tokenRet.getCode())) {
                                    MyLog.d(mContext.getPackageName(), "[phoneAuth]\u5524\u8d77\u6388\u6743\u9875\u6210\u529f\uff1a" + s);
                                }
                                // Only code 600000 carries a token to exchange; the listener is
                                // then cleared from the helper.
                                if ("600000".equals(tokenRet.getCode())) {
                                    MyLog.d(mContext.getPackageName(), "[phoneAuth]\u83b7\u53d6token\u6210\u529f");
                                    getResultWithToken(tokenRet.getToken());
                                    mPhoneNumberAuthHelper.setAuthListener(null);
                                }
                            } catch (Exception e) {
                                // A reply that cannot be parsed is printed and dropped, with no
                                // fallback.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onTokenFailed(String s) {
                            MyLog.d(mContext.getPackageName(), "[phoneAuth]\u83b7\u53d6token\u5931\u8d25\uff1a" + s);
                            hideLoadingDialog();
                            mPhoneNumberAuthHelper.hideLoginLoading();
                            try {
                                TokenRet tokenRet = TokenRet.fromJson(s);
                                String codeStr = SysTools.stringNullProcess(tokenRet.getCode());
                                // For 700000 only a log line is written; goSmsCB is not called and
                                // the user stays on the current screen.
                                if ("700000".equals(codeStr)) {
                                    MyLog.d(mContext.getPackageName(), "[phoneAuth]\u7528\u6237\u53d6\u6d88\uff1a" + s);
                                } else if (codeStr.equals("600004") || codeStr.equals("600007") || codeStr.equals("600009") || codeStr.equals("600010")) {
                                    if (LoginGate.this.goSmsCB != null) {
                                        LoginGate.this.goSmsCB.callback();
                                    }
                                    if (mPhoneNumberAuthHelper != null) {
                                        mPhoneNumberAuthHelper.quitLoginPage();
                                    }
                                } else if (codeStr.equals("600008") || codeStr.equals("600011")  || codeStr.equals("600012") || codeStr.equals("600013")
                                        || codeStr.equals("600014")  || codeStr.equals("600015") || codeStr.equals("600017") || codeStr.equals("600018")
                                        || codeStr.equals("600021") || codeStr.equals("600025")
                                        ) {
                                    if (codeStr.equals("600008")) {
                                        Toast.makeText(mContext,"\u8bf7\u5f00\u542f\u8702\u7a9d\u7f51\u7edc\u540e\u5373\u53ef\u8fdb\u884c\u624b\u673a\u53f7\u4e00\u952e\u767b\u5f55\u3002", Toast.LENGTH_LONG).show();
                                    }
                                    if (LoginGate.this.goSmsCB != null) {
                                        LoginGate.this.goSmsCB.callback();
                                    }
                                    if (mPhoneNumberAuthHelper != null) {
                                        mPhoneNumberAuthHelper.quitLoginPage();
                                    }
                                } else {
                                    //其他情况失败，走短信登陆流程
                                    if (LoginGate.this.goSmsCB != null) {
                                        LoginGate.this.goSmsCB.callback();
                                    }
                                    if (mPhoneNumberAuthHelper != null) {
                                        mPhoneNumberAuthHelper.quitLoginPage();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // After the try, the page is quit and the listener cleared in every
                            // case, including 700000 and parse errors.
                            mPhoneNumberAuthHelper.quitLoginPage();
                            mPhoneNumberAuthHelper.setAuthListener(null);
                        }
                    };
                    // The helper is first obtained with mContext here; oneKeyLogin asks for it
                    // again with the application context.
                    mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenResultListener);
                    mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
                    // The key is set before cb is told true, so the callback's page setup and
                    // token request run after it is in place.
                    mPhoneNumberAuthHelper.setAuthSDKInfo(accessKey);
                    cb.callback(true);
                }
            }

            @Override
            public void fail(int resCode, String msg) {
                // A failed key request reports false, which oneKeyLogin ignores.
                cb.callback(false);
            }
        });
    }

}
