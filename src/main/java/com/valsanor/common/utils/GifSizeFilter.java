/*
 * A Matisse picker filter: the picker calls filter for each item, constraintTypes limits the
 * checks to GIFs, and a returned IncapableCause carries the message shown for a rejected item.
 * Pixel dimensions come from a bounds-only decode of the item's content URI; the byte size comes
 * from the item itself.
 */
package com.valsanor.common.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * Picker filter for GIFs: rejects one smaller than minWidth x minHeight pixels or larger than
 * maxSize bytes. Other pictures pass.
 */
public class GifSizeFilter extends Filter {

    private int minWidth;
    private int minHeight;
    private int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // needFiltering compares the item's type with constraintTypes, so anything that is not a
        // GIF returns null, which means accepted.
        if (!needFiltering(context, item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeStream fill in only outWidth and outHeight, without
        // allocating the pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return new IncapableCause("无法读取该GIF图片");
        }
        // If the stream could not be decoded, outWidth stays at -1 and the item fails the width
        // test; e.g. with minWidth 320, a 300-pixel-wide GIF is rejected even when its size is
        // within maxSize.
        if (options.outWidth < minWidth || options.outHeight < minHeight || item.size > maxSize) {
            return new IncapableCause(String.format(Locale.getDefault(),
                    "GIF图片需至少%dx%d像素，且不超过%.1fM", minWidth, minHeight, maxSize / (float) (K * K)));
        }
        return null;
    }
}
