/*
 * Shows one lottery goods item and lets the user earn up to six codes for it through reward
 * videos. initView requests the goods for the skuid extra and the next period; showData and
 * showNextQishu each call showTitle. Earning a code runs as a chain. The button or a dialog opens
 * the build-code dialog, which starts a reward ad. When the ad completes, the code is granted at
 * once or held until onResume. showLotteryCodeDialog then adds a random code, saves it and checks
 * the six-code bottom state again. showSaveNumber reloads the goods after each save.
 */
package com.miroren.module.lottery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.valsanor.common.activity.AllRuleActivity;
import com.valsanor.common.base.BaseFragment;
import com.valsanor.common.base.BaseMvpActivity;
import com.valsanor.common.bean.LotteryGoodsBean;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.utils.ARouterUtils;
import com.valsanor.common.utils.PxUtils;
import com.valsanor.common.utils.SSBTools;
import com.miroren.csjad.TTAdUtils;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.R2;
import com.miroren.module.lottery.adapter.AdapterGoodsMyNumber;
import com.miroren.module.lottery.adapter.AdapterGoodsViewFlipper;
import com.miroren.module.lottery.bean.LGoodsBean;
import com.miroren.module.lottery.ui.dialog.LotteryBackFragmentDialog;
import com.miroren.module.lottery.ui.dialog.LotteryBuildLotteryCodeDialog;
import com.miroren.module.lottery.ui.dialog.LotteryGetLotteryCodeFragmentDialog;
import com.miroren.module.lottery.ui.dialog.LotteryIncreaseCodeFragmentDialog;
import com.miroren.module.lottery.ui.dialog.LotteryRecommendFragmentDialog;
import com.miroren.module.lottery.ui.mvp.LotteryGoodsInfoPresenter;
import com.miroren.module.lottery.ui.mvp.contract.LotteryGoodsInfoContract;
import com.miroren.module.lottery.utils.LotteryUITools;
import com.miroren.module.lottery.utils.RandomTools;
import com.miroren.module.lottery.widget.LotteryViewFlipper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/lottery/LotteryGoodsInfoMainActivity")
public class LotteryGoodsInfoMainActivity extends BaseMvpActivity<LotteryGoodsInfoPresenter>
        implements LotteryGoodsInfoContract.View, View.OnClickListener, TTAdUtils.TTAdListener {
    @BindView(R2.id.layout_back)
    View back;

    @BindView(R2.id.view_doc_btn)
    View vBtn;

    @BindView(R2.id.fl_cjgl)
    FrameLayout mFlCjgl;

    @BindView(5624)
    ImageView imGoods;

    @BindView(5584)
    TextView tvPrice;

    @BindView(R2.id.txt_goods_name)
    TextView txtGoodsName;

    @BindView(R2.id.txt_join_number)
    TextView txtJoinNumber;

    /**
     * Holds up to five participant heads, which initHeads adds.
     */
    @BindView(5176)
    FrameLayout layoutHeads;

    /**
     * Shows the owned codes three to a row.
     */
    @BindView(R2.id.rv_my_goods)
    RecyclerView rvNumber;

    @BindView(5157)
    LotteryViewFlipper l_vf;

    @BindView(5164)
    View layoutBottom1;
    @BindView(5165)
    View layoutBottom2;

    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_time1)
    TextView tvTime1;
    @BindView(5535)
    TextView tvTime2;

    @BindView(R2.id.im_click)
    ImageView imClick;

    /**
     * Asks for a recommendation; the answer opens the recommend dialog through showTuiJian.
     */
    @BindView(5121)
    View imToWait;

    /**
     * Filled from the intent extras and reused for every reload and every code save.
     */
    private String skuid = "";
    /**
     * Stays 0 until the back view is pressed once; after that, the next press finishes the screen.
     */
    private int backStep = 0;
    /**
     * Empty until showNextQishu answers. The title and the saved code use whatever value is held
     * at that moment.
     */
    private String nextQishu = "";
    /**
     * Null until the goods arrive; showTitle does nothing while it is null.
     */
    private String commodityName;
    /**
     * The goods image, handed to the back dialog.
     */
    private String pic;


    /**
     * Handed to adapterNumber and to the code dialog. showData clears and refills it, and
     * showLotteryCodeDialog appends to it.
     */
    private final List<String> ownLotteryCode = new ArrayList<>();

    private AdapterGoodsMyNumber adapterNumber;
    private BaseFragment fragment;

    @Override
    protected LotteryGoodsInfoPresenter createPresenter() {
        return new LotteryGoodsInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_info_main;
    }

    @Override
    protected void initView() {
        LotteryUITools.addUI(this);
        // When timeIn20To10 holds for the current hour, all three labels name the 10:00 draw;
        // otherwise they name the 20:00 draw. getDayInWord adds the day word for that same hour.
        tvTime.setText(RandomTools.timeIn20To10(RandomTools.getNowHour()) ? "10:00" : "20:00");
        tvTime1.setText(RandomTools.timeIn20To10(RandomTools.getNowHour()) ? "10点开奖" : "20点开奖");
        tvTime2.setText(RandomTools.getDayInWord(RandomTools.getNowHour()) + (RandomTools.timeIn20To10(RandomTools.getNowHour()) ? "10:00" : "20:00") + "开奖");

        // The back view and the rule frame are both handled in onClick.
        back.setOnClickListener(this);
        vBtn.setOnClickListener(v -> {
            // Six codes is the cap. At six this button does nothing, and layoutBottom2 replaces layoutBottom1.
            if (ownLotteryCode.size() < 6) {
                showBuildCodeGifDialog();
            }
        });

        imToWait.setOnClickListener(v -> getPresenter().getTuiJian());
        mFlCjgl.setOnClickListener(this);

        Intent intent = getIntent();
        // Without extras, skuid keeps its previous value, so an onNewIntent call without extras
        // reloads the same goods.
        if (intent != null && intent.getExtras() != null) {
            skuid = intent.getExtras().getString("skuid");
        }

        // A fresh fragment is resolved on every initView run, and onNewIntent runs initView too.
        fragment = ARouterUtils.getFragment("/lottery/LotterySimilarRecommendationFragment");

        adapterNumber = new AdapterGoodsMyNumber();
        rvNumber.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvNumber.setAdapter(adapterNumber);
        Glide.with(this).load(R.drawable.ic_lottery_click).into(imClick);
        // The goods answer comes back through showData, and the period answer through
        // showNextQishu.
        getPresenter().getData(skuid);

        getPresenter().getNextQishu();

        // Raised after the requests are sent; showData dismisses it.
        showLoading();

        List<String> list = new ArrayList<>();
        list.add("http://img2.woyaogexing.com/2022/01/15/da3391ecbc434c4082d499c8088f61be!400x400.jpeg");
        list.add("http://img2.woyaogexing.com/2022/01/15/da3391ecbc434c4082d499c8088f61be!400x400.jpeg");
        list.add("http://img2.woyaogexing.com/2022/01/15/da3391ecbc434c4082d499c8088f61be!400x400.jpeg");
        list.add("http://img2.woyaogexing.com/2022/01/15/da3391ecbc434c4082d499c8088f61be!400x400.jpeg");
        list.add("http://img2.woyaogexing.com/2022/01/15/da3391ecbc434c4082d499c8088f61be!400x400.jpeg");
        list.add("http://img2.woyaogexing.com/2022/01/15/da3391ecbc434c4082d499c8088f61be!400x400.jpeg");
    }

    /**
     * Swaps in the new intent and runs the whole setup again: UI attach, labels, listeners,
     * adapters and both requests.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView();
    }


    @Override
    public void showData(LGoodsBean bean) {
        dismissLoading();
        if (bean != null) {
            if (bean.commodity != null) {
                LGoodsBean.Commodity commodity = bean.commodity;
                pic = commodity.pic;
                Glide.with(this).load(commodity.pic).into(imGoods);
                tvPrice.setText("￥" + commodity.price);
                commodityName = commodity.commodityName;
                showTitle();

                // The total count of participants, formatted by RandomTools.
                txtJoinNumber.setText("累计" + RandomTools.formatNumber(bean.totalLotteryUser) + "人参与抽奖");
                initHeads(commodity.participantTouxiang);
            }


            // A new flipper adapter is made for each answer and bound to l_vf.
            AdapterGoodsViewFlipper adapterVf = new AdapterGoodsViewFlipper();
            adapterVf.setList(bean.pastLotteryList);
            adapterVf.bindViewFlipper(l_vf);

            // Cleared first, so a reload after a save replaces the local codes with the server's
            // list instead of adding to it.
            ownLotteryCode.clear();
            if (bean.ownLotteryCode != null && bean.ownLotteryCode.size() > 0) {
                ownLotteryCode.addAll(bean.ownLotteryCode);
            }
            adapterNumber.setList(ownLotteryCode);

            // Exactly six switches to the layoutBottom2 state. Any other count, including more than six,
            // shows layoutBottom1.
            layoutBottom1.setVisibility(ownLotteryCode.size() == 6 ? View.GONE : View.VISIBLE);
            layoutBottom2.setVisibility(ownLotteryCode.size() == 6 ? View.VISIBLE : View.GONE);

            Bundle bundle = new Bundle();
            bundle.putSerializable("CODE_GOODS_LIST", bean.tuijianList);
            fragment.setArguments(bundle);
            // Replaces the recommendation fragment in content; commitAllowingStateLoss tolerates
            // an answer that arrives after state is saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Ignores the result and reloads the goods, so the code grid and bottom state follow the
     * server after each save.
     */
    @Override
    public void showSaveNumber(int result) {
        getPresenter().getData(skuid);
    }


    @Override
    public void showNextQishu(String qishu) {
        nextQishu = qishu;
        showTitle();
    }

    /**
     * Builds the title once the goods have answered, and again when the period answers, whichever
     * comes first. With nextQishu "12" and name X, the title reads 免费抢购  第12期  X. The two
     * items mark the tag and the period in #EC5530 on #FBEDE8.
     */
    private void showTitle() {
        if (commodityName == null) {
            return;
        }
        String str = "免费抢购  第" + nextQishu + "期  " + commodityName;
        List<SSBTools.SsbItem> items = new ArrayList<>();
        items.add(new SSBTools.SsbItem("免费抢购", "#EC5530", "#FBEDE8"));
        items.add(new SSBTools.SsbItem("第" + nextQishu + "期", "#EC5530", "#FBEDE8"));
        txtGoodsName.setText(SSBTools.buildSsbV2(str, items));
    }

    @Override
    public void showTuiJian(LotteryGoodsBean bean) {
        showRecommendDialog(bean);
    }


    /**
     * The first back press shows the back dialog only when fewer than six codes are held; with six
     * it does nothing visible. Either way backStep becomes 1, so the second press finishes the
     * screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_back) {
            if (backStep != 0) {
                finish();
            } else {
                if (ownLotteryCode.size() < 6) {
                    showBackDialog();
                }
            }
            backStep = 1;
        } else if (id == R.id.fl_cjgl) {
            ActivityToActivity.toActivity(this, AllRuleActivity.class);
        }
    }

    /**
     * A null list leaves the current heads in place. Otherwise the heads are replaced by at most
     * five, each with an end margin of 15dp times its index: head 0 gets 0 and head 4 gets 60dp.
     */
    private void initHeads(List<String> heads) {
        if (heads != null) {
            layoutHeads.removeAllViews();
            int length = Math.min(heads.size(), 5);
            for (int i = 0; i < length; i++) {
                FrameLayout head = (FrameLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_lottery_goods_heads_layout, layoutHeads, false);
                FrameLayout.LayoutParams headsLp = (FrameLayout.LayoutParams) head.getLayoutParams();
                ImageView imageView = head.findViewById(R.id.im_head);
                headsLp.setMarginEnd(PxUtils.dp2px(15) * i);
                head.setLayoutParams(headsLp);
                Glide.with(this).load(heads.get(i)).into(imageView);
                layoutHeads.addView(head);
            }
        }
    }

    /**
     * Any positive type moves on to the build-code dialog; the dialog closes in every case.
     */
    private void showBackDialog() {
        LotteryBackFragmentDialog dialog = new LotteryBackFragmentDialog(pic);
        dialog.show(getSupportFragmentManager(), "BackDialog");
        dialog.setListener((fragment, type) -> {
            if (type > 0) {
                showBuildCodeGifDialog();
            }
            fragment.dismiss();
        });
    }

    /**
     * Whatever type the dialog reports, it starts the reward video for REWARD_AD_SLOT_ID_1. The
     * code is granted only after onVideoShowCompleteListener reports completion.
     */
    private void showBuildCodeGifDialog() {
        LotteryBuildLotteryCodeDialog fragmentDialog = new LotteryBuildLotteryCodeDialog();
        fragmentDialog.show(getSupportFragmentManager(), "CodeDialog");
        fragmentDialog.setListener((fragment, type) -> {
            TTAdUtils.getInstance(this, this).showRewardVideoAd("REWARD_AD_SLOT_ID_1");
            fragment.dismiss();
        });
    }

    private void showLotteryCodeDialog() {
        // This refreshes nextQishu for later use. saveNumber below reads the field as it
        // stands when called.
        getPresenter().getNextQishu();

        // %07d pads with leading zeros, so a random value of 42 is stored as 0000042.
        long random = RandomTools.getRandomNumber(RandomTools.LOTTERY_LENGTH);
        ownLotteryCode.add(String.format("%07d", random));

        LotteryGetLotteryCodeFragmentDialog dialog = new LotteryGetLotteryCodeFragmentDialog();
        dialog.setList(ownLotteryCode);
        dialog.show(getSupportFragmentManager(), "");
        dialog.setListener((fragment, type) -> {
            // A type above 7 reopens the build-code dialog and 0 asks for a recommendation. Every
            // other value, including 1 to 7 and negatives, opens the increase-code dialog with
            // that type.
            if (type > 7) {
                showBuildCodeGifDialog();
            } else if (type == 0) {
                getPresenter().getTuiJian();
            } else {
                showIncreaseCodeDialog(type);
            }
            fragment.dismiss();
        });
        // Saved with the current skuid and period; the answer arrives through showSaveNumber.
        getPresenter().saveNumber(random, skuid, nextQishu);

        // The same six-code check as in showData, applied at once to the list that just grew.
        layoutBottom1.setVisibility(ownLotteryCode.size() == 6 ? View.GONE : View.VISIBLE);
        layoutBottom2.setVisibility(ownLotteryCode.size() == 6 ? View.VISIBLE : View.GONE);

    }

    /**
     * Passes the chosen type to the dialog; a positive answer goes back to the build-code dialog.
     */
    private void showIncreaseCodeDialog(int type) {
        LotteryIncreaseCodeFragmentDialog dialog = new LotteryIncreaseCodeFragmentDialog(type);
        dialog.show(getSupportFragmentManager(), "IncreaseCode");
        dialog.setListener((fragment, gType) -> {
            if (gType > 0) {
                showBuildCodeGifDialog();
            }
            fragment.dismiss();
        });
    }

    /**
     * A non-zero type opens this same route for the recommended skuid and finishes this screen.
     * With a null commodity, no skuid is put into the bundle.
     */
    private void showRecommendDialog(LotteryGoodsBean recommendCommodity) {
        LotteryRecommendFragmentDialog dialog = new LotteryRecommendFragmentDialog();
        dialog.bindGoods(recommendCommodity);
        dialog.show(getSupportFragmentManager(), "RecommendFragmentDialog");
        dialog.setListener((fragment, type) -> {
            if (type != 0) {
                Bundle bundle = new Bundle();
                if (recommendCommodity != null) {
                    bundle.putString("skuid", recommendCommodity.skuid);
                }
                ARouter.getInstance().build("/lottery/LotteryGoodsInfoMainActivity")
                        .with(bundle).navigation();
                finish();
            }
            fragment.dismiss();
        });

    }


    /**
     * Set when a reward video completes. It is cleared at once if the screen is resumed; otherwise
     * onResume uses it and then clears it.
     */
    boolean isVideoShowComplete = false;

    @Override
    public void onVideoShowCompleteListener(String rewardName) {
        isVideoShowComplete = true;
        // No video page covered this screen (it was never paused), so no onResume follows: grant now.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            isVideoShowComplete = false;
            showLotteryCodeDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both reward slots are loaded again on every resume, including the resume after a video
        // closes.
        TTAdUtils.getInstance(this, this).loadRewardAd("REWARD_AD_SLOT_ID_1");
        TTAdUtils.getInstance(this, this).loadRewardAd("REWARD_AD_SLOT_ID_2");
        if (isVideoShowComplete) {
            showLotteryCodeDialog();
        }
        // Cleared in every case, so one completion grants exactly one code.
        isVideoShowComplete = false;

    }

    @Override
    protected void onDestroy() {
        // Removes the UI that initView attached, before the base teardown runs.
        LotteryUITools.removeUI(this);
        super.onDestroy();
    }

}
