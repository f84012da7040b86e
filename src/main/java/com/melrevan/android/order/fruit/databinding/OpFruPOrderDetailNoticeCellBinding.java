/*
 * Holds the notice container and the open text view of the order detail notice cell layout, plus
 * the nullable top notice cell bound as its variable. A subclass passes in the views and
 * implements the setter. Instances are created only through the static inflate and bind methods,
 * which use DataBindingUtil.
 */
package com.melrevan.android.order.fruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrevan.buy.R;

/** Binding of layout op_fru_p_order_detail_notice_cell. */
public abstract class OpFruPOrderDetailNoticeCellBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llNotice;
    @NonNull
    public final android.widget.TextView tvOpen;
    @Nullable
    protected com.melrevan.android.fruit.project.orderdetail.cells.TopNoticeViewCell mTopNoticeViewCell;

    protected OpFruPOrderDetailNoticeCellBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llNotice, android.widget.TextView tvOpen) {
        // The two view fields are final and assigned only in this constructor.
        super(bindingComponent, root, localFieldCount);
        this.llNotice = llNotice;
        this.tvOpen = tvOpen;
    }

    /**
     * getTopNoticeViewCell returns mTopNoticeViewCell, so it matches this call only if the
     * implementation stores the value there.
     */
    public abstract void setTopNoticeViewCell(@Nullable com.melrevan.android.fruit.project.orderdetail.cells.TopNoticeViewCell TopNoticeViewCell);

    @Nullable
    public com.melrevan.android.fruit.project.orderdetail.cells.TopNoticeViewCell getTopNoticeViewCell() {
        return mTopNoticeViewCell;
    }

    @NonNull
    public static OpFruPOrderDetailNoticeCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated view joins root only when attachToRoot is true. Otherwise root only shapes
        // the layout params.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_notice_cell, root, attachToRoot);
    }

    @NonNull
    public static OpFruPOrderDetailNoticeCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params declared on the root element are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_detail_notice_cell, null, false);
    }

    public static OpFruPOrderDetailNoticeCellBinding bind(@NonNull View view) {
        // Expects this layout's root view, because the result is returned as this binding type.
        return DataBindingUtil.bind(view);
    }
}
