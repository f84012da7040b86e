/*
 * Wires the goods dialog to its layout. The constructor finds the title text, freight explanation
 * and goods list by id, failing when one is missing or of the wrong type. It attaches a debounced
 * click to the close icon that calls onViewClicked and reads the list-title string resource into
 * the dialog's title field. unbind releases the three views and the close listener and nulls the
 * target, so a second call throws IllegalStateException; the title string is left in place.
 */
package com.melrevan.vip.ui.good.settlement.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;

public class VipConfirmOrderGoodsDetailDialog_ViewBinding implements Unbinder {

    private VipConfirmOrderGoodsDetailDialog target;

    /**
     * Kept so that unbind can detach the click listener from the close icon.
     */
    private View closeView;

    @UiThread
    public VipConfirmOrderGoodsDetailDialog_ViewBinding(final VipConfirmOrderGoodsDetailDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvFreightExplain = Utils.findRequiredViewAsType(source, R.id.rtv_freight_explain, "field 'mTvFreightExplain'", RoundedTextView.class);
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so rapid taps close the dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        Context context = source.getContext();
        // Resolved from the source view's context to fill the field declared with @BindString.
        target.title = context.getResources().getString(R.string.confirm_order_goods_list);
    }

    @CallSuper
    @Override
    public void unbind() {
        VipConfirmOrderGoodsDetailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        target.mTvFreightExplain = null;
        target.mRvGoods = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
