/*
 * Fragment base that turns on data binding in onPreLoad and keeps the inflated binding under its
 * generic type. The final override below caches it for getDataBinding.
 */
package com.melrevan.android.basic.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BaseCoreDataBindingFragment<DataBinding extends ViewDataBinding> extends BaseCoreFragment {
    private DataBinding dataBinding;

    @Override
    public void onPreLoad(@Nullable Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableDataBinding(true);
    }

    @Override
    protected final ViewDataBinding inflateDataBinding(ViewGroup container) {
        dataBinding = (DataBinding) super.inflateDataBinding(container);
        return dataBinding;
    }

    /**
     * Returns null until inflateDataBinding has run.
     */
    public DataBinding getDataBinding() {
        return dataBinding;
    }
}
