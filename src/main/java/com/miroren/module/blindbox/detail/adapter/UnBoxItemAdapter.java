/*
 * Lists latest-unbox records in the blindbox_detail_item layout, which BoxItemAdapter also uses,
 * and passes row clicks through BaseListAdapter's listener.
 */
package com.miroren.module.blindbox.detail.adapter;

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

    public UnBoxItemAdapter(Context context, List<LatestUnboxBean> datas, OnListItemClickListener<LatestUnboxBean> listener) {
        super(context, datas, R.layout.blindbox_detail_item, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, LatestUnboxBean item) {
        // This uses the plain ImageUtils.loadImage with R.drawable.bg_no_data, not the numbered
        // rounded call that BoxItemAdapter makes.
        ImageUtils.loadImage((ImageView) holder.findViewById(R.id.goods_item_iv), item.getCommodityPic(), R.drawable.bg_no_data);
        // The view with id goods_item_price_tv receives the nickname after a ￥: prefix, so a
        // nickname abc reads ￥:abc.
        holder.setText(R.id.goods_item_price_tv, "￥:" + item.getNickname());
        holder.setText(R.id.goods_item_title_tv, "￥:" + item.getCommodityName());
    }

}
