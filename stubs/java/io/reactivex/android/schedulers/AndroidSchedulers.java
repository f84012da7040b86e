// Stand-in for RxAndroid: a Scheduler that posts work to the main Looper's Handler.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class AndroidSchedulers {
  private static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()));

  private AndroidSchedulers() {
  }

  /**
   * The scheduler is returned as is; RxAndroid passes it through the RxAndroidPlugins main-thread
   * hook first.
   */
  public static Scheduler mainThread() {
    return MAIN_THREAD;
  }

  public static Scheduler from(Looper looper) {
    return new HandlerScheduler(new Handler(looper));
  }

  private static final class HandlerScheduler extends Scheduler {
    private final Handler handler;

    HandlerScheduler(Handler handler) {
      this.handler = handler;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
      ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
      handler.postDelayed(scheduled, Math.max(0L, unit.toMillis(delay)));
      return scheduled;
    }

    @Override
    public Worker createWorker() {
      return new HandlerWorker(handler);
    }
  }

  private static final class HandlerWorker extends Scheduler.Worker {
    private final Handler handler;
    private final Object token = new Object();
    private volatile boolean disposed;

    HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (disposed) {
        return Disposables.disposed();
      }
      ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
      android.os.Message message = android.os.Message.obtain(handler, scheduled);
      message.obj = token;
      handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposables.disposed();
      }
      return scheduled;
    }

    @Override
    public void dispose() {
      disposed = true;
      handler.removeCallbacksAndMessages(token);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }

  private static final class ScheduledRunnable implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable delegate;
    private volatile boolean disposed;

    ScheduledRunnable(Handler handler, Runnable delegate) {
      this.handler = handler;
      this.delegate = delegate;
    }

    @Override
    public void run() {
      if (disposed) {
        return;
      }
      try {
        delegate.run();
      } catch (Throwable t) {
        RxJavaPlugins.onError(t);
      }
    }

    @Override
    public void dispose() {
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }
}
