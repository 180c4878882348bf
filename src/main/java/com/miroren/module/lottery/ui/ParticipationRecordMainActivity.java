/*
 * Lists the user's participation records. initView asks the presenter for the next period.
 * onShowNext stores that period, ends any pull refresh and requests the list. onShowData passes
 * the period and the rows to ParticipationRecordAdapter, switches between the list and the empty
 * view and, when recommendations exist, shows the recommendation fragment. A pull refresh restarts
 * the same getNext then getData chain. addUI in initView is paired with removeUI in onDestroy.
 */
package com.miroren.module.lottery.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsanor.common.base.BaseFragment;
import com.valsanor.common.base.BaseMvpActivity;
import com.valsanor.common.utils.ARouterUtils;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.R2;
import com.miroren.module.lottery.adapter.ParticipationRecordAdapter;
import com.miroren.module.lottery.bean.LJoinHistoryListBean;
import com.miroren.module.lottery.ui.mvp.ParticipationRecordPresenter;
import com.miroren.module.lottery.ui.mvp.contract.ParticipationRecordContract;
import com.miroren.module.lottery.utils.LotteryUITools;

import java.util.List;

/**
 * 参与记录
 */
@Route(path = "/lottery/ParticipationRecordMainActivity")
public class ParticipationRecordMainActivity extends BaseMvpActivity<ParticipationRecordPresenter>
        implements ParticipationRecordContract.View {

    @BindView(R2.id.layout_empty)
    View empty;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_number)
    RecyclerView rvNumber;

    private ParticipationRecordAdapter adapter;
    private BaseFragment fragment;
    /**
     * Set in onShowNext and read in onShowData; null until the first onShowNext arrives.
     */
    private String nextQishu;

    @Override
    protected ParticipationRecordPresenter createPresenter() {
        return new ParticipationRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_participation_record_main;
    }

    @Override
    protected void initView() {
        LotteryUITools.addUI(this);

        adapter = new ParticipationRecordAdapter();
        rvNumber.setLayoutManager(new LinearLayoutManager(this));
        rvNumber.setAdapter(adapter);

        fragment = ARouterUtils.getFragment("/lottery/LotterySimilarRecommendationFragment");

        // A refresh repeats the whole chain from getNext, so the period is read again before the
        // list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().getNext();
            }
        });
        // Only pull-to-refresh is used; paging is switched off.
        refreshLayout.setEnableLoadMore(false);
        showLoading();
        getPresenter().getNext();
    }

    @OnClick({R2.id.im_back,R2.id.tv_btn})
    void onClicks(View view) {
        int id = view.getId();
        if (id == R.id.im_back) {
            finish();
        } else if (id == R.id.tv_btn) {
            // Same exit as the details screen: cleanUI, then MainActivity with the action
            // event_tab_change_luck_draw.
            LotteryUITools.cleanUI();
            Bundle bundle = new Bundle();
            bundle.putString("action","event_tab_change_luck_draw");
            ARouter.getInstance().build("/main/MainActivity").with(bundle).navigation();
        }
    }

    @Override
    public void onShowData(LJoinHistoryListBean bean) {
        dismissLoading();
        // A null bean or a null lotteryList leaves the views and the fragment unchanged.
        if (bean == null) {
            return;
        }

        List<String> dataList = bean.lotteryList;
        if (dataList != null) {
            // nextQishu is set before the list, so the adapter has the period from the preceding
            // getNext when the rows arrive.
            adapter.setNextQishu(nextQishu);
            adapter.setList(dataList);

            // A non-empty list shows the refresh layout and hides the empty view. An empty list
            // does the reverse and leaves the fragment as it was.
            if (dataList.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);

                // Without a recommendation list the fragment is not placed.
                // commitAllowingStateLoss avoids the exception that commit throws after the state
                // is saved.
                if (bean.tuijianList != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CODE_GOODS_LIST", bean.tuijianList);
                    fragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
                }
            } else {
                refreshLayout.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onShowNext(String next) {
        // Stops the pull indicator whether this call came from the first load or from a refresh.
        refreshLayout.finishRefresh();
        nextQishu = next;
        getPresenter().getData();
    }

    @Override
    protected void onDestroy() {
        LotteryUITools.removeUI(this);
        super.onDestroy();
    }
}
