/*
 * Shows a non-cancelable, 364dp-wide dialog for a list of code strings that setList supplies
 * before the view is created. onViewCreated binds the views and wires the close and button clicks
 * to OnDialogListener. It then lets initView set the step bar, the latest code and one of four
 * percentage labels from the list size, loads a banner ad, and makes the close icon visible when a
 * timer ends. onStart also requests a rewarded ad with the dialog as its listener. Neither click
 * dismisses the dialog; the listener decides what happens.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valsanor.common.utils.PxUtils;
import com.valsanor.common.utils.TimerTool;
import com.miroren.csjad.TTAdUtils;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.widget.SeekStepBar;

import java.util.ArrayList;
import java.util.List;

public class LotteryGetLotteryCodeFragmentDialog extends DialogFragment implements TTAdUtils.TTAdListener {


    private OnDialogListener listener;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private SeekStepBar ssBar;
    private TextView tvNumber;
    private ImageView imBtn;
    private FrameLayout ad_layout;
    /**
     * Replaced wholesale by setList and only read by initView and the close click, so setList must
     * come before onViewCreated for the views to reflect it.
     */
    List<String> list = new ArrayList<>();

    @Override
    public void onVideoShowCompleteListener(String code) {

    }

    public LotteryGetLotteryCodeFragmentDialog() {
    }


    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The current list is emptied and then the caller's list reference is stored as is, not
     * copied; a null argument would make the later size calls fail.
     */
    public void setList(List<String> list) {
        this.list.clear();
        this.list = list;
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
            attributes.width = PxUtils.dp2px(364);
            // 设置高度
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置生效
            window.setAttributes(attributes);
        }
        // Runs on every onStart, so each restart of the dialog requests another rewarded ad.
        TTAdUtils.getInstance(getActivity(), this).loadRewardAd("YOUR_CSJ_AD_CODE_ID");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lottery_get_code_number_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv1 = view.findViewById(R.id.tv_percent_1);
        tv2 = view.findViewById(R.id.tv_percent_2);
        tv3 = view.findViewById(R.id.tv_percent_3);
        tv4 = view.findViewById(R.id.tv_percent_4);
        tv5 = view.findViewById(R.id.tv_5);
        tv6 = view.findViewById(R.id.tv_6);
        ssBar = view.findViewById(R.id.ss_bar);
        tvNumber = view.findViewById(R.id.tv_my_number);
        imBtn = view.findViewById(R.id.im_btn);
        ad_layout = view.findViewById(R.id.layout_adv);
        //关闭
        view.findViewById(R.id.im_close).setOnClickListener(v -> {
            if (null != listener) {
                // Reports 6 minus the list size: with 2 codes it sends 4, and with all 6 it sends
                // 0.
                listener.onDialogCall(this, 6 - list.size());
            }
        });
        //按钮
        imBtn.setOnClickListener(v -> {
            if (null != listener) {
                // Reports the button's own view id rather than a count.
                listener.onDialogCall(this, imBtn.getId());
            }
        });
        // initView needs the views bound above and a list already set.
        initView();
        TTAdUtils.getInstance(getActivity()).loadBannerExpressAd("YOUR_CSJ_AD_CODE_ID", 320, 200, ad_layout);
        TimerTool timerTool = new TimerTool(1000, 1200);
        timerTool.setOnTimer(new TimerTool.OnTimer() {

            @Override
            public void OnTick(long millisUntilFinished) {

            }

            @Override
            public void OnFinish() {
                view.findViewById(R.id.im_close).setVisibility(View.VISIBLE);
            }
        });
        timerTool.start();
    }

    private void initView() {
        // With an empty list every view keeps its inflated state, and the extra banner load below
        // is skipped as well.
        if (list.size() == 0) {
            return;
        }
        // The step bar and the number show the count and the last entry, so with three codes the
        // bar selects step 3 and the third code is displayed.
        ssBar.setStepSelect(list.size());
        tvNumber.setText(list.get(list.size() - 1));
        // One or two codes share the first label, three and four each get their own, and five or
        // more fall through to the fourth.
        if (list.size() == 1 || list.size() == 2) {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
        } else if (list.size() == 3) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
        } else if (list.size() == 4) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.GONE);
        } else {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.VISIBLE);
        }
        // At exactly six, the fourth label's text is replaced, tv5 gives way to tv6 and the button
        // is hidden; a list longer than six shows the fourth label without these changes.
        if (list.size() == 6) {
            tv4.setText("中奖率超过68%用户");
            tv5.setVisibility(View.GONE);
            tv6.setVisibility(View.VISIBLE);
            imBtn.setVisibility(View.GONE);
        }
        // Loads a plain banner with a no-op listener into ad_layout, the same container that
        // receives the express banner requested after initView returns.
        TTAdUtils.getInstance(getActivity(), new TTAdUtils.TTAdListener() {
            @Override
            public void onVideoShowCompleteListener(String code) {

            }
        }).loadBannerAd(ad_layout);
    }
}
