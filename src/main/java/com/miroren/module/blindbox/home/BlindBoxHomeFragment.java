/*
 * Home tab for blind boxes, showing a two-column grid of boxes loaded page by page, a horizontal
 * strip of the latest unboxings, and an animated banner. initView sets up the refresh layout and
 * the grid, then asks the presenter for page 1. The presenter answers through setData, and later
 * pages arrive through setLoadMoreData. Both methods append to the shared mListData, so the grid
 * grows across pages. mData holds the most recent response, which the load-more listener reads to
 * decide whether another page exists.
 */
package com.miroren.module.blindbox.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.common.utils.EventBusUtils;
import com.valsanor.common.utils.ValidUtils;
import com.miroren.module.blindbox.R;
import com.miroren.module.blindbox.R2;
import com.miroren.module.blindbox.home.adapter.BlindBoxGoodsAdapter;
import com.miroren.module.blindbox.home.adapter.UnBoxItemAdapter;
import com.miroren.module.blindbox.home.bean.BlindBoxHomeBean;
import com.miroren.module.blindbox.home.bean.BoxListBean;
import com.miroren.module.blindbox.home.bean.LatestUnboxBean;
import com.miroren.module.blindbox.home.mvp.BlindBoxMainPresenter;
import com.miroren.module.blindbox.home.mvp.contract.BlindBoxMainContract;
import com.miroren.module.blindbox.more.BlindBoxMoreActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/blindbox_home/BlindBoxHomeFragment")
public class BlindBoxHomeFragment extends BaseMvpFragment<BlindBoxMainPresenter> implements
        BlindBoxMainContract.View {


    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.recycle_view2)
    RecyclerView recycleView2;
    @BindView(R2.id.pull_to_refresh)
    SmartRefreshLayout pullToRefreshLayout;

    @BindView(R2.id.home_blindbox_banner_iv)
    ImageView home_blindbox_banner_iv;

    @BindView(R2.id.space_status_view)
    Space spaceStatusView;

    private BlindBoxGoodsAdapter mAdapter;
    private UnBoxItemAdapter mUnBoxAdapter;

    private BlindBoxHomeBean mData;
    /**
     * Box entries accumulated from every page received so far; after each response the adapter is
     * reset to this list.
     */
    private List<BoxListBean.ListBean> mListData;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected BlindBoxMainPresenter createPresenter() {
        return new BlindBoxMainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blindbox_home_fragment;
    }


    /**
     * Number of the last page requested. It starts at 1 and goes up by one for each load-more that
     * finds more pages.
     */
    int page = 1;

    @Override
    protected void initView() {

        // Pull-down refresh is off, and load-more fires only when the user drags the footer, not
        // automatically on reaching the end.
        pullToRefreshLayout.setEnableRefresh(false);
        pullToRefreshLayout.setEnableAutoLoadMore(false);
        pullToRefreshLayout.setFooterTriggerRate(0.5f);
        pullToRefreshLayout.setEnableLoadMore(true);
        pullToRefreshLayout.setBackgroundResource(0);

        pullToRefreshLayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Acts only once mData and its box list pass ValidUtils. If the latest
                        // response is the last page, the footer is closed. Otherwise the counter
                        // is raised before the request, so after page 1 the next call asks for
                        // page 2.
                        if (ValidUtils.isValid(mData) && ValidUtils.isValid(mData.getBoxList())) {
                            if (mData.getBoxList().getIsLastPage()) {
                                pullToRefreshLayout.finishLoadMore();
                            } else {
                                page++;
                                getPresenter().loadMore(page);
                            }
                        }
                    }
                });

        // Tapping a box opens the detail screen through ARouter, passing the box id and the price
        // converted to a string; a price of 9.9f arrives as "9.9".
        mAdapter = new BlindBoxGoodsAdapter(new BlindBoxGoodsAdapter.OnClickItemListenr() {
            @Override
            public void OnClickItemListenr(String boxId, Float price) {

                Bundle bundle = new Bundle();
                bundle.putString("boxId", boxId);
                bundle.putString("price", price + "");
                ARouter.getInstance().build("/blindbox_home/BlindBoxDetailActivity")
                        .with(bundle)
                        .navigation();
            }
        });
        recycleView.setLayoutManager(new GridLayoutManager(context, 2));
        recycleView.setAdapter(mAdapter);

        getPresenter().start(page);

        // setData and setLoadMoreData append to this list, so it must exist by the time a response
        // reaches them.
        mListData = new ArrayList<>();


        Glide.with(context)
                .asGif()
                .load(R.drawable.home_blindbox_banner)
                .into(home_blindbox_banner_iv);
    }

    /**
     * Appends the first page's boxes to mListData and redraws the whole grid.
     */
    @Override
    public void setData(BlindBoxHomeBean data) {
        mData = data;
        mListData.addAll(mData.getBoxList().getList());

        mAdapter.setList(mListData);
        mAdapter.notifyDataSetChanged();
        stopRefresh(pullToRefreshLayout);

        // The user id from the response is stored through both setUserId and setUserIdLocal.
        SharedPrefHelper.getInstance().setUserId(mData.getUserId());
        SharedPrefHelper.getInstance().setUserIdLocal(mData.getUserId());

        // A new UnBoxItemAdapter is built on each call from the latest unboxings; tapping one of
        // its items does nothing.
        mUnBoxAdapter = new UnBoxItemAdapter(context, mData.getLatestUnbox(),
                new OnListItemClickListener<LatestUnboxBean>() {
                    @Override
                    public void onItemClick(LatestUnboxBean listBean, int position) {
                    }
                });
        recycleView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recycleView2.setAdapter(mUnBoxAdapter);
    }

    @Override
    public void setLoadMoreData(BlindBoxHomeBean data) {
        // Replaces mData with the newer page, so the next load-more checks this page's last-page
        // flag. The boxes are appended: 10 rows from page 1 plus 10 from page 2 give 20 rows.
        mData = data;
        // 更新列表
        mListData.addAll(mData.getBoxList().getList());
        mAdapter.setList(mListData);
        mAdapter.notifyDataSetChanged();

        stopRefresh(pullToRefreshLayout);
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
    }

    /**
     * Both views are bound to this handler, and the id decides the action. The more label opens
     * BlindBoxMoreActivity, and the banner posts the event event_tab_change_shaidan through
     * EventBusUtils.
     */
    @OnClick({R2.id.home_blindbox_more_tv, R2.id.home_blindbox_banner_iv})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.home_blindbox_more_tv) {
            ActivityToActivity.toActivity(getActivity(), BlindBoxMoreActivity.class);
        } else if (vId == R.id.home_blindbox_banner_iv) {
            EventBusUtils.sendEvent("event_tab_change_shaidan");
        }
    }

}
