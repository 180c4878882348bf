/*
 * ButterKnife binding that finds the recycle_view RecyclerView in the activity's decor view, or in
 * a given root view, and stores it in the activity's field. unbind clears that field and the
 * stored target, then lets the base binding release its own views.
 */
package com.miroren.module.blindbox.more;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.miroren.module.blindbox.R;

public class BlindBoxMoreActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private BlindBoxMoreActivity target;

  public BlindBoxMoreActivity_ViewBinding(BlindBoxMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlindBoxMoreActivity_ViewBinding(BlindBoxMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlindBoxMoreActivity target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    super.unbind();
  }
}
