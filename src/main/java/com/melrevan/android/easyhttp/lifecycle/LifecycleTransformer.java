/*
 * Applied with compose. takeUntil disposes the upstream and completes downstream when until emits
 * any item, and an error from until is passed on as an error.
 */
package com.melrevan.android.easyhttp.lifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 在生命周期事件到达时结束上游请求
 */
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T> {
    private final Observable<?> until;

    public LifecycleTransformer(Observable<?> until) {
        this.until = until;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(until);
    }
}
