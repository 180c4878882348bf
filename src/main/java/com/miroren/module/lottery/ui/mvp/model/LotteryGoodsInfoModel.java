/*
 * Builds the network requests for a goods-detail screen, each returned as an RxJava Observable.
 * Every method starts from ParamUtils.addCommonParameter and passes the LifecycleOwner given to
 * the constructor. getData and saveNumber also add the stored user id, while getNextQishu and
 * getTuiJian send only the common parameters.
 */
package com.miroren.module.lottery.ui.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.bean.LotteryGoodsBean;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.miroren.module.lottery.bean.LGoodsBean;
import com.miroren.module.lottery.ui.mvp.contract.LotteryGoodsInfoContract;

import io.reactivex.Observable;

public class LotteryGoodsInfoModel extends BaseModel implements LotteryGoodsInfoContract.Model {
    public LotteryGoodsInfoModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<LGoodsBean> getData(String skuId) {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        // The user id is read from SharedPrefHelper each time a request is built, not once when
        // the model is created.
        requestParam.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        requestParam.addParameter("skuid", skuId);
        // Sent as a GET, and the response body is mapped to LGoodsBean.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/lottery/getLotteryCommodityDetail", requestParam, LGoodsBean.class);
    }

    @Override
    public Observable<Object> saveNumber(String code, String skuid, String qishu) {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        requestParam.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        requestParam.addParameter("skuid", skuid);
        requestParam.addParameter("code", code);
        requestParam.addParameter("qishu", qishu);
        // Unlike the three reads, the code is saved through a form POST from createPostForm. The
        // response is typed as Object, so callers get no structured result from it.
        return NetworkManage.createPostForm().request(getLifecycleOwner(), "/lottery/saveLotteryCode", requestParam, Object.class);
    }

    //获取最新的一期抽奖码
    @Override
    public Observable<String> getNextQishu() {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        // Nothing identifies the user here; the qishu comes back as a raw String.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/lottery/getNextAvailableQishu", requestParam, String.class);
    }

    //相似好货推荐商品
    @Override
    public Observable<LotteryGoodsBean> getTuiJian() {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        // Only the common parameters are sent, so nothing in this request identifies the user or
        // the item.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/lottery/getTodayTuijianCommodity", requestParam, LotteryGoodsBean.class);
    }
}
