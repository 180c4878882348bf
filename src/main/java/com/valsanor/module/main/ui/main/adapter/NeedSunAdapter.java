/*
 * Lists lottery records that still need a drying sheet. Each row shows the issue, price, commodity
 * name, a fixed paid-amount label, a circle-cropped commodity picture, and the item count with the
 * total price. The submit button opens InputSunActivity with the whole record under the "bean"
 * extra, then finishes the hosting activity, so going back does not return to this list. Taps on
 * the row itself go to the listener given to the constructor through BaseListAdapter.
 */
package com.valsanor.module.main.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.module.main.R;
import com.valsanor.module.main.bean.LotteryRecord;
import com.valsanor.module.main.ui.main.activity.InputSunActivity;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class NeedSunAdapter extends BaseListAdapter<LotteryRecord> {

    /**
     * Used both for Glide loads and to start InputSunActivity from the button.
     */
    private Context context;

    public NeedSunAdapter(Context context, List<LotteryRecord> data, OnListItemClickListener<LotteryRecord> listener) {
        super(context, data, R.layout.item_need_sun, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, final int position, final LotteryRecord item) {
        holder.setText(R.id.tv_number, item.getQishu() + "期");
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
        holder.setText(R.id.tv_name, item.getCommodityName());
        // The paid-amount text is a constant and is not taken from the record.
        holder.setText(R.id.tv_cash, "共实付 ¥0.0");

        RequestOptions options = RequestOptions.circleCropTransform();
        ImageView mIvPic = holder.getView(R.id.iv_pic);
        Glide.with(context).load(item.getCommodityPic()).apply(options).into(mIvPic);
        holder.setText(R.id.tv_content, "共" + item.getCommodityCount() + "件商品，总价" + item.getTotalPrice() + "，");

        QMUIRoundButton mBtnSubmit = holder.getView(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,InputSunActivity.class);
                // putExtra with an object compiles only if LotteryRecord is Serializable or
                // Parcelable. The receiving screen reads it back under the key "bean".
                intent.putExtra("bean", item);
                // The new screen is started before the host is finished. getContext() must be an
                // Activity, or the cast below throws ClassCastException.
                context.startActivity(intent);
                ((Activity) getContext()).finish();
            }
        });
    }
}
