/*
 * Shows one picture per string. The string goes to Glide, which accepts both image URLs and local
 * file paths, and Glide loads it into iv_pic of the common_item_sun_pic row. Row clicks reach the
 * listener through BaseListAdapter.
 */
package com.valsanor.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsanor.common.base.R;
import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * One picture per string: an image URL or a local file path, loaded by Glide.
 */
public class SunPicAdapter extends BaseListAdapter<String> {

    public SunPicAdapter(Context context, List<String> pics, OnListItemClickListener<String> listener) {
        super(context, pics, R.layout.common_item_sun_pic, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, String pic) {
        ImageView imageView = holder.getView(R.id.iv_pic);
        // Glide.with(getContext()) ties the request to that context's lifecycle, so the load stops
        // when that context goes away.
        Glide.with(getContext()).load(pic).into(imageView);
    }
}
