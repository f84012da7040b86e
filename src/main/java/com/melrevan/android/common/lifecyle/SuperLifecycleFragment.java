/*
 * Base fragment that forwards lifecycle callbacks to a CoreLifecycleManager and posts work through
 * a SuperHandler, like the activity base, and adds visibility tracking with a one-time lazy load.
 * viewCreated is true from onViewCreated until onDestroyView. Visibility signals from
 * onActivityCreated, setUserVisibleHint and onHiddenChanged are combined with it and posted to the
 * handler. The posted task updates fragVisible and calls onLazyInit the first time the result is
 * visible. Here pre-destroy is tied to onDestroyView, which also suspends the handler; onDestroy
 * exits it.
 */
package com.melrevan.android.common.lifecyle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.lifecyle.rx.RxLifecycleFragment;
import com.melrevan.android.framework.api.thread.SuperHandler;
import com.melrevan.android.framework.base.lifecyle.CoreLifecycleManager;
import com.melrevan.android.framework.base.lifecyle.LifeComponentCallback;
import com.melrevan.android.framework.base.lifecyle.LifeStateTracker;
import com.melrevan.android.framework.base.lifecyle.host.AppHost;

/**
 * Fragment基类
 */

public class SuperLifecycleFragment extends RxLifecycleFragment
        implements CoreLifecycleManager.CommentCallback, AppHost {

    protected FragmentActivity activity;
    private boolean viewCreated;
    /**
     * The handler and tracker are made at field initialisation, so both exist before onAttach
     * registers the tracker with the manager.
     */
    protected SuperHandler<SuperLifecycleFragment> handler = new SuperHandler<>(this);
    protected LifeStateTracker lifeCallback = new LifeStateTracker();
    protected CoreLifecycleManager lifecycleManager;
    /**
     * notResumed is set false in onStart and onResume and is never set back to true in this class.
     * lazyLoaded is never reset, even when the view is destroyed and rebuilt.
     */
    protected boolean notResumed = true, lazyLoaded = false, fragVisible = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        addCallback(lifeCallback);
        // activity is only set for a FragmentActivity host; otherwise getTheActivity returns null.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onAttach(context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onDetached();
        }
    }

    public SuperLifecycleFragment() {
        this.lifecycleManager = CoreLifecycleManager.newInstance(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.awake();
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onCreate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView suspends the handler. A fragment whose view is rebuilt without a new
        // onCreate passes through here again, which wakes the handler before posts made during
        // view setup.
        handler.awake();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The first visibility is sent only when the user hint is set, the fragment isn't hidden
        // and the view exists. Otherwise nothing is posted here, and a later hint or hidden change
        // carries visibility.
        super.onActivityCreated(savedInstanceState);

        // dispatch visibility
        if (getUserVisibleHint() && !isHidden() && viewCreated)
            notifyVisibility(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        notResumed = false;
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        notResumed = false;
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (this.lifecycleManager != null) {
            this.lifecycleManager.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first, so visibility signals that arrive while no view exists resolve to false.
        viewCreated = false;
        if (this.lifecycleManager != null) {
            // The manager gets onPreDestroy ahead of onDestroyView. This follows the view, so it
            // can run again each time the view is rebuilt.
            this.lifecycleManager.onPreDestroy();
        }

        if (this.lifecycleManager != null) {
            this.lifecycleManager.onDestroyView();
        }
        handler.suspend();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewCreated = false;
        if (this.lifecycleManager != null) {
            this.lifecycleManager.onDestroy();
        }
        // The handler is exited after the manager's onDestroy, the reverse of the activity's
        // order.
        handler.exit();
    }

    @Override
    public final void addCallback(LifeComponentCallback callback) {
        if (this.lifecycleManager != null) {
            this.lifecycleManager.addCallback(callback);
        }
    }

    @Override
    public final void removeCallback(LifeComponentCallback callback) {
        if (this.lifecycleManager != null) {
            this.lifecycleManager.removeCallback(callback);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: the hint turns true before the view exists, so false is posted; the true value
        // comes later from onActivityCreated.
        notifyVisibility(getUserVisibleHint() && viewCreated);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The user hint is ignored here; only hidden and viewCreated decide.
        notifyVisibility(!hidden && viewCreated);
    }

    public boolean isInitVisible() {
        return getUserVisibleHint() && viewCreated;
    }

    public boolean isLazyLoadInit() {
        return lazyLoaded;
    }

    public boolean isFragVisible() {
        return fragVisible;
    }

    public boolean isInitView() {
        return viewCreated;
    }

    public boolean isPause() {
        return lifeCallback.isPause();
    }

    /**
     * 设置Visibility
     */
    private void setFragVisible(boolean fragVisible) {
        this.fragVisible = fragVisible;
    }

    /**
     * 通知visibility
     */
    private void notifyVisibility(boolean visibility) {
        // avoid dispatch event synchronous.
        postUI(() -> {
            // Runs later on the handler, so isFragVisible still returns the old value right after
            // a visibility signal.
            setFragVisible(visibility);
            dispatchLazyLoad(visibility);
        });
    }

    /**
     * dispatch lazy load
     */
    protected void dispatchLazyLoad(boolean visibility) {
        // A false signal changes nothing; the first true one latches lazyLoaded and calls
        // onLazyInit, and later signals don't call it again.
        if (!lazyLoaded && visibility) {
            lazyLoaded = true;
            onLazyInit();
        }
    }

    /**
     * Lazy loading, invoked once when the fragment first becomes visible.
     */
    protected void onLazyInit() {
    }

    @Override
    public Context getAppContext() {
        // Fragment.getContext returns null while the fragment is not attached.
        return getContext();
    }

    @Override
    public FragmentActivity getTheActivity() {
        return activity;
    }

    public Fragment getTheFragment() {
        return this;
    }

    @Override
    public void postUI(Runnable runnable) {
        // A null runnable is dropped without posting or error; postDelay does the same.
        if (runnable == null) return;
        handler.post(runnable);
    }

    @Override
    public void postDelay(Runnable runnable, int delayMillis) {
        if (runnable == null) return;
        handler.postDelayed(runnable, delayMillis);
    }
}
