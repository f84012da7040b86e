/*
 * Abstract binding type for the dev assistant layout. Its static methods build the concrete
 * binding through DataBindingUtil, either by inflating the layout or by binding a view already
 * inflated from it.
 */
package com.melrevan.android.dev.envconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout activity_dev_assistant. */
public abstract class DevAssistantBinding extends ViewDataBinding {

    protected DevAssistantBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static DevAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_dev_assistant, root, attachToRoot);
    }

    @NonNull
    public static DevAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // view is left unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_dev_assistant, null, false);
    }

    public static DevAssistantBinding bind(@NonNull View view) {
        // The result type is inferred from the return type, and the view's layout decides which
        // concrete binding is made.
        return DataBindingUtil.bind(view);
    }
}
