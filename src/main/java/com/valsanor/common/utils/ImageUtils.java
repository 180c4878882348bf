/*
 * Wraps Glide calls that load a URL into an ImageView, optionally with an error drawable and a
 * crop-and-round transform.
 */
package com.valsanor.common.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide loads into an ImageView, tied to the view's context.
 */
public class ImageUtils {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int errorRes) {
        Glide.with(imageView.getContext()).load(url).error(errorRes).into(imageView);
    }

    /**
     * Center-cropped with rounded corners of radiusDp.
     */
    public static void loadImageCircleBead(ImageView imageView, String url, int radiusDp, int errorRes) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap;
        // e.g. 8 dp at density 2 gives a 16 px radius.
        Glide.with(imageView.getContext()).load(url)
                .transform(new CenterCrop(), new RoundedCorners(PxUtils.dp2px(radiusDp)))
                .error(errorRes)
                .into(imageView);
    }
}
