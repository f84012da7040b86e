/*
 * Abstract binding for the style-two VIP prompt layout, with a label ImageView, an RTextView for
 * tvNext and a TextView for the prompt. Unlike style one, tvNext here is an RTextView, so code
 * written against one style's fields does not carry over unchanged. Views arrive through the
 * protected constructor, and inflate or bind reach this type via DataBindingUtil and the layout
 * id.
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

/** Binding of layout mine_view_vip_prompt_style_two. */
public abstract class VipPromptStyleTwoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivVipLabel;
    @NonNull
    public final com.melrevan.android.ui.text.RTextView tvNext;
    @NonNull
    public final android.widget.TextView tvVipPrompt;

    protected VipPromptStyleTwoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivVipLabel, com.melrevan.android.ui.text.RTextView tvNext, android.widget.TextView tvVipPrompt) {
        super(bindingComponent, root, localFieldCount);
        this.ivVipLabel = ivVipLabel;
        this.tvNext = tvNext;
        this.tvVipPrompt = tvVipPrompt;
    }

    @NonNull
    public static VipPromptStyleTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_view_vip_prompt_style_two, root, attachToRoot);
    }

    @NonNull
    public static VipPromptStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, returning a detached view.
        return DataBindingUtil.inflate(inflater, R.layout.mine_view_vip_prompt_style_two, null, false);
    }

    public static VipPromptStyleTwoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
