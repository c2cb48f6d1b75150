// Stand-in for com.king.image.imageviewer.ImageViewer (not served by the registries here): a screen
// that shows the selected image of a list, with "n/total" as its indicator; a tap closes it.
package com.king.image.imageviewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.image.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewer {
    // One viewer at a time: what start() hands to the screen it opens.
    static List<?> images = new ArrayList<>();
    static ImageLoader loader;
    static boolean indicator;
    static int selected;

    private final List<?> data;
    private boolean showIndicator;
    private int selection;
    private ImageLoader imageLoader;

    private ImageViewer(List<?> data) {
        this.data = data;
    }

    public static ImageViewer load(List<?> data) {
        return new ImageViewer(data);
    }

    public ImageViewer showIndicator(boolean show) {
        showIndicator = show;
        return this;
    }

    public ImageViewer selection(int position) {
        selection = position;
        return this;
    }

    public ImageViewer imageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public void start(Activity activity) {
        images = new ArrayList<>(data);
        loader = imageLoader;
        indicator = showIndicator;
        selected = selection;
        activity.startActivity(new Intent(activity, ImageViewerActivity.class));
    }

    public static class ImageViewerActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setBackgroundColor(0xFF000000);
            // Only the selected image is shown, with no swiping, unlike the library's viewer,
            // which pages through the whole list.
            ImageView image = new ImageView(this);
            root.addView(image, new FrameLayout.LayoutParams(-1, -1));
            if (indicator) {
                TextView text = new TextView(this);
                text.setTextColor(0xFFFFFFFF);
                text.setText((selected + 1) + "/" + images.size());
                root.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            }
            root.setOnClickListener(v -> finish());
            setContentView(root);
            if (loader != null && selected >= 0 && selected < images.size()) {
                loader.loadImage(this, image, images.get(selected));
            }
        }
    }
}
