/*
 * Fragment counterpart of BaseMvpActivity. The presenter is created and attached in onCreate,
 * after EventBus registration and before onCreateView and initView, and is detached in onDestroy.
 * The loading dialog is built lazily on the host activity, onError and onEmpty dismiss it, and
 * stopRefresh ends a SmartRefreshLayout's refresh and load-more.
 */
package com.valsanor.common.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.common.utils.ToastUtils;

/**
 * @Description: MVP Fragment基类：创建Presenter（可为null）并在initView()之前绑定，销毁时解绑
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IBaseView {

    private P presenter;

    private Dialog loadingDialog;

    protected abstract P createPresenter();

    protected P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so the presenter exists before the view and initView; a null presenter
        // is allowed.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before teardown so the dialog does not outlive the fragment.
        dismissLoading();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * 结束下拉刷新和上拉加载
     */
    protected void stopRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        // A fragment without an activity cannot build a dialog, so the call then does nothing.
        if (getActivity() == null) {
            return;
        }
        // The dialog is built once, on the activity current at first use, and then reused.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity());
            loadingDialog.setContentView(new ProgressBar(getActivity()));
            // The window background is transparent, so only the spinner shows.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Object tag, String errorMessage) {
        dismissLoading();
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onEmpty(Object tag) {
        dismissLoading();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
