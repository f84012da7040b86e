/*
 * Sends POST requests through the Retrofit ApiService, using the request body built by PostRequest
 * and the headers. Each execute overload wraps its argument in a token that carries the
 * HttpResult<T> Type. The private paths check the URL, map responses with ResponseMapper for that
 * Type, and bind the stream to the request lifecycle through RxRequestBinder. The CallBack path
 * also subscribes a CallBackObserver. Query parameters are not passed to postBody.
 */
package com.melrevan.android.okretrofit.request;

import android.text.TextUtils;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.request.PostRequest;
import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.android.okretrofit.callback.CallBack;
import com.melrevan.android.okretrofit.callback.CallBackToken;
import com.melrevan.android.okretrofit.callback.TypeToken;
import com.melrevan.android.okretrofit.mapper.ResponseMapper;
import com.melrevan.android.okretrofit.observer.CallBackObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public class RtPostRequest<T> extends PostRequest<T> implements RetrofitRequest<T> {
    public RtPostRequest(String url) {
        super(url);
    }

    public Observable<RequestError<T>> execute(Class<T> clz) {
        // Class and Type inputs meet in the same private execute; only the TypeToken constructor
        // differs.
        return execute(new TypeToken<HttpResult<T>, T>(clz) {});
    }

    public Observable<RequestError<T>> execute(Type type) {
        return execute(new TypeToken<HttpResult<T>, T>(type) {});
    }

    private Observable<RequestError<T>> execute(TypeToken<? extends HttpResult<T>, T> typeToken) {
        // A null or empty URL fails at call time with NullPointerException, before
        // generateRequestBody runs or any stream is built, so the error never travels through Rx.
        if (TextUtils.isEmpty(getUrl())) {
            throw new NullPointerException("url must not be null");
        }
        // generateRequestBody is called here, at the moment execute runs.
        return RxRequestBinder.bind(this, create(ApiService.class).postBody(getUrl(), generateRequestBody(),
                getHeaders().getHeadersMap()).map(new ResponseMapper<>(typeToken.getType())), typeToken.getType(), bindLifeCycle());
    }

    public Disposable execute(CallBack<T> callBack) {
        return execute(new CallBackToken<HttpResult<T>, T>(callBack));
    }

    private Disposable execute(CallBackToken<? extends HttpResult<T>, T> cbToken) {
        // Same URL check as the Observable path, so the callback is never invoked for an empty
        // URL; the exception reaches the caller directly.
        if (TextUtils.isEmpty(getUrl())) {
            throw new NullPointerException("url must not be null");
        }
        // Subscribes the token's callback to the bound stream and returns the Disposable, which
        // can cancel it.
        return RxRequestBinder.bind(this, create(ApiService.class).postBody(getUrl(), generateRequestBody(),
                getHeaders().getHeadersMap()).map(new ResponseMapper<>(cbToken.getType())),
                cbToken.getType(), bindLifeCycle()).subscribeWith(new CallBackObserver<>(cbToken.getCallBack()));
    }
}
