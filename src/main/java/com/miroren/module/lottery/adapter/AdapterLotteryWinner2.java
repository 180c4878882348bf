/*
 * Lists lottery winners. getItemCount caps the rows at two when showMore is off and there are more
 * than two winners; otherwise every winner is shown. Each row shows the nickname, price, goods
 * name, goods picture and avatar, plus the winner code styled by SSBTools against lotteryCode. Its
 * button opens the goods detail route with that row's skuid.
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

public class AdapterLotteryWinner2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<WinnerPeopleBean> list = new ArrayList<>();
    private String lotteryCode = "";
    /**
     * Defaults to true, so every winner is shown until setShowMore(false) is called.
     */
    private boolean showMore = true;

    public AdapterLotteryWinner2() {

    }

    //更多
    public void setShowMore(boolean showMore) {
        // No notify call follows, so the row count changes only at the next setData or at a notify
        // made by the caller.
        this.showMore = showMore;
    }

    /**
     * Applies to rows bound after this call, and setData rebinds all of them.
     */
    public void setLotteryCode(String lotteryCode) {
        this.lotteryCode = lotteryCode;
    }

    /**
     * Replaces the winners and rebinds every row, so the list takes the count getItemCount then
     * reports. For example, five winners give five rows with showMore on and two with it off.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_goods_win_list_layout, parent, false);
        return new VHWinner(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHWinner) {
            VHWinner vhWinner = (VHWinner) holder;
            WinnerPeopleBean bean = list.get(position);
            vhWinner.txtName.setText(bean.nickname);
            vhWinner.txtNumber.setText(SSBTools.buildSsb(lotteryCode, bean.winnerCode, "#EC5530"));
            vhWinner.txtPrice.setText("￥" + bean.price);
            // String.valueOf turns a null commodityName into the text null instead of passing null
            // to setText.
            vhWinner.txtGoodsName.setText(String.valueOf(bean.commodityName));
            Glide.with(holder.itemView).load(bean.pic).into(vhWinner.imGoods);
            Glide.with(holder.itemView).load(bean.wechatTouxiang).into(vhWinner.imHead);
            vhWinner.tvBtn.setText("试试手气");
            // Each bind installs a new listener holding this row's bean, so the skuid matches the
            // data currently bound to this holder.
            vhWinner.tvBtn.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("skuid", bean.skuid);
                ARouter.getInstance().build("/lottery/LotteryGoodsInfoMainActivity").with(bundle).navigation();
            });
        }
    }

    @Override
    public int getItemCount() {
        // Lists of zero, one or two winners are returned whole, and only longer ones are cut. For
        // example, three winners with showMore off give two rows, at positions 0 and 1, showing
        // the first two winners.
        if (list.size() > 2) {
            if (showMore) {
                return list.size();
            }
            return 2;
        }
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
            tvBtn = itemView.findViewById(R.id.tvBtn);
        }
    }
}
