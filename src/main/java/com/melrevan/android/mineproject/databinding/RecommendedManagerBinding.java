/*
 * Abstract binding exposing the recommendation switch, the user tag switch and a text view of the
 * recommended manager layout. A subclass passes the views in through the protected constructor.
 * The static helpers obtain an instance through DataBindingUtil for this layout id, either by
 * inflating it or by binding an existing view.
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

/** Binding of layout mine_activity_recommended_manager. */
public abstract class RecommendedManagerBinding extends ViewDataBinding {
    @NonNull
    public final com.melrevan.android.ui.item.BuyItemLayout switchRecommend;
    @NonNull
    public final com.melrevan.android.ui.item.BuyItemLayout switchUserTag;
    @NonNull
    public final android.widget.TextView tvAlgorithmRegulation;

    /**
     * switchRecommend and switchUserTag share the BuyItemLayout type, so swapping those two
     * arguments compiles yet wires each field to the other row.
     */
    protected RecommendedManagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.melrevan.android.ui.item.BuyItemLayout switchRecommend, com.melrevan.android.ui.item.BuyItemLayout switchUserTag, android.widget.TextView tvAlgorithmRegulation) {
        super(bindingComponent, root, localFieldCount);
        this.switchRecommend = switchRecommend;
        this.switchUserTag = switchUserTag;
        this.tvAlgorithmRegulation = tvAlgorithmRegulation;
    }

    @NonNull
    public static RecommendedManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_activity_recommended_manager, root, attachToRoot);
    }

    @NonNull
    public static RecommendedManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return DataBindingUtil.inflate(inflater, R.layout.mine_activity_recommended_manager, null, false);
    }

    public static RecommendedManagerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
