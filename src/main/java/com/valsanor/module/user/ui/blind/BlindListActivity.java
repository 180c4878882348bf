/*
 * Lets the user open a blind box by tapping any of nine box images, and shows the box's product
 * pictures in a horizontal list. initView reads the order number, box id, five-box flag and order
 * list from the intent, then asks the presenter for the box pictures. setBoxCommodityPic builds
 * the list when they arrive. Each box tap sends one unbox request, for orderNum or for orders
 * depending on isFive. The two unboxSuccess overloads open the single-result or five-result page
 * and finish this one.
 */
package com.valsanor.module.user.ui.blind;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.adapter.BoxPicAdapter;
import com.valsanor.module.user.bean.BoxPicBean;
import com.valsanor.module.user.bean.MyBoxBean;
import com.valsanor.module.user.bean.MyGoodsBean;
import com.valsanor.module.user.bean.UnboxBean;
import com.valsanor.module.user.mvp.MyInfoPresenter;
import com.valsanor.module.user.mvp.contract.MyInfoContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开盲盒
 * 盲盒列表 选商品
 */
public class BlindListActivity extends BaseActionBarActivity<MyInfoPresenter> implements MyInfoContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    /**
     * Intent extras are read once in initView. orderNum is used for a single opening, and orders
     * when isFive is true.
     */
    private String orderNum;
    private String boxId;
    private boolean isFive;
    private BoxPicAdapter mAdapter;
    private ArrayList<String> orders;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_list;
    }

    @Override
    protected void initView() {
        orderNum = getIntent().getStringExtra("orderNum");
        boxId = getIntent().getStringExtra("boxId");
        // A missing extra defaults to false, which means a single unbox.
        isFive = getIntent().getBooleanExtra("isFive", false);
        orders = getIntent().getStringArrayListExtra("orders");
        // Requests the pictures for boxId with the argument 1; the result comes back in
        // setBoxCommodityPic.
        getPresenter().getBoxCommodityPic(boxId, 1);

    }

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter();
    }


    @Override
    public void setMyBox(List<MyBoxBean> data) {

    }

    /**
     * The result goes under the key "data", which is the extra BlindSuccessActivity reads.
     * finish() removes this page so back does not return to it.
     */
    @Override
    public void unboxSuccess(UnboxBean data) {
        Map map = new HashMap();
        map.put("data", data);
        ActivityToActivity.toActivity(context, BlindSuccessActivity.class, map);
        finish();
    }

    /**
     * The list goes under "datas", the key BlindSuccessFiveActivity reads.
     */
    @Override
    public void unboxSuccess(List<UnboxBean> datas) {
        Map map = new HashMap();
        map.put("datas", datas);
        ActivityToActivity.toActivity(context, BlindSuccessFiveActivity.class, map);
        finish();
    }

    @Override
    public void setMyGood(List<MyGoodsBean> data) {

    }

    @Override
    public void setBoxCommodityPic(BoxPicBean data) {
        // A null or empty picture list leaves the RecyclerView without an adapter.
        if (data.getList() != null && data.getList().size() > 0) {
            mAdapter = new BoxPicAdapter(context, data.getList(), (item, position) -> {
            });
            //创建一个线性布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            //设置为水平方向
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRvList.setLayoutManager(layoutManager);
            mRvList.setAdapter(mAdapter);
        }
    }

    /**
     * Which of the nine boxes was tapped is not checked; every tap sends the same request.
     */
    @OnClick({R2.id.iv_box01, R2.id.iv_box02, R2.id.iv_box03, R2.id.iv_box04, R2.id.iv_box05,
            R2.id.iv_box06, R2.id.iv_box07, R2.id.iv_box08, R2.id.iv_box09,})
    public void onViewClicked(View view) {
        if (!isFive) {
            getPresenter().unbox(orderNum);
        } else {
            getPresenter().unboxFive(orders);
        }
    }

}
