/*
 * Activity base that adds a presenter and a loading dialog. onCreate creates and attaches the
 * presenter before BaseActivity.onCreate runs initView, so getPresenter() works there; onDestroy
 * detaches it. It implements the IBaseView callbacks: showLoading and dismissLoading control a
 * transparent spinner dialog, onError dismisses it and toasts the message, and onEmpty only
 * dismisses it.
 */
package com.valsanor.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.common.utils.ToastUtils;

/**
 * @Description: MVP Activity基类：创建Presenter（可为null）并在initView()之前绑定，销毁时解绑
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    private P presenter;

    private Dialog loadingDialog;

    protected abstract P createPresenter();

    protected P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This must precede super.onCreate, which calls initView; a null presenter is allowed and
        // then never attached.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so its window is not left on a
        // destroyed activity.
        dismissLoading();
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once on first use and then reused.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            // The window background is transparent, so only the spinner shows.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // A dialog shown on a finishing activity can fail with a bad window token, so it is
        // skipped then; the isShowing check avoids a second show.
        if (!loadingDialog.isShowing() && !isFinishing()) {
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
    public Context getContext() {
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
