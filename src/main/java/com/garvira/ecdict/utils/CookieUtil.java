/*
 * Builds an OkHttp Cookie from a name, value and domain through the library's Cookie.Builder.
 */
package com.garvira.ecdict.utils;

import okhttp3.Cookie;

public class CookieUtil {
    public static Cookie createCookie(String name, String value, String domain, String path) {
        return new Cookie.Builder()
                .name(name)
                .value(value)
                .domain(domain) // 设置为根域名或特定子域名
                .path("/") //路径
                .build();
    }
}
