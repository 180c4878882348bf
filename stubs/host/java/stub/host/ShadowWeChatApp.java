package stub.host;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The WeChat app's part on this host (a sign-in service is not rebuilt): the served OpenSDK hands each
 * request for WeChat to MMessageActV2.send, which on a device starts WeChat's own entry activity. Here that
 * is where the "WeChat app" takes it. A login request (SendAuth.Req) is granted as its user would, with a
 * fresh code from WeChat's sign-in server stand-in (stubs/backend WeChatOAuth, at the address of the app's
 * setting wechat_api_base), and answered as WeChat answers: by starting the app's
 * package + ".wxapi.WXEntryActivity" with a SendAuth.Resp. Other requests are not taken. Only tests may
 * make the user refuse (WeChatUser).
 */
@Implements(MMessageActV2.class)
public class ShadowWeChatApp {

    static boolean refuses;

    @Implementation
    protected static boolean send(Context context, MMessageActV2.Args args) {
        if (args == null || args.bundle == null
                || args.bundle.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) {
            return false;
        }
        SendAuth.Req req = new SendAuth.Req(args.bundle);
        String appId = Uri.parse(args.content).getQueryParameter("appid");
        Context app = context.getApplicationContext();
        String server = app.getString(com.valsanor.module.main.R.string.wechat_api_base);
        boolean refused = refuses;
        new Thread(() -> {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.transaction = req.transaction;
            resp.state = req.state;
            if (refused) {
                resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            } else {
                try {
                    resp.code = authorize(server, appId, req.scope);
                    resp.errCode = BaseResp.ErrCode.ERR_OK;
                    resp.lang = "zh_CN";
                    resp.country = "CN";
                } catch (Exception e) {
                    resp.errCode = BaseResp.ErrCode.ERR_COMM;
                    resp.errStr = String.valueOf(e);
                }
            }
            Intent answer = answer(app.getPackageName(), appId, resp);
            new Handler(Looper.getMainLooper()).post(() -> app.startActivity(answer));
        }, "wechat-app").start();
        return true;
    }

    /** WeChat's server issues a one-time code for this app and scope. */
    private static String authorize(String server, String appId, String scope) throws Exception {
        URL url = new URL(server + "/sns/oauth2/authorize?appid=" + URLEncoder.encode(appId, "UTF-8")
                + "&scope=" + URLEncoder.encode(scope, "UTF-8"));
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("code").getAsString();
        } finally {
            http.disconnect();
        }
    }

    /** WeChat's message to the app: the answer's bundle, signed as the SDK checks it (its own checksum). */
    private static Intent answer(String packageName, String appId, SendAuth.Resp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + appId;
        String from = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        return new Intent()
                .setClassName(packageName, packageName + ".wxapi.WXEntryActivity")
                .putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, from)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, from))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
