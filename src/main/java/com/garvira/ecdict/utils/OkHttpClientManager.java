/*
 * Every request sent through post shares one client and its CustomCookieJar. The session cookie
 * from login therefore goes with later calls, and clearCookies drops it for all of them. post
 * builds a form body, applies the headers and enqueues the call. OkHttp runs the callback on its
 * worker thread, not the UI thread.
 */
package com.garvira.ecdict.utils;

import android.content.Context;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's one OkHttpClient, with the session cookies of CustomCookieJar. Posts form parameters
 * asynchronously.
 */
public class OkHttpClientManager {
    private static OkHttpClientManager instance;
    private final CustomCookieJar cookieJar;
    private final OkHttpClient client;

    private OkHttpClientManager() {
        cookieJar = new CustomCookieJar();
        client = new OkHttpClient.Builder().cookieJar(cookieJar).build();
    }

    /**
     * Synchronized so two threads cannot build two clients with separate cookie jars.
     */
    public static synchronized OkHttpClientManager getInstance(Context context) {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    public void post(String url, Map<String, String> headers, Map<String, ?> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            // A null value is sent as an empty field, not dropped.
            body.add(e.getKey(), SysTools.stringNullProcess(e.getValue()));
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        for (Map.Entry<String, String> h : headers.entrySet()) {
            // header() replaces any earlier value with the same name instead of adding a second
            // one.
            request.header(h.getKey(), h.getValue());
        }
        client.newCall(request.build()).enqueue(callback);
    }

    public void clearCookies() {
        cookieJar.clearCookies();
    }
}
