/*
 * Shows a locally built list of numbered text rows in a RecyclerView inside a SmartRefreshLayout,
 * with no network or presenter. Pull-to-refresh empties the shared list and loads one page again,
 * and load-more appends another page. loadPage numbers new rows from the current list size, so a
 * refresh starts again at row 1 and each load carries on from the last row.
 */
package com.valsanor.module.main.ui.page.viscosity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.adapter.BaseListAdapter;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.main.R;

import org.byteam.superadapter.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单粘性滑动：下拉刷新回到第一页，上拉加载下一页
 */
public class SimpleViscositySlideActivity extends BaseActionBarActivity {
    /**
     * Number of rows each load appends.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * These views are not assigned in this class, yet initView uses them, so they must be set
     * before initView runs.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; loadPage changes it in place and then notifies the
     * adapter.
     */
    private final List<String> list = new ArrayList<>();
    private BaseListAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_simple_viscosity_slide;
    }

    @Override
    protected void initView() {
        setCenterText("简单粘性滑动");
        adapter = new BaseListAdapter<String>(this, list, android.R.layout.simple_list_item_1, null) {
            @Override
            public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            // Clearing first is what makes loadPage start numbering again from 1.
            list.clear();
            loadPage();
        });
        refreshLayout.setOnLoadMoreListener(layout -> loadPage());
        loadPage();
    }

    private void loadPage() {
        // Example: with 20 rows shown, start is 20 and this load adds rows 21 to 40.
        int start = list.size();
        for (int i = 1; i <= PAGE_SIZE; i++) {
            list.add("第" + (start + i) + "条");
        }
        adapter.notifyDataSetChanged();
        stopRefresh(refreshLayout);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since the page has no server logic.
        return null;
    }
}
