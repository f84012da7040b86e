/*
 * Assembles the stream for a Retrofit request in a fixed order. The cache strategy is applied
 * first, then each cache entity becomes a successful RequestError and any error becomes a failed
 * one. The request runs on the io scheduler, and results are delivered through EasyHttp's
 * delivery. An optional lifecycle transformer is added last.
 */
package com.melrevan.android.okretrofit.request;

import com.melrevan.android.easyhttp.lifecycle.LifecycleTransformer;
import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.android.okbase.exception.HttpException;
import com.melrevan.android.okbase.request.base.BaseRequest;
import com.melrevan.android.okbase.request.base.RequestError;
import com.melrevan.android.okretrofit.cache.RxCache;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * 把 Retrofit 的响应流接上缓存策略、子线程请求、主线程回调和页面生命周期
 */
public final class RxRequestBinder {
    /**
     * Runs each task by posting it to EasyHttp's delivery, so observers run wherever that delivery
     * runs them.
     */
    private static final Scheduler MAIN = Schedulers.from(command -> EasyHttp.getInstance().getDelivery().post(command));

    private RxRequestBinder() {
    }

    public static Scheduler mainThread() {
        return MAIN;
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<RequestError<T>> bind(BaseRequest<T, ?> request, Observable<Response<T>> upstream,
                                                       Type type, LifecycleTransformer lifecycle) {
        Observable<RequestError<T>> observable = upstream
                .compose(new RxCache().<T>transformer(request.getCacheMode(), request.getCacheKey(), request.getCacheTime(), type))
                .map(entity -> RequestError.success(entity.isFromCache(), entity.getData(), entity.getCode()))
                .onErrorReturn(throwable -> RequestError.<T>error(false, throwable,
                        throwable instanceof HttpException ? ((HttpException) throwable).code() : -1))
                .subscribeOn(Schedulers.io())
                .observeOn(MAIN);
        if (lifecycle != null) {
            observable = observable.compose(lifecycle);
        }
        return observable;
    }
}
