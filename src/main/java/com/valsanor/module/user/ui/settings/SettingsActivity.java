/*
 * Settings page whose three entries share one click listener that branches on the view ID.
 * Withdrawal and about open their pages through ActivityToActivity, and the unbind entry asks
 * SettingPresenter to unbind WeChat.
 */
package com.valsanor.module.user.ui.settings;

import android.view.View;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.module.user.R;
import com.valsanor.module.user.mvp.SettingPresenter;
import com.valsanor.module.user.mvp.contract.SettingContract;
import com.valsanor.module.user.ui.about.AboutActivity;
import com.valsanor.module.user.ui.drawal.WithDrawalActivity;

/**
 * 设置页：提现、关于、解绑微信
 */
public class SettingsActivity extends BaseActionBarActivity<SettingPresenter> implements SettingContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_settings;
    }

    @Override
    protected void initView() {
        setCenterText("设置");
        // Views whose IDs match no branch do nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An if-else chain rather than a switch, because resource IDs in library modules
                // are not compile-time constants.
                int id = v.getId();
                if (id == R.id.tv_withdrawal) {
                    ActivityToActivity.toActivity(context, WithDrawalActivity.class);
                } else if (id == R.id.tv_about) {
                    ActivityToActivity.toActivity(context, AboutActivity.class);
                } else if (id == R.id.tv_unbind_wechat) {
                    getPresenter().unbindWechat();
                }
            }
        };
        findViewById(R.id.tv_withdrawal).setOnClickListener(listener);
        findViewById(R.id.tv_about).setOnClickListener(listener);
        findViewById(R.id.tv_unbind_wechat).setOnClickListener(listener);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }
}
