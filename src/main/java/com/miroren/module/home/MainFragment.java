/*
 * Shows the home screen: a top panel whose layout depends on the user status, a vertical banner of
 * shared orders, a GIF banner, a tab strip over a ViewPager of category lists, and a set of pop-up
 * dialogs. initView asks MainPresenter for home data, categories, the latest lottery period and
 * the recommend list, and the presenter answers through the MainContract.View callbacks such as
 * setData and setCategoryData. Several dialogs play a rewarded video through TTAdUtils and call
 * the presenter only when the video completes. The presenter's reply then lands in another
 * callback that opens the next dialog and calls start again to reload home data. The fields
 * homeDataBean, goodsBean and recommendIndex are shared between these callbacks and the dialog
 * click handlers, and a group of flags in the lifecycle methods decides when onVisible runs.
 */
package com.miroren.module.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.warkiz.tickseekbar.TickSeekBar;
import com.valsanor.common.activity.AllRuleActivity;
import com.valsanor.common.adapter.FragmentPagerAdapter;
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.common.bean.Event;
import com.valsanor.common.bean.HorizontalTabTitle;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.common.utils.DateUtils;
import com.valsanor.common.utils.ImageUtils;
import com.valsanor.common.utils.NumAnimUtil;
import com.valsanor.common.utils.PxUtils;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.common.widget.PagerSlidingTabStrip;
import com.valsanor.common.widget.dialog.AppDialog;
import com.valsanor.common.widget.verticalBanner.VerticalBannerView;
import com.miroren.csjad.TTAdUtils;
import com.miroren.module.home.adapter.ShaiDanAdapter;
import com.miroren.module.home.bean.GoodsBean;
import com.miroren.module.home.bean.HomeDataBean;
import com.miroren.module.home.bean.SignInBean;
import com.miroren.module.home.bean.TabItem;
import com.miroren.module.home.mvp.MainPresenter;
import com.miroren.module.home.mvp.contract.MainContract;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/HomeFragment")
public class MainFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View, TTAdUtils.TTAdListener {
    /**
     * Bindings use R2 ids, as ButterKnife needs in library modules, while onViewClicked compares
     * the same views against R ids at run time.
     */
    @BindView(R2.id.home_top_shaidan_view)
    VerticalBannerView home_top_shaidan_view;
    @BindView(R2.id.appbar_layout)
    AppBarLayout appbar_layout;
    @BindView(R2.id.space_status_view)
    Space spaceStatusView;
    @BindView(R2.id.pst_tab)
    PagerSlidingTabStrip pstTab;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.home_top_red_iv)
    ImageView home_top_red_iv;
    @BindView(R2.id.home_top_price_tv)
    TextView home_top_price_tv;
    @BindView(R2.id.home_top_prize_new_tv)
    TextView home_top_prize_new_tv;
    @BindView(R2.id.pull_to_refresh)
    SmartRefreshLayout pullToRefreshLayout;
    @BindView(R2.id.home_top_new_ll)
    LinearLayout home_top_new_ll;
    @BindView(R2.id.home_top_new_red_ll)
    LinearLayout home_top_new_red_ll;
    @BindView(R2.id.home_top_qiandao_ll)
    LinearLayout home_top_qiandao_ll;
    @BindView(R2.id.home_top_qiandao_success_ll)
    LinearLayout home_top_qiandao_success_ll;
    @BindView(R2.id.home_top_time_tv)
    TextView home_top_time_tv;
    private AppBarStateChangeListener appBarStateChangeListener;

    boolean isShowNewDialog = true;
    @BindView(R2.id.tickseekbar)
    TickSeekBar tickseekbar;
    private int[] newRedList = new int[]{0, 22, 35, 40, 45, 50};
    @BindView(R2.id.home_banner_iv)
    ImageView home_banner_iv;
    /**
     * Set by setData and read by initUserStatus, initNewRed, onVisible and the sign-in dialog's ad
     * callback; it stays null until the first setData, and onVisible checks for that.
     */
    HomeDataBean homeDataBean;
    /**
     * The goods item the recommend dialog currently shows; the free button reads it at click time,
     * so it must change whenever the shown item changes.
     */
    GoodsBean goodsBean;
    TabItem mTabItem;
    /**
     * Position in the recommend list for the dialog's change button; it starts at 0 and keeps its
     * value across later calls of showRecommendDialog.
     */
    int recommendIndex = 0;
    /**
     * True while onHiddenChanged reports the fragment hidden; onResume and onPause check it before
     * calling onVisible or onHidden.
     */
    private boolean mIsHidden = false;
    /**
     * 用户可见状态设置
     */
    private boolean mIsUserVisibleHint = true;
    /**
     * Set when setUserVisibleHint(true) has already run onVisible, so the following onResume does
     * not run it a second time; onResume and onPause clear it.
     */
    private boolean mIsExecuteOnVisible = false;
    /**
     * Stays true until the first setUserVisibleHint(false), so that first false hint does not call
     * onHidden.
     */
    private boolean mIsFirstUserVisibleHint = true;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView() {
        appbar_layout.addOnOffsetChangedListener(appBarStateChangeListener);
        // The pager is at least the screen height minus 170 dp; for example, a 1920 px screen at
        // density 3 gives 1920 − 510 = 1410 px.
        viewPager.setMinimumHeight(PxUtils.getScreenHeight(context) - PxUtils.dp2px(170f));
        pullToRefreshLayout.setEnableLoadMore(false);
        pullToRefreshLayout.setEnableRefresh(false);
        // The refresh handler reloads home data, categories and the lottery period but not the
        // recommend list, so the recommend dialog only comes from the first load below.
        pullToRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getPresenter().start();
            getPresenter().getCategoryList();
            getPresenter().getLatestLotteryQishu();
        });
        // Each of the four requests answers through its own callback: setData, setCategoryData,
        // setLatestLotteryQishuData and setRecommendList.
        getPresenter().start();
        getPresenter().getCategoryList();
        getPresenter().getLatestLotteryQishu();
        getPresenter().getRecommendList();
        Glide.with(context).asGif().load(R.drawable.home_banner).into(home_banner_iv);
    }

    private void statusBarDark(boolean isDark) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(isDark)
                .init();
    }


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void setData(HomeDataBean data) {
        this.homeDataBean = data;
        home_top_price_tv.setText("现金:" + data.getTotalMoney() + "元");
        home_top_prize_new_tv.setText(data.getNewMoneyDisplay() + "元红包");
        // The hour is the first two characters of the "HH:mm:ss" string. Before 10 or from 20 on,
        // the next slot shown is 10:00, otherwise 20:00; for example 09:15 gives 10:00, 14:30
        // gives 20:00 and 21:05 gives 10:00.
        int currentDateHour = Integer.valueOf(DateUtils.getCurrentDateStr("HH:mm:ss").substring(0, 2));
        int nextHour = 10;
        if (currentDateHour < 10 || currentDateHour >= 20) {
            nextHour = 10;
        } else {
            nextHour = 20;
        }
        home_top_time_tv.setText(nextHour + ":00");
        // Must follow the assignment of homeDataBean, because initUserStatus and initNewRed read
        // the field rather than a parameter.
        initUserStatus();
        SharedPrefHelper.getInstance().setUserId(data.getUserId());
        SharedPrefHelper.getInstance().setUserIdLocal(data.getUserId());
        // Each setData call builds a new adapter from the shared-order list and then starts the
        // banner scrolling.
        home_top_shaidan_view.setAdapter(new ShaiDanAdapter(data.getDryingSheetList()));
        home_top_shaidan_view.start();
        stopRefresh(pullToRefreshLayout);
    }

    /**
     * Picks one of three top panels from userStatus. 1 shows the new-user red packet panel with
     * its progress bar and 2 shows the sign-in panel. Any other value, including the 3 set after
     * signing in, shows the sign-in success panel.
     */
    private void initUserStatus() {
        if (homeDataBean.getUserStatus() == 1) {
            initNewRed(homeDataBean.getOwnRedPacket());
            home_top_new_ll.setVisibility(View.VISIBLE);
            home_top_qiandao_ll.setVisibility(View.GONE);
            home_top_qiandao_success_ll.setVisibility(View.GONE);
        } else if (homeDataBean.getUserStatus() == 2) {
            home_top_new_ll.setVisibility(View.GONE);
            home_top_qiandao_ll.setVisibility(View.VISIBLE);
            home_top_qiandao_success_ll.setVisibility(View.GONE);
        } else {
            home_top_new_ll.setVisibility(View.GONE);
            home_top_qiandao_ll.setVisibility(View.GONE);
            home_top_qiandao_success_ll.setVisibility(View.VISIBLE);
        }
    }

    private void initNewRed(Float ownRedPacket) {
        // The bar's range is the target amount and its position is the amount already owned, shown
        // with two decimals; for example, a target of 50 with 35 owned puts the thumb at 35 of 50.
        tickseekbar.setMax(homeDataBean.getNewMoneyDisplay());
        tickseekbar.setProgress(homeDataBean.getOwnRedPacket());
        tickseekbar.setDecimalScale(2);
        // Uses the same once-a-day check as onVisible, and stores the date as onVisible does.
        if (!SharedPrefHelper.getInstance().getShowNewPeople().equals(DateUtils.getCurrentDateStr())) {
            showNewPeopleDialog(homeDataBean.getNewMoneyDisplay() + "");
            SharedPrefHelper.getInstance().setIsShowNewPeople(DateUtils.getCurrentDateStr());
        }

    }

    @Override
    public void setCategoryData(List<TabItem> data) {
        // The refresh state also ends here, since categories reload on pull-to-refresh together
        // with home data.
        pullToRefreshLayout.finishRefresh();
        List<HorizontalTabTitle> mHorizontalTabTitles = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each tab stores its own position so the child list knows its place.
            TabItem item = data.get(i);
            // The TabItem attached to each title is the data initTabView later casts back from
            // getData() to build that page's ChildListFragment.
            mHorizontalTabTitles.add(new HorizontalTabTitle(item.getSort1Name(), new TabItem(item.getSort1(), i, item.getSort1Name())));
        }
        initTabView(mHorizontalTabTitles);
    }

    @Override
    public void setRecommendList(List<GoodsBean> recommendList) {
        // The date is stored before the dialog is built, even when the list is empty and no dialog
        // appears.
        SharedPrefHelper.getInstance().setIsShowRecommedDate(DateUtils.getCurrentDateStr());
        showRecommendDialog(recommendList);
    }

    @Override
    public void setRedPacketData(String data) {
        // This is the reply to getRedPacket from the new-user dialog; it shows the opened amount
        // and then calls start, which leads back into setData and redraws the top panel.
        showNewPeopleOpenDialog(data);
        getPresenter().start();
    }

    @Override
    public void setSignInData(SignInBean data) {
        // Only a money value that ValidUtils accepts opens the withdraw dialog and reloads home
        // data; otherwise the reply is ignored.
        if (ValidUtils.isValid(data.getMoney())) {
            showTiXianDialog(data.getMoney());
            getPresenter().start();
        }
    }


    @Override
    public void setLatestLotteryQishuData(String data) {
        // Only a lottery period that ValidUtils accepts opens the draw notice dialog.
        if (ValidUtils.isValid(data)) {
            showKaiJiangDialog(data);
        }
    }

    private void showRecommendDialog(List<GoodsBean> data) {
        // A null or empty list, or a null first item, shows no dialog.
        if (data == null || data.isEmpty() || data.get(0) == null) {
            return;
        }
        View inflate = View.inflate(getActivity(), R.layout.home_recommend_dialog, null);
        // Touching outside does not cancel the dialog, so it closes only through its close icon,
        // which showCancelView reveals after 3 seconds.
        final AppDialog dailog = new AppDialog.Builder(context).addAllDialogView(inflate).setCanceledOnTouchOutside(false).create();
        ImageView dialog_close_iv = inflate.findViewById(R.id.dialog_close_iv);
        ImageView goods_item_iv = inflate.findViewById(R.id.goods_item_iv);
        TextView goods_item_title_tv = inflate.findViewById(R.id.goods_item_title_tv);
        TextView goods_item_price_tv = inflate.findViewById(R.id.goods_item_price_tv);
        TextView goods_item_total_tv = inflate.findViewById(R.id.goods_item_total_tv);
        TextView goods_item_change_tv = inflate.findViewById(R.id.goods_item_change_tv);
        TextView goods_item_free_tv = inflate.findViewById(R.id.goods_item_free_tv);

        // The first item is shown and stored in goodsBean, so the free button works before any
        // change click.
        goodsBean = data.get(0);
        setRecommendDialogView(goods_item_iv, goods_item_title_tv, goods_item_price_tv, goods_item_total_tv, goods_item_change_tv, goods_item_free_tv, goodsBean);
        showCancelView(dialog_close_iv);
        dialog_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        goods_item_change_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field recommendIndex, not a local, holds the position, and it wraps to 0 after the last
                // item. For example, with 3 items the clicks show 1, 2, 0, 1 and so on.
                if (recommendIndex < data.size() - 1) {
                    recommendIndex++;
                } else {
                    recommendIndex = 0;
                }
                setRecommendDialogView(goods_item_iv, goods_item_title_tv, goods_item_price_tv, goods_item_total_tv, goods_item_change_tv, goods_item_free_tv, data.get(recommendIndex));
                // goodsBean is updated along with the views, so the free button opens the item now
                // shown.
                goodsBean = data.get(recommendIndex);
            }
        });
        goods_item_free_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the shown item's skuid under the key "skuid" to the goods detail route.
                bundle.putString("skuid", goodsBean.getSkuid());
                ARouter.getInstance().build("/lottery/LotteryGoodsInfoMainActivity").with(bundle).navigation();
            }
        });

        if (!dailog.isShowing()) {
            dailog.show();
        }
    }

    private void setRecommendDialogView(ImageView goods_item_iv, TextView goods_item_title_tv, TextView goods_item_price_tv, TextView goods_item_total_tv, TextView goods_item_change_tv, TextView goods_item_free_tv, GoodsBean goodsBean) {
        // Loads the picture with image_net_error as the error image, then fills in the title,
        // price and participant count.
        ImageUtils.loadImage(goods_item_iv, goodsBean.getPic(), R.drawable.image_net_error);
        goods_item_title_tv.setText(goodsBean.getCommodityName());
        goods_item_price_tv.setText(goodsBean.getPrice());
        goods_item_total_tv.setText("累计" + goodsBean.getTotalLotteryUser() + "人参与抽奖");
    }

    private void initTabView(List<HorizontalTabTitle> mHorizontalTabTitles) {
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);

        // Built on getChildFragmentManager, so the category pages are nested inside this fragment.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), mHorizontalTabTitles) {
            @Override
            public Fragment getItem(int position) {
                return ChildListFragment.newInstance((TabItem) mHorizontalTabTitles.get(position).getData());
            }

            @Override
            public int getCount() {
                return mHorizontalTabTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                mTabItem = ((TabItem) mHorizontalTabTitles.get(position).getData());
                return mHorizontalTabTitles.get(position).getTitle();
            }
        };
        try {
            viewPager.setAdapter(mFragmentPagerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab strip is bound only after the adapter is set on the pager.
        pstTab.setViewPager(viewPager);
    }

    /**
     * Several ids lead to the same target. The three prize-info views open AllRuleActivity, the
     * obtain-money text and the GIF banner open the same red packet web page, and the second
     * obtain-money view opens the sign-in dialog.
     */
    @OnClick({R2.id.home_top_prize_info_tv,
            R2.id.home_top_obtain_money_tv,
            R2.id.home_top_prize_info_tv1,
            R2.id.home_top_prize_info_tv2,
            R2.id.home_top_obtain_money_tv2,
            R2.id.home_shaidan_action_tv,
            R2.id.home_top_price_tv,
            R2.id.home_top_new_red_right_ll,
            R2.id.home_banner_iv,
    })
    public void onViewClicked(View view) {
        // R ids are compared here, and at run time they equal the R2 ids listed in the annotation.
        int viewId = view.getId();
        if (viewId == R.id.home_top_prize_info_tv) {
            ActivityToActivity.toActivity(context, AllRuleActivity.class);
        } else if (viewId == R.id.home_top_obtain_money_tv) {
            ActivityToActivity.toWebView(context, ParamUtils.H5_redPacket(), "百元红包活动", "from_type_red_packet");
        } else if (viewId == R.id.home_top_prize_info_tv1) {
            ActivityToActivity.toActivity(context, AllRuleActivity.class);
        } else if (viewId == R.id.home_top_prize_info_tv2) {
            ActivityToActivity.toActivity(context, AllRuleActivity.class);
        } else if (viewId == R.id.home_top_obtain_money_tv2) {
            showQianDaoDialog();
        } else if (viewId == R.id.home_shaidan_action_tv) {
            ARouter.getInstance().build("/main/OrderListActivity").navigation();
        } else if (viewId == R.id.home_top_price_tv) {

        } else if (viewId == R.id.home_top_new_red_right_ll) {
        } else if (viewId == R.id.home_banner_iv) {
            ActivityToActivity.toWebView(context, ParamUtils.H5_redPacket(), "百元红包活动", "from_type_red_packet");
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
    }


    @Override
    public void onResume() {
        super.onResume();
        // onVisible runs on resume only when the fragment is visible by hint, not hidden, and not
        // already handled by setUserVisibleHint. For example, setUserVisibleHint(true) followed by
        // onResume runs onVisible once.
        if (getUserVisibleHint() && !mIsHidden && !mIsExecuteOnVisible) {
            onVisible();
        }

        // Clearing the flag lets a later resume run onVisible again.
        if (mIsExecuteOnVisible) {
            mIsExecuteOnVisible = false;
        }
        super.onResume();
        // Both reward video code ids are loaded ahead of time. The first is shown by the sign-in
        // dialog and the second by the new-user dialog.
        TTAdUtils.getInstance(getActivity(), this).loadRewardAd("947633397");
        TTAdUtils.getInstance(getActivity(), this).loadRewardAd("947633783");
    }

    @Override
    public void onError(Object tag, String msg) {
        super.onError(tag, msg);
    }

    private void showCancelView(ImageView dialog_close_iv) {
        // The close icon stays hidden for 3 seconds. The 3000 ms timer ticks each second, does
        // nothing on a tick, and shows the icon in onFinish.
        dialog_close_iv.setVisibility(View.INVISIBLE);
        CountDownTimer timer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                dialog_close_iv.setVisibility(View.VISIBLE);
                cancel();
            }
        };
        timer.start();
    }

    @Override
    public void onVideoShowCompleteListener(String codeId) {
        // The listener used for the loads in onResume only logs; the dialogs pass their own
        // listeners when they show a video.
        Logger.d("codeId=" + codeId);

    }

    private void showQianDaoDialog() {
        View inflate = View.inflate(getActivity(), R.layout.home_qiandao_dialog, null);
        final AppDialog dailog = new AppDialog.Builder(context).addAllDialogView(inflate).setCanceledOnTouchOutside(false).create();
        ImageView dialog_close_iv = inflate.findViewById(R.id.dialog_close_iv);
        TextView dialog_action_tv = inflate.findViewById(R.id.dialog_action_tv);
        showCancelView(dialog_close_iv);
        dialog_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        dialog_action_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the reward video completes, it signs in with the owned red packet amount as
                // text. It then sets userStatus to 3 locally, so the top panel switches to the
                // success view before the reply reaches setSignInData.
                TTAdUtils.getInstance(getActivity(), new TTAdUtils.TTAdListener() {
                    @Override
                    public void onVideoShowCompleteListener(String codeId) {
                        getPresenter().getSignIn(homeDataBean.getOwnRedPacket() + "");
                        homeDataBean.setUserStatus(3);
                        initUserStatus();
                    }
                }).showRewardVideoAd("947633397");
                // The dialog closes right after the video is requested, not when it completes.
                dailog.dismiss();
            }
        });
        if (!dailog.isShowing()) {
            dailog.show();
        }
    }

    private void showTiXianDialog(String money) {
        View inflate = View.inflate(getActivity(), R.layout.home_tixian_dialog, null);
        final AppDialog dailog = new AppDialog.Builder(context).addAllDialogView(inflate).setCanceledOnTouchOutside(false).create();
        ImageView dialog_bottom_img = inflate.findViewById(R.id.home_dialog_bottom_recommend_iv);
        ImageView dialog_close_iv = inflate.findViewById(R.id.dialog_close_iv);
        TextView dialog_money_tv = inflate.findViewById(R.id.home_dialog_price_tv);
        TextView dialog_action_tv = inflate.findViewById(R.id.dialog_action_tv);
        dialog_money_tv.setText(money);
        showCancelView(dialog_close_iv);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_rotate);
        // The bottom image is set to the rotation animation and started, so it keeps turning while
        // the dialog is open.
        dialog_bottom_img.setAnimation(animation);
        dialog_bottom_img.startAnimation(animation);
        // money must parse as a float. Amounts above 10 are animated by NumAnimUtil, so "25.5"
        // counts up, while "8" keeps the plain text set above.
        if (Float.valueOf(money) > 10) {
            NumAnimUtil.startAnim(dialog_money_tv, Float.valueOf(money));
        }
        dialog_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        // Both the close icon and the action button only dismiss the dialog.
        dialog_action_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        if (!dailog.isShowing()) {
            dailog.show();
        }
    }


    private void showKaiJiangDialog(String qishu) {
        View inflate = View.inflate(getActivity(), R.layout.home_kaijiang_dialog, null);
        final AppDialog dailog = new AppDialog.Builder(context).addAllDialogView(inflate).setCanceledOnTouchOutside(false).create();
        TextView dialog_title_tv = inflate.findViewById(R.id.home_dialog_title_tv);
        TextView dialog_cancel_tv = inflate.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_action_tv = inflate.findViewById(R.id.dialog_action_tv);
        // The period sits between a fixed prefix and suffix. append keeps any text the layout
        // already holds in front of this string.
        SpannableString spannableString = new SpannableString("您参与的" + qishu + "期已开奖 快去看看您是否中奖");
        // The span starts at index 4, right after the four-character prefix, and always ends at
        // index 14, so how much of the text after qishu is coloured depends on the length of
        // qishu. The fixed suffix is 14 characters, so the string is at least 18 long and index 14
        // is always in range.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_primary)), 4, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog_title_tv.append(spannableString);
        dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        dialog_action_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog, then opens the participation page with the period passed
                // under the key "qishu".
                dailog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("qishu", qishu);
                ARouter.getInstance().build("/lottery/ParticipationNumberInfoMainActivity").with(bundle).navigation();
            }
        });
        if (!dailog.isShowing()) {
            dailog.show();
        }
    }

    private void showNewPeopleDialog(String money) {
        View inflate = View.inflate(getActivity(), R.layout.home_new_people_dialog, null);
        final AppDialog dailog = new AppDialog.Builder(context).addAllDialogView(inflate).setCanceledOnTouchOutside(false).create();
        TextView home_dialog_price_tv = inflate.findViewById(R.id.home_dialog_price_tv);
        ImageView dialog_close_iv = inflate.findViewById(R.id.dialog_close_iv);
        // Shows the new-user target amount passed in as text.
        home_dialog_price_tv.setText(money);
        dialog_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        // The listener sits on the whole dialog view, so a tap the close icon does not handle
        // dismisses the dialog and plays the second reward video. Only when that video completes
        // does getRedPacket run, and its reply reaches setRedPacketData.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
                TTAdUtils.getInstance(getActivity(), new TTAdUtils.TTAdListener() {
                    @Override
                    public void onVideoShowCompleteListener(String codeId) {
                        getPresenter().getRedPacket();
                    }
                }).showRewardVideoAd("947633783");
            }
        });
        if (!dailog.isShowing()) {
            dailog.show();
        }
    }

    private void showNewPeopleOpenDialog(String data) {
        View inflate = View.inflate(getActivity(), R.layout.home_new_people_finish_dialog, null);
        final AppDialog dailog = new AppDialog.Builder(context).addAllDialogView(inflate).setCanceledOnTouchOutside(false).create();
        TextView home_dialog_price_tv = inflate.findViewById(R.id.home_dialog_price_tv);
        TextView dialog_action_tv = inflate.findViewById(R.id.dialog_action_tv);
        // Shows the amount returned by getRedPacket; both the close icon and the action button
        // only dismiss.
        home_dialog_price_tv.setText(data);
        ImageView dialog_close_iv = inflate.findViewById(R.id.dialog_close_iv);
        dialog_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        dialog_action_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();

            }
        });
        if (!dailog.isShowing()) {
            dailog.show();
        }
    }

    /**
     * 界面可见时触发
     */
    protected void onVisible() {
        // Shows the new-user dialog at most once per calendar day, and only after home data has
        // loaded with userStatus 1. The stored date is shared with initNewRed, so whichever of the
        // two runs first that day shows the dialog.
        if (homeDataBean != null && homeDataBean.getUserStatus() == 1 && !SharedPrefHelper.getInstance().getShowNewPeople().equals(DateUtils.getCurrentDateStr())) {
            showNewPeopleDialog(homeDataBean.getNewMoneyDisplay() + "");
            SharedPrefHelper.getInstance().setIsShowNewPeople(DateUtils.getCurrentDateStr());
            isShowNewDialog = false;
        }
    }

    /**
     * 界面隐藏时触发
     */
    protected void onHidden() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // onHidden runs on pause only when the fragment is visible both by its hint and by its
        // hidden state.
        if (!mIsHidden && mIsUserVisibleHint) {
            onHidden();
        }
        // Cleared so that the next onResume decides afresh whether to run onVisible.
        mIsExecuteOnVisible = false;
    }

    /**
     * 当Fragment显示、隐藏变化时会回调该方法
     *
     * @param hidden true表示隐藏，false表示显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The callback runs before mIsHidden is updated, so while onVisible or onHidden runs the
        // field still holds the previous state.
        if (hidden) {
            onHidden();
        } else {
            onVisible();
        }
        mIsHidden = hidden;
    }

    /**
     * 当Fragment界面可见时会回调该方法
     *
     * @param isVisibleToUser true表示可见，false表示不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsUserVisibleHint = isVisibleToUser;
        if (isVisibleToUser) {
            // The flag is set before onVisible so that the following onResume does not repeat it.
            if (!mIsExecuteOnVisible) {
                mIsExecuteOnVisible = true;
            }
            onVisible();
        } else {
            if (!mIsFirstUserVisibleHint) {
                onHidden();
            }
            mIsFirstUserVisibleHint = false;
        }
    }
}
