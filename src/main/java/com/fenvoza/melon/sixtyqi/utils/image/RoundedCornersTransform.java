/*
 * A Glide transformation that rounds each image's corners by painting the source through a shader
 * into a new ARGB bitmap of the same size.
 */
package com.fenvoza.melon.sixtyqi.utils.image;

import android.content.Context;
import android.graphics.*;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransform extends BitmapTransformation {
    private final int radius;

    public RoundedCornersTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The output keeps the source size, not outWidth and outHeight, and is a fresh bitmap
        // rather than one taken from the pool.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The clamped shader fills the rounded rectangle with the image and leaves the cut corners
        // transparent; radius 6 rounds each corner by 6 pixels.
        new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide keys cached results by this id, so transforms with different radii are cached
        // apart.
        return "RoundedCornersTransform" + radius;
    }
}
