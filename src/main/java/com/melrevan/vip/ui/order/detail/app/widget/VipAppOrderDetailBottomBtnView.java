/*
 * Builds the row of action buttons at the bottom of an order detail screen from the order held in
 * VipAppOrderDetailModel, and runs a once-a-second payment countdown on the right button. The
 * owner calls bindPresenter first. Then onGetServerData clears the previous state and loads the
 * order, the OrderDetailCallback status methods queue button configs, and onEnd lays them out.
 * Queued configs fill the right, center and left buttons in that order. Later configs, and every
 * delete entry, go to a popup opened from the more icon. Click listeners read the shared order and
 * goodsOrder fields at click time, not when the button was queued.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fresh.shopcart.FreshShopCartActivity;
import com.melrevan.android.good.api.provider.GoodsFragmentProvider;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.buy.App;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.address.AddressSelectPageType;
import com.melrevan.buy.ui.order.OrderButtonHelper;
import com.melrevan.buy.ui.order.OrderDialogProvider;
import com.melrevan.buy.ui.order.OrderOperationPopup;
import com.melrevan.buy.ui.order.VipOrderDialogProvider;
import com.melrevan.buy.ui.order.comment.OrderCommentActivity;
import com.melrevan.buy.ui.order.detail.common.button.ButtonContentHelper;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.ui.order.detail.common.entity.OrderDetailButtonConfigEntity;
import com.melrevan.buy.ui.receipt.OpenReceiptNewActivity;
import com.melrevan.buy.ui.receipt.ReceiptDetailActivity;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.order.complaintrefund.aftersale.VipApplyAfterSaleActivity;
import com.melrevan.vip.ui.order.complaintrefund.threenull.view.VipGoodsNotSatisfiedActivity;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OrderDetailCallback to receive the load, status and end sequence, and the popup
 * callback so items picked in the more popup come back through onItemClick.
 */
public class VipAppOrderDetailBottomBtnView extends LinearLayout implements OrderOperationPopup.GoodsItemClickCallbackInterface, OrderDetailCallback {

    /**
     * Filled by setData from buttonConfigs: index 0 goes to rightButton, index 1 to centerButton
     * and index 2 to leftButton.
     */
    public RoundedTextView leftButton;
    public RoundedTextView centerButton;
    public RoundedTextView rightButton;
    private ImageView moreButton;

    /**
     * Copied from the GoodsOrder in onGetServerData. It gates the no-reason refund button, and
     * when true it keeps onTradeSuccess from queuing the delete entry.
     */
    private boolean allowRefund;

    private boolean supportComment;

    private boolean allowComplaint;

    private VipAppOrderDetailFragmentPresenter presenter;

    /**
     * Configs queued by the status callbacks for the current load; a config's position in this
     * list decides which button shows it.
     */
    private List<OrderDetailButtonConfigEntity> buttonConfigs;

    /**
     * Same object as order when the loaded order is a GoodsOrder; most listeners and add methods
     * read this typed reference.
     */
    private GoodsOrder goodsOrder;

    private OnLineOrder order;

    private OrderOperationPopup morePopup;

    /**
     * Expiry time of an unpaid PaymentOrder, set in setData and compared against the current time
     * by getTimeDiff.
     */
    private String timeExpire;

    /**
     * Delay in milliseconds between countdown ticks.
     */
    private int countdownInterval = 1000;

    private final int countdownMessage = 0x01;

    /**
     * Entries shown in the more popup: delete entries added directly during the status callbacks,
     * followed by the buttonConfigs beyond the third, appended in setData. Positions here match
     * the popup items built in setIvMore.
     */
    private List<OrderDetailButtonConfigEntity> moreButtonConfigs;

    /**
     * Each countdown message schedules the next one only while time remains, so the loop ends by
     * itself at expiry or when removeLoop clears the queue. The text goes to rightButton because
     * onWaitPay queues the pay button first, which puts it at index 0.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case countdownMessage:
                    String timeDiff = getTimeDiff();
                    if (!TextUtils.isEmpty(timeDiff)) {
                        Log.d("VipAppOrderDetailBottom", "倒计时");
                        rightButton.setText(getContext().getString(R.string.pay_instantly_right, timeDiff));
                        rightButton.setMinWidth(ScreenUtils.dp2px(getContext(), 111.0F));
                        handler.sendEmptyMessageDelayed(countdownMessage, countdownInterval);
                    } else {
                        // Expiry path: no further message is sent, so this branch runs once per
                        // started countdown. It then greys the right button and shrinks its
                        // minimum width from 111dp to 76dp.
                        Log.d("VipAppOrderDetailBottom", "时间到0， 刷新界面");
                        OnLineOrder onLineOrder = VipAppOrderDetailModel.getInstance().getOnLineOrder();
                        // Only a PaymentOrder carries the pay order ID used for the automatic
                        // cancel; other order types just get the greyed button.
                        if (onLineOrder instanceof PaymentOrder) {
                            VipOrderDialogProvider.getInstance().vipCancelUnPaidOrder(getContext(), onLineOrder.payOrderID, false);
                        }
                        int color = App.getContext().getResources().getColor(R.color.color_EDEEEF);
                        rightButton.setRoundedBorderColor(color);
                        rightButton.setMinWidth(ScreenUtils.dp2px(getContext(), 76.0F));
                        rightButton.setRoundedBackgroundColor(color);
                        rightButton.setText(getContext().getString(R.string.pay_instantly_out));
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    /**
     * Formats the gap between timeExpire and the corrected current time. The handler and setData
     * both read an empty result as expired, so no countdown is shown or continued.
     */
    private String getTimeDiff() {
        return DateUtils.getFormatTimeDiffShort(DateUtils.getTimeDiff(timeExpire, DateUtils.timeStamp2Time(SystemTime.getFixedCurrTime())));
    }

    /**
     * Opens the apply-invoice screen with this order's pay amount, creation time, number and ID;
     * the store code stays empty when the order has no store.
     */
    View.OnClickListener receiptClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702006_开具发票/发票详情");

            if (goodsOrder == null) {
                return;
            }
            GoodsOrder goodsOrder = (GoodsOrder) order;
            String storeCode = "";
            if (goodsOrder.getStore() != null) {
                storeCode = goodsOrder.getStore().getStoreCode();
            }
            OpenReceiptNewActivity.actionStart(presenter.getTheActivity(), 1, "O2O", "50", storeCode, goodsOrder.payAmount, goodsOrder.createTime, goodsOrder.getGoodsOrderNum(), goodsOrder.getGoodsOrderID());
        }
    };

    /**
     * Opens the invoice detail for an order that already has an invoice, keyed by the goods order
     * ID.
     */
    View.OnClickListener receiptDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702006_开具发票/发票详情");

            if (goodsOrder == null) {
                return;
            }
            AnalyticsTracker.getInstance().trackAppClick("2302_订单详情页&230200029_开具发票");
            ReceiptDetailActivity.actionStart(presenter.getTheActivity(), "O2O", goodsOrder.goodsOrderID, "50");
        }
    };

    View.OnClickListener noReasonRefundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The refund check runs inside the callback passed to ComplianceConfig, so the order
            // type and isAllowRefund are read when that callback runs.
            ComplianceConfig.checkShowInternetShoppingPopup(() -> {
                if (order != null && order instanceof GoodsOrder && order.isAllowRefund()) {
                    AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702007_三无退货");
                    VipGoodsNotSatisfiedActivity.actionStartWithExtra(getContext(),
                            (GoodsOrder) order, ComplaintType.GOODS_NOT_SATISFIED);
                }
            });
        }
    };

    View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (order instanceof GoodsOrder) {
                GoodsOrder goodsOrder = (GoodsOrder) order;
                OrderCommentActivity.actionStart(getContext(), goodsOrder.goodsOrderID, "");
            }
        }
    };

    /**
     * Shows the popup under the more icon; this listener is attached only in setIvMore, after
     * morePopup has been created.
     */
    private View.OnClickListener morePopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            morePopup.showAsDropDown(moreButton, 0, morePopup.getYOffHeight());
        }
    };

    private View.OnClickListener shareClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The share dialog opens only when ClickHelper.GLOBAL allows the click, and analytics are
            // recorded only in that case.
            if (ClickHelper.GLOBAL.enableClick()) {
                presenter.getViewModel().showShareDialog();
                AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702014_分享代领");
            }
        }
    };

    private View.OnClickListener cancelOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Status "4" cancels through the pay order ID without a GoodsOrder check. Any other
            // status needs a GoodsOrder and cancels by goods order ID, number and channel.
            if ("4".equals(order.showOrderStatus)) {
                AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702004_取消订单");
                VipOrderDialogProvider.getInstance().showVipCancelUnPaidOrderAlert(getContext(), order.payOrderID, false);
            } else {
                AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702004_取消订单");
                if (!(order instanceof GoodsOrder)) {
                    ToastUtils.showToast(R.string.data_exception);
                    return;
                }
                VipOrderDialogProvider.getInstance().showVipCancelHasPaidOrderAlert(getContext(), ((GoodsOrder) order).goodsOrderID, null, ((GoodsOrder) order).goodsOrderNum, ((GoodsOrder) order).channel, false);
            }
        }
    };

    private View.OnClickListener payNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702005_立即付款");
            presenter.showPayDialogFragment();
        }
    };

    private View.OnClickListener timeoutCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!(order instanceof GoodsOrder)) {
                ToastUtils.showToast(R.string.data_exception);
                return;
            }
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702004_取消订单");
            OrderDialogProvider.getInstance().showTimeOutCancelOrderAlert(getContext(), (GoodsOrder) order);
        }
    };

    /**
     * Buy-again and reorder buttons both end in buyAgain2 and differ only in the label and style
     * queued for them.
     */
    private View.OnClickListener buyAgainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            buyAgain2();
        }
    };

    private View.OnClickListener reorderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            buyAgain2();
        }
    };

    /**
     * Passes goodsOrder after checking order; once onGetServerData has seen a GoodsOrder, both
     * refer to the same object.
     */
    private View.OnClickListener confirmReceiptClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!(order instanceof GoodsOrder)) {
                ToastUtils.showToast(getContext(), R.string.data_exception);
                return;
            }
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702008_确认收货");
            VipOrderDialogProvider.getInstance().showVipConfirmReceiptAlter(getContext(), goodsOrder);
        }
    };

    private View.OnClickListener confirmPickUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!(order instanceof GoodsOrder)) {
                ToastUtils.showToast(getContext(), R.string.data_exception);
                return;
            }
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702009_确认提货");
            VipOrderDialogProvider.getInstance().showVipConfirmPickUpAlter(getContext(), goodsOrder);
        }
    };

    /**
     * Opens the after-sale application for the GoodsOrder, with the same type check and toast as
     * the confirm listeners.
     */
    private View.OnClickListener afterSaleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!(order instanceof GoodsOrder)) {
                ToastUtils.showToast(getContext(), R.string.data_exception);
                return;
            }
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702010_申请售后");
            VipApplyAfterSaleActivity.actionStart(getContext(), goodsOrder);
        }
    };

    public VipAppOrderDetailBottomBtnView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailBottomBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and both config lists exist before
     * any callback uses them.
     */
    public VipAppOrderDetailBottomBtnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the found views are children of this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.vip_order_detail_bottom_view, this, true);
        moreButton = view.findViewById(R.id.order_detail_item_more);
        leftButton = view.findViewById(R.id.order_detail_item_btn_left);
        centerButton = view.findViewById(R.id.order_detail_item_btn_center);
        rightButton = view.findViewById(R.id.order_detail_item_btn_right);
        buttonConfigs = new ArrayList<>();
        moreButtonConfigs = new ArrayList<>();
    }

    /**
     * Must be called before onEnd, because setData and several listeners dereference the
     * presenter.
     */
    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Start of each load: stops any running countdown and clears queued buttons, so a refresh
     * leaves neither a second tick loop nor stale buttons. The refund, complaint and comment flags
     * are taken only when the order is a GoodsOrder.
     */
    @Override
    public void onGetServerData() {
        removeLoop();
        resetState();

        order = VipAppOrderDetailModel.getInstance().getOnLineOrder();
        if (order instanceof GoodsOrder) {
            goodsOrder = (GoodsOrder) order;
            allowRefund = goodsOrder.isAllowRefund();
            allowComplaint = goodsOrder.isAllowComplaint();
            supportComment = goodsOrder.isSupportComment();
        }
    }

    /**
     * Hides all three buttons and the more icon; setData then assigns the new configs to the
     * buttons through OrderButtonHelper.
     */
    private void resetState() {
        buttonConfigs.clear();
        moreButtonConfigs.clear();
        moreButton.setVisibility(GONE);
        leftButton.setVisibility(GONE);
        centerButton.setVisibility(GONE);
        rightButton.setVisibility(GONE);
    }

    /**
     * Pay is queued before cancel so that it lands on the right button, where the countdown text
     * is written; cancel lands in the center.
     */
    @Override
    public void onWaitPay() {
        addPayButton();
        addCancelOrderButton();
    }

    /**
     * Share appears only for in-store pickup orders and cancel only when the order asks for it. If
     * neither applies, this state queues no buttons.
     */
    @Override
    public void onPayed() {
        if (goodsOrder != null && goodsOrder.isTakeInStoreOrder()) {
            addShareButton();
        }
        if (goodsOrder != null && goodsOrder.isShowCancelButton()) {
            addCancelOrderButton();
        }
    }

    @Override
    public void onStocking() {
        if (goodsOrder != null && goodsOrder.isTakeInStoreOrder()) {
            addShareButton();
        }
    }

    /**
     * Home delivery orders get confirm receipt; onPickUp uses the same helper to get confirm
     * pick-up.
     */
    @Override
    public void onSending() {
        addDeliveryButton(AddressSelectPageType.DELIVERY_TO_DOOR);
    }

    @Override
    public void onWaiPickUp() {
        if (goodsOrder != null && goodsOrder.isTakeInStoreOrder()) {
            addShareButton();
        }
    }

    /**
     * Reorder takes the right button and delete goes straight to the popup, so a cancelled order
     * shows one button plus the more icon.
     */
    @Override
    public void onCanceled() {
        addReorderButton();
        addDeleteOrderButton();
    }

    @Override
    public void onReceived() {
    }

    @Override
    public void onPickUp() {
        addDeliveryButton(AddressSelectPageType.PICK_UP_IN_STORE);
        addAfterSaleButton();
    }

    @Override
    public void onComplained() {
    }

    @Override
    public void onReject() {
    }

    @Override
    public void onReviewing() {
    }

    @Override
    public void onNotRefund() {
    }

    @Override
    public void onRefund() {
    }

    @Override
    public void onOutBounded() {
        if (goodsOrder != null && goodsOrder.isTakeInStoreOrder()) {
            addShareButton();
        }
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onWaitDelivery() {
    }

    @Override
    public void onTimeOutForPickUp() {
    }

    /**
     * addInvoiceButtons queues nothing unless getOrderFlowInfo reports TRADE_SUCCESS, so here it
     * adds invoice buttons only in that case.
     */
    @Override
    public void onTradeClosed() {
        addInvoiceButtons();
        addBuyAgainButton();
        addDeleteOrderButton();
    }

    /**
     * Example: invoice not yet issued and refund allowed gives apply invoice on the right, refund
     * in the center and buy again on the left. Delete is queued only when refund is not allowed
     * and the order is not all gifts.
     */
    @Override
    public void onTradeSuccess() {
        addInvoiceButtons();
        addRefundButton();
        addBuyAgainButton();
        if (goodsOrder != null && !allowRefund && !goodsOrder.isAllGift()) {
            addDeleteOrderButton();
        }
    }

    /**
     * Runs after the status callbacks, because layout needs every config to be queued first.
     */
    @Override
    public void onEnd() {
        setData();
    }

    /**
     * Copies each good's number and count into DmFreshGoodBean items and hands them to the goods
     * provider, together with a callback that opens the fresh shop cart. Nothing happens when no
     * order is loaded; an order with no goods still passes an empty list.
     */
    private void buyAgain2() {
        if (order != null) {
            List<DmFreshGoodBean> storeGoodsList = new ArrayList<>();
            for (Good good : order.getGoodsList()) {
                DmFreshGoodBean bean = new DmFreshGoodBean();
                bean.setGoodsSn(good.getGoodsNumber());
                bean.setCount(good.getCount());
                storeGoodsList.add(bean);
            }
            GoodsFragmentProvider.get().buyAgain(getContext(), storeGoodsList, new Runnable() {
                @Override
                public void run() {
                    FreshShopCartActivity.actionStart(getContext());
                }
            });
        }
    }

    /**
     * allowRefund is only ever set together with goodsOrder, so goodsOrder has been assigned
     * whenever the second check is reached. All-gift orders never get the refund button.
     */
    private void addRefundButton() {
        if (allowRefund && !goodsOrder.isAllGift()) {
            addButton("gray", ButtonContentHelper.getButtonContent(3, getContext()), noReasonRefundClickListener);
        }
    }

    /**
     * The checks run in order and the first one that fails means no invoice button: trade success
     * flow, goods order with invoice data, not all gifts, channel not GB in any letter case. An
     * issued invoice takes precedence over the later checks and shows the detail button.
     */
    private void addInvoiceButtons() {

        if (order.getOrderFlowInfo() != OrderFlowType.TRADE_SUCCESS) {
            return;
        }

        if (goodsOrder == null || goodsOrder.invoice == null) {
            return;
        }
        if (goodsOrder.isAllGift()) {
            return;
        }
        if (goodsOrder.channel.equalsIgnoreCase("GB")) {
            return;
        }

        if (goodsOrder.invoice.isHasInvoice()) {
//            已开具发票
            addInvoiceDetailButton();
            return;
        }

//      判断订单是否满足开发票条件
        if (!goodsOrder.invoice.isEnableOpenInvoice()) {
            return;
        }

//      判断是否已退完款
//      实付金额 - 已退款金额 <= 0: 不显示发票
        if (NumberUtils.Standard.parseInt(goodsOrder.payAmount, 0) - NumberUtils.Standard.parseInt(goodsOrder.totalRefundAmount, 0) <= 0) {
            return;
        }

        addApplyInvoiceButton();
    }

    private void addApplyInvoiceButton() {
        addButton("gray", ButtonContentHelper.getButtonContent(1, getContext()), receiptClickListener);
    }

    private void addInvoiceDetailButton() {
        addButton("gray", ButtonContentHelper.getButtonContent(2, getContext()), receiptDetailClickListener);
    }

    private void addShareButton() {
        addButton("gray", ButtonContentHelper.getButtonContent(16, getContext()), shareClickListener);
    }

    private void addCancelOrderButton() {
        addButton("gray", ButtonContentHelper.getButtonContent(6, getContext()), cancelOrderClickListener);
    }

    private void addPayButton() {
        addButton("green", ButtonContentHelper.getButtonContent(7, getContext()), payNowClickListener);
    }

    private void addBuyAgainButton() {
        addButton("gray", ButtonContentHelper.getButtonContent(9, getContext()), buyAgainClickListener);
    }

    /**
     * Only the two page types shown queue a button; any other type adds nothing.
     */
    private void addDeliveryButton(AddressSelectPageType pageType) {
        if (pageType == AddressSelectPageType.DELIVERY_TO_DOOR) {
            addButton("green", ButtonContentHelper.getButtonContent(10, getContext()), confirmReceiptClickListener);
        } else if (pageType == AddressSelectPageType.PICK_UP_IN_STORE) {
            addButton("green", ButtonContentHelper.getButtonContent(14, getContext()), confirmPickUpClickListener);
        }
    }

    private void addReorderButton() {
        addButton("green", ButtonContentHelper.getButtonContent(11, getContext()), reorderClickListener);
    }

    private void addAfterSaleButton() {
        addButton("gray", ButtonContentHelper.getButtonContent(13, getContext()), afterSaleClickListener);
    }

    /**
     * Appends to buttonConfigs; the order of add calls within one status callback decides right,
     * center, left or popup placement.
     */
    private void addButton(String style, String content, View.OnClickListener listener) {
        buttonConfigs.add(OrderDetailButtonConfigEntity.builder().buttonStyle(style).buttonContent(content).listener(listener).build());
    }

    /**
     * Casts the loaded order to PaymentOrder to read timeExpire, so a no-pay order is expected to
     * be one. The countdown starts only if time remains at layout time; otherwise the first
     * message is never sent and the handler's expiry branch does not run.
     */
    private void setData() {
        if (VipAppOrderDetailModel.getInstance().getOnLineOrder().isNoPayOrder()) {
            timeExpire = ((PaymentOrder) order).timeExpire;
            if (!TextUtils.isEmpty(getTimeDiff())) {
                handler.sendEmptyMessage(countdownMessage);
            }
        }
        // Example: configs A, B, C, D plus one delete entry give right A, center B, left C, and a
        // popup of delete followed by D.
        for (int i = 0; i < buttonConfigs.size(); i++) {
            OrderDetailButtonConfigEntity btnConfigEntity = buttonConfigs.get(i);
            if (i == 0) {
                OrderButtonHelper.setButtonConfig(rightButton, btnConfigEntity.getButtonStyle(), btnConfigEntity.getButtonContent(), btnConfigEntity.getListener());
            }
            if (i == 1) {
                OrderButtonHelper.setButtonConfig(centerButton, btnConfigEntity.getButtonStyle(), btnConfigEntity.getButtonContent(), btnConfigEntity.getListener());
            }
            if (i == 2) {
                OrderButtonHelper.setButtonConfig(leftButton, btnConfigEntity.getButtonStyle(), btnConfigEntity.getButtonContent(), btnConfigEntity.getListener());
            }
            if (i > 2) {
                moreButtonConfigs.add(btnConfigEntity);
            }
        }
        // setIvMore builds the popup from the final list, so its item positions match
        // moreButtonConfigs.
        if (moreButtonConfigs.size() > 0) {
            setIvMore(moreButtonConfigs);
        }
        // Hides the presenter's whole bottom bar when nothing was queued; either list on its own
        // keeps the bar visible.
        if (EmptyUtils.isEmpty(buttonConfigs) && EmptyUtils.isEmpty(moreButtonConfigs)) {
            presenter.getViewModel().getBottomBtnView().setVisibility(GONE);
        } else {
            presenter.getViewModel().getBottomBtnView().setVisibility(VISIBLE);
        }
    }

    /**
     * Goes straight to the popup list, never onto the three visible buttons, and ahead of any
     * overflow that setData appends later.
     */
    private void addDeleteOrderButton() {
        moreButtonConfigs.add(OrderDetailButtonConfigEntity.builder().buttonStyle("gray").buttonContent(ButtonContentHelper.getButtonContent(15, getContext()))
                .listener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder2();
                    }
                }).build());
    }

    /**
     * A PaymentOrder can cover several goods orders, so all of its IDs are deleted together; any
     * other order passes its single ID.
     */
    private void deleteOrder2() {
        if (order == null) {
            return;
        }
        List<String> orderIds = new ArrayList<>();
        if (order instanceof PaymentOrder) {
            orderIds.addAll(((PaymentOrder) order).getGoodsOrderIdsList());
        } else {
            orderIds.add(order.getGoodsOrderID());
        }
        OrderDialogProvider.getInstance().deleteOrder(getContext(), orderIds, "50");
    }

    /**
     * Clears every pending message and callback. Because each tick schedules the next, this stops
     * the countdown; onGetServerData calls it on each load.
     */
    public void removeLoop() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the more icon and builds a new popup whose labels follow the order of
     * moreButtonConfigs, with this view as the item click callback.
     */
    private void setIvMore(List<OrderDetailButtonConfigEntity> moreButtonConfigs) {
        moreButton.setVisibility(VISIBLE);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < moreButtonConfigs.size(); i++) {
            list.add(moreButtonConfigs.get(i).getButtonContent());
        }
        morePopup = new OrderOperationPopup(getContext(), list, this);
        moreButton.setOnClickListener(morePopupClickListener);
    }

    /**
     * position indexes moreButtonConfigs directly, because the popup labels were built from that
     * list in the same order; the more icon is passed as the clicked view.
     */
    @Override
    public void onItemClick(int position) {
        moreButtonConfigs.get(position).getListener().onClick(moreButton);
    }
}
