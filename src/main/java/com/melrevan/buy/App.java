package com.melrevan.buy;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.icdispatch.DispatchTask;
import com.melrevan.android.tools.icdispatch.DispatchThread;
import com.melrevan.android.tools.icdispatch.ICDispatachMainQueue;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The application. The app's services are started by the androidx.startup initializers that the
 * manifest names (FrameworkTask, AppInitTask, ...); this class holds the instance and the two
 * dispatch queues that screens post work to.
 */
public class App extends Application {

    private static App instance;
    private static DispatchThread mainQueue;
    private static DispatchThread concurrentQueue;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before the content providers start, since the startup initializers read it.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static synchronized DispatchThread getMainQueue() {
        if (mainQueue == null) {
            mainQueue = new ICDispatachMainQueue(new LinkedBlockingQueue<>(), new WeakHandler(Looper.getMainLooper()), 8);
            mainQueue.start();
        }
        return mainQueue;
    }

    private static synchronized DispatchThread getConcurrentQueue() {
        if (concurrentQueue == null) {
            concurrentQueue = new DispatchThread(new LinkedBlockingQueue<>());
            concurrentQueue.start();
        }
        return concurrentQueue;
    }

    public static void executeOn(DispatchThread queue, DispatchTask task) {
        queue.dispatch(task);
    }

    public static void executeOnMainThread(DispatchTask task) {
        executeOn(getMainQueue(), task);
    }

    public static void executeOnConcurrentThread(DispatchTask task) {
        executeOn(getConcurrentQueue(), task);
    }
}
