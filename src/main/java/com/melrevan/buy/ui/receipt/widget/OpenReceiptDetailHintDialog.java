/*
 * Shows a centred popup built from the dialog_open_receipt_detail_hint layout; its one wired
 * control, the close button, dismisses it.
 */
package com.melrevan.buy.ui.receipt.widget;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.DialogOpenReceiptDetailHintBinding;

/**
 * 功能模块：开票管理
 * 功能描述：
 * 开票详情提示
 */
public class OpenReceiptDetailHintDialog extends CenterPopupView implements View.OnClickListener {
    public OpenReceiptDetailHintDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_open_receipt_detail_hint;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // DataBindingUtil.bind attaches to the popup's existing content view instead of inflating
        // a new one, so btnClose is the button the user actually sees.
        DialogOpenReceiptDetailHintBinding binding =
                DataBindingUtil.bind(getPopupImplView());
        binding.btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is routed here, so every click closes the popup.
        dismiss();
    }
}
