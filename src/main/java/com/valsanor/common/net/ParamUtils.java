/*
 * Builds the request parameters and page addresses the app sends to its server. Each endpoint
 * builder starts from addCommonParameter or addCommonParameterNoToken, which fill device, app and
 * version fields from SharedPrefHelper and Utils, and then adds its own fields. Some builders pass
 * the collected map to CryptoUtils.sign and append the result as sign; the others return their
 * parameters unsigned. commonURL and commonURLNoToken give the same common fields as an
 * ampersand-led query fragment instead of a RequestParam. The H5_ methods join the h5_base string
 * resource, a page route and the stored user id into web page addresses.
 */
package com.valsanor.common.net;

import android.text.TextUtils;

import com.valsanor.common.base.BaseApplication;
import com.valsanor.common.base.R;
import com.valsanor.common.bean.WXUserInfo;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.common.utils.Utils;

import java.util.List;

public class ParamUtils {

    /***
     * 定义公共参数
     * @return 拼接好的公共参数串
     */
    public static String commonURL() {
        BaseApplication.getInstance();
        String uniqueId = SharedPrefHelper.getInstance().getUniqureId();
        String version = Utils.getVersionName();
        String token = SharedPrefHelper.getInstance().getAccessToken();
        // An empty or null stored id is replaced by the fixed placeholder, and a null version name
        // becomes "1.0", so neither field is ever blank in the output.
        uniqueId = TextUtils.isEmpty(uniqueId) ? "test_123456789" : uniqueId;
        version = version == null ? "1.0" : version;
        // The result starts with "&" so it can be appended after an existing query; with id "abc"
        // and version "2.3" it reads
        // "&model=10.0&appName=…&osType=andorid&uniqueId=abc&osVersion=…&token=…&appVersion=2.3".
        return "&model=" + "10.0" +
                "&appName=" +
                "六六盲盒" +
                "&osType=" +
                "andorid" +
                "&uniqueId=" +
                uniqueId +
                "&osVersion=" +
                token +
                "&token=" + token +
                "&appVersion=" +
                version;
    }

    public static String commonURLNoToken() {
        BaseApplication.getInstance();
        String uniqueId = SharedPrefHelper.getInstance().getUniqureId();
        String version = Utils.getVersionName();
        uniqueId = TextUtils.isEmpty(uniqueId) ? "test_123456789" : uniqueId;
        version = version == null ? "1.0" : version;
        // Same fields as commonURL except that osVersion is written with an empty value and no
        // token key appears at all.
        return "&model=" + "10.0" +
                "&appName=" +
                "六六盲盒" +
                "&osType=" +
                "andorid" +
                "&uniqueId=" +
                uniqueId +
                "&osVersion=" +
                "" +
                "&appVersion=" +
                version;
    }

    /**
     * Fresh RequestParam per call, so callers may add their own fields without affecting other
     * requests.
     */
    public static RequestParam addCommonParameter() {
        RequestParam param = new RequestParam();
        BaseApplication.getInstance();
        String uniqueId = SharedPrefHelper.getInstance().getUniqureId();
        String version = Utils.getVersionName();

        String token = SharedPrefHelper.getInstance().getAccessToken();
        uniqueId = TextUtils.isEmpty(uniqueId) ? "test_123456789" : uniqueId;
        version = version == null ? "1.0" : version;
        param.addParameter("model", "10.0");
        param.addParameter("appName", "六六盲盒");
        param.addParameter("osType", "andorid");
        param.addParameter("uniqueId", uniqueId);
        param.addParameter("appVersion", version);
        // Unlike the URL variants, osVersion here is the fixed text "10.0".
        param.addParameter("osVersion", "10.0");


        // The token key is added only when a non-empty access token is stored, so requests made
        // before login carry no token field.
        if (!TextUtils.isEmpty(token)) {
            param.addParameter("token", token);
        }

        return param;
    }

    /**
     * Same fields as addCommonParameter but never a token, for calls such as login that run before
     * one exists.
     */
    public static RequestParam addCommonParameterNoToken() {
        RequestParam param = new RequestParam();
        BaseApplication.getInstance();
        String uniqueId = SharedPrefHelper.getInstance().getUniqureId();
        String version = Utils.getVersionName();

        SharedPrefHelper.getInstance().getAccessToken();
        uniqueId = TextUtils.isEmpty(uniqueId) ? "test_123456789" : uniqueId;
        version = version == null ? "1.0" : version;
        param.addParameter("model", "10.0");
        param.addParameter("appName", "六六盲盒");
        param.addParameter("osType", "andorid");
        param.addParameter("uniqueId", uniqueId);
        param.addParameter("appVersion", version);
        param.addParameter("osVersion", "10.0");
        return param;
    }


    /**
     * 不带token的公共参数，并附加签名
     */
    public static RequestParam getCommonParameter() {
        RequestParam param = addCommonParameterNoToken();
        // The signature is computed from the map as it stands, so every field must be added before
        // this line; anything added later is not part of the signed input.
        String sign = CryptoUtils.sign(param.getParameter());
        param.addParameter("sign", sign);
        return param;
    }

    /**
     * 登录
     */
    public static RequestParam login(String userName, String code) {
        RequestParam param = addCommonParameterNoToken();
        param.addParameter("userName", userName);
        // The code argument travels in the field named passWord.
        param.addParameter("passWord", code);
        String sign = CryptoUtils.sign(param.getParameter());
        param.addParameter("sign", sign);
        return param;
    }

    /***
     * 获取category列表数据
     */
    public static RequestParam getCategoryList() {
        // Only the common fields, token included when present, go into the signature here.
        RequestParam param = addCommonParameter();
        String sign = CryptoUtils.sign(param.getParameter());
        param.addParameter("sign", sign);
        return param;
    }

    public static RequestParam getCommodityList(int catId) {
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        // The int is turned into text by concatenation, so category 7 is sent as "7".
        param.addParameter("categoryId", catId + "");
        String sign = CryptoUtils.sign(param.getParameter());
        param.addParameter("sign", sign);
        return param;
    }


    /**
     * 获取首页数据
     */
    public static RequestParam getDataByUserId() {
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        String sign = CryptoUtils.sign(param.getParameter());
        param.addParameter("sign", sign);
        return param;
    }

    /**
     * 提交签到数据
     * userId  用户id
     * money   魔力分数
     */
    public static RequestParam getSignInData(final String money) {
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        // money is passed through as given, with no check on its content.
        param.addParameter("money", money);
        String sign = CryptoUtils.sign(param.getParameter());
        param.addParameter("sign", sign);
        return param;
    }

    /**
     * 获取抽奖记录
     * userId  用户id
     */
    public static RequestParam getLotteryRecord() {
        // Returned without a sign field, unlike the signed builders above.
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        return param;
    }

    /**
     * 提交晒单记录
     * userId  用户id
     * qishu   盲盒期数
     * winnerCode 开奖代码
     * skuid 商品id
     * des 商品描述
     * dryingPicList 晒单图片地址
     */
    public static RequestParam saveDryingSheet(final int qishu, final int winnerCode, final int skuid, String des, List<String> dryingPicList) {
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        // The three numbers are sent as decimal text, e.g. qishu 12 becomes "12".
        param.addParameter("qishu", qishu + "");
        param.addParameter("winnerCode", winnerCode + "");
        param.addParameter("skuid", skuid + "");
        param.addParameter("des", des);
        // A null picture list leaves the dryingPicList key out; an empty list is still sent.
        if (dryingPicList != null) {
            param.addParameter("dryingPicList", dryingPicList);
        }
        return param;
    }

    /**
     * 只带userId的公共参数
     */
    public static RequestParam getUserId() {
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        return param;
    }

    /***
     * 绑定微信
     * @param wxUserInfo 微信用户信息
     */
    public static RequestParam bindWechat(WXUserInfo wxUserInfo) {
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        // The openid, nickname and headimgurl of the given info fill wechatAccount, nickname and
        // touxiang; wxUserInfo must not be null.
        param.addParameter("wechatAccount", wxUserInfo.getOpenid());
        param.addParameter("nickname", wxUserInfo.getNickname());
        // tel is always sent as an empty string from this builder.
        param.addParameter("tel", "");
        param.addParameter("touxiang", wxUserInfo.getHeadimgurl());
        return param;
    }

    /***
     * 绑定支付宝
     * @param alipayAccount 支付宝账号
     * @param realName      支付宝实名
     */
    public static RequestParam bindAlipay(String alipayAccount, String realName) {
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        param.addParameter("alipayAccount", alipayAccount);
        param.addParameter("realName", realName);
        return param;
    }

    /***
     * 提现
     * @param accountType  账号类型
     * @param totalPrice    提现金额，末位字符会被去掉
     */
    public static RequestParam alipayWithdraw(String accountType, String totalPrice) {
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        param.addParameter("accountType", accountType);
        // The price field drops the last character of totalPrice, so "12.50" is sent as "12.5"; an
        // empty string makes substring throw StringIndexOutOfBoundsException and a null one throws
        // NullPointerException.
        param.addParameter("price", totalPrice.substring(0, totalPrice.length() - 1));
        return param;
    }

    /**
     * 获取盲盒详情
     */
    public static RequestParam getBoxDetailId(String boxId, int currPage) {
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        param.addParameter("boxId", boxId);
        param.addParameter("page", currPage + "");
        // pageSize is fixed at 1000, so each page call asks for up to 1000 entries whatever
        // currPage is.
        param.addParameter("pageSize", "1000");
        String sign = CryptoUtils.sign(param.getParameter());
        param.addParameter("sign", sign);
        return param;
    }

    /*****
     *
     * @param page    页码
     */
    public static RequestParam getDataPage(int page) {
        RequestParam param = addCommonParameter();
        // Like getBoxDetailId, the page number is converted to text and pageSize is fixed at
        // "1000".
        param.addParameter("page", page+"");
        param.addParameter("pageSize", "1000");
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        String sign = CryptoUtils.sign(param.getParameter());
        param.addParameter("sign", sign);
        return param;
    }


    /**
     * 获取版本信息
     */
    public static String getVersion() {
        // Returns the update-version address as produced by CryptoUtils.signNoToken, a string
        // rather than a RequestParam.
        return CryptoUtils.signNoToken(Api.UPDATE_VERSION_URL);
    }

    /***
     * 获取红包链接
     */
    public static String H5_redPacket() {
        // The address is h5_base + "/#/redPacket?userId=" + the stored user id, concatenated
        // without URL encoding.
        return BaseApplication.getInstance().getString(R.string.h5_base) + "/#/redPacket?userId=" + SharedPrefHelper.getInstance().getUserId();
    }

    /***
     * 摇一摇
     */
    public static String H5_shake() {
        return BaseApplication.getInstance().getString(R.string.h5_base) + "/#/shake?userId=" + SharedPrefHelper.getInstance().getUserId();
    }

    /***
     * 用户条约
     */
    public static String H5_userAgreement() {
        // Unlike the redPacket and shake pages, the agreement and privacy pages use an /app/ path
        // rather than a "#" route.
        return BaseApplication.getInstance().getString(R.string.h5_base) + "/app/userAgreement?userId=" + SharedPrefHelper.getInstance().getUserId();
    }

    /***
     * 隐私政策
     */
    public static String H5_privacyPolicy() {
        return BaseApplication.getInstance().getString(R.string.h5_base) + "/app/privacyPolicy?userId=" + SharedPrefHelper.getInstance().getUserId();
    }

    /***
     * 保存反馈
     * contentInfo	反馈内容
     * tel	联系方式
     */
    public static RequestParam saveFeedback(String contentInfo, String tel) {
        // Returned unsigned; contentInfo and tel are passed through unchanged.
        RequestParam param = addCommonParameter();
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        param.addParameter("contentInfo", contentInfo);
        param.addParameter("tel", tel);
        return param;
    }
}
