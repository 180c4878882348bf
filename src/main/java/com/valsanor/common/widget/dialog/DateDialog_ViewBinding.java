/*
 * Binds a DateDialog's three WheelView fields and its cancel and submit buttons from an inflated
 * view. Both button clicks go to the dialog's onViewClicked through debouncing listeners. The
 * constructor does every lookup at once, and unbind undoes it by clearing the fields and
 * listeners.
 */
package com.valsanor.common.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.valsanor.common.base.R;

public class DateDialog_ViewBinding implements Unbinder {
  private DateDialog target;

  private View btnCancelView;
  private View btnSubmitView;

  /**
   * Each findRequired lookup throws if its id is absent from source, so the layout must contain
   * all five views.
   */
  public DateDialog_ViewBinding(DateDialog target, View source) {
    this.target = target;

    View view;
    target.wvYear = Utils.findRequiredViewAsType(source, R.id.wv_year, "field 'wvYear'", WheelView.class);
    target.wvMonth = Utils.findRequiredViewAsType(source, R.id.wv_month, "field 'wvMonth'", WheelView.class);
    target.wvDay = Utils.findRequiredViewAsType(source, R.id.wv_day, "field 'wvDay'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    // The button is kept here only so unbind can detach its listener later.
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DateDialog target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvYear = null;
    target.wvMonth = null;
    target.wvDay = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
