/*
 * Shows the goods on the VIP confirm-order screen as a sectioned list, plus a separate area for
 * goods that can no longer be ordered, and manages the delivery-time choice for each section.
 * setData rebuilds header and goods rows from a settlement result, fills the normal list, then
 * updates the invalid-goods area. Selected delivery times live in deliveryTimeMap under each
 * header's delivery-time key. setDeliveryTime, clearDeliveryTime and
 * setTextColorAndScrollToPosition rewrite the matching header rows in place. bindPresenter must
 * run before setData or any click, because most paths read the presenter and the activity without
 * a null check.
 */
package com.melrevan.vip.ui.good.settlement.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.model.entity.good.GoodWeightUtils;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.good.settlement.VipConfirmOrderActivity;
import com.melrevan.vip.ui.good.settlement.adapter.VipConfirmOrderGoodsAdapter;
import com.melrevan.vip.ui.good.settlement.adapter.VipConfirmOrderGoodsNoHeadAdapter;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryHourInterval;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryLimitInfo;
import com.melrevan.vip.ui.good.settlement.entity.FreightTemplate;
import com.melrevan.vip.ui.good.settlement.entity.SubOrderListEntity;
import com.melrevan.vip.ui.good.settlement.entity.VipConfrimOrderSectionMultipleEntity;
import com.melrevan.vip.ui.good.settlement.entity.VipLatelyAddress;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.fragment.VipSelectDeliveryTimeDialogFragment;
import com.melrevan.vip.ui.good.settlement.presenter.VipConfirmOrderPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The normal list holds header rows and goods rows built by buildSections. The invalid goods
 * appear in a vertical list when there is at most one, and in the horizontal view when there are
 * more.
 */
public class VipConfirmOrderGoodsView extends LinearLayout {


    RecyclerView normalGoodsRecycler;
    RecyclerView invalidGoodsRecycler;
    VipConfirmOrderHorizontalGoodsView invalidGoodsView;
    SuperLinearLayout invalidLayout;
    private VipConfirmOrderPresenter presenter;
    private VipConfirmOrderActivity activity;
    /**
     * Maps a delivery-time key to the interval the user picked. A key can map to null after
     * clearDeliveryTime, and then that header shows the default prompt again.
     */
    HashMap<String, DeliveryHourInterval> deliveryTimeMap = new HashMap<>();
    private String selectDeliveryTimeText;
    private VipConfirmOrderGoodsAdapter goodsAdapter;
    private VipConfirmOrderGoodsNoHeadAdapter invalidGoodsAdapter;
    private List<VipConfrimOrderSectionMultipleEntity> sectionEntities;
    /**
     * Counts setData calls made in delivery mode only, so that the total-overweight toast in
     * buildSections fires on the first such call and not on later refreshes.
     */
    private int setDataCount = 0;
    /**
     * Set by getDeliverySectionByKey when choices have already been stored but a header's key has
     * none. isNeedShowDeliveryTimeChangeDialog reads it and clears it.
     */
    private boolean deliveryTimeChangePending = false;

    public VipConfirmOrderGoodsView(Context context) {
        this(context, null);
    }

    public VipConfirmOrderGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipConfirmOrderGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_vip_confirm_order_goods, this, true);
        normalGoodsRecycler = (RecyclerView) view.findViewById(R.id.vip_rv_normal);
        invalidGoodsRecycler = (RecyclerView) view.findViewById(R.id.vip_rv_invalid);
        invalidGoodsView = (VipConfirmOrderHorizontalGoodsView) view.findViewById(R.id.vip_rv_invalid_horizontal);
        invalidLayout = (SuperLinearLayout) view.findViewById(R.id.layout_vip_confirm_invalid_order);
        initView();
    }

    private void initView() {
        selectDeliveryTimeText = getContext().getString(R.string.vip_select_delivery_time);
        goodsAdapter = new VipConfirmOrderGoodsAdapter(R.layout.item_vip_confirm_order_goods_header, null, getContext());
        normalGoodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        normalGoodsRecycler.setNestedScrollingEnabled(false);
        normalGoodsRecycler.setAdapter(goodsAdapter);
        // Tapping a header row opens the delivery-time picker for that section. Tapping a goods
        // row does nothing.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickHelper.GLOBAL.enableClick()) {
                    return;
                }
                VipLatelyAddress vipLatelyAddress = presenter.getLatelyAddress();
                // In delivery mode, with no address or an address whose city id is missing or
                // default, a toast asks the user to create or choose an address first, and no
                // picker opens.
                if (vipLatelyAddress != null
                        && vipLatelyAddress.isDeliveryType()
                        && (vipLatelyAddress.getAddress() == null || vipLatelyAddress.getAddress().isCityIdNullOrDefault())) {
                    ToastUtils.showToast("请先创建或选择收货地址");
                    return;
                }
                List<VipConfrimOrderSectionMultipleEntity> list = adapter.getData();
                VipConfrimOrderSectionMultipleEntity entity = list.get(position);
                if (entity.isHeader) {
                    AnalyticsTracker.getInstance().trackAppClick("21006_次日达确认订单页&2100600007_选择送达时间");
                    showSelectDeliveryTimeDialogFragment(entity.getBeginTakeTime(), entity.getDeliveryTimeKey(),
                            sectionEntities.get(position).getLastChooseDeliverySection(), presenter.getSettlementResult().getDeliveryLimitInfo());
                }
            }
        });
        // The view is built before bindPresenter can run, so presenter is null here and the
        // pick-up flag starts as false. updateInvalidGoods sets the flag again on every setData.
        invalidGoodsAdapter = new VipConfirmOrderGoodsNoHeadAdapter(true, false, presenter != null && presenter.getLatelyAddress() != null && !presenter.isDeliveryType());
        invalidGoodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        invalidGoodsRecycler.setNestedScrollingEnabled(false);
        invalidGoodsRecycler.setAdapter(invalidGoodsAdapter);
    }

    public void bindPresenter(VipConfirmOrderPresenter presenter, VipConfirmOrderActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    /**
     * Requires a bound presenter. The counter goes up before buildSections runs, so the first
     * delivery-mode call sees setDataCount == 1.
     */
    public void setData(VipSettlementResult settlementResult) {
        if (this.presenter.isDeliveryType()) {
            // 配送模式下记录设置次数，仅首次设置时提示超重
            setDataCount += 1;
        }
        buildSections(settlementResult);
        refreshGoodsList();
        updateInvalidGoods(settlementResult.invalidGoodsList, settlementResult.freightTemplate);
    }

    /**
     * Turns each sub-order into one header row followed by one goods row, and adds up a total
     * weight across all sub-orders. The header text is the delivery window in delivery mode, or
     * the pick-up time in pick-up mode.
     */
    private void buildSections(VipSettlementResult settlementResult) {
        List<SubOrderListEntity> subOrderListEntities = settlementResult.subOrderList;
        FreightTemplate freightTemplate = settlementResult.freightTemplate;
        // 后台配置重量阈值大于0  才需要显示  小于0或为空  不需要算是否超重
        boolean isNeedShowOverWeight = freightTemplate != null && PriceUtils.parseDouble(freightTemplate.firstWeight, -1) > 0;
        sectionEntities = new ArrayList<>();
        double totalAllWeight = 0d;
        boolean isPickUpType = !presenter.isDeliveryType();
        SubOrderListEntity temp;
        if (!EmptyUtils.isEmpty(subOrderListEntities)) {
            VipConfrimOrderSectionMultipleEntity sectionHeader, sectionContent;
            for (int i = 0; i < subOrderListEntities.size(); ++i) {
                // Each sub-order is cloned before any fields are read from it.
                SubOrderListEntity entity = subOrderListEntities.get(i).clone();
                String packageLabel = "";
                if (entity.normalGood()) {
                    // Packages are numbered only when there is more than one sub-order and the
                    // mode is delivery. With three sub-orders, index 1 gets the label "包裹2". A
                    // single sub-order gets an empty label.
                    packageLabel = subOrderListEntities.size() > 1 && presenter.isDeliveryType() ? "包裹" + (i + 1) : "";
                    sectionHeader = new VipConfrimOrderSectionMultipleEntity(true, getContext().getString(R.string.next_day_arrive), packageLabel);
                    sectionHeader.setBeginTakeTime(entity.beginTakeTime);
                    sectionHeader.setSaleType(entity.saleType);
                    sectionHeader.setPickUpType(isPickUpType);
                    String deliverySectionShow = getDeliverySection(isPickUpType, entity, entity.getDeliveryTimeKey());
                    sectionHeader.setDeliverySection(deliverySectionShow);
                    // A header still showing the default "select delivery time" prompt is drawn in
                    // red.
                    boolean isDefaultShow = TextUtils.equals(selectDeliveryTimeText, deliverySectionShow);
                    sectionHeader.setShowRedColor(isDefaultShow);
                    sectionEntities.add(sectionHeader);
                    // 根据普通订单商品数量  分组展示
                    int outerSize = entity.goodsList.size();
                    // A single good gets a one-item goods row, and several goods share one list
                    // row. An empty goodsList adds only the header for a normal sub-order.
                    if (outerSize == 1) {
                        sectionContent = new VipConfrimOrderSectionMultipleEntity(VipConfrimOrderSectionMultipleEntity.GOODS_VIEW, entity.goodsList.get(0));
                        double singleWeight = GoodWeightUtils.caculateTotalGoodListWeight(entity.goodsList.get(0));
                        totalAllWeight += singleWeight;
                        // The overweight flag compares the group weight with firstWeight. For
                        // example, weight 6.0 against firstWeight "5" gives true.
                        sectionContent.setWeightAllParam(entity.subBaseFreight, entity.subRenewFreight, singleWeight, isNeedShowOverWeight && singleWeight > PriceUtils.parseDouble(freightTemplate.firstWeight));
                        sectionContent.setPickUpType(isPickUpType);
                        sectionEntities.add(sectionContent);
                    } else if (outerSize > 1) {
                        sectionContent = new VipConfrimOrderSectionMultipleEntity(VipConfrimOrderSectionMultipleEntity.GOODS_VIEW, entity.goodsList);
                        sectionContent.setFreightTemplate(freightTemplate);
                        double outerGroupWeight = GoodWeightUtils.caculateTotalGoodListWeight(entity.goodsList);
                        totalAllWeight += outerGroupWeight;
                        sectionContent.setWeightAllParam(entity.subBaseFreight, entity.subRenewFreight, outerGroupWeight, isNeedShowOverWeight && outerGroupWeight > PriceUtils.parseDouble(freightTemplate.firstWeight));
                        sectionContent.setPickUpType(isPickUpType);
                        sectionEntities.add(sectionContent);
                    }
                }
                if (entity.preSaleGood()) {
                    packageLabel = subOrderListEntities.size() > 1 && presenter.isDeliveryType() ? "包裹" + (i + 1) : "";
                    sectionHeader = new VipConfrimOrderSectionMultipleEntity(true, getContext().getString(R.string.presell_order), packageLabel);
                    sectionHeader.setBeginTakeTime(entity.beginTakeTime);
                    sectionHeader.setSaleType(entity.saleType);
                    sectionHeader.setPickUpType(isPickUpType);
                    String deliverySection = getDeliverySection(isPickUpType, entity, entity.getDeliveryTimeKey());
                    sectionHeader.setDeliverySection(deliverySection);
                    boolean isDefaultShow = TextUtils.equals(selectDeliveryTimeText, deliverySection);
                    sectionHeader.setShowRedColor(isDefaultShow);
                    sectionEntities.add(sectionHeader);

                    int preSaleGroupCount = entity.goodsList.size();
                    double preSaleGroupWeight = 0d;
                    // The weight of a single pre-sale good is its parsed weight times its count,
                    // so weight "1.5" with count 2 gives 3.0. An empty pre-sale goodsList falls
                    // into the else branch as an empty list row.
                    if (preSaleGroupCount == 1) {
                        temp = entity;
                        sectionContent = new VipConfrimOrderSectionMultipleEntity(VipConfrimOrderSectionMultipleEntity.GOODS_VIEW, entity.goodsList.get(0));

                        preSaleGroupWeight = PriceUtils.parseDouble(entity.goodsList.get(0).weight) * entity.goodsList.get(0).count;
                        totalAllWeight += preSaleGroupWeight;
                        sectionContent.setWeightAllParam(temp.subBaseFreight, temp.subRenewFreight, preSaleGroupWeight, isNeedShowOverWeight && preSaleGroupWeight > PriceUtils.parseDouble(freightTemplate.firstWeight));
                        sectionContent.setPickUpType(isPickUpType);
                        sectionEntities.add(sectionContent);
                    } else {
                        sectionContent = new VipConfrimOrderSectionMultipleEntity(VipConfrimOrderSectionMultipleEntity.GOODS_VIEW, entity.goodsList);
                        sectionContent.setFreightTemplate(freightTemplate);
                        double normalGroupWeight = GoodWeightUtils.caculateTotalGoodListWeight(entity.goodsList);
                        totalAllWeight += normalGroupWeight;
                        sectionContent.setWeightAllParam(entity.subBaseFreight, entity.subRenewFreight, normalGroupWeight, isNeedShowOverWeight && normalGroupWeight > PriceUtils.parseDouble(freightTemplate.firstWeight));
                        sectionContent.setPickUpType(isPickUpType);
                        sectionEntities.add(sectionContent);
                    }

                }
            }
        }
        boolean isDeliveryType = !isPickUpType;
        // The toast only shows on the first delivery-mode setData. Unlike the per-row flag, a
        // threshold of exactly 0 passes this check, so any positive total weight shows the toast.
        if (setDataCount == 1 && isDeliveryType && freightTemplate != null) {
            // 订单总重量超过首重阈值时提示超重
            double threshold = PriceUtils.parseDouble(freightTemplate.firstWeight, -1);
            if (threshold >= 0 && totalAllWeight > threshold) {
                ToastUtils.showToast("订单超重，将加收运费");
            }
        }
    }

    private String getDeliverySection(boolean isPickUpType, SubOrderListEntity entity, String deliveryTimeKey) {
        // 上门自提这里显示订单节点预计的取货时间
        String deliverySectionShow;
        if (isPickUpType) {
            deliverySectionShow = String.format(getContext().getString(R.string.vip_msg_take_time), entity.beginTakeTime);
        } else {
            deliverySectionShow = getDeliverySectionByKey(deliveryTimeKey);
        }
        return deliverySectionShow;
    }

    /**
     * Returns the stored section text for the key, or the default prompt when the key is absent,
     * maps to null, or has an empty section.
     */
    private String getDeliverySectionByKey(String deliveryTimeKey) {
        DeliveryHourInterval deliveryTime = deliveryTimeMap.get(deliveryTimeKey);
        if (!EmptyUtils.isEmpty(deliveryTime)
                && !EmptyUtils.isEmpty(deliveryTime.deliverySection)) {
            return deliveryTime.deliverySection;
        } else {
            // 存在缓存key，没给送达时间，需要弹框
            if (deliveryTimeMap.keySet().size() > 0) {
                deliveryTimeChangePending = true;
            }
            return this.selectDeliveryTimeText;
        }
    }

    private void refreshGoodsList() {
        goodsAdapter.setNewData(sectionEntities);
        normalGoodsRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * The visibility rule depends on the list size. With zero goods the whole layout is hidden,
     * with one good the vertical list is used, and with two or more the horizontal view is used.
     */
    private void updateInvalidGoods(List<Good> invalidGoods, FreightTemplate freightTemplate) {
        int invalidGoodsCount = invalidGoods != null ? invalidGoods.size() : 0;
        invalidLayout.setVisibility(EmptyUtils.isEmpty(invalidGoods) ? GONE : VISIBLE);
        // The pick-up flag is true only when there is a recent address and the mode is not
        // delivery.
        invalidGoodsAdapter.setPickUpType(presenter.getLatelyAddress() != null && !presenter.isDeliveryType());
        invalidGoodsAdapter.setNewData(invalidGoods);
        invalidGoodsView.setGoodsAlpha(0.5f);
        invalidGoodsView.setData(invalidGoods, freightTemplate, !presenter.isDeliveryType());
        invalidGoodsRecycler.setVisibility(invalidGoodsCount > 1 ? GONE : VISIBLE);
        invalidGoodsView.setVisibility(invalidGoodsCount > 1 ? VISIBLE : GONE);
    }

    /**
     * 获取对应key已选择的送达时间
     */
    public DeliveryHourInterval getDeliveryTime(String deliveryTimeKey) {
        return deliveryTimeMap.get(deliveryTimeKey);
    }

    /**
     * 设置备选送达信息 目前只缓存 头部header的data数据
     */
    public void setDeliveryTime(DeliveryHourInterval deliveryHour, String deliveryTimeKey) {
        // 记录选择的时间,切换地址会重新构建列表，更新保存的上次选择记录
        if (sectionEntities != null) {
            // Only header rows whose key matches are touched, so the picker can later reopen with
            // the last choice preselected.
            for (VipConfrimOrderSectionMultipleEntity section : sectionEntities) {
                if (section.isHeader && TextUtils.equals(deliveryTimeKey, section.getDeliveryTimeKey())) {
                    section.setLastChooseDeliverySection(deliveryHour != null ? deliveryHour.deliverySection : selectDeliveryTimeText);
                }
            }
        }
        deliveryTimeMap.put(deliveryTimeKey, deliveryHour);
        updateHeaderDeliverySection(deliveryTimeKey, false);
    }

    /**
     * 更新送达时间
     * @param deliveryTimeKey    根据key更新
     * @param controlAll         调用方标记，当前未使用
     * @return 返回当前修改位置
     */
    private int updateHeaderDeliverySection(String deliveryTimeKey, boolean controlAll) {
        List<VipConfrimOrderSectionMultipleEntity> currentData = goodsAdapter.getData();
        for (int i = 0; i < currentData.size(); i++) {
            VipConfrimOrderSectionMultipleEntity entity = currentData.get(i);
            if (entity.isHeader && deliveryTimeKey.equals(entity.getDeliveryTimeKey())) {
                // getDeliverySectionByKey is called twice for the same key. Both calls can set the
                // pending flag.
                String deliverySectionShow = getDeliverySectionByKey(deliveryTimeKey);
                entity.setDeliverySection(getDeliverySectionByKey(deliveryTimeKey));
                boolean isDefaultShow = TextUtils.equals(selectDeliveryTimeText, deliverySectionShow);
                entity.setShowRedColor(isDefaultShow);
                goodsAdapter.setData(i, entity);
                return i;
            }
        }
        return 0;
    }

    /**
     * 所有送达时间重置为待选择，并弹出送达时间选择框
     */
    public void showHasFullThisMonmentDialog() {
        if (sectionEntities != null && sectionEntities.size() > 0) {
            VipConfrimOrderSectionMultipleEntity vipConfrimOrderSectionMultipleEntity;
            for (int i = 0; i < sectionEntities.size(); i++) {
                vipConfrimOrderSectionMultipleEntity = sectionEntities.get(i);
                if (vipConfrimOrderSectionMultipleEntity != null) {
                    vipConfrimOrderSectionMultipleEntity.setDeliverySection(selectDeliveryTimeText);
                    vipConfrimOrderSectionMultipleEntity.setShowRedColor(true);
                }
            }
            if (goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            }
            showSelectDeliveryTimeDialogFragment(sectionEntities.get(0).getBeginTakeTime(),
                    sectionEntities.get(0).getDeliveryTimeKey(), "", presenter.getSettlementResult().getDeliveryLimitInfo());
        }
    }

    /**
     * Returns silently when there is no settlement result, when there is no recent address, or
     * when the address is a pick-up one. The picker offers a fixed 09:00-22:00 window, and the
     * activity receives the selected time.
     */
    public void showSelectDeliveryTimeDialogFragment(String beginTakeTime, String deliveryTimeKey, String lastChooseDeliverySection, List<DeliveryLimitInfo> deliveryLimitInfo) {
        if (EmptyUtils.isEmpty(presenter.getSettlementResult())) {
            return;
        }
        VipLatelyAddress latelyAddress = presenter.getLatelyAddress();
        if (EmptyUtils.isEmpty(latelyAddress)) {
            return;
        }
        // 如果当前是上门自提 不显示
        if (latelyAddress.isPickUpType()) {
            return;
        }
        VipSelectDeliveryTimeDialogFragment fragment = VipSelectDeliveryTimeDialogFragment.newInstance(beginTakeTime, "09:00-22:00", deliveryTimeKey, lastChooseDeliverySection, deliveryLimitInfo);
        fragment.setOnDeliveryTimeSelectedListener(activity);
        fragment.show(activity.getSupportFragmentManager(), VipSelectDeliveryTimeDialogFragment.class.getName());
    }

    /**
     * The scroll is posted so that it runs after the recycler has laid out the updated header. The
     * target y is the bottom of the address view plus the y of the child at the returned position.
     */
    public void setTextColorAndScrollToPosition(String deliveryTimeKey) {
        // 取消时间选择后修改颜色，并跳转到对应的列表头
        final int position = updateHeaderDeliverySection(deliveryTimeKey, true);
        clearRedHeaders();
        Runnable scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // 滚动到对应的列表头位置
                float y = presenter.getViewModel().getChangeAddressView().getBottom() + normalGoodsRecycler.getChildAt(position).getY();
                presenter.getViewModel().getScrollView().smoothScrollTo(0, (int) y);
            }
        };
        normalGoodsRecycler.post(scrollRunnable);
    }

    /**
     * Re-sets the red flag on every header still showing the default prompt and rebinds each of
     * those rows. This flag is always true for the rows it touches.
     */
    private void clearRedHeaders() {
        VipConfrimOrderSectionMultipleEntity vipConfrimOrderSectionMultipleEntity;
        List<VipConfrimOrderSectionMultipleEntity> currentData = goodsAdapter.getData();
        for (int i = 0; i < currentData.size(); i++) {
            vipConfrimOrderSectionMultipleEntity = currentData.get(i);
            if (vipConfrimOrderSectionMultipleEntity.isHeader && selectDeliveryTimeText.equals(vipConfrimOrderSectionMultipleEntity.getDeliverySection())) {
                vipConfrimOrderSectionMultipleEntity.setShowRedColor(TextUtils.equals(selectDeliveryTimeText, vipConfrimOrderSectionMultipleEntity.getDeliverySection()));
                goodsAdapter.setData(i, vipConfrimOrderSectionMultipleEntity);
            }
        }
    }

    public void clearDeliveryTime(String deliveryTimeKey) {
        // 清除该key已选择的送达时间
        setDeliveryTime(null, deliveryTimeKey);
    }

    /**
     * Reads and clears the pending flag, so only the first call after it is set returns true.
     */
    public boolean isNeedShowDeliveryTimeChangeDialog() {
        if (deliveryTimeChangePending) {
            setNeedShowDeliveryTimeChangeDialog(false);
            return true;
        }
        return false;
    }

    public void setNeedShowDeliveryTimeChangeDialog(boolean show) {
        this.deliveryTimeChangePending = show;
    }

    /**
     * Reopens the picker for the first section with no preselected choice, using the current
     * settlement's limit info.
     */
    public void showRetryChooseDeliveryTime() {
        if (sectionEntities != null && sectionEntities.size() > 0) {
            showSelectDeliveryTimeDialogFragment(sectionEntities.get(0).getBeginTakeTime(),
                    sectionEntities.get(0).getDeliveryTimeKey(), "", presenter.getSettlementResult().getDeliveryLimitInfo());
        }
    }

}
