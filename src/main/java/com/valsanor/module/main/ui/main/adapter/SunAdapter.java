/*
 * Binds each public drying sheet as one row. Text fields hold the winner code, nickname, issue,
 * price, commodity name and description, with a circle-cropped avatar when one is present. The row
 * also shows the commodity thumbnail and a horizontal strip of drying pictures. The strip is
 * hidden when the picture string is null or empty; otherwise a new SunPicAdapter is built over the
 * comma-split list. Row taps reach the constructor's listener through BaseListAdapter, which
 * SunListFragment uses to open the goods details.
 */
package com.valsanor.module.main.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valsanor.common.adapter.SunPicAdapter;
import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.module.main.R;
import com.valsanor.module.main.bean.DryingSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class SunAdapter extends BaseListAdapter<DryingSheet> {

    private Context context;

    public SunAdapter(Context context, List<DryingSheet> data, OnListItemClickListener<DryingSheet> listener) {
        super(context, data, R.layout.item_sun_list, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int position, DryingSheet item) {
        holder.setText(R.id.btn_number, "" + item.getWinnerCode());
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_time, item.getQishu() + "期中奖");
        // The price is shown as plain text with no currency sign, so 9.9 becomes "9.9".
        holder.setText(R.id.tv_cash, "" + item.getPrice());
        holder.setText(R.id.tv_small_name, item.getCommodityName());
        holder.setText(R.id.tv_content, item.getDes());

        RequestOptions options = RequestOptions.circleCropTransform();
        ImageView mIvPic = holder.getView(R.id.iv_pic);
        ImageView mIvSmallPic = holder.getView(R.id.iv_small_pic);
        // The avatar is requested only when ValidUtils accepts the value. Otherwise no load is
        // issued and the image view is left as it is.
        if (ValidUtils.isValid(item.getWechatTouxiang())) {
            Glide.with(context).load(item.getWechatTouxiang()).apply(options).into(mIvPic);
        }
        // The commodity thumbnail is always requested, with no crop applied.
        Glide.with(context).load(item.getCommodityPic()).into(mIvSmallPic);

        RecyclerView mRvList = holder.getView(R.id.rv_list);
        String dryingPicList = item.getDryingPicList();
        // TextUtils.isEmpty is true for both null and "", so either one hides the strip.
        if (TextUtils.isEmpty(dryingPicList)) {
            mRvList.setVisibility(View.GONE);
        } else {
            mRvList.setVisibility(View.VISIBLE);
        }
        // The null check keeps split from running on null. An empty string still splits to [""],
        // but the strip is already hidden in that case, while "a,b" becomes ["a","b"].
        List<String> stringList = dryingPicList == null
                ? new ArrayList<>() : Arrays.asList(dryingPicList.split(","));
        SunPicAdapter sunPicAdapter = new SunPicAdapter(context, stringList, new OnListItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {

            }
        });
        // Each bind sets a new horizontal manager and adapter, so a recycled row never keeps the
        // previous item's pictures.
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvList.setAdapter(sunPicAdapter);
    }
}
