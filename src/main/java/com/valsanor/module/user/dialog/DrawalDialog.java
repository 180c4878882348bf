/*
 * Centered popup whose draw button and close icon both just dismiss it. No result is posted or
 * returned, so any follow-up action has to come from the code that shows it.
 */
package com.valsanor.module.user.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.valsanor.module.user.R;

public class DrawalDialog extends CenterPopupView {
    private Button mBtnDraw;
    private ImageView mIvClose;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_drawal;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The lookups come after super.onCreate() so they search the layout supplied by
        // getImplLayoutId.
        mBtnDraw = findViewById(R.id.btn_draw);
        mIvClose = findViewById(R.id.iv_close);
        mBtnDraw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public DrawalDialog(@NonNull Context context) {
        super(context);
    }
}
