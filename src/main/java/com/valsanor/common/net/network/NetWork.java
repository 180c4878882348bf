/*
 * Builds and caches the two Retrofit clients the app uses to reach the service base taken from
 * ProfileManager. getRetrofit converts bodies with Gson, while getRetrofitString returns raw
 * strings through the scalars converter and uses shorter timeouts. Each client is created on its
 * first call and kept in the single static NetWork instance. Both OkHttp clients run
 * HeadInterceptor first, which stamps device, token, version, ip and a fresh request id onto each
 * request, then a logging interceptor whose output is passed to logInChunks.
 */
package com.valsanor.common.net.network;

import android.util.Log;

import com.valsanor.common.base.BaseApplication;
import com.valsanor.common.profile.ProfileManager;
import com.valsanor.common.utils.NetworkUtil;
import com.valsanor.common.utils.Utils;
import com.valsanor.common.utils.ValidUtils;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetWork {
    private Retrofit retrofit;
    private Retrofit retrofitStr;
    private static NetWork instance = new NetWork();

    public static Retrofit getRetrofit() {
        // Once built, the cached client is returned as is, so a service base changed after the
        // first call is not picked up.
        if (instance.retrofit != null) {
            return instance.retrofit;
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                (s) -> logInChunks("net-work", s)
        );
        // BASIC level logs only the request and response lines with sizes, not headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeadInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder builder = new Retrofit.Builder();
        // A "/" is appended to the profile's service base so relative paths such as
        // box/payForBlindBoxFive resolve beneath it.
        instance.retrofit = builder.baseUrl(ProfileManager.profile().getServiceBase() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return instance.retrofit;
    }

    public static Retrofit getRetrofitString() {
        if (instance.retrofitStr != null) {
            return instance.retrofitStr;
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                (s) -> logInChunks("net-work", s)
        );
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeadInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Scalars converter: responses come back as plain strings instead of parsed objects.
        instance.retrofitStr = builder.baseUrl(ProfileManager.profile().getServiceBase() + "/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        return instance.retrofitStr;
    }

    // 分段输出，避免过长的日志被logcat截断
    public static void logInChunks(String tag, String content) {
        // With the "net-work" tag (8 characters) each piece holds 1993 characters, so 4000
        // characters are logged as 1993, 1993 and 14.
        int chunkLength = 2001 - tag.length();
        while (content.length() > chunkLength) {
            String chunk = content.substring(0, chunkLength);
            content = content.substring(chunkLength);
            Log.i(tag, chunk);
        }
        // The remainder is always logged, so empty content still produces one empty log line.
        Log.i(tag, content);
    }

    public static final class HeadInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String deviceId = BaseApplication.getInstance().getUniqueDeviceId();
            String token = BaseApplication.getInstance().getLoginToken();
            Request.Builder builder = chain.request().newBuilder();
            // addHeader appends rather than replaces, so a header of the same name already on the
            // request is sent twice.
            builder.addHeader("Content-Type", "application/json")
                    .addHeader("channel", "android")
                    .addHeader("apiVersion", "1.0")
                    .addHeader("deviceid", !ValidUtils.isValid(deviceId) ? "" : deviceId)
                    .addHeader("token", !ValidUtils.isValid(token) ? "" : token)
                    .addHeader("appVersion", Utils.getVersionName())
                    .addHeader("ip", NetworkUtil.getIpAddress())
                    .addHeader("requestId", UUID.randomUUID().toString().replaceAll("-", ""));
            Request request = builder.build();
            return chain.proceed(request);
        }
    }
}
