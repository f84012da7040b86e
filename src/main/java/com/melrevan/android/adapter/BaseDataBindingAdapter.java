/*
 * An abstract list adapter whose holders are BaseBindingViewHolder typed to binding B. Its
 * constructors only pass the layout id and data to the base adapter, so subclasses handle creating
 * the binding and filling items.
 */
package com.melrevan.android.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseDataBindingAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseBindingViewHolder<B>> {

    public BaseDataBindingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseDataBindingAdapter(List<T> data) {
        super(data);
    }

    public BaseDataBindingAdapter(int layoutResId) {
        super(layoutResId);
    }

}
