/*
 * Sends GET requests through the Retrofit ApiService instead of building OkHttp calls directly.
 * Each execute overload turns its argument into a token that carries the HttpResult<T> Type. The
 * shared private path calls ApiService.get with the URL, query parameters and headers, maps each
 * response with ResponseMapper for that Type, and binds the stream to the request lifecycle
 * through RxRequestBinder. The CallBack overload also subscribes a CallBackObserver and returns
 * its Disposable.
 */
package com.melrevan.android.okretrofit.request;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.request.GetRequest;
import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.android.okretrofit.callback.CallBack;
import com.melrevan.android.okretrofit.callback.CallBackToken;
import com.melrevan.android.okretrofit.callback.TypeToken;
import com.melrevan.android.okretrofit.mapper.ResponseMapper;
import com.melrevan.android.okretrofit.observer.CallBackObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Retrofit以GET方式发送请求
 */
public class RtGetRequest<T> extends GetRequest<T> implements RetrofitRequest<T> {
    public RtGetRequest(String url) {
        super(url);
    }

    @Override protected Request generateRequest(RequestBody requestBody) {
        // Builds a plain OkHttp GET with this request's tag for the base class's own use. The
        // execute methods below ignore it and go through ApiService.
        return generateRequestBuilder().get().url(url).tag(getTag()).build();
    }

    public Observable<RequestError<T>> execute(Class<T> clz) {
        // The Class and Type overloads differ only in the TypeToken constructor they call, and
        // both end in the private execute below.
        return execute(new TypeToken<HttpResult<T>, T>(clz) {});
    }

    public Observable<RequestError<T>> execute(Type type) {
        return execute(new TypeToken<HttpResult<T>, T>(type) {});
    }

    private Observable<RequestError<T>> execute(TypeToken<? extends HttpResult<T>, T> typeToken) {
        // The same Type is given both to ResponseMapper, to parse each response, and to
        // RxRequestBinder. Unlike the POST version, no check is made for an empty URL.
        return RxRequestBinder.bind(this, create(ApiService.class).get(getUrl(), getParams().getUrlParamsMap(), getHeaders().getHeadersMap())
                .map(new ResponseMapper<>(typeToken.getType())), typeToken.getType(), bindLifeCycle());
    }

    public Disposable execute(CallBack<T> callBack) {
        return execute(new CallBackToken<HttpResult<T>, T>(callBack));
    }

    private Disposable execute(CallBackToken<? extends HttpResult<T>, T> cbToken) {
        // Builds the same stream as the Observable path, then subscribes the callback held by the
        // token. The caller gets only the Disposable.
        return RxRequestBinder.bind(this, create(ApiService.class).get(getUrl(), getParams().getUrlParamsMap(), getHeaders().getHeadersMap())
                .map(new ResponseMapper<>(cbToken.getType())),
                cbToken.getType(), bindLifeCycle()).subscribeWith(new CallBackObserver<>(cbToken.getCallBack()));
    }
}
