/*
 * Stand-in for com.contrarywind.view.WheelView (the Android-PickerView wheelview library, which no
 * registry serves). Written from this project's callers: a vertical wheel of the adapter's items,
 * the selected one in the middle; dragging turns it, and on release it settles on the nearest
 * item and tells the listener.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Unlike the library's WheelView, which is cyclic by default and keeps scrolling after a fling,
 * this stub stops at the first and last item and, on release, jumps straight to the nearest item
 * with no fling or settling animation.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    /**
     * Drag distance in pixels since the touch began; positive moves to earlier items.
     */
    private float offset;
    private float downY;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int currentItem) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        this.currentItem = Math.max(0, Math.min(currentItem, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int before = currentItem;
                setCurrentItem(currentItem - Math.round(offset / itemHeight));
                offset = 0;
                invalidate();
                if (listener != null && currentItem != before) {
                    listener.onItemSelected(currentItem);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            float y = centerY + (i - currentItem) * itemHeight + offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            boolean selected = Math.abs(y - centerY) < itemHeight / 2;
            textPaint.setColor(selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(textOf(adapter.getItem(i)), getWidth() / 2f, y + baseline, textPaint);
        }
    }

    /**
     * The library writes an Integer item as two digits and a null item as an empty string; here
     * both go through String.valueOf, so 7 shows as 7 and null as the word null.
     */
    private static String textOf(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }
}
