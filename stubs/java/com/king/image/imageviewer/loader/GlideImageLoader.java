// Stand-in for com.king.image.imageviewer.loader.GlideImageLoader (not served by the registries
// here): loads a URL, path or Uri with Glide.
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImage(Context context, ImageView imageView, Object data) {
        Glide.with(context).load(data).into(imageView);
    }
}
