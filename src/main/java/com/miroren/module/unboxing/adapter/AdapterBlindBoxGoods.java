/*
 * RecyclerView adapter for blind box cards. Each card shows up to six product pictures, the box
 * name, price, product count and value range. Tapping a card routes to the blind box detail page
 * with the box's id and price. setList replaces the adapter's own copy of the data and refreshes
 * everything, while addList appends a page and notifies only the inserted range.
 */
package com.miroren.module.unboxing.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.valsanor.common.bean.BlindBoxGoods;
import com.miroren.module.unboxing.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterBlindBoxGoods extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BlindBoxGoods> list = new ArrayList<>();

    public void setList(List<BlindBoxGoods> list) {
        this.list.clear();
        if(list != null){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<BlindBoxGoods> list) {
        // The old size is the first index of the appended items; for example, 10 existing plus 5
        // new notifies positions 10 to 14.
        int oldIndex = this.list.size();
        if(list != null){
            this.list.addAll(list);
            // A null page changes nothing and sends no notification.
            notifyItemRangeInserted(oldIndex, list.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_blind_box_layout, parent, false);
        return new BoxGoodsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BoxGoodsViewHolder){
            BoxGoodsViewHolder boxGoodsViewHolder = (BoxGoodsViewHolder) holder;
            List<String> commodityPicList = list.get(position).commodityPicList;
            // Every slot is emptied first, so a recycled card keeps none of the last box's pictures.
            for (ImageView image : boxGoodsViewHolder.images) {
                Glide.with(holder.itemView).clear(image);
            }
            if(commodityPicList != null){
                for (int i = 0; i < commodityPicList.size(); i++) {
                    // Only indices 0 to 5 have a slot in images, so pictures past the sixth are
                    // skipped; with fewer pictures the remaining slots stay cleared.
                    if(i <= 5){
                        Glide.with(holder.itemView).load(commodityPicList.get(i)).into(boxGoodsViewHolder.images[i]);
                    }
                }
            }
            boxGoodsViewHolder.tvName.setText(list.get(position).boxName);
            // Always two decimals; for example, a price of 12.5 shows as ￥12.50.
            boxGoodsViewHolder.tvPrice.setText(String.format(Locale.CHINESE, "￥%.2f", list.get(position).price));
            boxGoodsViewHolder.tvCount.setText(String.format(Locale.CHINESE, "共%d件商品", list.get(position).commodityCount));
            boxGoodsViewHolder.tvMinMax.setText("价值" + list.get(position).valueMix + "~" + list.get(position).valueMax + "元");

            holder.itemView.setOnClickListener(v->{
                Bundle bundle = new Bundle();
                // The box id goes under both skuid and boxId, and the price is passed through
                // String.valueOf without the ￥ formatting used on the card.
                bundle.putString("skuid", list.get(position).boxId);
                bundle.putString("boxId", list.get(position).boxId);
                bundle.putString("price", String.valueOf(list.get(position).price));
                // ARouter resolves this path to the detail screen registered for it and starts it
                // with the bundle.
                ARouter.getInstance().build("/blindbox_home/BlindBoxDetailActivity").with(bundle).navigation();
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BoxGoodsViewHolder extends RecyclerView.ViewHolder{

        private ImageView image1;
        private ImageView image2;
        private ImageView image3;
        private ImageView image4;
        private ImageView image5;
        private ImageView image6;
        /**
         * Holds the six picture views in layout order, so index i maps to im_goods_(i + 1) and
         * onBindViewHolder can clear and fill the slots in a loop.
         */
        private ImageView[] images = new ImageView[6];
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvCount;
        private TextView tvMinMax;

        public BoxGoodsViewHolder(View itemView) {
            super(itemView);
            image1 = itemView.findViewById(R.id.im_goods_1);
            image2 = itemView.findViewById(R.id.im_goods_2);
            image3 = itemView.findViewById(R.id.im_goods_3);
            image4 = itemView.findViewById(R.id.im_goods_4);
            image5 = itemView.findViewById(R.id.im_goods_5);
            image6 = itemView.findViewById(R.id.im_goods_6);

            tvName = itemView.findViewById(R.id.txt_goods_name);
            tvPrice = itemView.findViewById(R.id.txt_price);
            tvCount = itemView.findViewById(R.id.txt_goods_count);
            tvMinMax = itemView.findViewById(R.id.txt_price_section);

            images[0] = image1;
            images[1] = image2;
            images[2] = image3;
            images[3] = image4;
            images[4] = image5;
            images[5] = image6;
        }
    }
}
