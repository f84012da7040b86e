/*
 * Shows the out-of-stock refund block on the order detail page: once the presenter is bound and
 * server data arrives, onGetServerData reads the presenter's GoodsOrder. It then either fills the
 * description and shows the presenter-held refund view, or hides it. init wires two taps: the hint
 * icon opens a one-button dialog with the order's refund text, and the description opens the
 * consumer details screen. The icon handler and onGetServerData both dereference the presenter, so
 * bindPresenter must run before either is triggered.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.ui.user.recharge.ConsumerDetailsActivity;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.common.widget.VipCommonDialogFragment;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;

/**
 * Description：商品次日到订单详情页，退款view
 *
 */
public class VipAppOrderDetailRefundView extends LinearLayout implements OrderDetailCallback {

    private final String TAG = VipAppOrderDetailRefundView.class.getSimpleName();

    /**
     * Set only by bindPresenter and null until then.
     */
    private VipAppOrderDetailFragmentPresenter presenter;
    private TextView descText;

    public VipAppOrderDetailRefundView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailRefundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppOrderDetailRefundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout as this view's children, so the lookups below
        // find ids inside it.
        View view = inflater.inflate(R.layout.vip_order_detail_refund_view, this, true);
        ImageView hintImage = view.findViewById(R.id.iv_refund_hint);
        descText = view.findViewById(R.id.tv_desc);
        //1.退款提示
        hintImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickHelper.GLOBAL.enableClick() rejects are dropped before any dialog is
                // shown or any event is tracked.
                if (!ClickHelper.GLOBAL.enableClick()) {
                    return;
                }
                // A missing order ends the tap silently, with no dialog and no tracking event.
                GoodsOrder goodsOrder = presenter.getGoodsOrder();
                if (EmptyUtils.isEmpty(goodsOrder)){
                    return;
                }
                VipCommonDialogFragment
                        .createWithOneButton(
                                // 提示内容参数化
                                goodsOrder.doubleRefundToastContent,
                                getContext().getString(R.string.i_known),
                                (dialog, contentView, extraData) -> {
                                    // Fires only when the dialog's single button is pressed,
                                    // separately from the hint-tap event tracked below.
                                    AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702013_缺货退款提示弹窗确认");
                                }
                        )
                        .show(presenter.getTheActivity().getSupportFragmentManager(), "doubleRefundDialogFragment");

                // Tracked right after show() is called, so every tap that passes both checks
                // records this event whether or not the user later confirms.
                AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702012_缺货退款提示");
            }
        });
        // 2.退款信息
        descText.setOnClickListener(view1 -> {
            if (!ClickHelper.GLOBAL.enableClick()){
                return;
            }
            // Does not use the presenter, so this tap works even before bindPresenter has run.
            ConsumerDetailsActivity.actionStart(getContext());
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702011_缺货退款信息");
        });
    }

    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {
        GoodsOrder goodsOrder = presenter.getGoodsOrder();
        // On an empty order the method returns without touching visibility, so the refund view
        // keeps whatever state it had.
        if (EmptyUtils.isEmpty(goodsOrder)) {
            return;
        }

        // 1. 缺货退款提示
        if (goodsOrder.isShowDoubleRefundByGoodsCount()) {
            // Visibility is set on the view held by the presenter's view model, not directly on
            // this instance.
            presenter.getViewModel().getRefundView().setVisibility(VISIBLE);
            String parsePricePrice = PriceUtils.parsePriceStringWithTwoDecimals(goodsOrder.doubleRefundAmount);
            // The format string takes the goods count first and the amount second, and the amount
            // first passes through PriceUtils.parsePriceStringWithTwoDecimals. For example, a
            // count of 2 and an amount of "5" are inserted in that order.
            String descString = String.format(getContext().getString(R.string.vip_double_refunded_desc_arrival),
                    goodsOrder.doubleRefundGoodsCount, parsePricePrice);
            descText.setText(descString);
        } else {
            presenter.getViewModel().getRefundView().setVisibility(GONE);
        }
    }
}
