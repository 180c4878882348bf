/*
 * Binds goods rows for a list adapter that uses the home_goods_item layout and passes item clicks
 * to the given listener. Each bind picks one of two looks. A row whose skuid is "000000" shows
 * only a background image and hides the detail block. Any other row shows the image, the name, the
 * price and the participant count. Its lottery status then sets the action badge and the two icon
 * states.
 */
package com.miroren.module.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.utils.ImageUtils;
import com.miroren.module.home.R;
import com.miroren.module.home.bean.GoodsBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class GoodsItemAdapter extends BaseListAdapter<GoodsBean> {
    public GoodsItemAdapter(Context context, List<GoodsBean> data, OnListItemClickListener<GoodsBean> listener) {
        super(context, data, R.layout.home_goods_item, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, final int layoutPosition, final GoodsBean item) {
        // Calls equals on the result of getSkuid(), so a null skuid throws here.
        if (item.getSkuid().equals("000000")) {
            holder.setBackgroundResource(R.id.home_goods_item_rl, R.mipmap.main_goods_item_huodong);
            holder.setVisibility(R.id.home_goods_item_ll, View.GONE);
        }else {
            holder.setBackgroundResource(R.id.home_goods_item_rl, R.drawable.home_goods_item_bg);
            holder.setVisibility(R.id.home_goods_item_ll, View.VISIBLE);
            // R.drawable.image_net_error is the placeholder passed to the image loader.
            ImageUtils.loadImage((ImageView) holder.findViewById(R.id.goods_item_iv), item.getPic(), R.drawable.image_net_error);
            holder.setText(R.id.goods_item_title_tv, item.getCommodityName());
            // A price of 9.9 is shown as "￥:9.9".
            holder.setText(R.id.goods_item_price_tv, "￥:" + item.getPrice());
            holder.setText(R.id.goods_item_total_tv, "累计" + item.getTotalLotteryUser() + "人参与抽奖");
            // 参与状态 2-继续抽奖,3-已参与,其他-免费抽奖
            if (item.getLotteryStatus() == 2){
                holder.setVisibility(R.id.goods_item_choujiang_tv, View.VISIBLE);
                holder.setVisibility(R.id.goods_item_gaogailv_iv, View.VISIBLE);
                holder.setVisibility(R.id.goods_item_yicanyu_iv, View.GONE);
                holder.setText(R.id.goods_item_choujiang_tv, "继续抽奖");
                holder.setBackgroundResource(R.id.goods_item_choujiang_tv, R.drawable.bg_badge_prize_lift_v2);
            }else if (item.getLotteryStatus() == 3){
                holder.setVisibility(R.id.goods_item_choujiang_tv, View.GONE);
                holder.setVisibility(R.id.goods_item_gaogailv_iv, View.GONE);
                holder.setVisibility(R.id.goods_item_yicanyu_iv, View.VISIBLE);
            }else {
                holder.setVisibility(R.id.goods_item_choujiang_tv, View.VISIBLE);
                holder.setVisibility(R.id.goods_item_gaogailv_iv, View.GONE);
                holder.setVisibility(R.id.goods_item_yicanyu_iv, View.GONE);
                holder.setText(R.id.goods_item_choujiang_tv, "免费抽奖");
                holder.setBackgroundResource(R.id.goods_item_choujiang_tv, R.drawable.bg_badge_prize_lift_v1);
            }
        }
    }
}
