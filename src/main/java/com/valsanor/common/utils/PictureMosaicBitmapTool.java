package com.valsanor.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.Glide;

/**
 * Joins several pictures into one mosaic bitmap. Pictures are loaded and drawn on a worker thread;
 * onBitmap is called on that thread. A picture that does not load leaves a grey cell.
 */
public class PictureMosaicBitmapTool {

    private static final int WIDTH = 600;

    public interface OnLoaderBitmap {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * A square grid: 2 pictures side by side, 3-4 in two rows of 2, 5-9 in rows of 3, and so on.
     */
    public static void asyMixedImage(Context context, OnLoaderBitmap listener, String[] urls) {
        int columns = (int) Math.ceil(Math.sqrt(urls.length));
        int[] rows = new int[(urls.length + columns - 1) / columns];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = Math.min(columns, urls.length - i * columns);
        }
        mix(context, listener, urls, rows);
    }

    /**
     * Five pictures: 2 in the top row, the rest in the bottom row.
     */
    public static void asyMixedImageFive(Context context, OnLoaderBitmap listener, String[] urls) {
        int top = Math.min(2, urls.length);
        mix(context, listener, urls, urls.length > top ? new int[]{top, urls.length - top} : new int[]{top});
    }

    /**
     * Each row is split into equal square cells across the full width.
     */
    private static void mix(Context context, OnLoaderBitmap listener, String[] urls, int[] rows) {
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            int height = 0;
            for (int count : rows) {
                height += WIDTH / Math.max(count, 1);
            }
            Bitmap result = Bitmap.createBitmap(WIDTH, Math.max(height, 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            int index = 0;
            int top = 0;
            for (int count : rows) {
                int cell = WIDTH / Math.max(count, 1);
                for (int i = 0; i < count; i++, index++) {
                    Rect dst = new Rect(i * cell, top, (i + 1) * cell, top + cell);
                    Bitmap picture = load(appContext, urls[index], cell);
                    if (picture != null) {
                        canvas.drawBitmap(picture, null, dst, paint);
                    } else {
                        canvas.drawRect(dst, grey());
                    }
                }
                top += cell;
            }
            listener.onBitmap(result);
        }).start();
    }

    private static Bitmap load(Context context, String url, int size) {
        try {
            return Glide.with(context).asBitmap().load(url).centerCrop().submit(size, size).get();
        } catch (Exception e) {
            return null;
        }
    }

    private static Paint grey() {
        Paint paint = new Paint();
        paint.setColor(Color.LTGRAY);
        return paint;
    }
}
