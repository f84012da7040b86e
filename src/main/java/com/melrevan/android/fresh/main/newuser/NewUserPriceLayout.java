/*
 * Maps the price views that BaseGoodPriceHandler asks for onto the views of the new-user price
 * layout binding, so the shared handler can fill member and VIP prices in this layout.
 */
package com.melrevan.android.fresh.main.newuser;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fresh.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPNewUserPriceLayoutBinding;

public class NewUserPriceLayout extends BaseGoodPriceHandler<GpfPNewUserPriceLayoutBinding> {
    public NewUserPriceLayout(Context context) {
        this(context, null);
    }

    public NewUserPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_new_user_price_layout;
    }

    @Override
    public RTextView getMemberPriceView() {
        return binding.memberPrice;
    }

    @Override
    public BaseHeartPriceLayout getVipPriceView() {
        return binding.vipPrice;
    }


    @Override
    public RTextView getLinePriceView() {
        // Returns a new, unattached RTextView on each call, so anything the handler writes to the
        // line price never appears in this layout.
        return new RTextView(getContext());
    }


    @Override
    public RTextView getVipPriceOnlyView() {
        return binding.vipPriceOnly;
    }
}
