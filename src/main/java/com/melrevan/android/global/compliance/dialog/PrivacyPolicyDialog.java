/*
 * Centered consent popup that shows the privacy terms as a styled message with tappable links.
 * initPopupContent binds the popup's content view, passes this dialog to the binding as its click
 * handler, and fills the message from one of two text builders, chosen by isNeedUpdate. The
 * builders join string resources, make chosen fragments bold, and attach the link spans; the
 * message view gets LinkMovementMethod so those spans receive taps. Confirming stores a flag
 * through CacheManager before closing, while cancelling only closes.
 */
package com.melrevan.android.global.compliance.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.componentservice.R;
import com.melrevan.android.componentservice.databinding.DialogPrivacyPolicyBinding;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.utils.SpannableUtils;

/**
 * 隐私协议弹窗
 */
public class PrivacyPolicyDialog extends CenterPopupView {

    public PrivacyPolicyDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.p_global_dialog_privacy_policy;
    }

    /**
     * Picks the text builder in initPopupContent; returning false here always selects the full
     * launch text.
     */
    public boolean isNeedUpdate() {
        return false;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binds to the content view returned by getPopupImplView, which is why it comes after
        // super.initPopupContent.
        DialogPrivacyPolicyBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.setOnClick(this);

        SpannableString spannableString = isNeedUpdate() ? getUpdateLaunchString() : getLaunchString();
        binding.tvContentMsg.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        binding.tvContentMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 隐私协议弹窗提示文本
     */
    private SpannableString getLaunchString() {
        StringBuilder stringBuilder = new StringBuilder();

        String first = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_private_agreement_normal);
        String welcomeStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_private_agreement);
        String helpCompleteStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_private_agreement_hint);
        String otherInfoStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_private_agreement_rule);
        String understandStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_private_agree);
        String readStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_private_agree_all);
        String agreementStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_pgd_user_server_agreement);
        String privacyStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_pagoda_privacy_policy);
        String returnPolicyStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_return_rule);
        // The message is the six strings joined in this order; the three link titles are not
        // appended here and are only passed to the link step below as the texts to mark.
        String wholeStr = stringBuilder.append(first).append(welcomeStr).append(helpCompleteStr)
                .append(otherInfoStr).append(understandStr).append(readStr).toString();
        // Strings and spans pair by position: the hint text, the bold-agreement fragment and the
        // understand text each get their own bold StyleSpan.
        SpannableString spannableString = SpannableUtils.mapSpannableStringSpan(wholeStr,
                new String[]{helpCompleteStr, AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_private_agree_bold), understandStr},
                new StyleSpan(Typeface.BOLD), new StyleSpan(Typeface.BOLD), new StyleSpan(Typeface.BOLD));
        // Pairing by position: the user-agreement title gets span $1 (service terms), the privacy
        // title gets the privacy span ($3), and the return-rule title gets span $2 (refund page).
        spannableString = SpannableUtils.mapDuplicationSpannableStringSpan(spannableString,
                new String[]{agreementStr, privacyStr, returnPolicyStr},
                new PrivacyPolicyDialog$1(this),
                getPrivacySpan(),
                new PrivacyPolicyDialog$2(this));
        return spannableString;
    }

    /**
     * 更新后的隐私协议弹窗提示文本
     */
    private SpannableString getUpdateLaunchString() {
        String oldStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_private_agreement_update);
        String privacyStr = AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_pagoda_privacy_policy);
        // In the update text only the privacy-policy title is made tappable.
        return SpannableUtils.mapSpannableStringSpan(oldStr, new String[]{privacyStr}, getPrivacySpan());
    }

    private ClickableSpan getPrivacySpan() {
        // Each call makes a new span, so no span instance is shared between the two texts.
        return new PrivacyPolicyDialog$3(this);
    }

    /**
     * 取消
     */
    public void cancel(View view) {
        // Closes the popup without writing any flag, so acceptance stays unrecorded.
        dismiss();
    }

    /**
     * 同意
     */
    public void confirm(View view) {
        // Records acceptance under the key privates_status, then closes.
        CacheManager.I.putBoolean("privates_status", true);
        dismiss();
    }
}
