/*
 * Shows each period string with 期 appended. The row matching nextQishu shows a draw-time badge
 * instead of the icon and opens the waiting page. Every other row opens the number details page.
 * Both pages get the period under the key "qishu". setNextQishu triggers no refresh, so set it
 * before setList or before rows are rebound.
 */
package com.miroren.module.lottery.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.utils.RandomTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the periods the user joined. The row equal to nextQishu is the pending draw, and every
 * other row counts as finished.
 */
public class ParticipationRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> list = new ArrayList<>();
    /**
     * Null until setNextQishu is called. While it is null or empty, every row is treated as
     * finished.
     */
    private String nextQishu;
    public void setNextQishu(String nextQishu) {
        this.nextQishu = nextQishu;
    }
    /**
     * Copies the caller's list. A null argument leaves no rows.
     */
    public void setList(List<String> list) {
        this.list.clear();
        if (list != null)
            this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_join_history_layout, parent, false);
        return new ViewItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItem) {
            ViewItem viewItem = (ViewItem) holder;
            viewItem.tvTime.setText(list.get(position) + "期");

            // Each branch sets both views' visibility and the click listener, so a recycled row
            // does not keep the other state.
            if (TextUtils.isEmpty(nextQishu) || !nextQishu.equals(list.get(position))) {
                viewItem.tvTimeBadge.setVisibility(View.GONE);
                viewItem.im.setVisibility(View.VISIBLE);
                viewItem.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The period is read from the list at tap time, using the position from this
                    // bind.
                    bundle.putString("qishu", list.get(position));
                    ARouter.getInstance().build("/lottery/ParticipationNumberInfoMainActivity").with(bundle).navigation();
                });
            } else {
                viewItem.tvTimeBadge.setVisibility(View.VISIBLE);
                viewItem.im.setVisibility(View.GONE);
                // The text is chosen at bind time from the current hour and does not change while
                // the row stays on screen. When timeIn20To10 returns true it reads "10点开奖",
                // otherwise "20点开奖".
                viewItem.tvTimeBadge.setText(RandomTools.timeIn20To10(RandomTools.getNowHour()) ? "10点开奖" : "20点开奖");
                viewItem.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("qishu", list.get(position));
                    ARouter.getInstance().build("/lottery/ParticipationWaitNumberMainActivity").with(bundle).navigation();
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the period text, the draw-time badge and the icon that onBindViewHolder switches
     * between.
     */
    public static class ViewItem extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvTimeBadge;
        private ImageView im;

        public ViewItem(@NonNull View itemView) {
            super(itemView);
            this.tvTime = itemView.findViewById(R.id.tv_time);
            this.tvTimeBadge = itemView.findViewById(R.id.txt_time_kj);
            this.im = itemView.findViewById(R.id.im_badge);
        }
    }

}
