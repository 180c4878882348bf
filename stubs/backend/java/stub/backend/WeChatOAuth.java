/*
 * A local stand-in of WeChat's sign-in server (not the real service), served by StubServer under /sns/ in
 * WeChat's own plain JSON (no app envelope; {"errcode":..,"errmsg":..} on failure):
 *  - /sns/oauth2/authorize {appid, scope}: the WeChat app's own call when its user grants a login (the host's
 *    WeChat app stand-in makes it, not the app): issues a fresh one-time code;
 *  - /sns/oauth2/access_token {appid, secret, code, grant_type=authorization_code}: spends the code, gives an
 *    access token and the user's openid;
 *  - /sns/userinfo {access_token, openid}: the user's profile.
 * Each code stands for one WeChat user: openid, nickname and picture are computed from the code it issued.
 * There is no registry of apps here, so any non-empty secret is taken.
 */
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class WeChatOAuth {

    /** A code issued to an app, and once spent the token it bought. */
    private static final class Grant {
        final String appid, scope, code;
        boolean spent;

        Grant(String appid, String scope, String code) {
            this.appid = appid;
            this.scope = scope;
            this.code = code;
        }

        String openid() {
            return "o" + hash(appid + "/" + code).substring(0, 27);
        }
    }

    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> tokens = new HashMap<>();

    /** Answers one call; picture addresses are made under host ("http://127.0.0.1:18080"). */
    synchronized Map<String, Object> call(String path, Map<String, String> p, String host) {
        switch (path) {
            case "/sns/oauth2/authorize": {
                if (p.getOrDefault("appid", "").isEmpty()) return fail(41002, "appid missing");
                Grant g = new Grant(p.get("appid"), p.getOrDefault("scope", "snsapi_base"), fresh());
                codes.put(g.code, g);
                return Backend.map("code", g.code);
            }
            case "/sns/oauth2/access_token": {
                Grant g = codes.get(p.getOrDefault("code", ""));
                if (!"authorization_code".equals(p.get("grant_type"))) return fail(40002, "invalid grant_type");
                if (p.getOrDefault("secret", "").isEmpty()) return fail(41004, "appsecret missing");
                if (g == null || !g.appid.equals(p.get("appid"))) return fail(40029, "invalid code");
                if (g.spent) return fail(40163, "code been used");
                g.spent = true;
                String token = fresh();
                tokens.put(token, g);
                return Backend.map("access_token", token, "expires_in", 7200, "refresh_token", fresh(),
                        "openid", g.openid(), "scope", g.scope);
            }
            case "/sns/userinfo": {
                Grant g = tokens.get(p.getOrDefault("access_token", ""));
                if (g == null) return fail(40001, "invalid credential, access_token is invalid or not latest");
                if (!g.openid().equals(p.get("openid"))) return fail(40003, "invalid openid");
                if (!g.scope.contains("snsapi_userinfo")) return fail(48001, "api unauthorized");
                String h = hash(g.code);
                return Backend.map("openid", g.openid(), "nickname", "微信用户" + h.substring(0, 4).toUpperCase(),
                        "sex", 0, "province", "", "city", "", "country", "",
                        "headimgurl", host + "/img/wx_" + h.substring(4, 16) + ".png", "privilege", List.of());
            }
            default:
                return fail(40066, "invalid url");
        }
    }

    private static Map<String, Object> fail(int errcode, String errmsg) {
        return Backend.map("errcode", errcode, "errmsg", errmsg);
    }

    private static String fresh() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String hash(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
