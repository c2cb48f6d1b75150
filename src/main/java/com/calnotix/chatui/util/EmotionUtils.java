/*
 * Renders a fixed list of emoji strings into bitmap-backed drawables and keeps them in two
 * insertion-ordered maps keyed by the emoji string. getInstance lazily creates one shared
 * instance. Its constructor fills both maps by calling emojiCompatToDrawable once per entry at
 * text size 100, and the two getters then hand out those same live maps. All drawing cost is paid
 * inside the constructor, on whichever thread first calls getInstance or constructs the class
 * directly. Both maps list the same emoji in the same order, but every value is a separately drawn
 * drawable with its own bitmap.
 */
package com.calnotix.chatui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The constructor is public, so code that calls new EmotionUtils(context) gets a separate instance
 * and repeats all the rendering instead of sharing the one held by getInstance.
 */
public class EmotionUtils {

    /**
     * A LinkedHashMap iterates in the order the constructor inserts entries, so the order of the
     * put lines is the order a caller sees. The values are BitmapDrawables of rendered text. The
     * field is package-private and non-final, so code in the same package can reach or replace it
     * directly.
     */
    LinkedHashMap<String, Drawable> EMPTY_GIF_MAP = new LinkedHashMap<>();


    /**
     * Holds its own Drawable objects, distinct from the ones in EMPTY_GIF_MAP. Changing bounds or
     * alpha on a drawable from one map therefore leaves the matching drawable in the other map
     * untouched.
     */
    LinkedHashMap<String, Drawable> EMOTION_STATIC_MAP = new LinkedHashMap<>();

    /**
     * volatile is what makes the double-checked locking in getInstance correct: a thread that
     * reads a non-null value also sees the maps fully filled by the constructor.
     */
    private static volatile EmotionUtils instance;
    /**
     * Holds the Context given at construction for as long as the instance lives. For the shared
     * instance, that is the context passed on the very first getInstance call.
     */
    private Context mContext;


    /**
     * Once the instance exists, the context argument is ignored. A later caller with a different
     * context still gets drawables built with the first caller's Resources.
     */
    public static EmotionUtils getInstance(Context context) {
        // The unsynchronized check lets every call after creation return without taking the class
        // lock.
        if (instance == null) {
            synchronized (EmotionUtils.class) {
                // The check is repeated under the lock because two threads can both pass the first
                // check. Only the first to enter the lock constructs the instance; the second then
                // finds it set.
                if (instance == null) {
                    // Construction draws every entry of both maps while holding the class lock, so
                    // any other thread calling getInstance at that moment blocks until it
                    // finishes.
                    instance = new EmotionUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each put below allocates a new bitmap and draws text into it synchronously, so construction
     * cost grows with the number of entries. A null context throws NullPointerException inside
     * emojiCompatToDrawable when it calls getResources. The insertion order of the puts is the
     * iteration order of the map.
     */
    public EmotionUtils(Context context) {
        mContext = context;
        // 加载普通表情
        EMPTY_GIF_MAP.put("😀", EmotionUtils.emojiCompatToDrawable(context, "😀", 100));
        // Keys must be unique. A repeated key would overwrite the earlier value but keep its
        // original position in iteration order.
        EMPTY_GIF_MAP.put("😁", EmotionUtils.emojiCompatToDrawable(context, "😁", 100));
        EMPTY_GIF_MAP.put("😂", EmotionUtils.emojiCompatToDrawable(context, "😂", 100));
        EMPTY_GIF_MAP.put("😃", EmotionUtils.emojiCompatToDrawable(context, "😃", 100));
        EMPTY_GIF_MAP.put("😄", EmotionUtils.emojiCompatToDrawable(context, "😄", 100));
        EMPTY_GIF_MAP.put("😅", EmotionUtils.emojiCompatToDrawable(context, "😅", 100));
        EMPTY_GIF_MAP.put("😆", EmotionUtils.emojiCompatToDrawable(context, "😆", 100));
        EMPTY_GIF_MAP.put("😇", EmotionUtils.emojiCompatToDrawable(context, "😇", 100));
        EMPTY_GIF_MAP.put("😈", EmotionUtils.emojiCompatToDrawable(context, "😈", 100));
        EMPTY_GIF_MAP.put("👿", EmotionUtils.emojiCompatToDrawable(context, "👿", 100));
        EMPTY_GIF_MAP.put("😉", EmotionUtils.emojiCompatToDrawable(context, "😉", 100));
        EMPTY_GIF_MAP.put("😊", EmotionUtils.emojiCompatToDrawable(context, "😊", 100));
        // The key is U+263A followed by the variation selector U+FE0F, and lookups match the whole
        // string exactly. A lookup with U+263A alone, without the selector, finds no entry.
        EMPTY_GIF_MAP.put("\u263a\ufe0f", EmotionUtils.emojiCompatToDrawable(context, "\u263a\ufe0f", 100));
        EMPTY_GIF_MAP.put("😋", EmotionUtils.emojiCompatToDrawable(context, "😋", 100));
        EMPTY_GIF_MAP.put("😌", EmotionUtils.emojiCompatToDrawable(context, "😌", 100));
        EMPTY_GIF_MAP.put("😍", EmotionUtils.emojiCompatToDrawable(context, "😍", 100));
        EMPTY_GIF_MAP.put("😎", EmotionUtils.emojiCompatToDrawable(context, "😎", 100));
        EMPTY_GIF_MAP.put("😏", EmotionUtils.emojiCompatToDrawable(context, "😏", 100));
        EMPTY_GIF_MAP.put("😐", EmotionUtils.emojiCompatToDrawable(context, "😐", 100));
        EMPTY_GIF_MAP.put("😑", EmotionUtils.emojiCompatToDrawable(context, "😑", 100));
        EMPTY_GIF_MAP.put("😒", EmotionUtils.emojiCompatToDrawable(context, "😒", 100));
        EMPTY_GIF_MAP.put("😓", EmotionUtils.emojiCompatToDrawable(context, "😓", 100));
        EMPTY_GIF_MAP.put("😔", EmotionUtils.emojiCompatToDrawable(context, "😔", 100));
        EMPTY_GIF_MAP.put("😕", EmotionUtils.emojiCompatToDrawable(context, "😕", 100));
        EMPTY_GIF_MAP.put("😖", EmotionUtils.emojiCompatToDrawable(context, "😖", 100));
        EMPTY_GIF_MAP.put("😗", EmotionUtils.emojiCompatToDrawable(context, "😗", 100));
        EMPTY_GIF_MAP.put("😘", EmotionUtils.emojiCompatToDrawable(context, "😘", 100));
        EMPTY_GIF_MAP.put("😙", EmotionUtils.emojiCompatToDrawable(context, "😙", 100));
        EMPTY_GIF_MAP.put("😚", EmotionUtils.emojiCompatToDrawable(context, "😚", 100));
        EMPTY_GIF_MAP.put("😛", EmotionUtils.emojiCompatToDrawable(context, "😛", 100));
        EMPTY_GIF_MAP.put("😜", EmotionUtils.emojiCompatToDrawable(context, "😜", 100));
        EMPTY_GIF_MAP.put("😝", EmotionUtils.emojiCompatToDrawable(context, "😝", 100));
        EMPTY_GIF_MAP.put("😞", EmotionUtils.emojiCompatToDrawable(context, "😞", 100));
        EMPTY_GIF_MAP.put("😟", EmotionUtils.emojiCompatToDrawable(context, "😟", 100));
        EMPTY_GIF_MAP.put("😠", EmotionUtils.emojiCompatToDrawable(context, "😠", 100));
        EMPTY_GIF_MAP.put("😡", EmotionUtils.emojiCompatToDrawable(context, "😡", 100));
        EMPTY_GIF_MAP.put("😢", EmotionUtils.emojiCompatToDrawable(context, "😢", 100));
        EMPTY_GIF_MAP.put("😣", EmotionUtils.emojiCompatToDrawable(context, "😣", 100));
        EMPTY_GIF_MAP.put("😤", EmotionUtils.emojiCompatToDrawable(context, "😤", 100));
        EMPTY_GIF_MAP.put("😥", EmotionUtils.emojiCompatToDrawable(context, "😥", 100));
        EMPTY_GIF_MAP.put("😦", EmotionUtils.emojiCompatToDrawable(context, "😦", 100));
        EMPTY_GIF_MAP.put("😧", EmotionUtils.emojiCompatToDrawable(context, "😧", 100));
        EMPTY_GIF_MAP.put("😨", EmotionUtils.emojiCompatToDrawable(context, "😨", 100));
        EMPTY_GIF_MAP.put("😩", EmotionUtils.emojiCompatToDrawable(context, "😩", 100));
        EMPTY_GIF_MAP.put("😪", EmotionUtils.emojiCompatToDrawable(context, "😪", 100));
        EMPTY_GIF_MAP.put("😫", EmotionUtils.emojiCompatToDrawable(context, "😫", 100));
        EMPTY_GIF_MAP.put("😬", EmotionUtils.emojiCompatToDrawable(context, "😬", 100));
        EMPTY_GIF_MAP.put("😭", EmotionUtils.emojiCompatToDrawable(context, "😭", 100));
        EMPTY_GIF_MAP.put("😮", EmotionUtils.emojiCompatToDrawable(context, "😮", 100));
        EMPTY_GIF_MAP.put("😯", EmotionUtils.emojiCompatToDrawable(context, "😯", 100));
        EMPTY_GIF_MAP.put("😰", EmotionUtils.emojiCompatToDrawable(context, "😰", 100));
        EMPTY_GIF_MAP.put("😱", EmotionUtils.emojiCompatToDrawable(context, "😱", 100));
        EMPTY_GIF_MAP.put("😲", EmotionUtils.emojiCompatToDrawable(context, "😲", 100));
        EMPTY_GIF_MAP.put("😳", EmotionUtils.emojiCompatToDrawable(context, "😳", 100));
        EMPTY_GIF_MAP.put("😴", EmotionUtils.emojiCompatToDrawable(context, "😴", 100));
        EMPTY_GIF_MAP.put("😵", EmotionUtils.emojiCompatToDrawable(context, "😵", 100));
        EMPTY_GIF_MAP.put("😶", EmotionUtils.emojiCompatToDrawable(context, "😶", 100));
        EMPTY_GIF_MAP.put("😷", EmotionUtils.emojiCompatToDrawable(context, "😷", 100));
        EMPTY_GIF_MAP.put("😸", EmotionUtils.emojiCompatToDrawable(context, "😸", 100));
        EMPTY_GIF_MAP.put("😹", EmotionUtils.emojiCompatToDrawable(context, "😹", 100));
        EMPTY_GIF_MAP.put("😺", EmotionUtils.emojiCompatToDrawable(context, "😺", 100));
        EMPTY_GIF_MAP.put("😻", EmotionUtils.emojiCompatToDrawable(context, "😻", 100));
        EMPTY_GIF_MAP.put("😼", EmotionUtils.emojiCompatToDrawable(context, "😼", 100));
        EMPTY_GIF_MAP.put("😽", EmotionUtils.emojiCompatToDrawable(context, "😽", 100));
        EMPTY_GIF_MAP.put("😾", EmotionUtils.emojiCompatToDrawable(context, "😾", 100));
        EMPTY_GIF_MAP.put("😿", EmotionUtils.emojiCompatToDrawable(context, "😿", 100));
        EMPTY_GIF_MAP.put("🙀", EmotionUtils.emojiCompatToDrawable(context, "🙀", 100));
        EMPTY_GIF_MAP.put("👣", EmotionUtils.emojiCompatToDrawable(context, "👣", 100));
        EMPTY_GIF_MAP.put("👤", EmotionUtils.emojiCompatToDrawable(context, "👤", 100));
        EMPTY_GIF_MAP.put("👥", EmotionUtils.emojiCompatToDrawable(context, "👥", 100));
        EMPTY_GIF_MAP.put("👶", EmotionUtils.emojiCompatToDrawable(context, "👶", 100));
        EMPTY_GIF_MAP.put("👄", EmotionUtils.emojiCompatToDrawable(context, "👄", 100));
        EMPTY_GIF_MAP.put("💋", EmotionUtils.emojiCompatToDrawable(context, "💋", 100));
        EMPTY_GIF_MAP.put("👅", EmotionUtils.emojiCompatToDrawable(context, "👅", 100));
        // Like the ✊ key, this emoji is a single UTF-16 char, while most other keys here are
        // surrogate pairs of length 2. Any code that walks text by char or by String.length must
        // allow for both widths.
        EMPTY_GIF_MAP.put("✋", EmotionUtils.emojiCompatToDrawable(context, "✋", 100));
        EMPTY_GIF_MAP.put("👌", EmotionUtils.emojiCompatToDrawable(context, "👌", 100));
        EMPTY_GIF_MAP.put("👍", EmotionUtils.emojiCompatToDrawable(context, "👍", 100));
        EMPTY_GIF_MAP.put("👎", EmotionUtils.emojiCompatToDrawable(context, "👎", 100));
        EMPTY_GIF_MAP.put("✊", EmotionUtils.emojiCompatToDrawable(context, "✊", 100));
        EMPTY_GIF_MAP.put("👊", EmotionUtils.emojiCompatToDrawable(context, "👊", 100));
        EMPTY_GIF_MAP.put("💪", EmotionUtils.emojiCompatToDrawable(context, "💪", 100));



        // 加载普通表情
        EMOTION_STATIC_MAP.put("😀", EmotionUtils.emojiCompatToDrawable(context, "😀", 100));
        // This list repeats the first map's keys but calls emojiCompatToDrawable again for each
        // one, so each entry gets a freshly drawn bitmap rather than sharing the first map's
        // drawable.
        EMOTION_STATIC_MAP.put("😁", EmotionUtils.emojiCompatToDrawable(context, "😁", 100));
        EMOTION_STATIC_MAP.put("😂", EmotionUtils.emojiCompatToDrawable(context, "😂", 100));
        EMOTION_STATIC_MAP.put("😃", EmotionUtils.emojiCompatToDrawable(context, "😃", 100));
        EMOTION_STATIC_MAP.put("😄", EmotionUtils.emojiCompatToDrawable(context, "😄", 100));
        EMOTION_STATIC_MAP.put("😅", EmotionUtils.emojiCompatToDrawable(context, "😅", 100));
        EMOTION_STATIC_MAP.put("😆", EmotionUtils.emojiCompatToDrawable(context, "😆", 100));
        EMOTION_STATIC_MAP.put("😇", EmotionUtils.emojiCompatToDrawable(context, "😇", 100));
        EMOTION_STATIC_MAP.put("😈", EmotionUtils.emojiCompatToDrawable(context, "😈", 100));
        EMOTION_STATIC_MAP.put("👿", EmotionUtils.emojiCompatToDrawable(context, "👿", 100));
        EMOTION_STATIC_MAP.put("😉", EmotionUtils.emojiCompatToDrawable(context, "😉", 100));
        EMOTION_STATIC_MAP.put("😊", EmotionUtils.emojiCompatToDrawable(context, "😊", 100));
        // The key again carries U+FE0F after U+263A, so it must match the first map's key exactly
        // for the two maps to stay in step.
        EMOTION_STATIC_MAP.put("\u263a\ufe0f", EmotionUtils.emojiCompatToDrawable(context, "\u263a\ufe0f", 100));
        EMOTION_STATIC_MAP.put("😋", EmotionUtils.emojiCompatToDrawable(context, "😋", 100));
        EMOTION_STATIC_MAP.put("😌", EmotionUtils.emojiCompatToDrawable(context, "😌", 100));
        EMOTION_STATIC_MAP.put("😍", EmotionUtils.emojiCompatToDrawable(context, "😍", 100));
        EMOTION_STATIC_MAP.put("😎", EmotionUtils.emojiCompatToDrawable(context, "😎", 100));
        EMOTION_STATIC_MAP.put("😏", EmotionUtils.emojiCompatToDrawable(context, "😏", 100));
        EMOTION_STATIC_MAP.put("😐", EmotionUtils.emojiCompatToDrawable(context, "😐", 100));
        EMOTION_STATIC_MAP.put("😑", EmotionUtils.emojiCompatToDrawable(context, "😑", 100));
        EMOTION_STATIC_MAP.put("😒", EmotionUtils.emojiCompatToDrawable(context, "😒", 100));
        EMOTION_STATIC_MAP.put("😓", EmotionUtils.emojiCompatToDrawable(context, "😓", 100));
        EMOTION_STATIC_MAP.put("😔", EmotionUtils.emojiCompatToDrawable(context, "😔", 100));
        EMOTION_STATIC_MAP.put("😕", EmotionUtils.emojiCompatToDrawable(context, "😕", 100));
        EMOTION_STATIC_MAP.put("😖", EmotionUtils.emojiCompatToDrawable(context, "😖", 100));
        EMOTION_STATIC_MAP.put("😗", EmotionUtils.emojiCompatToDrawable(context, "😗", 100));
        EMOTION_STATIC_MAP.put("😘", EmotionUtils.emojiCompatToDrawable(context, "😘", 100));
        EMOTION_STATIC_MAP.put("😙", EmotionUtils.emojiCompatToDrawable(context, "😙", 100));
        EMOTION_STATIC_MAP.put("😚", EmotionUtils.emojiCompatToDrawable(context, "😚", 100));
        EMOTION_STATIC_MAP.put("😛", EmotionUtils.emojiCompatToDrawable(context, "😛", 100));
        EMOTION_STATIC_MAP.put("😜", EmotionUtils.emojiCompatToDrawable(context, "😜", 100));
        EMOTION_STATIC_MAP.put("😝", EmotionUtils.emojiCompatToDrawable(context, "😝", 100));
        EMOTION_STATIC_MAP.put("😞", EmotionUtils.emojiCompatToDrawable(context, "😞", 100));
        EMOTION_STATIC_MAP.put("😟", EmotionUtils.emojiCompatToDrawable(context, "😟", 100));
        EMOTION_STATIC_MAP.put("😠", EmotionUtils.emojiCompatToDrawable(context, "😠", 100));
        EMOTION_STATIC_MAP.put("😡", EmotionUtils.emojiCompatToDrawable(context, "😡", 100));
        EMOTION_STATIC_MAP.put("😢", EmotionUtils.emojiCompatToDrawable(context, "😢", 100));
        EMOTION_STATIC_MAP.put("😣", EmotionUtils.emojiCompatToDrawable(context, "😣", 100));
        EMOTION_STATIC_MAP.put("😤", EmotionUtils.emojiCompatToDrawable(context, "😤", 100));
        EMOTION_STATIC_MAP.put("😥", EmotionUtils.emojiCompatToDrawable(context, "😥", 100));
        EMOTION_STATIC_MAP.put("😦", EmotionUtils.emojiCompatToDrawable(context, "😦", 100));
        EMOTION_STATIC_MAP.put("😧", EmotionUtils.emojiCompatToDrawable(context, "😧", 100));
        EMOTION_STATIC_MAP.put("😨", EmotionUtils.emojiCompatToDrawable(context, "😨", 100));
        EMOTION_STATIC_MAP.put("😩", EmotionUtils.emojiCompatToDrawable(context, "😩", 100));
        EMOTION_STATIC_MAP.put("😪", EmotionUtils.emojiCompatToDrawable(context, "😪", 100));
        EMOTION_STATIC_MAP.put("😫", EmotionUtils.emojiCompatToDrawable(context, "😫", 100));
        EMOTION_STATIC_MAP.put("😬", EmotionUtils.emojiCompatToDrawable(context, "😬", 100));
        EMOTION_STATIC_MAP.put("😭", EmotionUtils.emojiCompatToDrawable(context, "😭", 100));
        EMOTION_STATIC_MAP.put("😮", EmotionUtils.emojiCompatToDrawable(context, "😮", 100));
        EMOTION_STATIC_MAP.put("😯", EmotionUtils.emojiCompatToDrawable(context, "😯", 100));
        EMOTION_STATIC_MAP.put("😰", EmotionUtils.emojiCompatToDrawable(context, "😰", 100));
        EMOTION_STATIC_MAP.put("😱", EmotionUtils.emojiCompatToDrawable(context, "😱", 100));
        EMOTION_STATIC_MAP.put("😲", EmotionUtils.emojiCompatToDrawable(context, "😲", 100));
        EMOTION_STATIC_MAP.put("😳", EmotionUtils.emojiCompatToDrawable(context, "😳", 100));
        EMOTION_STATIC_MAP.put("😴", EmotionUtils.emojiCompatToDrawable(context, "😴", 100));
        EMOTION_STATIC_MAP.put("😵", EmotionUtils.emojiCompatToDrawable(context, "😵", 100));
        EMOTION_STATIC_MAP.put("😶", EmotionUtils.emojiCompatToDrawable(context, "😶", 100));
        EMOTION_STATIC_MAP.put("😷", EmotionUtils.emojiCompatToDrawable(context, "😷", 100));
        EMOTION_STATIC_MAP.put("😸", EmotionUtils.emojiCompatToDrawable(context, "😸", 100));
        EMOTION_STATIC_MAP.put("😹", EmotionUtils.emojiCompatToDrawable(context, "😹", 100));
        EMOTION_STATIC_MAP.put("😺", EmotionUtils.emojiCompatToDrawable(context, "😺", 100));
        EMOTION_STATIC_MAP.put("😻", EmotionUtils.emojiCompatToDrawable(context, "😻", 100));
        EMOTION_STATIC_MAP.put("😼", EmotionUtils.emojiCompatToDrawable(context, "😼", 100));
        EMOTION_STATIC_MAP.put("😽", EmotionUtils.emojiCompatToDrawable(context, "😽", 100));
        EMOTION_STATIC_MAP.put("😾", EmotionUtils.emojiCompatToDrawable(context, "😾", 100));
        EMOTION_STATIC_MAP.put("😿", EmotionUtils.emojiCompatToDrawable(context, "😿", 100));
        EMOTION_STATIC_MAP.put("🙀", EmotionUtils.emojiCompatToDrawable(context, "🙀", 100));
        EMOTION_STATIC_MAP.put("👣", EmotionUtils.emojiCompatToDrawable(context, "👣", 100));
        EMOTION_STATIC_MAP.put("👤", EmotionUtils.emojiCompatToDrawable(context, "👤", 100));
        EMOTION_STATIC_MAP.put("👥", EmotionUtils.emojiCompatToDrawable(context, "👥", 100));
        EMOTION_STATIC_MAP.put("👶", EmotionUtils.emojiCompatToDrawable(context, "👶", 100));
        EMOTION_STATIC_MAP.put("👄", EmotionUtils.emojiCompatToDrawable(context, "👄", 100));
        EMOTION_STATIC_MAP.put("💋", EmotionUtils.emojiCompatToDrawable(context, "💋", 100));
        EMOTION_STATIC_MAP.put("👅", EmotionUtils.emojiCompatToDrawable(context, "👅", 100));
        EMOTION_STATIC_MAP.put("✋", EmotionUtils.emojiCompatToDrawable(context, "✋", 100));
        EMOTION_STATIC_MAP.put("👌", EmotionUtils.emojiCompatToDrawable(context, "👌", 100));
        EMOTION_STATIC_MAP.put("👍", EmotionUtils.emojiCompatToDrawable(context, "👍", 100));
        EMOTION_STATIC_MAP.put("👎", EmotionUtils.emojiCompatToDrawable(context, "👎", 100));
        EMOTION_STATIC_MAP.put("✊", EmotionUtils.emojiCompatToDrawable(context, "✊", 100));
        EMOTION_STATIC_MAP.put("👊", EmotionUtils.emojiCompatToDrawable(context, "👊", 100));
        EMOTION_STATIC_MAP.put("💪", EmotionUtils.emojiCompatToDrawable(context, "💪", 100));
    }


    /**
     * emoji 表情转换成 Drawable
     *
     * @param context  Context
     * @param emoji    emoji 字符串
     * @param fontSize 表情图标的大小
     * @return Drawable
     */
    public static Drawable emojiCompatToDrawable(Context context, String emoji, int fontSize) {
        // Anti-aliasing smooths the glyph edges against the transparent background. Black is the
        // paint color used for glyphs from a monochrome font.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paint.setTextSize takes pixels, so the value 100 used by the constructor gives 100 px
        // text whatever the screen density.
        paint.setTextSize(fontSize);
        paint.setColor(Color.BLACK);
        // With center alignment, the x coordinate passed to drawText is the horizontal center of
        // the text, which is why the drawing step uses width / 2.
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(emoji, 0, emoji.length(), bounds);
        // The width is the text's advance width, rounded to the nearest pixel by adding 0.5 before
        // the int cast. For example, 117.3 becomes 117.8 and truncates to 117. An empty string
        // measures 0, and Bitmap.createBitmap then throws IllegalArgumentException because width
        // must be positive.
        int width = (int) (paint.measureText(emoji) + 0.5f);
        // ascent is negative because it lies above the baseline, so negating it gives the distance
        // from the bitmap's top to the baseline. Drawing at that y keeps the glyph's upper part
        // inside the bitmap.
        float baseline = -paint.ascent();
        // Height is ascent plus descent, rounded. With an ascent of -92.8 and a descent of 24.4,
        // the baseline is 92.8, and 92.8 + 24.4 + 0.5 = 117.7 truncates to 117. These metrics
        // depend only on the typeface and size, not on the glyph, so every bitmap drawn at one
        // fontSize has the same height.
        int height = (int) (baseline + paint.descent() + 0.5f);
        // ARGB_8888 keeps an alpha channel, so the area around the glyph stays transparent and
        // color emoji keep full color.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Horizontal centering comes from the center alignment combined with x = width / 2.
        // Vertical placement puts the baseline at the computed baseline, so the descent fills the
        // remaining rows.
        canvas.drawText(emoji, width / 2.0f, baseline, paint);
        // The bitmap is wrapped with the context's Resources. That is the only use of context, so
        // a null context fails here, after the drawing has already been done.
        return new BitmapDrawable(context.getResources(), bitmap);
    }


    /**
     * 获取 EMPTY_GIF_MAP 中的表情
     */
    public Map<String, Drawable> getEmptyGifMap() {
        // Returns the live LinkedHashMap, not a copy. Because the instance is shared, a change
        // made through this reference is seen by every other caller. LinkedHashMap is not
        // synchronized, so concurrent modification needs outside locking.
        return EMPTY_GIF_MAP;
    }

    /**
     * 获取普通表情
     */
    public Map<String, Drawable> getStaticMap() {
        // Also returns the live map itself. It holds the same keys as getEmptyGifMap, but each
        // value is a different Drawable object.
        return EMOTION_STATIC_MAP;
    }

}
