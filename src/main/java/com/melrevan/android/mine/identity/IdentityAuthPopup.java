/*
 * A centered popup whose layout is data-bound to this instance, so the layout's click bindings
 * reach agreeAction and disAgreeAction; both of these only dismiss the popup.
 */
package com.melrevan.android.mine.identity;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.mineproject.R;
import com.melrevan.android.mineproject.databinding.IdentityAuthtipsPopupBinding;

public class IdentityAuthPopup extends CenterPopupView {
    public IdentityAuthPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.mine_p_identity_authtips_popup;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Binds the popup's content view and sets this popup as the layout variable, which wires
        // the two actions.
        IdentityAuthtipsPopupBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.setIdentityAuthPopup(this);
    }

    public void disAgreeAction(View view) {
        dismiss();
    }

    public void agreeAction(View view) {

        dismiss();
    }
}
