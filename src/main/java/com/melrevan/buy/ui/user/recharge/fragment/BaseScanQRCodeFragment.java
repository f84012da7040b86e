/*
 * Base fragment for recharge screens that fill an input from a scanned QR code. A click on
 * btn_scan_qr_code asks the common router to open the scanner, passing the subclass's input regex
 * and allowed lengths. When a result comes back with RESULT_OK, the string under "RESULT_KEY" is
 * handed to the subclass's onScanResult.
 */
package com.melrevan.buy.ui.user.recharge.fragment;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.melrevan.android.router.CommonRouterHolder;
import com.melrevan.android.basic.ui.BaseCoreFragment;
import com.melrevan.buy.R;

/**
 * 扫码充值的父Fragment，封装好了扫码充值的统一逻辑
 * 子Fragment需要继承该Fragment，实现其中的抽象方法，完成扫码和结果的显示
 */
public abstract class BaseScanQRCodeFragment extends BaseCoreFragment{

    @OnClick(R.id.btn_scan_qr_code)
    void onOpenScanQRCodeActivity(){
        // Passes this fragment and request code 256 along with the subclass's regex and lengths.
        CommonRouterHolder.getCommonRouterProtocol()
                .actionStartCommonQRCode(getTheFragment(),getInputRegex(),getInputLengths(),256);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches onScanResult; a cancelled scan or any other result code does
        // nothing.
        switch (resultCode){
            case Activity.RESULT_OK:
                String qrCodeResult = data.getStringExtra("RESULT_KEY");
                onScanResult(qrCodeResult);
                break;
            default:
                break;
        }
    }

    /**
     * 实现这个方法来获取扫码填充输入框的正则表达式
     *
     * @return 充值号码输入框的正则表达式
     */
    abstract String getInputRegex();

    /**
     * 实现这个来方法来获取扫码填充输入框的输入长度
     *
     * @return 输入充值号码的长度
     */
    abstract int[] getInputLengths();

    /**
     * 在这个方法中，来实现扫码结果的显示
     * @param qrCodeResult 扫码的结果
     */
    abstract void onScanResult(String qrCodeResult);

}
