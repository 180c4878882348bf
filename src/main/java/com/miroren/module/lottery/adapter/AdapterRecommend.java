/*
 * Shows recommended goods as cards with name, price, the number of users who joined and a picture.
 * lotteryStatus decides which badge slot and which button text each card uses. setList copies the
 * caller's list and refreshes all cards. A tap on a card passes its bean to the listener set
 * through setListener.
 */
package com.miroren.module.lottery.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valsanor.common.bean.LotteryGoodsBean;
import com.miroren.module.lottery.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterRecommend extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{


    private final List<LotteryGoodsBean> list = new ArrayList<>();
    /**
     * May be null. Taps are then ignored, because the click handler checks it each time.
     */
    private OnItemClickListener listener;

    public void setList(List<LotteryGoodsBean> list){
        this.list.clear();
        if(list!=null)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_goods_card_layout,parent,false);
        return  new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,int position){
        if(holder instanceof ItemViewHolder){
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            LotteryGoodsBean bean = list.get(position);
            itemViewHolder.tvName.setText(bean.commodityName);
            itemViewHolder.tvPrice.setText("￥"+bean.price);
            // For example, totalLotteryUser 128 reads "累计128人参与抽奖".
            itemViewHolder.tvJoinNumber.setText("累计"+bean.totalLotteryUser+"人参与抽奖");
            // Status "3" hides this button. Every other status replaces this text below.
            itemViewHolder.tvLuckDraw.setText("免费抽奖");
            // Status "3" alone moves the badge to the bottom-right slot and hides both the
            // top-right badge and the button. Through getImage's last branch, the badge is
            // goods_item_yicanyu. Each branch sets the visibility of all three views, so a
            // recycled card carries nothing over.
            if (!TextUtils.isEmpty(bean.lotteryStatus) && "3".equals(bean.lotteryStatus)) {
                Glide.with(itemViewHolder.itemView).load(getImage(bean.lotteryStatus)).into(itemViewHolder.imBadge2);
                itemViewHolder.imBadge2.setVisibility(View.VISIBLE);
                itemViewHolder.imBadge.setVisibility(View.GONE);
                itemViewHolder.tvLuckDraw.setVisibility(View.GONE);
            } else {
                Glide.with(itemViewHolder.itemView).load(getImage(bean.lotteryStatus)).into(itemViewHolder.imBadge);
                itemViewHolder.imBadge2.setVisibility(View.GONE);
                itemViewHolder.imBadge.setVisibility(View.VISIBLE);
                itemViewHolder.tvLuckDraw.setVisibility(View.VISIBLE);
                // getImage returns 0 only for status "1". Such a card reads "免费抽奖" on
                // bg_badge_prize_lift_v1. Any other status, such as "0" with
                // ic_lottery_wei_zhong_jiang, gets a non-zero resource id and reads "继续抽奖" on
                // bg_badge_prize_lift_v2.
                itemViewHolder.tvLuckDraw.setText(getImage(bean.lotteryStatus) > 0 ? "继续抽奖" : "免费抽奖");
                itemViewHolder.tvLuckDraw.setBackgroundResource(getImage(bean.lotteryStatus) == 0 ?
                        R.drawable.bg_badge_prize_lift_v1 : R.drawable.bg_badge_prize_lift_v2);
            }

            Glide.with(holder.itemView).load(bean.pic).into(itemViewHolder.goodsImage);
            // The listener is read when the tap happens, not when the card is bound. A listener
            // set after binding still gets taps.
            itemViewHolder.itemView.setOnClickListener(v->{
                if(listener!=null)
                    listener.onItem(bean);
            });

        }
    }

    @Override
    public int getItemCount(){
        return list.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvName;
        private final TextView tvPrice;
        private final TextView tvJoinNumber;
        private final ImageView goodsImage;

        private final TextView tvLuckDraw;

        private final ImageView imBadge;
        private final ImageView imBadge2;

        public ItemViewHolder(@NonNull View itemView){
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvJoinNumber = itemView.findViewById(R.id.tv_join_number);
            goodsImage = itemView.findViewById(R.id.im_goods);
            tvLuckDraw = itemView.findViewById(R.id.tv_luck_draw);
            imBadge = itemView.findViewById(R.id.im_badge_top_right);
            imBadge2 = itemView.findViewById(R.id.im_badge_bottom_right);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns taps off.
     */
    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItem(LotteryGoodsBean lotteryGoodsBean);
    }

    // 按抽奖状态取角标图片，返回 0 表示无角标
    private int getImage(String lotteryStatus) {
        // Null and any status other than "0", "1" or "2", including "3", fall to the last branch.
        if ("0".equals(lotteryStatus))
            return R.mipmap.ic_lottery_wei_zhong_jiang;
        else if ("1".equals(lotteryStatus))
            return 0;
        else if ("2".equals(lotteryStatus))
            return R.mipmap.goods_item_gaogailv;
        else
            return R.mipmap.goods_item_yicanyu;
    }

}
