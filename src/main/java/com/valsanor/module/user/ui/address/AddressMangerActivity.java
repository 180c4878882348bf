/*
 * Lists the user's shipping addresses and lets one be chosen as the default. The presenter reloads
 * the list on every resume and after each change. setAddressInfoList switches between the list and
 * an empty-state layout. Tapping an item asks the presenter to make it the default and stores its
 * details in intent. When setDefaultAddress confirms and the screen was opened with need_back,
 * that intent is returned as the result. Delete requests arrive as EventBus events on the main
 * thread.
 */
package com.valsanor.module.user.ui.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.bean.Event;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.utils.EventBusUtils;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.user.R;
import com.valsanor.module.user.adapter.AddressAdapter;
import com.valsanor.module.user.bean.Address;
import com.valsanor.module.user.mvp.AddressPresenter;
import com.valsanor.module.user.mvp.contract.AddressContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressMangerActivity extends BaseActionBarActivity<AddressPresenter> implements AddressContract.View {
    @BindView(5255)
    LinearLayoutCompat mLlNoAddress;
    @BindView(5429)
    RecyclerView mRvList;
    @BindView(5389)
    SmartRefreshLayout mPullToRefresh;
    @BindView(4954)
    QMUIRoundButton mBtnAddAddress;
    @BindView(4953)
    QMUIRoundButton mBtnAdd;
    @BindView(5229)
    LinearLayoutCompat mLlAddress;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<Address> dataList = new ArrayList<>();
    private AddressAdapter mAdapter;

    /**
     * Read from the "need_back" extra; when true, the screen closes with a result once a default
     * address is confirmed.
     */
    private boolean need_back;
    /**
     * Built on an item tap and null until then; setDefaultAddress hands it to setResult.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manger;
    }

    @Override
    protected void initView() {
        setCenterText("收货地址");
        // Registered here and unregistered in onDestroy, so onSuccess receives events only while
        // this screen exists.
        EventBusUtils.register(this);

        mPullToRefresh.setEnableAutoLoadMore(false);
        mPullToRefresh.setFooterTriggerRate(0.5f);
        // Both listeners just end the gesture at once; neither one asks the presenter for data.
        mPullToRefresh.setOnLoadMoreListener(refreshLayout -> mPullToRefresh.finishLoadMore());
        mPullToRefresh.setOnRefreshListener(refreshLayout -> mPullToRefresh.finishRefresh());

        mAdapter = new AddressAdapter(context, dataList, (address, position) -> {
            //选择地址
            getPresenter().setDefaultAddress(address.getId());
            // This reload runs right after the default request is sent, and setDefaultAddress
            // reloads again once the change is confirmed.
            getPresenter().getAddressInfoList();

            intent = new Intent();
            intent.putExtra("id", address.getId());
            intent.putExtra("name", address.getFullname());
            intent.putExtra("phone", address.getTel());
            intent.putExtra("address", address.getAddr());
        });
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mRvList.setAdapter(mAdapter);

        if (getIntent() != null) {
            need_back = getIntent().getBooleanExtra("need_back", false);
        }
    }

    /**
     * 添加地址
     */
    @OnClick({4954, 4953})
    public void submit(View view) {
        if (view.getId() == R.id.btn_add_address || view.getId() == R.id.btn_add) {
            ActivityToActivity.toActivity(context, AddAddressActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        getPresenter().getAddressInfoList();
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void setAddressInfoList(List<Address> addressList) {
        dataList.clear();

        // A null or empty list shows the empty-state layout and hides the list container.
        if (addressList != null && addressList.size() > 0) {
            mLlAddress.setVisibility(View.VISIBLE);
            mLlNoAddress.setVisibility(View.GONE);

            dataList.addAll(addressList);
            mAdapter.notifyDataSetChanged();
        } else {
            mLlNoAddress.setVisibility(View.VISIBLE);
            mLlAddress.setVisibility(View.GONE);
        }

        // The refresh indicator is stopped on both paths, whether or not any addresses came back.
        stopRefresh(mPullToRefresh);
    }

    @Override
    public void setDefaultAddress() {
        ToastUtils.show("设置成功");
        getPresenter().getAddressInfoList();

        if (need_back) {
            // Result code 1010 carries the id, name, phone and address of the last tapped item.
            setResult(1010, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccess(Event event) {
        String action = event.getAction();
        String data = (String) event.getData();
        if (TextUtils.equals(action, "delAddress")) {
            getPresenter().delAddress(data);
        }

        getPresenter().getAddressInfoList();
        mAdapter.notifyDataSetChanged();
    }
}
