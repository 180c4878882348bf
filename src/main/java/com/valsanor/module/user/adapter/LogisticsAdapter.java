/*
 * Renders a tracking timeline of logistics entries directly on RecyclerView.Adapter. setList
 * replaces the contents and triggers a full rebind. Binding highlights position 0 with a selected
 * dot and an accent colour, formats each entry's time, and hides the connecting line under the
 * last row.
 */
package com.valsanor.module.user.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.common.utils.DateUtils;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object is kept and refilled, never reassigned, so getItemCount returns 0
     * before the first setList or after setList(null).
     */
    private List<LogisticsBean.LogisticsInfo> list=new ArrayList<>();

    /**
     * Copies the elements rather than keeping the caller's list, so later edits to that list show
     * only after another setList; null simply empties the timeline.
     */
    public void setList(List<LogisticsBean.LogisticsInfo> list){
        this.list.clear();
        if (list!=null)this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)holder;
            // Example with 3 entries: row 0 gets the selected dot and #EF4924 text, and rows 1 and
            // 2 get an unselected dot and #666666. Both colours are set on every bind because rows
            // are recycled.
            viewHolder.point.setSelected(position==0);
            viewHolder.tvInfo.setTextColor(position==0? Color.parseColor("#EF4924"):Color.parseColor("#666666"));
            viewHolder.tvTime.setTextColor(position==0? Color.parseColor("#EF4924"):Color.parseColor("#666666"));
            // The group state is wrapped in 【】 brackets ahead of the content text.
            viewHolder.tvInfo.setText("【"+list.get(position).groupState+"】"+list.get(position).content);
            viewHolder.tvTime.setText(DateUtils.getFormatDate(list.get(position).msgTime,"yyyy-MM-dd HH:mm:ss"));
            // With 3 entries only position 2 satisfies 3 == 2 + 1 and hides its line. INVISIBLE
            // keeps the line's space, so that row stays aligned with the others.
            viewHolder.vLine.setVisibility(getItemCount()==position+1?View.INVISIBLE:View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four views of item_logistics once per inflated row, so binding reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvInfo;
        private TextView tvTime;
        private View point;
        private View vLine;
        public ViewHolder(View itemView) {
            super(itemView);
            tvInfo=itemView.findViewById(R.id.tv_accept_station);
            tvTime=itemView.findViewById(R.id.tv_accept_time);
            point=itemView.findViewById(R.id.tv_dot);
            vLine=itemView.findViewById(R.id.v_line);

        }

    }
}
