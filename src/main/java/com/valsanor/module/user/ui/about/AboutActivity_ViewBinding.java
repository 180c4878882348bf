/*
 * Finds the version text view in the activity's view tree, stores it in the activity's field, and
 * clears that field again on unbind; a second unbind throws.
 */
package com.valsanor.module.user.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class AboutActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws rather than returning null when the id is absent or the view
    // is not a TextView, so a layout change fails here at bind time.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    super.unbind();
  }
}
