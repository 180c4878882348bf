package stub.host;

/** Among the tests only: makes the WeChat user refuse the login (ShadowWeChatApp), or, as by default, grant it. */
public final class WeChatUser {

    private WeChatUser() {
    }

    public static void refuses(boolean refuses) {
        ShadowWeChatApp.refuses = refuses;
    }
}
