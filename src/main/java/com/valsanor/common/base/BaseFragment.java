/*
 * Base fragment. onCreateView inflates getLayoutId() and binds ButterKnife to that view, then
 * onViewCreated calls initView, so bound fields are ready there. EventBus registration runs from
 * onCreate to onDestroy, covering the whole fragment life and not just its view, and events arrive
 * on the main thread through onEventBus.
 */
package com.valsanor.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valsanor.common.bean.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * @Description: Fragment基类：加载getLayoutId()，ButterKnife绑定，然后initView()；
 * registerEventBus()返回true时接收EventBus的Event，交给onEventBus
 */
public abstract class BaseFragment extends Fragment {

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
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach, so context is set before onCreate, onCreateView and initView run.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A registered fragment can get events while its view is destroyed, for example on the
        // back stack, so onEventBus must not assume views exist.
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view is fully created before subclass setup.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // registerEventBus is asked again here, so it must return the same value as in onCreate.
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
