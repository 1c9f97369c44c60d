package com.ixnovia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a web address or a local file path into an ImageView, center-cropped. A null url clears
 * the view.
 */
public class ImageLoader {

    public static void centerCropUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }
}
