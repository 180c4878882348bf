/*
 * Binds each entry of the unboxing list to one row of the blindbox_home_more_item layout, filling
 * two remote images and three text views. Row inflation and click dispatch stay in
 * BaseListAdapter, so onBindData only writes the given item's values into the views found in the
 * holder.
 */
package com.miroren.module.blindbox.more.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.utils.ImageUtils;
import com.miroren.module.blindbox.R;
import com.miroren.module.blindbox.more.BlindBoxMoreBean.ListBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class BlindBoxMoreItemAdapter extends BaseListAdapter<ListBean> {

    public BlindBoxMoreItemAdapter(Context context, List<ListBean> mList, OnListItemClickListener<ListBean> onListItemClickListener) {
        super(context, mList, R.layout.blindbox_home_more_item, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, ListBean item) {
        // Both images fall back to image_net_error; the first shows getWechatTouxiang() and the
        // second the commodity picture.
        ImageUtils.loadImage((ImageView) holder.findViewById(R.id.home_blindbox_more_iv), item.getWechatTouxiang(), R.drawable.image_net_error);
        ImageUtils.loadImage((ImageView) holder.findViewById(R.id.goods_item_iv), item.getCommodityPic(), R.drawable.image_net_error);

        holder.setText(R.id.home_blindbox_username_tv, item.getNickname());
        // The price is prefixed with a fullwidth currency sign and concatenated as returned, so a
        // price of 59 shows as ￥59 with no rounding or formatting.
        holder.setText(R.id.goods_item_price_tv, "\uffe5" + item.getPrice());
        holder.setText(R.id.goods_item_title_tv, item.getCommodityName());
    }
}
