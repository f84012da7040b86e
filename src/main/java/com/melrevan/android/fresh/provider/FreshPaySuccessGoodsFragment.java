package com.melrevan.android.fresh.provider;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.shopcart.framework.widget.ShopCartLeftNumberLayout;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshPaySuccessGoodsFragmentBinding;

public class FreshPaySuccessGoodsFragment extends BaseDataBindingFragment<FreshPaySuccessGoodsFragmentBinding> {

    private ShopCartLeftNumberLayout mCartBadge;


    @Override
    protected int getLayoutResource() {
        return R.layout.gpf_fragment_fresh_pay_success_goods;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adds a 55dp cart badge directly onto the activity's decor view, pinned bottom-left with
        // a 16dp left margin and a 90dp bottom margin. The FrameLayout params match the decor
        // view, which is a FrameLayout. The badge is removed again when the view is destroyed.
        Window window = getTheActivity().getWindow();
        View view = window.getDecorView();
        if (view != null) {
            ShopCartLeftNumberLayout layout = new ShopCartLeftNumberLayout(getTheActivity());
            mCartBadge = layout;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AppContextHolder.INSTANCE.dip2px(55), AppContextHolder.INSTANCE.dip2px(55));
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            params.setMargins(AppContextHolder.INSTANCE.dip2px(16), 0, 0, AppContextHolder.INSTANCE.dip2px(90));
            layout.setLayoutParams(params);
            ((ViewGroup) view).addView(layout);
            layout.setOnClickListener(new View.OnClickListener() {
                // The click is only tracked through the AppClickEvent aspect
                @Override
                @AppClickEvent(eventCode = "231400005", eventName = "购物车", screenCode = "2314", screenName = "支付成功页", city = @CityType(0))
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        if (mCartBadge != null && mCartBadge.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCartBadge.getParent()).removeView(mCartBadge);
        }
        mCartBadge = null;
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        super.initView();
    }

}
