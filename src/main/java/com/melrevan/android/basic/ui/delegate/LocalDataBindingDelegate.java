/*
 * Specialises LocalDelegate for a typed data-binding object: the binding produced while attachView
 * runs is cast to the subclass's type and cached for getDataBinding.
 */
package com.melrevan.android.basic.ui.delegate;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * DataBinding
 */
public class LocalDataBindingDelegate<DataBinding extends ViewDataBinding> extends LocalDelegate {

    private DataBinding dataBinding;

    public LocalDataBindingDelegate(Fragment fragment) {
        super(fragment);
    }

    public LocalDataBindingDelegate(Activity activity) {
        super(activity);
    }


    @Override
    public int bindDelegateLayoutId() {
        return super.bindDelegateLayoutId();
    }

    @Override
    protected final View createDelegateView() {
        return super.createDelegateView();
    }

    @Override
    protected final DataBinding bindDataBinding(View delegateView) {
        // The cast is unchecked under generic erasure, so a mismatched binding type shows up where
        // the caller uses it, not here.
        DataBinding dataBinding = (DataBinding) super.bindDataBinding(delegateView);
        this.dataBinding = dataBinding;
        return dataBinding;
    }

    /**
     * Returns null until attachView has run bindDataBinding.
     */
    public DataBinding getDataBinding() {
        return dataBinding;
    }
}
