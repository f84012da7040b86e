/*
 * Shows a packaging price in a bottom dialog, prefixed with ¥. The close and confirm buttons both
 * only dismiss it, so it gives no choice back to the caller.
 */
package com.melrevan.android.fruit.project.orderdetail.popupview;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderDetailPackageDialogBinding;

public class FruitPackageDialog extends BottomPopupView {

    private OrderDetailPackageDialogBinding binding;
    /**
     * Shown as given, with no rounding; a null price appears as "¥null", since String.format
     * prints null as "null".
     */
    private String price;

    public FruitPackageDialog(Context context, String price) {
        super(context);
        this.price = price;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_order_detail_package_dialog;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvPrice.setText(String.format("¥%s", price));
        binding.closeView.setOnClickListener(v -> dismiss());
        binding.confirmView.setOnClickListener(v -> dismiss());
    }
}
