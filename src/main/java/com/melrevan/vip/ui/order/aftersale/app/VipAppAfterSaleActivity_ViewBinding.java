/*
 * Binds the after-sale activity's four custom views and its empty view by id, and sets them back
 * to null on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content view must be set before it runs. Each binding can be unbound only once.
 */
package com.melrevan.vip.ui.order.aftersale.app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.vip.ui.order.aftersale.app.widget.VipAppAfterSaleRefundComplainView;
import com.melrevan.vip.ui.order.aftersale.app.widget.VipAppAfterSaleRefundView;
import com.melrevan.vip.ui.order.aftersale.app.widget.VipAppAfterSaleStatusView;
import com.melrevan.vip.ui.order.aftersale.app.widget.VipAppAfterSaleTimeView;

public class VipAppAfterSaleActivity_ViewBinding implements Unbinder {
    private VipAppAfterSaleActivity target;

    public VipAppAfterSaleActivity_ViewBinding(VipAppAfterSaleActivity target) {
        // The decor view covers the whole window, title bar included, not just the content area.
        this(target, target.getWindow().getDecorView());
    }

    public VipAppAfterSaleActivity_ViewBinding(VipAppAfterSaleActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or holds a view of another class. The quoted text
        // labels the field in that error message.
        target.mAppAfterSaleStatusView = Utils.findRequiredViewAsType(source, R.id.app_after_sale_status_view, "field 'mAppAfterSaleStatusView'", VipAppAfterSaleStatusView.class);
        target.mAppAfterSaleTimeView = Utils.findRequiredViewAsType(source, R.id.app_after_sale_time_view, "field 'mAppAfterSaleTimeView'", VipAppAfterSaleTimeView.class);
        target.mAppAfterSaleRefundView = Utils.findRequiredViewAsType(source, R.id.app_after_sale_refund_view, "field 'mAppAfterSaleRefundView'", VipAppAfterSaleRefundView.class);
        target.mAppAfterSaleRefundComplainView = Utils.findRequiredViewAsType(source, R.id.app_after_sale_refund_complain_view, "field 'mAppAfterSaleRefundComplainView'", VipAppAfterSaleRefundComplainView.class);
        // The empty view is taken as a plain View, so only its presence is checked, not its class.
        target.mEmptyView = Utils.findRequiredView(source, R.id.view_app_after_sale_empty, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        VipAppAfterSaleActivity target = this.target;
        // Setting target to null first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so a later call such as
        // setEmptyViewVisibility would throw.
        target.mAppAfterSaleStatusView = null;
        target.mAppAfterSaleTimeView = null;
        target.mAppAfterSaleRefundView = null;
        target.mAppAfterSaleRefundComplainView = null;
        target.mEmptyView = null;
    }
}
