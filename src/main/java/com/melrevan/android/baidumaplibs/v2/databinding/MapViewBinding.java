/*
 * Abstract binding for layout baidu_map_view that holds its one MapView. Its static inflate and
 * bind methods go through DataBindingUtil, which returns the binding of the inflated or given
 * view.
 */
package com.melrevan.android.baidumaplibs.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout baidu_map_view. */
public abstract class MapViewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass finds by id.
     */
    @NonNull
    public final com.baidu.mapapi.map.MapView mapView;

    protected MapViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.baidu.mapapi.map.MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
    }

    @NonNull
    public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return DataBindingUtil.inflate(inflater, R.layout.baidu_map_view, root, attachToRoot);
    }

    @NonNull
    public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached anywhere.
        return DataBindingUtil.inflate(inflater, R.layout.baidu_map_view, null, false);
    }

    public static MapViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
