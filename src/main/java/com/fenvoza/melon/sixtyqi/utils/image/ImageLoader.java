/*
 * Loads a URL into an ImageView through Glide, applying the given transformation and showing the
 * placeholder both while loading and when loading fails.
 */
package com.fenvoza.melon.sixtyqi.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoader {
    public static void loadImage(Context context, BitmapTransformation transform, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).transform(transform).into(view);
    }
}
