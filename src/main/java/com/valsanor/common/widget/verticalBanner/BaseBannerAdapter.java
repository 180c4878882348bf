package com.valsanor.common.widget.verticalBanner;

import android.view.View;

import java.util.List;

/**
 * Items of a VerticalBannerView: the subclass makes an item view and fills it with one item.
 */
public abstract class BaseBannerAdapter<T> {

    private List<T> mDatas;

    public BaseBannerAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
