/*
 * Implements the box and goods requests under /box. List reads use GET with the
 * ParamUtils.getUserId parameters, opening boxes uses POST form requests keyed by order number,
 * and the picture lookup pages through a box's items. No state is kept, so the calls are
 * independent of each other.
 */
package com.valsanor.module.user.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.module.user.bean.BoxPicBean;
import com.valsanor.module.user.bean.MyBoxBean;
import com.valsanor.module.user.bean.MyGoodsBean;
import com.valsanor.module.user.bean.UnboxBean;
import com.valsanor.module.user.mvp.contract.MyInfoContract;

import io.reactivex.Observable;

import java.util.List;

public class MyInfoModel extends BaseModel implements MyInfoContract.Model {
    public MyInfoModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<MyBoxBean>> getMyBox() {
        return NetworkManage.createGet().requestList(getLifecycleOwner(),
                "/box/getMyBox", ParamUtils.getUserId(), MyBoxBean.class);
    }

    @Override
    public Observable<List<MyGoodsBean>> getMyGood() {
        return NetworkManage.createGet().requestList(getLifecycleOwner(),
                "/box/getMyCommodity", ParamUtils.getUserId(), MyGoodsBean.class);
    }

    @Override
    public Observable<UnboxBean> unbox(String orderNum) {
        RequestParam param = new RequestParam();
        param.addParameter("orderNum", orderNum);
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/box/unbox", param, UnboxBean.class);
    }

    @Override
    public Observable<BoxPicBean> getBoxCommodityPic(String boxId, int page) {
        // The pageSize is fixed at 100 while page comes from the caller, so callers move through
        // the pictures by changing page alone.
        RequestParam param = ParamUtils.getDataByUserId();
        param.addParameter("page", page);
        param.addParameter("pageSize", 100);
        param.addParameter("boxId", boxId);
        return NetworkManage.createGet().request(getLifecycleOwner(), "/box/getBoxCommodityPic",
                param, BoxPicBean.class);
    }

    @Override
    public Observable<List<UnboxBean>> unboxFive(List<String> orderNumList) {

        RequestParam param = new RequestParam();
        // Order numbers are sent as one comma-separated value
        StringBuilder orderNum = new StringBuilder();
        // A null list leaves the builder empty, so orderNumList is sent as an empty string rather
        // than failing; an empty list does the same.
        if (orderNumList != null) {
            for (int i = 0; i < orderNumList.size(); i++) {
                // The first id starts the string and each later id is preceded by a comma, e.g.
                // [A1, B2, C3] gives A1,B2,C3 with no leading or trailing comma.
                if (i == 0) {
                    orderNum = new StringBuilder(orderNumList.get(i));
                } else {
                    orderNum.append(",").append(orderNumList.get(i));
                }
            }
        }

        param.addParameter("orderNumList", orderNum.toString());
        // Unlike unbox, this uses requestList, so the reply is typed as a list of UnboxBean.
        return NetworkManage.createPostForm().requestList(getLifecycleOwner(), "/box/unboxFive",
                param, UnboxBean.class);
    }
}
