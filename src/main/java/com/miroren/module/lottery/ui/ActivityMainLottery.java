/*
 * Hosts the main lottery layout under a route path. On setup it attaches the shared lottery UI and
 * titles the action bar from the launching intent's "title" extra. It runs without a presenter.
 */
package com.miroren.module.lottery.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.utils.LotteryUITools;

@Route(path = "/lottery/ActivityMainLottery")
public class ActivityMainLottery extends BaseActionBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_lottery;
    }

    @Override
    protected void initView() {
        LotteryUITools.addUI(this);
        // Expects the launching intent to carry extras holding a "title" string.
        Bundle extras = getIntent().getExtras();
        setCenterText(extras.getString("title"));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
