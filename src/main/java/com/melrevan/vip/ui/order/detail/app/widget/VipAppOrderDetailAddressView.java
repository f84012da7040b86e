/*
 * Fills the address section of an order detail screen, in one layout for store pickup orders and
 * another for home delivery orders. onGetServerData takes the current online order from the shared
 * detail model, binds it and then picks the background. bindOrder stores the order in a field that
 * updateBackground, the store-detail callback and setDeliveryTime all read, so the order must be
 * bound before any of them runs. Store details are loaded through StoreApi at most once per view
 * and cached in storeInfo. Pickup orders use that data for the opening time; delivery orders use
 * it to open the store page after a navigation tap.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.bean.StoreInfoBean;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.store.api.StoreApi;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.ViewUtils;
import com.melrevan.vip.ui.order.detail.app.dialog.OrderCallDialog;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;

/**
 * 订单详情地址信息View
 */
public class VipAppOrderDetailAddressView extends LinearLayout implements OrderDetailCallback {

    /**
     * Passed as the tag to every ViewUtils.setViewVisibility call in this view.
     */
    private final String TAG = VipAppOrderDetailAddressView.class.getSimpleName();

    private TextView appNameView;
    private TextView appTelView;
    private TextView appAddressView;
    private TextView appOpeningTimeView;
    private TextView callAppView;
    private TextView navigationAppView;
    private LinearLayout iconParentLayout;
    private View topDividerView;
    private TextView subscribeLabelView;
    private TextView subscribeTimeView;
    private TextView receiverLabelView;
    private TextView receiverNameView;
    private TextView receiverTelView;
    private LinearLayout subscribeLayout;
    private RelativeLayout shareAddressLayout;
    private VipAppOrderDetailPackageHintView vipOrderDetailPackageShareHintView;
    private TextView storeNameView;
    private TextView storeAddressView;
    private TextView storeTimeView;
    private TextView storeTelView;
    private OrderCallDialog orderCallDialog;
    private LinearLayout receiverLayout;
    private LinearLayout addressLayout;
    /**
     * Stays null until the first successful getStoreDetail response. Once it is set,
     * fetchStoreDetail skips the request and uses this value for the rest of the view's life.
     */
    private StoreInfoBean storeInfo;
    /**
     * Set only by bindOrder; setDeliveryTime checks it for null before using it.
     */
    OnLineOrder order;

    public VipAppOrderDetailAddressView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppOrderDetailAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true returns this view, so each lookup below searches this
        // view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.vip_app_order_detail_address_view, this, true);
        addressLayout = view.findViewById(R.id.ll_address_layout);
        appNameView = view.findViewById(R.id.tv_app_name);
        appTelView = view.findViewById(R.id.tv_app_tel);
        appAddressView = view.findViewById(R.id.tv_app_address);
        appOpeningTimeView = view.findViewById(R.id.tv_app_opening_time);
        callAppView = view.findViewById(R.id.tv_call_app);
        navigationAppView = view.findViewById(R.id.tv_navigation_app);
        iconParentLayout = view.findViewById(R.id.ll_icon_parent);
        topDividerView = view.findViewById(R.id.view_detail_address_top_divider);
        subscribeLabelView = view.findViewById(R.id.tv_subscribe_label);
        subscribeTimeView = view.findViewById(R.id.tv_subscribe_time);
        receiverLabelView = view.findViewById(R.id.tv_receiver_label);
        receiverNameView = view.findViewById(R.id.tv_receiver_name);
        receiverTelView = view.findViewById(R.id.tv_receiver_tel);
        subscribeLayout = view.findViewById(R.id.ll_subscribe_layout);
        receiverLayout = view.findViewById(R.id.ll_receiver_layout);
        shareAddressLayout = view.findViewById(R.id.rl_share_address);
        vipOrderDetailPackageShareHintView = view.findViewById(R.id.vipOrderDetailPackageShareHintView);
        storeNameView = view.findViewById(R.id.tv_store_name);
        storeAddressView = view.findViewById(R.id.tv_store_address);
        storeTimeView = view.findViewById(R.id.tv_store_time);
        storeTelView = view.findViewById(R.id.tv_store_tel);
    }

    @Override
    public void onGetServerData() {
        // Binding has to come first, because updateBackground dereferences the order field that
        // bindOrder sets.
        bindOrder(VipAppOrderDetailModel.getInstance().getOnLineOrder());
        updateBackground();
    }

    private void updateBackground() {
        // Cases are checked in order. Example: a pickup order with package tips, no VIP QR code
        // and not invalid skips the first branch, takes the second and gets the bottom drawable
        // with the divider hidden. A delivery order showing the QR code falls through to the third
        // branch.
        if (!TextUtils.isEmpty(order.packAmountTips) && order.isTakeInStoreOrder() && order.isShowVipQRCodeView()) {
            setBackgroundResource(R.color.color_white);
            topDividerView.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(order.packAmountTips) && order.isTakeInStoreOrder() && !order.isInvalidOrder()) {
            setBackgroundResource(R.drawable.bg_rectangle_order_detail_bottom_white);
            topDividerView.setVisibility(GONE);
        } else if (order.isShowVipQRCodeView()) {
            setBackgroundResource(R.drawable.bg_rectangle_order_detail_top_white);
        } else {
            setBackgroundResource(R.drawable.bg_rectangle_order_detail_white);
        }
    }

    private void bindOrder(OnLineOrder order) {
        this.order = order;
        if (order.isTakeInStoreOrder()) {
            bindTakeInStoreOrder(order);
        } else {
            bindDeliveryOrder(order);
        }
    }

    /**
     * 绑定次日达类型的订单，填充数据
     */
    private void bindTakeInStoreOrder(OnLineOrder order) {
        ViewUtils.setViewVisibility(TAG, appTelView, GONE);
        ViewUtils.setViewVisibility(TAG, navigationAppView, VISIBLE);
        subscribeLayout.setVisibility(order.isWaitPayOrder() ? GONE : VISIBLE);
        // The two rows are reused with different labels. For pickup, the subscribe row holds the
        // appointment time and the receiver row holds the picker. Delivery swaps them: the store
        // name goes in the subscribe row and the time in the receiver row.
        subscribeLabelView.setText("预约时间");
        receiverLabelView.setText("提货人信息");
        StoreConfigBean store = order.getStore();
        if (store != null) {
            String name = store.getShortName();
            appNameView.setText(name);
            appAddressView.setText(store.getAddress());
            storeNameView.setText(name);
            storeAddressView.setText(store.getAddress());
            storeTimeView.setText(Html.fromHtml("<font color='#555555'>门店营业时间：</font>" + store.getOpeningTime()));
            storeTelView.setText(Html.fromHtml("<font color='#555555'>门店联系电话：</font>" + TimeUtils.separateString(order.getDepPhone())));
            // Prefetches without navigating. The response fills the opening time and supplies the
            // store code that the navigation tap below reads.
            fetchStoreDetail(store.getStoreID(), false);
        }
        AddressBean address = order.getAbsAddress();
        if (address != null) {
            receiverTelView.setText(TimeUtils.separateString(address.getPhoneNumber()));
            // Caps the picker's name at 8 ems on one line, with an ellipsis at the end.
            receiverNameView.setMaxEms(8);
            receiverNameView.setEllipsize(TextUtils.TruncateAt.END);
            receiverNameView.setSingleLine(true);
            receiverNameView.setText(address.getName());
            // The picker row is hidden whenever the phone number is empty, even if a name was set.
            receiverLayout.setVisibility(TextUtils.isEmpty(address.getPhoneNumber()) ? GONE : VISIBLE);
        } else {
            receiverLayout.setVisibility(GONE);
        }

        callAppView.setOnClickListener(view -> {
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702001_联系门店");
            callStore(order.getDepPhone());
        });

        navigationAppView.setOnClickListener(view -> {
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702002_门店导航");
            // Reads only the cached store info. If the prefetch has not returned yet, the code is
            // empty and the tap does nothing.
            String storeCode = storeInfo != null ? storeInfo.getStoreCode() : "";
            if (!TextUtils.isEmpty(storeCode)) {
                FreshRouterHelper.get().startStoreDetailPage(getContext(), storeCode, false);
            }
        });

        // This block sets subscribeLayout's visibility last, so its result takes precedence over
        // the wait-pay rule set earlier in this method.
        if (order instanceof PaymentOrder) {
            PaymentOrder paymentOrder = (PaymentOrder) order;
            subscribeLayout.setVisibility(paymentOrder.vipIsCombinationOrder() ? GONE : VISIBLE);
            subscribeTimeView.setText(((PaymentOrder) order).getPaymentDeliveryTime());
        } else {
            subscribeLayout.setVisibility(VISIBLE);
            subscribeTimeView.setText(order.deliveryTime);
        }
    }

    /**
     * 刷新门店营业时间
     */
    private void refreshStoreOpeningTime() {
        // Visible only when the cached store has a non-empty opening time, and the text is cleared
        // otherwise. Before the prefetch returns, the row stays as bindOrder left it.
        appOpeningTimeView.setVisibility(storeInfo != null && !TextUtils.isEmpty(storeInfo.getOpeningTime()) ? VISIBLE : GONE);
        appOpeningTimeView.setText(storeInfo != null && !TextUtils.isEmpty(storeInfo.getOpeningTime()) ? "营业时间:" + storeInfo.getOpeningTime() : "");
    }

    /**
     * 绑定送货上门类型订单，填充数据
     */
    private void bindDeliveryOrder(OnLineOrder order) {
        ViewUtils.setViewVisibility(TAG, appTelView, VISIBLE);
        ViewUtils.setViewVisibility(TAG, appOpeningTimeView, GONE);
        ViewUtils.setViewVisibility(TAG, navigationAppView, VISIBLE);
        subscribeLabelView.setText("配送门店");
        receiverLabelView.setText("预约时间");
        // For PaymentOrder and GoodsOrder, this visibility is set again at the end of the method.
        // Only other order types keep this wait-pay rule.
        receiverLayout.setVisibility(order.isWaitPayOrder() ? GONE : VISIBLE);

        // Presale orders hide the call, opening-time and navigation controls, overriding the
        // visibility set just above.
        if (order.isPreSellOrder()) {
            ViewUtils.setViewVisibility(TAG, callAppView, GONE);
            ViewUtils.setViewVisibility(TAG, appOpeningTimeView, GONE);
            ViewUtils.setViewVisibility(TAG, navigationAppView, GONE);
        }

        StoreConfigBean store = order.getStore();
        if (store != null) {
            String shortName = store.getShortName();
            subscribeTimeView.setText(shortName);
        }
        AddressBean address = order.getAbsAddress();
        if (address != null) {
            String name = address.getName();
            appTelView.setText(TimeUtils.separateString(address.getPhoneNumber()));
            appNameView.setMaxEms(8);
            appNameView.setEllipsize(TextUtils.TruncateAt.END);
            appNameView.setSingleLine(true);
            appNameView.setText(name);
            appAddressView.setText(address.getShowDetailAddress());
        }

        callAppView.setOnClickListener(view -> callStore(order.getDepPhone()));

        // Captures the store from bind time. The first tap requests details and navigates in the
        // callback; later taps navigate from the cache at once. With no store, the tap does
        // nothing.
        navigationAppView.setOnClickListener(view -> {
            if (store != null) {
                fetchStoreDetail(store.getStoreID(), true);
            }
        });

        if (order instanceof PaymentOrder) {
            PaymentOrder paymentOrder = (PaymentOrder) order;
            receiverLayout.setVisibility(paymentOrder.vipIsCombinationOrder() ? GONE : VISIBLE);
            // Removes characters in the range U+4E00 to U+9FA5, for example "今天10:00-12:00"
            // becomes "10:00-12:00".
            String dateString = paymentOrder.getPaymentDeliverySection().replaceAll("[\\u4e00-\\u9fa5]", "");
            receiverNameView.setText(dateString);
        } else if (order instanceof GoodsOrder) {
            receiverLayout.setVisibility(VISIBLE);
            String dateString = ((GoodsOrder) order).deliverySection;
            // In the slash form, the part before the slash is kept, followed by the last 11
            // characters after it. For example "D/abc 10:00-12:00" gives "D10:00-12:00". If the
            // part after the slash is shorter than 11 characters, Math.max keeps all of it. With
            // nothing after the slash, split yields one element and the text is left unchanged.
            if (dateString.contains("/")) {
                String[] dates = dateString.split("/");
                if (dates.length > 1) {
                    String timeString = dates[1].substring(Math.max(0, dates[1].length() - 11));
                    dateString = dates[0] + timeString;
                }
            } else {
                dateString = dateString.replaceAll("[\\u4e00-\\u9fa5]", "");
            }
            receiverNameView.setText(dateString);
        }
    }

    /**
     * The first call sends the request; the callback branches on the order type rather than on
     * isJump. Pickup orders only refresh the opening time there. Delivery orders go to
     * jumpToStoreDetail, which navigates only if isJump is true.
     */
    private void fetchStoreDetail(String storeID, boolean isJump) {
        if (storeInfo == null) {
            StoreApi.get().getStoreDetail(getContext(), null, storeID, false, new HttpCallback<StoreInfoBean>() {
                @Override
                public void onSuccess(StoreInfoBean data) {
                    storeInfo = data;
                    if (order.isTakeInStoreOrder()) {
                        refreshStoreOpeningTime();
                    } else {
                        jumpToStoreDetail(isJump);
                    }
                }
            });
        } else {
            jumpToStoreDetail(isJump);
        }
    }

    private void jumpToStoreDetail(boolean isJump) {
        // A prefetch passes false, so reaching here only fills data and never opens a page.
        if (!isJump) return;
        String storeCode = storeInfo != null ? storeInfo.getStoreCode() : "";
        if (!TextUtils.isEmpty(storeCode)) {
            FreshRouterHelper.get().startStoreDetailPage(getContext(), storeCode, false);
        }
    }

    // 联系门店
    private void callStore(String depPhone) {
        // An empty or null number shows a toast and opens no dialog.
        if (TextUtils.isEmpty(depPhone)) {
            ToastUtils.showToast(getContext(), "未获取到店家电话号码");
            return;
        }

        String phoneString = TimeUtils.separateString(depPhone);
        // One dialog is created lazily and reused for each call, refreshed through setData. The
        // cast requires the view's context to be a FragmentActivity.
        if (orderCallDialog == null) {
            orderCallDialog = new OrderCallDialog((FragmentActivity) getContext());
        }
        orderCallDialog.setData(phoneString);
        orderCallDialog.show();
    }

    /**
     * 获取图标父容器
     */
    public LinearLayout getLlIconParent() {
        return iconParentLayout;
    }

    /**
     * Hides or shows the icons and the first four children of the address layout together, and
     * gives the share-address layout the opposite state. The address layout must have at least
     * four children. The bottom margin is 8dp when the package hint is gone and 0 when it is
     * shown.
     */
    public void setShareAddressVisibility(int visibility) {
        iconParentLayout.setVisibility(visibility);
        addressLayout.getChildAt(0).setVisibility(visibility);
        addressLayout.getChildAt(1).setVisibility(visibility);
        addressLayout.getChildAt(2).setVisibility(visibility);
        addressLayout.getChildAt(3).setVisibility(visibility);
        shareAddressLayout.setVisibility(visibility == VISIBLE ? GONE : VISIBLE);
        if (vipOrderDetailPackageShareHintView.getVisibility() == GONE) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) shareAddressLayout.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, AppContextHolder.INSTANCE.dip2px(8f));
            shareAddressLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) shareAddressLayout.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
            shareAddressLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置配送时间
     */
    public void setDeliveryTime(String deliveryTime) {
        // Does nothing before an order is bound. The target view follows the row swap made during
        // binding: the subscribe row for pickup, the receiver row for delivery.
        if (order == null) return;
        if (order.isTakeInStoreOrder()) {
            subscribeTimeView.setText(deliveryTime);
        } else {
            receiverNameView.setText(deliveryTime);
        }
    }
}
