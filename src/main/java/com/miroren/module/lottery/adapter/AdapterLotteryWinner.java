/*
 * Lists lottery winners, one row per WinnerPeopleBean. Each row shows the nickname, price, goods
 * name, goods picture and avatar, plus the winner code styled by SSBTools against the current
 * lotteryCode. Each row's button navigates through ARouter to the goods detail route and passes
 * that row's skuid.
 */
package com.miroren.module.lottery.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.valsanor.common.bean.WinnerPeopleBean;
import com.valsanor.common.utils.SSBTools;
import com.miroren.module.lottery.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterLotteryWinner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<WinnerPeopleBean> list = new ArrayList<>();
    /**
     * onBindViewHolder reads this each time a row is bound.
     */
    private String lotteryCode = "";

    public AdapterLotteryWinner() {

    }


    /**
     * This does not rebind, so only rows bound afterwards use the new code; call it before setData
     * so every row is styled with it.
     */
    public void setLotteryCode(String lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    /**
     * Copies the given winners into the owned list, treating null as an empty list, and then
     * rebinds every row.
     */
    public void setData(List<WinnerPeopleBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_goods_list_layout, parent, false);
        return new VHWinner(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWinner) {
            VHWinner vhWinner = (VHWinner) holder;
            WinnerPeopleBean bean = list.get(position);
            vhWinner.txtName.setText(bean.nickname);
            // SSBTools.buildSsb receives the lottery code, the winner's code and the highlight
            // color #EC5530, and its result becomes the number text.
            vhWinner.txtNumber.setText(SSBTools.buildSsb(lotteryCode, bean.winnerCode, "#EC5530"));
            // String concatenation prefixes the price with a full-width yen sign.
            vhWinner.txtPrice.setText("￥" + bean.price);
            vhWinner.txtGoodsName.setText(bean.commodityName);
            Glide.with(holder.itemView).load(bean.pic).into(vhWinner.imGoods);
            Glide.with(holder.itemView).load(bean.wechatTouxiang).into(vhWinner.imHead);
            vhWinner.tvBtn.setText("试试手气");
            // The listener captures this row's bean, so a tap uses the skuid of the item most
            // recently bound to this holder; each rebind replaces the listener.
            vhWinner.tvBtn.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("skuid", bean.skuid);
                ARouter.getInstance().build("/lottery/LotteryGoodsInfoMainActivity").with(bundle).navigation();
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private static class VHWinner extends RecyclerView.ViewHolder {
        private ImageView imHead;
        private ImageView imGoods;
        private TextView txtName;
        private TextView txtPrice;
        private TextView txtNumber;
        private TextView txtGoodsName;
        private TextView tvBtn;

        public VHWinner(View itemView) {
            super(itemView);
            imHead = itemView.findViewById(R.id.im_head);
            imGoods = itemView.findViewById(R.id.im_goods);
            txtName = itemView.findViewById(R.id.txt_name);
            txtPrice = itemView.findViewById(R.id.tv_price);
            txtNumber = itemView.findViewById(R.id.txt_prize_num);
            txtGoodsName = itemView.findViewById(R.id.txt_goods_name);
            tvBtn = itemView.findViewById(R.id.tv_btn);
        }
    }
}
