/*
 * Wraps one DownloadTask in an Observable. Each subscription calls download on an IO thread and
 * forwards every progress callback, and items and terminal events are delivered on the main
 * thread.
 */
package com.melrevan.android.easyhttp.download;

import com.melrevan.android.okretrofit.request.RxRequestBinder;
import com.melrevan.android.okserver.Progress;
import com.melrevan.android.okserver.download.DownloadTask;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 把下载任务变成进度流：订阅即开始下载，在主线程收到进度，写完后完成，出错时 onError
 */
public final class DownloadObservables {
    private DownloadObservables() {
    }

    public static Observable<Progress> onStart(DownloadTask task) {
        return Observable.<Progress>create(emitter -> {
            try {
                task.download(progress -> {
                    if (!emitter.isDisposed()) emitter.onNext(progress);
                });
                // Completion follows the return of download, and the isDisposed checks drop events
                // once the subscriber has disposed.
                if (!emitter.isDisposed()) emitter.onComplete();
            } catch (Exception e) {
                if (!emitter.isDisposed()) emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(RxRequestBinder.mainThread());
    }
}
