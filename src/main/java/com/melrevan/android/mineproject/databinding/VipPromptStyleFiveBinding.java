/*
 * Abstract binding for the style-five VIP prompt layout, holding its single TextView.
 * MineViewVipPromptStyleFiveBinding is a subclass that fills it from mapBindings. The static
 * helpers hand the layout id to DataBindingUtil to inflate or bind, and the result is typed
 * through this class.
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

/** Binding of layout mine_view_vip_prompt_style_five. */
public abstract class VipPromptStyleFiveBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvVipPrompt;

    protected VipPromptStyleFiveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvVipPrompt) {
        super(bindingComponent, root, localFieldCount);
        this.tvVipPrompt = tvVipPrompt;
    }

    @NonNull
    public static VipPromptStyleFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params unless attachToRoot is true, in which case the new view
        // is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.mine_view_vip_prompt_style_five, root, attachToRoot);
    }

    @NonNull
    public static VipPromptStyleFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_view_vip_prompt_style_five, null, false);
    }

    public static VipPromptStyleFiveBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
