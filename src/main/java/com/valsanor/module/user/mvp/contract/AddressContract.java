/*
 * Declares the address-book screen's contract: a View that takes the loaded address list and a
 * default-address change, and a Model whose methods each return an RxJava Observable for one list,
 * set-default, update, save or delete request.
 */
package com.valsanor.module.user.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.module.user.bean.Address;

import io.reactivex.Observable;

import java.util.List;

public interface AddressContract {
    interface View extends IBaseView{
        void setAddressInfoList(List<Address> addressList);
        void setDefaultAddress();
    }

    interface Presenter{

    }

    interface Model{

        Observable<List<Address>> getAddressInfoList();

        Observable<String> setDefaultAddress(String addrId);

        /**
         * Takes the same fields as saveAddressInfo plus addrId, which picks the stored address to
         * overwrite; isDefault is passed as a string, not a boolean.
         */
        Observable<String> updateAddressInfo(String addrId, String fullname,
                                                      String tel, String city,
                                                      String addr, String isDefault);

        Observable<String> saveAddressInfo(String fullname,
                                                      String tel, String city,
                                                      String addr, String isDefault);

        Observable<String> delAddress(String addrId);

    }
}
