/*
 * Binds AdviceActivity's six views and routes clicks on the image view and the submit button to
 * onViewClicked through ButterKnife's debouncing listener. Views are found under the decor view or
 * a given root. findRequiredView fails with the quoted field description when an id is missing
 * from the layout. The two clickable views are kept so unbind() can detach their listeners, then
 * unbind() clears every activity field.
 */
package com.valsanor.module.user.ui.advice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class AdviceActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(); unbind() uses it to detect a second call.
   */
  private AdviceActivity target;

  private View ivPicView;

  private View btnSubmitView;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    View view;
    // Looked up once, then used both as the mIvPic field value and as the view whose listener
    // unbind() removes.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'onViewClicked'");
    target.mIvPic = Utils.castView(view, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    ivPicView = view;
    // The debouncing listener drops a click that follows another within the same main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", QMUIRoundButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdviceActivity target = this.target;
    // A second unbind() throws instead of failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mIvPic = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mBtnSubmit = null;
    target.mRvList = null;

    // Removing the listeners drops their reference to the activity, held through the captured
    // final target.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
