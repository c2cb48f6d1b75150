// Stand-in for com.william.widget.RoundImageView (not served by the registries here): an image view
// the layouts name; it draws its image like a plain ImageView.
package com.william.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
