/*
 * Binds WithDrawalActivity's views from a root view. Each required view is looked up by id, cast
 * to its field type and stored in the activity field. The four clickable views get debounced
 * listeners that all call onViewClicked. Those views are also kept in local fields so unbind can
 * detach their listeners. unbind clears everything and marks the binding spent, and any later call
 * throws.
 */
package com.valsanor.module.user.ui.drawal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class WithDrawalActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Becomes null in unbind and doubles as the already-unbound marker.
   */
  private WithDrawalActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View submitView;
  private View cashOneView;
  private View cashTwoView;
  private View qrbView;

  @UiThread
  public WithDrawalActivity_ViewBinding(WithDrawalActivity activity) {
    // Using the window's decor view as the source means the layout must already be set when this
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalActivity_ViewBinding(final WithDrawalActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    // If the id is missing or the view has the wrong type, this throws, quoting the field
    // description in the message.
    target.tvCashTxt = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCashTxt'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQrbInto = Utils.findRequiredViewAsType(source, R.id.qrb_into, "field 'mQrbInto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cash_one, "field 'mBtnCashOne' and method 'onViewClicked'");
    target.mBtnCashOne = Utils.castView(view, R.id.btn_cash_one, "field 'mBtnCashOne'", AppCompatButton.class);
    cashOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash_two, "field 'mBtnCashTwo' and method 'onViewClicked'");
    target.mBtnCashTwo = Utils.castView(view, R.id.btn_cash_two, "field 'mBtnCashTwo'", AppCompatButton.class);
    cashTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrb, "field 'mLlQrb' and method 'onViewClicked'");
    target.mLlQrb = Utils.castView(view, R.id.ll_qrb, "field 'mLlQrb'", LinearLayoutCompat.class);
    qrbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawalActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCashTxt = null;
    target.mBtnSubmit = null;
    target.mQrbInto = null;
    target.mBtnCashOne = null;
    target.mBtnCashTwo = null;
    target.mLlQrb = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes.
    submitView.setOnClickListener(null);
    submitView = null;
    cashOneView.setOnClickListener(null);
    cashOneView = null;
    cashTwoView.setOnClickListener(null);
    cashTwoView = null;
    qrbView.setOnClickListener(null);
    qrbView = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
