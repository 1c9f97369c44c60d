package com.ixnovia.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Image loader for the image picker; its paths are local files.
 */
public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // No context is passed here; Glide trims its own memory cache.
    }
}
