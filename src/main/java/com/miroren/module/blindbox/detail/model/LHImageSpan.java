/*
 * Draws a bitmap inside text, at a fixed square size or at its own size, and keeps it vertically
 * centred on its line. getSize reserves the image's width and sets the line's font metrics from
 * its height, and draw centres it between the line's top and bottom.
 */
package com.miroren.module.blindbox.detail.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class LHImageSpan extends ImageSpan {

    private Drawable mDrawable;
    private Context mContext;
    private int mSize = 0;

    public LHImageSpan(Context context, Bitmap b, int size) {
        super(context, b);
        this.mContext = context;
        this.mSize = size;
        // getDrawable returns this field, so the bounds set below are the ones that getSize and
        // draw use.
        this.mDrawable = (context != null) ? new BitmapDrawable(mContext.getResources(), b) : new BitmapDrawable(b);
        if (mSize > 0) { // 设置图片的大小
            mDrawable.setBounds(0, 0, mSize, mSize);
        } else {
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        }
    }

    // 获取图片
    @Override
    public Drawable getDrawable() {
        return mDrawable;
    }

    // 计算尺寸，使图片相对文字垂直居中
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fmi != null) {
            // 获取Paint字体尺寸
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // For a 40 px drawable and a 20 px font, ascent is -25 and descent 15, so the line
            // spans 40 px raised by a quarter of the font height.
            fmi.top = fmi.ascent = -(drHeight / 2 + fontHeight / 4);
            fmi.bottom = fmi.descent = drHeight / 2 - fontHeight / 4;
        }
        // Bounds start at 0, so right is the width the span takes in the line.
        return rect.right;
    }

    // 绘制图片
    @Override
    public void draw(@NonNull Canvas canvas,
                     CharSequence text,
                     int start,
                     int end,
                     float x,
                     int top,
                     int y,
                     int bottom,
                     @NonNull Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // With top 0, bottom 50 and a 40 px drawable, transY is 5, which leaves 5 px above and
        // below the image.
        int transY = (bottom - top - d.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

}
