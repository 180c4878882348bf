/*
 * Runs the withdrawal request screen. Each resume asks the presenter for the available balance and
 * the user info, then relabels the two amount buttons from a new-user flag kept in shared
 * preferences. Tapping an amount button highlights it and stores its label in price. Submit checks
 * the account label and the chosen amount before calling alipayWithdraw. The account row opens
 * ZfbDialog, and an AlipayBean posted on EventBus is passed to bindAlipay. Presenter callbacks
 * update the balance text and the bind/modify label, and a failed withdrawal opens DrawalDialog.
 */
package com.valsanor.module.user.ui.drawal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.bean.UserInfo;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.bean.AlipayBean;
import com.valsanor.module.user.bean.InfoBean;
import com.valsanor.module.user.bean.MoneyDetailBean;
import com.valsanor.module.user.bean.OrderQuantityBean;
import com.valsanor.module.user.dialog.DrawalDialog;
import com.valsanor.module.user.dialog.ZfbDialog;
import com.valsanor.module.user.mvp.UserPresenter;
import com.valsanor.module.user.mvp.contract.UserContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawalActivity extends BaseActionBarActivity<UserPresenter> implements UserContract.View {

    @BindView(R2.id.tv_cash)
    AppCompatTextView tvCashTxt;
    @BindView(R2.id.btn_cash_one)
    AppCompatButton mBtnCashOne;
    @BindView(R2.id.btn_cash_two)
    AppCompatButton mBtnCashTwo;

    @BindView(R2.id.btn_submit)
    AppCompatButton mBtnSubmit;
    @BindView(R2.id.qrb_into)
    TextView mQrbInto;
    @BindView(R2.id.ll_qrb)
    LinearLayoutCompat mLlQrb;
    /**
     * Label text of the last tapped amount button, such as "100元". It is null until a button is
     * tapped, and onResume does not reset it.
     */
    private String price;
    /**
     * Last non-null user info from setAppUserInfo. It is null until the first one arrives, and
     * ZfbDialog receives it as is.
     */
    private UserInfo userInfo;
    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_drawal;
    }

    @Override
    protected void initView() {
        // Registration lets onSuccess receive AlipayBean events and is undone in onDestroy.
        // EventBus throws if the same subscriber registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        setCenterText("提现申请");
        setRightText("明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityToActivity.toActivity(context,WithDrawalDetailActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run again on every resume, so the balance and the bind/modify label
        // refresh after returning from the detail screen or a dialog. Results come back through
        // setAvailableMoney and setAppUserInfo.
        getPresenter().getAvailableMoney();
        getPresenter().getAppUserInfo();
        initUI();
    }

    /**
     * The price sent on submit is read from these labels, so changing this text changes the amount
     * sent. A user counts as new until the first withdrawal succeeds.
     */
    private void initUI() {
        // An empty flag is seeded with "1", so the first launch takes the new-user branch below.
        if (TextUtils.isEmpty(SharedPrefHelper.getInstance().getIsNewUser())) {
            SharedPrefHelper.getInstance().setIsNewUsers("1");
        }
        // Only the second button differs: 150 when the flag is "1", 200 otherwise. The first
        // button shows 100 in both cases.
        if (TextUtils.equals("1",SharedPrefHelper.getInstance().getIsNewUser())){
            mBtnCashOne.setText("100元");
            mBtnCashTwo.setText("150元");
        }else {
            mBtnCashOne.setText("100元");
            mBtnCashTwo.setText("200元");
        }
    }

    @Override
    public void setAvailableMoney(String availableMoney) {
        // Going through Float changes the display format, so "100" shows as "100.0". A string that
        // isn't a number throws NumberFormatException.
        tvCashTxt.setText(Float.valueOf(availableMoney)+"");
    }

    @Override
    public void setInfo(InfoBean infoBean) {

    }

    @Override
    public void setAppUserInfo(UserInfo userInfo) {
        if (userInfo!=null){
            this.userInfo=userInfo;
            // The label text also serves as the binding state, since submit refuses to withdraw
            // while it still reads "绑定". A null or empty account gives that label.
            if (TextUtils.isEmpty(userInfo.getAlipayAccount())){
                mQrbInto.setText("绑定");
            }else {
                mQrbInto.setText("修改");
            }
        }
    }

    @Override
    public void setMoneyDetail(List<MoneyDetailBean> moneyDetail) {

    }

    @Override
    public void successBindWechat() {

    }

    @Override
    public void failAlipayWithdraw() {

        // Shown only when the presenter reports a failed withdrawal; touching outside closes it.
        new XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(new DrawalDialog(this)).show();
    }

    @Override
    public void showOrderQuantity(OrderQuantityBean bean) {

    }

    @OnClick({R2.id.btn_cash_one, R2.id.btn_cash_two, R2.id.btn_submit, R2.id.ll_qrb})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.btn_cash_one) {
            // Each amount branch swaps the selected and default backgrounds and text colours, so
            // only one button looks chosen at a time.
            mBtnCashOne.setBackground(getResources().getDrawable(R.drawable.bg_btn_withdrawal_select));
            mBtnCashTwo.setBackground(getResources().getDrawable(R.drawable.bg_btn_withdrawal_default));
            mBtnCashOne.setTextColor(Color.parseColor("#E8552F"));
            mBtnCashTwo.setTextColor(Color.parseColor("#666666"));
            price = mBtnCashOne.getText().toString();
        } else if (id == R.id.btn_cash_two) {
            mBtnCashTwo.setBackground(getResources().getDrawable(R.drawable.bg_btn_withdrawal_select));
            mBtnCashOne.setBackground(getResources().getDrawable(R.drawable.bg_btn_withdrawal_default));
            mBtnCashTwo.setTextColor(Color.parseColor("#E8552F"));
            mBtnCashOne.setTextColor(Color.parseColor("#666666"));
            price = mBtnCashTwo.getText().toString();
        }
        else if (id == R.id.btn_submit) {
            // The binding check runs before the amount check, so an unbound user sees the bind
            // prompt even if no amount has been picked.
            String txt = mQrbInto.getText().toString().trim();
            if (TextUtils.equals("绑定",txt)){
                ToastUtils.show("请先绑定支付宝");
                return;
            }

            if (TextUtils.isEmpty(price)) {
                ToastUtils.show("请选择提现金额");
                return;
            }
            // The first argument is fixed, and price is the chosen button's label text. A failure
            // comes back through failAlipayWithdraw.
            getPresenter().alipayWithdraw("六六锦鲤盲盒红包", price);

        }
        else if (id == R.id.ll_qrb) {
            // userInfo is null until setAppUserInfo has delivered a non-null value, so the dialog
            // can open without account data.
            if (userInfo!=null){
                new XPopup.Builder(this).asCustom(new ZfbDialog(this,userInfo)).show();
            }else {
                new XPopup.Builder(this).asCustom(new ZfbDialog(this,null)).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The bean's account and real name are sent to bindAlipay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccess(AlipayBean bean) {
        getPresenter().bindAlipay(bean.getAlipayAccount(), bean.getRealName());

    }


}
