/*
 * Fills each row of a string list with its text and wires up the row's swipe layout. Tapping
 * either action closes the swipe and shows a toast, and each open or close of the swipe is logged.
 */
package com.valsanor.module.main.ui.page.adapter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.common.widget.SwipeItemLayout;
import com.valsanor.module.main.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class SlewedAdapter extends BaseListAdapter<String> {

    public SlewedAdapter(Context context, List<String> entities) {
        super(context, entities, R.layout.main_item_of_slewed, null);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        holder.setText(R.id.tv_text, item);

        // Both click lambdas below capture this layout. Click listeners are set again on every
        // bind, so a recycled row replaces its earlier handlers rather than adding to them.
        final SwipeItemLayout swipeLayout = holder.findViewById(R.id.swipe_layout);

        holder.setOnClickListener(R.id.tv_ignore, view -> {
            swipeLayout.close();
            ToastUtils.show("忽略");
        });
        holder.setOnClickListener(R.id.tv_delete, view -> {
            swipeLayout.close();
            ToastUtils.show("删除");
        });

        swipeLayout.setOnItemSwipeListener(new SwipeItemLayout.OnItemSwipeListener() {
            @Override
            public void onItemSwipe(boolean isOpen) {
                Logger.e("打开状态：" + isOpen);
            }
        });
    }
}
