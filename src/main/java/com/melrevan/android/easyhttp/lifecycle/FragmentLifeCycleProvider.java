/*
 * Holds one PublishSubject of fragment events. emitNext pushes an event, and each bindUntil
 * transformer ends its stream when that exact event next arrives.
 */
package com.melrevan.android.easyhttp.lifecycle;

import io.reactivex.subjects.PublishSubject;

/**
 * 记录Fragment的生命周期事件，bindUntil 返回在指定事件到达时结束请求的转换器
 */
public final class FragmentLifeCycleProvider {
    /**
     * A PublishSubject replays nothing, so events emitted before a stream subscribes never end it.
     */
    private final PublishSubject<FragmentLifeCycleEvent> subject = PublishSubject.create();

    private FragmentLifeCycleProvider() {
    }

    public static FragmentLifeCycleProvider createLifecycleProvider(Object host) {
        return new FragmentLifeCycleProvider();
    }

    public <T> LifecycleTransformer<T> bindUntil(final FragmentLifeCycleEvent event) {
        return new LifecycleTransformer<>(subject.filter(e -> e == event));
    }

    public void emitNext(FragmentLifeCycleEvent event) {
        subject.onNext(event);
    }
}
