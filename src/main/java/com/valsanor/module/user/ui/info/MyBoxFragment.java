/*
 * Lists the user's boxes in a pull-to-refresh RecyclerView, and shows a no-data image instead when
 * the list is empty. Data is requested on each resume and on every pull-down, and setMyBox copies
 * the result into dataList, which the adapter holds. From initView until onDestroy the fragment
 * also listens on EventBus: a NumberBean opens the box list screen. A successful unboxing opens
 * the success screen.
 */
package com.valsanor.module.user.ui.info;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.adapter.MyBoxAdapter;
import com.valsanor.module.user.bean.BoxPicBean;
import com.valsanor.module.user.bean.MyBoxBean;
import com.valsanor.module.user.bean.MyGoodsBean;
import com.valsanor.module.user.bean.NumberBean;
import com.valsanor.module.user.bean.UnboxBean;
import com.valsanor.module.user.mvp.MyInfoPresenter;
import com.valsanor.module.user.mvp.contract.MyInfoContract;
import com.valsanor.module.user.ui.blind.BlindListActivity;
import com.valsanor.module.user.ui.blind.BlindSuccessActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBoxFragment extends BaseMvpFragment<MyInfoPresenter> implements MyInfoContract.View {
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.pull_to_refresh)
    SmartRefreshLayout mPullToRefresh;
    @BindView(R2.id.iv_no_data)
    ImageView mIvNoData;
    MyBoxAdapter mAdapter;
    /**
     * The adapter holds this same list object, which is cleared and refilled but never replaced,
     * so the adapter always sees the current data.
     */
    List<MyBoxBean> dataList = new ArrayList<>();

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
            // The spinner closes right after the request is sent, not when the data arrives.
            getPresenter().getMyBox();
            mPullToRefresh.finishRefresh();
        });

        // Item taps are ignored, because this callback is empty.
        mAdapter = new MyBoxAdapter(context, dataList, (box, position) -> {
        });
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mRvList.setAdapter(mAdapter);

    }

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getMyBox();
    }

    @Override
    public void setMyBox(List<MyBoxBean> list) {
        // Clearing first means that a null or empty result also removes the old items.
        dataList.clear();
        if (list != null && list.size() > 0) {
            mIvNoData.setVisibility(View.GONE);
            mPullToRefresh.setVisibility(View.VISIBLE);
            dataList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            // With no items the whole refresh layout is hidden, so pull-down is unavailable until
            // a later resume reloads the list.
            mIvNoData.setVisibility(View.VISIBLE);
            mPullToRefresh.setVisibility(View.GONE);
        }
        stopRefresh(mPullToRefresh);
    }

    @Override
    public void setMyGood(List<MyGoodsBean> list) {

    }

    @Override
    public void unboxSuccess(List<UnboxBean> list) {

    }

    @Override
    public void unboxSuccess(UnboxBean body) {
        // 获得商品
        HashMap data = new HashMap();
        data.put("data", body);
        // The unboxed result is passed under the key "data".
        ActivityToActivity.toActivity(context, BlindSuccessActivity.class, data);
    }

    @Override
    public void setBoxCommodityPic(BoxPicBean body) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; after this, a posted NumberBean no longer opens a
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccess(NumberBean event) {
        // 转跳至盲盒界面，跳转至盲盒列表界面
        HashMap map = new HashMap<>();
        map.put("orderNum", event.getNumber());
        map.put("boxId", event.getBoxId());
        map.put("isFive",false);

        ActivityToActivity.toActivity(context, BlindListActivity.class, map);
    }
}
