/*
 * Lays out its first child at the full row width and any further children in a strip to its right.
 * It reveals them by scrolling the whole layout horizontally, between 0 (closed) and the summed
 * menu width (open). Touch handling takes over once a horizontal move passes the touch slop and
 * drags the scroll within that range. On release, settle animates to an end position with a
 * Scroller driven by computeScroll and reports open or closed changes to the listener.
 */
package com.valsanor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row that swipes left to show its menu. The first child is the row's content (full width);
 * the other children are the menu, laid out to its right. Released past half the menu it opens,
 * otherwise it closes; the listener hears each change.
 */
public class SwipeItemLayout extends ViewGroup {

    public interface OnItemSwipeListener {
        void onItemSwipe(boolean isOpen);
    }

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Notified only when the open state actually flips, not on every settle.
     */
    private OnItemSwipeListener onItemSwipeListener;
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Last state reported to the listener; starts closed.
     */
    private boolean open;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemSwipeListener(OnItemSwipeListener onItemSwipeListener) {
        this.onItemSwipeListener = onItemSwipeListener;
    }

    public void close() {
        settle(false);
    }

    /**
     * Sum of the measured widths of every child after the first. It is 0 when there is only one
     * child, and then the row can never open.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content child gets the row's own width spec so it fills the row; menu children
            // are sized from their layout params.
            int childWidthSpec = i == 0 ? widthMeasureSpec
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child takes the full row height. For example, a 360px row with 80px and 120px
            // menu items places them at 360-440 and 440-560.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the horizontal distance from the down point counts. Once past the slop, the
                // parent is asked not to intercept, so the drag is not taken away, and returning
                // true routes the rest of the gesture to onTouchEvent.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true keeps the gesture when no child consumed the down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the scroll: scrollX 50, lastX 300 and a current x of
                // 260 give 90, which is then clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Opens only past half the menu: with a 200px menu, 101 opens and 100 closes.
                settle(getScrollX() > menuWidth() / 2);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void settle(boolean toOpen) {
        int target = toOpen ? menuWidth() : 0;
        // Animates from wherever the drag left off; invalidate leads to computeScroll, which
        // applies each step.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
        invalidate();
        if (open != toOpen) {
            open = toOpen;
            if (onItemSwipeListener != null) {
                onItemSwipeListener.onItemSwipe(open);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Requests another frame until the scroller reports that it has finished.
            postInvalidate();
        }
    }
}
