/*
 * Lists categories in one list and the goods of the chosen category in another, ten goods per
 * page. Choosing a category, pulling to refresh and loading more all call getCommodityList with
 * the stored id, the shared page counter and count. showCommodityList then replaces or appends by
 * page, switches between the list and the empty layout, and ends paging at the last page. Tapping
 * a goods item opens BlindBoxWarehouseActivity with that item's data as extras.
 */
package com.miroren.module.unboxing.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.common.bean.CategoryGoodsBody;
import com.miroren.module.unboxing.R;
import com.miroren.module.unboxing.R2;
import com.miroren.module.unboxing.adapter.AdapterCategoryBar;
import com.miroren.module.unboxing.adapter.AdapterCategoryGoods;
import com.miroren.module.unboxing.bean.CategoryListBean;
import com.miroren.module.unboxing.ui.mvp.FShoppingMallPresenter;
import com.miroren.module.unboxing.ui.mvp.contract.FShoppingMallContract;

import java.util.List;

@Route(path = "/unbox/FragmentMainLottery")
public class FragmentShoppingMallFragment extends BaseMvpFragment<FShoppingMallPresenter>
        implements FShoppingMallContract.View, AdapterCategoryBar.CategorySelect, AdapterCategoryGoods.GoodsSelect {
    @BindView(R2.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.rv_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.empty_layout)
    View empty_layout;

    private AdapterCategoryBar adapterCategoryBar;
    private AdapterCategoryGoods adapterCategoryGoods;

    /**
     * Category id set by onCategory and used by every goods request, including refresh and
     * load-more.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_mall_layout;
    }

    /**
     * Goods page last requested; reset to 1 on a category change and on refresh.
     */
    private int page = 1;

    //每页数据
    private final int count=10;

    @Override
    protected void initView() {
        adapterCategoryBar = new AdapterCategoryBar(this);
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategory.setAdapter(adapterCategoryBar);

        adapterCategoryGoods = new AdapterCategoryGoods(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoods.setAdapter(adapterCategoryGoods);

        // This loading state is dismissed in showCategoryList.
        showLoading();

        getPresenter().getCategoryList();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getPresenter().getCommodityList(id, page, count);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, replaces the list and switches load-more back on.
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                getPresenter().getCommodityList(id, page, count);
            }
        });
    }

    @Override
    public void showCategoryList(List<CategoryListBean> categoryList) {
        adapterCategoryBar.setList(categoryList);
        dismissLoading();
    }

    @Override
    public void showCommodityList(CategoryGoodsBody goodsList) {
        dismissLoading();
        // A null body or list hides the list, shows the empty layout and stops paging, whatever
        // the page.
        if (goodsList == null || goodsList.list == null) {
            stopRefresh(refreshLayout);
            refreshLayout.setEnableLoadMore(false);
            Toast.makeText(getContext(), "没有跟多数据！", Toast.LENGTH_SHORT).show();
            empty_layout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }

        // Only an empty first page counts as empty; an empty later page keeps the list visible.
        if (goodsList.list.size()==0&&page==1){
            empty_layout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

        }else {
            empty_layout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the list and jumps to the top, so a newly chosen category starts at its
        // first item.
        if (page == 1) {
            refreshLayout.finishRefresh();
            adapterCategoryGoods.setList(goodsList.list);
            if (adapterCategoryGoods.getItemCount() > 0) {
                rvGoods.scrollToPosition(0);
            }
        } else {
            adapterCategoryGoods.addList(goodsList.list);
            refreshLayout.finishLoadMore();
        }


        // Paging ends when the page just shown equals the reported page count, e.g. pages = 3
        // after the third load; refresh and onCategory turn it back on.
        if (goodsList.pages == page) {
            refreshLayout.setEnableLoadMore(false);
            Toast.makeText(getContext(), "没有跟多数据！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected FShoppingMallPresenter createPresenter() {
        return new FShoppingMallPresenter();
    }

    @Override
    public void onError(Object tag, String msg) {
        super.onError(tag, msg);
        // A failed load-more gives its page back, so the next one asks for that page again.
        if (page > 1) {
            page--;
        }
        stopRefresh(refreshLayout);
    }

    @Override
    public void onGoods(String skuid, String name, String image, String price, String boxId) {
        Bundle bundle = new Bundle();
        bundle.putString("sku_id", skuid);
        bundle.putString("name", name);
        bundle.putString("image", image);
        bundle.putString("price", price);
        bundle.putString("boxId", boxId);
        ARouter.getInstance().build("/unbox/BlindBoxWarehouseActivity").with(bundle).navigation();
    }

    @Override
    public void onCategory(String id) {
        this.id = id;
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        showLoading();
        getPresenter().getCommodityList(id, page, count);
    }
}
