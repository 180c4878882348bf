/*
 * Centered popup showing a fixed layout that closes when its root view is tapped.
 */
package com.valsanor.module.user.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.valsanor.module.user.R;

public class AdviceDialog extends CenterPopupView {
    private Context context;

    public AdviceDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_advice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Any click that reaches the root container dismisses the popup, and no other input is
        // handled.
        findViewById(R.id.ll_root).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
