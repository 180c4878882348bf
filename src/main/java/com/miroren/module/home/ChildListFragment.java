/*
 * Shows one category's goods in a two-column grid and opens a web page or a goods detail screen on
 * tap. newInstance stores a TabItem in the arguments, onCreate reads it back, and initView asks
 * the presenter for that tab's sort1 goods. The presenter answers through setCommodityList, which
 * appends to the list shared with the adapter and redraws it.
 */
package com.miroren.module.home;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.net.ParamUtils;
import com.miroren.module.home.R;
import com.miroren.module.home.adapter.GoodsItemAdapter;
import com.miroren.module.home.bean.GoodsBean;
import com.miroren.module.home.bean.TabItem;
import com.miroren.module.home.mvp.GoodsListPresenter;
import com.miroren.module.home.mvp.contract.GoodsListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品列表页
 */
public class ChildListFragment extends BaseMvpFragment<GoodsListPresenter> implements GoodsListContract.View {

    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.pull_to_refresh)
    SmartRefreshLayout pullToRefreshLayout;

    private GoodsItemAdapter mAdapter;
    private List<GoodsBean> dataList = new ArrayList<>();
    private TabItem tabItem;


    public static ChildListFragment newInstance(TabItem tag) {
        ChildListFragment fragment = new ChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("viewpager", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle or key falls back to a new TabItem, so tabItem is never null when
        // initView reads getSort1().
        if (getArguments() != null && getArguments().getSerializable("viewpager") != null) {
            tabItem = (TabItem) getArguments().getSerializable("viewpager");
        } else {
            tabItem = new TabItem();
        }
    }

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    @Override
    protected int getLayoutId() {
        //指定当前Fragment对应的布局文件
        return R.layout.main_fragment_child_list;
    }

    @Override
    protected void initView() {
        // Refresh and load more are both switched off, so the list shows only what the single
        // request at the end of initView returns.
        pullToRefreshLayout.setEnableRefresh(false);
        // 禁止列表滑动到底自动加载更多
        pullToRefreshLayout.setEnableAutoLoadMore(false);
        // 判断列表滑动率来触发列表加载更多
        pullToRefreshLayout.setFooterTriggerRate(0.5F);
        pullToRefreshLayout.setEnableLoadMore(false);
        pullToRefreshLayout.setBackgroundResource(0);
        // The handler reads from dataList, the same list the adapter displays, so a clicked
        // position maps straight to its GoodsBean.
        mAdapter = new GoodsItemAdapter(context, dataList, (view, position) -> {
            // An item whose skuid is "000000" opens the red packet web page; any other skuid is
            // put in a bundle and routed to the lottery goods detail activity.
            if (dataList.get(position).getSkuid().equals("000000")) {
                ActivityToActivity.toWebView(context, ParamUtils.H5_redPacket(), "百元红包活动", "from_type_red_packet");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("skuid", dataList.get(position).getSkuid());
                ARouter.getInstance().build("/lottery/LotteryGoodsInfoMainActivity").with(bundle).navigation();
            }
        });
        recycleView.setLayoutManager(new GridLayoutManager(context, 2));
        recycleView.setAdapter(mAdapter);
        getPresenter().getCommodityList(tabItem.getSort1());
    }


    @Override
    public void setCommodityList(List<GoodsBean> goodsBeans) {
        // Results are appended rather than replacing earlier ones, so a second call would show
        // both batches one after the other.
        dataList.addAll(goodsBeans);
        mAdapter.notifyDataSetChanged();
        stopRefresh(pullToRefreshLayout);
    }

    /**
     * Recommendations are not shown on this page, so the call is ignored.
     */
    @Override
    public void setRecommendList(List<GoodsBean> goodsBeans) {

    }

    @Override
    public void onEmpty(Object msg) {
        super.onEmpty(msg);
    }
}
