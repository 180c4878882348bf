/*
 * Binds the empty-state layout, list container, recycler view, refresh layout and the two add
 * buttons into the activity's fields. Clicks on both buttons go to the activity's submit through
 * debounced listeners. Only the two buttons are kept here, so unbind can detach their listeners
 * after nulling all six fields; a second unbind throws.
 */
package com.valsanor.module.user.ui.address;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class AddressMangerActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private AddressMangerActivity target;

  private View btnAddAddressView;

  private View btnAddView;

  public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
    // The decor view is the search root, so the layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the view is of another type, so a
    // layout edit that renames or retypes one of these views fails here rather than later.
    target.mLlNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'mLlNoAddress'", LinearLayoutCompat.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'mBtnAddAddress' and method 'submit'");
    target.mBtnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'mBtnAddAddress'", QMUIRoundButton.class);
    btnAddAddressView = view;
    // Both buttons share submit, which checks the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'submit'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", QMUIRoundButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    AddressMangerActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNoAddress = null;
    target.mRvList = null;
    target.mPullToRefresh = null;
    target.mBtnAddAddress = null;
    target.mBtnAdd = null;
    target.mLlAddress = null;

    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;

    super.unbind();
  }
}
