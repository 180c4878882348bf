/*
 * Shows the earnings detail list with the current balance. Each resume asks the presenter for the
 * available money and the detail list. setMoneyDetail refills the same list the adapter was built
 * over, notifies the adapter and ends the refresh state. The pull-to-refresh and load-more
 * listeners only stop their animations and fetch nothing. The remaining view callbacks are empty.
 */
package com.valsanor.module.user.ui.drawal;

import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.bean.UserInfo;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.adapter.WithdrawalAdapter;
import com.valsanor.module.user.bean.InfoBean;
import com.valsanor.module.user.bean.MoneyDetailBean;
import com.valsanor.module.user.bean.OrderQuantityBean;
import com.valsanor.module.user.mvp.UserPresenter;
import com.valsanor.module.user.mvp.contract.UserContract;

import java.util.ArrayList;
import java.util.List;

public class WithDrawalDetailActivity extends BaseActionBarActivity<UserPresenter> implements UserContract.View {

    @BindView(R2.id.tv_cash)
    TextView mTvCash;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.pull_to_refresh)
    SmartRefreshLayout mPullToRefresh;
    private WithdrawalAdapter mAdapter;
    /**
     * This list is passed to WithdrawalAdapter, and setMoneyDetail changes it in place instead of
     * assigning a new one.
     */
    private List<MoneyDetailBean> dataList = new ArrayList<>();

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_drawal_detail;
    }

    @Override
    protected void initView() {
        setCenterText("收益明细");
        // Load more never fires on its own; the footer has to be pulled to half its height.
        mPullToRefresh.setEnableAutoLoadMore(false);
        mPullToRefresh.setFooterTriggerRate(0.5f);
        // Both listeners end at once without loading anything, so the list changes only through
        // setMoneyDetail on resume.
        mPullToRefresh.setOnLoadMoreListener(refreshLayout -> {
            mPullToRefresh.finishLoadMore();
        });
        mPullToRefresh.setOnRefreshListener(refreshLayout -> mPullToRefresh.finishRefresh());
        // Taps on list items do nothing.
        mAdapter = new WithdrawalAdapter(context, dataList, (item, subPosition) -> {

        });
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        mRvList.addItemDecoration(dividerItemDecoration);
        mRvList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getAvailableMoney();

        getPresenter().getMoneyDetail();
    }

    @Override
    public void setAvailableMoney(String availableMoney) {
        // The value is shown as received, without the Float formatting used on the withdrawal
        // screen.
        mTvCash.setText(availableMoney);

    }

    @Override
    public void setInfo(InfoBean infoBean) {

    }

    @Override
    public void setAppUserInfo(UserInfo userInfo) {

    }

    @Override
    public void setMoneyDetail(List<MoneyDetailBean> moneyDetail) {
        // the full list is reloaded on every resume
        dataList.clear();
        dataList.addAll(moneyDetail);
        mAdapter.notifyDataSetChanged();
        // Clears any pull-to-refresh state that is still showing once the new data is in place.
        stopRefresh(mPullToRefresh);
    }

    @Override
    public void successBindWechat() {

    }

    @Override
    public void failAlipayWithdraw() {

    }

    @Override
    public void showOrderQuantity(OrderQuantityBean bean) {

    }

}
