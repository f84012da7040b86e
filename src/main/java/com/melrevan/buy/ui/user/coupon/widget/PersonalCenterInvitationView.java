/*
 * A row that inflates the invitation layout into itself and binds it through ButterKnife. Tapping
 * the invitation area records a click event and opens the check-in web page. The event label and
 * the page source name both depend on whether the view's context is CouponActivity.
 */
package com.melrevan.buy.ui.user.coupon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.ui.user.coupon.CouponActivity;

public class PersonalCenterInvitationView extends LinearLayout {

    @BindView(R.id.tv_invitation_title)
    TextView tvInvitationTitle;

    public PersonalCenterInvitationView(Context context) {
        this(context, null);
    }

    public PersonalCenterInvitationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalCenterInvitationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_invitation, this, true);
        // Binds with the view itself as the source. The returned Unbinder is not kept, so the
        // bindings last as long as the view.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.invitation)
    public void onViewClicked() {
        // The analytics label and the source name passed to the web page both follow the same
        // activity check.
        AnalyticsTracker.getInstance().trackAppClick(isInCouponActivity() ? "2407_优惠券页&240700006_前往签到" : "2400_我的&240000026_签到");
        String url = H5UrlConfig.getDefault().getCheckInURL();
        String name = isInCouponActivity() ? "优惠券页" : "我的";
        WebViewActivity.actionStart(getContext(), url, name);
    }

    private boolean isInCouponActivity() {
        // Tests the view's own context directly, so only a view inflated with that activity as its
        // context counts.
        return getContext() instanceof CouponActivity;
    }
}
