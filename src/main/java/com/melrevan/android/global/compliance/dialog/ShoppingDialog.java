/*
 * Centered popup that gives online-shopping notice text with a single tappable detail link.
 * initPopupContent binds the content view, passes this dialog as the binding's click handler,
 * builds the message and enables link taps. Confirming stores the internet_shopping flag through
 * CacheManager before closing, while cancelling just closes.
 */
package com.melrevan.android.global.compliance.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.componentservice.R;
import com.melrevan.android.componentservice.databinding.DialogShoppingBinding;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.utils.SpannableUtils;

/**
 * 网购提示弹窗
 */
public class ShoppingDialog extends CenterPopupView {

    public ShoppingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.p_global_dialog_shopping;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        DialogShoppingBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.setOnClick(this);

        String cyberManagementSpecificationStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_shopping);
        String orExtendedFunctionStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_shopping_or_extended_function_bold);
        String detailLinkStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_shopping_link);
        // The two fragments pair by position with their spans: the extended-function text is
        // bolded, and the detail-link text becomes the ShoppingDialog$1 link.
        SpannableString spannableString = SpannableUtils.mapSpannableStringSpan(cyberManagementSpecificationStr,
                new String[]{orExtendedFunctionStr, detailLinkStr},
                new StyleSpan(Typeface.BOLD),
                new ShoppingDialog$1(this));
        binding.tvContentMsg.setText(spannableString);
        // LinkMovementMethod is what lets the link span receive taps.
        binding.tvContentMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 取消
     */
    public void cancel(View view) {
        dismiss();
    }

    /**
     * 同意
     */
    public void confirm(View view) {
        // Records acceptance under internet_shopping, then closes; cancel writes nothing.
        CacheManager.I.putBoolean("internet_shopping", true);
        dismiss();
    }
}
