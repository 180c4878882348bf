/*
 * Declares the Model and View halves of an MVP screen for one goods item. The Model wraps four
 * network requests as RxJava Observables. The View has one matching callback for each request,
 * which displays that request's result. Presenter declares no methods.
 */
package com.miroren.module.lottery.ui.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.common.bean.LotteryGoodsBean;
import com.miroren.module.lottery.bean.LGoodsBean;

import io.reactivex.Observable;

public interface LotteryGoodsInfoContract {
    interface Model {
        Observable<LGoodsBean> getData(String skuId);

        //获取码最新一期
        Observable<String> getNextQishu();

        //保存用户的抽奖码
        Observable<Object> saveNumber(String code, String skuid, String qishu);

        //相似好货推荐-获取商品
        Observable<LotteryGoodsBean> getTuiJian();
    }

    interface View extends IBaseView {
        void showData(LGoodsBean lGoodsBean);

        //获取码最新一期
        void showNextQishu(String qishu);

        //保存用户的抽奖码
        void showSaveNumber(int result);

        //获赠码推荐商品
        void showTuiJian(LotteryGoodsBean bean);
    }

    interface Presenter {

    }

}
