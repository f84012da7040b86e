/*
 * Shows the return-goods status block on the order detail page. onGetServerData reads the
 * presenter's GoodsOrder and shows or hides the presenter-held return view. It fills the
 * description from the order's refund status and toggles the divider depending on whether the
 * out-of-stock refund block is also shown. Tapping the detail text opens the after-sale screen for
 * the order held by VipAppOrderDetailModel, independent of the presenter.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.order.aftersale.app.VipAppAfterSaleActivity;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;

/**
 * Description：退货详情（可查看退货拒绝/商家处理中等）
 *
 */
public class VipAppOrderDetailReturnGoodsView extends LinearLayout implements OrderDetailCallback {

    private final String TAG = VipAppOrderDetailReturnGoodsView.class.getSimpleName();

    private VipAppOrderDetailFragmentPresenter presenter;
    private TextView mTvTitle;
    private TextView detailText;
    private TextView descText;
    private View divider;

    public VipAppOrderDetailReturnGoodsView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailReturnGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppOrderDetailReturnGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.vip_order_detail_return_goods_view, this, true);
        mTvTitle = view.findViewById(R.id.tv_title);
        detailText = view.findViewById(R.id.tv_detail);
        descText = view.findViewById(R.id.tv_desc);
        divider = view.findViewById(R.id.view_divide);
        // Only the detail text gets a listener; the description and title are not clickable.
        detailText.setOnClickListener(view1 -> {
            if (!ClickHelper.GLOBAL.enableClick()) {
                return;
            }
            // The order id comes from the model singleton rather than the presenter, so it
            // reflects whatever order that singleton currently holds.
            VipAppAfterSaleActivity.actionStartWithExtra(getContext(),
                    VipAppOrderDetailModel.getInstance().getOnLineOrder().goodsOrderID);
        });
    }

    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {
        GoodsOrder goodsOrder = presenter.getGoodsOrder();
        // Returns without changing visibility, so an empty order leaves the view as it was.
        if (EmptyUtils.isEmpty(goodsOrder)) {
            return;
        }

        //2.退货View
        if (goodsOrder.isShowRefundView()) {
            presenter.getViewModel().getReturnGoodsView().setVisibility(VISIBLE);
            // The description is refreshed each time the view is shown, before the divider is
            // decided.
            descText.setText(getRefundDesc(goodsOrder));
            // 如果同时展示缺货退款View，则退货View 分割线不显示
            if (goodsOrder.isShowDoubleRefundByGoodsCount()) {
                divider.setVisibility(GONE);
            } else {
                divider.setVisibility(VISIBLE);
            }
        } else {
            presenter.getViewModel().getReturnGoodsView().setVisibility(GONE);
        }
    }

    /**
     * Maps the string refund status to display text. "1", "2" and "4" return fixed strings. "3"
     * inserts the order's refund amount after PriceUtils.parsePriceStringWithTwoDecimals. Any
     * other value returns an empty string, so the description appears blank.
     */
    private String getRefundDesc(GoodsOrder order) {
        switch (order.refundStatus) {
            case "1":
                return getContext().getString(R.string.complaint_desc);
            case "2":
                return getContext().getString(R.string.vip_reviewing_desc);
            case "3":
                String parsePricePrice = PriceUtils.parsePriceStringWithTwoDecimals(order.refundAmount);
                return String.format(getContext().getString(R.string.vip_refunded_desc), parsePricePrice);
            case "4":
                return getContext().getString(R.string.vip_not_refund_desc);
            default:
                return "";
        }
    }

}
