/*
 * Feeds winner entries to a RollTool view flipper. viewCount and onBindViewHolder expose the held
 * list, and each item shows the winner's nickname, qishu and avatar. setList replaces the entries
 * with a copy of the given ones and treats null as empty.
 */
package com.miroren.module.lottery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsanor.common.bean.WinnerPeopleBean;
import com.valsanor.common.utils.RollTool;
import com.miroren.module.lottery.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterGoodsViewFlipper extends RollTool.VFAdapter<AdapterGoodsViewFlipper.VH> {
    List<WinnerPeopleBean> list = new ArrayList<>();

    public AdapterGoodsViewFlipper() {

    }

    public void setList(List<WinnerPeopleBean> list) {
        this.list.clear();
        if(list != null){
            this.list.addAll(list);
        }
    }

    @Override
    public int viewCount() {
        return list.size();
    }

    @Override
    public VH onCreateView(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roll_lottery_user_v2_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        WinnerPeopleBean bean = list.get(position);
        // The label joins the nickname, two spaces, the qishu value and a fixed suffix.
        holder.txt.setText(bean.nickname + "  " + bean.qishu + "期中奖");
        // Glide loads wechatTouxiang into the avatar ImageView, with the request scoped through
        // the item view.
        Glide.with(holder.itemView).load(bean.wechatTouxiang).into(holder.image);
    }

    @Override
    public int getDelayTime() {
        // A fixed delay value handed to RollTool for the gap between flips; it does not depend on
        // the list.
        return 2500;
    }

    public static class VH extends RollTool.VFViewHolder {
        private final TextView txt;
        private final ImageView image;

        public VH(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
            image = itemView.findViewById(R.id.im_head);
        }
    }

}
