/*
 * Binds each commodity of a blind-box detail into the blindbox_detail_item layout through
 * BaseListAdapter, which is also given the click listener. Each row shows a picture, a price, a
 * style label and a name.
 */
package com.miroren.module.blindbox.detail.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.utils.ImageUtils;
import com.miroren.module.blindbox.R;
import com.miroren.module.blindbox.home.bean.BlindBoxDetailBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class BoxItemAdapter extends BaseListAdapter<BlindBoxDetailBean.CommodityListBean.ListBean> {

    /**
     * UnBoxItemAdapter inflates the same layout, so both adapters depend on the same view ids.
     */
    public BoxItemAdapter(Context context, List<BlindBoxDetailBean.CommodityListBean.ListBean> datas, OnListItemClickListener<BlindBoxDetailBean.CommodityListBean.ListBean> listener) {
        super(context, datas, R.layout.blindbox_detail_item, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, BlindBoxDetailBean.CommodityListBean.ListBean item) {
        // The picture goes through ImageUtils.loadImageCircleBead with 6 and
        // R.drawable.image_net_error, while the banner adapter passes 8 to the same call.
        ImageUtils.loadImageCircleBead((ImageView) holder.findViewById(R.id.goods_item_iv), item.getPic(), 6, R.drawable.image_net_error);
        // A full-width yen sign is prefixed, so a price of 59 reads ￥59.
        holder.setText(R.id.goods_item_price_tv, "￥" + item.getPrice());
        // Each known style string maps to one label drawable; any other style clears the label
        // image on this row.
        if ("隐藏款".equals(item.getCommodityStyle())) {
            holder.setImageResource(R.id.goods_item_lable_iv, R.drawable.good_lable_hiddle);
        } else if ("至尊款".equals(item.getCommodityStyle())) {
            holder.setImageResource(R.id.goods_item_lable_iv, R.drawable.good_lable_zhizun);
        } else if ("稀有款".equals(item.getCommodityStyle())) {
            holder.setImageResource(R.id.goods_item_lable_iv, R.drawable.good_lable_xiyou);
        } else if ("普通款".equals(item.getCommodityStyle())) {
            holder.setImageResource(R.id.goods_item_lable_iv, R.drawable.good_lable_nomarl);
        } else {
            // A null style also ends up here, because each test calls equals on the literal and
            // not on the style.
            holder.setImageResource(R.id.goods_item_lable_iv, 0);
        }
        holder.setText(R.id.goods_item_title_tv,item.getCommodityName());
    }
}
