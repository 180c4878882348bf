/*
 * Defines how a selector screen's parts talk: the Module supplies province data as an Observable,
 * the Presenter exposes two load requests, and the View receives results as picker column lists.
 */
package com.valsanor.module.main.ui.page.selector.mvp.contract;

import android.content.Context;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.module.main.bean.Province;

import io.reactivex.Observable;

import java.util.List;

public interface SelectContract {
    interface Module {

        Observable<List<Province>> getAddress(Context context);
    }

    interface View extends IBaseView {

        /**
         * Each level adds one list nesting, so the second level holds a list per entry and the
         * third a list of lists.
         */
        void refreshAddressList(
                List<Province> options1Items,
                List<List<String>> options2Items,
                List<List<List<String>>> options3Items);


        /**
         * Three flat lists with no nesting between levels.
         */
        void refreshNonLinkageList(List<String> options1Items, List<String> options2Items, List<String> options3Items);
    }

    interface Presenter {
        void getAddressList();

        void getUserList();
    }
}
