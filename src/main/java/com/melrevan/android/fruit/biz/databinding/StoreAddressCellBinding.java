/*
 * Gives typed access to thirteen views of the confirm-order store address layout and to one
 * bindable StoreAddressCell variable. Twelve views arrive as constructor arguments, while
 * buyPatternTabs is found by id under the root view during construction. The cell is written
 * through the abstract setter and read back by getStoreAddressCell. Instances come from inflate or
 * bind through DataBindingUtil.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_p_confirm_order_store_address.xml: the views the code reaches by field and its variables.
 */
public abstract class StoreAddressCellBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View addressTopViewBg;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addressLayout;

    @NonNull
    public final android.widget.ImageView ivArrowIcon;

    @NonNull
    public final android.widget.LinearLayout emptyAddressLayout;

    @NonNull
    public final android.widget.LinearLayout buyPatternBar;

    @NonNull
    public final android.widget.TextView tvAddressEmptyHint;

    @NonNull
    public final android.widget.TextView courierTab;

    @NonNull
    public final android.widget.TextView tvItemSubTitle;

    @NonNull
    public final android.widget.TextView tvItemTitle;

    @NonNull
    public final android.widget.TextView pickUpTab;

    @NonNull
    public final android.widget.TextView tvStoreOpeningTime;

    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * Not a constructor argument: it is set from findViewById on root, which returns null when no
     * view in root's tree has that id.
     */
    @NonNull
    public final android.view.View buyPatternTabs;

    @Bindable
    protected com.melrevan.android.fruit.project.confirm.order.cells.StoreAddressCell storeAddressCell;

    /**
     * Views are stored in the order of the parameters, and buyPatternTabs is looked up last, after
     * super has run with root.
     */
    protected StoreAddressCellBinding(Object bindingComponent, View root, int localFieldCount, android.view.View addressTopViewBg, androidx.constraintlayout.widget.ConstraintLayout addressLayout, android.widget.ImageView ivArrowIcon, android.widget.LinearLayout emptyAddressLayout, android.widget.LinearLayout buyPatternBar, android.widget.TextView tvAddressEmptyHint, android.widget.TextView courierTab, android.widget.TextView tvItemSubTitle, android.widget.TextView tvItemTitle, android.widget.TextView pickUpTab, android.widget.TextView tvStoreOpeningTime, android.widget.TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.addressTopViewBg = addressTopViewBg;
        this.addressLayout = addressLayout;
        this.ivArrowIcon = ivArrowIcon;
        this.emptyAddressLayout = emptyAddressLayout;
        this.buyPatternBar = buyPatternBar;
        this.tvAddressEmptyHint = tvAddressEmptyHint;
        this.courierTab = courierTab;
        this.tvItemSubTitle = tvItemSubTitle;
        this.tvItemTitle = tvItemTitle;
        this.pickUpTab = pickUpTab;
        this.tvStoreOpeningTime = tvStoreOpeningTime;
        this.tvTip = tvTip;
        // Searches root's whole subtree, so the view may sit at any depth; the result is typed as
        // plain View.
        this.buyPatternTabs = root.findViewById(R.id.buy_pattern_tabs);
    }

    /**
     * Abstract: storing the cell and rebinding are left to a subclass, and null is accepted.
     */
    public abstract void setStoreAddressCell(@Nullable com.melrevan.android.fruit.project.confirm.order.cells.StoreAddressCell storeAddressCell);

    @Nullable
    public com.melrevan.android.fruit.project.confirm.order.cells.StoreAddressCell getStoreAddressCell() {
        return storeAddressCell;
    }

    @NonNull
    public static StoreAddressCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fb_p_confirm_order_store_address; root only lends layout parameters unless
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_store_address, root, attachToRoot);
    }

    @NonNull
    public static StoreAddressCellBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_confirm_order_store_address, null, false);
    }

    public static StoreAddressCellBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
