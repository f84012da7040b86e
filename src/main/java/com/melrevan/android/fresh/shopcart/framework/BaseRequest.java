/*
 * Carries the context, the view whose click started a request, and a list of callbacks to run
 * after the request executes. getDefaultAfterExeRun wraps that list in one Runnable that runs each
 * callback in insertion order.
 */
package com.melrevan.android.fresh.shopcart.framework;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 基础请求类
 * </pre>
 */

public class BaseRequest {
    private Context context;
    /**
     * 执行后回调
     */
    private List<Runnable> afterExeRunList = new ArrayList<>();

    /**
     * 触发请求的点击View
     */
    private View baseClickView;

    public void setAfterExeRunList(List<Runnable> afterExeRunList) {
        // Replaces the list outright, so later addAfterExeRun calls add to the list passed in
        // here.
        this.afterExeRunList = afterExeRunList;
    }

    public void setBaseClickView(View baseClickView) {
        this.baseClickView = baseClickView;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public View getBaseClickView() {
        return baseClickView;
    }

    public BaseRequest(Context context) {
        this.context = context;
    }

    /**
     * 获取执行后回调
     *
     * @return 执行后回调
     */
    public List<Runnable> getAfterExeRunList() {
        return afterExeRunList;
    }

    /**
     * 获取默认执行后回调，依次执行回调列表
     *
     * @return 默认执行后回调
     */
    public Runnable getDefaultAfterExeRun() {
        // Each call returns a new wrapper. It reads the current list only when it runs, so
        // callbacks added after this call still run.
        return new DefaultRunnable();
    }

    /**
     * 添加额外的回调实现
     *
     * @param afterExeRun 额外的执行后回调
     */
    public void addAfterExeRun(Runnable afterExeRun) {
        afterExeRunList.add(afterExeRun);
    }

    /**
     * 默认执行后回调
     */
    private class DefaultRunnable implements Runnable {
        @Override
        public void run() {
            // Callbacks must not add to the default ArrayList while this loop runs, because its
            // iterator would throw ConcurrentModificationException.
            for (Runnable runnable : afterExeRunList) {
                runnable.run();
            }
        }
    }

}
