/*
 * Shows a fixed-width, non-cancelable dialog recommending one goods item supplied through
 * bindGoods. onViewCreated reads that item once to fill the image, name, participant count and
 * price, so bindGoods must come before the view is created. With no item, the views keep their
 * layout defaults. Close dismisses the dialog; the main button opens the goods detail route with
 * the item's skuid and then finishes the host activity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.valsanor.common.bean.LotteryGoodsBean;
import com.valsanor.common.utils.PxUtils;
import com.miroren.module.lottery.R;
import com.miroren.module.lottery.utils.RandomTools;

public class LotteryRecommendFragmentDialog extends DialogFragment {

    private OnDialogListener listener;

    /**
     * The goods to show; null leaves the text and image views unfilled and sends an empty bundle
     * on navigation.
     */
    private LotteryGoodsBean goodsBean;

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public void bindGoods(LotteryGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // STYLE_NO_FRAME with the module's style removes the default frame; it has to be set here,
        // before the dialog is built.
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragmentStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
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
            // 293 dp converted to pixels, a little wider than the increase-code dialog's 285 dp.
            layoutParams.width = PxUtils.dp2px(293);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lottery_recommended_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imGoods = view.findViewById(R.id.im_goods);
        TextView txtGoodsName = view.findViewById(R.id.txt_goods_name);
        TextView tvJoinNumber = view.findViewById(R.id.tv_join_number);
        TextView tvPrice = view.findViewById(R.id.tv_price);

        view.findViewById(R.id.im_close).setOnClickListener(v -> {
            dismiss();
        });
        view.findViewById(R.id.im_btn).setOnClickListener(v -> {
            // Without a bound item the bundle carries no skuid key, and the route still opens.
            Bundle bundle = new Bundle();
            if (goodsBean != null) {
                bundle.putString("skuid", goodsBean.skuid);
            }
            ARouter.getInstance().build("/lottery/LotteryGoodsInfoMainActivity").with(bundle).navigation();
            //  跳转后关闭当前页面
            if (getActivity() != null)
                getActivity().finish();
        });

        if (goodsBean != null) {
            txtGoodsName.setText(goodsBean.commodityName);
            // Glide.with(view) ties the image load to this view's lifecycle, so the load stops
            // when the view goes away.
            Glide.with(view).load(goodsBean.pic).into(imGoods);

            // Builds "a total of N people took part in the draw", with N from
            // RandomTools.formatNumber applied to totalLotteryUser.
            tvJoinNumber.setText("累计" + RandomTools.formatNumber(goodsBean.totalLotteryUser) + "人参与抽奖");
            tvPrice.setText(goodsBean.price);
        }
    }
}
