/*
 * Shows the draw-code waiting screen for one lottery period. initView reads the period from the
 * launching intent, fills the draw day and time labels, wires the code list, and asks the
 * presenter for data while a loading view is shown. The presenter answers through onShowData,
 * which fills the rolling flipper, switches between the empty view and the code list, and mounts a
 * recommendation fragment built from the bean's recommendation list. The activity registers itself
 * with LotteryUITools in initView and unregisters in onDestroy, and the lottery button clears that
 * registry before routing to the main screen.
 */
package com.miroren.module.lottery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valsanor.common.base.BaseFragment;
import com.valsanor.common.base.BaseMvpActivity;
import com.valsanor.common.utils.ARouterUtils;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.R2;
import com.miroren.module.lottery.adapter.AdapterLotteryWinnerAndNumber;
import com.miroren.module.lottery.adapter.AdapterViewFlipperV3;
import com.miroren.module.lottery.bean.LotteryDetail;
import com.miroren.module.lottery.ui.mvp.ParticipationWaitPresenter;
import com.miroren.module.lottery.ui.mvp.contract.ParticipationWaitContract;
import com.miroren.module.lottery.utils.LotteryUITools;
import com.miroren.module.lottery.utils.RandomTools;
import com.miroren.module.lottery.widget.LotteryViewFlipper;

@Route(path = "/lottery/ParticipationWaitNumberMainActivity")
public class ParticipationWaitNumberMainActivity extends BaseMvpActivity<ParticipationWaitPresenter> implements ParticipationWaitContract.View {
    @BindView(R2.id.txt_date_number)
    TextView tvDateNumber;
    @BindView(R2.id.roll_vf)
    LotteryViewFlipper l_vf;
    private AdapterViewFlipperV3 adapterVf;
    @BindView(R2.id.empty_layout)
    View empty;
    @BindView(R2.id.rv_my_lottery)
    RecyclerView rvMyLottery;
    private AdapterLotteryWinnerAndNumber winnerAndNumber;
    private BaseFragment fragment;

    /**
     * 开奖日期
     */
    @BindView(R2.id.tv_day)
    TextView tvDay;

    /**
     * 开奖时间
     */
    @BindView(R2.id.tv_time_pr)
    TextView tvTime;

    /**
     * Stays empty when the intent has no extras, and the header text and the presenter request
     * then both use the empty string.
     */
    private String qishu = "";

    @Override
    protected ParticipationWaitPresenter createPresenter() {
        return new ParticipationWaitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_participation_wait_number_main;
    }

    @Override
    protected void initView() {
        LotteryUITools.addUI(this);
        // Both labels come from the current hour: when timeIn20To10 holds for that hour the draw
        // time reads 10:00, otherwise 20:00.
        tvDay.setText(RandomTools.getDayInWord(RandomTools.getNowHour()));
        tvTime.setText(RandomTools.timeIn20To10(RandomTools.getNowHour()) ? "10:00" : "20:00");
        adapterVf = new AdapterViewFlipperV3();
        winnerAndNumber = new AdapterLotteryWinnerAndNumber(1);
        rvMyLottery.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMyLottery.setAdapter(winnerAndNumber);
        // The fragment is looked up by route once here and reused; onShowData only gives it new
        // arguments and swaps it into layout_fragment.
        fragment = ARouterUtils.getFragment("/lottery/LotterySimilarRecommendationFragment");
        //获取页面传参
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            qishu = intent.getExtras().getString("qishu");

        }
        tvDateNumber.setText(qishu + "期开奖码");
        // The loading view stays up until onShowData runs, which dismisses it first, even for a
        // null bean.
        getPresenter().getData(qishu);
        showLoading();
    }

    @OnClick({R2.id.layout_history, R2.id.tv_btn_to_lottery, R2.id.im_back})
    void onClicks(View v) {
        int id = v.getId();
        // The branches compare against R ids while the annotation lists R2 ids; any click that is
        // neither history nor the lottery button, which leaves the back image, finishes the
        // activity.
        if (id == R.id.layout_history) {
            //历史开奖
            ARouter.getInstance().build("/lottery/PreviousAwardsMainActivity").navigation();
        } else if (id == R.id.tv_btn_to_lottery) {
            // The LotteryUITools registry is cleared before routing to the main screen, which
            // receives a bundle with the value event_tab_change_luck_draw under the key action.
            LotteryUITools.cleanUI();
            Bundle bundle = new Bundle();
            bundle.putString("action", "event_tab_change_luck_draw");
            ARouter.getInstance().build("/main/MainActivity").with(bundle).navigation();
        } else {
            finish();
        }
    }

    /**
     * 获取到拉取下来的参与抽奖数据，去显示到界面上
     *
     * @param bean 后台拉取下来的数据
     */
    @Override
    public void onShowData(LotteryDetail bean) {
        // Loading is dismissed before the null check, so a null bean still ends loading but leaves
        // every view unchanged.
        dismissLoading();
        if (bean != null) {
            adapterVf.setList(bean.rollingList);
            adapterVf.bindViewFlipper(l_vf);
            // A null or empty commodity list shows the empty layout and hides the list; otherwise
            // the lottery code is handed to the adapter before setData supplies the rows.
            if (bean.commodityList == null || bean.commodityList.size() == 0) {
                empty.setVisibility(View.VISIBLE);
                rvMyLottery.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                rvMyLottery.setVisibility(View.VISIBLE);
                winnerAndNumber.setLotteryCode(bean.lotteryCode);
                winnerAndNumber.setData(bean.commodityList);
            }
            /*
             *相似推荐
             * */
            Bundle bundle = new Bundle();
            // Each call builds a fresh argument bundle for the same fragment instance and replaces
            // it into layout_fragment, and commitAllowingStateLoss lets the transaction go through
            // even after the activity state was saved.
            bundle.putSerializable("CODE_GOODS_LIST", bean.tuijianList);
            bundle.putString("CODE_GOODS_TITLE", "相似推荐");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing, because this screen does not use the contract's next-result callback.
     */
    @Override
    public void onShowNext(String result) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing the addUI call made in initView.
        LotteryUITools.removeUI(this);
        super.onDestroy();
    }

}
