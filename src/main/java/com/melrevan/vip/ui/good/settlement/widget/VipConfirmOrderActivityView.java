/*
 * A row on the confirm-order page shows the chosen promotional activity and, when tapped, opens a
 * dialog listing the settlement's activities. bindPresenter must be called before setData or any
 * tap, because setData uses the presenter and the host activity without null checks. Visibility is
 * set on the host activity's activity view, not on this view, and the row is shown only when the
 * settlement has more than one activity. Before the dialog opens, getJoinActivityList marks in
 * place the list entry that matches the presenter's chosen activity. The dialog therefore gets the
 * same objects with their isSelected flags already set.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.good.settlement.VipConfirmOrderActivity;
import com.melrevan.vip.ui.good.settlement.entity.VipJoinActivity;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.helper.VipSelectSpecialOffersDialog;
import com.melrevan.vip.ui.good.settlement.presenter.VipConfirmOrderPresenter;

import java.util.List;

public class VipConfirmOrderActivityView extends LinearLayout {

    private VipConfirmOrderPresenter presenter;
    private LinearLayout activityLayout;
    private TextView activityText;
    private VipConfirmOrderActivity activity;

    public VipConfirmOrderActivityView(Context context) {
        this(context, null);
    }

    public VipConfirmOrderActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipConfirmOrderActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_vip_confirm_order_activity, this, true);
        activityLayout = view.findViewById(R.id.ll_activity);
        activityText = view.findViewById(R.id.tv_activity);
        activityText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared click throttle drops taps that come too quickly after an earlier one.
                if (!ClickHelper.GLOBAL.enableClick()) {
                    return;
                }
                List<VipJoinActivity> list = getJoinActivityList();
                // A null or empty list means there are fewer than two activities or no current
                // selection, so no dialog opens.
                if (EmptyUtils.isEmpty(list)) {
                    return;
                }
                // The host activity is passed both as the first and as the third argument.
                VipSelectSpecialOffersDialog.showDialog(activity, list, activity);
                AnalyticsTracker.getInstance().trackAppClick("21006_次日达确认订单页&2100600010_优惠活动");
            }
        });
    }

    public void bindPresenter(VipConfirmOrderPresenter presenter, VipConfirmOrderActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    public void setData(VipSettlementResult result) {
        // The row shows only for two or more activities; a list of one, or none, hides the host's
        // activity view.
        if (EmptyUtils.isNotEmpty(result.joinActivityList) && result.joinActivityList.size() > 1) {
            activity.getActivityView().setVisibility(VISIBLE);
            // When nothing is selected the text is left as it was, so the last shown name stays.
            if (EmptyUtils.isNotEmpty(presenter.getSelectJoinActivity())) {
                // A "no activity" entry shows its name unchanged. A real activity's name is put
                // into the vip_join_activity format string. Both branches use the same text color.
                if (presenter.getSelectJoinActivity().isNoActivity()) {
                    activityText.setTextColor(getResources().getColor(R.color.color_0F0F0F));
                    activityText.setText(presenter.getSelectJoinActivity().activityName);
                } else {
                    activityText.setTextColor(getResources().getColor(R.color.color_0F0F0F));
                    activityText.setText(String.format(getContext().getString(R.string.vip_join_activity), presenter.getSelectJoinActivity().activityName));
                }

            }
        } else {
            activity.getActivityView().setVisibility(GONE);
        }
    }

    private List<VipJoinActivity> getJoinActivityList() {
        // Returns null, not an empty list, when no settlement is loaded. The click handler treats
        // both the same way.
        if (presenter == null || presenter.getSettlementResult() == null) {
            return null;
        }
        List<VipJoinActivity> joinActivities = presenter.getSettlementResult().joinActivityList;
        VipJoinActivity selectAct = presenter.getSelectJoinActivity();
        if (EmptyUtils.isEmpty(joinActivities) || joinActivities.size() <= 1
                || EmptyUtils.isEmpty(selectAct)) {
            return null;
        }

        // Changes the shared settlement list in place, comparing by activityType. With the
        // selected type "A" and entries [A, B], the flags become [true, false]. Every entry whose
        // type matches is marked.
        for (int i = 0; i < joinActivities.size(); i++) {
            VipJoinActivity coupon = joinActivities.get(i);
            if (selectAct.activityType.equals(coupon.activityType)) {
                coupon.isSelected = true;
            } else {
                coupon.isSelected = false;
            }
        }
        return joinActivities;
    }

}
