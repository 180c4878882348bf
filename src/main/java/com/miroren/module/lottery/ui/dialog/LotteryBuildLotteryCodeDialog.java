/*
 * Shows a non-cancelable, 250dp-wide dialog that plays the code-building animation. When a timer
 * started in onViewCreated finishes, it reports 0 to its listener. The dialog never dismisses
 * itself, so the listener must do so, and onDestroy cancels the timer along with the fragment.
 */
package com.miroren.module.lottery.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.valsanor.common.utils.PxUtils;
import com.valsanor.common.utils.TimerTool;
import com.miroren.module.lottery.R;

/**
 * 生成抽奖码的动画
 */
public class LotteryBuildLotteryCodeDialog extends DialogFragment {

    /**
     * Optional; without it the end of the timer has no effect.
     */
    private OnDialogListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragmentStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back presses and outside touches cannot close it, so only the listener's reaction to the
        // timer ends the dialog.
        dialog.setCancelable(false);
        dialog.onWindowFocusChanged(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 设置宽度
            attributes.width = PxUtils.dp2px(250);
            // 设置高度
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置生效
            window.setAttributes(attributes);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lottery_build_code_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView gifView = view.findViewById(R.id.image_gif);
        // The animation is loaded with Glide from a drawable resource into image_gif.
        Glide.with(view).load(R.drawable.ic_build_lottery_code_gif).into(gifView);
        // Kept in a field so that onDestroy can cancel it.
        timerTool = new TimerTool(1000, 3000);
        timerTool.setOnTimer(new TimerTool.OnTimer() {
            @Override
            public void OnTick(long millisUntilFinished) {

            }

            @Override
            public void OnFinish() {
                if (null != listener) {
                    // The outer-class reference is needed because inside the anonymous OnTimer,
                    // this refers to the callback.
                    listener.onDialogCall(LotteryBuildLotteryCodeDialog.this, 0);
                }
            }
        });
        timerTool.start();
    }

    private TimerTool timerTool;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onViewCreated never ran, which is why the cancel is guarded.
        if (null != timerTool) {
            timerTool.cancel();
        }
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }
}
