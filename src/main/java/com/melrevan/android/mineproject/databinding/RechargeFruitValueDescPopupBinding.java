/*
 * Abstract binding for the recharge fruit value description popup layout. It exposes tvDesc and
 * keeps one layout variable, the popup object. A subclass provides the view through the protected
 * constructor and implements the setter, while the getter only reads the protected field.
 * Instances come from inflate or bind, which pass the layout id to DataBindingUtil.
 */
package com.melrevan.android.mineproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout mine_popup_recharge_fruit_value_desc. */
public abstract class RechargeFruitValueDescPopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDesc;
    /**
     * Null until a value is stored. The getter returns it unchanged, including null.
     */
    @Nullable
    protected com.melrevan.android.mine.recharge.RechargeFruitValueDescPopup mRechargeFruitValueDescPopup;

    protected RechargeFruitValueDescPopupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvDesc) {
        super(bindingComponent, root, localFieldCount);
        this.tvDesc = tvDesc;
    }

    /**
     * Left to the subclass. getRechargeFruitValueDescPopup reflects the argument only if that
     * implementation writes it to mRechargeFruitValueDescPopup.
     */
    public abstract void setRechargeFruitValueDescPopup(@Nullable com.melrevan.android.mine.recharge.RechargeFruitValueDescPopup RechargeFruitValueDescPopup);

    @Nullable
    public com.melrevan.android.mine.recharge.RechargeFruitValueDescPopup getRechargeFruitValueDescPopup() {
        return mRechargeFruitValueDescPopup;
    }

    @NonNull
    public static RechargeFruitValueDescPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_popup_recharge_fruit_value_desc, root, attachToRoot);
    }

    @NonNull
    public static RechargeFruitValueDescPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_popup_recharge_fruit_value_desc, null, false);
    }

    public static RechargeFruitValueDescPopupBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
