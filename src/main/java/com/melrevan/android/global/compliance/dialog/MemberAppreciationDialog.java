/*
 * Centered XPopup dialog that asks the user to accept the member added-value service terms.
 * initPopupContent binds the layout, gives the binding this dialog as its click handler, and
 * builds the message from its content string. It passes two substrings with a bold span and the
 * link span that opens the member page. Confirming stores true under the cache key
 * "member_appreciation" and closes; cancelling closes and writes nothing.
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
import com.melrevan.android.componentservice.databinding.MemberAppreciationDialogBinding;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.utils.SpannableUtils;

/**
 * @Desc: 会员增值服务
 */
public class MemberAppreciationDialog extends CenterPopupView {

    public MemberAppreciationDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.p_global_dialog_member_appreciation;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // DataBindingUtil.bind works on the existing popup content view rather than inflating a
        // new layout.
        MemberAppreciationDialogBinding bind = (MemberAppreciationDialogBinding) DataBindingUtil.bind(getPopupImplView());
        bind.setOnClick(this);
        SpannableString spannableString = SpannableUtils.mapSpannableStringSpan(
                AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_member_appreciation_content),
                new String[]{AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_info_exchange_bold),
                        AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_member_appreciation_link)},
                new StyleSpan(Typeface.BOLD),
                new MemberAppreciationDialog$1(this));
        bind.tvContentMsg.setText(spannableString);
        // The link responds to taps only because LinkMovementMethod routes them to the
        // ClickableSpan.
        bind.tvContentMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void cancel(View view) {
        dismiss();
    }

    public void confirm(View view) {
        CacheManager.I.putBoolean("member_appreciation", true);
        dismiss();
    }
}
