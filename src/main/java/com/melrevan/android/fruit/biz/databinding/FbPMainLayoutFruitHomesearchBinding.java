/*
 * Abstract base that exposes nine views of layout fb_p_main_layout_fruit_homesearch as final
 * fields and carries one bindable variable, a FruitHomeSearchLayout. A subclass passes eight of
 * the views into the constructor already resolved and implements the setter. The ninth,
 * tvSearchHint, is looked up from root inside this constructor. Callers get an instance through
 * inflate or bind, set the variable, and read it back with the getter, which returns the protected
 * field that subclasses assign.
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
 * Binding of layout fb_p_main_layout_fruit_homesearch.xml: the views the code reaches by field and its variables.
 */
public abstract class FbPMainLayoutFruitHomesearchBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieLogo;

    @NonNull
    public final android.widget.ImageView ivLogoGreen;

    @NonNull
    public final android.widget.FrameLayout noticeLayout;

    @NonNull
    public final android.widget.LinearLayout searchBar;

    @NonNull
    public final android.widget.RelativeLayout logoPlaceholder;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView searchContent;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView msgUnreadDot;

    @NonNull
    public final android.widget.Space vwElasticityView;

    @NonNull
    public final android.widget.TextView tvSearchHint;

    @Bindable
    protected com.melrevan.android.fruit.biz.widget.FruitHomeSearchLayout fruitHomeSearchLayout;

    protected FbPMainLayoutFruitHomesearchBinding(Object bindingComponent, View root, int localFieldCount, com.airbnb.lottie.LottieAnimationView lottieLogo, android.widget.ImageView ivLogoGreen, android.widget.FrameLayout noticeLayout, android.widget.LinearLayout searchBar, android.widget.RelativeLayout logoPlaceholder, com.melrevan.android.ui.text.RTextView searchContent, com.melrevan.android.ui.text.RTextView msgUnreadDot, android.widget.Space vwElasticityView) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.lottieLogo = lottieLogo;
        this.ivLogoGreen = ivLogoGreen;
        this.noticeLayout = noticeLayout;
        this.searchBar = searchBar;
        this.logoPlaceholder = logoPlaceholder;
        this.searchContent = searchContent;
        this.msgUnreadDot = msgUnreadDot;
        this.vwElasticityView = vwElasticityView;
        // Resolved after super() by a search of root and all its descendants rather than passed
        // in; findViewById returns null if no view has tv_search_hint.
        this.tvSearchHint = root.findViewById(R.id.tv_search_hint);
    }

    /**
     * Abstract so that the subclass decides how a new value marks bindings dirty and triggers a
     * rebind.
     */
    public abstract void setFruitHomeSearchLayout(@Nullable com.melrevan.android.fruit.biz.widget.FruitHomeSearchLayout fruitHomeSearchLayout);

    @Nullable
    public com.melrevan.android.fruit.biz.widget.FruitHomeSearchLayout getFruitHomeSearchLayout() {
        return fruitHomeSearchLayout;
    }

    @NonNull
    public static FbPMainLayoutFruitHomesearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout with root's layout params; with attachToRoot false
        // the view is not added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_layout_fruit_homesearch, root, attachToRoot);
    }

    @NonNull
    public static FbPMainLayoutFruitHomesearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets layout params only when some container adds
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.fb_p_main_layout_fruit_homesearch, null, false);
    }

    public static FbPMainLayoutFruitHomesearchBinding bind(@NonNull View view) {
        // Reuses the binding already tagged on view, and otherwise maps view as the root of this
        // layout.
        return DataBindingUtil.bind(view);
    }
}
