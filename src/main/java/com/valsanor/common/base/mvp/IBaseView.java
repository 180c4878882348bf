/*
 * View contract for the MVP layer: showing and dismissing a loading state, error and empty
 * callbacks that carry a tag, and access to a Context and a LifecycleOwner.
 */
package com.valsanor.common.base.mvp;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * @Description: view层基类
 */
public interface IBaseView {
    void showLoading();

    void dismissLoading();

    void onError(Object tag, String errorMessage);

    void onEmpty(Object tag);


    Context getContext();

    public LifecycleOwner getLifecycleOwner();
}
