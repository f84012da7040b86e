package com.melrevan.buy.common.ui.payment.core.view;

import com.melrevan.android.framework.mvp.view.MvpView;

/**
 * A page that lets CorePaymentPresenter run a payment on it: its loading dialogs are shown while
 * the payment is prepared.
 */
public interface PaymentView extends MvpView {
}
