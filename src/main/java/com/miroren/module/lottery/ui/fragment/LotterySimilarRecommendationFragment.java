/*
 * Shows a two-column grid of goods passed in the fragment arguments, with an optional title, and
 * opens the goods detail route when an item is tapped. initView reads the arguments, builds the
 * adapter and then wires the click listener, so the adapter must exist before initListener runs.
 * The presenter is created but is not called from this screen.
 */
package com.miroren.module.lottery.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.common.bean.LotteryGoodsBean;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.R2;
import com.miroren.module.lottery.adapter.AdapterRecommend;
import com.miroren.module.lottery.ui.mvp.LSimilarRecPresenter;
import com.miroren.module.lottery.ui.mvp.contract.LSimilarRecommendationContract;

import java.util.ArrayList;

/**
 * 类似推荐 fragment
 */
@Route(path = "/lottery/LotterySimilarRecommendationFragment")
public class LotterySimilarRecommendationFragment extends BaseMvpFragment<LSimilarRecPresenter> implements LSimilarRecommendationContract.View {

    /**
     * ButterKnife binds these through R2 ids, and they must be bound before initView reads them.
     */
    @BindView(R2.id.rv_goods)
    RecyclerView mRecyclerView;

    @BindView(R2.id.txt_title)
    TextView txtTitle;

    private AdapterRecommend adapter;
    private ArrayList<LotteryGoodsBean> goodsBeanList;


    @Override
    protected LSimilarRecPresenter createPresenter() {
        return new LSimilarRecPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_similar_recommendation;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both keys are optional: a missing list leaves the grid empty, and a missing or empty
            // title keeps the layout's text.
            goodsBeanList = bundle.getParcelableArrayList("CODE_GOODS_LIST");
            String title = bundle.getString("CODE_GOODS_TITLE");

            if (!TextUtils.isEmpty(title)) {
                txtTitle.setText(title);
            }
        }

        adapter = new AdapterRecommend();
        // A span count of 2 places the items two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(adapter);
        if (null != goodsBeanList) {
            adapter.setList(goodsBeanList);
        }

        initListener();
    }

    private void initListener() {
        // Each tap sends the item's skuid under "skuid" to the detail route; a null item is
        // ignored.
        adapter.setListener(new AdapterRecommend.OnItemClickListener() {
            @Override
            public void onItem(LotteryGoodsBean goodsBean) {
                if (null == goodsBean) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("skuid", goodsBean.skuid);
                ARouter.getInstance().build("/lottery/LotteryGoodsInfoMainActivity").with(bundle).navigation();
            }
        });
    }

}
