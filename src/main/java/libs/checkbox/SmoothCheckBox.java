/*
 * Colors and stroke width are read once from XML attributes, and onDraw paints from them and the
 * checked flag. setChecked is the one place state changes: toggle, the constructor's click
 * listener and outside callers all go through it. It redraws and notifies only when the value
 * actually changes.
 */
package libs.checkbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.garvira.ecdict.R;

/**
 * A round check box: a stroked circle when unchecked, a filled circle with a tick when checked. A
 * tap toggles it.
 */
public class SmoothCheckBox extends View implements Checkable {
    private boolean checked;
    private final int colorChecked, colorTick, colorUnchecked, colorUncheckedStroke;
    private final int strokeWidth;
    /**
     * One Paint is reused for every shape, so onDraw sets the style and color before each draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox);
        colorChecked = ta.getColor(R.styleable.SmoothCheckBox_color_checked, Color.parseColor("#3366FF"));
        colorTick = ta.getColor(R.styleable.SmoothCheckBox_color_tick, Color.WHITE);
        colorUnchecked = ta.getColor(R.styleable.SmoothCheckBox_color_unchecked, Color.WHITE);
        colorUncheckedStroke = ta.getColor(R.styleable.SmoothCheckBox_color_unchecked_stroke, Color.parseColor("#CCCCCC"));
        // The default 3 is in pixels, not dp, because getDimensionPixelSize returns its default
        // unconverted.
        strokeWidth = ta.getDimensionPixelSize(R.styleable.SmoothCheckBox_stroke_width, 3);
        ta.recycle();
        // Setting a click listener also makes the view clickable.
        setOnClickListener(v -> toggle());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20 dp in pixels, kept unless the spec limits it. At density 3, 60 px under an AT_MOST of
        // 48 gives 48, and EXACTLY gives the spec size.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Keeps one stroke width inside the edge. A 60x60 view with stroke 3 gives r = 27 around
        // (30, 30).
        float r = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? colorChecked : colorUnchecked);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        if (checked) {
            paint.setColor(colorTick);
            // The tick scales with r. For r = 27 it runs from (cx-13.5, cy) down to (cx-3.375,
            // cy+9) and up to (cx+13.5, cy-9).
            canvas.drawLine(cx - r / 2, cy, cx - r / 8, cy + r / 3, paint);
            canvas.drawLine(cx - r / 8, cy + r / 3, cx + r / 2, cy - r / 3, paint);
        } else {
            paint.setColor(colorUncheckedStroke);
            canvas.drawCircle(cx, cy, r, paint);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value again does nothing: no redraw and no listener call.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
            if (listener != null) {
                // Fires for calls from code as well as for taps.
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
