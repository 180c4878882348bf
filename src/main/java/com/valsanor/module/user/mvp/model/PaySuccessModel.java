/*
 * Reports completed box payments to the server, either for one order or for a batch of orders.
 * Both methods send a POST form with the amounts, the box id, the success flag and the userId read
 * from SharedPrefHelper. They differ only in how order numbers are sent and which result bean the
 * reply is typed as.
 */
package com.valsanor.module.user.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.bean.PayListSuccessBean;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.module.user.bean.PaySuccessBean;
import com.valsanor.module.user.mvp.contract.PaySuccessContract;

import io.reactivex.Observable;

import java.util.List;

public class PaySuccessModel extends BaseModel implements PaySuccessContract.Model {

    public PaySuccessModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<PaySuccessBean> payForBlindBox(String orderNum, Double useMoney, Double realPayMoney,
                                                     String boxId, boolean isPaySuccess) {
        RequestParam param = new RequestParam();
        param.addParameter("orderNum", orderNum);
        param.addParameter("realPayMoney",realPayMoney);
        // useMoney is sent under the accountPayMoney key, apart from realPayMoney, so the two
        // amounts reach the server as separate fields.
        param.addParameter("accountPayMoney",useMoney);
        param.addParameter("boxId",boxId);
        param.addParameter("isPaySuccess",isPaySuccess);
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/box/payForBlindBox", param, PaySuccessBean.class);
    }

    @Override
    public Observable<PayListSuccessBean> payForBlindBoxFive(List<String> orderNum, Double useMoney, Double realPayMoney,
                                                     String boxId, boolean isPaySuccess) {

        RequestParam param = new RequestParam();
        // Order numbers are sent as one comma-separated value
        StringBuilder orderNums = new StringBuilder();
        // orderNum must not be null, since size() is called on it directly; an empty list sends an
        // empty string, and [A1, B2] sends A1,B2.
        for (int i=0;i<orderNum.size();i++){
            if (i==0){
                orderNums = new StringBuilder(orderNum.get(i));
            }else {
                orderNums.append(",").append(orderNum.get(i));
            }
        }

        // Apart from this joined orderNumList and the batch path, the fields and keys match
        // payForBlindBox.
        param.addParameter("orderNumList", orderNums.toString());
        param.addParameter("realPayMoney",realPayMoney);
        param.addParameter("accountPayMoney",useMoney);
        param.addParameter("boxId",boxId);
        param.addParameter("isPaySuccess",isPaySuccess);
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/box/payForBlindBoxFive", param, PayListSuccessBean.class);
    }
}
