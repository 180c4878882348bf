/*
 * Wires LogisticsInfoActivity's annotated fields and copy button to views in its layout, and
 * releases them again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor resolves each required view by resource id, which throws if a view is
 * missing or has the wrong type, and attaches a debouncing click listener that calls onClick.
 * unbind clears every field it set, detaches the listener, then lets the base binding clean up; a
 * second unbind throws because target is already null.
 */
package com.valsanor.module.user.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class LogisticsInfoActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private LogisticsInfoActivity target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View tvCopyView;

  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'imageGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_info, "field 'tvPrice'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvGoods'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsOrder = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvLogisticsOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsInfoActivity target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.imageGoods = null;
    target.tvPrice = null;
    target.tvGoods = null;
    target.tvLogisticsName = null;
    target.tvLogisticsOrder = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;

    super.unbind();
  }
}
