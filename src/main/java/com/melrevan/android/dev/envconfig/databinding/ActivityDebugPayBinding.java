/*
 * Gives typed access to three views of its layout, an EditText and two TextViews, and creates the
 * binding by inflating that layout or by binding a view already made from it.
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

/** Binding of layout activity_debug_pay. */
public abstract class ActivityDebugPayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etPayParams;
    @NonNull
    public final android.widget.TextView btnAliPay;
    @NonNull
    public final android.widget.TextView btnWxPay;

    /**
     * Parameters run btnAliPay, btnWxPay, etPayParams, unlike the field order; the two TextViews
     * can be swapped without a compile error.
     */
    protected ActivityDebugPayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView btnAliPay, android.widget.TextView btnWxPay, android.widget.EditText etPayParams) {
        super(bindingComponent, root, localFieldCount);
        this.btnAliPay = btnAliPay;
        this.btnWxPay = btnWxPay;
        this.etPayParams = etPayParams;
    }

    @NonNull
    public static ActivityDebugPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_debug_pay, root, attachToRoot);
    }

    @NonNull
    public static ActivityDebugPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached view whose root layout parameters are not resolved against any
        // parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_debug_pay, null, false);
    }

    /**
     * Wraps an existing view of this layout.
     */
    public static ActivityDebugPayBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
