/*
 * Bottom sheet that wraps InputSmsCodeLayout and shows a tip with the last four characters of the
 * phone number. It enables submit only for a four-character code and closes once the code is
 * verified; subclasses may override onResult to act on it.
 */
package com.melrevan.buy.common.ui.payment.core.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.pay.center.PaySDKInit;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.PcPopupPayMsgcodeInputBinding;

@Deprecated
public abstract class PayMsgCodeInputPopup extends BottomPopupView implements InputSmsCodeLayout.OnVerifyMsgResultCallBack {

    private PcPopupPayMsgcodeInputBinding binding;

    public PayMsgCodeInputPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pc_popup_pay_msgcode_input;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setPayMsgCodeInputPopup(this);

        String phone = PaySDKInit.getPaySDKDataProvider().getCustomerPhoneNumber();
        // Expects a non-empty number to have at least four characters; an empty one is passed into
        // the tip unchanged.
        if(!TextUtils.isEmpty(phone))
            phone=phone.substring(phone.length()-4);

        binding.tvTips.setText(Html.fromHtml(String.format(AppContextHolder.INSTANCE.getString(R.string.pc_check_friend_tips), phone)));
        binding.layoutInputSmsCode.setOnVerifyMsgResultCallBack(this);
    }

    /**
     * Runs the same check that typing the fourth character has already triggered.
     */
    public final void submitVerify(View view) {
        binding.layoutInputSmsCode.checkInputMsgCode();
    }

    public final void backUpPage(View view) {
        dismiss();
    }

    @Override
    public final void onTextChange(String code) {
        // Submit tracks length only: three characters disable it, four enable it.
        binding.btnSubmit.setEnabled(code.length() == 4);
    }

    @Override
    public void onResult(String code) {
        dismiss();
    }
}
