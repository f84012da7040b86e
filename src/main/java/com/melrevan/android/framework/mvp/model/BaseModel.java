/*
 * Base for data models that call the app's HTTP API. call, rtCall and callBitmap build the path
 * api/<class simple name>/<method> and a body from key/value pairs. post sends it through the
 * generic ApiService, and parse turns the raw body into an HttpResultEntity of the requested type.
 * request subscribes on the IO scheduler and delivers on RxRequestBinder.mainThread(), where
 * dispatch and dispatchError map the outcome onto HttpCallback. getService lazily creates the
 * model-specific Retrofit interface named by S.
 */
package com.melrevan.android.framework.mvp.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.google.gson.reflect.TypeToken;
import com.melrevan.android.app.http.ApiRequestBody;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.app.http.retrofit.BitmapCallback;
import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.android.okretrofit.EasyRetrofit;
import com.melrevan.android.okretrofit.callback.CallBack;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.android.okretrofit.request.RtPostRequest;
import com.melrevan.android.okretrofit.request.RxRequestBinder;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 数据模型的基类：S 为该模型的 Retrofit 接口（没有专用接口时用 ApiService），
 * request 在子线程发请求、在主线程把结果交给 HttpCallback
 */
public abstract class BaseModel<S> {
    /**
     * Null when the no-argument constructor is used.
     */
    protected final Context context;
    private S service;

    public BaseModel() {
        this(null);
    }

    public BaseModel(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    protected S getService() {
        if (service == null) {
            service = (S) EasyRetrofit.getInstance().createService(serviceClass());
        }
        return service;
    }

    /**
     * Walks up from the runtime class to the first superclass declared as BaseModel<X> and returns
     * X's raw class: UserModel extends BaseModel<UserApi> gives UserApi, and BaseModel<Foo<Bar>>
     * gives Foo. A type variable or a missing argument falls through to ApiService.
     */
    private Class<?> serviceClass() {
        Class<?> c = getClass();
        while (c != null && c != BaseModel.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == BaseModel.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) return (Class<?>) arg;
                if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
            c = c.getSuperclass();
        }
        return ApiService.class;
    }

    /**
     * 发送 Retrofit 接口返回的请求；返回的 Disposable 可用来取消
     */
    public static <T> Disposable request(Observable<Response<HttpResultEntity<T>>> observable, final HttpCallback<T> callback) {
        // Nothing is sent until this subscribe; disposing the returned Disposable stops delivery
        // to the callback.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(RxRequestBinder.mainThread())
                .subscribe(response -> dispatch(response, callback),
                        throwable -> dispatchError(throwable, callback));
    }

    /**
     * 以 JSON 体 POST 到 path，按 dataType 解析信封中的 data
     */
    protected <T> Disposable post(String path, Map<String, String> headers, ApiRequestBody body, Type dataType,
                                  HttpCallback<T> callback) {
        // Builds the runtime type HttpResultEntity<dataType> for fastjson, e.g. listOf(User.class)
        // gives HttpResultEntity<List<User>>.
        final Type type = TypeToken.getParameterized(HttpResultEntity.class, dataType).getType();
        ApiService api = EasyRetrofit.getInstance().createService(ApiService.class);
        // A null headers map is replaced by an empty one. The raw body is parsed inside map, so a
        // parse exception arrives in dispatchError rather than dispatch.
        Observable<Response<HttpResultEntity<T>>> observable = api.postBody(path, body,
                        headers == null ? Collections.<String, String>emptyMap() : headers)
                .map(raw -> BaseModel.<T>parse(raw, type));
        return request(observable, callback);
    }

    protected <T> Disposable post(String path, ApiRequestBody body, Type dataType, HttpCallback<T> callback) {
        // Default overload: every request carries the head_host_type header set to ems.
        return post(path, Collections.singletonMap("head_host_type", "ems"), body, dataType, callback);
    }

    /**
     * 本应用接口的统一约定：POST api/&lt;模型类名&gt;/&lt;方法名&gt;，JSON 体由 key, value 成对给出
     */
    protected <T> Disposable call(String method, Type dataType, HttpCallback<T> callback, Object... keyValues) {
        // E.g. in a class OrderModel, call("list", listOf(Order.class), cb, "page", 1) posts key
        // page with value 1 to api/OrderModel/list.
        return post(apiPath(method), body(keyValues), dataType, callback);
    }

    /**
     * 同一约定，结果交给 okretrofit 的回调（ResultCallback/ResponseCallback），解析类型取自回调的泛型
     */
    protected <R> Disposable rtCall(String method, CallBack<R> callback, Object... keyValues) {
        RtPostRequest<R> request = new RtPostRequest<>(apiPath(method));
        request.headers("head_host_type", "ems");
        // The i + 1 < length bound pairs keys with values and drops a trailing unpaired argument,
        // e.g. ("a", 1, "b") sends only a=1; each key must be a String or the cast throws.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            request.params((String) keyValues[i], keyValues[i + 1]);
        }
        return request.execute(callback);
    }

    /**
     * 同一约定，响应体是图片（如小程序码）；在主线程交出解码后的 Bitmap
     */
    protected Disposable callBitmap(String method, BitmapCallback callback, Object... keyValues) {
        ApiService api = EasyRetrofit.getInstance().createService(ApiService.class);
        return api.postBody(apiPath(method), body(keyValues), Collections.singletonMap("head_host_type", "ems"))
                .map(raw -> {
                    // A non-2xx status or a missing body becomes an IOException that reaches
                    // BitmapCallback.onFail.
                    if (!raw.isSuccessful() || raw.body() == null) {
                        throw new IOException("HTTP " + raw.code());
                    }
                    byte[] bytes = raw.body().bytes();
                    // decodeByteArray returns null for bytes it cannot decode, such as a text
                    // error body sent with status 200, so that case is raised as an error too.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        throw new IOException("not an image");
                    }
                    return bitmap;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(RxRequestBinder.mainThread())
                .subscribe(callback::success, callback::onFail);
    }

    /**
     * 图片接口交给 HttpCallback&lt;Bitmap&gt; 的写法
     */
    protected Disposable callBitmap(String method, HttpCallback<Bitmap> callback, Object... keyValues) {
        return callBitmap(method, new BitmapCallback() {
            @Override
            public void success(Bitmap bitmap) {
                // An image response has no envelope, so the result argument is null.
                callback.onSuccess(bitmap, null);
            }

            @Override
            public void onFail(Throwable throwable) {
                // Only connection and unknown-host failures count as network errors here;
                // HTTP-status and decode failures surface as a generic data error.
                if (throwable instanceof java.net.ConnectException || throwable instanceof java.net.UnknownHostException) {
                    callback.onNetworkError();
                } else {
                    HttpError error = HttpError.dataError();
                    callback.onFail(error.errorCode, error);
                }
            }
        }, keyValues);
    }

    protected String apiPath(String method) {
        // Uses the runtime class's simple name, so a subclass of a model posts under its own name.
        return "api/" + getClass().getSimpleName() + "/" + method;
    }

    /**
     * Keys at even indices must be Strings, a trailing unpaired value is ignored, and no arguments
     * give an empty body.
     */
    protected static ApiRequestBody body(Object... keyValues) {
        ApiRequestBody.Builder builder = ApiRequestBody.newBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            builder.put((String) keyValues[i], keyValues[i + 1]);
        }
        return builder.build();
    }

    protected static Type listOf(Type elementType) {
        return TypeToken.getParameterized(List.class, elementType).getType();
    }

    protected static Type typeOf(Type raw, Type... args) {
        return TypeToken.getParameterized(raw, args).getType();
    }

    private static <T> Response<HttpResultEntity<T>> parse(Response<ResponseBody> raw, Type type) throws IOException {
        // A non-2xx response is rebuilt as an error Response with the same code, so dispatch
        // reports HttpError.httpError. A missing error body becomes an empty one because
        // Response.error rejects null.
        if (!raw.isSuccessful()) {
            return Response.error(raw.code(), raw.errorBody() == null ? ResponseBody.create(null, "") : raw.errorBody());
        }
        ResponseBody body = raw.body();
        // string() reads the body fully; a missing body is parsed as empty text.
        String text = body == null ? "" : body.string();
        // SupportNonPublicField lets fastjson fill private fields. A null entity is later reported
        // by dispatch as a data error.
        HttpResultEntity<T> entity = JSON.parseObject(text, type, Feature.SupportNonPublicField);
        return Response.success(entity, raw.raw());
    }

    private static <T> void dispatch(Response<HttpResultEntity<T>> response, HttpCallback<T> callback) {
        // Without a callback, nothing is dispatched, not even the response plugin.
        if (callback == null) return;
        if (!response.isSuccessful()) {
            HttpError error = HttpError.httpError(response.code());
            callback.onFail(error.errorCode, error);
            return;
        }
        HttpResultEntity<T> result = response.body();
        if (result == null) {
            HttpError error = HttpError.dataError();
            callback.onFail(error.errorCode, error);
            return;
        }
        // Every parsed envelope, whether a business success or a failure, goes to EasyHttp's
        // notifyRespPlugin before the callback runs.
        EasyHttp.getInstance().notifyRespPlugin(result);
        if (result.isSuccess()) {
            callback.onSuccess(result.getData(), result);
        } else {
            HttpError error = HttpError.from(result);
            callback.onFail(error.errorCode, error);
        }
    }

    private static <T> void dispatchError(Throwable throwable, HttpCallback<T> callback) {
        if (callback == null) return;
        // Every IOException, timeouts included, is reported as a network error. Anything else,
        // such as a fastjson parse failure from parse, becomes a data error whose message has ": "
        // and the exception message appended.
        if (throwable instanceof IOException) {
            callback.onNetworkError();
        } else {
            HttpError error = HttpError.dataError();
            error.errorMessage = error.errorMessage + ": " + throwable.getMessage();
            callback.onFail(error.errorCode, error);
        }
    }
}
