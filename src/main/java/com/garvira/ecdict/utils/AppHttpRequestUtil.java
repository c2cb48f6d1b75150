/*
 * Wraps the app's JSON POST calls to the server and layers account operations on top. post sets
 * fixed headers and sends through the shared OkHttpClientManager. It replays each outcome on the
 * main thread as suc or fail. The profile, token-check and device-registration methods read the
 * "success" and "msg" fields of the reply and hand the result to their own callback.
 * clearTokenAndLogout wipes the stored credentials and notifies the rest of the app, and
 * loadProfile triggers it when the token check fails with one particular code.
 */
package com.garvira.ecdict.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galvanix.cim.sdk.android.CIMPushManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.garvira.ecdict.application.MainApp;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.event.RefreshHomeEvent;
import com.garvira.ecdict.po.User;
import com.ph.tomarket.MarketUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AppHttpRequestUtil {
    private Context mContext;
    /**
     * Process-wide single instance, created by getInstance and dropped by clearInstance.
     */
    private static AppHttpRequestUtil instance;

    public AppHttpRequestUtil(Context ctx) {
        mContext = ctx;
    }

    /**
     * Double-checked lazy creation: only the first caller's Context is kept, and later ctx
     * arguments are ignored until clearInstance resets the field.
     */
    public static AppHttpRequestUtil getInstance(Context ctx) {
        if (instance == null) {
            synchronized (AppHttpRequestUtil.class) {
                if (instance == null) {
                    instance = new AppHttpRequestUtil(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Result callbacks for post; both run on the main thread. fail gets -1 with the exception
     * message for network errors, or the HTTP status and reason for non-2xx replies.
     */
    public interface AppHttpRequestUtilCB {
        public void suc(String response);
        public void fail(int code, String msg);
    }

    public interface UserProfileCB {
        public void loadProfile(User user);
    }

    public interface AppAuthCB {
        public void loadProfile(Boolean success, User user);
    }

    /**
     * Fetches a user's profile by id. cb receives the parsed User when the reply has success true,
     * and null when the request itself fails. A reply with success false, or a msg that maps to
     * null, does not call cb at all.
     */
    public void loadUserIDProfile(String userId, UserProfileCB cb) {
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("userId", userId);

        post(Cons.URL_BASE + "/member/queryUserProfile.json", reqParams, new AppHttpRequestUtilCB() {
            @Override
            public void suc(String response) {
                Gson mGson = GsonUtil.gsonInstance();
                // The body must be a JSON object with a boolean success field; msg is serialised
                // back to text and mapped onto User by Gson.
                JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
                boolean success = jsonObject.get("success").getAsBoolean();

                if (success) {
                    User profile = mGson.fromJson(jsonObject.get("msg").toString(), new TypeToken<User>() {}.getType());
                    if (profile != null) {
                        cb.loadProfile(profile);
                    }
                }
            }

            @Override
            public void fail(int code, String msg) {
                cb.loadProfile(null);
            }
        });
    }

    /**
     * Checks the stored login token with the server and reports through cb. An empty stored token
     * goes straight to (false, null) without a request, and the request itself carries no
     * parameters.
     */
    public void loadProfile(AppAuthCB cb) {
        ConfigDatabaseHelper configDbHelper = new ConfigDatabaseHelper(mContext);
        String token = configDbHelper.getValue(ConfigDatabaseHelper.DB_TOKEN);
        if (!token.equals("")) {
            post(Cons.URL_BASE + "/auth/checkToken.json", new HashMap<String, String>(), new AppHttpRequestUtilCB() {
                @Override
                public void suc(String response) {
                    Gson mGson = GsonUtil.gsonInstance();
                    JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
                    boolean success = jsonObject.get("success").getAsBoolean();

                    if (success) {
                        User profile = mGson.fromJson(jsonObject.get("msg").toString(), new TypeToken<User>() {}.getType());
                        if (profile != null) {
                            cb.loadProfile(true, profile);
                        }
                    } else {
                        String code = SysTools.stringNullProcess(jsonObject.get("code").getAsString());
                        // On this server code the local session is torn down before cb hears
                        // false, so the caller already sees a logged-out state.
                        if (code.equals("0000002")) {
                            clearTokenAndLogout();
                        }
                        cb.loadProfile(false, null);
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    cb.loadProfile(false, null);
                }
            });
        } else {
            cb.loadProfile(false, null);
        }
    }

    /**
     * Registers this device with the server. cb runs whether the call succeeds or fails, so a
     * caller can chain its next step after it either way. deviceId gets a new random UUID on every
     * call, and sysDeviceId comes from DeviceIDUtil.
     */
    public void deviceInfoReg(SimpleCommonCB.SimpleCBWithNoParams cb) {
        Map<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("platform", "android-" + MarketUtils.getTools().getDeviceBrandName());
        reqParams.put("version", SysTools.getVersionName(mContext));
        reqParams.put("deviceId", "fake-" + UUID.randomUUID().toString());
        reqParams.put("sysDeviceId", DeviceIDUtil.getDeviceId(mContext));

        post(Cons.URL_BASE + "/auth/deviceInfoReg.json", reqParams, new AppHttpRequestUtilCB() {
            @Override
            public void suc(String response) {
                JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
                boolean success = jsonObject.get("success").getAsBoolean();

                cb.callback();
            }

            @Override
            public void fail(int code, String msg) {
                cb.callback();
            }
        });
    }

    /**
     * Logs out locally. The token, IM id and user id are overwritten with empty strings, which
     * loadProfile treats as no token. Then cookies are cleared, the countdown is reset, the push
     * service is stopped, and a RefreshHomeEvent is posted so listeners can redraw.
     */
    public void clearTokenAndLogout() {
        ConfigDatabaseHelper configDbHelper = new ConfigDatabaseHelper(mContext);
        configDbHelper.insertOrUpdate(ConfigDatabaseHelper.DB_TOKEN, "");
        configDbHelper.insertOrUpdate(ConfigDatabaseHelper.DB_IM_ID, "");
        configDbHelper.insertOrUpdate(ConfigDatabaseHelper.DB_USER_ID, "");
        OkHttpClientManager.getInstance(mContext).clearCookies();
        MainApp.getCountdownManager().resetCountdown();
        CIMPushManager.stop(mContext);
        EventBus.getDefault().post(new RefreshHomeEvent());
    }

    public void post(String url, Map<String, ?> reqParams, AppHttpRequestUtilCB cb) {
        // LinkedHashMap keeps the headers in this insertion order when they are passed on.
        Map<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("accept-language", "zh");
        headers.put("user-agent", "talkeer/1.0.0");
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Accept", "application/json");

        OkHttpClientManager.getInstance(mContext).post(url, headers, reqParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread. Each outcome is posted to the main looper
                // so callers can touch UI, and a null cb simply drops the result.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.fail(-1, e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read to a string here on the network thread, which consumes it,
                    // so only the string crosses to the main thread.
                    final String returnMsg = SysTools.stringNullProcess(response.body().string());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                try {
                                    // Pretty-printing is only for the debug log. A body that
                                    // formatJson cannot handle is printed as a stack trace and is
                                    // still delivered to suc.
                                    Log.d("_http_resp_str", SysTools.formatJson(returnMsg));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                cb.suc(returnMsg);
                            }
                        }
                    });
                } else {
                    // The body is not needed on this path, so it is closed at once; the status
                    // code and message stay readable afterwards for fail.
                    response.close();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.fail(response.code(), response.message());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Drops the singleton so the next getInstance builds a fresh one with the Context it is given.
     */
    public static void clearInstance() {
        instance = null;
    }
}
