/*
 * Wraps one private SharedPreferences file with typed getters and setters for app flags, login
 * data, tokens and user profiles. getInstance creates the single helper, whose constructor opens
 * the file through the application instance, so the application must exist first. Each setter
 * writes one key with commit(), which writes to disk synchronously and whose boolean result is
 * dropped; each getter returns a fixed default when its key is absent. The two user objects are
 * stored as Gson JSON and read back through JsonUtils.
 */
package com.valsanor.common.spfs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valsanor.common.base.BaseApplication;
import com.valsanor.common.bean.UserInfo;
import com.valsanor.common.bean.WXUserInfo;
import com.valsanor.common.utils.JsonUtils;

/**
 * 保存配置
 */
public class SharedPrefHelper {
    private static SharedPrefHelper sharedPrefHelper = null;
    /**
     * Static but assigned only in the constructor, so it is null until getInstance has run once.
     */
    private static SharedPreferences sharedPreferences = null;
    private static final String SP_FILE_NAME = "project";

    private SharedPrefHelper() {
        sharedPreferences = BaseApplication.getInstance().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads calling at once still create only one helper.
     */
    public static synchronized SharedPrefHelper getInstance() {
        if (sharedPrefHelper == null) {
            sharedPrefHelper = new SharedPrefHelper();
        }
        return sharedPrefHelper;
    }

    /**
     * ====================================隐私===================================
     */
    private static final String IS_AGREE_PRIVATY = "is_agree_privacy";

    public void setIsAgreePrivaty(boolean isAgree) {
        sharedPreferences.edit().putBoolean(IS_AGREE_PRIVATY, isAgree).commit();
    }

    /**
     * Default false: privacy consent counts as not given until setIsAgreePrivaty(true) is
     * committed.
     */
    public boolean isAgreePrivaty() {
        return sharedPreferences.getBoolean(IS_AGREE_PRIVATY, false);
    }

    /**
     * ====================================是否首次进入===================================
     */
    private static final String ISFIRSTIN_TAG = "isFirstIn";

    public void setFirstIn(boolean isFirst) {
        sharedPreferences.edit().putBoolean(ISFIRSTIN_TAG, isFirst).commit();
    }

    /**
     * Defaults to true, so a fresh install or cleared data reads as a first launch until
     * setFirstIn(false) is called.
     */
    public boolean isFirstIn() {
        return sharedPreferences.getBoolean(ISFIRSTIN_TAG, true);
    }

    /**
     * ====================================登陆具体业务===================================
     */
    private static final String IS_LOGIN = "isLogin";
    private static final String LOGIN_USERNAME = "login_username";
    private static final String LOGIN_PASSWORD = "login_password";

    public void setIsLogin(boolean isLogin) {
        sharedPreferences.edit().putBoolean(IS_LOGIN, isLogin).commit();
    }

    /**
     * Nothing here ties this flag to the token, user ID or user info fields; each is written and
     * read on its own.
     */
    public boolean isLogin() {
        return sharedPreferences.getBoolean(IS_LOGIN, false);
    }

    public void setLoginUsername(String userName) {
        // Passing null to putString removes the key, so the getter then falls back to its default.
        sharedPreferences.edit().putString(LOGIN_USERNAME, userName).commit();
    }

    public String getLoginUsername() {
        // A missing key reads as an empty string rather than null; the other String getters below
        // do the same.
        return sharedPreferences.getString(LOGIN_USERNAME, "");
    }

    /**
     * The password stays in memory only: the preferences file can be read from a backup. One stored
     * by an earlier version is removed.
     */
    private String loginPassword = "";

    public void setLoginPassword(String password) {
        // Held in this helper's field, so it is lost when the process ends; the remove call runs
        // on every set, wiping any value persisted under the old key.
        loginPassword = password;
        sharedPreferences.edit().remove(LOGIN_PASSWORD).commit();
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    /**
     * AccessToken
     */
    private static final String ACCESSTOKEN = "AccessToken";

    public void setAccessToken(String accessToken) {
        sharedPreferences.edit().putString(ACCESSTOKEN, accessToken).commit();
    }

    public String getAccessToken() {
        return sharedPreferences.getString(ACCESSTOKEN, "");
    }

    /**
     * 登录用户ID
     */
    private static final String LOGIN_USERID = "Login_Userid";

    public void setUserId(String UserId) {
        sharedPreferences.edit().putString(LOGIN_USERID, UserId).commit();
    }

    public String getUserId() {
        return sharedPreferences.getString(LOGIN_USERID, "");
    }

    /**
     * 本地登录用户ID
     */
    private static final String LOGIN_USERID_LOCAL = "Login_Userid_local";

    /**
     * Kept under a different key from setUserId, so the two IDs can hold different values.
     */
    public void setUserIdLocal(String UserIdLocal) {
        sharedPreferences.edit().putString(LOGIN_USERID_LOCAL, UserIdLocal).commit();
    }

    public String getUserIdLocal() {
        return sharedPreferences.getString(LOGIN_USERID_LOCAL, "");
    }

    /**
     * ====================================非wifi下载并播放===================================
     */
    private static final String IS_NO_WIFI_DOWNLOAD_AND_PLAY = "is_no_wifi_download_and_play";

    public void setIsNoWifiDownloadAndPlay(boolean isNoWifiDownloadAndPlay) {
        sharedPreferences.edit().putBoolean(IS_NO_WIFI_DOWNLOAD_AND_PLAY, isNoWifiDownloadAndPlay).commit();
    }

    /**
     * Default false: downloading and playing off Wi-Fi stays off unless explicitly allowed.
     */
    public boolean getIsNoWifiDowanloadAndPlay() {
        return sharedPreferences.getBoolean(IS_NO_WIFI_DOWNLOAD_AND_PLAY, false);
    }

    /**
     * Uniqure Id
     */
    private static final String UNIQURE_ID = "Uniqure_Id";

    public void setUniqureId(String UniqureId) {
        sharedPreferences.edit().putString(UNIQURE_ID, UniqureId).commit();
    }

    public String getUniqureId() {
        return sharedPreferences.getString(UNIQURE_ID, "");
    }

    //设备token
    private static final String DEVICETOKEN = "deviceToken";

    public void setDeviceToken(String deviceToken) {
        sharedPreferences.edit().putString(DEVICETOKEN, deviceToken).commit();
    }

    public String getDeviceToken() {
        return sharedPreferences.getString(DEVICETOKEN, "");
    }

    //新用户标记
    private static final String NEW_USERS = "newUsers";

    /**
     * Stored as a String, not a boolean, so callers must compare against whatever text they set.
     */
    public void setIsNewUsers(String newUsers) {
        sharedPreferences.edit().putString(NEW_USERS, newUsers).commit();
    }

    public String getIsNewUser() {
        return sharedPreferences.getString(NEW_USERS, "");
    }

    //推荐显示日期
    private static final String IS_SHOW_RECOMMED = "is_show_recommed";

    public void setIsShowRecommedDate(String date) {
        // Holds a date as a string; nothing here parses or checks its format.
        sharedPreferences.edit().putString(IS_SHOW_RECOMMED, date).commit();
    }

    public String getShowRecommedDate() {
        return sharedPreferences.getString(IS_SHOW_RECOMMED, "");
    }

    //新人引导
    private static final String IS_SHOW_NEW_PEOPLE = "is_show_new_people";

    public void setIsShowNewPeople(String isShow) {
        sharedPreferences.edit().putString(IS_SHOW_NEW_PEOPLE, isShow).commit();
    }

    public String getShowNewPeople() {
        return sharedPreferences.getString(IS_SHOW_NEW_PEOPLE, "");
    }


    //wxUserInfo
    private static final String WX_USER_INFO = "wxUserInfo";

    public void setWxUserInfo(WXUserInfo wxUserInfo) {
        // Serialises the whole object to JSON, replacing any earlier stored value.
        Gson gson = new Gson();
        String json = gson.toJson(wxUserInfo);
        sharedPreferences.edit().putString(WX_USER_INFO, json).commit();
    }

    public WXUserInfo getWxUserInfo() {
        String wxUserInfoJson = sharedPreferences.getString(WX_USER_INFO, "");
        // An absent key passes the empty string to JsonUtils.getObject, so how that method handles
        // "" decides what callers get.
        return JsonUtils.getObject(wxUserInfoJson, WXUserInfo.class);

    }

    /**
     * Once the key is removed, later getWxUserInfo reads fall into the absent-key case.
     */
    public void delWxUserInfo() {
        sharedPreferences.edit().remove(WX_USER_INFO).commit();
    }

    //app user info
    private static final String APP_USER_INFO = "appUserInfo";

    public void setUserInfo(UserInfo userInfo) {
        Gson gson = new Gson();
        String json = gson.toJson(userInfo);
        // Uses the same JSON scheme as setWxUserInfo, under its own key.
        sharedPreferences.edit().putString(APP_USER_INFO, json).commit();
    }

    public UserInfo getUserInfo() {
        String userInfoJson = sharedPreferences.getString(APP_USER_INFO, "");
        return JsonUtils.getObject(userInfoJson, UserInfo.class);
    }

    /**
     * Deletes only the stored profile; the login flag, token and IDs stay.
     */
    public void delUserInfo() {
        sharedPreferences.edit().remove(APP_USER_INFO).commit();
    }
}
