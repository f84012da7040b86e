/*
 * Gives typed access to the log-list layout's one RecyclerView and offers static ways to get a
 * binding for that layout. Callers either inflate through one of the two inflate overloads, which
 * pass the layout id to DataBindingUtil, or wrap a view that is already inflated with bind. A
 * subclass finds the concrete view in the tree and passes it up.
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
 * Binding of layout activity_http_loglist.xml: the views the code reaches by field.
 */
public abstract class ActivityHttpLoglistBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLogList;

    /**
     * The subclass hands in the view it located, and the final field keeps it for the life of the
     * binding.
     */
    protected ActivityHttpLoglistBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rvLogList) {
        super(bindingComponent, root, localFieldCount);
        this.rvLogList = rvLogList;
    }

    @NonNull
    public static ActivityHttpLoglistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_http_loglist, root, attachToRoot);
    }

    @NonNull
    public static ActivityHttpLoglistBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root comes back detached, and the caller must add it
        // to a hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.activity_http_loglist, null, false);
    }

    public static ActivityHttpLoglistBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
