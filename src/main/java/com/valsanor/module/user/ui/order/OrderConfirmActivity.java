/*
 * Confirms a single goods item, lets the user choose a delivery address, and submits the order.
 * The goods arrive as a serializable "data" extra. On every resume the presenter fetches the
 * default address and the address list, which come back through setDefaultAddressInfo and
 * showAddressList. The chosen address id is kept as a String tag on mTvAddress. It is set from the
 * default address or from the address manager's result (request and result code 1010). Submit
 * checks that tag and shows OrderNoticeDialog. The order is posted only when a String event
 * reaches onSuccess over EventBus, and successForPost then opens PickUpSuccessActivity and closes
 * this screen.
 */
package com.valsanor.module.user.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.bean.Address;
import com.valsanor.module.user.bean.DefaultAddressBean;
import com.valsanor.module.user.bean.MyGoodsBean;
import com.valsanor.module.user.bean.OrderInfoBean;
import com.valsanor.module.user.dialog.AddressDialog;
import com.valsanor.module.user.dialog.OrderNoticeDialog;
import com.valsanor.module.user.mvp.OrderPresenter;
import com.valsanor.module.user.mvp.contract.OrderContract;
import com.valsanor.module.user.ui.address.AddressMangerActivity;
import com.valsanor.module.user.ui.payment.PickUpSuccessActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends BaseActionBarActivity<OrderPresenter> implements OrderContract.View {
  @BindView(R2.id.tv_address)
  TextView mTvAddress;
  @BindView(R2.id.tv_choose_address)
  TextView mTvChooseAddress;
  @BindView(R2.id.tv_name)
  TextView mTvName;
  @BindView(R2.id.tv_phone)
  TextView mTvPhone;
  @BindView(R2.id.cl_address_info)
  ConstraintLayout mClAddressInfo;
  @BindView(R2.id.iv_pic)
  ImageView mIvPic;
  @BindView(R2.id.tv_product)
  TextView mTvProduct;
  @BindView(R2.id.tv_specifications)
  TextView mTvSpecifications;
  @BindView(R2.id.tv_total_price)
  TextView mTvTotalPrice;
  @BindView(R2.id.tv_express)
  TextView mTvExpress;
  @BindView(R2.id.ll_express)
  LinearLayoutCompat mLlExpress;
  @BindView(R2.id.et_notice)
  EditText mEtNotice;
  @BindView(R2.id.btn_submit)
  QMUIRoundButton mBtnSubmit;
  /**
   * Read once in initView from the "data" extra. It supplies the picture, name and price shown,
   * and the order number sent on submission.
   */
  private MyGoodsBean goodsBean;
  /**
   * Stays null until showAddressList runs. Whether it is empty decides if tapping the address
   * opens the address manager or AddressDialog.
   */
  private List<Address> list;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_confirm;
  }

  @Override
  protected void initView() {
    // Registered here and unregistered in onDestroy, so onSuccess receives events only while the
    // activity exists.
    EventBus.getDefault().register(this);
    setCenterText("提交订单");
    goodsBean = (MyGoodsBean) getIntent().getSerializableExtra("data");
    if (goodsBean != null) {
      Glide.with(context).load(goodsBean.getPic()).into(mIvPic);
      mTvProduct.setText(goodsBean.getCommodityName());
      // Shows the unit price and count without multiplying them. For example, a unit price of 12.5
      // and a count of 2 display as "¥ 12.5 x 2".
      mTvTotalPrice.setText("¥ " + goodsBean.getUnitPrice() + " x " + goodsBean.getCount());
    }

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Both requests run on every resume, including the return from the address manager, so the
    // address data is fetched again each time.
    getPresenter().getDefaultAddressInfo();
    getPresenter().getAddress();
  }

  @Override
  protected OrderPresenter createPresenter() {
    return new OrderPresenter();
  }

  @Override
  public void setDefaultAddressInfo(DefaultAddressBean bean) {
    if (bean != null) {
      mTvChooseAddress.setVisibility(View.GONE);
      mClAddressInfo.setVisibility(View.VISIBLE);
      // The id is turned into a String tag. The submit check and onSuccess read this tag as the
      // chosen address.
      mTvAddress.setTag(bean.getId() + "");
      mTvAddress.setText(bean.getAddr());
      mTvName.setText(bean.getFullname());
      mTvPhone.setText(bean.getTel());
    } else {
      // With no default address, the prompt is shown instead of the info block. The tag keeps any
      // earlier value.
      mTvChooseAddress.setVisibility(View.VISIBLE);
      mClAddressInfo.setVisibility(View.GONE);
    }
  }

  @Override
  public void successForPost(OrderInfoBean bean) {
    // The keys "time" and "orderNun" must match what PickUpSuccessActivity reads from the extras
    // built by ActivityToActivity.
    Map map = new HashMap<>();
    map.put("time", bean.getApplyTime());
    map.put("orderNun", bean.getOrderNum());
    ActivityToActivity.toActivity(context, PickUpSuccessActivity.class, map);
    // Finishing the activity stops Back from returning to an order that was already submitted.
    finish();
  }

  @Override
  public void showAddressList(List<Address> list) {
    this.list = list;
  }

  @OnClick({R2.id.tv_choose_address, R2.id.btn_submit, R2.id.cl_address_info})
  public void onViewClicked(View view) {
    int viewId = view.getId();
    if (viewId == R.id.tv_choose_address) {
      // When saved addresses exist, the manager opens with need_back set and request code 1010, so
      // the pick returns through onActivityResult. Otherwise AddressDialog is shown.
      if (list != null && list.size() > 0) {
        Intent intent = new Intent(this, AddressMangerActivity.class);
        intent.putExtra("need_back", true);
        startActivityForResult(intent, 1010);
      } else {
        new XPopup.Builder(this)
                .asCustom(new AddressDialog(this))
                .show();
      }
    } else if (viewId == R.id.btn_submit) {
      // TextUtils.isEmpty is true for both null and "", so submitting with no address chosen only
      // shows a toast.
      if (TextUtils.isEmpty((String) mTvAddress.getTag())) {
        ToastUtils.show("请选择收货地址");
        return;
      }
      // Nothing is posted here. The request goes out later, from onSuccess, when a String event
      // arrives.
      new XPopup.Builder(this)
              .asCustom(new OrderNoticeDialog(this))
              .show();
    } else if (viewId == R.id.cl_address_info) {
      if (list != null && list.size() > 0) {
        Intent intent = new Intent(this, AddressMangerActivity.class);
        intent.putExtra("need_back", true);
        startActivityForResult(intent, 1010);
      } else {
        new XPopup.Builder(this)
                .asCustom(new AddressDialog(this))
                .show();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters after the base teardown, to match the registration in initView.
    EventBus.getDefault().unregister(this);
  }


  /**
   * Any String event on the default bus triggers submission while the activity is registered. MAIN
   * mode means the views below are read on the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSuccess(String event) {
    String addressId = (String) mTvAddress.getTag();
    String number = goodsBean.getOrderNum();
    String notice = mEtNotice.getText().toString();
    // An empty remark is sent as "". Otherwise the typed text is sent unchanged.
    if (TextUtils.isEmpty(notice)) {
      getPresenter().applyForPost(number, addressId, "");
    } else {
      getPresenter().applyForPost(number, addressId, notice);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result with request and result code both 1010 and non-null data replaces the shown
    // address. Any other result leaves it as it was.
    if (requestCode == 1010 && resultCode == 1010 && data != null) {
      String id = data.getStringExtra("id");
      String phone = data.getStringExtra("phone");
      String name = data.getStringExtra("name");
      String address = data.getStringExtra("address");
      mTvChooseAddress.setVisibility(View.GONE);
      mClAddressInfo.setVisibility(View.VISIBLE);
      // The returned id becomes the tag that the submit check and onSuccess use.
      mTvAddress.setTag(id);
      mTvAddress.setText(address);
      mTvName.setText(name);
      mTvPhone.setText(phone);
    }
  }
}
