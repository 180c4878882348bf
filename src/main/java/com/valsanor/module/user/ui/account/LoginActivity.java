/*
 * Offers login through the WeChat client. initView creates the SDK API object and registers the
 * app id with it. The login button sends an authorization request through that object. The two
 * text links open the user agreement and privacy pages in a web view. initView must run before any
 * click, since loginWeiXin dereferences api.
 */
package com.valsanor.module.user.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.user.R;

public class LoginActivity extends BaseActionBarActivity {

    @BindView(4964)
    QMUIRoundButton mBtnLogin;
    @BindView(5566)
    TextView mTvAgreement;
    @BindView(5645)
    TextView mTvPrivacy;

    /**
     * Created and registered in initView and null until then.
     */
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    protected void initView() {
        setCenterText("微信登录");

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @OnClick(4964)
    public void loginWeiXin() {
        // Without the client installed, no request is sent and the screen stays open.
        if (!api.isWXAppInstalled()){
            ToastUtils.show("您的设备未安装微信客户端");
        }else {
            //发送授权登录信息
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";

            //用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止csrf攻击（跨站请求伪造攻击），
            // 建议第三方带上该参数，可设置为简单的随机数加session进行校验
            req.state = "wechat_sdk_demo_test";

            api.sendReq(req);
            // The activity closes right after the request is handed to the client; the
            // authorization result is not handled in this class.
            finish();
        }
    }

    @OnClick({5566, 5645})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both links share this handler; the view id picks which page and title to open, and any
        // other id does nothing.
        if (id == R.id.tv_agreement) {
            ActivityToActivity.toWebView(context, ParamUtils.H5_userAgreement(), "用户协议", "url");
        } else if (id == R.id.tv_privacy) {
            ActivityToActivity.toWebView(context, ParamUtils.H5_privacyPolicy(), "用户隐私政策", "url");
        }
    }
}
