/*
 * Shows the after-sale choice screen for one order, which the caller hands over through
 * actionStart before launching it. Tapping the not-receive row opens a confirmation dialog with
 * the order's paid amount. Confirming sends the cancel request through VipApplyAfterSalePresenter,
 * along with comma-joined goods ids and names. The presenter answers through moveToCancelSuccess,
 * which opens the refund success screen and closes this one. Tapping the receive row opens
 * VipGoodsNotSatisfiedActivity with GOODS_NOT_SATISFIED instead. Every handler reads the same
 * static goodsOrder.
 */
package com.melrevan.vip.ui.order.complaintrefund.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.OnClick;

import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragmentUiBase;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.vip.common.widget.VipCommonDialogFragment;
import com.melrevan.vip.ui.order.complaintrefund.threenull.view.VipGoodsNotSatisfiedActivity;
import com.melrevan.vip.ui.order.complaintrefund.threenull.view.VipRefundSuccActivity;

import java.util.List;

public class VipApplyAfterSaleActivity extends BaseCoreActivity implements VipApplyAfterSaleView {
    // Handed over statically by actionStart instead of through the intent extras
    private static GoodsOrder goodsOrder;
    private VipApplyAfterSalePresenter presenter;

    /**
     * The order must be stored before the intent is sent, because initParams checks it on
     * creation. The field is static, so a second call replaces the order that any open instance
     * reads.
     */
    public static void actionStart(Context context, GoodsOrder order) {
        goodsOrder = order;
        Intent intent = new Intent(context, VipApplyAfterSaleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
        AnalyticsTracker.getInstance().trackAppViewScreen("21008_\u6b21\u65e5\u8fbe\u8ba2\u5355\u7533\u8bf7\u552e\u540e");
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        // The presenter gets this activity as its view, so its callbacks land in
        // moveToCancelSuccess and the loading dialog methods below.
        presenter = new VipApplyAfterSalePresenter(getTheActivity(), this);
        if (goodsOrder == null) {
            // The order is not kept across a restore, so the screen closes instead.
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_vip_complaint_after_sale;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("\u7533\u8bf7\u552e\u540e");
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void moveToCancelSuccess(RefundSuccInfo data) {
        // Calling finish after starting the success screen takes this screen off the back stack,
        // so Back does not return to a choice for an order that was just cancelled.
        VipRefundSuccActivity.actionStartWithExtra(getContext(), data, goodsOrder.goodsOrderID, 1);
        finish();
    }

    @OnClick(R.id.rl_vip_after_sale_not_receive)
    public void onNotReceiveClick(View view) {
        AnalyticsTracker.getInstance().trackAppClick("21008_\u6b21\u65e5\u8fbe\u8ba2\u5355\u7533\u8bf7\u552e\u540e&2100800001_\u672a\u6536\u5230\u8d27\u9000\u6b3e");
        // The actual amount is formatted by PriceUtils with two decimals, then put into the dialog
        // text resource through String.format.
        String price = PriceUtils.parseStringPriceWithTwoDecimals0(goodsOrder.getActualAmount());
        showRefundDialog(String.format(getString(R.string.vip_apply_after_sale_dialog_price_content), price));
    }

    @OnClick(R.id.rl_vip_after_sale_receive)
    public void onReceiveClick(View view) {
        AnalyticsTracker.getInstance().trackAppClick("21008_\u6b21\u65e5\u8fbe\u8ba2\u5355\u7533\u8bf7\u552e\u540e&2100800002_\u5df2\u6536\u5230\u8d27\u9000\u6b3e");
        VipGoodsNotSatisfiedActivity.actionStartWithExtra(getTheActivity(), goodsOrder, ComplaintType.GOODS_NOT_SATISFIED);
    }


    /**
     * The give-up button only dismisses the dialog through SimpleDismissListener. The confirm
     * button logs the click and starts the cancel request. The dialog is shown with a fixed
     * fragment tag.
     */
    private void showRefundDialog(String content) {
        VipCommonDialogFragment.createWithTwoButtons(content,
                getResources().getString(R.string.vip_apply_after_sale_dialog_btn_give_up),
                new CommonDialogFragmentUiBase.SimpleDismissListener(),
                getResources().getString(R.string.common_confirm),
                new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment dialogFragment, View view, Bundle bundle) {
                        AnalyticsTracker.getInstance().trackAppClick("21008_\u6b21\u65e5\u8fbe\u8ba2\u5355\u7533\u8bf7\u552e\u540e&2100800003_\u672a\u6536\u8d27\u5f39\u7a97\u786e\u8ba4\u9000\u6b3e");
                        presenter.cancelOrderPay(goodsOrder.goodsOrderID, goodsOrder.goodsOrderNum, goodsOrder.actualAmount, goodsOrder.channel,
                                getGoodsIds(goodsOrder.getGoodsList()), getGoodsNames(goodsOrder.getGoodsList()));
                    }
                }).show(this, "dialog_apply_after_sale");
    }

    /**
     * Builds one comma-separated id string in list order. StoreGoods items use goodsNumber and
     * other Good items use skuID, and an empty value falls back to goodsID. For example, a
     * StoreGoods with goodsNumber "A1" followed by a Good with empty skuID and goodsID "G2" gives
     * "A1,G2". A null or empty list gives "".
     */
    public String getGoodsIds(List<? extends Good> goods) {
        if (goods == null || goods.size() == 0) {
            return "";
        }
        String goodsIds = "";
        for (int i = 0; i < goods.size(); i++) {
            String goodsId = "";
            if (goods.get(i) instanceof StoreGoods) {
                goodsId = ((StoreGoods) goods.get(i)).goodsNumber;
            } else if (goods.get(i) instanceof Good) {
                goodsId = goods.get(i).skuID;
            }
            if (TextUtils.isEmpty(goodsId)) {
                goodsId = goods.get(i).goodsID;
            }
            // The first item starts the string and each later item adds a leading comma, so there
            // is no trailing separator.
            goodsIds = i == 0 ? goodsId : goodsIds + "," + goodsId;
        }
        return goodsIds;
    }

    /**
     * Joins goodsName values in list order with commas, so "Tea" then "Rice" gives "Tea,Rice". A
     * null or empty list gives "".
     */
    public String getGoodsNames(List<? extends Good> goods) {
        if (goods == null || goods.size() == 0) {
            return "";
        }
        String goodNames = "";
        for (int i = 0; i < goods.size(); i++) {
            goodNames = i == 0 ? goods.get(i).goodsName : goodNames + "," + goods.get(i).goodsName;
        }
        return goodNames;
    }
}
