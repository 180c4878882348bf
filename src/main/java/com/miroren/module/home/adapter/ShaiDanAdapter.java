/*
 * Feeds the home vertical banner: for each entry it creates a home_shaidan_item row and fills it
 * with the user's nickname, the goods name and the avatar image.
 */
package com.miroren.module.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsanor.common.utils.ImageUtils;
import com.valsanor.common.widget.verticalBanner.BaseBannerAdapter;
import com.valsanor.common.widget.verticalBanner.VerticalBannerView;
import com.miroren.module.home.R;
import com.miroren.module.home.bean.HomeDataBean;

import java.util.List;

public class ShaiDanAdapter extends BaseBannerAdapter<HomeDataBean.DryingSheetListBean> {
    /**
     * Holds the same list reference that is passed to the base adapter.
     */
    private List<HomeDataBean.DryingSheetListBean> mDatas;

    public ShaiDanAdapter(List<HomeDataBean.DryingSheetListBean> mDatas) {
        super(mDatas);
        this.mDatas = mDatas;
    }

    /**
     * Called to create a row view; setItem then fills it with one entry.
     */
    @Override
    public View getView(VerticalBannerView parent) {
        //设置 View
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.home_shaidan_item, null);
    }

    @Override
    public void setItem(View view, HomeDataBean.DryingSheetListBean data) {
        // Views are looked up on every call, since no holder caches them.
        ImageView imageView = view.findViewById(R.id.home_shaidan_iv);
        TextView nameTV = view.findViewById(R.id.home_shaidan_username_tv);
        TextView goodsNameTv = view.findViewById(R.id.home_shaidan_goodsname_tv);
        nameTV.setText(data.getNickname());
        goodsNameTv.setText(data.getCommodityName());
        // Unlike the goods list, no placeholder drawable is given here.
        ImageUtils.loadImage(imageView, data.getWechatTouxiang());
    }

}
