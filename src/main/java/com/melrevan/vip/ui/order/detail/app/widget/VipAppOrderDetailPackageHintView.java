/*
 * Shows or hides a fixed hint line from the order in the shared model, and hides itself when the
 * order is canceled or closed. setDetailVisibility records the visibility it replaces, so a caller
 * can read it back later through getOriginalVisibility.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;

public class VipAppOrderDetailPackageHintView extends LinearLayout implements OrderDetailCallback {

    private TextView hintText;
    private LinearLayout packageLayout;

    private VipAppOrderDetailFragmentPresenter presenter;
    /**
     * Visibility before the last setDetailVisibility call; GONE until that method has run once.
     */
    private int originalVisibility = View.GONE;

    public VipAppOrderDetailPackageHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VipAppOrderDetailPackageHintView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailPackageHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.vip_app_order_detail_package_hint_view, this, true);

        packageLayout = rootView.findViewById(R.id.ll_app_order_detail_package);
        hintText = rootView.findViewById(R.id.tv_app_order_detail_package_hint);
    }

    @Override
    public void onGetServerData() {
        updateHintVisibility(VipAppOrderDetailModel.getInstance().getOnLineOrder());
    }

    @Override
    public void onCanceled() {
        setVisibility(GONE);
    }

    @Override
    public void onClosed() {
        setVisibility(GONE);
    }

    public int getOriginalVisibility() {
        return originalVisibility;
    }

    public void setDetailVisibility(int visibility) {
        // Saved before the change, so two calls in a row record the visibility set by the first
        // call.
        originalVisibility = getVisibility();
        setVisibility(visibility);
    }

    // Shows the bring-your-own-bag hint for store pickup orders without a packing fee
    private void updateHintVisibility(OnLineOrder order) {
        // A parsed packAmount of 0 or less goes on to the order checks, while a value such as
        // "1.50" parses to 1.5 and hides the hint.
        if (PriceUtils.parseDouble(order.packAmount) <= 0) {
            // Both conditions must hold; a cancel-status pickup order hides the hint, as
            // onCanceled does.
            if (order.isTakeInStoreOrder() && !order.isTakeOrderWithCancelStatus()) {

                setVisibility(VISIBLE);
                hintText.setText("助力环保，人人有责，提货请自备购物袋或到店购买哦~");

            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public void setShareBg(boolean isShared) {
        if (null != packageLayout) {
            // One branch is a color resource and the other a drawable; setBackgroundResource takes
            // either id.
            int color = isShared ? R.color.color_white : R.drawable.bg_rectangle_order_detail_top_white;
            packageLayout.setBackgroundResource(color);
        }
    }

}
