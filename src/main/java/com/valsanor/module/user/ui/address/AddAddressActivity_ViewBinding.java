/*
 * Binds the form's edit texts, area text, checkbox and submit button into the activity's fields.
 * Clicks on the area text, the submit button and the location icon go to the activity's submit
 * through debounced listeners. Those three clickable views are kept so unbind can remove their
 * listeners after clearing the fields, and a repeated unbind throws.
 */
package com.valsanor.module.user.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class AddAddressActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private AddAddressActivity target;

  private View tvChooseAreaView;

  private View btnSubmitView;

  private View ivLocationView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // The area text is both a field and a click source, so it is found once and then cast, and the
    // same reference is kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_area, "field 'mTvChooseArea' and method 'submit'");
    target.mTvChooseArea = Utils.castView(view, R.id.tv_choose_area, "field 'mTvChooseArea'", TextView.class);
    tvChooseAreaView = view;
    // Each of the three listeners passes the clicked view on, which submit needs to pick its
    // branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", QMUIRoundButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The location icon has no field in the activity and is looked up only to receive a click
    // listener, but a missing id still throws here.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'submit'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvChooseArea = null;
    target.mEtAddress = null;
    target.mCbAgree = null;
    target.mBtnSubmit = null;

    // Only these three views got listeners, so only they are detached; the other bound views are
    // just nulled above.
    tvChooseAreaView.setOnClickListener(null);
    tvChooseAreaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;

    super.unbind();
  }
}
