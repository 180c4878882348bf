/*
 * List adapter base over SuperAdapter. Each bind sets a row click listener that reports the item
 * and its position to the listener, if one was given, then passes the row to onBindData for
 * subclass-specific filling.
 */
package com.valsanor.common.base.adapter;

import android.content.Context;

import com.valsanor.common.base.adapter.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * @Description: 列表Adapter基类，点击一行时回调listener.onItemClick(item, position)，listener可为null
 */
public abstract class BaseListAdapter<T> extends SuperAdapter<T> {

    protected OnListItemClickListener<T> listener;

    public BaseListAdapter(Context context, List<T> items, int layoutResId, OnListItemClickListener<T> listener) {
        super(context, items, layoutResId);
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item) {
        // The lambda captures this bind's item and position; a rebind replaces the listener, so a
        // click reports the values from the latest bind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, layoutPosition);
            }
        });
        // The click listener is set before onBindData, so a subclass may replace it on
        // holder.itemView there.
        onBindData(holder, viewType, layoutPosition, item);
    }

    public abstract void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, T item);
}
