/*
 * A horizontal, vertically centred row that builds its two TextViews in code: the constructor sets
 * 15 dp padding and the layout weights, and setTitle and setContent only replace the text.
 */
package com.valsanor.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a list of settings or details: its title on the left and its content on the right.
 */
public class MultipleItemView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvContent;

    public MultipleItemView(Context context) {
        // Delegates with null attrs, so rows created in code get the same setup as inflated ones.
        this(context, null);
    }

    public MultipleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp converted for this screen, e.g. 45 px at density 3, applied to all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.DKGRAY);
        // Width 0 with weight 1 makes the title take all the space the content leaves, which
        // pushes the content to the right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.GRAY);
        // The content wraps its text, so a long value narrows the title.
        addView(tvContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setContent(CharSequence content) {
        tvContent.setText(content);
    }
}
