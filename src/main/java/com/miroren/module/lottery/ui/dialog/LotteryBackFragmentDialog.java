/*
 * Shows a fixed-width, non-cancelable dialog with an optional goods image, a banner ad slot, and a
 * close icon that is made visible when a short timer ends. onStart sets the width and requests a
 * rewarded ad with this dialog as the ad listener. onViewCreated wires the close and button
 * clicks, loads the image and banner, and starts the timer. Clicks are reported through
 * OnDialogListener: close dismisses first and reports 0, while the button reports its view id
 * without dismissing, so closing is left to the listener.
 */
package com.miroren.module.lottery.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.valsanor.common.utils.PxUtils;
import com.valsanor.common.utils.TimerTool;
import com.miroren.csjad.TTAdUtils;
import com.miroren.module.lottery.R;

public class LotteryBackFragmentDialog extends DialogFragment implements TTAdUtils.TTAdListener {

    /**
     * Set by the caller through setListener, and when it stays null the clicks only act locally.
     */
    private OnDialogListener listener;
    /**
     * Set only by the one-argument constructor, so a dialog built with the no-argument constructor
     * shows no goods image.
     */
    private String goodsPic;
    private FrameLayout ad_layout;

    /**
     * Reward-video completion is ignored here.
     */
    @Override
    public void onVideoShowCompleteListener(String code) {

    }

    public LotteryBackFragmentDialog() {
    }

    public LotteryBackFragmentDialog(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragmentStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back presses and outside touches cannot close the dialog, so it ends through the close
        // icon or through the listener.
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
            attributes.width = PxUtils.dp2px(285);
            // 设置高度
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置生效
            window.setAttributes(attributes);
        }
        // Runs on every onStart, so each time the dialog starts again another rewarded ad is
        // requested.
        TTAdUtils.getInstance(getActivity(), this).loadRewardAd("YOUR_CSJ_AD_CODE_ID");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lottery_back_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ad_layout = view.findViewById(R.id.layout_adv);
        //关闭
        view.findViewById(R.id.ic_close).setOnClickListener(v -> {
            dismiss();
            if (null != listener) {
                listener.onDialogCall(this, 0);
            }
        });
        //按钮
        view.findViewById(R.id.im_btn).setOnClickListener(v -> {
            if (null != listener) {
                listener.onDialogCall(this, R.id.im_btn);
            }
        });
        // Skipped when goodsPic is null or empty, which leaves im_goods untouched.
        if (!TextUtils.isEmpty(goodsPic)) {
            ImageView imGoods = view.findViewById(R.id.im_goods);
            Glide.with(view).load(goodsPic).into(imGoods);
        }
        //加载广告
        TTAdUtils.getInstance(getActivity()).loadBannerExpressAd("YOUR_CSJ_AD_CODE_ID", 320, 200, ad_layout);

        // 倒计时后显示关闭按钮
        TimerTool timerTool = new TimerTool(1000, 1200);
        // OnTick does nothing; only OnFinish acts, making the close icon visible.
        timerTool.setOnTimer(new TimerTool.OnTimer() {

            @Override
            public void OnTick(long millisUntilFinished) {

            }

            @Override
            public void OnFinish() {
                view.findViewById(R.id.ic_close).setVisibility(View.VISIBLE);
            }
        });
        timerTool.start();
    }

    /**
     * Combines flags that hide the status and navigation bars and lay content out behind them; the
     * sticky immersive flag lets the bars reappear only briefly after a swipe.
     */
    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }
}
