/*
 * Shows the full list of opened boxes in a RecyclerView under a centred title. initView sets the
 * title and calls the presenter's start(); the presenter later calls setData with a
 * BlindBoxMoreBean. Tapping a row packs that row's sku id, name, image and price into a Bundle and
 * opens the warehouse screen through ARouter.
 */
package com.miroren.module.blindbox.more;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valsanor.common.base.BaseActionBarActivity;
import com.miroren.module.blindbox.R;
import com.miroren.module.blindbox.R2;
import com.miroren.module.blindbox.more.adapter.BlindBoxMoreItemAdapter;
import com.miroren.module.blindbox.more.mvp.BlindBoxMainPresenter;
import com.miroren.module.blindbox.more.mvp.contract.BlindBoxMainContract;

public class BlindBoxMoreActivity  extends BaseActionBarActivity<BlindBoxMainPresenter> implements BlindBoxMainContract.View {

    private BlindBoxMoreItemAdapter mAdapter;


    /**
     * Filled in by BlindBoxMoreActivity_ViewBinding from the recycle_view id.
     */
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BlindBoxMainPresenter createPresenter() {
        return new BlindBoxMainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blindbox_home_more;
    }

    @Override
    protected void initView() {
        setCenterText("全部开箱");

        getPresenter().start();
    }

    @Override
    public void setData(BlindBoxMoreBean bean) {

        // Each call builds a new adapter and replaces the old one, so the list shows only the
        // latest bean and never appends.
        mAdapter = new BlindBoxMoreItemAdapter(context, bean.getList(), (view, i) -> {

            Bundle bundle = new Bundle();
            // Index i is the tapped row's position in bean.getList(), the same list the adapter
            // was given.
            bundle.putString("sku_id", bean.getList().get(i).getSkuid());
            bundle.putString("name", bean.getList().get(i).getCommodityName());
            bundle.putString("image", bean.getList().get(i).getCommodityPic());
            // Concatenating turns the Double price into a string; a null price becomes the text
            // "null".
            bundle.putString("price",""+bean.getList().get(i).getPrice());

            ARouter.getInstance().build("/unbox/BlindBoxWarehouseActivity").with(bundle).navigation();
        });
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.setAdapter(mAdapter);
    }

    /**
     * Adds nothing to the base class's empty handling.
     */
    @Override
    public void onEmpty(Object o) {
        super.onEmpty(o);

    }
}
