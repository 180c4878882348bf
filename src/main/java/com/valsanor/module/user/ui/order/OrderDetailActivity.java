/*
 * Shows the details of one order. initView reads the "number" and "sort" extras, lowers a positive
 * sort by one, and asks MyOrderPresenter for the detail. The reply arrives in setOrderDetail. It
 * maps the numeric status to a header text and a four-step progress bar, loads either a combined
 * picture or a single one depending on sort, and fills in the count, price, time and payment
 * fields. The list and count callbacks of MyOrderContract.View are left empty, since this screen
 * uses only the detail.
 */
package com.valsanor.module.user.ui.order;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.utils.PictureMosaicBitmapTool;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.bean.MyOrderBean;
import com.valsanor.module.user.bean.OrderDetailBean;
import com.valsanor.module.user.bean.OrderQuantityBean;
import com.valsanor.module.user.mvp.MyOrderPresenter;
import com.valsanor.module.user.mvp.contract.MyOrderContract;

import java.util.List;

public class OrderDetailActivity extends BaseActionBarActivity<MyOrderPresenter> implements MyOrderContract.View {
  private String number;
  /**
   * After initView this is zero or more. A value of 0 selects the combined-picture path in
   * setOrderDetail.
   */
  private int sorts;
  @BindView(R2.id.tv_status)
  TextView mTvStatus;
  @BindView(R2.id.tv_time)
  TextView mTvTime;
  @BindView(R2.id.iv_state1)
  ImageView ivState1;
  @BindView(R2.id.tv_state1)
  TextView tvState1;
  @BindView(R2.id.iv_state2)
  ImageView ivState2;
  @BindView(R2.id.tv_state2)
  TextView tvState2;
  @BindView(R2.id.iv_state3)
  ImageView ivState3;
  @BindView(R2.id.tv_state3)
  TextView tvState3;
  @BindView(R2.id.iv_state4)
  ImageView ivState4;
  @BindView(R2.id.tv_state4)
  TextView tvState4;
  @BindView(R2.id.v_line1)
  View vLine1;
  @BindView(R2.id.v_line2)
  View vLine2;
  @BindView(R2.id.v_line3)
  View vLine3;
  @BindView(R2.id.iv_pic)
  ImageView mIvPic;
  @BindView(R2.id.tv_name)
  TextView mTvName;
  @BindView(R2.id.tv_count)
  TextView mTvCount;
  @BindView(R2.id.tv_price)
  TextView mTvPrice;
  @BindView(R2.id.tv_total_price)
  TextView mTvTotalPrice;
  @BindView(R2.id.layout_pingjia)
  View layoutPingJia;
  @BindView(R2.id.tv_order_number)
  TextView mTvOrderNumber;
  @BindView(R2.id.tv_order_time)
  TextView mTvOrderTime;
  @BindView(R2.id.tv_pay_status)
  TextView mTvPayStatus;
  @BindView(R2.id.tv_pay_time)
  TextView mTvPayTime;
  @BindView(R2.id.tv_real_price)
  TextView mTvRealPrice;
  @BindView(R2.id.tv_pay_mode)
  TextView mTvPayMode;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_detail;
  }

  @Override
  protected void initView() {
    setCenterText("订单详情");
    number = getIntent().getStringExtra("number");
    sorts = getIntent().getIntExtra("sort", 0);
    // For example, a sort of 3 becomes 2. A sort of 1, 0 or a missing extra all end up as 0.
    if (sorts > 0) sorts--;
    // The only detail request. The adjusted sort is sent as a string.
    getPresenter().getOrderDetail(number, String.valueOf(sorts));

  }

  @Override
  protected void onResume() {
    // Adds nothing, so the detail is not fetched again on resume.
    super.onResume();
  }

  @Override
  protected MyOrderPresenter createPresenter() {
    return new MyOrderPresenter();
  }


  /**
   * Not used by this screen.
   */
  @Override
  public void showOrderQuantity(OrderQuantityBean orderQuantityBean) {

  }

  @Override
  public void setAllOrder(List<MyOrderBean> list) {

  }

  @Override
  public void setStateOrder(List<MyOrderBean> list) {

  }

  @Override
  public void setOrderDetail(OrderDetailBean orderDetailBean) {
    // Status 0, 4, 5 and 6 map to progress steps 1 to 4. Statuses 1 to 3 and any other value leave
    // the header and the progress bar as the layout set them.
    if (orderDetailBean.getStatus() == 0) {
      mTvStatus.setText("待付款");
      setState(1);
    } else if (orderDetailBean.getStatus() == 1 || orderDetailBean.getStatus() == 2 || orderDetailBean.getStatus() == 3) {
      // statuses 1-3 leave the status header unchanged
    } else if (orderDetailBean.getStatus() == 4) {
      mTvStatus.setText("待发货");
      setState(2);
    } else if (orderDetailBean.getStatus() == 5) {
      mTvStatus.setText("待收货");
      setState(3);
    } else if (orderDetailBean.getStatus() == 6) {
      mTvStatus.setText("已完成");
      setState(4);
    }
    // The order time appears both in the header and in the order-info block below.
    mTvTime.setText(orderDetailBean.getOrderTime());
    if (sorts == 0) {
      // The picture field is read as a comma-separated list. For example, "a.jpg,b.jpg" gives two
      // entries that are combined into one bitmap.
      String[] picAll = orderDetailBean.getPic().split(",");
      PictureMosaicBitmapTool.asyMixedImage(this, new PictureMosaicBitmapTool.OnLoaderBitmap() {
        @Override
        public void onBitmap(final Bitmap bitmap) {
          // Posts the load to the UI thread, so the ImageView is touched only there, whatever
          // thread the callback runs on.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Glide.with(context).load(bitmap).into(mIvPic);
            }
          });
        }
      }, picAll);
    } else {
      // For any other sort, the picture field is loaded as one source.
      Glide.with(context).load(orderDetailBean.getPic()).into(mIvPic);
    }
    mTvName.setText(orderDetailBean.getName());
    // A count of 3 shows as "x3".
    mTvCount.setText("x" + orderDetailBean.getCount());
    mTvPrice.setText("¥" + orderDetailBean.getUnitPrice());
    mTvOrderNumber.setText(orderDetailBean.getOrderNum());
    mTvOrderTime.setText(orderDetailBean.getOrderTime());
    mTvPayStatus.setText(orderDetailBean.getPayStatus());
    mTvPayTime.setText(orderDetailBean.getPayTime());
    mTvTotalPrice.setText("¥" + orderDetailBean.getTotalPrice());
    mTvPayMode.setText(orderDetailBean.getPayMode());
    mTvRealPrice.setText("¥" + orderDetailBean.getRealPayMoney());
  }

  private void setState(int currentState) {
    vLine1.setBackgroundColor(Color.parseColor(currentState > 1 ? "#FFAD2D" : "#DDDDDD"));
    vLine2.setBackgroundColor(Color.parseColor(currentState > 2 ? "#FFAD2D" : "#DDDDDD"));
    vLine3.setBackgroundColor(Color.parseColor(currentState > 3 ? "#FFAD2D" : "#DDDDDD"));
    tvState1.setTextColor(Color.parseColor(currentState == 1 ? "#FFAD2D" : currentState > 0 ? "#333333" : "#DDDDDD"));
    tvState2.setTextColor(Color.parseColor(currentState == 2 ? "#FFAD2D" : currentState > 1 ? "#333333" : "#DDDDDD"));
    tvState3.setTextColor(Color.parseColor(currentState == 3 ? "#FFAD2D" : currentState > 2 ? "#333333" : "#DDDDDD"));
    tvState4.setTextColor(Color.parseColor(currentState == 4 ? "#FFAD2D" : currentState > 3 ? "#333333" : "#DDDDDD"));
    ivState1.setSelected(currentState > 0);
    ivState2.setSelected(currentState > 1);
    ivState3.setSelected(currentState > 2);
    ivState4.setSelected(currentState > 3);
    // Only the current step's icon gets the highlighted image. Earlier steps show just their
    // selected state.
    if (currentState == 1) ivState1.setImageResource(R.drawable.icon_order_on_states);
    else if (currentState == 2) ivState2.setImageResource(R.drawable.icon_order_on_states);
    else if (currentState == 3) ivState3.setImageResource(R.drawable.icon_order_on_states);
    else if (currentState == 4) ivState4.setImageResource(R.drawable.icon_order_on_states);
  }
}
