/*
 * Drives the goods detail screen: each method asks LotteryGoodsInfoModel for one request and
 * pushes the result or the failure to the view. Goods data, the next qishu and a recommended item
 * arrive through Observers whose onSubscribe and onComplete do nothing. Saving a number uses two
 * lambdas instead. The calls are independent and need no order.
 */
package com.miroren.module.lottery.ui.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.bean.LotteryGoodsBean;
import com.miroren.module.lottery.bean.LGoodsBean;
import com.miroren.module.lottery.ui.mvp.contract.LotteryGoodsInfoContract;
import com.miroren.module.lottery.ui.mvp.model.LotteryGoodsInfoModel;
import com.miroren.module.lottery.utils.RandomTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LotteryGoodsInfoPresenter extends BasePresenter<LotteryGoodsInfoModel, LotteryGoodsInfoContract.View> implements LotteryGoodsInfoContract.Presenter {

    @Override
    protected LotteryGoodsInfoModel createModule() {
        return new LotteryGoodsInfoModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    //    获取抽奖列表详情
    public void getData(String skuid) {
        // A null or empty skuid is sent as "", so the model never gets null.
        if (TextUtils.isEmpty(skuid)) {
            skuid = "";
        }
        getModel().getData(skuid).subscribe(new Observer<LGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LGoodsBean lGoodsBean) {
                getView().showData(lGoodsBean);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError(e, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //    保存幸运号码
    public void saveNumber(long num, String skuid, String qishu) {
        // Zero-pads to at least seven digits: 42 becomes "0000042", while values above 9999999
        // give more characters.
        String numberStr = String.format("%07d", num);
        // Only a string of exactly RandomTools.LOTTERY_LENGTH characters is sent; otherwise
        // nothing is requested and the view gets no callback.
        if (numberStr.length() == RandomTools.LOTTERY_LENGTH) {
            getModel().saveNumber(numberStr, skuid, qishu).subscribe(response -> {
                getView().showSaveNumber(0);
                Log.e("jkjkk", "11111");
            }, throwable -> {
                getView().onError("error", throwable.getMessage());
                Log.e("jkjkk", String.valueOf(throwable.getMessage()));
                getView().showSaveNumber(0);
            });
        }
    }

    //获取即将开奖的号码
    public void getNextQishu() {
        getModel().getNextQishu().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // The qishu string is passed to the view unchanged.
                getView().showNextQishu(s);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError(e, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //获取推荐
    public void getTuiJian() {
        // Each recommended item goes to showTuiJian. Failures pass the string "error" instead of
        // the throwable, unlike getData and getNextQishu.
        getModel().getTuiJian().subscribe(new Observer<LotteryGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LotteryGoodsBean lotteryGoodsBean) {
                getView().showTuiJian(lotteryGoodsBean);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError("error", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
