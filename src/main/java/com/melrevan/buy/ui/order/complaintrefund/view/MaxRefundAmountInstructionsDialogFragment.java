/*
 * Dialog that explains how the maximum refund for one Good is made up: the total at the top and a
 * table below with one row per amount line. newInstance stores the Good in the arguments.
 * onCreateView applies the dialog style, inflates the layout and binds views, then calls initVar
 * and initData. initData reads the Good back from the arguments, fills the table through bindGood
 * and buildCouponList, and applies any colours set by setVipStyle. onResume widens the window, and
 * onDestroyView releases the ButterKnife binding.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;

import java.util.ArrayList;
import java.util.List;

public class MaxRefundAmountInstructionsDialogFragment extends BaseDialogFragment {
    /**
     * Arguments key that newInstance writes and initData reads.
     */
    private static final String EXTRA_GOOD = "extra_good";

    @BindView(R.id.tv_max_refund_amount)
    TextView tvMaxRefundAmount;
    @BindView(R.id.layout_order_info)
    TableLayout layoutOrderInfo;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private Unbinder unbinder;
    private int textColorRes;
    private int backgroundRes;
    private Activity activity;

    /**
     * Passing the Good through the arguments rather than a field lets it survive fragment
     * recreation.
     */
    public static MaxRefundAmountInstructionsDialogFragment newInstance(Good good) {
        Bundle args = new Bundle();

        MaxRefundAmountInstructionsDialogFragment fragment = new MaxRefundAmountInstructionsDialogFragment();
        args.putParcelable(EXTRA_GOOD, good);
        fragment.setArguments(args);
        return fragment;
    }

    @BindString(R.string.msg_good_amount)
    String msgGoodAmount;
    @BindString(R.string.msg_good_coupon)
    String msgGoodCoupon;
    @BindString(R.string.msg_good_reduce)
    String msgGoodReduce;
    @BindString(R.string.msg_balance_refund)
    String msgBalanceRefund;
    @BindString(R.string.msg_max_refund)
    String msgMaxRefund;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();

        View rootView = inflater.inflate(R.layout.dialog_fragment_max_refund_instructions,
                container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // initVar must run before initData, because bindGood uses the cached activity for its
        // toast and its divider drawable.
        initVar();
        initData();

        return rootView;
    }

    private void initVar() {
        activity = getActivity();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // With no arguments or no Good stored, bindGood(null) shows a toast and leaves the views
        // unfilled; the style steps below still run.
        Good good = null;
        if (bundle != null) {
            good = bundle.getParcelable(EXTRA_GOOD);
        }
        bindGood(good);

        // Zero means setVipStyle was not called, so the layout's own colours stay.
        if (textColorRes != 0) {
            tvMaxRefundAmount.setTextColor(getActivity().getResources().getColor(textColorRes));
        }

        if (backgroundRes != 0) {
            btnConfirm.setBackground(getActivity().getResources().getDrawable(backgroundRes));
        }
    }

    /**
     * Takes resource ids, not colour values. They are read only in initData, so this must be
     * called before the view is created to take effect.
     */
    public void setVipStyle(int textColor, int background) {
        textColorRes = textColor;
        backgroundRes = background;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a dialog or its window there is nothing to resize, so the method returns early.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Full width with content height overrides the dialog's default narrower window size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void bindGood(Good good) {
        if (good == null) {
            ToastUtils.showToast(activity, activity.getString(R.string.data_exception_please_try_again));
            return;
        }
        // Shows the maximum refund as ¥ followed by the amount formatted with two decimals.
        tvMaxRefundAmount.setText(String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals(good.maxRefundAmount)));
        // Clearing first keeps rows from piling up if the Good is bound again.
        layoutOrderInfo.removeAllViews();

        List<CouponActivityEntity> list = buildCouponList(good);
        for (int i = 0; i < list.size(); i++) {
            CouponActivityEntity couponActivityEntity = list.get(i);
            // One row per entry: the name takes the spare width (weight 1) and ends with an
            // ellipsis on one line, while the value keeps its natural width.
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView textViewKey = new TextView(getActivity());
            TextView textViewValue = new TextView(getActivity());
            textViewValue.setTextAppearance(getActivity(), R.style.Text_333_28);
            textViewKey.setTextAppearance(getActivity(), R.style.Text_333_28);
            textViewKey.setLayoutParams(linearLayoutParams);
            textViewKey.setLines(1);
            textViewKey.setEllipsize(TextUtils.TruncateAt.END);
            textViewKey.setText(couponActivityEntity.couponName);
            // The value is prefixed with the status text, or "-" when the status is null, and then
            // by ¥ and the amount to two decimals.
            textViewValue.setText(String.format("%s¥%s", couponActivityEntity.status == null ? "-" : couponActivityEntity.status.toString(), PriceUtils.parseStringPriceWithTwoDecimals(couponActivityEntity.couponValue)));

            linearLayout.addView(textViewKey);
            linearLayout.addView(textViewValue);

            // The divider drawable spaces the name away from the value.
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_horizontal_empty_divide_line_4));

            // Inserting at index i keeps the rows in list order.
            layoutOrderInfo.addView(linearLayout, i);
        }
    }

    /**
     * Builds the rows in a fixed order: the goods amount, then the Good's own coupons, then the
     * balance refund if it is positive, and the maximum refund last.
     */
    private List<CouponActivityEntity> buildCouponList(Good good) {
        List<CouponActivityEntity> list = new ArrayList<>();
        CouponActivityEntity goodsAmount;
        // The goods amount has three cases. Store goods use price unchanged. If a special activity
        // exists and count does not exceed its activity count (for example count 2 against 5), the
        // row shows the activity price times count. Otherwise it shows price times count.
        if (good.isStoreGoods()) {
            goodsAmount = new CouponActivityEntity(msgGoodAmount, good.price,
                    CouponActivityEntity.CouponActivityValueStatus.EMPTY);
        } else if (good.getSpecialActivityInfo() != null && good.getCount() <= good.getSpecialActivityInfo().getActivityCount()) {
            goodsAmount = new CouponActivityEntity(msgGoodAmount, String.valueOf(PriceUtils.
                    mul(PriceUtils.parseInt(good.getSpecialActivityInfo().getActivityPrice()), good.count)),
                    CouponActivityEntity.CouponActivityValueStatus.EMPTY);
        } else {
            CouponActivityEntity coupon = new CouponActivityEntity(
                    msgGoodAmount,
                    String.valueOf(PriceUtils.mul(PriceUtils.parseInt(good.price), good.count)),
                    CouponActivityEntity.CouponActivityValueStatus.EMPTY);
            goodsAmount = coupon;
        }

        // Marked MINUS. It is kept only when its parsed value is above zero, so a zero or negative
        // difference adds no row.
        CouponActivityEntity balanceRefund = new CouponActivityEntity(msgBalanceRefund, good.differAmount,
                CouponActivityEntity.CouponActivityValueStatus.MINUS);
        list.add(goodsAmount);
        // A null coupon list simply adds no coupon rows.
        if (good.couponList != null) {
            list.addAll(good.getCouponList());
        }
        if (PriceUtils.parseInt(balanceRefund.couponValue) > 0) {
            list.add(balanceRefund);
        }
        list.add(new CouponActivityEntity(msgMaxRefund,
                good.maxRefundAmount, CouponActivityEntity.CouponActivityValueStatus.EMPTY));

        return list;
    }
}
