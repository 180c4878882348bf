/*
 * Shows a fixed set of six number slots. Each slot whose position has a number in the list is
 * drawn highlighted with that number, and the remaining slots show placeholder text in a muted
 * style. setList replaces the numbers and rebinds every slot. The view holder caches only the
 * single TextView.
 */
package com.miroren.module.lottery.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miroren.module.lottery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我获得的号码适配器
 */
public class AdapterGoodsMyNumber extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This list belongs to the adapter. setList copies entries into it rather than keeping the
     * caller's list, so later changes to that list do not reach the adapter.
     */
    private final List<String> list = new ArrayList<>();

    public AdapterGoodsMyNumber() {
    }

    public void setList(List<String> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_list_number, parent, false);
        return new VHItem(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            VHItem vhItem = (VHItem) holder;
            // A slot is filled when its position falls inside the list. With two numbers,
            // positions 0 and 1 show them and positions 2 through 5 show the placeholder.
            if(list.size() > position){
                vhItem.txt.setBackgroundResource(R.mipmap.ic_lottery_bg_number_on);
                vhItem.txt.setText(list.get(position));
                vhItem.txt.setTextSize(19);
                vhItem.txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vhItem.txt.setTextColor(Color.parseColor("#EC5530"));
            } else {
                vhItem.txt.setBackgroundResource(R.mipmap.ic_lottery_bg_number_un);
                vhItem.txt.setText("待获取");
                vhItem.txt.setTextSize(16);
                vhItem.txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vhItem.txt.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count ignores the list size. Fewer than six numbers leaves placeholder slots, and
        // numbers past the sixth are never shown.
        return 6;
    }

    public static class VHItem extends RecyclerView.ViewHolder {
        private TextView txt;

        public VHItem(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
        }
    }
}
