/*
 * Demo list of twenty rows, labelled 1 to 20, shown in a vertical RecyclerView through
 * SlewedAdapter.
 */
package com.valsanor.module.main.ui.page;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.main.R;
import com.valsanor.module.main.ui.page.adapter.SlewedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑列表：每行左滑露出忽略、删除
 */
public class SlewedActivity extends BaseActionBarActivity {
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_slewed;
    }

    @Override
    protected void initView() {
        setCenterText("侧滑列表");
        List<String> list = new ArrayList<>();
        // Counts from 1 and stops at 20 inclusive, so exactly twenty labels are made.
        for (int i = 1; i <= 20; i++) {
            list.add("第" + i + "条");
        }
        // The layout manager is set before the adapter, because a RecyclerView lays out nothing
        // without one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SlewedAdapter(this, list));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
