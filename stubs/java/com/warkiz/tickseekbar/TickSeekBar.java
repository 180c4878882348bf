/*
 * Stand-in for com.warkiz.tickseekbar.TickSeekBar (the TickSeekBar library, which no registry
 * serves). Written from this project's callers: a bar showing progress out of max, with the
 * progress value written above its thumb to the given number of decimals.
 */
package com.warkiz.tickseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Unlike the library's bar, this stub draws no tick marks, handles no touch and reports to no
 * listener, so the user cannot drag it and the progress moves only through setProgress.
 */
public class TickSeekBar extends View {

    private float max = 100;
    private float progress;
    private int decimalScale = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setDecimalScale(int scale) {
        this.decimalScale = scale;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (paint.getFontSpacing() + 16 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 6 * density;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float y = getHeight() - getPaddingBottom() - radius;
        float ratio = max <= 0 ? 0 : Math.max(0, Math.min(1, progress / max));
        float thumbX = left + (right - left) * ratio;

        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.parseColor("#FFD6D6"));
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.parseColor("#F44336"));
        canvas.drawLine(left, y, thumbX, y, paint);
        canvas.drawCircle(thumbX, y, radius, paint);

        String text = new BigDecimal(Float.toString(progress)).setScale(decimalScale, RoundingMode.HALF_UP).toPlainString();
        float textWidth = paint.measureText(text);
        float textX = Math.max(0, Math.min(getWidth() - textWidth, thumbX - textWidth / 2));
        canvas.drawText(text, textX, y - radius - 4 * density, paint);
    }
}
