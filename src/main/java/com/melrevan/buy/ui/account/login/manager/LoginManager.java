package com.melrevan.buy.ui.account.login.manager;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.ui.account.login.widget.LoginInputView;

/**
 * Shared set-up of the login pages: the agreement line with its document links, the look of an
 * enabled or disabled login button and the two inputs of the code login.
 */
public class LoginManager {
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 4;
    private static final String USER_AGREEMENT = "《用户服务协议》";
    private static final String PRIVACY_POLICY = "《隐私政策》";
    private static final int LINK_COLOR = Color.parseColor("#00A644");

    private LoginManager() {
    }

    /**
     * Shows text with the user agreement and privacy policy names as links to their pages. A
     * non-null trackName is reported when the user agreement is opened.
     */
    public static void dealAgreement(Activity activity, TextView textView, String text, String trackName) {
        dealAgreement(activity, textView, text, null, null, trackName);
    }

    /**
     * As above, with the carrier's protocol (name and page) as a third link.
     */
    public static void dealAgreement(Activity activity, TextView textView, String text, String protocolName, String protocolUrl) {
        dealAgreement(activity, textView, text, protocolName, protocolUrl, null);
    }

    private static void dealAgreement(Activity activity, TextView textView, String text, String protocolName,
                                      String protocolUrl, String trackName) {
        if (textView == null || text == null) {
            return;
        }
        String full = text;
        if (!full.contains(USER_AGREEMENT)) {
            full = full + USER_AGREEMENT;
        }
        if (!full.contains(PRIVACY_POLICY)) {
            full = full + PRIVACY_POLICY;
        }
        SpannableString spannable = new SpannableString(full);
        link(spannable, full, USER_AGREEMENT, () -> {
            if (trackName != null) {
                AnalyticsTracker.getInstance().trackAppClick(trackName);
            }
            WebViewActivity.actionStart(activity, H5UrlConfig.getDefault().getServiceTermURL(), "用户服务协议");
        });
        link(spannable, full, PRIVACY_POLICY,
                () -> WebViewActivity.actionStart(activity, H5UrlConfig.getDefault().getPrivacyURL(), "隐私政策"));
        if (!TextUtils.isEmpty(protocolName) && !TextUtils.isEmpty(protocolUrl)) {
            link(spannable, full, protocolName, () -> WebViewActivity.actionStart(activity, protocolUrl, protocolName));
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private static void link(SpannableString spannable, String full, String part, Runnable action) {
        int start = full.indexOf(part);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A disabled button is shown half transparent.
     */
    public static void enableLoginButton(View button, boolean enable) {
        if (button == null) {
            return;
        }
        button.setEnabled(enable);
        button.setAlpha(enable ? 1F : 0.5F);
    }

    /**
     * The phone field takes 11 digits, the code field 4 characters.
     */
    public static void dealCodeLoginInput(Activity activity, LoginInputView phoneInput, LoginInputView codeInput) {
        if (phoneInput != null) {
            phoneInput.setPhoneModel(true);
            // 11 digits shown as "138 0000 0000"
            phoneInput.setMaxLength(PHONE_LENGTH + 2);
            phoneInput.setHint("请输入手机号");
        }
        if (codeInput != null) {
            codeInput.setPhoneModel(false);
            codeInput.setMaxLength(CODE_LENGTH);
            codeInput.setHint("请输入验证码");
        }
    }
}
