/*
 * Binds each latest-unbox entry to a blindbox_home_item row, showing its goods picture and its
 * price prefixed with a yuan sign. Storing the data and dispatching clicks to the listener are
 * handled by BaseListAdapter, which receives the list, layout and listener.
 */
package com.miroren.module.blindbox.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.utils.ImageUtils;
import com.miroren.module.blindbox.R;
import com.miroren.module.blindbox.home.bean.LatestUnboxBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class UnBoxItemAdapter extends BaseListAdapter<LatestUnboxBean> {
    public UnBoxItemAdapter(Context context, List<LatestUnboxBean> dataList, OnListItemClickListener<LatestUnboxBean> listener) {
        super(context, dataList, R.layout.blindbox_home_item, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, LatestUnboxBean item) {
        ImageView imageView=holder.findViewById(R.id.goods_item_iv);
        // image_net_error is handed to ImageUtils as the fallback drawable.
        ImageUtils.loadImage(imageView,item.getCommodityPic(),R.drawable.image_net_error);
        holder.setText(R.id.goods_item_price_tv,"￥"+item.getPrice());
    }
}
