/*
 * A bottom popup showing a total price, the user's balance and the amount left to pay, with a
 * button that toggles whether the balance is deducted. The constructor only stores the strings;
 * onCreate runs initUI, which binds the views, computes payPrice and wires every listener. The
 * toggle listener shares isChecked, payPrice and the two input strings with initUI. On submit, the
 * text of the amount label is handed to OnPayListener and the popup closes.
 */
package com.valsanor.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.base.R;
import com.valsanor.common.bean.PaymentBean;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.utils.ValidUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 支付
 */
public class PaymentDialog extends BottomPopupView {
    private ImageView mIvClose;
    private QMUIRoundButton mBtnSubmit;
    /**
     * 总金额
     */
    private TextView mTvTotalPrice;
    /**
     * 用户余额
     */
    private TextView mTvYe;
    /**
     * 实付金额
     */
    private TextView mTvSfTxt;
    private TextView mTvUserAgree;
    private TextView mTvNotice;

    /**
     * 支付方式
     */
    private AppCompatButton mRbSettingYue;
    /**
     * Each tap on mRbSettingYue flips this and swaps the button image to match.
     */
    private boolean isChecked = true;

    private Context context;
    private String yue, price;
    private PaymentDialog.OnPayListener listener;
    /**
     * May be negative when the balance exceeds the price; only the label is clamped, this value is
     * not.
     */
    BigDecimal payPrice;

    public PaymentDialog(Context context, String yue, String price, OnPayListener listener) {
        super(context);
        this.context = context;
        this.yue = yue;
        this.price = price;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.blindbox_payment_dialog;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initUI();
    }


    private void initUI() {
        // Replacing unusable input with "0" lets the parsing below run. A non-numeric string that
        // passes ValidUtils would still throw NumberFormatException.
        if(!ValidUtils.isValid(price)) price = "0";
        if(!ValidUtils.isValid(yue)) yue = "0";
        mTvTotalPrice = findViewById(R.id.tv_total_price);
        mTvYe = findViewById(R.id.tv_ye);
        mTvSfTxt = findViewById(R.id.tv_sf_txt);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mIvClose = findViewById(R.id.iv_close);

        mTvUserAgree = findViewById(R.id.tv_user_agree);
        mTvNotice = findViewById(R.id.tv_notice);
        mRbSettingYue = findViewById(R.id.rb_setting_yue);

        // Float formatting differs from the amount label: price "30" shows as "￥30.0", not
        // "￥30.00".
        mTvTotalPrice.setText("￥" + Float.parseFloat(price));
        mTvYe.setText("余额 ¥" + Float.parseFloat(yue));

        // Balance is deducted by default because isChecked starts true. Price 30 and balance 12.5
        // give 17.50元; a balance above the price shows 0.00元, never a negative amount.
        payPrice = new BigDecimal(price).subtract(new BigDecimal(yue)).setScale(2, RoundingMode.HALF_UP);
        if(payPrice.signum() > 0){
            mTvSfTxt.setText(payPrice + "元");
        }else{
            mTvSfTxt.setText("0.00元");
        }

        mRbSettingYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the deduction off charges the full price, e.g. "30" becomes 30.00.
                // Turning it back on repeats the subtraction.
                if (isChecked) {
                    mRbSettingYue.setBackgroundResource(R.mipmap.ic_yue_normal);
                    isChecked = false;
                    payPrice = new BigDecimal(price).setScale(2, RoundingMode.HALF_UP);
                } else {
                    mRbSettingYue.setBackgroundResource(R.mipmap.ic_yue_select);
                    isChecked = true;
                    payPrice = new BigDecimal(price).subtract(new BigDecimal(yue)).setScale(2, RoundingMode.HALF_UP);
                }
                if(payPrice.signum() > 0){
                    mTvSfTxt.setText(payPrice + "元");
                }else{
                    mTvSfTxt.setText("0.00元");
                }
            }
        });

        mTvUserAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityToActivity.toWebView(context, ParamUtils.H5_userAgreement(), "六六锦鲤盲盒用户协议", "url");
            }
        });
        mTvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityToActivity.toWebView(context, ParamUtils.H5_privacyPolicy(), "六六锦鲤盲盒隐私政策", "url");
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The bean gets the label text, e.g. "17.50元", not payPrice, so it carries the
                    // suffix and the clamped value.
                    listener.onPay(new PaymentBean(mTvSfTxt.getText().toString()));
                }
                // The popup closes even when no listener was given.
                dismiss();
            }
        });

    }

    /**
     * Receives the amount to pay when the submit button is tapped.
     */
    public interface OnPayListener {
        void onPay(PaymentBean payType);
    }
}
