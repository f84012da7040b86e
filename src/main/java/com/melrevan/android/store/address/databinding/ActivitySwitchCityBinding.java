/*
 * Gives typed access to six views of the city-switch layout: the search box, current city text,
 * locate button, hot city row, city list and letter bar. A caller gets an instance from an inflate
 * method, or wraps an already inflated view with bind, and then reads the public final fields. The
 * concrete subclass that DataBindingUtil returns hands these views to the protected constructor.
 */
package com.melrevan.android.store.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout addr_store_activity_switch_city. */
public abstract class ActivitySwitchCityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText searchEditText;
    @NonNull
    public final android.widget.TextView currentCityText;
    @NonNull
    public final android.widget.TextView locateButton;
    @NonNull
    public final android.widget.LinearLayout hotCityLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cityRecyclerView;
    @NonNull
    public final com.melrevan.android.store.address.ui.widget.SideLetterBar sideLetterBar;

    /**
     * Parameters come in alphabetical order rather than field order, and each is stored in the
     * field of the same name, so callers must follow the parameter list.
     */
    protected ActivitySwitchCityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView cityRecyclerView, android.widget.TextView currentCityText, android.widget.LinearLayout hotCityLayout, android.widget.TextView locateButton, android.widget.EditText searchEditText, com.melrevan.android.store.address.ui.widget.SideLetterBar sideLetterBar) {
        super(bindingComponent, root, localFieldCount);
        this.cityRecyclerView = cityRecyclerView;
        this.currentCityText = currentCityText;
        this.hotCityLayout = hotCityLayout;
        this.locateButton = locateButton;
        this.searchEditText = searchEditText;
        this.sideLetterBar = sideLetterBar;
    }

    @NonNull
    public static ActivitySwitchCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_switch_city, root, attachToRoot);
    }

    @NonNull
    public static ActivitySwitchCityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.addr_store_activity_switch_city, null, false);
    }

    public static ActivitySwitchCityBinding bind(@NonNull View view) {
        // Returns the binding already attached to a view inflated from this layout, or creates one
        // if the view has none.
        return DataBindingUtil.bind(view);
    }
}
