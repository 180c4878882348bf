/*
 * Centered form that collects an account number and a real name. On submit, both fields are
 * trimmed and checked in order, account first, and the first empty one shows a toast and keeps the
 * dialog open. When both are filled, an AlipayBean carrying them is posted on the default EventBus
 * and the dialog closes, so the result goes to whichever subscriber handles that type.
 */
package com.valsanor.module.user.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.lxj.xpopup.core.CenterPopupView;
import com.valsanor.common.bean.UserInfo;
import com.valsanor.common.utils.TextInputHelper;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.AlipayBean;

import org.greenrobot.eventbus.EventBus;

public class ZfbDialog extends CenterPopupView {
    private ImageView mIvClose;
    private EditText mEtZfbNumber;
    private EditText mEtZfbName;
    private AppCompatButton mQrbBinding;
    private Context context;
    private UserInfo info;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_zfb;
    }

    public ZfbDialog(@NonNull Context context, UserInfo info) {
        super(context);
        this.context = context;
        this.info = info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initUI runs before the listeners are attached so that the fields it assigns are
        // non-null.
        initUI();
        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mQrbBinding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty, e.g. "   "
                // becomes "" and triggers the first toast.
                String zhanghao = mEtZfbNumber.getText().toString().trim();
                String zhenshi = mEtZfbName.getText().toString().trim();
                if (TextUtils.isEmpty(zhanghao)) {
                    ToastUtils.show("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(zhenshi)) {
                    ToastUtils.show("请输入您的真实姓名");
                    return;
                }
                EventBus.getDefault().post(new AlipayBean(zhanghao, zhenshi));
                dismiss();
            }
        });

    }

    private void initUI() {
        mIvClose = findViewById(R.id.iv_close);
        mEtZfbNumber = findViewById(R.id.et_zfb_number);
        mEtZfbName = findViewById(R.id.et_zfb_name);
        mQrbBinding = findViewById(R.id.qrb_binding);

        // Runs after the lookups so TextInputHelper receives the bound button and both inputs,
        // with the name field first.
        new TextInputHelper(mQrbBinding).addViews(mEtZfbName, mEtZfbNumber);
    }
}
