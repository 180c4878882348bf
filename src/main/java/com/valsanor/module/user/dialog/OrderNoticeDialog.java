/*
 * Centered confirm/cancel popup in which cancel simply closes it, while confirm broadcasts the
 * string "order_notice" on the default EventBus and then closes. Subscribers whose event method
 * takes a String receive it, so the dialog needs no reference back to whoever opened it.
 */
package com.valsanor.module.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.valsanor.module.user.R;

import org.greenrobot.eventbus.EventBus;

public class OrderNoticeDialog extends CenterPopupView {
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private Context context;

    public OrderNoticeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_order_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initUI has to run before the listeners below, or mTvCancel and mTvConfirm would still be
        // null.
        initUI();
        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("order_notice");
                dismiss();
            }
        });
    }

    private void initUI() {
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
    }
}
