package com.garvira.ecdict.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

/**
 * The app's Gson: untyped JSON numbers become BigDecimal, dates use one format.
 */
public class GsonUtil {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.BIG_DECIMAL)
            .setDateFormat(DATE_FORMAT)
            .create();

    public static Gson gsonInstance() {
        return GSON;
    }
}
