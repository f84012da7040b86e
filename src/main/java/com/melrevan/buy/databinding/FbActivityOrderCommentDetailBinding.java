/*
 * Gives typed access to the five views of the order-comment detail screen layout and holds its
 * single variable, the OrderCommentDetailActivity used as a click target. Setting that variable
 * through the abstract setClickEvent lets the concrete subclass mark the binding dirty and wire
 * the agree and submit clicks to the activity. The inflate overloads and bind go through
 * DataBindingUtil, which creates the subclass and passes the located views to the protected
 * constructor.
 */
package com.melrevan.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.R;

/**
 * Binding of layout fb_activity_order_comment_detail.xml: the views the code reaches by field and its variables.
 */
public abstract class FbActivityOrderCommentDetailBinding extends ViewDataBinding {

    /**
     * Text view from the layout; the binding sets no text on it.
     */
    @NonNull
    public final android.widget.TextView tvIntegralHint;

    /**
     * List view from the layout; the binding supplies no adapter to it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Its click listener is set from clickEvent, and it forwards to changeAgreeClick.
     */
    @NonNull
    public final android.widget.ImageView ivAgree;

    /**
     * Text view from the layout with no listener set by the binding.
     */
    @NonNull
    public final android.widget.TextView tvAgreement;

    /**
     * Its click listener is set from clickEvent, and it forwards to submitClick.
     */
    @NonNull
    public final android.widget.TextView btnSubmit;

    /**
     * Read by the subclass during executeBindings; null leaves both the agree and submit views
     * without a click listener.
     */
    @Bindable
    protected com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity mClickEvent;

    /**
     * Takes the five views in slot order 1 to 5 and stores each in its final field.
     */
    protected FbActivityOrderCommentDetailBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvIntegralHint, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView ivAgree, android.widget.TextView tvAgreement, android.widget.TextView btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.tvIntegralHint = tvIntegralHint;
        this.recyclerView = recyclerView;
        this.ivAgree = ivAgree;
        this.tvAgreement = tvAgreement;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Callers must use this rather than writing the field directly, because the implementation
     * marks the binding dirty and schedules the rebind that installs the listeners.
     */
    public abstract void setClickEvent(@Nullable com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity clickEvent);

    /**
     * Returns the last value given to setClickEvent, or null before any call.
     */
    @Nullable
    public com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity getClickEvent() {
        return mClickEvent;
    }

    /**
     * Inflates under root; with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static FbActivityOrderCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_activity_order_comment_detail, root, attachToRoot);
    }

    /**
     * Returns a hierarchy with no parent for the caller to attach.
     */
    @NonNull
    public static FbActivityOrderCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_activity_order_comment_detail, null, false);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static FbActivityOrderCommentDetailBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
