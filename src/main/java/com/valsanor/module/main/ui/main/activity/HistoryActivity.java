/*
 * Shows past review entries in a vertical list. initView sets up the refresh layout and the
 * adapter, then asks HistoryPresenter for data, which comes back through setHistoryDryingSheet.
 * The adapter and this activity share dataList, so appending to it and notifying the adapter is
 * what updates the screen.
 */
package com.valsanor.module.main.ui.main.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.adapter.listener.OnListItemClickListener;
import com.valsanor.module.main.R;
import com.valsanor.module.main.bean.HistoryDryingSheet;
import com.valsanor.module.main.ui.main.adapter.HistoryAdapter;
import com.valsanor.module.main.ui.main.mvp.HistoryPresenter;
import com.valsanor.module.main.ui.main.mvp.contract.HistoryContract;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActionBarActivity<HistoryPresenter> implements HistoryContract.View {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.pull_to_refresh)
    SmartRefreshLayout mPullToRefresh;

    private HistoryAdapter mAdapter;
    /**
     * The same list instance the adapter reads; it is only ever appended to.
     */
    private List<HistoryDryingSheet> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initView() {
        setCenterText("历史");
        mPullToRefresh.setEnableAutoLoadMore(false);
        mPullToRefresh.setFooterTriggerRate(0.5f);
        // Both the load-more and the refresh gesture end at once without a new request, so pulling
        // does not reload the data.
        mPullToRefresh.setOnLoadMoreListener(refreshLayout -> {
            mPullToRefresh.finishLoadMore();
        });
        mPullToRefresh.setOnRefreshListener(refreshLayout -> {
            mPullToRefresh.finishRefresh();
        });

        mAdapter = new HistoryAdapter(context, dataList, new OnListItemClickListener<HistoryDryingSheet>() {
            @Override
            public void onItemClick(HistoryDryingSheet item, int position) {

            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mRvList.setAdapter(mAdapter);

        // Requested once, after the adapter is attached, so the callback can notify it.
        getPresenter().getHistoryDryingSheet();
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    public void setHistoryDryingSheet(List<HistoryDryingSheet> list) {
        // Appends instead of replacing, so a second delivery adds to the entries already shown. A
        // null list throws from addAll.
        dataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        stopRefresh(mPullToRefresh);
    }
}
