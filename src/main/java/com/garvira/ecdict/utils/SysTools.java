/*
 * Static helpers with no shared state. getBaseImgUrl ties image paths to Cons.URL_BASE.
 * dateToString and formatJson reuse GsonUtil's date pattern and Gson instance, so changes there
 * carry over here.
 */
package com.garvira.ecdict.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.garvira.ecdict.baseconfig.Cons;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SysTools {

    /** null becomes "", anything else its toString(). */
    public static String stringNullProcess(Object o) {
        return o == null ? "" : o.toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A path the server gave becomes a full URL; full URLs and "" stay as they are. */
    public static String getBaseImgUrl(String path) {
        // With base B, both "img/a.png" and "/img/a.png" give B/img/a.png. A null path throws, so
        // callers pass it through stringNullProcess first, as FragmentBase2 does.
        if (path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return Cons.URL_BASE + (path.startsWith("/") ? "" : "/") + path;
    }

    /** Copies lists and maps all the way down, so the copy can be changed alone. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> deepCopyList(List<T> list) {
        // The copy is always an ArrayList, whatever list type came in.
        List copy = new ArrayList();
        for (Object o : list) {
            copy.add(deepCopy(o));
        }
        return copy;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object deepCopy(Object o) {
        // Only lists and maps are rebuilt, and maps become LinkedHashMaps in the source's
        // iteration order. Keys and every other value, arrays and beans included, are shared with
        // the original.
        if (o instanceof List) {
            return deepCopyList((List) o);
        }
        if (o instanceof Map) {
            Map copy = new LinkedHashMap();
            for (Map.Entry e : ((Map<?, ?>) o).entrySet()) {
                copy.put(e.getKey(), deepCopy(e.getValue()));
            }
            return copy;
        }
        return o;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
        // 2.625 is 26.25; adding 0.5 gives 26.75, which casts to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDeviceWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The text with the drawable drawn after its last character. */
    public static SpannableString stringAppendToTailDrawable(String text, Drawable drawable, Context context) {
        // The appended space is the character the ImageSpan draws over. For "ab" the span covers
        // only index 2, and the text itself is left as it is.
        SpannableString spannable = new SpannableString(text + " ");
        // An ImageSpan draws nothing while the drawable has its default empty bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), text.length(), text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static String dateToString(Date date) {
        // A new SimpleDateFormat is made on each call because the class keeps mutable state and
        // must not be shared across threads.
        return date == null ? "" : new SimpleDateFormat(GsonUtil.DATE_FORMAT, Locale.CHINA).format(date);
    }

    /** True where Double.parseDouble accepts the text. */
    public static boolean isNumeric(String text) {
        try {
            // Also accepts " 12 ", "1e3", "NaN" and "Infinity". A null argument throws
            // NullPointerException, which the catch does not handle.
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Indented JSON, for the log. */
    public static String formatJson(String json) {
        // Parses and then re-serializes, so malformed JSON throws instead of coming back
        // unchanged.
        return GsonUtil.gsonInstance().newBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
    }
}
