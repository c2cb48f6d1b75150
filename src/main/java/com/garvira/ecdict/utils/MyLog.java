/*
 * Forwards debug, info and error messages to android.util.Log only when the compile-time DEBUG
 * flag is true; with it false, as set here, every call does nothing.
 */
package com.garvira.ecdict.utils;

import android.util.Log;

public class MyLog {
    private static final boolean DEBUG = false; // 根据需要设置

    public static void d(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (DEBUG) {
            Log.i(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (DEBUG) {
            Log.e(tag, message);
        }
    }
}
