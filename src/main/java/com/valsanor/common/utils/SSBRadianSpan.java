/*
 * A replacement span that draws its text over a rounded background rectangle in given colors.
 * getSize sets the paint's text size to 12 dp, measures the text and adds 30 px. draw measures
 * with the paint it receives, draws the rectangle and then insets the text by half the padding.
 */
package com.valsanor.common.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class SSBRadianSpan extends ReplacementSpan {

    /**
     * Corner radius in pixels, used for both x and y.
     */
    private static  int CORNER_RADIUS = 8;

    private int backgroundColor = 0;
    private int textColor = 0;

    public SSBRadianSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        paint.setTextSize(PxUtils.dp2px(12f));
        float width =  measureText(paint, charSequence, start, end);
        // The 30px padding that draw adds to the text's width.
        return Math.round(width) + 30;
    }

    private float measureText(Paint paint, CharSequence charSequence, int start, int end) {
        return paint.measureText(charSequence, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float horizontalPadding = 30;

        // The height is the font's line height plus 16 / 2, which is integer 8 px. For text
        // measuring 60 px, the right edge is x + 90, matching the 90 that getSize returns.
        RectF rectF = new RectF(x, top, measureText(paint, charSequence, start, end) + x + horizontalPadding, top + fm.bottom - fm.top + 16 / 2);


        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rectF, CORNER_RADIUS, CORNER_RADIUS, paint);
        paint.setColor(textColor);
        // 30 / 2 centres the text horizontally in the padding, and the baseline sits 2 px above y.
        canvas.drawText(charSequence, start, end, x + horizontalPadding / 2, y - 2, paint);
    }
}
