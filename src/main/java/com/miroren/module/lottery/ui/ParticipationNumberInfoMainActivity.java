/*
 * Shows the participation details for one lottery period. initView reads the period from the
 * "qishu" intent extra, shows it in the title and asks the presenter for that period's data.
 * onShowData then fills the winning-code boxes, the rolling flipper, the user's entries, the
 * winner list with its expand button, and the similar-recommendation fragment. The buttons route
 * through ARouter to history, rules or the main screen's lottery tab. LotteryUITools.addUI in
 * initView is paired with removeUI in onDestroy.
 */
package com.miroren.module.lottery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valsanor.common.activity.RuleDescriptionActivity;
import com.valsanor.common.base.BaseFragment;
import com.valsanor.common.base.BaseMvpActivity;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.utils.ARouterUtils;
import com.valsanor.common.utils.SSBTools;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.R2;
import com.miroren.module.lottery.adapter.AdapterLotteryWinner2;
import com.miroren.module.lottery.adapter.AdapterLotteryWinnerAndNumber;
import com.miroren.module.lottery.adapter.AdapterViewFlipper;
import com.miroren.module.lottery.bean.LotteryDetail;
import com.miroren.module.lottery.ui.mvp.ParticipationRecordInfoPresenter;
import com.miroren.module.lottery.ui.mvp.contract.ParticipationRecordInfoContract;
import com.miroren.module.lottery.utils.LotteryUITools;
import com.miroren.module.lottery.utils.RandomTools;
import com.miroren.module.lottery.widget.LotteryViewFlipper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 参与详情
 */
@Route(path = "/lottery/ParticipationNumberInfoMainActivity")
public class ParticipationNumberInfoMainActivity
        extends BaseMvpActivity<ParticipationRecordInfoPresenter> implements ParticipationRecordInfoContract.View {

    @BindView(R2.id.txt_date_number)
    TextView tvDateNumber;
    @BindView(R2.id.roll_vf)
    LotteryViewFlipper l_vf;
    @BindView(R2.id.rv_my_lottery)
    RecyclerView rvMyLottery;
    @BindView(R2.id.rv_winner)
    RecyclerView rvWinner;
    @BindView(R2.id.tv_thi_time_winner)
    TextView txtWinner;
    /**
     * Expected to hold seven TextView children, one per character of the winning code;
     * setLotteryNumber writes nothing if the child count differs.
     */
    @BindView(R2.id.layout_number)
    LinearLayout numberLayout;
    @BindView(R2.id.empty_layout)
    View empty;
    /**
     * Made visible only when there are more than two winners; tapping it expands the winner list.
     */
    @BindView(R2.id.layout_more)
    View winnerMore;
    @BindView(R2.id.tv_info_of_lottery)
    TextView tvInfoOfLottery;
    @BindView(R2.id.txt_history_number)
    TextView tvHNumber;

    /**
     * Recommendation fragment, fetched by route once in initView and placed into
     * R.id.layout_fragment each time data arrives.
     */
    private BaseFragment fragment;

    /**
     * Period id; it stays empty when the intent has no extras, and it is both shown in
     * tvDateNumber and passed to the presenter.
     */
    private String qishu = "";

    private AdapterViewFlipper adapterVf;

    private AdapterLotteryWinnerAndNumber winnerAndNumber;

    private AdapterLotteryWinner2 winner2;

    @Override
    protected ParticipationRecordInfoPresenter createPresenter() {
        return new ParticipationRecordInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_number_info_main;
    }

    @Override
    protected void initView() {
        LotteryUITools.addUI(this);
        tvInfoOfLottery.setText("每天10点、20点开奖，基于上海市出行大数据智能自动生成");

        // Hides the shared top bar and shows the back icon instead, which just finishes this
        // screen.
        findViewById(R.id.root_pz_top).setVisibility(View.GONE);
        findViewById(R.id.im_back).setVisibility(View.VISIBLE);
        findViewById(R.id.im_back).setOnClickListener((view) -> {
            finish();
        });

        tvHNumber.setVisibility(View.INVISIBLE);
        findViewById(R.id.im_hong_bao).setOnClickListener(view -> {
            ActivityToActivity.toWebView(context,
                    ParamUtils.H5_redPacket(),
                    "百元红包活动",
                    "from_type_red_packet");
        });

        adapterVf = new AdapterViewFlipper();
        winnerAndNumber = new AdapterLotteryWinnerAndNumber();

        rvMyLottery.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMyLottery.setAdapter(winnerAndNumber);
        rvWinner.setLayoutManager(new LinearLayoutManager(getContext()));
        winner2 = new AdapterLotteryWinner2();
        rvWinner.setAdapter(winner2);

        fragment = ARouterUtils.getFragment("/lottery/LotterySimilarRecommendationFragment");

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            qishu = intent.getExtras().getString("qishu");
        }

        tvDateNumber.setText(qishu + "期开奖码");
        // The request is sent before showLoading; onShowData dismisses loading on every callback,
        // including one with a null result.
        getPresenter().getData(qishu);
        showLoading();
    }

    @Override
    public void onShowData(LotteryDetail data) {
        dismissLoading();

        // A null result leaves every view unchanged apart from the dismissed loading state.
        if (data == null) {
            return;
        }

        //开奖号码
        setLotteryNumber(data.lotteryCode);

        adapterVf.setList(data.rollingList);
        adapterVf.bindViewFlipper(l_vf);

        // A null or empty commodity list shows the empty placeholder in place of the entries.
        // Otherwise the entries adapter gets the winning code before its rows.
        if (data.commodityList == null || data.commodityList.size() == 0) {
            //无参与记录
            empty.setVisibility(View.VISIBLE);
            rvMyLottery.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            rvMyLottery.setVisibility(View.VISIBLE);
            winnerAndNumber.setLotteryCode(data.lotteryCode);
            winnerAndNumber.setData(data.commodityList);
        }

        //中奖名单
        winner2.setLotteryCode(data.lotteryCode);
        // The winner adapter starts collapsed; the flag is set before setData so the first rows
        // are built in that mode.
        winner2.setShowMore(false);
        winner2.setData(data.winnerList);

        // With three or more winners the more button appears. Its click switches the adapter to
        // showMore, resubmits the same list and hides the button. With two or fewer winners, the
        // button's visibility is left as it was.
        if (data.winnerList != null && data.winnerList.size() > 2) {
            winnerMore.setVisibility(View.VISIBLE);
            winnerMore.setOnClickListener(view -> {
                winner2.setShowMore(true);
                winner2.setData(data.winnerList);
                winnerMore.setVisibility(View.GONE);
            });
        }

        // With winnerCount 5 the title reads 中奖名单（本期中奖5人）, and the SsbItem colours the text "5"
        // with #EC5530 through SSBTools.
        String title = "中奖名单（本期中奖"+data.winnerCount+"人）";
        List<SSBTools.SsbItem> colors = new ArrayList<>();
        colors.add(new SSBTools.SsbItem(String.valueOf(data.winnerCount),"#EC5530"));
        txtWinner.setText(SSBTools.buildSsb(title,colors));

        //相似推荐
        Bundle bundle = new Bundle();
        // The fragment gets the recommendation list and its title as arguments.
        // commitAllowingStateLoss lets the replace go through even when data arrives after the
        // activity saved its state, where commit would throw.
        bundle.putSerializable("CODE_GOODS_LIST", data.tuijianList);
        bundle.putString("CODE_GOODS_TITLE", "相似推荐");
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment, fragment).commitAllowingStateLoss();
    }

    @OnClick({R2.id.layout_history, R2.id.tv_btn_to_lottery, R2.id.layout_rule})
    void onClicks(View view) {
        int id = view.getId();
        if (id == R.id.layout_history) {
            ARouter.getInstance().build("/lottery/PreviousAwardsMainActivity").navigation();
        } else if (id == R.id.tv_btn_to_lottery) {
            // cleanUI is called before opening MainActivity, whose bundle carries the action
            // event_tab_change_luck_draw.
            LotteryUITools.cleanUI();
            Bundle bundle = new Bundle();
            bundle.putString("action","event_tab_change_luck_draw");
            ARouter.getInstance().build("/main/MainActivity").with(bundle).navigation();
        } else if (id == R.id.layout_rule) {
            ActivityToActivity.toActivity(this, RuleDescriptionActivity.class);
        }
    }

    /**
     * Writes the winning code into numberLayout, one character per child. A null or empty code
     * becomes seven asterisks. The boxes change only when the code length equals
     * RandomTools.LOTTERY_LENGTH and the layout has exactly seven children. Child i, if it is a
     * TextView, gets character i; other child types are skipped. Example: when LOTTERY_LENGTH is
     * seven, "3081527" with seven TextViews shows 3, 0, 8, 1, 5, 2, 7.
     */
    private void setLotteryNumber(String lotteryCode) {
        if (TextUtils.isEmpty(lotteryCode)) {
            lotteryCode = "*******";
        }

        if (!TextUtils.isEmpty(lotteryCode)) {
            byte[] bytes = lotteryCode.getBytes();
            String code = new String(bytes, StandardCharsets.UTF_8);
            if (code.length() == RandomTools.LOTTERY_LENGTH) {
                if (numberLayout.getChildCount() == 7) {
                    for (int i = 0; i < 7; i++) {
                        View view = numberLayout.getChildAt(i);
                        if (view instanceof TextView) {
                            ((TextView) view).setText(String.valueOf(code.charAt(i)));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from LotteryUITools before the base class tears down, pairing the addUI call
        // in initView.
        LotteryUITools.removeUI(this);
        super.onDestroy();
    }

}
