/*
 * Binds BlindBoxWarehouseActivity's views. The constructor looks up each id under a root view,
 * stores it in the matching field and wires the back image to onClickBack, and unbind reverses
 * this. The activity's layout must already be set, because every lookup is required, and unbind
 * may run only once.
 */
package com.miroren.module.unboxing.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.miroren.module.unboxing.R;

public class BlindBoxWarehouseActivity_ViewBinding implements Unbinder {
  private BlindBoxWarehouseActivity target;

  private View imBackView;

  public BlindBoxWarehouseActivity_ViewBinding(BlindBoxWarehouseActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BlindBoxWarehouseActivity_ViewBinding(final BlindBoxWarehouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvBox = Utils.findRequiredViewAsType(source, R.id.rv_box, "field 'rvBox'", RecyclerView.class);
    target.rvBoxTuijian = Utils.findRequiredViewAsType(source, R.id.rv_box_tuijian, "field 'rvBoxTuijian'", RecyclerView.class);
    target.tvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'tvNoMore'", TextView.class);
    target.emptyData = Utils.findRequiredView(source, R.id.empty_null, "field 'emptyData'");
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.im_goods, "field 'imageGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rootGoods = Utils.findRequiredView(source, R.id.layout_goods, "field 'rootGoods'");
    target.mBlindBoxDetailBottomLeftTv = Utils.findRequiredViewAsType(source, R.id.blind_box_detail_bottom_left_tv, "field 'mBlindBoxDetailBottomLeftTv'", TextView.class);
    target.mBlindBoxDetailBottomRightTv = Utils.findRequiredViewAsType(source, R.id.blind_box_detail_bottom_right_tv, "field 'mBlindBoxDetailBottomRightTv'", TextView.class);
    target.payRoot = Utils.findRequiredView(source, R.id.layout_pay, "field 'payRoot'");
    // The back view is kept in imBackView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClickBack'");
    imBackView = view;
    // The debouncing listener drops rapid repeated taps, so one burst does not call onClickBack
    // over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    BlindBoxWarehouseActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.refreshLayout = null;
    target.rvBox = null;
    target.rvBoxTuijian = null;
    target.tvNoMore = null;
    target.emptyData = null;
    target.imageGoods = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.rootGoods = null;
    target.mBlindBoxDetailBottomLeftTv = null;
    target.mBlindBoxDetailBottomRightTv = null;
    target.payRoot = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
