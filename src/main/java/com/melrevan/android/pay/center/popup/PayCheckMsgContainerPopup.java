package com.melrevan.android.pay.center.popup;

import android.view.LayoutInflater;
import android.view.View;

import com.melrevan.android.pay.center.databinding.PcGbPayCheckMsgContainerBinding;
import com.melrevan.android.pay.center.popup.widget.HorizontalContainerLayout;
import com.melrevan.android.pay.center.popup.widget.InputSmsCodeLayout1;

/**
 * The second page of the pay popup: SMS verification of a wallet payment. show slides the
 * container to it, back slides to the channel list; the verified code goes to the callback.
 */
public class PayCheckMsgContainerPopup {
    private static final int PAGE_CHANNELS = 0;
    private static final int PAGE_VERIFY = 1;
    private final HorizontalContainerLayout container;
    private final PcGbPayCheckMsgContainerBinding binding;

    public PayCheckMsgContainerPopup(HorizontalContainerLayout container) {
        this.container = container;
        binding = PcGbPayCheckMsgContainerBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        binding.setGbPayCheckMsgContainer(this);
    }

    public PayCheckMsgContainerPopup setOnVerifyMsgResultCallBack(InputSmsCodeLayout1.OnVerifyMsgResultCallBack callBack) {
        binding.iscSmsCode.setOnVerifyMsgResultCallBack(callBack);
        return this;
    }

    public void show() {
        container.moveToDest(PAGE_VERIFY);
    }

    public void backUpPage(View view) {
        container.moveToDest(PAGE_CHANNELS);
    }

    /** Checks the entered code (it must be 4 digits). */
    public void submitVerify(View view) {
        binding.iscSmsCode.checkInputMsgCode();
    }
}
