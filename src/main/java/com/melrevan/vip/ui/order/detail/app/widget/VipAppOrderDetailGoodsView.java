/*
 * Turns the current online order from the shared order-detail model into rows for a RecyclerView
 * of goods, sometimes with section headers, and handles taps on those rows. Each onGetServerData
 * call clears the goodsList buffer, lets dispatchOrder fill it by order type, and hands it to the
 * adapter through notifyDataChanged. A GoodsOrder gives a flat goods list under a title, and a
 * PaymentOrder gives a header row and then its goods for each sub-order. After that,
 * updateRecyclerHeader, hasNormalOrder and isNotUpdateDeliveryTime read or change the rows the
 * adapter holds.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.order.detail.app.adapter.VipAppOrderDetailGoodsAdapter;
import com.melrevan.vip.ui.order.detail.app.entity.VipAppOrderDetailSectionMultipleEntity;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class VipAppOrderDetailGoodsView extends LinearLayout implements OrderDetailCallback {

    private VipAppOrderDetailGoodsAdapter adapter;
    private RecyclerView mRecyclerView;
    private View dividerTop, dividerBottom;
    private TextView mTvTitle;
    private LinearLayout goodsLayout;
    private VipAppOrderDetailFragmentPresenter presenter;

    /**
     * Rows for one refresh; the same list object is cleared and refilled by onGetServerData and
     * then given to the adapter.
     */
    private List<VipAppOrderDetailSectionMultipleEntity> goodsList;

    private String nextDayArriveText;
    private String presellText;

    public VipAppOrderDetailGoodsView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppOrderDetailGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view, caches its child views and the two header labels, and
     * wires the adapter; runs once, from the three-argument constructor that the other
     * constructors chain to.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.vip_order_detail_goods_view, this, true);

        mRecyclerView = rootView.findViewById(R.id.rv_app_order_detail);
        dividerTop = rootView.findViewById(R.id.view_divide_top);
        dividerBottom = rootView.findViewById(R.id.view_divide_bottom);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        goodsLayout = rootView.findViewById(R.id.ll_goods_layout);

        nextDayArriveText = getContext().getString(R.string.next_day_arrive);
        presellText = getContext().getString(R.string.presell_order);

        goodsList = new ArrayList<>();

        adapter = new VipAppOrderDetailGoodsAdapter(R.layout.item_vip_app_order_detail_header, null, getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list does not scroll by itself inside a scrolling parent
        // and moves with the page instead.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adpter, view, position) -> {
            // Item type 1 is the type addPaymentOrderEntries gives goods rows, so a tap on such a
            // row opens the goods detail screen for its goodsID.
            VipAppOrderDetailSectionMultipleEntity multipleEntity = (VipAppOrderDetailSectionMultipleEntity) adpter.getData().get(position);
            if (1 == multipleEntity.getItemType()) {
                Good good = multipleEntity.getGood();
                FreshCouponNavigator.get().startFreshGoodsDetailActivity(getContext(), good.goodsID, null);
            }
            // Headers start unclickable and only updateRecyclerHeader can make them clickable;
            // bindPresenter must have run before that, since this calls the presenter directly.
            if (multipleEntity.isHeader && multipleEntity.isClickAble()) {
                presenter.getPaymentOrderDeliveryTime();
            }
        });
    }

    @Override
    public void onGetServerData() {
        // Resets the header flag so only a PaymentOrder dispatch turns it back on, then empties
        // the buffer so rows from an earlier refresh are not repeated.
        deliveryHeader = false;
        goodsList.clear();
        dispatchOrder(VipAppOrderDetailModel.getInstance().getOnLineOrder());

        // If the model holds neither order type, the adapter is given an empty list.
        notifyDataChanged(goodsList);
    }

    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public void notifyDataChanged(List<VipAppOrderDetailSectionMultipleEntity> urlList) {
        // Remark editing is always off here; header clicks are allowed only when
        // UserConfig.isUserSuperOrTryVip() is true.
        adapter.enableRemarkEdit = false;
        adapter.enableHeadClick = UserConfig.getInstance().isUserSuperOrTryVip();
        adapter.setNewData(urlList);
    }

    public void updateRecyclerHeader(String text, boolean isRed, boolean isClickAble) {
        // Changes only the first header whose vipIsNormalOrder() is true, then stops; setData(i,
        // ...) replaces that row in the adapter.
        List<VipAppOrderDetailSectionMultipleEntity> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            VipAppOrderDetailSectionMultipleEntity multipleEntity = list.get(i);
            if (multipleEntity.isHeader && multipleEntity.vipIsNormalOrder()) {
                multipleEntity.setDeliverySection(text);
                multipleEntity.setShowRedColor(isRed);
                multipleEntity.setClickAble(isClickAble);
                adapter.setData(i, multipleEntity);
                break;
            }
        }
    }

    /**
     * Answers from the rows now in the adapter, so it is false before the first notifyDataChanged;
     * goods rows count as well as headers.
     */
    public boolean hasNormalOrder() {
        List<VipAppOrderDetailSectionMultipleEntity> list = adapter.getData();
        if (null == list || list.size() <= 0) {
            return false;
        }

        for (int i = 0; i < list.size(); i++) {
            VipAppOrderDetailSectionMultipleEntity multipleEntity = list.get(i);
            if (multipleEntity.vipIsNormalOrder()) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when some normal-order header is drawn in red; headers are built with red off, so this
     * turns true only after updateRecyclerHeader(..., true, ...).
     */
    public boolean isNotUpdateDeliveryTime() {
        List<VipAppOrderDetailSectionMultipleEntity> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            VipAppOrderDetailSectionMultipleEntity multipleEntity = list.get(i);
            if (multipleEntity.isHeader && multipleEntity.vipIsNormalOrder() && multipleEntity.isShowRedColor()) {
                return true;
            }
        }

        return false;
    }

    public void setViewDividerVisibility(int visibility) {
        dividerTop.setVisibility(visibility);
        dividerBottom.setVisibility(visibility);
    }

    /**
     * Other order types, and a null order, add no rows.
     */
    private void dispatchOrder(OnLineOrder order) {
        if (order instanceof GoodsOrder) {
            showGoodsOrder((GoodsOrder) order);

        } else {

            if (order instanceof PaymentOrder) {
                enableDeliveryHeader();
                addPaymentOrderEntries((PaymentOrder) order);
            }
        }

    }

    /**
     * An empty goods list returns before any view change, leaving the title and layout children as
     * the previous refresh left them.
     */
    private void showGoodsOrder(GoodsOrder order) {
        if (EmptyUtils.isEmpty(order.goodsList)) {
            return;
        }

        // Shows children 1 and 2 of goodsLayout; addPaymentOrderEntries hides the same two.
        for (int i = 1; i < 3; i++) {
            goodsLayout.getChildAt(i).setVisibility(View.VISIBLE);
        }
        setTitle(getContext().getString(R.string.next_day_arrive));
        mTvTitle.setBackgroundResource(R.drawable.bg_rectangle_order_detail_top_white);
        mRecyclerView.setBackgroundResource(R.drawable.bg_rectangle_order_detail_bottom_white);

        for (int index = 0; index < order.goodsList.size(); index++) {
            Good good = order.goodsList.get(index);
            // Goods orders get no header rows, only one GOODS_VIEW entry per good, in list order.
            VipAppOrderDetailSectionMultipleEntity multipleEntity = new VipAppOrderDetailSectionMultipleEntity(VipAppOrderDetailSectionMultipleEntity.GOODS_VIEW, good);
            this.goodsList.add(multipleEntity);
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * True only from a PaymentOrder dispatch until the next onGetServerData reset; gates the
     * header added before each sub-order.
     */
    private boolean deliveryHeader;

    private void enableDeliveryHeader() {
        this.deliveryHeader = true;
    }

    private void addPaymentOrderEntries(PaymentOrder order) {
        // Hides children 1 and 2 even when the payment order has no sub-orders.
        for (int i = 1; i < 3; i++) {
            goodsLayout.getChildAt(i).setVisibility(View.GONE);
        }

        boolean isTakeInStoreOrder = order.isTakeInStoreOrder();
        boolean isWaitPayOrder = order.isWaitPayOrder();

        List<GoodsOrder> goodsOrders = order.goodsOrderList;
        if (EmptyUtils.isNotEmpty(goodsOrders)) {
            for (int index = 0; index < goodsOrders.size(); index++) {
                GoodsOrder goodsOrder = goodsOrders.get(index);

                // 包含两个部分：header和good
                if (deliveryHeader) {
                    // Label is the presell text for pre-sale sub-orders and the next-day text
                    // otherwise; the second value is the take-time string filled with deliveryTime
                    // for in-store pickup, and the raw deliverySection for all other orders.
                    VipAppOrderDetailSectionMultipleEntity headerEntry;
                    if (isTakeInStoreOrder) {
                        if (goodsOrder.vipIsPreSaleOrder()) {
                            headerEntry = new VipAppOrderDetailSectionMultipleEntity(true, presellText,
                                    String.format(getContext().getString(R.string.vip_msg_take_time), goodsOrder.deliveryTime));
                        } else {
                            headerEntry = new VipAppOrderDetailSectionMultipleEntity(true, nextDayArriveText,
                                    String.format(getContext().getString(R.string.vip_msg_take_time), goodsOrder.deliveryTime));
                        }
                    } else {
                        if (goodsOrder.vipIsPreSaleOrder()) {
                            headerEntry = new VipAppOrderDetailSectionMultipleEntity(true, presellText,
                                    goodsOrder.deliverySection);
                        } else {
                            headerEntry = new VipAppOrderDetailSectionMultipleEntity(true, nextDayArriveText,
                                    goodsOrder.deliverySection);
                        }
                    }

                    // Only an order still waiting for payment keeps the section text; otherwise it
                    // is blanked, while deliveryTime is still stored.
                    if (!isWaitPayOrder) {
                        headerEntry.setDeliverySection("");
                    }

                    headerEntry.setDeliveryTime(goodsOrder.deliveryTime);
                    headerEntry.setOrderSubType(goodsOrder.orderSubType);
                    // Every header starts black and unclickable; updateRecyclerHeader is the shown
                    // code that changes this.
                    headerEntry.setShowRedColor(false);
                    headerEntry.setClickAble(false);

                    goodsList.add(headerEntry);
                }

                // Rows come out grouped per sub-order: two sub-orders holding 2 and 1 goods give
                // header, good, good, header, good, five rows.
                for (int i = 0; i < goodsOrder.getGoodsList().size(); i++) {
                    Good good = goodsOrder.goodsList.get(i);
                    // Only a blank saleType is filled in, "P" for a pre-sale sub-order and "N"
                    // otherwise, written into the Good object itself.
                    if (TextUtils.isEmpty(good.saleType)) {
                        good.saleType = goodsOrder.vipIsPreSaleOrder() ? "P" : "N";
                    }
                    VipAppOrderDetailSectionMultipleEntity entry = new VipAppOrderDetailSectionMultipleEntity(1, good);
                    goodsList.add(entry);
                }
            }
        }
    }
}
