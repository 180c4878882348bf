package com.valsanor.module.main.ui.page.viscosity;

import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.widget.PagerSlidingTabStrip;
import com.valsanor.common.widget.ViewPagerForScrollView;
import com.valsanor.module.main.R;

public class ComplexViscositySlideActivity extends BaseActionBarActivity {
    ConvenientBanner topBanners;
    PagerSlidingTabStrip pstTab;
    ImageView middleBanner;
    ViewPagerForScrollView viewPager;
    SmartRefreshLayout pullToRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_complex_viscosity_slide;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
