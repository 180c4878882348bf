/*
 * Binds AppDialog's view fields to children of a source view and sends clicks on the left button,
 * right button and cancel text to AppDialog.onClick. The constructor does all lookups and attaches
 * the listeners, using Butter Knife's required lookups, so a layout missing any of these ids fails
 * during binding. unbind must follow exactly once: it nulls the dialog's fields and detaches the
 * three listeners.
 */
package com.valsanor.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.common.base.R;

public class AppDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private AppDialog target;

  /**
   * Kept apart from target.btnLeft because unbind nulls the target's fields before it detaches
   * listeners.
   */
  private android.view.View viewBtnLeft;

  private android.view.View viewBtnRight;

  private android.view.View viewTvCancel;

  public AppDialog_ViewBinding(final AppDialog target, android.view.View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the looked-up view can
    // be cast and wired without a second lookup.
    View view;
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", LinearLayout.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    // The description names both the field and the method so a failed lookup reports every binding
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    viewBtnLeft = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked) {
        // All three listeners call the same onClick, so it must tell the views apart by the
        // clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.btnLine = Utils.findRequiredView(source, R.id.btn_line, "field 'btnLine'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.centerScrollView = Utils.findRequiredViewAsType(source, R.id.center_scroll_view, "field 'centerScrollView'", ScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
    target.bottomScrollView = Utils.findRequiredViewAsType(source, R.id.bottom_scroll_view, "field 'bottomScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppDialog target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogLayout = null;
    target.llCenter = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.edtInput = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnLine = null;
    target.contentLayout = null;
    target.centerScrollView = null;
    target.llBottom = null;
    target.llContext = null;
    target.bottomScrollView = null;
    target.tvCancel = null;

    // Uses the saved view references, because the matching target fields were already nulled
    // above.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
