/*
 * Binds the home fragment's layout to the fragment's fields and click handler. The constructor
 * finds each required view in source, stores typed references on the target, and attaches click
 * listeners that all forward to target.onViewClicked. Views that are only clickable are kept in
 * this class's own fields. Views that are both fields and clickable are found once and used for
 * both. unbind may run only once: it clears the fragment's fields and detaches every listener, and
 * a second call throws.
 */
package com.miroren.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.warkiz.tickseekbar.TickSeekBar;
import com.valsanor.common.widget.PagerSlidingTabStrip;
import com.valsanor.common.widget.verticalBanner.VerticalBannerView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private MainFragment target;

  /**
   * Each of these nine fields holds a view that got a click listener, so unbind can remove that
   * listener later; views without listeners are not kept here.
   */
  private View homeTopPriceTvView;

  private View homeBannerIvView;

  private View homeTopPrizeInfoTvView;

  private View homeTopObtainMoneyTvView;

  private View homeTopPrizeInfoTv1View;

  private View homeTopPrizeInfoTv2View;

  private View homeTopObtainMoneyTv2View;

  private View homeShaidanActionTvView;

  private View homeTopNewRedRightLlView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw when the id is absent or the type does
   * not match, so a layout missing any of these ids fails here instead of leaving a null field;
   * the quoted strings only feed that error message.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.pstTab = Utils.findRequiredViewAsType(source, R.id.pst_tab, "field 'pstTab'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    target.home_top_shaidan_view = Utils.findRequiredViewAsType(source, R.id.home_top_shaidan_view, "field 'home_top_shaidan_view'", VerticalBannerView.class);
    // The view is looked up once as a plain View, then cast, so the same instance backs both the
    // fragment field and the click listener.
    view = Utils.findRequiredView(source, R.id.home_top_price_tv, "field 'home_top_price_tv' and method 'onViewClicked'");
    target.home_top_price_tv = Utils.castView(view, R.id.home_top_price_tv, "field 'home_top_price_tv'", TextView.class);
    homeTopPriceTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method, which has to tell them apart by the
        // passed view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.home_top_time_tv = Utils.findRequiredViewAsType(source, R.id.home_top_time_tv, "field 'home_top_time_tv'", TextView.class);
    target.home_top_prize_new_tv = Utils.findRequiredViewAsType(source, R.id.home_top_prize_new_tv, "field 'home_top_prize_new_tv'", TextView.class);
    target.home_top_new_red_ll = Utils.findRequiredViewAsType(source, R.id.home_top_new_red_ll, "field 'home_top_new_red_ll'", LinearLayout.class);
    target.home_top_red_iv = Utils.findRequiredViewAsType(source, R.id.home_top_red_iv, "field 'home_top_red_iv'", ImageView.class);
    target.home_top_new_ll = Utils.findRequiredViewAsType(source, R.id.home_top_new_ll, "field 'home_top_new_ll'", LinearLayout.class);
    target.home_top_qiandao_ll = Utils.findRequiredViewAsType(source, R.id.home_top_qiandao_ll, "field 'home_top_qiandao_ll'", LinearLayout.class);
    target.home_top_qiandao_success_ll = Utils.findRequiredViewAsType(source, R.id.home_top_qiandao_success_ll, "field 'home_top_qiandao_success_ll'", LinearLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.tickseekbar = Utils.findRequiredViewAsType(source, R.id.tickseekbar, "field 'tickseekbar'", TickSeekBar.class);
    view = Utils.findRequiredView(source, R.id.home_banner_iv, "field 'home_banner_iv' and method 'onViewClicked'");
    target.home_banner_iv = Utils.castView(view, R.id.home_banner_iv, "field 'home_banner_iv'", ImageView.class);
    homeBannerIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spaceStatusView = Utils.findRequiredViewAsType(source, R.id.space_status_view, "field 'spaceStatusView'", Space.class);
    // This view is bound only for its click, so no fragment field is assigned and only
    // homeTopPrizeInfoTvView keeps a reference.
    view = Utils.findRequiredView(source, R.id.home_top_prize_info_tv, "method 'onViewClicked'");
    homeTopPrizeInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top_obtain_money_tv, "method 'onViewClicked'");
    homeTopObtainMoneyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top_prize_info_tv1, "method 'onViewClicked'");
    homeTopPrizeInfoTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top_prize_info_tv2, "method 'onViewClicked'");
    homeTopPrizeInfoTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top_obtain_money_tv2, "method 'onViewClicked'");
    homeTopObtainMoneyTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_shaidan_action_tv, "method 'onViewClicked'");
    homeShaidanActionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top_new_red_right_ll, "method 'onViewClicked'");
    homeTopNewRedRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reading target and nulling it before anything else makes a second call fail at the check below
   * rather than touching views that were already released.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding on to views after its view hierarchy
    // is gone.
    target.pstTab = null;
    target.viewPager = null;
    target.pullToRefreshLayout = null;
    target.home_top_shaidan_view = null;
    target.home_top_price_tv = null;
    target.home_top_time_tv = null;
    target.home_top_prize_new_tv = null;
    target.home_top_new_red_ll = null;
    target.home_top_red_iv = null;
    target.home_top_new_ll = null;
    target.home_top_qiandao_ll = null;
    target.home_top_qiandao_success_ll = null;
    target.appbar_layout = null;
    target.tickseekbar = null;
    target.home_banner_iv = null;
    target.spaceStatusView = null;

    // Each listener captures target, so removing it cuts the link from the view back to the
    // fragment; the field is then nulled as well.
    homeTopPriceTvView.setOnClickListener(null);
    homeTopPriceTvView = null;
    homeBannerIvView.setOnClickListener(null);
    homeBannerIvView = null;
    homeTopPrizeInfoTvView.setOnClickListener(null);
    homeTopPrizeInfoTvView = null;
    homeTopObtainMoneyTvView.setOnClickListener(null);
    homeTopObtainMoneyTvView = null;
    homeTopPrizeInfoTv1View.setOnClickListener(null);
    homeTopPrizeInfoTv1View = null;
    homeTopPrizeInfoTv2View.setOnClickListener(null);
    homeTopPrizeInfoTv2View = null;
    homeTopObtainMoneyTv2View.setOnClickListener(null);
    homeTopObtainMoneyTv2View = null;
    homeShaidanActionTvView.setOnClickListener(null);
    homeShaidanActionTvView = null;
    homeTopNewRedRightLlView.setOnClickListener(null);
    homeTopNewRedRightLlView = null;
  }
}
