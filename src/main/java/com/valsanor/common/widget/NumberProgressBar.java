/*
 * Draws three parts on one line: a reached bar from the left padding, the percent text just after
 * it, and an unreached bar from after the text to the right padding. setProgress clamps the value
 * and invalidates, onDraw recomputes every position from the current size, and onMeasure fits the
 * height to the text.
 */
package com.valsanor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar (0-100) with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = 0xFFFF5A3C;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private int progress;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textGap;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(2);
        textGap = dp(3);
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, e.g. 150 becomes 100 and -5 becomes 0, so onDraw's positions stay
        // within the bar.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the text's line height plus 4 dp, so the percent fits; resolveSize respects
        // the parent's limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (textPaint.descent() - textPaint.ascent() + dp(4)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float centerY = getHeight() / 2f;
        // Width left for the reached bar after the padding, the text and a gap on each side of it
        // are removed.
        float available = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * textGap;
        // e.g. with 200 px available, 30% ends the reached bar 60 px past the left padding.
        float reachedEnd = getPaddingLeft() + available * progress / 100f;
        barPaint.setColor(REACHED_COLOR);
        canvas.drawRect(getPaddingLeft(), centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, barPaint);
        // ascent is negative, so subtracting half of descent + ascent centres the glyphs on
        // centerY.
        canvas.drawText(text, reachedEnd + textGap, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        barPaint.setColor(UNREACHED_COLOR);
        // Starts after the text and both gaps; at 100% this equals the right padding edge and the
        // rectangle is empty.
        float unreachedStart = reachedEnd + textWidth + 2 * textGap;
        canvas.drawRect(unreachedStart, centerY - barHeight / 2, getWidth() - getPaddingRight(), centerY + barHeight / 2, barPaint);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
