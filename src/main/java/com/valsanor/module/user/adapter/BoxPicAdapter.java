/*
 * Shows a list of picture strings in item_pic rows, each loaded by Glide into the iv_pic view.
 */
package com.valsanor.module.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.module.user.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class BoxPicAdapter extends BaseListAdapter<String> {

    private Context context;

    public BoxPicAdapter(Context context, List<String> data, OnListItemClickListener<String> listener) {
        super(context, data, R.layout.item_pic, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, String pic) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        // Loading into a view with Glide replaces any earlier request for that view, so a recycled
        // row does not end up showing the picture it was bound to before.
        Glide.with(context).load(pic).into(imageView);
    }
}
