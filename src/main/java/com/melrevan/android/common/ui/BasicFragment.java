/*
 * Abstract fragment base that is registered with EventBus from attach to destroy and parses its
 * arguments in onCreate. It builds or reuses its root view in onCreateView and schedules loadData
 * after each view creation. A TaskTriggerManager holds runnables posted through the visible-task
 * methods, whose condition subclasses set, and child fragments are added through a helper that
 * tolerates state loss.
 */
package com.melrevan.android.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrevan.android.common.event.AppRunEvent;
import com.melrevan.android.common.lifecyle.SuperLifecycleFragment;
import com.melrevan.android.framework.base.lifecyle.host.AppHost;
import com.melrevan.android.tools.helper.TaskTriggerManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasicFragment extends SuperLifecycleFragment implements VisibleTaskContract, AppHost {

    protected Unbinder unbinder;
    /**
     * When on, the first root view is kept and handed back on later onCreateView calls instead of
     * being rebuilt.
     */
    private boolean enablePageCacheView;
    private View rootView;
    /**
     * Per-instance queue for runnables posted through the visible-task methods.
     */
    protected TaskTriggerManager taskTriggerManager = TaskTriggerManager.newInstance();

    private boolean enableDataBinding = false;

    public void setEnablePageCacheView(boolean enablePageCacheView) {
        this.enablePageCacheView = enablePageCacheView;
    }

    public void setEnableDataBinding(boolean enableDataBinding) {
        this.enableDataBinding = enableDataBinding;
    }

    public void onPreLoad(Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreLoad(savedInstanceState);
        // An empty Bundle stands in for missing arguments, so initParams never receives null.
        initParams(getArguments() != null ? getArguments() : new Bundle());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (enablePageCacheView && rootView != null) {
            // A view that still has a parent cannot be added to a new container, so the cached
            // view is detached first. initView is skipped because it already ran for this view.
            if (rootView != null && rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        if (enableDataBinding) {
            // In data-binding mode no ButterKnife binding is made, so unbinder stays null unless
            // an earlier view set it.
            rootView = inflateDataBinding(container).getRoot();
        } else {
            rootView = createRootView(inflater, container, savedInstanceState);
            // Bound to every new view, so a view rebuilt without caching gets its own binding.
            unbinder = ButterKnife.bind(this, rootView);
        }
        initView(rootView);
        return rootView;
    }

    private View createRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view from bindView(container) is preferred. The layout id is inflated only when there
        // is no such view, and the result is null when neither gives one.
        View view = bindView(container);
        if (view == null) {
            if (bindLayout() != 0) {
                view = inflater.inflate(bindLayout(), container, false);
            }
        }
        return view;
    }

    protected ViewDataBinding inflateDataBinding(ViewGroup parent) {
        // Inflated without attaching to the parent, because the fragment manager adds the returned
        // root itself.
        return DataBindingUtil.inflate(getLayoutInflater(), bindLayout(), parent, false);
    }

    public View getRootView() {
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when a cached root is returned, so loadData
        // repeats each time the view is recreated.
        postDelay(this::loadData, 100);
    }


    public boolean onBackPressed() {
        return false;
    }

    public String getTitle() {
        return "";
    }

    public void addFragmentAndCommit(int viewId, Fragment fragment) {
        postUI(() -> addFragmentAndCommit(viewId, fragment, null));
    }

    public void addFragmentAndCommit(int viewId, Fragment fragment, String tag) {
        if (fragment == null || getChildFragmentManager() == null || getChildFragmentManager().beginTransaction() == null) {
            return;
        }
        FragmentTransaction supportFragmentManager = getChildFragmentManager().beginTransaction();
        if (TextUtils.isEmpty(tag)) {
            supportFragmentManager.add(viewId, fragment);
        } else {
            supportFragmentManager.add(viewId, fragment, tag);
        }
        // Unlike the activity helper, this has no isAdded check. commitAllowingStateLoss avoids
        // the exception a plain commit throws after state is saved, at the cost of the change
        // being lost if that state is restored.
        supportFragmentManager.commitAllowingStateLoss();
    }

    @Override
    public void postVisibleRunnable(Runnable runnable) {
        taskTriggerManager.postTrigger(runnable);
    }

    @Override
    public void postVisibleRunnableAndContains(Runnable runnable) {
        // Skips the post when the manager already holds this runnable, so repeated calls do not
        // stack duplicates.
        if (!isTriggerTaskHasRunnable(runnable)) {
            taskTriggerManager.postTrigger(runnable);
        }
    }

    @Override
    public TaskTriggerManager getVisibleTaskManager() {
        return taskTriggerManager;
    }

    @Override
    public boolean isTriggerTaskHasRunnable(Runnable Runnable) {
        return taskTriggerManager.isTriggerTaskHasRunnable(Runnable);
    }

    protected void setVisibleTriggerCondition(boolean isConditionReached) {
        taskTriggerManager.setTriggerConditionAndPerform(isConditionReached);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, pairing with the registration in onAttach, so events still
        // arrive between onDestroyView and onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(AppRunEvent event) {
    }
}
