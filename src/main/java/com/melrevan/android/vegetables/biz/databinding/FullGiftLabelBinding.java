/*
 * Gives typed access to the six views of R.layout.gpf_view_full_gift_label that code reaches by
 * field: four TextViews, one SpecialPriceSmallLayout and one LimitTextView. Callers get instances
 * only from the static inflate and bind methods, which pass the layout id to DataBindingUtil. The
 * protected constructor stores each view once in a final field.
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
 * Binding of layout gpf_view_full_gift_label.xml:
 * the views the code reaches by field.
 */
public abstract class FullGiftLabelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView giftNameView;

    @NonNull
    public final com.melrevan.android.fresh.widget.specialprice.SpecialPriceSmallLayout specialPriceView;

    @NonNull
    public final android.widget.TextView noCouponView;

    @NonNull
    public final com.melrevan.android.vegetables.widget.LimitTextView stockLimitView;

    @NonNull
    public final android.widget.TextView takeDateView;

    @NonNull
    public final android.widget.TextView saleCountView;

    /**
     * Four of the six view parameters are plain TextViews, so argument position alone decides
     * which of giftNameView, noCouponView, takeDateView and saleCountView each one fills. A
     * reordering would compile and bind text to the wrong view.
     */
    protected FullGiftLabelBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView giftNameView,
            com.melrevan.android.fresh.widget.specialprice.SpecialPriceSmallLayout specialPriceView,
            android.widget.TextView noCouponView,
            com.melrevan.android.vegetables.widget.LimitTextView stockLimitView,
            android.widget.TextView takeDateView,
            android.widget.TextView saleCountView) {
        super(bindingComponent, root, localFieldCount);
        this.giftNameView = giftNameView;
        this.specialPriceView = specialPriceView;
        this.noCouponView = noCouponView;
        this.stockLimitView = stockLimitView;
        this.takeDateView = takeDateView;
        this.saleCountView = saleCountView;
    }

    @NonNull
    public static FullGiftLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true with a non-null root adds the view to root. false uses root only to
        // build layout params.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_view_full_gift_label, root, attachToRoot);
    }

    @NonNull
    public static FullGiftLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. The root element's layout_ attributes apply only after a
        // caller adds the view to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.gpf_view_full_gift_label, null, false);
    }

    public static FullGiftLabelBinding bind(@NonNull View view) {
        // Returns the binding already attached to view when one exists. The result is cast to this
        // type, so view should be the root of this layout.
        return DataBindingUtil.bind(view);
    }
}
