/*
 * Centered XPopup dialog that asks the user to accept the customer guarantee terms.
 * initPopupContent binds the layout, gives the binding this dialog as its click handler, and
 * builds the message from its string resource. It passes two substrings together with a bold span
 * and the link span that opens the guarantee page. Confirming stores true under the cache key
 * "customer_guarantee" and closes; cancelling closes without writing anything.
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
import com.melrevan.android.componentservice.databinding.CustomerGuaranteeDialogBinding;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.utils.SpannableUtils;

/**
 * @Desc: 用户客户服务
 */

public class CustomerGuaranteeDialog extends CenterPopupView {

    public CustomerGuaranteeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.p_global_dialog_customer_guarantee;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // DataBindingUtil.bind attaches to the existing popup content view rather than inflating a
        // new one.
        CustomerGuaranteeDialogBinding bind = (CustomerGuaranteeDialogBinding) DataBindingUtil.bind(getPopupImplView());
        bind.setOnClick(this);
        SpannableString spannableString = SpannableUtils.mapSpannableStringSpan(
                AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_customer_guarantee),
                new String[]{AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_shopping_or_extended_function_bold),
                        AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_customer_guarantee_link)},
                new StyleSpan(Typeface.BOLD),
                new CustomerGuaranteeDialog$1(this));
        bind.tvContentMsg.setText(spannableString);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan, and
        // the link would not respond.
        bind.tvContentMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void cancel(View view) {
        dismiss();
    }

    public void confirm(View view) {
        CacheManager.I.putBoolean("customer_guarantee", true);
        dismiss();
    }
}
