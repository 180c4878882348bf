/*
 * Receives WeChat SDK callbacks through IWXAPIEventHandler. onCreate and onNewIntent pass the
 * intent to the SDK, which calls back onReq or onResp. A request, or any response other than a
 * successful auth, only closes the page. A successful auth code goes to getWxUserInfo, which runs
 * two GET calls through the static get helper on an IO thread (token, then user info) and maps the
 * user JSON to WXUserInfo. Back on the main thread it saves the info, posts the login event and
 * closes, and any failure along the chain closes the page without saving.
 */
package com.valsanor.module.main.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valsanor.common.bean.WXUserInfo;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.common.utils.EventBusUtils;
import com.valsanor.module.main.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信回调页：微信把授权登录的结果交给这里（包名 + .wxapi.WXEntryActivity，SDK的约定）。
 * 同意授权时用code换取access_token，再取微信用户信息（地址取自设置wechat_api_base），存为WXUserInfo，
 * 发出event_login_success（"我的"页收到后绑定微信并刷新资料），然后关闭；拒绝或取消时只关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * One client shared by every instance, so connections are reused across callbacks.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与LoginActivity相同的appId
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent returns false for an intent the SDK cannot dispatch; the page then closes
        // instead of staying open and empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery when this activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the page only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only the auth command with ERR_OK carries a usable code, and the type check guards the
        // cast to SendAuth.Resp.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getWxUserInfo(((SendAuth.Resp) resp).code);
        } else {
            // 用户拒绝授权或取消
            finish();
        }
    }

    /**
     * code换access_token和openid，再取用户信息
     */
    private void getWxUserInfo(String code) {
        // Resources are read here, on the calling thread, and the lambda that runs on the IO
        // thread captures the resulting values.
        HttpUrl base = HttpUrl.get(getString(R.string.wechat_api_base));
        String secret = getString(R.string.wechat_app_secret);
        Observable.fromCallable(() -> {
            // The token response supplies access_token and openid for the second call; if either
            // field is missing, the lookup throws and the error branch closes the page.
            JsonObject token = get(base.newBuilder().addPathSegments("sns/oauth2/access_token")
                    .addQueryParameter("appid", "YOUR_WECHAT_APP_ID")
                    .addQueryParameter("secret", secret)
                    .addQueryParameter("code", code)
                    .addQueryParameter("grant_type", "authorization_code").build());
            JsonObject user = get(base.newBuilder().addPathSegments("sns/userinfo")
                    .addQueryParameter("access_token", token.get("access_token").getAsString())
                    .addQueryParameter("openid", token.get("openid").getAsString()).build());
            // Gson maps the user JSON onto WXUserInfo by field name.
            return new Gson().fromJson(user, WXUserInfo.class);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                wxUserInfo -> {
                    // Saved before the event is posted, so a receiver that reads SharedPrefHelper
                    // on the event finds the new info.
                    SharedPrefHelper.getInstance().setWxUserInfo(wxUserInfo);
                    EventBusUtils.sendEvent("event_login_success");
                    finish();
                }, error -> finish());
    }

    /**
     * 微信接口出错时返回errcode和errmsg
     */
    private static JsonObject get(HttpUrl url) throws Exception {
        // execute blocks the thread, which is why callers run this on an IO thread;
        // try-with-resources closes the response.
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).get().build()).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (json.has("errcode")) {
                // The message becomes the exception text and sends the Observable to its error
                // handler.
                throw new Exception(json.get("errmsg").getAsString());
            }
            return json;
        }
    }
}
