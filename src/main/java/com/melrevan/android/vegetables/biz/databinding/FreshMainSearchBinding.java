/*
 * Binds the search layout, which exposes eight views (a LottieAnimationView, an ImageView, two
 * LinearLayouts, a RelativeLayout and three RTextViews) plus a FreshMainSearchLayout variable. The
 * views arrive through the constructor and never change. The variable is protected and is written
 * only by a subclass's setFreshMainSearchLayout, so it is null until that call.
 */
package com.melrevan.android.vegetables.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.R;

/**
 * Binding of layout gpf_p_main_layout_fresh_search.xml:
 * the views the code reaches by field and the variable it sets.
 */
public abstract class FreshMainSearchBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    @NonNull
    public final android.widget.ImageView scrolledSearchButton;

    @NonNull
    public final android.widget.LinearLayout scrolledStyleLayout;

    @NonNull
    public final android.widget.LinearLayout defaultStyleLayout;

    @NonNull
    public final android.widget.RelativeLayout searchBox;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView keywordLabel;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView searchButton;

    @NonNull
    public final com.melrevan.android.ui.text.RTextView searchHintText;

    @Nullable
    protected com.melrevan.android.fresh.main.widget.FreshMainSearchLayout freshMainSearchLayout;

    protected FreshMainSearchBinding(Object bindingComponent, View root, int localFieldCount,
            com.airbnb.lottie.LottieAnimationView lottieView,
            android.widget.ImageView scrolledSearchButton,
            android.widget.LinearLayout scrolledStyleLayout,
            android.widget.LinearLayout defaultStyleLayout,
            android.widget.RelativeLayout searchBox,
            com.melrevan.android.ui.text.RTextView keywordLabel,
            com.melrevan.android.ui.text.RTextView searchButton,
            com.melrevan.android.ui.text.RTextView searchHintText) {
        // The eight views follow localFieldCount in a fixed order. The three RTextViews and the
        // two LinearLayouts share types, so mixing up their order would not cause a type error.
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.scrolledSearchButton = scrolledSearchButton;
        this.scrolledStyleLayout = scrolledStyleLayout;
        this.defaultStyleLayout = defaultStyleLayout;
        this.searchBox = searchBox;
        this.keywordLabel = keywordLabel;
        this.searchButton = searchButton;
        this.searchHintText = searchHintText;
    }

    /**
     * The method is abstract here, so what happens when the value is set comes entirely from the
     * implementing subclass.
     */
    public abstract void setFreshMainSearchLayout(@Nullable com.melrevan.android.fresh.main.widget.FreshMainSearchLayout freshMainSearchLayout);

    @NonNull
    public static FreshMainSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is already root's child
        // when the binding is returned.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_search, root, attachToRoot);
    }

    @NonNull
    public static FreshMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gpf_p_main_layout_fresh_search, null, false);
    }

    public static FreshMainSearchBinding bind(@NonNull View view) {
        // Reuses the binding already stored on the view if there is one; otherwise it creates a
        // binding from the view's layout. A view from any other layout fails the implicit cast.
        return DataBindingUtil.bind(view);
    }
}
