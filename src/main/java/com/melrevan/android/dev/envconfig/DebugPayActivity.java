/*
 * A developer screen for starting payments by hand: the user pastes payment parameters into a text
 * field and taps the Alipay or WeChat button. Alipay receives the raw text. WeChat parses the text
 * as JSON into a PreOrderInfoBean and passes its fields as a string map. Both paths report through
 * one shared callback that only shows a toast.
 */
package com.melrevan.android.dev.envconfig;

import android.text.TextUtils;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.dev.envconfig.databinding.ActivityDebugPayBinding;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.pay.center.bean.PaymentEntity;
import com.melrevan.android.pay.center.biz.PayServiceManager;
import com.melrevan.android.thirdparty.pay.IPayManagerEventCallback;

import java.util.HashMap;
import java.util.Map;

public class DebugPayActivity extends BaseDataBindingActivity<ActivityDebugPayBinding> {

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("调用支付");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.btnAliPay.setOnClickListener(view -> {
            // The check does not trim, so input of only whitespace gets past it.
            if (TextUtils.isEmpty(binding.etPayParams.getText().toString())) {
                AppToast.I.shortToast("请输入支付参数");
                return;
            }
            // The raw text goes to Alipay unparsed, with empty strings for the next two arguments.
            PayServiceManager.getInstance().getAliPayService().aliPayOrder(getTheActivity(),
                    binding.etPayParams.getText().toString(), "", "", payCallback);
        });
        binding.btnWxPay.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.etPayParams.getText().toString())) {
                AppToast.I.shortToast("请输入支付参数");
                return;
            }
            Map<String, String> map = new HashMap<>(4);
            // Any exception thrown while parsing or reading the bean's fields shows a toast and
            // returns before the pay call.
            try {
                PaymentEntity.PreOrderInfoBean bean = JsonFactory.I.fromJson(binding.etPayParams.getText().toString(),
                        PaymentEntity.PreOrderInfoBean.class);
                // Some keys differ from the bean's getter names: getPrepareId goes under
                // "prepayId" and getSign under "signStr".
                map.put("prepayId", bean.getPrepareId());
                map.put("packageValue", bean.getPackageValue());
                map.put("nonceStr", bean.getNonceStr());
                map.put("timeStamp", bean.getTimeStamp());
                map.put("signStr", bean.getSign());
                map.put("partnerid", bean.getPartnerid());
            } catch (Exception e) {
                AppToast.I.shortToast("参数异常，非JSON数据");
                return;
            }
            PayServiceManager.getInstance().getWxXinPayService().doExecutePay(map, payCallback);
        });
    }

    /**
     * Shared by both buttons. outTradeNo, tradeNo and code are not used; only a success or failure
     * toast is shown.
     */
    private final IPayManagerEventCallback payCallback = new IPayManagerEventCallback() {
        @Override
        public void onPaySuccess(String outTradeNo, String tradeNo) {
            AppToast.I.shortToast("支付成功");
        }

        @Override
        public void onPayFail(String outTradeNo, int code) {
            AppToast.I.shortToast("支付失败");
        }
    };

}
