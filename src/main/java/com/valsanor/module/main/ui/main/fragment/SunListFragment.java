/*
 * Shows the public drying-sheet feed in a pull-to-refresh list, with a link to the pending list.
 * On each onResume the fragment asks SunListPresenter for the list. The presenter calls back
 * setDryingSheetList, which replaces the contents of dataList in place, notifies the adapter and
 * stops the refresh indicator. Tapping the header text opens NeedSunActivity, and tapping a row
 * routes to the lottery goods detail screen with that row's skuid.
 */
package com.valsanor.module.main.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.module.main.R;
import com.valsanor.module.main.R2;
import com.valsanor.module.main.bean.DryingSheet;
import com.valsanor.module.main.ui.main.activity.NeedSunActivity;
import com.valsanor.module.main.ui.main.adapter.SunAdapter;
import com.valsanor.module.main.ui.main.mvp.SunListPresenter;
import com.valsanor.module.main.ui.main.mvp.contract.SunListContract;

import java.util.ArrayList;
import java.util.List;

public class SunListFragment extends BaseMvpFragment<SunListPresenter> implements SunListContract.View {

    @BindView(R2.id.tv_sun_list)
    TextView mTvSunList;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.pull_to_refresh)
    SmartRefreshLayout mPullToRefresh;

    private SunAdapter mAdapter;
    /**
     * The same list instance is handed to SunAdapter, so it must be changed in place and never
     * reassigned. A reassigned list would leave the adapter showing the old one.
     */
    private List<DryingSheet> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_sun_list;
    }

    @Override
    protected void initView() {
        // Auto load-more is off, and the footer fires after being pulled half its height.
        mPullToRefresh.setEnableAutoLoadMore(false);
        mPullToRefresh.setFooterTriggerRate(0.5f);
        // Both pull gestures just end their animation at once and fetch nothing; data arrives only
        // through the onResume request.
        mPullToRefresh.setOnLoadMoreListener(refreshLayout -> mPullToRefresh.finishLoadMore());
        mPullToRefresh.setOnRefreshListener(refreshLayout -> mPullToRefresh.finishRefresh());

        mTvSunList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityToActivity.toActivity(context, NeedSunActivity.class);
            }
        });
        mAdapter = new SunAdapter(context, dataList, (data, position) -> {
            Bundle bundle = new Bundle();
            // The skuid is stored as a String, so 1024 becomes "1024".
            bundle.putString("skuid", data.getSkuid() + "");
            // The route path is resolved by ARouter when navigation runs, and the bundle travels
            // with it.
            ARouter.getInstance().build("/lottery/LotteryGoodsInfoMainActivity").with(bundle).navigation();
        });
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mRvList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes, so the list is reloaded whenever it comes back to
        // the foreground.
        getPresenter().getDryingSheetList();
    }

    @Override
    protected SunListPresenter createPresenter() {
        return new SunListPresenter();
    }

    @Override
    public void setDryingSheetList(List<DryingSheet> list) {
        // the list is reloaded on every resume, so replace instead of appending
        dataList.clear();
        dataList.addAll(list);
        // Required because the adapter holds dataList itself and is not told of the in-place
        // change otherwise.
        mAdapter.notifyDataSetChanged();
        stopRefresh(mPullToRefresh);
    }
}
