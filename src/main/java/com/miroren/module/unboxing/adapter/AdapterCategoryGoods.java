/*
 * Adapter for a category's goods list. Each cell shows the product name, price and picture. A tap
 * hands the product's skuid, name, picture, price and box id to the GoodsSelect passed into the
 * constructor. setList replaces the adapter's copy of the data and addList appends to it, and both
 * end with a full refresh.
 */
package com.miroren.module.unboxing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valsanor.common.bean.CategoryGoodsBean;
import com.miroren.module.unboxing.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterCategoryGoods extends RecyclerView.Adapter<AdapterCategoryGoods.GoodsVH> {

    private List<CategoryGoodsBean> list = new ArrayList<>();
    private GoodsSelect goodsSelect;

    public AdapterCategoryGoods(GoodsSelect goodsSelect) {
        this.goodsSelect = goodsSelect;
    }

    public void setList(List<CategoryGoodsBean> list) {
        this.list.clear();
        if(list != null){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<CategoryGoodsBean> list) {
        if(list != null){
            this.list.addAll(list);
        }
        // A full refresh is sent even for a null page, and it rebinds every visible row rather
        // than just the appended ones.
        notifyDataSetChanged();
    }

    @Override
    public GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_category_goods_layout, parent, false);
        return new GoodsVH(inflate);
    }

    @Override
    public void onBindViewHolder(GoodsVH holder, int position) {
        holder.tvName.setText(list.get(position).commodityName);
        // The price is joined as it is with no fixed decimals, so the text is the value's plain
        // string form.
        holder.tvPrice.setText("￥" + list.get(position).price);
        Glide.with(holder.itemView).load(list.get(position).pic).into(holder.imageGoods);

        holder.itemView.setOnClickListener(v->{
            // The callback is called without a null check, so the one given to the constructor
            // must be non-null before any cell is tapped; the price reaches it as a string.
            goodsSelect.onGoods(list.get(position).skuid, list.get(position).commodityName, list.get(position).pic,
                    String.valueOf(list.get(position).price), list.get(position).boxId);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class GoodsVH extends RecyclerView.ViewHolder{

        private final ImageView imageGoods;
        private final TextView tvPrice;
        private final TextView tvName;

        public GoodsVH(View itemView) {
            super(itemView);
            imageGoods = itemView.findViewById(R.id.im_goods);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * 选择商品的回调
     */
    public interface GoodsSelect{
        void onGoods(String skuid, String commodityName, String pic, String price, String boxId);
    }
}
