/*
 * A banner that inflates the invitation layout into itself. Tapping its mine_invitation child
 * opens the check-in URL from H5UrlConfig in the hybrid web view activity, and an analytics
 * annotation on the click handler records the screen and event codes.
 */
package com.melrevan.android.coupon.shopping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.coupon.R;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;

public class PersonalCenterInvitationView extends LinearLayout {

    public PersonalCenterInvitationView(Context context) {
        this(context, null);
    }

    public PersonalCenterInvitationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalCenterInvitationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view places the layout's children under it, so the findViewById below
        // searches them. The layout must contain mine_invitation, or the next call gets null.
        LayoutInflater.from(context).inflate(R.layout.cbl_layout_invitation, this, true);
        View invitationView = this.findViewById(R.id.mine_invitation);
        invitationView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AppClickEvent(screenCode = "2407", screenName = "优惠券页", eventCode = "240700006", eventName = "前往签到")
            public void onClick(View v) {
                // The URL is read on each click rather than at construction, so the current
                // configuration is used.
                final String checkInUrl = H5UrlConfig.getDefault().getCheckInURL();
                H5Navigator.get().startHybridWebViewActivity(PersonalCenterInvitationView.this.getContext(), checkInUrl);
            }
        });
    }

}
