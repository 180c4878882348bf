/*
 * Builds one text tab per ViewPager page title inside a horizontal LinearLayout and draws an
 * underline beneath the current tab. A page-change listener keeps currentPosition and
 * currentOffset in step with the pager. While a swipe is under way it only redraws the underline,
 * sliding it between neighbouring tabs. A settled selection recolours the tabs and scrolls the
 * chosen one to the middle of the strip. setViewPager must come after the pager has its adapter,
 * because the tabs are built from that adapter when it is called.
 */
package com.valsanor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Horizontally scrolling tab titles for a ViewPager, one per page title, with a line under the
 * current one. Tapping a tab shows its page; paging moves the line and scrolls the tab into view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Used for both the selected tab's text and the underline.
     */
    private static final int SELECTED_COLOR = 0xFFFF5A3C;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    /**
     * Index of the page the pager reports as current; the underline starts at this tab.
     */
    private int currentPosition;
    /**
     * Fraction of the way toward the next page during a swipe, from 0 up toward 1; reset to 0 once
     * a page is selected.
     */
    private float currentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport keeps the container at least as wide as the strip. Without
        // setWillNotDraw(false) a ViewGroup skips onDraw, and the underline would never appear.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                // Only a redraw here; recolouring and scrolling wait for onPageSelected.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentOffset = 0;
                updateTabs();
            }
        });
        currentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Old tabs are dropped first, so the strip matches the adapter's count and titles at this
        // moment; with no adapter it stays empty.
        tabsContainer.removeAllViews();
        if (pager.getAdapter() == null) {
            return;
        }
        int padding = dp(12);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            // Each tab captures its own index, so a tap selects that page and the listener above
            // then updates the strip.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentPosition ? SELECTED_COLOR : Color.DKGRAY);
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            // Centres the tab: with a 400px strip and a 100px tab at left 500 this scrolls to 500
            // - 150 = 350; negative targets for the first tabs are clamped to 0 by the scroll
            // view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // During a swipe the underline's edges move linearly from this tab's edges to the next
        // tab's. For example, edges 0 and 100, next tab 100 and 220, and offset 0.5 give 50 and
        // 160. The last tab has no next one, so its underline stays put.
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // A 3dp bar along the bottom edge, inset 12dp on each side to match the tab padding; it
        // uses content coordinates, so it scrolls with the tabs.
        canvas.drawRect(left + dp(12), getHeight() - dp(3), right - dp(12), getHeight(), indicatorPaint);
    }

    private int dp(float dp) {
        // Converts dp to pixels for the current screen density, truncating to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
