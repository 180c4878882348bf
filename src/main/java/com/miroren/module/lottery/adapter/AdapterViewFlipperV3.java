/*
 * Feeds RollTool's flipper with winner entries, each showing an avatar, a nickname and 抽中 followed
 * by the prize name. Views are inflated from item_roll_lottery_user_v3_layout. RollTool gets the
 * entry count from viewCount and binds entries by position. setList only replaces the adapter's
 * own list and triggers no refresh itself.
 */
package com.miroren.module.lottery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valsanor.common.bean.WinnerPeopleBean;
import com.valsanor.common.utils.RollTool;
import com.miroren.module.lottery.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterViewFlipperV3 extends RollTool.VFAdapter<AdapterViewFlipperV3.VFHolder> {

    /**
     * Cleared and refilled by setList. A null argument leaves it empty, so viewCount returns 0.
     */
    List<WinnerPeopleBean> list = new ArrayList<>();

    public void setList(List<WinnerPeopleBean> list) {
        this.list.clear();
        if (list != null)
            this.list.addAll(list);
    }

    @Override
    public int viewCount() {
        return list.size();
    }

    @Override
    public VFHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roll_lottery_user_v3_layout, parent, false);
        return new VFHolder(view);
    }

    @Override
    public void onBindViewHolder(VFHolder holder, int position) {
        // The position must be below viewCount, or list.get throws.
        WinnerPeopleBean bean = list.get(position);
        holder.txtName.setText(bean.nickname);
        holder.txtInfo.setText("抽中"+bean.commodityName);
        Glide.with(holder.itemView).load(bean.wechatTouxiang).into(holder.imHead);
    }

    @Override
    public int getDelayTime() {
        // Returned to RollTool as its delay, as the value 2500.
        return 2500;
    }

    @Override
    public int getOrientation() {
        // horizontal is a constant inherited from RollTool.VFAdapter.
        return horizontal;
    }

    /**
     * Expects the v3 layout to contain im_head, txt_scroll_name and txt_scroll_info.
     */
    static class VFHolder extends RollTool.VFViewHolder {

        private final ImageView imHead;

        private final TextView txtName;

        private final TextView txtInfo;

        public VFHolder(@NonNull View itemView) {
            super(itemView);
            imHead = itemView.findViewById(R.id.im_head);
            txtName = itemView.findViewById(R.id.txt_scroll_name);
            txtInfo = itemView.findViewById(R.id.txt_scroll_info);
        }
    }

}
