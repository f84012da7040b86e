/*
 * Shows what still blocks closing an account, using the LogoffResultEntity passed in the arguments
 * under "data": a withdrawable balance, a count of unfinished orders and an unexpired membership
 * end date. initParams must run before initView, which hides each row whose value is zero or empty
 * and fills in the rest. Each row opens a screen where the user can clear that item: recharge, the
 * order list after a login check, or the membership page.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.basic.ui.BaseCoreFragment;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.model.entity.LogoffResultEntity;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;
import com.melrevan.buy.utils.DateUtils;

public class CancelReasonListFragment extends BaseCoreFragment {

    @BindView(R.id.rl_money_box)
    RelativeLayout rlMoneyBox;
    @BindView(R.id.tv_money_text)
    TextView       tvMoneyText;
    @BindView(R.id.rl_order_box)
    RelativeLayout rlOrderBox;
    @BindView(R.id.tv_order_number)
    TextView       tvOrderNumber;
    @BindView(R.id.rl_vip_box)
    RelativeLayout rlVipBox;
    @BindView(R.id.tv_vip_text)
    TextView       tvVipText;

    /**
     * Set from the arguments in initParams; initView dereferences it without a check, so a missing
     * "data" entry makes initView throw NullPointerException.
     */
    private LogoffResultEntity logoffResult;

    @Override
    public void initParams(Bundle params) {
        super.initParams(params);
        logoffResult = (LogoffResultEntity) params.getSerializable("data");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_cancel_reason_list;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        //可提现金额
        if (PriceUtils.parseDouble(logoffResult.getBalance()) == 0) {
            rlMoneyBox.setVisibility(View.GONE);
        } else {
            tvMoneyText.setText(String.format("￥%s(含果币)",PriceUtils.parsePriceStringWithTwoDecimals(logoffResult.getBalance())));
        }
        //未完结订单
        if (PriceUtils.parseDouble(logoffResult.getNotFinishOrderCount()) == 0) {
            rlOrderBox.setVisibility(View.GONE);
        } else {
            tvOrderNumber.setText(String.format("%s笔订单",PriceUtils.parseInt(logoffResult.getNotFinishOrderCount())));
        }
        //有效期内百单vip
        if (TextUtils.isEmpty(logoffResult.getHundredVipEndTime())) {
            rlVipBox.setVisibility(View.GONE);
        } else {
            tvVipText.setText(DateUtils.format(logoffResult.getHundredVipEndTime(),"yyyy-MM-dd"));
        }

        // Listeners are attached even to rows hidden above; a GONE view receives no taps, so they
        // fire only for visible rows.
        rlVipBox.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenName = "注销",screenCode = "2417",eventCode = "241704003",eventName = "心享会员未到期")
            @Override
            public void onClick(View v) {
                // Passes the text already shown, so the next screen gets the yyyy-MM-dd form
                // rather than the raw end time.
                HunderdVipActivity.actionStart(getActivity(),tvVipText.getText().toString());
            }
        });

        rlMoneyBox.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenName = "注销",screenCode = "2417",eventCode = "241704001",eventName = "钱包余额过多")
            @Override
            public void onClick(View v) {
                RechargeActivity.actionStart(getActivity());
            }
        });

        rlOrderBox.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(screenName = "注销",screenCode = "2417",eventCode = "241704002",eventName = "订单未完结")
            @Override
            public void onClick(View view) {
                // The order list is not opened directly; it is opened from the callback handed to
                // checkLogin.
                UserConfig.getInstance().checkLogin(getTheActivity(),
                        () -> OrderNavigator.get().startOrderListActivity(getTheActivity(), 0));
            }
        });
    }

}
