/*
 * Serves as a process-wide holder for wallet data and payment-result listeners. The two fetch
 * methods build a fresh AccountModel for each request, store a successful answer in the last-value
 * fields, then forward every outcome to the caller's callback. Failures do not clear the stored
 * values, so getLastBalance and getLastPayWays return the last successful answer, or null before
 * the first one. Listeners are added and removed under the instance lock, and notifyPayResult
 * delivers a result to a snapshot of them.
 */
package com.melrevan.buy.portal.account;

import android.app.Activity;
import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.pay.center.bean.Balance;
import com.melrevan.android.pay.entity.PayResultEntity;
import com.melrevan.android.pay.listener.PayBackListener;
import com.melrevan.buy.model.AccountModel;
import com.melrevan.buy.model.entity.PayWayAndDiscountEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's wallet as the payment pages see it: the balance and the ranked payment ways (the
 * last answers are kept, so a page can be filled before the request returns), and the listeners
 * that receive the outcome of a third-party payment.
 */
public class AccountManager {
    /**
     * This instance is created eagerly at class load, so getInstance never returns null and all
     * callers share the cached values.
     */
    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * All reads and writes of this list go through synchronized methods or a synchronized (this)
     * block.
     */
    private final List<PayBackListener> payBackListeners = new ArrayList<>();
    /**
     * This stays null until the first successful balance reply, and each later success overwrites
     * it.
     */
    private Balance lastBalance;
    private ArrayList<PayWayAndDiscountEntity> lastPayWays;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public Balance getLastBalance() {
        return lastBalance;
    }

    public ArrayList<PayWayAndDiscountEntity> getLastPayWays() {
        return lastPayWays;
    }

    public void getAccountBalanceInfo(Context context, String needBalance, String needFrozen, String needCoupon,
                                      HttpCallback<Balance> callback) {
        // This overload always passes showLoading as false.
        getAccountBalanceInfo(context, false, needBalance, needFrozen, needCoupon, callback);
    }

    /**
     * showLoading is the caller's own loading dialog; the answer is kept as the last balance. A
     * null callback only refreshes the kept balance.
     */
    public void getAccountBalanceInfo(Context context, boolean showLoading, String needBalance, String needFrozen,
                                      String needCoupon, HttpCallback<Balance> callback) {
        // A new AccountModel is built for each request with the given context; the manager keeps
        // no model between calls.
        new AccountModel(context).getAccountBalanceInfo(needBalance, needFrozen, needCoupon, new HttpCallback<Balance>() {
            @Override
            public void onSuccess(Balance data) {
                // The value is stored before the callback runs, so code inside the callback
                // already sees the new balance through getLastBalance.
                lastBalance = data;
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                // A failure leaves lastBalance at its previous value and only forwards the code
                // and error.
                if (callback != null) {
                    callback.onFail(code, error);
                }
            }

            @Override
            public void onNetworkError() {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

    public void getPayWayRankAndDiscounts(Context context, boolean showLoading,
                                          HttpCallback<ArrayList<PayWayAndDiscountEntity>> callback) {
        new AccountModel(context).getPayWayRankAndDiscounts(new HttpCallback<ArrayList<PayWayAndDiscountEntity>>() {
            @Override
            public void onSuccess(ArrayList<PayWayAndDiscountEntity> data) {
                // This keeps the list reference itself, so a later success replaces the list
                // rather than merging into it.
                lastPayWays = data;
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                // As with the balance, a failure keeps the earlier pay ways.
                if (callback != null) {
                    callback.onFail(code, error);
                }
            }

            @Override
            public void onNetworkError() {
                if (callback != null) {
                    callback.onNetworkError();
                }
            }
        });
    }

    public synchronized void setPayBackListener(PayBackListener listener) {
        // Null and duplicate listeners are ignored, so registering the same listener twice still
        // yields one call per result.
        if (listener != null && !payBackListeners.contains(listener)) {
            payBackListeners.add(listener);
        }
    }

    public synchronized void removePayBackListener(PayBackListener listener) {
        // Removing a listener that is not registered is a no-op.
        payBackListeners.remove(listener);
    }

    /**
     * Hands a payment outcome to every registered listener, the most recent first.
     */
    public void notifyPayResult(Activity activity, PayResultEntity result) {
        List<PayBackListener> current;
        synchronized (this) {
            // The copy is taken under the lock, but the callbacks run outside it. A listener may
            // then remove itself during onPayCallback without a ConcurrentModificationException,
            // and the removal only affects the next result.
            current = new ArrayList<>(payBackListeners);
        }
        // Iterating backwards gives newest-first order: if A then B registered, B is called before
        // A.
        for (int i = current.size() - 1; i >= 0; i--) {
            current.get(i).onPayCallback(activity, result);
        }
    }
}
