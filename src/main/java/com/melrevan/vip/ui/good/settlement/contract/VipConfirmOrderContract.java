/*
 * Declares the view side of the VIP confirm-order screen as a nested interface that extends the
 * framework's MvpView. An implementer exposes each section widget through a getter, such as goods,
 * delivery way, activity, totals and bottom bar, so a caller can update those widgets directly.
 * Whole settlement results, pick-up toggles and info-row edits arrive through the void methods. It
 * also hands back the selected goods in two lists: normal or pre-sale goods, and buy-gift cart
 * goods.
 */
package com.melrevan.vip.ui.good.settlement.contract;

import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.buy.ui.good.settlement.widget.MyNestedScrollView;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderActivityView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderBottomView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderChangeAddressView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderDeliveryWayView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderGoodsView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderInfoView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderPackageFreeView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderTotalAmountView;

import java.util.List;

public class VipConfirmOrderContract {

    public interface View extends MvpView {
        VipConfirmOrderChangeAddressView getChangeAddressView();

        boolean isActivityFinished();

        VipConfirmOrderGoodsView getGoodsView();

        VipConfirmOrderBottomView getBottomView();

        void setEmptyViewVisibility(boolean visibility);

        VipConfirmOrderDeliveryWayView getDeliveryWayView();

        VipConfirmOrderActivityView getActivityView();

        VipConfirmOrderPackageFreeView getPackageFree();

        VipConfirmOrderTotalAmountView getTotalAmountView();

        MyNestedScrollView getScrollView();

        VipConfirmOrderInfoView getOrderInfoView();

        /**
         * Takes the whole VipSettlementResult at once, while the per-section getters above let a
         * caller adjust single widgets without pushing a full result again.
         */
        void setData(VipSettlementResult datas);

        void updatePickUpTag(boolean isPickUpWay);

        void doAfterGetLatelyAddress();

        void recalculatePayAmount();

        void deleteSingleInfoData(int type);

        void addSingleInfoData(CouponActivityEntity developBeans);

        List<DmFreshGoodBean> getSelectNormalAndPreSaleGoods();

        List<ShoppingCartEntity.SubSuperVipCartGoodsList> getSelectBuyGiftGoods();

    }
}
