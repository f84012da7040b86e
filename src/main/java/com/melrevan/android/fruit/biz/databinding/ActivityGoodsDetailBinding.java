/*
 * Abstract data-binding type for the goods detail layout, holding final references to that
 * layout's views and one bindable variable of the detail activity type. A concrete subclass passes
 * most views in through the protected constructor and implements setClickEvent; two views are
 * instead looked up by id under the root. Callers get an instance through inflate or bind, both of
 * which go through DataBindingUtil with this layout's resource id, so the object returned is the
 * subclass that DataBindingUtil produces for that layout.
 */
package com.melrevan.android.fruit.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.R;

/**
 * Binding of layout fb_activity_goods_detail.xml: the views the code reaches by field and its variables.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {

    /**
     * The fields through specServiceText are each set once from the constructor argument of the
     * same name and cannot be reassigned afterwards.
     */
    @NonNull
    public final com.melrevan.android.fruit.biz.gooddetail.widget.AlphaTitleLayout topTitleBar;

    @NonNull
    public final com.melrevan.android.fruit.biz.gooddetail.widget.GoodActInfoLayout goodActInfoView;

    @NonNull
    public final com.melrevan.android.fruit.biz.gooddetail.widget.GoodBaseInfoLayout goodBaseInfoView;

    @NonNull
    public final com.melrevan.android.fruit.biz.gooddetail.widget.GoodBottomMenuLayout bottomMenuView;

    @NonNull
    public final com.melrevan.android.fruit.biz.comment.single.GoodSingleCommentLayout commentView;

    @NonNull
    public final com.melrevan.android.fruit.biz.gooddetail.widget.GoodTopBannerVideoLayout bannerView;

    @NonNull
    public final com.melrevan.android.fruit.biz.gooddetail.widget.tryeat.GoodTryEatLayout tryEatView;

    @NonNull
    public final com.melrevan.android.fruit.biz.gooddetail.widget.GoodsIntroduceLayout goodInfoView;

    @NonNull
    public final android.widget.ImageView goToTopView;

    @NonNull
    public final android.widget.ImageView specServiceDivider;

    @NonNull
    public final android.widget.LinearLayout llChangeAddress;

    @NonNull
    public final android.widget.LinearLayout specServiceLayout;

    @NonNull
    public final com.melrevan.android.appui.scroll.SuperNestedScrollView scrollView;

    @NonNull
    public final android.widget.TextView specServiceText;

    /**
     * Not a constructor argument: the constructor fills it with
     * root.findViewById(R.id.anchor_view), which yields null when the root has no view with that
     * id.
     */
    @NonNull
    public final android.view.View anchorView;

    @NonNull
    public final android.view.View unavailableView;

    /**
     * Bindable variable read by getClickEvent. Nothing in this class assigns it, so its value can
     * only come from a subclass.
     */
    @Bindable
    protected com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity activity;

    protected ActivityGoodsDetailBinding(Object bindingComponent, View root, int localFieldCount, com.melrevan.android.fruit.biz.gooddetail.widget.AlphaTitleLayout topTitleBar, com.melrevan.android.fruit.biz.gooddetail.widget.GoodActInfoLayout goodActInfoView, com.melrevan.android.fruit.biz.gooddetail.widget.GoodBaseInfoLayout goodBaseInfoView, com.melrevan.android.fruit.biz.gooddetail.widget.GoodBottomMenuLayout bottomMenuView, com.melrevan.android.fruit.biz.comment.single.GoodSingleCommentLayout commentView, com.melrevan.android.fruit.biz.gooddetail.widget.GoodTopBannerVideoLayout bannerView, com.melrevan.android.fruit.biz.gooddetail.widget.tryeat.GoodTryEatLayout tryEatView, com.melrevan.android.fruit.biz.gooddetail.widget.GoodsIntroduceLayout goodInfoView, android.widget.ImageView goToTopView, android.widget.ImageView specServiceDivider, android.widget.LinearLayout llChangeAddress, android.widget.LinearLayout specServiceLayout, com.melrevan.android.appui.scroll.SuperNestedScrollView scrollView, android.widget.TextView specServiceText) {
        // localFieldCount goes to the base class unchanged; it counts the observable values the
        // concrete binding watches.
        super(bindingComponent, root, localFieldCount);
        this.topTitleBar = topTitleBar;
        this.goodActInfoView = goodActInfoView;
        this.goodBaseInfoView = goodBaseInfoView;
        this.bottomMenuView = bottomMenuView;
        this.commentView = commentView;
        this.bannerView = bannerView;
        this.tryEatView = tryEatView;
        this.goodInfoView = goodInfoView;
        this.goToTopView = goToTopView;
        this.specServiceDivider = specServiceDivider;
        this.llChangeAddress = llChangeAddress;
        this.specServiceLayout = specServiceLayout;
        this.scrollView = scrollView;
        this.specServiceText = specServiceText;
        // These two views are looked up rather than passed in, so they depend on their ids being
        // present under root when the constructor runs.
        this.anchorView = root.findViewById(R.id.anchor_view);
        this.unavailableView = root.findViewById(R.id.unavailable_view);
    }

    /**
     * Implemented by the subclass. The setter and getter use the name clickEvent, while the
     * backing field is named activity.
     */
    public abstract void setClickEvent(@Nullable com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity clickEvent);

    @Nullable
    public com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivity getClickEvent() {
        return activity;
    }

    /**
     * Inflates against root. With attachToRoot false, the view gets root's layout params but is
     * not added, so the caller must add it.
     */
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_activity_goods_detail, root, attachToRoot);
    }

    /**
     * With no parent, the root view's XML layout params are not applied until the caller adds it
     * to a container.
     */
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fb_activity_goods_detail, null, false);
    }

    /**
     * Returns the binding already tied to view, or creates one if there is none. view must be a
     * root inflated from this layout.
     */
    public static ActivityGoodsDetailBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
