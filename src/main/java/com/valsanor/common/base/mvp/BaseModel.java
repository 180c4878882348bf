/*
 * Base for models that keeps the LifecycleOwner passed to its constructor and gives subclasses
 * access to it through a protected getter.
 */
package com.valsanor.common.base.mvp;

import androidx.lifecycle.LifecycleOwner;

/**
 * @Description: 所有自定义Model基类
 */
public class BaseModel {

    /**
     * 调用者实现LifecycleOwner{@link LifecycleOwner}
     */
    private LifecycleOwner lifecycleOwner;

    public BaseModel(LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
    }

    protected LifecycleOwner getLifecycleOwner(){
        return lifecycleOwner;
    }
}
