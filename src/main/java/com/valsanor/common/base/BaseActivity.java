/*
 * Base for every activity. onCreate adds it to BaseApplication's activity list, sets the content
 * view from getLayoutId(), binds ButterKnife, registers with EventBus if asked, and calls initView
 * last, so bound views are ready there. onDestroy unregisters and removes the activity from the
 * list.
 */
package com.valsanor.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valsanor.common.bean.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * @Description: Activity基类：setContentView(getLayoutId())，ButterKnife绑定，然后initView()；
 * registerEventBus()返回true时接收EventBus的Event，交给onEventBus
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * 是否注册EventBus，默认不注册
     */
    protected boolean registerEventBus() {
        return false;
    }

    public void onEventBus(Event event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceive(Event event) {
        onEventBus(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView so subclasses can use context there.
        context = this;
        BaseApplication.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // registerEventBus is asked again here, so it must return the same value as in onCreate.
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        BaseApplication.getInstance().removeActivity(this);
    }
}
