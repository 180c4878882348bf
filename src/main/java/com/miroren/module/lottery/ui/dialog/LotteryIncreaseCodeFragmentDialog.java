/*
 * Shows a fixed-size, non-cancelable dialog that displays one count and reports its two buttons to
 * an OnDialogListener. The count comes from the constructor and the listener from setListener.
 * Both are read only when the view is created, so they must be set before the dialog is shown. The
 * dialog closes itself on close only when no listener is set; otherwise the listener decides what
 * happens.
 */
package com.miroren.module.lottery.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valsanor.common.utils.PxUtils;
import com.miroren.module.lottery.R;

public class LotteryIncreaseCodeFragmentDialog extends DialogFragment {

    private int count;

    private OnDialogListener listener;

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    /**
     * No-argument constructor that the fragment framework uses when it re-creates the dialog;
     * count then keeps its default of 0.
     */
    public LotteryIncreaseCodeFragmentDialog() {
    }

    public LotteryIncreaseCodeFragmentDialog(int count) {
        this.count = count;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragmentStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The back key cannot dismiss the dialog, so closing goes through the buttons wired in
        // onViewCreated.
        dialog.setCancelable(false);
        dialog.onWindowFocusChanged(true);
        //不可以触摸取消
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置尺寸
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is fixed at 285 dp converted to pixels for the device density; height follows
            // the content.
            layoutParams.width = PxUtils.dp2px(285);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lottery_increase_code_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvNumber = view.findViewById(R.id.tv_number);
        View imGetItMow = view.findViewById(R.id.im_get_it_mow);
        tvNumber.setText(String.valueOf(count));
        // Reports the button's own view id, so the listener can tell it apart from close, which
        // reports 0.
        imGetItMow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDialogCall(LotteryIncreaseCodeFragmentDialog.this, v.getId());
            }
        });

        view.findViewById(R.id.im_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDialogCall(LotteryIncreaseCodeFragmentDialog.this, 0);
            } else {
                // Brought back after a re-creation, the dialog has no listener: close just closes it.
                dismiss();
            }
        });
    }
}
