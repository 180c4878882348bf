/*
 * Implements the address-book requests against the personalCenter endpoints. Each method builds a
 * RequestParam, or takes one from ParamUtils, and hands it with a path to NetworkManage, using a
 * GET request for the list and POST form requests for every change. The lifecycle owner given to
 * the constructor goes along with every call, and no state is kept between calls, so the methods
 * can be called in any order.
 */
package com.valsanor.module.user.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.module.user.bean.Address;
import com.valsanor.module.user.mvp.contract.AddressContract;

import io.reactivex.Observable;

import java.util.List;

public class AddressModel extends BaseModel implements AddressContract.Model {
    public AddressModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<Address>> getAddressInfoList() {
        // The list is requested with the parameters from ParamUtils.getUserId and typed by
        // Address.class.
        return NetworkManage.createGet().requestList(getLifecycleOwner(),
                "/personalCenter/getAddressInfoList", ParamUtils.getUserId(), Address.class);
    }

    @Override
    public Observable<String> setDefaultAddress(String addrId) {
        RequestParam param = new RequestParam();
        param.addParameter("addrId", addrId);
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/personalCenter/setDefaultAddress", param);
    }

    @Override
    public Observable<String> updateAddressInfo(String addrId, String fullname, String tel, String city, String addr, String isDefault) {
        RequestParam param = new RequestParam();
        param.addParameter("addrId", addrId);
        param.addParameter("fullname", fullname);
        param.addParameter("tel", tel);
        param.addParameter("city", city);
        param.addParameter("addr", addr);
        param.addParameter("isDefault", isDefault);
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/personalCenter/updateAddressInfo", param);
    }

    @Override
    public Observable<String> saveAddressInfo(String fullname, String tel, String city, String addr, String isDefault) {
        RequestParam param = new RequestParam();
        // A new address carries no addrId, so its owner is given by the userId held in
        // SharedPrefHelper.
        param.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        param.addParameter("fullname", fullname);
        param.addParameter("tel", tel);
        param.addParameter("city", city);
        param.addParameter("addr", addr);
        param.addParameter("isDefault", isDefault);
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/personalCenter/saveAddressInfo", param);
    }

    @Override
    public Observable<String> delAddress(String addrId) {
        RequestParam param = new RequestParam();
        param.addParameter("addrId", addrId);
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/personalCenter/removeAddress", param);
    }
}
