/*
 * Abstract binding for the order menu layout. It exposes the menu's rows, icons, texts and count
 * bubbles as final fields, and keeps one bindable variable: the OrderMenuFragment that handles
 * clicks. The protected constructor only stores the views it is given, in parameter order. A
 * concrete subclass must therefore find each view and pass them positionally; two views of the
 * same type swapped in that call would still compile and land in the wrong fields. Setting the
 * click handler is left to the subclass, while reading it goes straight to the clickEvent field.
 * The static inflate and bind methods create or find the binding.
 */
package com.melrevan.android.order.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout order_menu_fragment. */
public abstract class OrderMenuFragmentBinding extends ViewDataBinding {
    /**
     * Icons of the comment row and of the refund row.
     */
    @NonNull
    public final android.widget.ImageView ivOrderComment;
    @NonNull
    public final android.widget.ImageView ivThreeNullReturn;
    /**
     * The menu's rows, one RelativeLayout each, declared in alphabetical order rather than screen
     * order.
     */
    @NonNull
    public final android.widget.RelativeLayout orderLayoutAllOrders;
    @NonNull
    public final android.widget.RelativeLayout orderLayoutBuy;
    @NonNull
    public final android.widget.RelativeLayout orderLayoutComment;
    @NonNull
    public final android.widget.RelativeLayout orderLayoutExpress;
    @NonNull
    public final android.widget.RelativeLayout orderLayoutGroupBuy;
    @NonNull
    public final android.widget.RelativeLayout orderLayoutStore;
    @NonNull
    public final android.widget.RelativeLayout orderLayoutThreeNullReturn;
    @NonNull
    public final android.widget.RelativeLayout orderLayoutVegetables;
    /**
     * Badge views of type BizBubbleView. This class holds them as plain references and sets no
     * count on them.
     */
    @NonNull
    public final com.melrevan.android.order.project.menu.widget.BizBubbleView commentBubble;
    @NonNull
    public final com.melrevan.android.order.project.menu.widget.BizBubbleView toReceiveBubble;
    @NonNull
    public final com.melrevan.android.order.project.menu.widget.BizBubbleView toPayBubble;
    @NonNull
    public final com.melrevan.android.order.project.menu.widget.BizBubbleView inGroupBubble;
    /**
     * Title and description text of the comment row.
     */
    @NonNull
    public final android.widget.TextView tvOrderComment;
    @NonNull
    public final android.widget.TextView tvOrderCommentDesc;
    @NonNull
    public final com.melrevan.android.order.project.menu.widget.BizBubbleView unCommentBubble;
    @NonNull
    public final android.widget.TextView tvThreeNullReturn;
    @NonNull
    public final com.melrevan.android.order.project.menu.widget.BizBubbleView toDeliverBubble;
    /**
     * Protected so the subclass's setter can assign it. It stays null until a handler is set, and
     * until then getClickEvent returns null.
     */
    @Nullable
    protected com.melrevan.android.order.project.menu.OrderMenuFragment clickEvent;

    /**
     * Assigns each argument to the field of the same name and does nothing else; localFieldCount
     * goes to ViewDataBinding.
     */
    protected OrderMenuFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivOrderComment, android.widget.ImageView ivThreeNullReturn, android.widget.RelativeLayout orderLayoutAllOrders, android.widget.RelativeLayout orderLayoutBuy, android.widget.RelativeLayout orderLayoutComment, android.widget.RelativeLayout orderLayoutExpress, android.widget.RelativeLayout orderLayoutGroupBuy, android.widget.RelativeLayout orderLayoutStore, android.widget.RelativeLayout orderLayoutThreeNullReturn, android.widget.RelativeLayout orderLayoutVegetables, com.melrevan.android.order.project.menu.widget.BizBubbleView commentBubble, com.melrevan.android.order.project.menu.widget.BizBubbleView toReceiveBubble, com.melrevan.android.order.project.menu.widget.BizBubbleView toPayBubble, com.melrevan.android.order.project.menu.widget.BizBubbleView inGroupBubble, android.widget.TextView tvOrderComment, android.widget.TextView tvOrderCommentDesc, com.melrevan.android.order.project.menu.widget.BizBubbleView unCommentBubble, android.widget.TextView tvThreeNullReturn, com.melrevan.android.order.project.menu.widget.BizBubbleView toDeliverBubble) {
        super(bindingComponent, root, localFieldCount);
        this.ivOrderComment = ivOrderComment;
        this.ivThreeNullReturn = ivThreeNullReturn;
        this.orderLayoutAllOrders = orderLayoutAllOrders;
        this.orderLayoutBuy = orderLayoutBuy;
        this.orderLayoutComment = orderLayoutComment;
        this.orderLayoutExpress = orderLayoutExpress;
        this.orderLayoutGroupBuy = orderLayoutGroupBuy;
        this.orderLayoutStore = orderLayoutStore;
        this.orderLayoutThreeNullReturn = orderLayoutThreeNullReturn;
        this.orderLayoutVegetables = orderLayoutVegetables;
        this.commentBubble = commentBubble;
        this.toReceiveBubble = toReceiveBubble;
        this.toPayBubble = toPayBubble;
        this.inGroupBubble = inGroupBubble;
        this.tvOrderComment = tvOrderComment;
        this.tvOrderCommentDesc = tvOrderCommentDesc;
        this.unCommentBubble = unCommentBubble;
        this.tvThreeNullReturn = tvThreeNullReturn;
        this.toDeliverBubble = toDeliverBubble;
    }

    /**
     * The concrete binding decides how the handler is stored and refreshed. getClickEvent sees the
     * handler only if that implementation writes clickEvent.
     */
    public abstract void setClickEvent(@Nullable com.melrevan.android.order.project.menu.OrderMenuFragment ClickEvent);

    @Nullable
    public com.melrevan.android.order.project.menu.OrderMenuFragment getClickEvent() {
        // Reads the field as is, with no rebind or lookup.
        return clickEvent;
    }

    @NonNull
    public static OrderMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil maps R.layout.order_menu_fragment to the concrete subclass and returns
        // it as this type.
        return DataBindingUtil.inflate(inflater, R.layout.order_menu_fragment, root, attachToRoot);
    }

    @NonNull
    public static OrderMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.order_menu_fragment, null, false);
    }

    /**
     * Returns the binding attached to a view already inflated from order_menu_fragment.
     */
    public static OrderMenuFragmentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
