/*
 * Base presenter. It holds the view attached by BaseMvpActivity or BaseMvpFragment and a model
 * created on first use. showLoading, dismissLoading, getContext and getLifecycleOwner forward to
 * the view, so they work only between attachView and detachView.
 */
package com.valsanor.common.base.mvp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * @Description: 所有Presenter基类，由BaseMvpActivity/BaseMvpFragment绑定和解绑View
 */
public abstract class BasePresenter<M extends BaseModel, V extends IBaseView> {

    private V view;
    private M model;

    public abstract void start();

    /**
     * 创建Model，会调用getLifecycleOwner()，所以在绑定View之后才创建（见getModel）
     */
    protected abstract M createModule();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    protected M getModel() {
        // createModule runs only on the first call and its model is reused after that; that call
        // must come while a view is attached if createModule reads getLifecycleOwner.
        if (model == null) {
            model = createModule();
        }
        return model;
    }

    protected V getView() {
        return view;
    }

    protected void showLoading() {
        // The view is null after detachView, so this and the forwarders below throw a
        // NullPointerException if called then.
        view.showLoading();
    }

    protected void dismissLoading() {
        view.dismissLoading();
    }

    protected Context getContext() {
        return view.getContext();
    }

    protected LifecycleOwner getLifecycleOwner() {
        return view.getLifecycleOwner();
    }
}
