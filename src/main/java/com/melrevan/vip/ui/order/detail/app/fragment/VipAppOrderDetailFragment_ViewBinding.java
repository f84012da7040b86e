/*
 * Connects each view field of VipAppOrderDetailFragment to its view and later releases those
 * references. The constructor looks up every field by resource id in the given root and assigns
 * it, and it fails if a view is missing or has another type. unbind clears the stored fragment
 * first and then sets every field back to null. After that, the fragment's share callbacks detect
 * the cleared state through their null check on mAppOrderDetailTakeCodeView.
 */
package com.melrevan.vip.ui.order.detail.app.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.detail.app.widget.MyCoordinatorLayout;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailAddressView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailBottomBtnView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailDeliverInfoView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailGoodsView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailInfoView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailPackageHintView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailRefundView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailReturnGoodsView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailSloganView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailStatusView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailTakeCodeView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailTimeView;

public class VipAppOrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment; it becomes null once unbinding starts.
     */
    private VipAppOrderDetailFragment target;

    /**
     * Each findRequiredViewAsType call searches the root for the id and casts the result to the
     * class given. When the id is absent or the type does not match, it throws
     * IllegalStateException with the quoted field description, so a layout missing any of these
     * ids fails here.
     */
    public VipAppOrderDetailFragment_ViewBinding(VipAppOrderDetailFragment target, View source) {
        this.target = target;

        target.mAppOrderDetailDeliverInfoView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_deliver_info_view, "field 'mAppOrderDetailDeliverInfoView'", VipAppOrderDetailDeliverInfoView.class);
        target.mAppOrderDetailStatusView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_status_view, "field 'mAppOrderDetailStatusView'", VipAppOrderDetailStatusView.class);
        target.mAppOrderDetailReturnGoodsView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_return_goods_view, "field 'mAppOrderDetailReturnGoodsView'", VipAppOrderDetailReturnGoodsView.class);
        target.mAppOrderDetailRefundView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_refund_view, "field 'mAppOrderDetailRefundView'", VipAppOrderDetailRefundView.class);
        target.mAppOrderDetailPackageView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_package_hint_view, "field 'mAppOrderDetailPackageView'", VipAppOrderDetailPackageHintView.class);
        target.vipOrderDetailPackageShareHintView = Utils.findRequiredViewAsType(source, R.id.vipOrderDetailPackageShareHintView, "field 'vipOrderDetailPackageShareHintView'", VipAppOrderDetailPackageHintView.class);
        target.mAppOrderDetailAddressView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_address_view, "field 'mAppOrderDetailAddressView'", VipAppOrderDetailAddressView.class);
        target.mAppOrderDetailTakeCodeView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_take_code_view, "field 'mAppOrderDetailTakeCodeView'", VipAppOrderDetailTakeCodeView.class);
        target.mAppOrderDetailGoodsView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_goods_view, "field 'mAppOrderDetailGoodsView'", VipAppOrderDetailGoodsView.class);
        target.mAppOrderDetailInfoView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_info_view, "field 'mAppOrderDetailInfoView'", VipAppOrderDetailInfoView.class);
        target.mAppOrderDetailTimeView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_time_view, "field 'mAppOrderDetailTimeView'", VipAppOrderDetailTimeView.class);
        target.mAppOrderDetailBottomBtnView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_bottom_btn_view, "field 'mAppOrderDetailBottomBtnView'", VipAppOrderDetailBottomBtnView.class);
        target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", LinearLayout.class);
        target.mAppOrderDetailSloganView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_slogan_view, "field 'mAppOrderDetailSloganView'", VipAppOrderDetailSloganView.class);
        target.mAppOrderDetailShareView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_share_view, "field 'mAppOrderDetailShareView'", LinearLayout.class);
        // This scroll view must be assigned before initView passes it to BottomSheetBehavior.from.
        target.mAppOrderDetailNestedScrollView = Utils.findRequiredViewAsType(source, R.id.app_order_detail_nested_scroll_view, "field 'mAppOrderDetailNestedScrollView'", NestedScrollView.class);
        target.mAppOrderDetailCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.app_order_detail_coordinator_layout, "field 'mAppOrderDetailCoordinatorLayout'", MyCoordinatorLayout.class);
        target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing the target before the fields makes a second unbind throw at once, instead of
        // quietly running again over a fragment that has already been cleared.
        VipAppOrderDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null lets the view tree be collected. It also makes later
        // asynchronous work in the fragment see the views as gone rather than touching stale ones.
        target.mAppOrderDetailDeliverInfoView = null;
        target.mAppOrderDetailStatusView = null;
        target.mAppOrderDetailReturnGoodsView = null;
        target.mAppOrderDetailRefundView = null;
        target.mAppOrderDetailPackageView = null;
        target.vipOrderDetailPackageShareHintView = null;
        target.mAppOrderDetailAddressView = null;
        target.mAppOrderDetailTakeCodeView = null;
        target.mAppOrderDetailGoodsView = null;
        target.mAppOrderDetailInfoView = null;
        target.mAppOrderDetailTimeView = null;
        target.mAppOrderDetailBottomBtnView = null;
        target.mMapContainer = null;
        target.mAppOrderDetailSloganView = null;
        target.mAppOrderDetailShareView = null;
        target.mAppOrderDetailNestedScrollView = null;
        target.mAppOrderDetailCoordinatorLayout = null;
        target.mLlParent = null;
    }
}
