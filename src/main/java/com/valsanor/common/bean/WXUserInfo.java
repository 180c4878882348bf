package com.valsanor.common.bean;

/**
 * WeChat user info (sns/userinfo JSON), kept as JSON in SharedPrefHelper.
 */
public class WXUserInfo {

    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
