/*
 * A view holder that also carries a data-binding object for its item view. The binding stays null
 * until setBinding is called, which this class never does itself.
 */
package com.melrevan.android.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseBindingViewHolder <B extends ViewDataBinding> extends BaseViewHolder {

    private B binding;

    public BaseBindingViewHolder(View view) {
        super(view);
    }

    public B getBinding() {
        return binding;
    }

    public void setBinding(B binding) {
        this.binding = binding;
    }
}
