/*
 * Binds each MyOrderBean to an item_my_order row with order number, name, prices, count and a
 * status-dependent set of buttons. For sort 1 the picture is a mosaic of several comma-separated
 * images built asynchronously; otherwise it is a single Glide load. Actions leave the adapter by
 * three routes. The inherited list listener handles details and view order, and the ToPayCall set
 * through setPayCall handles payment. The remaining buttons open a confirm popup or
 * LogisticsInfoActivity directly.
 */
package com.valsanor.module.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.utils.PictureMosaicBitmapTool;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.MyOrderBean;
import com.valsanor.module.user.dialog.ConfirmDialog;
import com.valsanor.module.user.ui.order.LogisticsInfoActivity;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Status picks the label and the buttons. 0 gives pay, 4 gives details, 5 gives logistics and
 * confirm, 6 gives logistics and view order. Any other status shows no label and hides all three
 * buttons.
 */
public class MyOrderAdapter extends BaseListAdapter<MyOrderBean> {

    /**
     * Null until setPayCall is called; until then the pay button does nothing.
     */
    private ToPayCall payCall;
    private Context context;

    public MyOrderAdapter(Context context, List<MyOrderBean> data, OnListItemClickListener<MyOrderBean> listener) {
        super(context, data, R.layout.item_my_order, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, MyOrderBean order) {
        holder.setText(R.id.tv_order_number, "订单编号：" + order.getOrderNum());
        holder.setText(R.id.tv_name, order.getName());

        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        // The view is tagged with the order it shows, so a mosaic that arrives after the holder
        // has been bound to another order is dropped.
        imageView.setTag(R.id.iv_pic, order);
        // Sort 1 selects the mosaic path here. In statuses 5 and 6 it also hides the logistics
        // button.
        if (order.getSort() == 1) {
            String pic = order.getPic();
            // getPic must not be null on this path, because split is called on it directly.
            String[] images = pic.split(",");
            PictureMosaicBitmapTool.asyMixedImage(context, new PictureMosaicBitmapTool.OnLoaderBitmap() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (imageView.getTag(R.id.iv_pic) == order) {
                                Glide.with(context).load(bitmap).into(imageView);
                            }
                        }
                    });
                }
            }, images);
        } else {
            // The tag was set before branching, so a mosaic still pending from an earlier sort-1
            // bind finds a different order on the view. That mosaic is dropped instead of
            // overwriting this single picture.
            Glide.with(context).load(order.getPic()).into(imageView);
        }
        holder.setText(R.id.tv_price, "¥" + order.getUnitPrice());
        holder.setText(R.id.tv_count, "x" + order.getCount());
        // Example: count 3 gives "共3件商品，总金额：", and the total is taken from getTotalPrice rather
        // than computed from price times count.
        holder.setText(R.id.tv_total_count, "共" + order.getCount() + "件商品，总金额：");
        holder.setText(R.id.tv_total_price, "¥" + order.getTotalPrice());

        // Every branch sets the status text and the visibility of all three buttons, because a
        // recycled row would otherwise keep the previous order's buttons.
        if (4 == order.getStatus()) {
            holder.setText(R.id.tv_status, "待发货");
            holder.setVisibility(R.id.btn_left, View.GONE);
            holder.setVisibility(R.id.btn_right, View.GONE);
            holder.setVisibility(R.id.btn_other, View.VISIBLE);
            holder.setText(R.id.btn_other, "查看详情");
            holder.setOnClickListener(R.id.btn_other, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position reported is the one captured when this row was bound.
                        listener.onItemClick(order, layoutPosition);
                    }
                }
            });
        } else if (5 == order.getStatus()) {
            holder.setText(R.id.tv_status, "待收货");
            // For sort 1 only the confirm-receipt button remains visible.
            holder.setVisibility(R.id.btn_left, order.getSort() == 1 ? View.GONE : View.VISIBLE);
            holder.setVisibility(R.id.btn_right, View.VISIBLE);
            holder.setVisibility(R.id.btn_other, View.GONE);
            holder.setText(R.id.btn_left, "查看物流");
            holder.setText(R.id.btn_right, "确认收货");
            AppCompatButton button = (AppCompatButton) holder.getView(R.id.btn_right);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation is handed to ConfirmDialog with just the order number; what
                    // happens after the user confirms is up to that dialog.
                    new XPopup.Builder(context).asCustom(
                            new ConfirmDialog(context, order.getOrderNum())).show();
                }
            });
            holder.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order's number, picture, unit price, count and name go to
                    // LogisticsInfoActivity under these extra keys. The same five extras are built
                    // again for status 6.
                    Intent intent = new Intent(getContext(), LogisticsInfoActivity.class);
                    intent.putExtra("orderNum", order.getOrderNum());
                    intent.putExtra("image", order.getPic());
                    intent.putExtra("price", order.getUnitPrice());
                    intent.putExtra("count", order.getCount());
                    intent.putExtra("goodsName", order.getName());
                    getContext().startActivity(intent);
                }
            });
        } else if (6 == order.getStatus()) {
            holder.setText(R.id.tv_status, "已完成");
            holder.setVisibility(R.id.btn_left, order.getSort() == 1 ? View.GONE : View.VISIBLE);
            holder.setVisibility(R.id.btn_right, View.VISIBLE);
            holder.setVisibility(R.id.btn_other, View.GONE);
            holder.setText(R.id.btn_left, "查看物流");
            holder.setText(R.id.btn_right, "查看订单");
            // View order in status 6 reaches the same listener as the details button in status 4.
            holder.setOnClickListener(R.id.btn_right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(order, layoutPosition);
                    }
                }
            });
            holder.setOnClickListener(R.id.btn_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), LogisticsInfoActivity.class);
                    intent.putExtra("orderNum", order.getOrderNum());
                    intent.putExtra("image", order.getPic());
                    intent.putExtra("price", order.getUnitPrice());
                    intent.putExtra("count", order.getCount());
                    intent.putExtra("goodsName", order.getName());
                    getContext().startActivity(intent);
                }
            });
        } else if (order.getStatus() == 0) {
            holder.setText(R.id.tv_status, "待支付");
            holder.setVisibility(R.id.btn_left, View.GONE);
            holder.setVisibility(R.id.btn_right, View.VISIBLE);
            holder.setVisibility(R.id.btn_other, View.GONE);
            holder.setText(R.id.btn_left, "取消订单");
            holder.setText(R.id.btn_right, "立即付款");
            AppCompatButton button = (AppCompatButton) holder.getView(R.id.btn_right);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read when the button is clicked, not when the row is bound.
                    if (payCall != null) {
                        payCall.toPay(order);
                    }
                }
            });
        } else {
            // Clearing the label matters because the recycled row may have shown another order's
            // status.
            holder.setText(R.id.tv_status, "");
            holder.setVisibility(R.id.btn_left, View.GONE);
            holder.setVisibility(R.id.btn_right, View.GONE);
            holder.setVisibility(R.id.btn_other, View.GONE);
        }
    }

    /**
     * Because clicks read this field at click time, setting it after rows are bound still takes
     * effect.
     */
    public void setPayCall(ToPayCall payCall) {
        this.payCall = payCall;
    }

    /**
     * Receives the order whose pay button was pressed.
     */
    public interface ToPayCall {

        void toPay(MyOrderBean order);
    }
}
