/*
 * Connects the views of QuickLoginActivity's layout to its fields and routes their clicks. The
 * constructor looks up seven views by ID, failing if any is missing or of the wrong type. It gives
 * the close, login, agreement-checkbox and other-way views debouncing listeners that call
 * onViewClicked. unbind undoes this by clearing the activity's fields and detaching the four
 * listeners, and it may run only once.
 */
package com.melrevan.buy.ui.account.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.account.login.widget.AgreementHintText;

public class QuickLoginActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null value is how a second unbind is detected.
     */
    private QuickLoginActivity activity;

    /**
     * The four clickable views are kept so unbind can detach their listeners after the activity's
     * own fields have been cleared.
     */
    private View closeButtonView;
    private View loginButtonView;
    private View agreeCheckView;
    private View otherLoginWayView;

    public QuickLoginActivity_ViewBinding(QuickLoginActivity activity) {
        // Uses the window's decor view as the root, so the lookups cover the whole content view
        // that onCreate set.
        this(activity, activity.getWindow().getDecorView());
    }

    public QuickLoginActivity_ViewBinding(QuickLoginActivity activity, View source) {
        this.activity = activity;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_login_close, "field 'mQuickLoginClose' and method 'onViewClicked'");
        activity.mQuickLoginClose = Utils.castView(view, R.id.btn_login_close, "field 'mQuickLoginClose'", ImageView.class);
        closeButtonView = view;
        // The debouncing listener filters out rapid repeat taps, so a double tap leads to a single
        // onViewClicked call.
        closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        // Views with no click handling are found and cast in one step.
        activity.mQuickLoginTvPhone = Utils.findRequiredViewAsType(source, R.id.quick_login_tv_phone_number, "field 'mQuickLoginTvPhone'", TextView.class);

        view = Utils.findRequiredView(source, R.id.quick_login_rtv_login_btn, "field 'mQuickLoginBtnLogin' and method 'onViewClicked'");
        activity.mQuickLoginBtnLogin = Utils.castView(view, R.id.quick_login_rtv_login_btn, "field 'mQuickLoginBtnLogin'", RoundedTextView.class);
        loginButtonView = view;
        loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.quick_login_iv_agree_on, "field 'ivAgreeOn' and method 'onViewClicked'");
        activity.ivAgreeOn = Utils.castView(view, R.id.quick_login_iv_agree_on, "field 'ivAgreeOn'", ImageView.class);
        agreeCheckView = view;
        agreeCheckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        activity.mQuickLoginTvAgreement = Utils.findRequiredViewAsType(source, R.id.quick_login_tv_login_agreement, "field 'mQuickLoginTvAgreement'", TextView.class);
        activity.mCodeLoginTvAgreementHint = Utils.findRequiredViewAsType(source, R.id.quick_login_tv_login_agreement_hint, "field 'mCodeLoginTvAgreementHint'", AgreementHintText.class);

        view = Utils.findRequiredView(source, R.id.quick_login_rtv_login_by_other_way, "field 'mQuickLoginBtnOtherLoginWay' and method 'onViewClicked'");
        activity.mQuickLoginBtnOtherLoginWay = Utils.castView(view, R.id.quick_login_rtv_login_by_other_way, "field 'mQuickLoginBtnOtherLoginWay'", RoundedTextView.class);
        otherLoginWayView = view;
        otherLoginWayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        QuickLoginActivity target = activity;
        // A second unbind throws instead of clearing things again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mQuickLoginClose = null;
        target.mQuickLoginTvPhone = null;
        target.mQuickLoginBtnLogin = null;
        target.ivAgreeOn = null;
        target.mQuickLoginTvAgreement = null;
        target.mCodeLoginTvAgreementHint = null;
        target.mQuickLoginBtnOtherLoginWay = null;

        // Each listener captures the activity, so detaching it stops the view from keeping the
        // activity reachable.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        agreeCheckView.setOnClickListener(null);
        agreeCheckView = null;
        otherLoginWayView.setOnClickListener(null);
        otherLoginWayView = null;
    }
}
