/*
 * Deprecated dialog base that binds its existing content view to a typed data binding before the
 * parent's view binding runs, so the binding is ready by the time super.onBindView executes.
 */
package com.melrevan.android.basic.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.basic.check.ClickCheckable;

@Deprecated
public abstract class BaseCoreDataBindingDialog<DataBinding extends ViewDataBinding>
        extends BaseCoreDialog implements ClickCheckable {

    DataBinding dataBinding;

    public BaseCoreDataBindingDialog(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void onBindView(View contentView) {
        dataBinding = DataBindingUtil.bind(contentView, null);
        super.onBindView(contentView);
    }

    /**
     * Null until onBindView has run.
     */
    public DataBinding getDataBinding() {
        return dataBinding;
    }
}
