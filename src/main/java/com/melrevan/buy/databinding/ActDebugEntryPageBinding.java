/*
 * Abstract data binding class for its layout. It exposes the RecyclerView as a final field set
 * once in the constructor. Its static methods inflate or bind the layout through DataBindingUtil,
 * which returns the concrete binding for that layout. The layout declares no variables, so the
 * class has no setters.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout act_debug_entry_page.xml: the views the code reaches by field.
 */
public abstract class ActDebugEntryPageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ActDebugEntryPageBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActDebugEntryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout params, and the inflated
        // view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.act_debug_entry_page, root, attachToRoot);
    }

    @NonNull
    public static ActDebugEntryPageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.act_debug_entry_page, null, false);
    }

    public static ActDebugEntryPageBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
