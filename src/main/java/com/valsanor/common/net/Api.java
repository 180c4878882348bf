/*
 * Holds server endpoint strings as interface constants, which Java makes public, static and final.
 * BASE_URL is read once from ProfileManager's active profile when the interface is first
 * initialized. Only the version-update entry and the drying-sheet entries have BASE_URL prepended;
 * the other slash paths carry no host. The version-update entry ends in '?' so query parameters
 * can follow directly. Entries containing %s are templates to be filled by String.format before
 * use.
 */
package com.valsanor.common.net;

import com.valsanor.common.profile.ProfileManager;

public interface Api {


    /**
     * 服务器
     */
    String BASE_URL = ProfileManager.profile().getServiceBase();
    /**
     * The four webview entries are complete addresses, so they depend neither on BASE_URL nor on
     * the active profile.
     */
    String WEBVIEW_PRIVACY_POLICY ="https://app.example/legal/privacyPolicy";//隐私政策
    String WEBVIEW_USERAGREEMENT ="https://app.example/legal/userAgreement";//用户协议
    String WEBVIEW_RED_PACKET ="https://203.0.113.10:8091/#/redPacket";
    String WEBVIEW_SHAKE ="https://203.0.113.10:8091/#/shake";
    /**
     * 更新
     */
    String UPDATE_VERSION_URL = BASE_URL + "/v1/version/listVersion?";   // 版本更新

    /**
     * 登录
     */
    String LOGIN = "/user/login";
    String REGISTER = "/user/register";
    String GET_APP_USER_INFO = "/user/getUserInfo";
    String HOME_USER_SIGN_IN = "/user/signIn";
    String HOME_USER_LAST_LOTTERY = "/user/getLatestLotteryQishu";
    String HOME_USER_RED_PACKET = "/user/getRedPacket";
    String BIND_WECHAT = "/user/bindWechat";//绑定微信
    String BIND_ALIPAY = "/user/bindAlipay";//绑定支付宝
    String UNBIND_WECHAT = "/user/unbindWechat";//解绑定微信
    /**
     * 首页
     */
    String HOME_INFO = "/homepage/getInfo";
    String HOME_RECOMMEND_LIST = "/homepage/getRecommendList";
    String HOME_COMMODITY_LIST = "/homepage/getCommodityList";

    /**
     * 商品分类
     */
    String HOME_CATEGORY_LIST = "/commodity/getCategoryList";

    /**
     * 个人中心
     */
    String GET_INFO = "/personalCenter/getInfo";
    String GET_AVAILABLE_MONEY = "/personalCenter/getAvailableMoney";
    String GET_MONEY_DETAIL = "/personalCenter/getMoneyDetail";
    String ALIPAY_WITHDRAW = "/personalCenter/alipayWithdraw";
    /**
     * Unlike its personal-center neighbours, this path sits under /box.
     */
    String ALIPAY = "/box/alipay";
    String SAVE_FEED_BACK = "/personalCenter/saveFeedback";
    String REMOVE_ADDRESS = "/personalCenter/removeAddress";

    /**
     * 地址管理
     */
    String SET_DEFAULT_ADDRESS = "/personalCenter/setDefaultAddress";
    String GET_DEFAULT_ADDRESS_INFO = "/personalCenter/getDefaultAddressInfo";
    String GET_ADDRESS_INFO_LIST = "/personalCenter/getAddressInfoList";
    String SAVE_ADDRESS_INFO = "/personalCenter/saveAddressInfo";
    String UPDATE_ADDRESS_INFO = "/personalCenter/updateAddressInfo";

    /**
     * 盲盒
     */
    String BLIND_BOX_HOME = "/box/getInfo";
    String BLIND_BOX_DETAIL = "/box/getDetail";
    String GET_MY_BOX = "/box/getMyBox";
    String GET_MY_COMMODITY = "/box/getMyCommodity";
    /**
     * Single and five-at-once operations use separate endpoints for payment, unboxing and order
     * numbers, not a count parameter.
     */
    String PAY_FOR_BLIND_BOX = "/box/payForBlindBox";//盲盒付款
    String PAY_FOR_BLIND_BOX_FIVE = "/box/payForBlindBoxFive";//5连发盲盒付款
    String UNBOX = "/box/unbox";   //拆盲盒
    String UNBOX_FIVE = "/box/unboxFive"; //5连发拆盲盒
    String CONFIRM_RECEIVED = "/box/confirmReceived";   //确认收货

    String GET_ALL_UNBOX = "/box/getAllUnboxList"; //获取所有中奖信息
    String GET_BOX_COMMODITY_PIC = "/box/getBoxCommodityPic";//获取盲盒列表中的前N张商品图片
    String GET_ALL_ORDER = "/box/getAllOrder"; //获取所有订单
    String APPLY_FOR_POST = "/box/applyForPost"; //支付邮费
    String ORDER_USER_COUNT = "/box/getOrderCount"; //获取各种订单数量
    String ORDER_WAY_BILL = "/box/getWaybillCode"; //获取订单物流信息
    String ORDER_BY_STATUS = "/box/getOrderByStatus"; //根据状态返回订单信息
    String GENERATE_ORDER_NUMBER = "/box/generateOrderNumber"; //生成订单号(一次获取)
    String GENERATE_ORDER_NUMBER_FIVE = "/box/generateOrderNumberFive"; //生成订单号（五次获取）

    String GET_ORDER_DETAIL  = "/box/getOrderDetail"; //根据订单号查询订单详情


    /**
     * 抽奖
     */
    String HOME_LOTTERY_JOIN_INFO = "/personalCenter/getLotteryDetail";//获取用户参与的所有盲盒数据

    //轮播
    String GET_BANNER_LIST = "/banner/json";
    //项目分类
    String PROJECT = "/project/tree/json";
    //项目列表
    String PROJECT_LIST = "/project/list/%s/json?cid=%s";
    // 获取文章列表
    String GET_ARTICLE_LIST = "/article/list/%s/json";
    //体系列表
    String TREE = "/tree/json";
    //体系子列表
    String TREE_ARTICLE = "/article/list/%s/json?cid=%s";

    //收藏
    String COLLECTION_LIST = "/lg/collect/list/%s/json";

    /**
     * 公众号文章
     */
    String WX_NUMBER = "/wxarticle/chapters/json";
    /**
     * Both %s placeholders fill path segments here, in order. In PROJECT_LIST, TREE_ARTICLE and
     * SEARCH_LIST the second value lands in the query string. String.format does no URL encoding
     * there.
     */
    String WX_ARTICLE_LIST = "/wxarticle/list/%s/%s/json";

    //搜索分页
    String SEARCH_LIST = "/article/query/%s/json?k=%s";

    /**
     * The upload and download paths end in .json and, like the paths above, carry no host.
     */
    String UPLOAD_FILE = "/app/upload/uploadFile.json";  //上传文件
    String DOWNLOAD_FILE = "/app/download/downloadFile.json";  //下载文件

    /**
     *抽签
     */
    String GET_DRYING_SHEET_LIST = BASE_URL + "/dryingSheet/getDryingSheetList"; //查询签筒
    /**
     * Like the version-update entry, these already include BASE_URL, so joining them to a base
     * again would repeat the host. They are computed during interface initialization, so a later
     * profile change does not alter them.
     */
    String GET_LOTTERY_RECORD = BASE_URL + "/dryingSheet/getLotteryRecord";  //抽签
    String GET_HISTORY_DRYING_SHEET = BASE_URL + "/dryingSheet/getHistoryDryingSheet";//抽签记录
    String SAVE_DRYING_SHEET = BASE_URL + "/dryingSheet/saveDryingSheet";  //新增或修改签子
}
