/*
 * Binds each history drying-sheet record to an item_sun_history_list row. Each row shows the
 * winner code, nickname, issue number, description, a circle-cropped avatar and a horizontal strip
 * of pictures. The picture field is a comma-separated string that is split into a list and handed
 * to a new SunPicAdapter on every bind. Row taps reach the listener given to the constructor
 * through BaseListAdapter.
 */
package com.valsanor.module.main.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valsanor.common.adapter.SunPicAdapter;
import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.module.main.R;
import com.valsanor.module.main.bean.HistoryDryingSheet;

import java.util.Arrays;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class HistoryAdapter extends BaseListAdapter<HistoryDryingSheet> {

    /**
     * Kept for Glide loads and for the nested adapter and layout manager built on each bind.
     */
    private Context context;

    public HistoryAdapter(Context context, List<HistoryDryingSheet> data, OnListItemClickListener<HistoryDryingSheet> listener) {
        super(context, data, R.layout.item_sun_history_list, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int position, HistoryDryingSheet item) {
        // Concatenating with "" turns the code into its text form, so 7 is shown as "7".
        holder.setText(R.id.btn_number, "" + item.getWinnerCode());
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_time, item.getQishu() + "期中奖");
        holder.setText(R.id.tv_content, item.getDes());

        RequestOptions options = RequestOptions.circleCropTransform();
        ImageView mIvPic = holder.getView(R.id.iv_pic);
        Glide.with(context).load(item.getWechatTouxiang()).apply(options).into(mIvPic);

        RecyclerView mRvList = holder.getView(R.id.rv_list);
        // Splitting "a.jpg,b.jpg" gives ["a.jpg","b.jpg"], and Arrays.asList wraps that array in a
        // fixed-size list. An empty string gives a one-element list holding "".
        List<String> stringList = Arrays.asList(item.getDryingPicList().split(","));
        SunPicAdapter sunPicAdapter = new SunPicAdapter(context, stringList, new OnListItemClickListener<String>() {
            @Override
            public void onItemClick(String data, int position) {

            }
        });
        // Rows are recycled, so the nested list gets a fresh layout manager and adapter each time.
        // Otherwise it would keep showing the pictures of the item this row held before.
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvList.setAdapter(sunPicAdapter);
    }
}
