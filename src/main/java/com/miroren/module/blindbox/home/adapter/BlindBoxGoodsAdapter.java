/*
 * Shows blind boxes as cards in a RecyclerView, each card with up to six goods pictures, the box
 * name, price, goods count and value range. A tap on a card reports that box's id and price to the
 * listener given at construction. The adapter keeps its own list: setList replaces it wholesale
 * and addList appends to it with a ranged insert notice. onBindViewHolder reads rows from that
 * list by position, and BoxGoodsViewHolder gathers the six image views into an array so binding
 * can index them.
 */
package com.miroren.module.blindbox.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miroren.module.blindbox.R;
import com.miroren.module.blindbox.home.bean.BoxListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BlindBoxGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the adapter's own rows; setList and addList copy callers' elements in with addAll, so
     * later changes to a caller's list are not seen.
     */
    private List<BoxListBean.ListBean> list;
    OnClickItemListenr onClickItemListenr;

    public BlindBoxGoodsAdapter(OnClickItemListenr onClickItemListenr) {
        this.onClickItemListenr = onClickItemListenr;
        this.list = new ArrayList<>();
    }

    /**
     * Null gives an empty list, and the whole list is signalled as changed because old and new
     * rows are not compared.
     */
    public void setList(List<BoxListBean.ListBean> listBeans) {
        list.clear();
        if (listBeans != null) {
            list.addAll(listBeans);
        }
        notifyDataSetChanged();
    }

    public void addList(List<BoxListBean.ListBean> listBeans) {
        // The old size is read before adding so the insert notice starts at the first new row,
        // e.g. 10 rows plus 5 new gives an inserted range of positions 10 to 14; a null argument
        // changes nothing and sends no notice.
        int position = list.size();
        if (listBeans != null) {
            list.addAll(listBeans);
            notifyItemRangeInserted(position, listBeans.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_blind_box_layout, parent, false);
        return new BoxGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BoxGoodsViewHolder) {
            BoxGoodsViewHolder boxGoodsViewHolder = (BoxGoodsViewHolder) holder;
            // This may be null or hold any number of pictures.
            List<String> imgs = list.get(position).commodityPicList;
            if (imgs != null) {
                for (int i = 0; i < imgs.size(); i++) {
                    // Only the first six pictures get a slot, matching the six-entry images array,
                    // so index 6 and beyond are skipped.
                    if(i<=5){
                        Glide.with(holder.itemView).load(imgs.get(i)).into(boxGoodsViewHolder.images[i]);
                    }
                }
            }
            // Slots this box has no picture for are emptied, so a recycled card shows no other box's goods.
            for (int i = imgs == null ? 0 : imgs.size(); i < boxGoodsViewHolder.images.length; i++) {
                Glide.with(holder.itemView).clear(boxGoodsViewHolder.images[i]);
            }
            boxGoodsViewHolder.tvName.setText(list.get(position).boxName);
            boxGoodsViewHolder.tvPrice.setText("￥" + list.get(position).price);
            boxGoodsViewHolder.tvCount.setText(String.format(Locale.CHINESE, "共%d件商品", list.get(position).commodityCount));
            boxGoodsViewHolder.tvMinMax.setText("价值" + list.get(position).valueMix + "~" + list.get(position).valueMax + "元");
            // The listener is set again on every bind, replacing the one left by this card's
            // previous row.
            holder.itemView.setOnClickListener(v -> {
                onClickItemListenr.OnClickItemListenr(list.get(position).boxId,list.get(position).getPrice());
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BoxGoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView image1, image2, image3, image4, image5, image6;
        private TextView tvName, tvPrice, tvCount, tvMinMax;
        /**
         * Index i holds the view for im_goods_(i+1), filled in the constructor, so picture i lands
         * in the i-th slot.
         */
        private ImageView[] images = new ImageView[6];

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

    public interface OnClickItemListenr {
        /**
         * Receives the bound row's boxId and its price as returned by getPrice.
         */
        void OnClickItemListenr(String id,Float price);
    }
}
