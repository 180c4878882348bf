/*
 * Sets up app-wide services once. It stores itself for getInstance, installs the settings profile
 * factory, starts ARouter, the logger and the ad SDK, and creates a persistent device id on first
 * launch. It also tracks the live BaseActivity instances, which exitApp finishes before killing
 * the process.
 */
package com.valsanor.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Process;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miroren.csjad.config.TTAdManagerHolder;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.valsanor.common.profile.ProfileManager;
import com.valsanor.common.profile.SettingsProfile;
import com.valsanor.common.spfs.SharedPrefHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @Description: Application基类：服务器配置、路由、日志、广告SDK、设备唯一标识，及退出应用用的Activity栈
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * 已打开的BaseActivity，exitApp时全部关闭
     */
    private final List<Activity> activityStack = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run by the inits below can already call getInstance.
        instance = this;
        // 必须在使用Api/NetWork之前设置
        ProfileManager.inst.factory(SettingsProfile::new);
        ARouter.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        TTAdManagerHolder.init(this);
        // 首次启动生成设备唯一标识，之后一直沿用
        if (TextUtils.isEmpty(SharedPrefHelper.getInstance().getUniqureId())) {
            // A random UUID has 36 characters; with its 4 dashes removed it is stored as 32 hex
            // characters and reused on every later launch.
            SharedPrefHelper.getInstance().setUniqureId(UUID.randomUUID().toString().replaceAll("-", ""));
        }
    }

    public String getUniqueDeviceId() {
        return SharedPrefHelper.getInstance().getUniqureId();
    }

    public String getLoginToken() {
        return SharedPrefHelper.getInstance().getAccessToken();
    }

    /**
     * Called from BaseActivity.onCreate, and removeActivity from its onDestroy.
     */
    void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭所有页面并结束进程
     */
    public void exitApp() {
        // The loop runs over a copy, so removeActivity, called from onDestroy, cannot change the
        // list being iterated.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
        // The process is killed right away, so finished activities may not reach onDestroy.
        Process.killProcess(Process.myPid());
    }
}
