/*
 * Centred XPopup dialog with cancel and confirm buttons. The constructor stores the order number,
 * and on confirm the dialog posts it inside a NumberBean on the default EventBus and then closes.
 * Cancel only closes.
 */
package com.valsanor.module.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.NumberBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认收货弹窗。确认时在EventBus上发送带订单号的NumberBean，由订单列表去确认收货
 */
public class ConfirmDialog extends CenterPopupView {
    private TextView mTvCancel;
    private TextView mTvConfirm;
    /**
     * Set once in the constructor and passed on unchanged, so a null order number is posted as
     * null.
     */
    private String orderNum;

    public ConfirmDialog(@NonNull Context context, String orderNum) {
        super(context);
        this.orderNum = orderNum;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views exist only after the layout is inflated, so they are looked up here and not in
        // the constructor.
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before dismiss; the box ID is an empty string, not null.
                EventBus.getDefault().post(new NumberBean(orderNum, ""));
                dismiss();
            }
        });
    }
}
