/*
 * Binds each MyGoodsBean to the same item_storage layout used for boxes, showing a pick-up-now
 * button, the name, and a picture loaded by Glide. Pressing the button posts a MyGoodsBean on the
 * default EventBus.
 */
package com.valsanor.module.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.MyGoodsBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;

public class MyGoodAdapter extends BaseListAdapter<MyGoodsBean> {

    private Context context;

    public MyGoodAdapter(Context context, List<MyGoodsBean> data, OnListItemClickListener<MyGoodsBean> listener) {
        super(context, data, R.layout.item_storage, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, MyGoodsBean bean) {
        holder.setText(R.id.btn_flag, "立即提货");
        holder.setText(R.id.tv_name, bean.getCommodityName());

        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        Glide.with(context).load(bean.getPic()).into(imageView);
        holder.setOnClickListener(R.id.btn_flag, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers receive a new object carrying name, picture, unit price, count and
                // order number. They never receive the list's own item.
                EventBus.getDefault().post(new MyGoodsBean(bean.getCommodityName(), bean.getPic(),
                        bean.getUnitPrice(), bean.getCount(), bean.getOrderNum()));
            }
        });
    }
}
