/*
 * Attaches to an Activity or Fragment through LifecycleBinder, registering itself as that host's
 * lifecycle observer, and keeps two flags, hostAlive and paused, in step with the events it
 * receives. A SuperHandler bound to this object carries posted work, and toasts are shown only
 * while the host is alive. Construction creates the LifeProxy, binds the host and then awakens the
 * handler; onDestroy undoes this by exiting the handler, setting the proxy to intercept and
 * clearing the binder.
 */
package com.melrevan.android.framework.base.lifecyle;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.thread.SuperHandler;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.framework.base.lifecyle.host.AppHost;
import com.melrevan.android.framework.base.lifecyle.proxy.LifeProxy;
import com.melrevan.android.framework.base.lifecyle.official.LifecycleBinder;
import com.melrevan.android.framework.base.lifecyle.official.LifecycleObserverIml;

/**
 * 实现生命周期的代理类
 * <p>
 * 用于Activity,Fragment实际绑定
 * <p>
 * 目录:
 * 1、可使用的一些方法[Handler方法,activity上下文检索方法,Toast方法]
 * 2、生命周期的封装[onResume,onPause]
 */
@SuppressWarnings("unused")
public class SuperLifecycleDelegate implements AppHost, LifecycleObserverIml {
    /**
     * Initialized before any constructor body runs, so init can awaken it right after the host is
     * bound.
     */
    protected SuperHandler handler = new SuperHandler<>(this);
    /**
     * 页面是否真正存活
     */
    protected boolean hostAlive;
    /**
     * 页面是否处于暂停状态
     */
    protected boolean paused = false;

    /**
     * 生命周期绑定管理组件
     */
    private LifecycleBinder lifecycleBinder;
    /**
     * 生命周期代理组件
     */
    protected LifeProxy lifeProxy;

    /**
     * Cached activity; onDestroy nulls it, after which getTheActivity falls back to the fragment's
     * activity.
     */
    private FragmentActivity activity;
    private Fragment fragment;

    /**
     * 用于添加在Fragment上
     */
    public SuperLifecycleDelegate(Fragment fragment) {
        this.lifeProxy = LifeProxy.create();
        attachHost(fragment);
        init();
    }

    /**
     * 用于添加在Activity上
     */
    public SuperLifecycleDelegate(Activity activity) {
        this.lifeProxy = LifeProxy.create();
        attachHost(activity);
        init();
    }


    private void init() {
        hostAlive = true;
        //唤醒handler池
        handler.awake();
    }

    public void setFragment(Fragment fragment) {
        attachHost(fragment);
    }

    /**
     * 绑定生命周期管理代理对象
     */
    public void bindProxyLifeObject(Object obj) {
        lifeProxy.bindObject(obj);
    }

    private void attachHost(Object host) {
        //先解除与之前宿主的绑定
        if (lifecycleBinder != null && lifecycleBinder.hasReference()) {
            // Clears the previous binder before binding a new host, which matters when setFragment
            // re-attaches this delegate.
            lifecycleBinder.clearAll();
        }

        if (host instanceof FragmentActivity) {
            this.activity = (FragmentActivity) host;
        }

        if (host instanceof Fragment) {
            this.fragment = (Fragment) host;
            // Fragment.getActivity is null while the fragment is not attached; getTheActivity
            // looks it up again in that case.
            this.activity = this.fragment.getActivity();
        }

        lifecycleBinder = LifecycleBinder.with(host).addLifecycleCallback(this);
    }

    //####################代理方法实现#############################


    @Override
    public Context getAppContext() {
        FragmentActivity activity = getTheActivity();
        return activity == null ? null : activity.getApplicationContext();
    }

    @Override
    public FragmentActivity getTheActivity() {
        FragmentActivity hostActivity = activity;
        if (hostActivity == null) {
            hostActivity = getFragment() != null ? getFragment().getActivity() : null;
        }
        return hostActivity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void postUI(Runnable runnable) {
        postUIDelayed(runnable, 0);
    }

    @Override
    public void postDelay(Runnable runnable, int delay) {
        // The int delay widens to long; postUI uses a delay of 0.
        postUIDelayed(runnable, delay);
    }

    /**
     * 延时执行操作
     */
    public void postUIDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    @Override
    public boolean isHostAlive() {
        // Needs both this delegate's own flag, cleared in onDestroy, and HostUtils' check on the
        // current activity.
        return hostAlive && HostUtils.isHostAlive(getTheActivity());
    }

    @Override
    public final void showToast(int stringID) {
        if (!isHostAlive()) {
            return;
        }
        // The string comes from the host activity's resources, so it is looked up only after the
        // alive check has passed.
        AppToast.I.shortToast(getTheActivity().getString(stringID));
    }

    @Override
    public void onRunnableError(Exception e) {

    }

    @Override
    public final void showToast(String content) {
        if (!isHostAlive()) {
            return;
        }
        AppToast.I.shortToast(content);
    }

    //############生命周期回调管理############

    @Override
    public void onStart() {
        paused = false;
    }

    @Override
    public void onResume() {
        paused = false;
    }

    @Override
    public void onPause() {
        // paused is true after onPause, onStop or onDestroy and false after onStart or onResume.
        paused = true;
    }

    @Override
    public void onStop() {
        paused = true;
    }

    @Override
    public void onDestroy() {
        // hostAlive goes false first, so isHostAlive and both showToast methods stop at once; the
        // fragment field is kept.
        hostAlive = false;
        paused = true;
        activity = null;
        if (handler != null) {//销毁handler池
            handler.exit();
        }
        if (lifeProxy != null) {
            lifeProxy.setIntercept(true);
        }
        // attachHost assigns lifecycleBinder in every constructor, so it is not null here.
        if (lifecycleBinder.hasReference()) {
            lifecycleBinder.clearAll();
        }
    }
}
