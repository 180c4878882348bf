/*
 * Supplies the pages of a top banner on the blind-box detail. onCreateHolder builds each page from
 * blindbox_detail_top_item, and onBindView fills it with one commodity's picture and name.
 */
package com.miroren.module.blindbox.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.common.utils.ImageUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.miroren.module.blindbox.R;
import com.miroren.module.blindbox.home.bean.BlindBoxDetailBean;

import java.util.List;

public class BoxTopItemAdapter extends BannerAdapter<BlindBoxDetailBean.CommodityListBean.ListBean, BoxTopItemAdapter.ImageTitleHolder> {
    /**
     * The commodity list is passed straight to BannerAdapter, and one element of it arrives as
     * data in each onBindView call.
     */
    public BoxTopItemAdapter(List<BlindBoxDetailBean.CommodityListBean.ListBean> datas) {
        super(datas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blindbox_detail_top_item, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, BlindBoxDetailBean.CommodityListBean.ListBean data, int position, int size) {
        // This uses the same ImageUtils.loadImageCircleBead call as BoxItemAdapter, but with 8 in
        // place of 6.
        ImageUtils.loadImageCircleBead(holder.imageView, data.getPic(), 8, R.drawable.image_net_error);
        holder.title.setText(data.getCommodityName());
    }

    /**
     * This is an inner class, not a static one. Its two views are looked up once here and reused
     * each time the page is bound.
     */
    class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.goods_item_iv);
            title = view.findViewById(R.id.goods_item_title_tv);
        }
    }
}
