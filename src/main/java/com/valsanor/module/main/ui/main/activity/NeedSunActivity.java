/*
 * Lists lottery records in a vertical list, with a title-bar link to HistoryActivity. initView
 * sets up the refresh layout and the adapter, then asks NeedSunPresenter for records. The records
 * come back through setLotteryRecord and are appended to the list the adapter shares.
 */
package com.valsanor.module.main.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.module.main.R;
import com.valsanor.module.main.bean.LotteryRecord;
import com.valsanor.module.main.ui.main.adapter.NeedSunAdapter;
import com.valsanor.module.main.ui.main.mvp.NeedSunPresenter;
import com.valsanor.module.main.ui.main.mvp.contract.NeedSunContract;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>文件描述：需要晒图<p>
 */
public class NeedSunActivity extends BaseActionBarActivity<NeedSunPresenter> implements NeedSunContract.View {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.pull_to_refresh)
    SmartRefreshLayout mPullToRefresh;

    private NeedSunAdapter mAdapter;
    /**
     * The same list instance the adapter reads; it is only ever appended to.
     */
    private List<LotteryRecord> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_need_sun;
    }

    @Override
    protected void initView() {
        setCenterText("我要晒单");
        setRightText("历史", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityToActivity.toActivity(context, HistoryActivity.class);
            }
        });

        mPullToRefresh.setEnableAutoLoadMore(false);
        mPullToRefresh.setFooterTriggerRate(0.5f);
        // Both the load-more and the refresh gesture end at once without a new request, so pulling
        // does not reload the records.
        mPullToRefresh.setOnLoadMoreListener(refreshLayout -> {
            mPullToRefresh.finishLoadMore();
        });
        mPullToRefresh.setOnRefreshListener(refreshLayout -> {
            mPullToRefresh.finishRefresh();
        });

        // Item clicks are accepted but do nothing.
        mAdapter = new NeedSunAdapter(context, dataList, (item, position) -> {

        });
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mRvList.setAdapter(mAdapter);

        // Requested once, after the adapter is attached, so the callback can notify it.
        getPresenter().getLotteryRecord();
    }

    @Override
    protected NeedSunPresenter createPresenter() {
        return new NeedSunPresenter();
    }

    @Override
    public void setLotteryRecord(List<LotteryRecord> list) {
        // Appends instead of replacing, so a second delivery adds to the rows already shown. A
        // null list throws from addAll.
        dataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        stopRefresh(mPullToRefresh);
    }
}
