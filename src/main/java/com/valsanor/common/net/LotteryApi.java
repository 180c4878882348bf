/*
 * Holds string constants of three kinds: slash paths ending in Activity or Fragment screen names,
 * plain keys such as skuid and boxId, and server endpoint paths that, as in Api, carry no host.
 */
package com.valsanor.common.net;

public interface LotteryApi {


    String BOX_SHOPPING_MALL_FRAGMENT = "/unbox/FragmentMainLottery";
    String LOTTERY_PARTICIPATION_RECORD = "/lottery/ParticipationRecordMainActivity";
    String BOX_BLIND_BOX_WARE_HOUSE = "/unbox/BlindBoxWarehouseActivity";
    String CODE_GOODS_LIST = "CODE_GOODS_LIST";
    String CODE_GOODS_TITLE = "CODE_GOODS_TITLE";
    String CODE_SKUID = "skuid";
    String BOX_ID = "boxId";

    String LOTTERY_JOIN_INFO = "/lottery/ParticipationNumberInfoMainActivity";
    String LOTTERY_JOIN_PATH = "/lottery/PreviousAwardsMainActivity";
    String LOTTERY_JOIN_INFO_WAIT = "/lottery/ParticipationWaitNumberMainActivity";
    /**
     * Keys match only as exact strings, so this sku_id key and CODE_SKUID's skuid are distinct,
     * and a value stored under one is not found under the other.
     */
    String INTENT_BOX_SKU_ID = "sku_id";

    /**
     * Same value as Api.HOME_LOTTERY_JOIN_INFO, so either constant reaches the same endpoint.
     */
    String HOME_LOTTERY_JOIN_INFO = "/personalCenter/getLotteryDetail";//获取用户参与的所有盲盒数据

    /**
     * Equal to Api.HOME_CATEGORY_LIST.
     */
    String LOTTERY_BLIND_BOX_CATEGORY = "/commodity/getCategoryList";//分类
    String LOTTERY_BLIND_BOX_COMMODITY = "/commodity/getBoxCommodityPage";//箱子列表
    String LOTTERY_BLIND_BOX_ByCommodity = "/box/getBoxByCommodity";//箱子列表

    String HOME_LOTTERY_WINNER_LIST = "/personalCenter/getLatestWinnerList";//获取最近N个中奖名单
    String HOME_LOTTERY_TODAY_TUI_JIAN = "/lottery/getTodayTuijianCommodity";//获得今日推荐商品
    String HOME_LOTTERY_NEXT_LOTTERY_CODE = "/lottery/getNextAvailableQishu";
    String HOME_LOTTERY_PAST_LOTTERY_CODE = "/lottery/getPastLotteryCodeList";
    String HOME_LOTTERY_SAVE_LOTTERY_CODE = "/lottery/saveLotteryCode";//竞猜
    String HOME_LOTTERY_GOODS_INFO = "/lottery/getLotteryCommodityDetail";//获取商品详情
    String HOME_LOTTERY_JOIN_LIST = "/personalCenter/getLotteryList";//竞猜历史
}
