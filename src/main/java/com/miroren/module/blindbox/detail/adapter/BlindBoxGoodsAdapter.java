/*
 * Shows blind-box cards in a RecyclerView: each row gets up to six goods thumbnails loaded by
 * Glide, plus the box name, price, goods count and value range, and a tap is reported to a
 * listener. setList replaces the rows and addList appends to them. Both copy into one private
 * list, which getItemCount and onBindViewHolder read. The listener type is the nested interface of
 * the same-named adapter in the home.adapter package, so it is written with its full package name.
 */
package com.miroren.module.blindbox.detail.adapter;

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

/**
 * 盲盒商品适配器
 */
public class BlindBoxGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list, and callers' lists are copied into it. Later changes to a
     * caller's list reach the rows only through another setList or addList call.
     */
    private List<BoxListBean.ListBean> list = new ArrayList<>();
    com.miroren.module.blindbox.home.adapter.BlindBoxGoodsAdapter.OnClickItemListenr onClickItemListenr;

    /**
     * The listener is stored as given and called on every row tap with no null check, so it must
     * be non-null before a row is clicked.
     */
    public BlindBoxGoodsAdapter(com.miroren.module.blindbox.home.adapter.BlindBoxGoodsAdapter.OnClickItemListenr onClickItemListenr) {
        this.onClickItemListenr = onClickItemListenr;
    }

    /**
     * The list is cleared first, so a null argument leaves no rows. notifyDataSetChanged then
     * rebinds every row.
     */
    public void setList(List<BoxListBean.ListBean> list){
        this.list.clear();
        if(list!=null){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows. oldSize is the old size, so the new rows start at index oldSize; null adds nothing and
     * sends no notification.
     */
    public void addList(List<BoxListBean.ListBean> list){
        int oldSize = this.list.size();
        if(list!=null){
            this.list.addAll(list);
            notifyItemRangeInserted(oldSize,list.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_blind_box_layout, parent, false);
        return new BoxGoodsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BoxGoodsViewHolder){
            BoxGoodsViewHolder goodsViewHolder = (BoxGoodsViewHolder) holder;
            List<String> commodityPicList = list.get(position).commodityPicList;
            if(commodityPicList!=null){
                for (int i = 0; i <commodityPicList.size() ; i++) {
                    // Only indexes 0 to 5 are loaded because the holder has six image slots, and a
                    // seventh picture would fall outside images.
                    if(i<=5){
                        Glide.with(holder.itemView).load(commodityPicList.get(i)).into(goodsViewHolder.images[i]);
                    }
                }
            }
            // Slots this box has no picture for are emptied, so a recycled card shows no other box's goods.
            for (int i = commodityPicList == null ? 0 : commodityPicList.size(); i < goodsViewHolder.images.length; i++) {
                // With three pictures, slots 3 to 5 are cleared. With six or more, the loop starts
                // at 6 or above and clears nothing.
                Glide.with(holder.itemView).clear(goodsViewHolder.images[i]);
            }
            goodsViewHolder.tvName.setText(list.get(position).boxName);
            goodsViewHolder.tvPrice.setText("¥"+list.get(position).price);
            // With Locale.CHINESE, a commodityCount of 12 shows as 共12件商品.
            goodsViewHolder.tvCount.setText(String.format(Locale.CHINESE,"共%d件商品",list.get(position).commodityCount));
            // For example, valueMix 10 and valueMax 99 display as 价值10~99元.
            goodsViewHolder.tvMinMax.setText("价值"+list.get(position).valueMix+"~"+list.get(position).valueMax+"元");
            // The lambda keeps the position from this bind. On a tap it reads that row and passes
            // its boxId and getPrice() to the listener.
            holder.itemView.setOnClickListener((v)->{
                onClickItemListenr.OnClickItemListenr(list.get(position).boxId,list.get(position).getPrice());

            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class BoxGoodsViewHolder extends RecyclerView.ViewHolder{
        private ImageView image1, image2, image3, image4, image5, image6;
        private TextView tvName,tvPrice,tvCount,tvMinMax;
        /**
         * Slot i holds the view with id im_goods_(i+1), as set in the constructor, so a picture's
         * index in commodityPicList picks its slot.
         */
        private ImageView[] images=new ImageView[6];
        public BoxGoodsViewHolder(@NonNull View itemView) {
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
            images[0]=image1;
            images[1]=image2;
            images[2]=image3;
            images[3]=image4;
            images[4]=image5;
            images[5]=image6;
        }
    }

}
