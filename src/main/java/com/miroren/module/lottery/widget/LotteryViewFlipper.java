package com.miroren.module.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper that reports each forward flip: showNext first lets the base class advance, then
 * passes the newly displayed child index to the listener set with setOnShowNext, if there is one.
 */
public class LotteryViewFlipper extends ViewFlipper {

    private OnShowNext onShowNext;

    public LotteryViewFlipper(Context context) {
        super(context);
    }

    public LotteryViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void showNext() {
        super.showNext();
        if(onShowNext == null){
            return;
        }
        onShowNext.showNext(getDisplayedChild());
    }

    public void setOnShowNext(LotteryViewFlipper.OnShowNext onShowNext) {
        this.onShowNext = onShowNext;
    }

    public interface OnShowNext{
        void showNext(int position);
    }
}
