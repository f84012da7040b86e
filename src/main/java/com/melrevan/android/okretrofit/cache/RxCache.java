/*
 * Wraps Retrofit response streams in caching behaviour. transformer picks a strategy object from
 * the CacheMode each time it is applied and hands it this RxCache, the key, the maximum age and
 * the type. The strategies call back into loadCache and saveCache, which run the shared cache
 * service's load and save inside single-value Observables. A failed load is swallowed, while a
 * failed save is passed on as an error.
 */
package com.melrevan.android.okretrofit.cache;

import android.util.Log;

import com.melrevan.android.okbase.EasyHttp;
import com.melrevan.android.okbase.cache.CacheMode;
import com.melrevan.android.okbase.cache.CacheService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import retrofit2.Response;

public final class RxCache {
    /**
     * Read from the EasyHttp singleton once, in the constructor.
     */
    private final CacheService cacheService;

    public RxCache() {
        this.cacheService = EasyHttp.getInstance().getCacheService();
    }

    public <T> ObservableTransformer<Response<T>, RxCacheEntity<T>> transformer(final CacheMode cacheMode, final String key,
                                                      final long cacheTime, final Type type) {
        return new ObservableTransformer<Response<T>, RxCacheEntity<T>>() {
            @Override
            public ObservableSource<RxCacheEntity<T>> apply(Observable<Response<T>> upstream) {
                // The strategy is chosen when apply runs, not when transformer is called, and each
                // application gets a new strategy instance.
                return getStrategy(cacheMode).execute(RxCache.this, key, cacheTime, upstream, type);
            }
        };
    }

    private CacheStrategy getStrategy(CacheMode cacheMode) {
        BaseCacheStrategy cacheStrategy;
        // Switching on a null CacheMode throws NullPointerException.
        switch (cacheMode) {
            case DEFAULT:
                cacheStrategy = new DefaultCacheStrategy();
                break;
            case REQUEST_FAILED_READ_CACHE:
                cacheStrategy = new RequestFailedCacheStrategy();
                break;
            case IF_NONE_CACHE_REQUEST:
                cacheStrategy = new IfNoneCacheStrategy();
                break;
            case FIRST_CACHE_THEN_REQUEST:
                cacheStrategy = new FirstCacheStrategy();
                break;
            // Any mode not listed above, including any added to CacheMode later, falls back to
            // RequestCacheStrategy.
            default:
                cacheStrategy = new RequestCacheStrategy();
                break;
        }
        return cacheStrategy;
    }

    <T> Observable<T> loadCache(final Type type, final String key, final long cacheTime) {
        // Emits the loaded value once, or nothing. RxJava 2 turns a null passed to onNext into an
        // error, so a null result ends up as an empty stream, just like an exception thrown by
        // load.
        return Observable.create(new SimpleSubscribe<T>() {
            @Override T produce() {
                return cacheService.<T>load(type, key, cacheTime);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(Throwable throwable) throws Exception {
                // Completing empty lets a strategy treat a cache failure as a miss.
                return Observable.empty();
            }
        });
    }

    <T> Observable<Boolean> saveCache(final String key, final T value) {
        // Emits the service's save result and completes; failures reach the subscriber as onError
        // because nothing resumes them here.
        return Observable.create(new SimpleSubscribe<Boolean>() {
            @Override Boolean produce() throws Throwable {
                return cacheService.save(key, value);
            }
        });
    }

    /**
     * Runs produce once per subscription and sends onNext then onComplete, or onError alone. Every
     * signal is skipped once the subscriber has disposed.
     */
    private static abstract class SimpleSubscribe<T> implements ObservableOnSubscribe<T> {
        @Override
        public void subscribe(ObservableEmitter<T> emitter) throws Exception {
            try {
                final T result = produce();
                if (!emitter.isDisposed()) {
                    emitter.onNext(result);
                }
            } catch (Throwable e) {
                // String.valueOf keeps a null message from breaking the log call.
                Log.e("RxCache", String.valueOf(e.getMessage()));
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
                // Fatal JVM errors, such as VirtualMachineError, are rethrown after the error is
                // signalled.
                Exceptions.throwIfFatal(e);
                // Returning here keeps onComplete from following onError.
                return;
            }
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }

        abstract T produce() throws Throwable;
    }
}
