/*
 * Hands the caller's layout id and listener to BaseListAdapter and binds no data. Each
 * TimeLineBean row shows only what the chosen layout contains by itself.
 */
package com.valsanor.module.user.adapter;

import android.content.Context;

import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.module.user.bean.TimeLineBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class OrderStatusAdapter extends BaseListAdapter<TimeLineBean> {

    public OrderStatusAdapter(Context context, List<TimeLineBean> data, int layout, OnListItemClickListener<TimeLineBean> listener) {
        super(context, data, layout, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, TimeLineBean timeLineBean) {
    }
}
