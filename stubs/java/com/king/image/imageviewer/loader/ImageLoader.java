// Stand-in for com.king.image.imageviewer.loader.ImageLoader (not served by the registries here):
// how the viewer puts one image of its list into a view.
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, Object data);
}
