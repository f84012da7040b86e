/*
 * Variant of DmOrderCell that InnerOrderListAdapter builds for view type 0. Its order-again
 * handler does not call super, so the OrderActions order-again path never runs for this cell.
 * Instead it calls OrderListModel directly.
 */
package com.melrevan.android.fruit.project.list.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.fruit.project.list.model.OrderListModel;
import com.melrevan.android.router.goods.FreshCouponNavigator;

/**
 * The other buttons forward to OrderActions as DmOrderCell does; only order-again is customised.
 * It re-adds the order to the cart for the default city and store. Success opens the cart, and
 * failures are ignored.
 */
public class EshopOrderCell extends DmOrderCell {

    public EshopOrderCell(Context context) {
        super(context);
    }

    public EshopOrderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOrderAgain(View v) {
        // City and store come from the current default status at tap time, not from the order.
        String cityId = CityStatusManager.getFruitBizCityStatus().getDefCityID();
        String storeId = CityStatusManager.getFruitBizCityStatus().getDefStoreID();

        // One callback serves both requests below.
        HttpCallback<Void> callback = new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                FreshCouponNavigator.get().startShopCartActivity(getContext());
            }

            @Override
            public void onFail(int code, HttpError error) {
            }
        };

        // The eshop info's pay order ID chooses the branch, but the IDs sent come from get(). An
        // empty ID sends the goods order ID to orderReplaceHasPaid; otherwise the pay order ID
        // goes to orderReplaceUnpaid.
        if (TextUtils.isEmpty(orderBean.getEshopInfo().getPayOrderID())) {
            new OrderListModel(getContext())
                    .orderReplaceHasPaid(cityId, storeId,
                            getOrderDetailBean().get().getGoodsOrderID(), callback);
        } else {
            new OrderListModel(getContext())
                    .orderReplaceUnpaid(cityId, storeId,
                            getOrderDetailBean().get().getPayOrderID(), callback);
        }

    }

}
