/*
 * Shows or hides the notice about bringing one's own shopping bag, based on the type of the latest
 * address and on a visibility flag the presenter sets. setData decides from the address type, and
 * updateState changes the flag, which later setData calls also honour.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.buy.R;
import com.melrevan.vip.ui.good.settlement.entity.VipLatelyAddress;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.presenter.VipConfirmOrderPresenter;

public class VipConfirmOrderPackageFreeView extends LinearLayout {
    public String TAG = "VipConfirmOrderPackageFreeView";
    TextView packageFreeText;
    private VipConfirmOrderPresenter presenter;

    /**
     * Starts true and is changed only by updateState. It persists across setData calls, so a
     * hidden notice stays hidden on later results.
     */
    private boolean packageFreeVisible = true;

    public VipConfirmOrderPackageFreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public VipConfirmOrderPackageFreeView(Context context) {
        this(context, null);
    }

    public VipConfirmOrderPackageFreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_vip_confirm_order_package_free_view, this, true);
        packageFreeText = rootView.findViewById(R.id.tv_pick_up_package_free);
        
    }

    public void bindPresenter(VipConfirmOrderPresenter confirmOrderPresenter) {
        this.presenter = confirmOrderPresenter;
    }

    public void setData(VipSettlementResult vipSettlementResult) {
        // With no latest address the view is left as it was. The presenter must already be bound,
        // because it is dereferenced here.
        VipLatelyAddress latelyAddress = presenter.getLatelyAddress();
        if (latelyAddress == null) {
            return;
        }
        LocationAddress address = latelyAddress.getAbsAddress();
        // A delivery address (AddressBean) always hides the notice. A store address
        // (StoreConfigBean) follows packageFreeVisible. Any other address type leaves the
        // visibility unchanged.
        if (address instanceof AddressBean) {
            packageFreeText.setVisibility(GONE);
        } else if (address instanceof StoreConfigBean) {
            packageFreeText.setVisibility(packageFreeVisible ? VISIBLE : GONE);
            packageFreeText.setText("助力环保，人人有责，提货请自备购物袋或到店购买哦~");
        }
    }

    public void updateState(boolean packageFreeVisible) {
        this.packageFreeVisible = packageFreeVisible;
        // Applies immediately, regardless of the current address type, and is remembered for the
        // next setData.
        packageFreeText.setVisibility(packageFreeVisible ? VISIBLE : GONE);
    }
}
