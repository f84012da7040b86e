/*
 * Presenter base bound to an activity's or fragment's lifecycle through SuperLifecycleDelegate,
 * holding an optional view. Each loading-dialog method forwards to the matching view callback and
 * does nothing while no view is set.
 */
package com.melrevan.android.framework.mvp.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.framework.base.lifecyle.SuperLifecycleDelegate;
import com.melrevan.android.framework.mvp.view.MvpView;

/**
 * 这是MVP模式中业务层
 */
public abstract class BasePresenter<T extends MvpView> extends SuperLifecycleDelegate {
    /**
     * Null when built with a constructor that takes no view, until setViewModel() is called.
     */
    private T viewModel;

    public BasePresenter(FragmentActivity activity) {
        super(activity);
    }

    public BasePresenter(Fragment fragment) {
        super(fragment);
    }

    public BasePresenter(FragmentActivity activity, T viewModel) {
        super(activity);
        this.viewModel = viewModel;
    }

    public BasePresenter(Fragment fragment, T viewModel) {
        super(fragment);
        this.viewModel = viewModel;
    }

    public void setViewModel(T viewModel) {
        this.viewModel = viewModel;
    }

    public T getViewModel() {
        return viewModel;
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        // The null check makes these calls safe to make before a view is attached. They then show
        // nothing.
        if (getViewModel() != null) {
            getViewModel().onShowLoadingDialog();
        }
    }

    public void showLoadingDialogCancel() {
        if (getViewModel() != null) {
            getViewModel().onShowLoadingDialogCancel();
        }
    }

    /**
     * 显示带文案的加载对话框
     */
    public void showLoadingDialog(String textMessage) {
        if (getViewModel() != null) {
            getViewModel().onShowLoadingDialog(textMessage);
        }
    }

    public void dismissLoadingDialog() {
        if (getViewModel() != null) {
            getViewModel().onDismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
