// Stand-in for com.kaopiz.kprogresshud.KProgressHUD (not served by the registries here): a dialog
// with a spinner or a 0..max progress bar and a label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE
    }

    private final Dialog dialog;
    private final LinearLayout box;
    private final TextView label;
    private final TextView details;
    private ProgressBar bar;
    private int maxProgress = 100;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(40, 40, 40, 40);
        label = new TextView(context);
        details = new TextView(context);
        setStyle(Style.SPIN_INDETERMINATE);
        dialog.setContentView(box);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        box.removeAllViews();
        // The pie style is drawn here as a plain horizontal progress bar, unlike the library,
        // which draws a filling pie.
        if (style == Style.PIE_DETERMINATE) {
            bar = new ProgressBar(box.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(maxProgress);
        } else {
            bar = new ProgressBar(box.getContext());
            bar.setIndeterminate(true);
        }
        box.addView(bar);
        box.addView(label);
        box.addView(details);
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        return this;
    }

    public KProgressHUD setDetailsLabel(String text) {
        details.setText(text);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /**
     * Ignored in this stub; the library uses the speed for its spinner animation.
     */
    public KProgressHUD setAnimationSpeed(int speed) {
        return this;
    }

    public KProgressHUD setDimAmount(float amount) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(amount);
        }
        return this;
    }

    public KProgressHUD setMaxProgress(int max) {
        maxProgress = max;
        bar.setMax(max);
        return this;
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
