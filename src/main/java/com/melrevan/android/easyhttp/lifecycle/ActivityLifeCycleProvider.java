/*
 * Holds one PublishSubject of activity events. emitNext pushes an event, and each bindUntil
 * transformer ends its stream when that exact event next arrives.
 */
package com.melrevan.android.easyhttp.lifecycle;

import io.reactivex.subjects.PublishSubject;

/**
 * 记录Activity的生命周期事件，bindUntil 返回在指定事件到达时结束请求的转换器
 */
public final class ActivityLifeCycleProvider {
    /**
     * A PublishSubject replays nothing, so events emitted before a stream subscribes never end it.
     */
    private final PublishSubject<ActivityLifeCycleEvent> subject = PublishSubject.create();

    private ActivityLifeCycleProvider() {
    }

    public static ActivityLifeCycleProvider createLifecycleProvider(Object host) {
        return new ActivityLifeCycleProvider();
    }

    public <T> LifecycleTransformer<T> bindUntil(final ActivityLifeCycleEvent event) {
        return new LifecycleTransformer<>(subject.filter(e -> e == event));
    }

    public void emitNext(ActivityLifeCycleEvent event) {
        subject.onNext(event);
    }
}
