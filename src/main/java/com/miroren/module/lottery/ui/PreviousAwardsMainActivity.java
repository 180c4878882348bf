/*
 * Lists past draw results. initView registers with LotteryUITools, attaches an adapter to the
 * history list and asks the presenter for data while loading is shown, and onShowData hands the
 * returned list straight to the adapter. The back image is the only click target and finishes the
 * activity, and onDestroy unregisters from LotteryUITools.
 */
package com.miroren.module.lottery.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valsanor.common.base.BaseMvpActivity;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.R2;
import com.miroren.module.lottery.adapter.AdapterPastLotteryCode;
import com.miroren.module.lottery.bean.PastLotteryCodeBean;
import com.miroren.module.lottery.ui.mvp.PreviousAwardsPresenter;
import com.miroren.module.lottery.ui.mvp.contract.PreviousAwardsContract;
import com.miroren.module.lottery.utils.LotteryUITools;

import java.util.List;

@Route(path = "/lottery/PreviousAwardsMainActivity")
public class PreviousAwardsMainActivity extends BaseMvpActivity<PreviousAwardsPresenter> implements PreviousAwardsContract.View {
    @BindView(R2.id.rv_history)
    RecyclerView rvHistory;

    private AdapterPastLotteryCode adapter;

    @Override
    protected PreviousAwardsPresenter createPresenter() {
        return new PreviousAwardsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_previous_awards_main;
    }

    @Override
    protected void initView() {
        LotteryUITools.addUI(this);
        adapter = new AdapterPastLotteryCode();
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.setAdapter(adapter);
        // Loading stays visible until onShowData dismisses it.
        getPresenter().getData();
        showLoading();
    }

    @OnClick({R2.id.im_back})
    void onClicks(View v) {
        finish();
    }

    /**
     * 拉取下来的历史开奖数据
     *
     * @param data 历史开奖数据
     */
    @Override
    public void onShowData(List<PastLotteryCodeBean> data) {
        dismissLoading();
        // The list goes to the adapter exactly as received, with no null or empty check here.
        adapter.setData(data);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing addUI in initView.
        LotteryUITools.removeUI(this);
        super.onDestroy();
    }
}
