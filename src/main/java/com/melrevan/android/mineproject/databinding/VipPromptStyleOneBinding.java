/*
 * Abstract binding for the style-one VIP prompt layout, exposing a label image and two text views
 * as final fields. A subclass, MineViewVipPromptStyleOneBinding, provides them from the slots
 * filled by mapBindings. The static inflate and bind methods create or attach a binding through
 * DataBindingUtil using the layout id.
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

/** Binding of layout mine_view_vip_prompt_style_one. */
public abstract class VipPromptStyleOneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivVipLabel;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvVipPrompt;

    /**
     * tvNext and tvVipPrompt have the same type, so only the agreed order keeps them apart. The
     * subclass passes tv_next before tv_vip_prompt.
     */
    protected VipPromptStyleOneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivVipLabel, android.widget.TextView tvNext, android.widget.TextView tvVipPrompt) {
        super(bindingComponent, root, localFieldCount);
        this.ivVipLabel = ivVipLabel;
        this.tvNext = tvNext;
        this.tvVipPrompt = tvVipPrompt;
    }

    @NonNull
    public static VipPromptStyleOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_view_vip_prompt_style_one, root, attachToRoot);
    }

    @NonNull
    public static VipPromptStyleOneBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_view_vip_prompt_style_one, null, false);
    }

    public static VipPromptStyleOneBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
