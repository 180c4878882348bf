/*
 * Lists past draw periods, one row each with the period number followed by 期. Each row spells its
 * code one character per TextView across the seven children of layout_number. setData replaces the
 * adapter's own copy of the rows and refreshes them all.
 */
package com.miroren.module.lottery.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miroren.module.lottery.R;
import com.miroren.module.lottery.bean.PastLotteryCodeBean;
import com.miroren.module.lottery.utils.RandomTools;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AdapterPastLotteryCode extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cleared and refilled by setData. A null argument leaves it empty.
     */
    private final List<PastLotteryCodeBean> list = new ArrayList<>();

    public void setData(List<PastLotteryCodeBean> list) {
        this.list.clear();
        if (list != null)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_past_lottery_code_item_layout, parent, false);
        return new ViewItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItem) {
            ViewItem viewItem = (ViewItem) holder;
            viewItem.tvDate.setText(list.get(position).qishu + "期");
            // The code for this period is passed as it is. setLotteryNumber handles a null or
            // empty code.
            setLotteryNumber(viewItem.linearLayout, list.get(position).lotteryCode);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewItem extends RecyclerView.ViewHolder {

        private TextView tvDate;
        private LinearLayout linearLayout;

        public ViewItem(@NonNull View itemView) {
            super(itemView);

            this.tvDate = itemView.findViewById(R.id.tv_date);
            this.linearLayout = itemView.findViewById(R.id.layout_number);
        }
    }

    /**
     * A null or empty code is replaced by seven asterisks. These pass the length check only when
     * RandomTools.LOTTERY_LENGTH is 7.
     */
    private void setLotteryNumber(LinearLayout linearLayout, String lotteryCode) {
        if (TextUtils.isEmpty(lotteryCode))
            lotteryCode = "*******";
        if (TextUtils.isEmpty(lotteryCode))
            return;
        byte[] bytes = lotteryCode.getBytes();
        String code = new String(bytes, StandardCharsets.UTF_8);
        // If the length or the child count does not match, the method returns without touching the
        // children, so they keep whatever text they had.
        if (code.length() != RandomTools.LOTTERY_LENGTH
                || linearLayout.getChildCount() != 7)
            return;
        // Child i gets character i. For "1234567", the first child shows "1" and the seventh shows
        // "7". A child that is not a TextView is skipped and keeps its text.
        for (int i = 0; i < 7; i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof TextView)
                ((TextView) view).setText(String.valueOf(code.charAt(i)));
        }
    }

}
