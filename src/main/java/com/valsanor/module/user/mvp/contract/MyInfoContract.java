/*
 * Declares the contract for a user's boxes and goods: the Model fetches box and goods lists, opens
 * one or several boxes by order number and pages through box item pictures, and each result has a
 * matching View callback.
 */
package com.valsanor.module.user.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.module.user.bean.BoxPicBean;
import com.valsanor.module.user.bean.MyBoxBean;
import com.valsanor.module.user.bean.MyGoodsBean;
import com.valsanor.module.user.bean.UnboxBean;

import io.reactivex.Observable;

import java.util.List;

public interface MyInfoContract {
    interface View extends IBaseView {
        void setMyBox(List<MyBoxBean> myBoxList);

        void setMyGood(List<MyGoodsBean> myGoodsList);

        void unboxSuccess(UnboxBean bean);

        /**
         * Overload taking the list that unboxFive emits, while the single-bean form pairs with
         * unbox.
         */
        void unboxSuccess(List<UnboxBean> mUnboxBeanList);

        void setBoxCommodityPic(BoxPicBean boxPicBean);
    }

    interface Presenter {

    }

    interface Model {
        Observable<List<MyBoxBean>> getMyBox();

        Observable<List<MyGoodsBean>> getMyGood();

        Observable<UnboxBean> unbox(String orderNum);

        Observable<BoxPicBean> getBoxCommodityPic(String boxId, int page);

        Observable<List<UnboxBean>> unboxFive(List<String> orderNumList);
    }
}
