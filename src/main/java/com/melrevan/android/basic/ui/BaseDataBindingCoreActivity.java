/*
 * Activity base that switches from ButterKnife to data binding in onPreLoad and keeps the binding
 * from setupDataBinding under its generic type.
 */
package com.melrevan.android.basic.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.common.ui.ActivityFeatureExecutor;

public abstract class BaseDataBindingCoreActivity<DataBinding extends ViewDataBinding> extends BaseCoreActivity {

    private DataBinding dataBinding;

    @Override
    public void onPreLoad(@Nullable Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableButterKnife(false);
        setEnableDataBinding(true);
    }

    @Override
    public void onPreLoad(@Nullable Bundle savedInstanceState, ActivityFeatureExecutor activityFeatureExecutor) {
        // Calling super keeps the status bar settings made in BaseCoreActivity.
        super.onPreLoad(savedInstanceState, activityFeatureExecutor);
    }

    @Override
    protected final ViewDataBinding setupDataBinding() {
        // Final, so subclasses cannot bypass the caching; getDataBinding returns null until this
        // has run.
        dataBinding = (DataBinding) super.setupDataBinding();
        return dataBinding;
    }

    /**
     * 获取带type的dataBinding对象
     */
    public DataBinding getDataBinding() {
        return dataBinding;
    }


}
