/*
 * Base fragment that passes each lifecycle step to an optional CoreLifecycleManager and sends the
 * ATTACH, CREATE_VIEW, DESTROY_VIEW and DETACH events to a FragmentLifeCycleProvider, against
 * which reactive work is bound. The LifeStateTracker is registered with the manager in onAttach,
 * before the manager itself sees onAttach. The SuperHandler used by postUI and postDelay is woken
 * in both onCreate and onCreateView, suspended in onDestroyView and exited in onDestroy.
 */
package com.melrevan.android.base.support.life;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.base.support.LayoutInjector;
import com.melrevan.android.base.support.SupportFragment;
import com.melrevan.android.easyhttp.lifecycle.FragmentLifeCycleEvent;
import com.melrevan.android.easyhttp.lifecycle.FragmentLifeCycleProvider;
import com.melrevan.android.easyhttp.lifecycle.LifecycleBinder;
import com.melrevan.android.easyhttp.lifecycle.LifecycleTransformer;
import com.melrevan.android.framework.api.thread.SuperHandler;
import com.melrevan.android.framework.base.lifecyle.CoreLifecycleManager;
import com.melrevan.android.framework.base.lifecyle.LifeStateTracker;
import com.melrevan.android.framework.base.lifecyle.LifeComponentCallback;

/**
 * 生命周期的Fragment
 *
 */
@SuppressWarnings("unused")
public abstract class SupportLifeFragment extends SupportFragment implements LifecycleBinder<FragmentLifeCycleEvent>, CoreLifecycleManager.CommentCallback {

    /**
     * 内部使用
     */
    protected SuperHandler<SupportLifeFragment> handler = new SuperHandler<>(this);
    /**
     * 生命周期状态回调
     */
    protected LifeStateTracker lifeCallback = new LifeStateTracker();
    /**
     * 生命周期默认管理器
     */
    protected CoreLifecycleManager lifecycleManager = CoreLifecycleManager.newInstance(this);
    /**
     * 生命周期提供者
     */
    private final FragmentLifeCycleProvider lifecycleProvider = FragmentLifeCycleProvider.createLifecycleProvider(this);

    @Override
    public <T> LifecycleTransformer<T> bindUntil(FragmentLifeCycleEvent event) {
        return lifecycleProvider.bindUntil(event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Defaults to DESTROY_VIEW rather than DESTROY, so bound streams end with the view, which
        // a fragment can lose and rebuild while the instance itself lives on.
        return bindUntil(FragmentLifeCycleEvent.DESTROY_VIEW);
    }

    @Override
    public void emitNext(FragmentLifeCycleEvent event) {
        lifecycleProvider.emitNext(event);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // ATTACH is emitted before the tracker is registered and before the manager's onAttach.
        emitNext(FragmentLifeCycleEvent.ATTACH);
        addCallback(lifeCallback);
        if (lifecycleManager != null) {
            lifecycleManager.onAttach(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.awake();
        if (lifecycleManager != null) {
            lifecycleManager.onCreate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Woken again here because onDestroyView suspends the handler, and a fragment whose view
        // is rebuilt comes back through onCreateView without a new onCreate.
        handler.awake();
        // The superclass receives the inflater returned by LayoutInjector.inject for this
        // fragment, not the platform's original inflater.
        return super.onCreateView(LayoutInjector.inject(getContext(), inflater, this), container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is emitted only after the superclass has handled the new view.
        emitNext(FragmentLifeCycleEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleManager != null) {
            lifecycleManager.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleManager != null) {
            lifecycleManager.onResume();
        }
    }

    @Override
    public void onFmShow() {
        super.onFmShow();
        if (lifecycleManager != null) {
            lifecycleManager.onFmShow();
        }
    }

    @Override
    public void onFmHide() {
        super.onFmHide();
        if (lifecycleManager != null) {
            lifecycleManager.onFmHide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleManager != null) {
            lifecycleManager.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleManager != null) {
            lifecycleManager.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW is emitted before super.onDestroyView, so streams from bindToLifecycle end
        // while the view still exists. The manager then gets onPreDestroy followed by
        // onDestroyView, and only after that is the handler suspended.
        emitNext(FragmentLifeCycleEvent.DESTROY_VIEW);
        super.onDestroyView();
        if (lifecycleManager != null) {
            lifecycleManager.onPreDestroy();
        }
        if (lifecycleManager != null) {
            lifecycleManager.onDestroyView();
        }
        handler.suspend();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleManager != null) {
            lifecycleManager.onDestroy();
        }
        // The handler is exited only after the manager has handled onDestroy.
        handler.exit();
    }

    @Override
    public void onDetach() {
        // DETACH is emitted before super.onDetach and ahead of the manager's onDetached.
        emitNext(FragmentLifeCycleEvent.DETACH);
        super.onDetach();
        if (lifecycleManager != null) {
            lifecycleManager.onDetached();
        }
    }

    /**
     * A null component falls back to the plain addCallback. Otherwise the callback is registered
     * only when the manager's name equals the name taken from component.value(). For example, if
     * that name differs from lifecycleManager.getName(), the callback is dropped without notice.
     */
    public final void addCallback(LifeComponentCallback.LifeBindComponent component, LifeComponentCallback callback) {
        if(component == null){
            addCallback(callback);
            return;
        }
        if (lifecycleManager != null && TextUtils.equals(lifecycleManager.getName(), component.value().getName())) {
            lifecycleManager.addCallback(callback);
        }

    }

    @Override
    public void addCallback(LifeComponentCallback callback) {
        if (lifecycleManager != null) {
            lifecycleManager.addCallback(callback);
        }
    }

    @Override
    public void removeCallback(LifeComponentCallback callback) {
        if (lifecycleManager != null) {
            lifecycleManager.removeCallback(callback);
        }
    }

    @Override
    public void postUI(Runnable runnable) {
        // A null runnable is ignored rather than posted; the same guard is in postDelay.
        if (runnable == null) {
            return;
        }
        handler.post(runnable);
    }

    @Override
    public void postDelay(Runnable runnable, int time) {
        if (runnable == null) {
            return;
        }
        handler.postDelayed(runnable, time);
    }
}
