/*
 * Wires the activity's view fields to views found by resource id in its layout, then releases
 * them. Construction lets the superclass bind the shared action-bar views first, then looks up the
 * top banner, tab strip, middle image, pager and refresh layout. Unbind reverses this, nulling the
 * activity's own fields before the superclass clears its part. The binding keeps its target until
 * unbind, so it can be unbound only once.
 */
package com.valsanor.module.main.ui.page.viscosity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.common.widget.PagerSlidingTabStrip;
import com.valsanor.common.widget.ViewPagerForScrollView;
import com.valsanor.module.main.R;

public class ComplexViscositySlideActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private ComplexViscositySlideActivity target;

    public ComplexViscositySlideActivity_ViewBinding(ComplexViscositySlideActivity target) {
        // With no source given, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ComplexViscositySlideActivity_ViewBinding(ComplexViscositySlideActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the id is missing or the view has another type, and the quoted field name
        // appears in that error.
        target.topBanners = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanners'",
                ConvenientBanner.class);
        target.pstTab = Utils.findRequiredViewAsType(source, R.id.pst_tab, "field 'pstTab'", PagerSlidingTabStrip.class);
        target.middleBanner = Utils.findRequiredViewAsType(source, R.id.middle_banner, "field 'middleBanner'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerForScrollView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ComplexViscositySlideActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBanners = null;
        target.pstTab = null;
        target.middleBanner = null;
        target.viewPager = null;
        target.pullToRefreshLayout = null;
        super.unbind();
    }
}
