/*
 * Stand-in for org.byteam.superadapter.SuperAdapter (the SuperAdapter library, which no registry
 * serves). Written from this project's callers: a RecyclerView adapter over the caller's own list,
 * one row layout, binding each row through onBind.
 */
package org.byteam.superadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    private final Context mContext;
    private final List<T> mData;
    private final int mLayoutResId;

    /**
     * Keeps the caller's list instance, so changes the caller makes to it show after a notify.
     */
    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        mContext = context;
        mData = items == null ? new ArrayList<>() : items;
        mLayoutResId = layoutResId;
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return mContext;
    }

    public List<T> getData() {
        return mData;
    }

    public void removeAll(List<T> items) {
        mData.removeAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        onBind(holder, getItemViewType(position), position, mData.get(position));
    }
}
