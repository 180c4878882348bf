/*
 * Loads the province list from a bundled JSON asset and parses it into Province objects inside an
 * Observable, so the file read and parse run on an IO thread and the result is delivered on the
 * main thread.
 */
package com.valsanor.module.main.ui.page.selector.mvp.model;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.utils.JsonUtils;
import com.valsanor.common.utils.Utils;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.module.main.bean.Province;
import com.valsanor.module.main.ui.page.selector.mvp.contract.SelectContract;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectorModule extends BaseModel implements SelectContract.Module {
    public SelectorModule(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    @Override
    public Observable<List<Province>> getAddress(Context context) {
        // Nothing runs until subscription; an exception thrown while reading or parsing reaches
        // the subscriber's onError through Observable.create.
        return Observable.create((ObservableOnSubscribe<List<Province>>) emitter -> {
            //解析address
            String address = Utils.getAssetFileData(context, "province.json");
            // Emits at most one list, and emits nothing when the asset text fails the validity
            // check.
            if (ValidUtils.isValid(address)) {
                emitter.onNext(JsonUtils.getList(address, Province.class));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
