/*
 * Typed handle for the action sheet popup. inflate and bind go through DataBindingUtil, which asks
 * the registered mappers and so returns an ActionSheetBindingImpl. Callers then reach the item
 * container and the cancel text through the two fields.
 */
package com.melrevan.android.appui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.android.appui.R;

/** Binding of layout ui_popup_action_sheet. */
public abstract class ActionSheetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout itemContainer;
    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * The views arrive already found. localFieldCount is the number of observed fields the
     * subclass tracks.
     */
    protected ActionSheetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout itemContainer, android.widget.TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.itemContainer = itemContainer;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ui_popup_action_sheet, root, attachToRoot);
    }

    @NonNull
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller adds binding.getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.ui_popup_action_sheet, null, false);
    }

    /**
     * Returns the view's existing binding if it has one, otherwise creates one through the
     * mappers.
     */
    public static ActionSheetBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
