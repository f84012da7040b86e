/*
 * Shows a bottom sheet with a single package amount, displayed with the yuan sign and two decimals
 * as formatted by PriceUtils. showDialog configures a shadowed popup that back press or an outside
 * touch can close.
 */
package com.melrevan.android.fruit.project.confirm.order.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogPackageHintViewBinding;
import com.melrevan.android.tools.utils.PriceUtils;

public class ConfirmOrderPackageAmountDialog extends BottomPopupView {
    public static void showDialog(Context context, String totalAmount) {
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new ConfirmOrderPackageAmountDialog(context, totalAmount))
                .show();
    }

    private final String packageAmount;

    public ConfirmOrderPackageAmountDialog(@NonNull Context context, String amount) {
        super(context);
        this.packageAmount = amount;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_p_confirm_order_dialog_package_hint_view;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        FbPConfirmOrderDialogPackageHintViewBinding bind = DataBindingUtil.bind(getPopupImplView());
        // The amount string is passed straight through, so PriceUtils alone decides how empty or
        // unparseable values are shown.
        bind.amountText.setText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(packageAmount)));
        // The close and confirm buttons both only dismiss; nothing is reported back to the caller.
        bind.closeButton.setOnClickListener(v -> dismiss());
        bind.confirmButton.setOnClickListener(v -> dismiss());
    }
}
