/*
 * Shows the current lottery round. initView builds the winner list, resolves a recommendation
 * fragment by route and asks the presenter for the detail and the period. showData later fills the
 * seven code digits, the rolling flipper, the winner heading and list, and the recommendation
 * fragment in one pass. showData relies on the adapters and the fragment that initView creates.
 * Clicks lead to the previous-awards, participation-record and rule screens.
 */
package com.miroren.module.lottery.ui;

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
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.utils.ARouterUtils;
import com.valsanor.common.utils.SSBTools;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.R2;
import com.miroren.module.lottery.adapter.AdapterLotteryWinner;
import com.miroren.module.lottery.adapter.AdapterViewFlipper;
import com.miroren.module.lottery.bean.LotteryDetail;
import com.miroren.module.lottery.ui.mvp.LotteryMainFragPresenter;
import com.miroren.module.lottery.ui.mvp.contract.LotteryMainFragmentContract;
import com.miroren.module.lottery.utils.RandomTools;
import com.miroren.module.lottery.widget.LotteryViewFlipper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/lottery/FragmentMainLottery")
public class FragmentMainLottery extends BaseMvpFragment<LotteryMainFragPresenter> implements LotteryMainFragmentContract.View {
    @BindView(R2.id.txt_date_number)
    TextView tvDateNumber;
    @BindView(R2.id.im_need_more_info)
    View imWenHao;
    /**
     * Needs exactly seven children for setLotteryNumber to write the digits into them.
     */
    @BindView(R2.id.layout_number)
    LinearLayout numberLayout;
    /**
     * Driven by AdapterViewFlipper with the rolling winner list.
     */
    @BindView(R2.id.roll_vf)
    LotteryViewFlipper l_vf;
    @BindView(R2.id.tv_number_of_winners)
    TextView tvNumberWinners;
    @BindView(R2.id.rv_goods)
    RecyclerView rvWinner;
    @BindView(R2.id.layout_history)
    View pastLottery;
    private AdapterViewFlipper adapterVf;

    private AdapterLotteryWinner adapterWinner;
    private String dateNumber;
    /**
     * Resolved once in initView; each showData call gives it new arguments and places it into
     * layout_fragment.
     */
    private BaseFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_lottery;
    }

    @Override
    protected void initView() {

        pastLottery.setOnClickListener(v -> ARouter.getInstance().build("/lottery/PreviousAwardsMainActivity").navigation());
        // Stays up until showData dismisses it.
        showLoading();

        adapterWinner = new AdapterLotteryWinner();
        rvWinner.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWinner.setAdapter(adapterWinner);

        fragment = ARouterUtils.getFragment("/lottery/LotterySimilarRecommendationFragment");


        // The detail answer comes back through showData.
        getPresenter().getData("");
        // The answer goes to showLotteryQishu; the visible period label is set from bean.qishu in
        // showData instead.
        getPresenter().getQish();
        adapterVf = new AdapterViewFlipper();


    }

    @Override
    protected LotteryMainFragPresenter createPresenter() {
        return new LotteryMainFragPresenter();
    }

    @Override
    public void showLotteryQishu(String number) {
    }


    /**
     * R2 constants are used in the annotation because it needs compile-time constants, and getId()
     * is compared with the matching R ids.
     */
    @OnClick({R2.id.txt_history_number, R2.id.layout_rule})
    void onClicks(View view) {
        int id = view.getId();
        if (id == R.id.txt_history_number) {
            ARouter.getInstance().build("/lottery/ParticipationRecordMainActivity").navigation();
        } else if (id == R.id.layout_rule) {
            ActivityToActivity.toActivity(getActivity(), RuleDescriptionActivity.class);
        }
    }

    @Override
    public void showData(LotteryDetail bean) {
        // Runs before the null check, so an empty answer still clears the loading view.
        dismissLoading();
        if (bean == null) return;
        setLotteryNumber(bean.lotteryCode);

        // Each answer replaces the rolling list and binds the flipper again.
        adapterVf.setList(bean.rollingList);
        adapterVf.bindViewFlipper(l_vf);
        String str = "中奖名单（本期中奖" + bean.winnerCount + "人）";
        // The single item pairs winnerCount with #EC5530, so SSBTools can style the count inside
        // the heading.
        SSBTools.SsbItem item = new SSBTools.SsbItem(bean.winnerCount, "#EC5530");
        List<SSBTools.SsbItem> itemList = new ArrayList<>();
        itemList.add(item);
        tvNumberWinners.setText(SSBTools.buildSsb(str, itemList));
        // The winner adapter gets the current code together with the winner list.
        adapterWinner.setLotteryCode(bean.lotteryCode);
        adapterWinner.setData(bean.winnerList);

        //推荐商品
        Bundle bundle = new Bundle();
        // The arguments are rebuilt on every call; these keys must match what the recommendation
        // fragment reads.
        bundle.putSerializable("CODE_GOODS_LIST", bean.tuijianList);
        bundle.putString("CODE_GOODS_TITLE", "精彩推荐");
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even when the answer arrives after
        // state has been saved. The change may then be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_fragment, fragment).commitAllowingStateLoss();

        tvDateNumber.setText(bean.qishu + "期开奖码");
    }

    /**
     * Writes one character into each TextView child, but only when the code length equals
     * RandomTools.LOTTERY_LENGTH and the layout has seven children. For example, code 0123456
     * shows 0 through 6 from left to right. An empty code or any mismatch leaves the digits as
     * they were.
     */
    private void setLotteryNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            // Android's default charset is UTF-8, so this round trip gives back the same
            // characters.
            byte[] bytes = number.getBytes();
            String code = new String(bytes, StandardCharsets.UTF_8);
            if (code.length() == RandomTools.LOTTERY_LENGTH && numberLayout.getChildCount() == 7) {
                for (int i = 0; i < 7; i++) {
                    View child = numberLayout.getChildAt(i);
                    // Children that are not TextViews are skipped, so their digit is simply not
                    // shown.
                    if (child instanceof TextView) {
                        ((TextView) child).setText(String.valueOf(code.charAt(i)));
                    }
                }
            }

        }
    }

}
