/*
 * Resolves ARouter route paths to page objects by building a postcard and casting what
 * navigation() returns.
 */
package com.valsanor.common.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valsanor.common.base.BaseActivity;
import com.valsanor.common.base.BaseFragment;

public class ARouterUtils {
    /**
     * 按路由路径获取 BaseFragment
     */
    public static BaseFragment getFragment(String path) {
       // Throws ClassCastException if the route's target is not a BaseFragment; a null result
       // passes through the cast.
       return (BaseFragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * 按路由路径获取 BaseActivity
     */
    public static BaseActivity getActivity(String path) {
        return  (BaseActivity) ARouter.getInstance().build(path).navigation();
    }
}
