/*
 * Stores OkHttp cookies in memory, keyed by host name, and mirrors them to a SharedPreferences
 * file with one string entry per host, so they survive restarts. The constructor reads every
 * stored entry through MainApp.mAppContext, which therefore must be set before the first jar is
 * built. OkHttp calls saveFromResponse and loadForRequest; addCookie lets callers inject cookies.
 * After each change, all hosts are rewritten. The public methods synchronize on the jar, so the
 * map is not changed concurrently through them.
 */
package com.garvira.ecdict.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.garvira.ecdict.application.MainApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CustomCookieJar implements CookieJar {


    private static final String PREFS_NAME = "CookiePrefsFile";
    private static final String TAG = "PersistentCookieJar";
    private final SharedPreferences sharedPreferences;
    /**
     * Host or domain string mapped to that key's cookie list; the same keys name the
     * SharedPreferences entries.
     */
    private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

    public CustomCookieJar() {
        // 使用全局应用上下文获取SharedPreferences实例
        this.sharedPreferences = MainApp.mAppContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        loadAllCookies();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Replaces the whole list for the host with a copy of this response's cookies. Lookups are
        // by exact host, with no domain or path matching.
        cookieStore.put(url.host(), new ArrayList<>(cookies));
        saveAllCookies();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        // A copy is returned, and an empty list for a host with no entry, never null.
        List<Cookie> cookies = cookieStore.get(url.host());
        return cookies != null ? new ArrayList<>(cookies) : new ArrayList<>();
    }

    public synchronized void addCookie(Cookie cookie) {
        // Filed under cookie.domain(), while loadForRequest looks up url.host(). A cookie for
        // "example.com" is therefore sent only to requests whose host is exactly that. A later
        // saveFromResponse for that host replaces it.
        List<Cookie> cookies = cookieStore.get(cookie.domain());
        if (cookies == null) {
            cookies = new ArrayList<>();
            cookieStore.put(cookie.domain(), cookies);
        }

        // 如果已存在同名Cookie，则替换
        Iterator<Cookie> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Cookie existingCookie = iterator.next();
            // Matches on name alone, so a same-named cookie is removed whatever its path.
            if (existingCookie.name().equals(cookie.name())) {
                iterator.remove();
            }
        }

        cookies.add(cookie);
        saveAllCookies();
    }

    public synchronized void clearCookies() {
        cookieStore.clear();
        // Clears the whole preferences file as well as memory, so nothing is reloaded on the next
        // start.
        sharedPreferences.edit().clear().apply();
    }

    private void saveAllCookies() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            // Writes every host in the map, not just the changed one, in one editor. If
            // serialization throws, the error is logged and nothing is applied.
            for (Map.Entry<String, List<Cookie>> entry : cookieStore.entrySet()) {
                List<Cookie> cookies = entry.getValue();
                if (cookies != null) {
                    String cookiesString = serializeCookies(cookies);
                    editor.putString(entry.getKey(), cookiesString);
                }
            }
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "Failed to save cookies", e);
        }
    }

    private void loadAllCookies() {
        Map<String, ?> allEntries = sharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            // The cast assumes every entry is a String, which holds as long as only saveAllCookies
            // writes this file.
            String cookiesString = (String) entry.getValue();
            List<Cookie> cookies = deserializeCookies(entry.getKey(), cookiesString);
            cookieStore.put(entry.getKey(), cookies);
        }
    }

    private String serializeCookies(List<Cookie> cookies) {
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : cookies) {
            // Cookie.toString separates attributes with "; ", and the bare ";" appended here marks
            // where each cookie ends. Example: two cookies serialize as "a=1; path=/;b=2;
            // path=/;", which the later split turns back into "a=1; path=/" and "b=2; path=/".
            sb.append(cookie.toString()).append(";");
        }
        return sb.toString();
    }

    private List<Cookie> deserializeCookies(String host, String cookiesString) {
        List<Cookie> cookies = new ArrayList<>();
        if (cookiesString != null && !cookiesString.isEmpty()) {
            // Cookies are split on the ";" that ends each one; their attributes follow "; " and stay
            // with them, a domain attribute checked against the host they were saved under. Pieces
            // that parse to null are skipped.
            String[] cookieStrings = cookiesString.split(";(?! )");
            for (String cookieString : cookieStrings) {
                // Each piece is parsed against an http URL built from the stored host.
                Cookie cookie = Cookie.parse(new HttpUrl.Builder().scheme("http").host(host).build(), cookieString);
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}
