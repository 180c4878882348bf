/*
 * Adapter for a category sidebar that highlights one selected row and reports the chosen
 * category's sort1 code through CategorySelect. Tapping a row and loading a non-empty list both
 * move the selection and fire the callback. The listener therefore hears of each selection change,
 * including the default first row after a load.
 */
package com.miroren.module.unboxing.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miroren.module.unboxing.R;
import com.miroren.module.unboxing.bean.CategoryListBean;

import java.util.ArrayList;
import java.util.List;

public class AdapterCategoryBar extends RecyclerView.Adapter<AdapterCategoryBar.BarVH>{

    private List<CategoryListBean> list = new ArrayList<>();
    private int selectIndex = 0;
    private CategorySelect categorySelect; // 选择类别等级回调

    public AdapterCategoryBar(CategorySelect categorySelect) {
        this.categorySelect = categorySelect;
    }

    @Override
    public BarVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_category_bar_layout, parent, false);
        return new BarVH(inflate);
    }

    @Override
    public void onBindViewHolder(BarVH holder, int position) {
        holder.txtTitle.setText(list.get(position).sort1Name);
        // The selected row gets a white background and a visible underline; the others are grey,
        // and INVISIBLE keeps their line's space so the rows don't shift.
        holder.itemView.setBackgroundColor(Color.parseColor(selectIndex == position ? "#FFFFFF" : "#F7F7F7"));
        holder.line.setVisibility(selectIndex == position ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v->{
            selectIndex = position;
            categorySelect.onCategory(list.get(position).sort1);
            // A full refresh is needed because both the previously selected row and the new one
            // must be rebound.
            notifyDataSetChanged();
        });
    }

    /**
     * 设置分类的集合，并默认回调第一个分类
     * @param list
     */
    public void setList(List<CategoryListBean> list) {
        this.list.clear();
        if(list != null){
            this.list.addAll(list);
        }
        // The selection returns to the first row, which matches the callback below.
        selectIndex = 0;
        notifyDataSetChanged();
        if(this.list.size() > 0){
            // 默认选择第一个
            categorySelect.onCategory(list.get(0).sort1);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BarVH extends RecyclerView.ViewHolder{

        private View line;
        private TextView txtTitle;

        public BarVH(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.v_line);
            txtTitle = itemView.findViewById(R.id.txt_bar);
        }
    }

    /**
     * 选择类别等级的回调
     */
    public interface CategorySelect{
        void onCategory(String sort1);
    }
}
