/*
 * Shows the user's profile screen and routes taps on it to other screens. Each onResume reads the
 * cached user info and paints the avatar and nickname. It then asks the presenter for account info
 * and order counts, which arrive later through setInfo and showOrderQuantity. A login-success
 * event on the event bus starts binding the stored WeChat info. When the presenter reports that
 * binding succeeded, the fragment asks it to load the user info again.
 */
package com.valsanor.module.user.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.common.bean.Event;
import com.valsanor.common.bean.UserInfo;
import com.valsanor.common.bean.WXUserInfo;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.common.utils.GlideCircleTransform;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.bean.InfoBean;
import com.valsanor.module.user.bean.MoneyDetailBean;
import com.valsanor.module.user.bean.OrderQuantityBean;
import com.valsanor.module.user.mvp.UserPresenter;
import com.valsanor.module.user.mvp.contract.UserContract;
import com.valsanor.module.user.ui.account.LoginActivity;
import com.valsanor.module.user.ui.address.AddressMangerActivity;
import com.valsanor.module.user.ui.advice.AdviceActivity;
import com.valsanor.module.user.ui.info.InfoActivity;
import com.valsanor.module.user.ui.order.MyOrderActivity;
import com.valsanor.module.user.ui.settings.SettingsActivity;
import com.miroren.csjad.TTAdUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ARouter path lets other modules get this fragment by path instead of referencing the class
 * directly.
 */
@Route(path = "/user/UserFragment")
public class UserFragment extends BaseMvpFragment<UserPresenter> implements UserContract.View {
    /**
     * R2 ids are used in annotations because they are constants, while runtime comparisons use the
     * matching R ids.
     */
    @BindView(R2.id.tv_blind_boxes_account)
    TextView mTvBlindBoxesAccount;
    @BindView(R2.id.tv_goods_account)
    TextView mTvGoodsAccount;
    @BindView(R2.id.iv_avenue)
    AppCompatImageView mIvAvenue;
    @BindView(R2.id.tv_go_login)
    AppCompatTextView mTvGoLogin;
    @BindView(R2.id.mine_shake_iv)
    AppCompatImageView mMineShakeIv;
    @BindView(R2.id.mine_red_packet_iv)
    AppCompatImageView mMineRedPacketIv;
    @BindView(R2.id.tv_cash_txt)
    AppCompatTextView tvCashTxt;
    @BindView(R2.id.tv_all_order_account)
    TextView mTvOrderAllCount;
    @BindView(R2.id.tv_payment_account)
    TextView mTvOrderPaymentCount;
    @BindView(R2.id.tv_shipped_account)
    TextView mTvOrderShippedCount;
    @BindView(R2.id.tv_received_account)
    TextView mTvOrderReceivedCount;
    /**
     * Holds the user info read from shared preferences in the last onResume, and null means nobody
     * is logged in. Only onResume assigns it; the parameter of setAppUserInfo shadows it.
     */
    private UserInfo appUserinfo;

    @Override
    protected void initView() {
        // Both images are animated GIFs that act as entry points to the web activities opened in
        // onViewClicked.
        Glide.with(context).asGif().load(R.drawable.ic_shake).into(mMineShakeIv);
        Glide.with(context).asGif().load(R.drawable.ic_envelopes).into(mMineRedPacketIv);
        // 加载插屏广告
        TTAdUtils.getInstance(getActivity()).loadInteractionExpressAd("YOUR_INTERACTION_AD_ID", 300, 450);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_user;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assigns the field and paints the views in one step. setAppUserInfo also writes the same
        // object back to preferences.
        setAppUserInfo(appUserinfo = SharedPrefHelper.getInstance().getUserInfo());
        // The results arrive asynchronously in setInfo and showOrderQuantity. Until then the views
        // keep whatever they showed last.
        getPresenter().getInfo();
        getPresenter().getOrderQuantity();
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @OnClick({R2.id.iv_setting, R2.id.tv_go_login, R2.id.cl_blind_boxes, R2.id.cl_goods,
            R2.id.tv_lottery, R2.id.tv_records, R2.id.tv_gift, R2.id.tv_awards,
            R2.id.tv_all_order, R2.id.tv_payment, R2.id.tv_shipped, R2.id.tv_received,
            R2.id.tv_drying_list, R2.id.tv_address, R2.id.tv_observations, R2.id.mine_shake_iv, R2.id.mine_red_packet_iv
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        // This is an if-else chain on R.id values rather than a switch, because resource ids in a
        // library module are not compile-time constants.
        if (id == R.id.iv_setting) {
            ActivityToActivity.toActivity(context, SettingsActivity.class);
        } else if (id == R.id.tv_go_login) {
            // When user info was found on the last resume the label shows the nickname, and
            // tapping it does nothing.
            if (appUserinfo == null)
                ActivityToActivity.toActivity(context, LoginActivity.class);
        } else if (id == R.id.cl_blind_boxes) {
            // Both counter cards open the same activity and differ only in the "flag" string
            // passed in the map.
            Map map = new HashMap();
            map.put("flag", "盲盒数");
            ActivityToActivity.toActivity(context, InfoActivity.class, map);

        } else if (id == R.id.cl_goods) {
            Map map = new HashMap();
            map.put("flag", "物品数");
            ActivityToActivity.toActivity(context, InfoActivity.class, map);
        } else if (id == R.id.tv_lottery) {
            // The lottery and gift entries navigate to the same route and differ only in the
            // "title" extra.
            Bundle bundle = new Bundle();
            bundle.putString("title", "开奖");
            ARouter.getInstance().build("/lottery/ActivityMainLottery").with(bundle).navigation();

        } else if (id == R.id.tv_records) {
            ARouter.getInstance().build("/lottery/ParticipationRecordMainActivity").navigation();

        } else if (id == R.id.tv_gift) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "中奖名单");
            ARouter.getInstance().build("/lottery/ActivityMainLottery").with(bundle).navigation();

        } else if (id == R.id.tv_awards) {
            ARouter.getInstance().build("/lottery/PreviousAwardsMainActivity").navigation();

        } else if (id == R.id.tv_drying_list) {
            ARouter.getInstance().build("/main/OrderListActivity").navigation();
        } else if (id == R.id.tv_all_order) {
            // All four order entries open MyOrderActivity, and the "order" value carries the label
            // of the status to show.
            Map map = new HashMap();
            map.put("order", "全部订单");
            ActivityToActivity.toActivity(context, MyOrderActivity.class, map);

        } else if (id == R.id.tv_payment) {
            Map map = new HashMap();
            map.put("order", "待付款");
            ActivityToActivity.toActivity(context, MyOrderActivity.class, map);

        } else if (id == R.id.tv_shipped) {
            Map map = new HashMap();
            map.put("order", "待发货");
            ActivityToActivity.toActivity(context, MyOrderActivity.class, map);

        } else if (id == R.id.tv_received) {
            Map map = new HashMap();
            map.put("order", "待收货");
            ActivityToActivity.toActivity(context, MyOrderActivity.class, map);
        } else if (id == R.id.tv_address) {
            ActivityToActivity.toActivity(context, AddressMangerActivity.class);
        } else if (id == R.id.tv_observations) {
            ActivityToActivity.toActivity(context, AdviceActivity.class);
        } else if (id == R.id.mine_shake_iv) {
            // The activity images open web pages whose URLs come from ParamUtils, each tagged with
            // its own from-type string.
            ActivityToActivity.toWebView(context, ParamUtils.H5_shake(), "摇一摇活动", "from_type_shake");


        } else if (id == R.id.mine_red_packet_iv) {
            ActivityToActivity.toWebView(context, ParamUtils.H5_redPacket(), "百元红包活动", "from_type_red_packet");

        }
    }


    /**
     * Called by the presenter after bindWechat succeeds, so the profile reloads with the bound
     * account's data.
     */
    @Override
    public void successBindWechat() {
        // 绑定微信成功，需要更新信息
        getPresenter().getAppUserInfo();
    }

    @Override
    public void setAppUserInfo(UserInfo appUserinfo) {
        // A null value is the logged-out case handled in the else branch.
        if (appUserinfo != null) {

            // The avatar changes only when a WeChat avatar URL is present. Otherwise the view
            // keeps its current image. RESOURCE caches the transformed bitmap rather than the
            // original download.
            if (!TextUtils.isEmpty(appUserinfo.getWechatTouxiang())) {
                Glide.with(this)
                        .load(appUserinfo.getWechatTouxiang())
                        .centerCrop()
                        .placeholder(R.mipmap.ic_normal_avenue)
                        .transform(new GlideCircleTransform(1, getResources().getColor(R.color.white)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(mIvAvenue);
            }
            // An empty nickname leaves the label as it was, which can be the login prompt or an
            // earlier nickname.
            if (!TextUtils.isEmpty(appUserinfo.getNickname()))
                mTvGoLogin.setText(appUserinfo.getNickname());

            // Persists the info so the next onResume reads it back. Even the value just read in
            // onResume is stored again.
            SharedPrefHelper.getInstance().setUserInfo(appUserinfo);
        } else {
            // Logged out: the label returns to the login prompt, and the avatar gets the same
            // placeholder, crop and circle transform as the logged-in path.
            mTvGoLogin.setText("立即登录");
            Glide.with(this)
                    .load("")
                    .centerCrop()
                    .placeholder(R.mipmap.ic_normal_avenue)
                    .transform(new GlideCircleTransform(1, getResources().getColor(R.color.white)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mIvAvenue);
        }
    }


    @Override
    public void setInfo(InfoBean infoBean) {

        // A null result leaves the previous balance and counts on screen.
        if (infoBean != null) {
            // An available money of 12.5, for example, shows as "余额：12.5元".
            tvCashTxt.setText("余额：" + infoBean.getAvailableMoney() + "元");
            // Appending "" makes a String. Passing a bare int to setText would be read as a string
            // resource id.
            mTvBlindBoxesAccount.setText(infoBean.getBoxCount() + "");
            mTvGoodsAccount.setText(infoBean.getCommodityCount() + "");
        }
    }

    @Override
    public void setMoneyDetail(List<MoneyDetailBean> moneyDetail) {

    }

    @Override
    public void setAvailableMoney(String availableMoney) {

    }

    @Override
    public void failAlipayWithdraw() {

    }

    @Override
    public void showOrderQuantity(OrderQuantityBean orderQuantityBean) {
        // A null result keeps the old counts and visibility.
        if (null != orderQuantityBean) {
            // String.valueOf avoids the setText(int) resource-id overload. Field zero feeds the
            // payment badge, five the received badge and four the shipped badge.
            mTvOrderAllCount.setText(String.valueOf(orderQuantityBean.all));
            mTvOrderPaymentCount.setText(String.valueOf(orderQuantityBean.zero));
            mTvOrderReceivedCount.setText(String.valueOf(orderQuantityBean.five));
            mTvOrderShippedCount.setText(String.valueOf(orderQuantityBean.four));

            // INVISIBLE keeps each badge's layout space. With all = 0, for example, the badge
            // hides without shifting its neighbours.
            mTvOrderAllCount.setVisibility(orderQuantityBean.all > 0 ? View.VISIBLE : View.INVISIBLE);
            mTvOrderPaymentCount.setVisibility(orderQuantityBean.zero > 0 ? View.VISIBLE : View.INVISIBLE);
            mTvOrderReceivedCount.setVisibility(orderQuantityBean.five > 0 ? View.VISIBLE : View.INVISIBLE);
            mTvOrderShippedCount.setVisibility(orderQuantityBean.four > 0 ? View.VISIBLE : View.INVISIBLE);
        }

    }

    @Override
    protected boolean registerEventBus() {
        // Returning true has the base class register this fragment for onEventBus callbacks.
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        // Calls the base handler first, then reacts only to the login-success action.
        super.onEventBus(event);
        String action = event.getAction();
        if ("event_login_success".equals(action)) {
            // 绑定
            bindUserWeChat();
        }
    }

    /**
     * 绑定微信
     */
    private void bindUserWeChat() {
        WXUserInfo wxUserInfo = SharedPrefHelper.getInstance().getWxUserInfo();
        // Without stored WeChat info there is nothing to bind, so the presenter is not called.
        if (wxUserInfo == null) return;
        getPresenter().bindWechat(wxUserInfo);
    }

}
