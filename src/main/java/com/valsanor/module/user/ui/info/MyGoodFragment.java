/*
 * Works like the box tab but for goods: a pull-to-refresh list of MyGoodsBean with a no-data
 * image, reloaded through getMyGood on each resume and on every pull-down. setMyGood refills the
 * list that the adapter holds. While the fragment is registered on EventBus, a posted MyGoodsBean
 * opens the order confirmation screen for that item.
 */
package com.valsanor.module.user.ui.info;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.adapter.MyGoodAdapter;
import com.valsanor.module.user.bean.BoxPicBean;
import com.valsanor.module.user.bean.MyBoxBean;
import com.valsanor.module.user.bean.MyGoodsBean;
import com.valsanor.module.user.bean.UnboxBean;
import com.valsanor.module.user.mvp.MyInfoPresenter;
import com.valsanor.module.user.mvp.contract.MyInfoContract;
import com.valsanor.module.user.ui.order.OrderConfirmActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoodFragment extends BaseMvpFragment<MyInfoPresenter> implements MyInfoContract.View {
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.pull_to_refresh)
    SmartRefreshLayout mPullToRefresh;
    @BindView(R2.id.iv_no_data)
    ImageView mIvNoData;
    MyGoodAdapter mAdapter;
    /**
     * Shared with the adapter and refilled in place by setMyGood.
     */
    List<MyGoodsBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mPullToRefresh.setEnableAutoLoadMore(false);//关闭自动加载更多
        mPullToRefresh.setFooterTriggerRate(0.5f);//底部触发加载距离
        // There is no paging: pulling up only ends the load-more state.
        mPullToRefresh.setOnLoadMoreListener(refreshLayout -> mPullToRefresh.finishLoadMore());//底部拉动监听
        mPullToRefresh.setOnRefreshListener(refreshLayout -> {
            // finishRefresh runs straight after the request, so the spinner does not wait for the
            // data.
            getPresenter().getMyGood();
            mPullToRefresh.finishRefresh();
        });

        // Item taps do nothing through this callback.
        mAdapter = new MyGoodAdapter(context, dataList, (goods, position) -> {
        });
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mRvList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getMyGood();
    }

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter();
    }

    /**
     * The box, unboxing and picture callbacks of the shared contract do nothing on this tab.
     */
    @Override
    public void setMyBox(List<MyBoxBean> list) {

    }

    @Override
    public void setMyGood(List<MyGoodsBean> list) {
        // Clearing first means a null or empty result leaves no stale goods. In that case the list
        // and its pull-down are hidden and the no-data image is shown.
        dataList.clear();
        if (list != null && list.size() > 0) {
            mIvNoData.setVisibility(View.GONE);
            mPullToRefresh.setVisibility(View.VISIBLE);
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mIvNoData.setVisibility(View.VISIBLE);
            mPullToRefresh.setVisibility(View.GONE);
        }
        stopRefresh(mPullToRefresh);
    }

    @Override
    public void unboxSuccess(List<UnboxBean> list) {

    }

    @Override
    public void unboxSuccess(UnboxBean body) {

    }

    @Override
    public void setBoxCommodityPic(BoxPicBean body) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView, so no event starts an activity after this
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccess(MyGoodsBean data) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
