/*
 * Binds each MyBoxBean to an item_storage row with an open-box button and the box name. The row
 * image is a mosaic that PictureMosaicBitmapTool builds asynchronously from the comma-separated
 * pictures. The result is posted to the view and shown only if the view still carries the same
 * bean. Pressing the button posts a NumberBean with the order number and the box id on the default
 * EventBus.
 */
package com.valsanor.module.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.utils.PictureMosaicBitmapTool;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.MyBoxBean;
import com.valsanor.module.user.bean.NumberBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;

public class MyBoxAdapter extends BaseListAdapter<MyBoxBean> {

    private Context context;

    public MyBoxAdapter(Context context, List<MyBoxBean> data, OnListItemClickListener<MyBoxBean> listener) {
        super(context, data, R.layout.item_storage, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, MyBoxBean bean) {
        holder.setText(R.id.btn_flag, "开箱");
        holder.setText(R.id.tv_name, bean.getBoxName());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        String pic = bean.getCommodityPic();
        // "a,b,c" gives three pictures and a value without commas gives one. getCommodityPic must
        // not be null, because split is called on it directly.
        String[] images = pic.split(",");
        // The view is tagged with the box it shows, so a mosaic that arrives after the holder has
        // been bound to another box is dropped.
        imageView.setTag(R.id.iv_pic, bean);
        PictureMosaicBitmapTool.asyMixedImage(context, new PictureMosaicBitmapTool.OnLoaderBitmap() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // post runs the Glide load on the thread that owns the view, whichever thread
                // delivered the bitmap.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // This is a reference comparison, so a row rebound to a different bean
                        // instance drops the bitmap even if the contents are equal.
                        if (imageView.getTag(R.id.iv_pic) == bean) {
                            Glide.with(context).load(bitmap).into(imageView);
                        }
                    }
                });
            }
        }, images);
        holder.setOnClickListener(R.id.btn_flag, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box id is turned into text with String.valueOf because NumberBean is given
                // it as a string here.
                EventBus.getDefault().post(new NumberBean(bean.getOrderNum(), String.valueOf(bean.getBoxId())));
            }
        });
    }
}
