/*
 * Builds HTTP requests from a path and a RequestParam, runs them on the OkHttp client taken from
 * NetWork's Retrofit, and turns each reply into an RxJava Observable. Every public method goes
 * through bind. Work therefore starts on the io scheduler and results arrive on the main thread.
 * The LifecycleOwner's ON_DESTROY disposes the subscription, which reaches call.cancel through the
 * emitter's cancellable. execute first decodes the body into a ResponseDto with a JsonElement
 * payload, and only then converts data to the requested type in parseData. upload and download
 * share transfer and newCall and emit progress built by progress, while the post flag chosen by
 * the factory method is the only instance state.
 */
package com.valsanor.common.net;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.valsanor.common.net.network.NetWork;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.common.net.response.DownloadResponse;
import com.valsanor.common.net.response.ResponseDto;
import com.valsanor.common.profile.ProfileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import rxhttp.wrapper.entity.Progress;

/**
 * 网络请求：createGet()为带查询串的GET，createPostForm()为表单POST。
 * 请求经NetWork的OkHttp客户端（HeadInterceptor加公共请求头）发出，解析统一返回格式ResponseDto，
 * 成功时把data交给onNext（data为null时RxJava报"onNext called with null"），失败时以msg为错误信息。
 * 结果在主线程回调，LifecycleOwner销毁（ON_DESTROY）时自动取消。
 * upload()/download()传送文件，以DownloadResponse报告进度。
 */
public class NetworkManage {

    /**
     * One Gson shared by all instances, used both for the envelope and for the payload.
     */
    private static final Gson GSON = new Gson();
    /**
     * The envelope is read with a JsonElement payload so code can be checked before the caller's
     * type is applied; data that does not fit that type fails only later, in parseData.
     */
    private static final Type RESPONSE_TYPE = new TypeToken<ResponseDto<JsonElement>>() {
    }.getType();

    /**
     * true sends parameters as a urlencoded form body; false sends them as query-string
     * parameters.
     */
    private final boolean post;

    private NetworkManage(boolean post) {
        this.post = post;
    }

    public static NetworkManage createGet() {
        return new NetworkManage(false);
    }

    public static NetworkManage createPostForm() {
        return new NetworkManage(true);
    }

    /**
     * data原样以字符串返回：JSON字符串去掉引号，数组/对象为其JSON文本
     */
    public Observable<String> request(LifecycleOwner owner, String path) {
        return request(owner, path, new RequestParam());
    }

    public Observable<String> request(LifecycleOwner owner, String path, RequestParam param) {
        // String.class selects the raw-text branch in parseData.
        return request(owner, path, param, String.class);
    }

    public <T> Observable<T> request(LifecycleOwner owner, String path, RequestParam param, Class<T> cls) {
        return execute(owner, path, param, cls);
    }

    public <T> Observable<List<T>> requestList(LifecycleOwner owner, String path, RequestParam param, Class<T> cls) {
        // TypeToken.getParameterized builds List<cls> at runtime, so Gson creates cls elements
        // instead of generic maps.
        return execute(owner, path, param, TypeToken.getParameterized(List.class, cls).getType());
    }

    private <T> Observable<T> execute(LifecycleOwner owner, String path, RequestParam param, Type type) {
        return bind(owner, Observable.<T>create(emitter -> {
            // The Call is made inside the subscribe lambda, so each subscription sends its own
            // request; an exception from buildRequest here is turned into onError by
            // Observable.create.
            Call call = NetWork.getRetrofit().callFactory().newCall(buildRequest(path, param));
            // Registered before execute so that a dispose while this thread blocks in execute
            // cancels the HTTP call.
            emitter.setCancellable(call::cancel);
            ResponseDto<JsonElement> dto;
            // try-with-resources closes the response and releases its connection whether parsing
            // succeeds or throws.
            try (Response response = call.execute()) {
                dto = GSON.fromJson(response.body().string(), RESPONSE_TYPE);
            } catch (Exception e) {
                // tryOnError: a request cancelled by dispose fails here with no one left to tell
                emitter.tryOnError(e);
                return;
            }
            // A non-success code ends the stream with the server's msg as the message and no
            // onNext, e.g. code 500 with msg x gives onError(Exception(x)).
            if (dto.getCode() != ResponseDto.SUCCESS) {
                emitter.onError(new Exception(dto.getMsg()));
                return;
            }
            // One onNext followed by onComplete makes this a single-value stream.
            emitter.onNext(parseData(dto.getData(), type));
            emitter.onComplete();
        }));
    }

    /**
     * 在io线程请求、主线程回调，LifecycleOwner销毁（ON_DESTROY）时取消
     */
    private static <T> Observable<T> bind(LifecycleOwner owner, Observable<T> observable) {
        // subscribeOn puts the blocking call on an io thread; observeOn moves every callback to
        // the main thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            disposable.dispose();
                        }
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    private static <T> T parseData(JsonElement data, Type type) {
        // A missing data field and an explicit JSON null both give null.
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            // A primitive goes through getAsString, e.g. the number 12 becomes the text 12 and a
            // boolean becomes true.
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        // Any other type is bound by Gson straight from the tree, without a second pass through
        // text.
        return GSON.fromJson(data, type);
    }

    private Request buildRequest(String path, RequestParam param) {
        // Relative paths are resolved against the profile's service base before any parameter is
        // added.
        String url = url(path);
        Map<String, Object> params = param.getParameter();
        if (post) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each value becomes text through String.valueOf, so a number 3 is sent as 3.
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return new Request.Builder().url(url).post(body.build()).build();
        }
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse; addQueryParameter
        // percent-encodes keys and values.
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            httpUrl.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new Request.Builder().url(httpUrl.build()).get().build();
    }

    /**
     * 上传文件（multipart表单的file字段）：发送中发出带进度的DownloadResponse，服务器确认后再发出success为true的一个
     */
    public Observable<DownloadResponse> upload(LifecycleOwner owner, String path, File file) {
        return transfer(owner, emitter -> {
            // A custom body lets the upload report progress while OkHttp streams the file.
            RequestBody fileBody = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return MediaType.parse("application/octet-stream");
                }

                @Override
                public long contentLength() {
                    // The declared length lets the multipart body carry a fixed size;
                    // file.length() is read again on each call.
                    return file.length();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    try (Source source = Okio.source(file)) {
                        Buffer buffer = new Buffer();
                        long done = 0;
                        long n;
                        // Reads at most 8192 bytes per pass, and each chunk is written and then
                        // reported; with full reads a 20000-byte file emits 40, 81 and 100.
                        while ((n = source.read(buffer, 8192)) != -1) {
                            sink.write(buffer, n);
                            done += n;
                            // Emitted from inside writeTo on the io thread running execute, before
                            // the server replies; the 100 here still carries success false.
                            emitter.onNext(progress(done, file.length(), false));
                        }
                    }
                }
            };
            // The file goes in the form field named file, with its own name as the filename.
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();
            // newCall registers cancellation before the blocking execute, so disposing stops an
            // upload in progress.
            try (Response response = newCall(new Request.Builder().url(url(path)).post(body).build(), emitter)) {
                ResponseDto<JsonElement> dto = GSON.fromJson(response.body().string(), RESPONSE_TYPE);
                // Success is judged from the envelope code, not from the HTTP status.
                if (dto.getCode() != ResponseDto.SUCCESS) {
                    emitter.onError(new Exception(dto.getMsg()));
                    return;
                }
            }
            // The closing event after a success code; for an empty file the percent is 0 because
            // total is 0.
            emitter.onNext(progress(file.length(), file.length(), true));
            emitter.onComplete();
        });
    }

    /**
     * 下载文件到file：接收中发出带进度的DownloadResponse，写完后再发出success为true的一个；服务器拒绝时以其msg为错误信息
     */
    public Observable<DownloadResponse> download(LifecycleOwner owner, String path, File file) {
        return transfer(owner, emitter -> {
            long done = 0;
            try (Response response = newCall(new Request.Builder().url(url(path)).get().build(), emitter)) {
                // Here the HTTP status decides, and on failure the body is read as a ResponseDto
                // only for its msg.
                if (!response.isSuccessful()) {
                    emitter.onError(new Exception(GSON.<ResponseDto<JsonElement>>fromJson(response.body().string(), RESPONSE_TYPE).getMsg()));
                    return;
                }
                // contentLength is -1 when the server sends no length, and progress then gives 0
                // for every chunk.
                long total = response.body().contentLength();
                // FileOutputStream replaces any existing content of file.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        emitter.onNext(progress(done, total, false));
                    }
                }
            }
            // Passing done as both values gives 100 once any byte has arrived, even when total was
            // unknown; an empty body gives 0.
            emitter.onNext(progress(done, done, true));
            emitter.onComplete();
        });
    }

    private static Observable<DownloadResponse> transfer(LifecycleOwner owner, ObservableOnSubscribe<DownloadResponse> transfer) {
        // Runs the given transfer body and routes any exception, including IOException from
        // execute or the file streams, to tryOnError.
        return bind(owner, Observable.<DownloadResponse>create(emitter -> {
            try {
                transfer.subscribe(emitter);
            } catch (Exception e) {
                // tryOnError: a transfer cancelled by dispose fails here with no one left to tell
                emitter.tryOnError(e);
            }
        }));
    }

    private static Response newCall(Request request, ObservableEmitter<DownloadResponse> emitter) throws IOException {
        Call call = NetWork.getRetrofit().callFactory().newCall(request);
        // Replaces any earlier cancellable on this emitter so that dispose cancels this Call.
        emitter.setCancellable(call::cancel);
        return call.execute();
    }

    /**
     * 相对路径（"/box/getInfo"）直接拼在服务器地址后，完整地址（http开头）原样使用
     */
    private static String url(String path) {
        // startsWith http also matches https; a relative path is appended unchanged, with no slash
        // added between base and path.
        return path.startsWith("http") ? path : ProfileManager.profile().getServiceBase() + path;
    }

    private static DownloadResponse progress(long done, long total, boolean success) {
        DownloadResponse response = new DownloadResponse();
        // Integer percent of done over total, e.g. 3000 of 8000 gives 37; a total of 0 or below
        // gives 0; done * 100 is computed as a long before the cast.
        response.setProgress(new Progress(total > 0 ? (int) (done * 100 / total) : 0));
        response.setSuccess(success);
        return response;
    }
}
