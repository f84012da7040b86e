/*
 * Carries the Android Context, an optional clicked View and a list of Runnables to run after a
 * request has executed. getDefaultAfterExeRun wraps that list in one Runnable that runs its
 * entries in order.
 */
package com.melrevan.android.fruit.biz.shopcart.framework;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求实体基类
 */
public class BaseRequest {
    private Context context;
    private View baseClickView;
    /**
     * Starts empty rather than null, so addAfterExeRun works straight away. setAfterExeRunList
     * replaces this list outright.
     */
    private List<Runnable> afterExeRunList = new ArrayList<>();

    public void setAfterExeRunList(List<Runnable> afterExeRunList) {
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

    public List<Runnable> getAfterExeRunList() {
        return afterExeRunList;
    }

    public Runnable getDefaultAfterExeRun(){
        return new DefaultRunnable();
    }

    public void addAfterExeRun(Runnable runnable){
        afterExeRunList.add(runnable);
    }

    private class DefaultRunnable implements  Runnable{
        @Override
        public void run() {
            // Reads the field when run() is called, not when the Runnable was created, so entries
            // added or a list swapped in after getDefaultAfterExeRun still run.
            for (Runnable runnable : afterExeRunList) {
                runnable.run();
            }
        }
    }
}
