/*
 * Binds each MoneyDetailBean to an item_drawal row with a type label, the amount, and the time
 * string exactly as given.
 */
package com.valsanor.module.user.adapter;

import android.content.Context;

import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.MoneyDetailBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class WithdrawalAdapter extends BaseListAdapter<MoneyDetailBean> {

    private Context context;

    public WithdrawalAdapter(Context context, List<MoneyDetailBean> data, OnListItemClickListener<MoneyDetailBean> listener) {
        super(context, data, R.layout.item_drawal, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, MoneyDetailBean detail) {
        // Only type 1 gets the claim-red-packet label. Every other value, including 0 or any
        // unknown code, gets the check-in red-packet label.
        if (1 == detail.getJiaoyiType()) {
            holder.setText(R.id.tv_type, "领取红包");
        } else {
            holder.setText(R.id.tv_type, "签到红包");
        }
        // Example: an amount of 1.5 shows as "+1.5元". The plus sign is added whatever the amount's
        // sign.
        holder.setText(R.id.tv_money, "+" + detail.getJiaoyiMoney() + "元");
        holder.setText(R.id.tv_time, detail.getJiaoyiTime());
    }


}
