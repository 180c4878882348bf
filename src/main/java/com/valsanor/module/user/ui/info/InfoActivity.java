/*
 * Shows a two-tab storage screen: a box tab and a goods tab, each with a count label, sharing one
 * FrameLayout in which a MyBoxFragment or a MyGoodFragment is shown. The starting tab comes from
 * the "flag" intent extra. Later taps on either tab row run the same steps: swap the fragment,
 * recolour the labels and ask the presenter for that tab's data. changeFragment and hideFragment
 * share mFragmentList, which must hold every fragment in the container so that only the chosen one
 * stays visible. setMyBox and setMyGood turn the returned lists into the counts shown on the tabs.
 */
package com.valsanor.module.user.ui.info;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.bean.BoxPicBean;
import com.valsanor.module.user.bean.MyBoxBean;
import com.valsanor.module.user.bean.MyGoodsBean;
import com.valsanor.module.user.bean.UnboxBean;
import com.valsanor.module.user.mvp.MyInfoPresenter;
import com.valsanor.module.user.mvp.contract.MyInfoContract;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends BaseActionBarActivity<MyInfoPresenter> implements MyInfoContract.View {

    @BindView(R2.id.tv_bind_box)
    AppCompatTextView mTvBindBox;
    @BindView(R2.id.tv_bind_box_account)
    AppCompatTextView mTvBindBoxAccount;
    @BindView(R2.id.ll_blind_box)
    LinearLayoutCompat mLlBlindBox;
    @BindView(R2.id.tv_goods)
    AppCompatTextView mTvGoods;
    @BindView(R2.id.tv_goods_account)
    AppCompatTextView mTvGoodsAccount;
    @BindView(R2.id.ll_goods)
    LinearLayoutCompat mLlGoods;
    @BindView(R2.id.fl_context)
    FrameLayout mFlContext;

    /**
     * Read once in initView. Only the exact value "盲盒数" opens the box tab; null or any other value
     * opens the goods tab.
     */
    private String flag;
    /**
     * Fragments added by this activity, or brought back by the fragment manager after a
     * re-creation, so that hideFragment can hide all of them before one is shown.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storage;
    }

    @Override
    protected void initView() {
        setCenterText("我的仓库");
        actionBar.setBackgroundColor(Color.parseColor("#F7F7F7"));

        // After a re-creation (a rotation) the fragment manager has brought the tabs back.
        for (String tag : new String[]{"/user/MyBoxFragment", "/user/MyGoodFragment"}) {
            // Without re-adding the restored fragments, hideFragment would not know about them,
            // and both tabs could end up visible at once.
            if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
                mFragmentList.add(getSupportFragmentManager().findFragmentByTag(tag));
            }
        }
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        // The chosen tab's two labels take the highlight colour and the other tab's labels turn
        // black. This block repeats the one in onViewClicked, so both must change together.
        if (TextUtils.equals("盲盒数", flag)) {
            changeFragment("/user/MyBoxFragment");

            mTvBindBoxAccount.setTextColor(Color.parseColor("#ffee4300"));
            mTvBindBox.setTextColor(Color.parseColor("#ffee4300"));
            mTvGoods.setTextColor(Color.BLACK);
            mTvGoodsAccount.setTextColor(Color.BLACK);

            // Only the shown tab's data is requested here; onResume then asks for both.
            getPresenter().getMyBox();
        } else {

            changeFragment("/user/MyGoodFragment");

            mTvBindBoxAccount.setTextColor(Color.BLACK);
            mTvBindBox.setTextColor(Color.BLACK);
            mTvGoods.setTextColor(Color.parseColor("#ffee4300"));
            mTvGoodsAccount.setTextColor(Color.parseColor("#ffee4300"));

            getPresenter().getMyGood();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the count label of the tab that is not shown also
        // stays current.
        getPresenter().getMyBox();
        getPresenter().getMyGood();
    }

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter();
    }

    @OnClick({R2.id.ll_blind_box, R2.id.ll_goods})
    public void onViewClicked(View view) {
        // The clicked view's id picks the tab; any other id does nothing.
        if (view.getId() == R.id.ll_blind_box) {
            changeFragment("/user/MyBoxFragment");

            mTvBindBoxAccount.setTextColor(Color.parseColor("#ffee4300"));
            mTvBindBox.setTextColor(Color.parseColor("#ffee4300"));
            mTvGoods.setTextColor(Color.BLACK);
            mTvGoodsAccount.setTextColor(Color.BLACK);

            getPresenter().getMyBox();

        } else if (view.getId() == R.id.ll_goods) {
            changeFragment("/user/MyGoodFragment");

            mTvBindBoxAccount.setTextColor(Color.BLACK);
            mTvBindBox.setTextColor(Color.BLACK);
            mTvGoods.setTextColor(Color.parseColor("#ffee4300"));
            mTvGoodsAccount.setTextColor(Color.parseColor("#ffee4300"));

            getPresenter().getMyGood();
        }
    }

    @Override
    public void setMyBox(List<MyBoxBean> list) {
        // Null and empty lists both show "0"; otherwise the size becomes text, so a list of 3
        // boxes gives "3".
        if (list != null && list.size() > 0) {
            mTvBindBoxAccount.setText("" + list.size());
        } else {
            mTvBindBoxAccount.setText("0");
        }
    }

    @Override
    public void setMyGood(List<MyGoodsBean> list) {
        // Same rule as setMyBox, applied to the goods label.
        if (list != null && list.size() > 0) {
            mTvGoodsAccount.setText("" + list.size());
        } else {
            mTvGoodsAccount.setText("0");
        }
    }

    /**
     * The unboxing and picture callbacks come from the shared view contract and do nothing on this
     * screen.
     */
    @Override
    public void unboxSuccess(List<UnboxBean> list) {

    }

    @Override
    public void unboxSuccess(UnboxBean body) {

    }

    @Override
    public void setBoxCommodityPic(BoxPicBean body) {

    }

    /**
     * Hides every tracked fragment, then shows the one with this tag, creating it and adding it
     * under that tag on first use. Any tag other than the box tag creates a MyGoodFragment. A new
     * fragment goes into mFragmentList so that the next call can hide it.
     */
    public void changeFragment(String tag) {
        hideFragment();
        //开启碎片事务
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //获取Fragment对象
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            fragmentTransaction.show(fragment);
        } else {
            if (TextUtils.equals(tag, "/user/MyBoxFragment")) {
                fragment = new MyBoxFragment();
            } else {
                fragment = new MyGoodFragment();
            }
            mFragmentList.add(fragment);
            fragmentTransaction.add(R.id.fl_context, fragment, tag);
        }
        // commitAllowingStateLoss lets a tap after the state has been saved still switch tabs
        // instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // This runs as its own transaction before the show or add transaction; an empty list
        // commits an empty transaction.
        for (Fragment fragment : mFragmentList) {
            fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.commit();
    }
}
