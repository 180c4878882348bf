/*
 * Crops a Glide bitmap to a circle with TransformationUtils.circleCrop, then paints a stroke ring
 * over its edge. updateDiskCacheKey, equals and hashCode all use the same name, width and colour,
 * so Glide treats instances with equal settings as one transformation and caches results with
 * different borders separately.
 */
package com.valsanor.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: a circle crop with a border ring of the given width (px) and colour.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private int borderWidth;
    private int borderColor;

    public GlideCircleTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // A stroke is centred on its path, so the radius is pulled in by half the width to keep
        // the whole ring inside the bitmap; e.g. a 100 px crop with width 4 is drawn at radius 48,
        // covering 46 to 50.
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        // Draws straight onto the cropped bitmap, which is the one returned.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, paint);
        return circle;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This key must change with any field that affects the output, or the disk cache would
        // return bitmaps with an old border.
        messageDigest.update(("GlideCircleTransform" + borderWidth + "_" + borderColor).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform
                && ((GlideCircleTransform) o).borderWidth == borderWidth
                && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ("GlideCircleTransform" + borderWidth + "_" + borderColor).hashCode();
    }
}
