/*
 * Abstract binding for the style-four VIP prompt layout: two ImageViews and an RTextView, set once
 * through the protected constructor and kept in final public fields.
 * MineViewVipPromptStyleFourBinding is one subclass, passing them in label, name, prompt order.
 * inflate and bind obtain instances through DataBindingUtil with the layout id.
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

/** Binding of layout mine_view_vip_prompt_style_four. */
public abstract class VipPromptStyleFourBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivVipLabel;
    @NonNull
    public final android.widget.ImageView ivVipName;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvVipPrompt;

    /**
     * ivVipLabel and ivVipName are both ImageView, so the compiler cannot catch them swapped. The
     * argument order here must match the slot order the subclass uses.
     */
    protected VipPromptStyleFourBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivVipLabel, android.widget.ImageView ivVipName, com.melrevan.android.ui.text.RTextView tvVipPrompt) {
        super(bindingComponent, root, localFieldCount);
        this.ivVipLabel = ivVipLabel;
        this.ivVipName = ivVipName;
        this.tvVipPrompt = tvVipPrompt;
    }

    @NonNull
    public static VipPromptStyleFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_view_vip_prompt_style_four, root, attachToRoot);
    }

    @NonNull
    public static VipPromptStyleFourBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_view_vip_prompt_style_four, null, false);
    }

    public static VipPromptStyleFourBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
