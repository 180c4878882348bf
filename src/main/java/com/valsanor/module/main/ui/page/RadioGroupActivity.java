/*
 * Demo screen that mirrors the StrongRadioGroup's checked button into tvCount, looking the button
 * up by the checked id and showing its text.
 */
package com.valsanor.module.main.ui.page;

import android.widget.RadioButton;
import android.widget.TextView;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.widget.StrongRadioGroup;
import com.valsanor.module.main.R;

/**
 * 单选按钮组：tvCount显示当前选中的一项
 */
public class RadioGroupActivity extends BaseActionBarActivity {
    StrongRadioGroup mainTab;
    TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_radio_group;
    }

    @Override
    protected void initView() {
        setCenterText("单选按钮组");
        mainTab.setOnCheckedChangeListener((group, checkedId) -> showChecked(checkedId));
        // The listener fires only on later changes, so the initially checked button is shown once
        // here.
        showChecked(mainTab.getCheckedRadioButtonId());
    }

    private void showChecked(int checkedId) {
        // checkedId names one of the group's RadioButtons, found through the activity's view tree.
        RadioButton radioButton = findViewById(checkedId);
        tvCount.setText("当前选中：" + radioButton.getText());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
