/*
 * Connects views in BlindBoxDetailActivity's layout to its fields and sends clicks on six views to
 * the activity's onViewClicked. The constructor looks up each required id under a root view, casts
 * it, and stores it in the matching field. It keeps the clickable views so that unbind can later
 * remove their listeners. unbind undoes all of this exactly once and then clears the base binding.
 */
package com.miroren.module.blindbox.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.youth.banner.Banner;
import com.miroren.module.blindbox.R;

public class BlindBoxDetailActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {

  /**
   * Non-null from construction until unbind. unbind treats null as the sign that bindings were
   * already cleared, so a second call throws IllegalStateException.
   */
  private BlindBoxDetailActivity target;

  /**
   * The six clickable views are held here, apart from the activity fields, because two of them
   * have no activity field at all and unbind still needs every one to remove its listener.
   */
  private View bottomLeftTvView;
  private View bottomRightTvView;
  private View moreIvView;
  private View ruleTvView;
  private View guizeTvView;
  private View select1TvView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * required ids cannot be found.
   */
  public BlindBoxDetailActivity_ViewBinding(BlindBoxDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * The base binding runs first with the same root. Each description string below names the field
   * or method reported in the error when an id is missing or has the wrong type.
   */
  public BlindBoxDetailActivity_ViewBinding(final BlindBoxDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycle_view2, "field 'recycleView2'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView_select = Utils.findRequiredViewAsType(source, R.id.recyclerView_select, "field 'recyclerView_select'", RecyclerView.class);
    target.blind_box_detail_ll = Utils.findRequiredViewAsType(source, R.id.blind_box_detail_ll, "field 'blind_box_detail_ll'", LinearLayout.class);
    target.blind_box_select_ll = Utils.findRequiredViewAsType(source, R.id.blind_box_select_ll, "field 'blind_box_select_ll'", LinearLayout.class);
    View view;
    // Lookup and cast are separate steps so the same untyped View can fill the typed field and
    // also be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.blind_box_detail_bottom_left_tv, "field 'mBlindBoxDetailBottomLeftTv' and method 'onViewClicked'");
    target.mBlindBoxDetailBottomLeftTv = Utils.castView(view, R.id.blind_box_detail_bottom_left_tv, "field 'mBlindBoxDetailBottomLeftTv'", TextView.class);
    bottomLeftTvView = view;
    // Debouncing suppresses rapid repeat clicks. All six listeners forward to the same
    // onViewClicked, which can only tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blind_box_detail_bottom_right_tv, "field 'mBlindBoxDetailBottomRightTv' and method 'onViewClicked'");
    target.mBlindBoxDetailBottomRightTv = Utils.castView(view, R.id.blind_box_detail_bottom_right_tv, "field 'mBlindBoxDetailBottomRightTv'", TextView.class);
    bottomRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gailv_putong_tv = Utils.findRequiredViewAsType(source, R.id.gailv_putong_tv, "field 'gailv_putong_tv'", TextView.class);
    target.gailv_xiyou_tv = Utils.findRequiredViewAsType(source, R.id.gailv_xiyou_tv, "field 'gailv_xiyou_tv'", TextView.class);
    target.gailv_yincang_tv = Utils.findRequiredViewAsType(source, R.id.gailv_yincang_tv, "field 'gailv_yincang_tv'", TextView.class);
    target.gailv_zhizun_tv = Utils.findRequiredViewAsType(source, R.id.gailv_zhizun_tv, "field 'gailv_zhizun_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blindbox_detail_more_iv, "field 'blindbox_detail_more_iv' and method 'onViewClicked'");
    target.blindbox_detail_more_iv = Utils.castView(view, R.id.blindbox_detail_more_iv, "field 'blindbox_detail_more_iv'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onViewClicked'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    ruleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next are bound only for clicks, so the message names only the method and
    // no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.blindbox_detail_guize_tv, "method 'onViewClicked'");
    guizeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blind_box_select_tv1, "method 'onViewClicked'");
    select1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the activity's fields can still be cleared
    // below.
    BlindBoxDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not read these fields, since each becomes null.
    target.recycleView = null;
    target.recycleView2 = null;
    target.banner = null;
    target.recyclerView_select = null;
    target.blind_box_detail_ll = null;
    target.blind_box_select_ll = null;
    target.mBlindBoxDetailBottomLeftTv = null;
    target.mBlindBoxDetailBottomRightTv = null;
    target.gailv_putong_tv = null;
    target.gailv_xiyou_tv = null;
    target.gailv_yincang_tv = null;
    target.gailv_zhizun_tv = null;
    target.blindbox_detail_more_iv = null;
    target.mTvRule = null;

    // Clearing listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    bottomLeftTvView.setOnClickListener(null);
    bottomLeftTvView = null;
    bottomRightTvView.setOnClickListener(null);
    bottomRightTvView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    ruleTvView.setOnClickListener(null);
    ruleTvView = null;
    guizeTvView.setOnClickListener(null);
    guizeTvView = null;
    select1TvView.setOnClickListener(null);
    select1TvView = null;

    // Base state is cleared last, after this class's own fields.
    super.unbind();
  }
}
