/*
 * Drives a ViewFlipper the way an adapter drives a list. A subclass supplies the item count and
 * creates and binds holders. bindViewFlipper must be called first: it stores the flipper, loads
 * in/out animations for the orientation, sets the interval and builds the children.
 * notifyDataChanged later rebuilds every child from scratch.
 */
package com.valsanor.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.valsanor.common.base.R;

public class RollTool {
    public static abstract class VFAdapter<VH extends VFViewHolder> {
        //vertical
        public static final int vertical = 1;
        //horizontal
        public static final int horizontal = 2;


        public abstract VH onCreateView(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int viewCount();


        /**
         * Interval in milliseconds that setFlipInterval receives, so the default shows each child
         * for 2 seconds.
         */
        public int getDelayTime() {
            return 2000;
        }

        public int getOrientation() {
            return vertical;
        }

        /**
         * Stays null until bindViewFlipper runs; init and notifyDataChanged dereference it.
         */
        private ViewFlipper mViewFlipper;


        public void bindViewFlipper(ViewFlipper mViewFlipper) {
            this.mViewFlipper = mViewFlipper;
            Animation animationIn;
            Animation animationOut;
            if (getOrientation() == vertical) {
                animationIn = AnimationUtils.loadAnimation(mViewFlipper.getContext(), R.anim.anim_vf_in);
                animationOut = AnimationUtils.loadAnimation(mViewFlipper.getContext(), R.anim.anim_vf_out);
            } else {
                animationIn = AnimationUtils.loadAnimation(mViewFlipper.getContext(), R.anim.anim_vf_h_in);
                animationOut = AnimationUtils.loadAnimation(mViewFlipper.getContext(), R.anim.anim_vf_h_out);
            }
            mViewFlipper.setInAnimation(animationIn);
            mViewFlipper.setOutAnimation(animationOut);
            mViewFlipper.setFlipInterval(getDelayTime());
            init();
        }

        private void init() {
            int size = viewCount();
            // Clearing first means a rebuild replaces the old children instead of adding to them.
            mViewFlipper.removeAllViews();
            for (int i = 0; i < size; i++) {
                // By default getViewType returns the position, so three items get view types 0, 1
                // and 2.
                VH holder = onCreateView(mViewFlipper, getViewType(i));
                mViewFlipper.addView(holder.itemView);
                onBindViewHolder(holder, i);
            }
            // Flipping starts unconditionally, then stops when there are zero or one children, so
            // a single item stays still.
            mViewFlipper.startFlipping();

            if (mViewFlipper.getChildCount() <= 1) {
                mViewFlipper.stopFlipping();
            }
        }

        /**
         * 获取列表类型
         */
        public int getViewType(int position) {
            return position;
        }

        public void notifyDataChanged() {
            init();
        }

    }

    public static abstract class VFViewHolder {
        public View itemView;

        public VFViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
