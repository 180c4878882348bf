/*
 * Shows a titled screen whose single text view displays the app version name after a fixed prefix,
 * with no presenter behind it.
 */
package com.valsanor.module.user.ui.about;

import android.widget.TextView;

import butterknife.BindView;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.Utils;
import com.valsanor.module.user.R;

public class AboutActivity extends BaseActionBarActivity {

    @BindView(5683)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_about;
    }

    @Override
    protected void initView() {
        setCenterText("关于");
        // String.format appends the version name from Utils directly after the prefix with no
        // separator, so a version "1.2.0" is shown right after the prefix text.
        tvVersion.setText(String.format("六六锦鲤%s", Utils.getVersionName()));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
