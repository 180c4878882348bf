/*
 * Declares the Retrofit endpoint for paying for a blind box: the request body is posted to
 * box/payForBlindBoxFive under the base URL and the reply is read as a ResponseDto of
 * PayListSuccessBean.
 */
package com.valsanor.common.net.network;

import com.valsanor.common.bean.PayListSuccessBean;
import com.valsanor.common.net.response.ResponseDto;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonApi {

    /******************************************** 公用接口 页面数据 ********************************************/
    //抽奖盲盒支付
    @POST("box/payForBlindBoxFive")
    Call<ResponseDto<PayListSuccessBean>> payForBlindBoxFive(@Body RequestBody requestBody);




}
