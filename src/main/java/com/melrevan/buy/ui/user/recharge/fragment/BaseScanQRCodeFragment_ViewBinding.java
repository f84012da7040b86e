/*
 * Wires the base fragment's scan button in ButterKnife style. The constructor finds
 * btn_scan_qr_code in the source view and keeps it. It then sets a debounced click listener that
 * calls onOpenScanQRCodeActivity. unbind drops the target and removes that listener, and may run
 * only once.
 */
package com.melrevan.buy.ui.user.recharge.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class BaseScanQRCodeFragment_ViewBinding implements Unbinder {
    private BaseScanQRCodeFragment target;

    private View scanQrCodeButton;

    public BaseScanQRCodeFragment_ViewBinding(final BaseScanQRCodeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout; the string names the
        // binding in that failure.
        view = Utils.findRequiredView(source, R.id.btn_scan_qr_code, "method 'onOpenScanQRCodeActivity'");
        scanQrCodeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenScanQRCodeActivity();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, so each binding instance must be unbound exactly once.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listener stops the button holding a path back to the fragment after unbind.
        this.scanQrCodeButton.setOnClickListener(null);
        this.scanQrCodeButton = null;

    }
}
