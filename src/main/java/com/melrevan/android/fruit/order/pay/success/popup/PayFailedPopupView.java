/*
 * Shows a centred modal dialog when order creation fails or the payment call goes wrong. The
 * static show builds an XPopup that cannot be closed by back press or outside touch, so the user
 * leaves only through one of its two buttons. initPopupContent picks the message and button text
 * from generateFailed, and each button runs its optional listener before dismissing.
 */
package com.melrevan.android.fruit.order.pay.success.popup;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.PaySuccessPopupPayFailedBinding;

/**
 * <p>
 *     生单调起支付异常，弹框提示用户
 * </p>
 *
 */

public class PayFailedPopupView extends CenterPopupView {

    public static void show(Context context, boolean generateFailed,
                            View.OnClickListener confirmListener, View.OnClickListener closeListener) {
        // A null context returns silently, and no popup is shown.
        if (context == null) {
            return ;
        }
        // The shadow colour is read through AppContextHolder rather than the passed context. The
        // popup instance is built here and handed to the builder.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .shadowBgColor(AppContextHolder.INSTANCE.getColor(R.color.color_f5f5f5))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightStatusBar(true)
                .asCustom(new PayFailedPopupView(context, generateFailed, confirmListener, closeListener))
                .show();
    }

    private boolean generateFailed;
    private View.OnClickListener confirmListener;
    private View.OnClickListener closeListener;

    public PayFailedPopupView(Context context, boolean generateFailed,
                              View.OnClickListener confirmListener, View.OnClickListener closeListener) {
        super(context);
        this.generateFailed = generateFailed;
        this.confirmListener = confirmListener;
        this.closeListener = closeListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_pay_success_popup_pay_failed;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        PaySuccessPopupPayFailedBinding binding = DataBindingUtil.bind(getPopupImplView());
        // True selects the creation-failed text. False shows the still-processing message that
        // tells the user to check again later.
        if (generateFailed) {//生单失败
            binding.messageText.setText("订单生成失败，请重新下单。");
            binding.confirmButton.setText("好的");
        } else {
            binding.messageText.setText("订单正在处理中...请稍后查看。");
            binding.confirmButton.setText("我知道了");
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it fires while the popup is still showing.
                // A null listener is skipped, and the popup still closes.
                if (closeListener != null) {
                    closeListener.onClick(view);
                }
                dismiss();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
                dismiss();
            }
        });
    }
}
