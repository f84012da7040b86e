/*
 * Request type for callers that already hold a Retrofit Observable. It does not build OkHttp
 * requests or bodies itself: both generator hooks return null. It passes the supplied upstream, a
 * result Type and the lifecycle binding to RxRequestBinder, then either hands back the bound
 * stream or subscribes a callback observer to it.
 */
package com.melrevan.android.okretrofit.request;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okbase.request.base.BaseRequest;
import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.android.okretrofit.callback.CallBack;
import com.melrevan.android.okretrofit.callback.CallBackToken;
import com.melrevan.android.okretrofit.observer.CallBackObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Response;

public class RetrofitBase<T> extends BaseRequest<T, RetrofitBase<T>> implements RetrofitRequest<T> {
    public RetrofitBase() {
        // The base class receives an empty URL because the upstream passed to apiCall already
        // carries its own.
        super("");
    }

    /**
     * Final and null, so subclasses cannot bring back the OkHttp path.
     */
    @Override protected final Request generateRequest(RequestBody requestBody) {
        return null;
    }

    @Override protected final RequestBody generateRequestBody() {
        return null;
    }

    public final Disposable apiCall(Observable<Response<T>> upstream, CallBack<T> callBack) {
        // The anonymous CallBackToken subclass over the callback supplies the HttpResult<T> Type.
        // The returned Disposable is the one from the CallBackObserver, so disposing it stops the
        // callback.
        return RxRequestBinder.bind(this, upstream, new CallBackToken<HttpResult<T>, T>(callBack) {}.getType(), bindLifeCycle())
                .subscribeWith(new CallBackObserver<>(callBack));
    }

    public final Observable<RequestError<T>> apiCall(Observable<Response<T>> upstream, Type type) {
        // This overload leaves subscription to the caller and takes the Type directly.
        return RxRequestBinder.bind(this, upstream, type, bindLifeCycle());
    }
}
