/*
 * Spaces the items of a three-column RecyclerView grid by column and row.
 */
package com.miroren.module.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.common.utils.PxUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        //三列网格：按列设置左间距，第二行起增加顶部间距
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = 0;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.left = space;
        } else {
            outRect.left = space * 2;
        }
        if (parent.getChildAdapterPosition(view) >= 3) {
            outRect.top = PxUtils.dp2px(10.0F);
        } else {
            outRect.top = 0;
        }

    }
}
