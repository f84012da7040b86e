/*
 * Abstract binding for the comment success page layout. It holds five TextViews set once in the
 * constructor and one bindable variable, the CommentNewSuccessActivity that receives clicks. The
 * subclass implements setOnClickEvent to store that activity and schedule a rebind. The getter
 * returns the last stored value, which is null until it is set. Inflating and binding go through
 * DataBindingUtil.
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
 * Binding of layout act_order_comment_new_success.xml: the views the code reaches by field and its variables.
 */
public abstract class ActOrderCommentNewSuccessBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvIntegral;

    @NonNull
    public final android.widget.TextView tvNoIntegralTipOne;

    @NonNull
    public final android.widget.TextView tvNoIntegralTipTwo;

    @NonNull
    public final android.widget.TextView tvSuccessGreen;

    @NonNull
    public final android.widget.TextView tvSuccessBuy;

    @Bindable
    protected com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity mOnClickEvent;

    protected ActOrderCommentNewSuccessBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvIntegral, android.widget.TextView tvNoIntegralTipOne, android.widget.TextView tvNoIntegralTipTwo, android.widget.TextView tvSuccessGreen, android.widget.TextView tvSuccessBuy) {
        super(bindingComponent, root, localFieldCount);
        this.tvIntegral = tvIntegral;
        this.tvNoIntegralTipOne = tvNoIntegralTipOne;
        this.tvNoIntegralTipTwo = tvNoIntegralTipTwo;
        this.tvSuccessGreen = tvSuccessGreen;
        this.tvSuccessBuy = tvSuccessBuy;
    }

    /**
     * Abstract, so the concrete binding can set its dirty bit and request a rebind on each call
     * instead of only storing the field.
     */
    public abstract void setOnClickEvent(@Nullable com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity onClickEvent);

    @Nullable
    public com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity getOnClickEvent() {
        return mOnClickEvent;
    }

    @NonNull
    public static ActOrderCommentNewSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the root only supplies layout params and does not receive
        // the inflated view.
        return DataBindingUtil.inflate(inflater, R.layout.act_order_comment_new_success, root, attachToRoot);
    }

    @NonNull
    public static ActOrderCommentNewSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.act_order_comment_new_success, null, false);
    }

    public static ActOrderCommentNewSuccessBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
