/*
 * Shows the settlement order's fee and discount rows in a list and opens the explanation popup for
 * each tapped row. It also hosts the coupon and activity child views and forwards the presenter
 * and each settlement result to them. setData rebuilds the rows from a VipSettlementResult and
 * then recomputes the freight figures that showFreightRules passes to its popup. Rows live in one
 * list keyed by each entity's position value, which decides how taps are handled and keeps one row
 * per value. The presenter must be bound before any data or list call, because building and
 * refreshing rows read its delivery mode.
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
import com.lxj.xpopup.XPopup;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.App;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.common.widget.VipCommonDialogFragment;
import com.melrevan.vip.ui.good.settlement.VipConfirmOrderActivity;
import com.melrevan.vip.ui.good.settlement.adapter.VipConfirmOrderInfoAdapter;
import com.melrevan.vip.ui.good.settlement.entity.FreightTemplate;
import com.melrevan.vip.ui.good.settlement.entity.SubOrderListEntity;
import com.melrevan.vip.ui.good.settlement.entity.VipJoinActivity;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.helper.VipDialogHelper;
import com.melrevan.vip.ui.good.settlement.helper.VipGoodsFreightRulesPopupView;
import com.melrevan.vip.ui.good.settlement.presenter.VipConfirmOrderPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VipConfirmOrderInfoView extends LinearLayout {

    private RecyclerView mRecyclerView;
    private VipConfirmOrderInfoAdapter adapter;
    /**
     * Rows handed to the adapter. Only addData, delData and clearData change it, and each of them
     * re-sorts it and pushes it again.
     */
    private List<CouponActivityEntity> list;
    private VipConfirmOrderPresenter presenter;
    /**
     * Both child views are found in init and receive the presenter in bindPresenter and each
     * result in setData.
     */
    VipConfirmOrderCouponView couponView;
    VipConfirmOrderActivityView activityView;

    /**
     * Inputs for the freight rules popup. freightTemplate and subOrderList are set only in the
     * delivery branch of setOrderInfo and otherwise keep their earlier values. freightCouponMoney
     * and actualFreight are recomputed by updateFreightInfo on every setData and showCouponView.
     */
    private FreightTemplate freightTemplate;
    private List<SubOrderListEntity> subOrderList;
    private double freightCouponMoney;
    private double actualFreight;

    public VipConfirmOrderInfoView(Context context) {
        this(context, null);
    }

    public VipConfirmOrderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipConfirmOrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's children are added to this view and rootView is
        // this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_vip_confirm_order_info, this, true);
        mRecyclerView = rootView.findViewById(R.id.rv_order_info);
        couponView = rootView.findViewById(R.id.view_vip_confirm_order_coupon);
        activityView = rootView.findViewById(R.id.view_vip_confirm_order_activity);
        list = new ArrayList<>();
        adapter = new VipConfirmOrderInfoAdapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The entity is read from the adapter's data at the clicked index. Handling
                // depends on which child was tapped and then on the entity's position field, not
                // on its list index.
                CouponActivityEntity couponActivityEntity = VipConfirmOrderInfoView.this.adapter.getData().get(position);
                if (view.getId() == R.id.tv_coupon_name) {
                    // For a 71 row, activityMaxFree is divided by 100 before formatting, so 500
                    // passes 5.0 to getPrettyNumber. The dialog has one button with an empty
                    // callback.
                    if (71 == couponActivityEntity.position) {
                        // 弹窗说明
                        VipCommonDialogFragment vipCommonDialogFragment = VipCommonDialogFragment.createWithOneButton(
                                String.format(App.getContext()
                                        .getString(R.string.new_veg_customer_act), PriceUtils.getPrettyNumber(String.valueOf(couponActivityEntity.activityMaxFree / 100d)))
                                , App.getContext().getString(R.string.dialog_confirm),
                                (dialog, contentView, text) -> {

                                }
                        );
                        vipCommonDialogFragment.show(presenter.getTheActivity(), "dialog_vip_discount");
                    } else if (21 == couponActivityEntity.position) {
                        // The packing fee dialog opens only when couponValue is non-empty. In
                        // delivery mode it shows couponValue; otherwise it shows cityPackingFee
                        // and passes true as the last flag.
                        if(!TextUtils.isEmpty(couponActivityEntity.couponValue)){
                            VipDialogHelper.showVipPackageFeeDialog(getContext(), presenter.isDeliveryType() ? couponActivityEntity.couponValue : couponActivityEntity.cityPackingFee, !presenter.isDeliveryType());
                        }
                    } else if (31 == couponActivityEntity.position) {
                        showFreightRules();
                    } else if (40 == couponActivityEntity.position) {
                        VipDialogHelper.showVipFreightFreeDialog(getContext(), "配送券说明", couponActivityEntity.freightDesc, couponActivityEntity.freightTip);
                    }
                } else if (view.getId() == R.id.tv_coupon_value) {
                    // Tapping the value of a 21 row changes anything only in non-delivery mode. A
                    // parsed value above zero sets needPack, sends packing flag 0 and shows the
                    // package notice. A value of 0 sends flag 1 and hides it. The presenter then
                    // settles the order again.
                    if (21 == couponActivityEntity.position) {
                        if (!presenter.isDeliveryType()) {
                            double packFeeValue = PriceUtils.parseDouble(couponActivityEntity.couponValue);
                            boolean needPack = packFeeValue > 0;
                            presenter.updatePackageFreeShow(needPack);
                            presenter.setIsNeedPackingBag(needPack ? 0 : 1);
                            presenter.orderSettlement();
                        }
                    }
                }
            }
        });
    }

    /**
     * The freight rules popup of the position-31 row; also opened by the goods popup's 运费规则 link.
     */
    public void showFreightRules() {
        // The result of getLatelyAddress is used without a null check. The city name comes from
        // the address when it has one, otherwise from the current city status.
        LocationAddress locationAddress = presenter.getLatelyAddress().getAbsAddress();
        String cityName;
        if (locationAddress != null && !TextUtils.isEmpty(locationAddress.cityName)) {
            cityName = locationAddress.cityName;
        } else {
            cityName = CityStatusManager.getFreshBizCityStatus().getCityName();
        }
        // The popup opens only after a delivery-mode setOrderInfo has stored a freight template.
        // Until then the tap does nothing.
        if (freightTemplate != null) {
            new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .asCustom(new VipGoodsFreightRulesPopupView(getContext(), cityName, actualFreight, freightTemplate, freightCouponMoney, subOrderList))
                    .show();
        }
    }

    /**
     * Call this before setData, clearData or addData. refreshList and setOrderInfo both
     * dereference the presenter.
     */
    public void bindPresenter(VipConfirmOrderPresenter confirmOrderPresenter, VipConfirmOrderActivity activity) {
        this.presenter = confirmOrderPresenter;
        couponView.bindPresenter(presenter, activity);
        activityView.bindPresenter(presenter, activity);
    }

    /**
     * Rows are rebuilt first so that the freight template and sub-orders are current before the
     * freight figures are derived.
     */
    public void setData(VipSettlementResult vipSettlementResult) {
        setOrderInfo(vipSettlementResult);
        couponView.setData(vipSettlementResult);
        activityView.setData(vipSettlementResult);
        updateFreightInfo(vipSettlementResult);
    }

    /**
     * Only the first checked coupon of type FREIGHT counts. For example, totalFreight "8" with a
     * checked 5 freight coupon gives freightCouponMoney 5 and actualFreight 3. With no such
     * coupon, actualFreight equals totalFreight.
     */
    private void updateFreightInfo(VipSettlementResult vipSettlementResult) {
        freightCouponMoney = 0;
        if (vipSettlementResult.couponList != null) {
            for (Coupon coupon : vipSettlementResult.couponList) {
                if (coupon.isChecked && coupon.getCouponWay() == ECouponWay.FREIGHT) {
                    freightCouponMoney = PriceUtils.parseDouble(coupon.getCurrentCouponMoney());
                    break;
                }
            }
        }

        actualFreight = PriceUtils.parseDouble(vipSettlementResult.totalFreight) - freightCouponMoney;

    }

    /**
     * Recomputes the freight figures after the coupon choice changes, so the rules popup reflects
     * the newly selected coupon.
     */
    public void showCouponView(VipSettlementResult vipSettlementResult, boolean isRecalculate) {
        couponView.showCouponView(vipSettlementResult, isRecalculate);
        updateFreightInfo(vipSettlementResult);
    }

    private void setOrderInfo(VipSettlementResult vipSettlementResult) {
        // Empties the list first so that rows from an earlier result, such as a packing row from
        // the other delivery mode, do not linger.
        clearData();
        List<CouponActivityEntity> entities = new ArrayList<>();
        if (!presenter.isDeliveryType()) {
            // In non-delivery mode the packing row appears only when cityPackingFee parses above
            // zero.
            if (PriceUtils.parseDouble(vipSettlementResult.cityPackingFee) > 0) {
                entities.add(
                        CouponActivityEntity.buildPackActivity(getContext().getString(R.string.vip_good_package_free),
                                vipSettlementResult.totalPackAmount,
                                vipSettlementResult.cityPackingFee,
                                CouponActivityEntity.CouponActivityValueStatus.EMPTY,
                                21));
            }

        } else {

            if (presenter.isDeliveryType()) {
                // In delivery mode the packing row depends on totalPackAmount instead. The weight
                // and freight row (31) is always added.
                if (PriceUtils.parseDouble(vipSettlementResult.totalPackAmount) > 0) {
                    entities.add(CouponActivityEntity.buildPackActivity(getContext().getString(R.string.vip_good_package_free),
                            vipSettlementResult.totalPackAmount,
                            vipSettlementResult.cityPackingFee,
                            CouponActivityEntity.CouponActivityValueStatus.EMPTY,
                            21));
                }
                double discountFreight = vipSettlementResult.caculateTotalDiscountFreight();

                CouponActivityEntity couponActivityEntity = CouponActivityEntity.buildCouponActivity(String.format(getContext().getString(R.string.vip_good_weight),
                        vipSettlementResult.getFormatWeight()), vipSettlementResult.totalFreight, CouponActivityEntity.CouponActivityValueStatus.EMPTY, 31);
                // baseFreightMoney is freight before discount. For example, totalFreight 6 with
                // discount 4 gives 10. With no discount it is 0.
                couponActivityEntity.baseFreightMoney = discountFreight > 0 ? (PriceUtils.parseDouble(vipSettlementResult.totalFreight) + discountFreight) : 0;
                entities.add(couponActivityEntity);

                freightTemplate = vipSettlementResult.getFreightTemplate();
                subOrderList = vipSettlementResult.subOrderList;
            }

        }

        // Discount rows come from the presenter's stored settlement result, not from the argument.
        // A row is added only when both the presenter and the activity report a discount activity.
        if (EmptyUtils.isNotEmpty(presenter.getSettlementResult().joinActivityList)) {
            List<VipJoinActivity> list = presenter.getSettlementResult().joinActivityList;
            for (int i = 0; i < list.size(); i++) {
                if (presenter.isDiscountActivity() && list.get(i).isDiscountActivity()) {
                    entities.add(CouponActivityEntity.buildCouponActivity(list.get(i).activityName,
                            list.get(i).activityFree,
                            CouponActivityEntity.CouponActivityValueStatus.MINUS,
                            71, PriceUtils.parseDouble(list.get(i).activityMaxFree)));
                }
            }
        }
        addData(entities);
    }

    /**
     * Each entity first evicts any row with the same position value, so a position never appears
     * twice. When several discount activities share 71, only the last one stays. The list is
     * sorted and pushed once at the end.
     */
    public void addData(List<CouponActivityEntity> entities) {
        for (int i = 0; i < entities.size(); i++) {
            CouponActivityEntity entity = entities.get(i);
            removeByPosition(entity.position);
            list.add(entity);
        }
        refreshList();
    }

    public void addData(CouponActivityEntity entity) {
        removeByPosition(entity.position);
        list.add(entity);
        refreshList();
    }

    /**
     * Takes a position value, not a list index. It does nothing when no row has that value.
     */
    public void delData(int position) {
        if (containsPosition(position)) {
            int insex = indexOfPosition(position);
            if (insex != -1) {
                list.remove(insex);
                refreshList();
            }
        }
    }

    public void clearData() {
        list.clear();
        refreshList();
    }

    private void refreshList() {
        // Collections.sort needs CouponActivityEntity to be comparable, and row order follows its
        // compareTo. The adapter also receives the delivery flag on every refresh.
        Collections.sort(list);
        adapter.setNewData(list, presenter.isDeliveryType());
    }

    /**
     * Removes only the first match. That is enough because addData never leaves two rows with the
     * same position.
     */
    private void removeByPosition(int position) {
        if (EmptyUtils.isEmpty(list)) return;
        for (int i = 0; i < list.size(); i++) {
            if (position == list.get(i).position) {
                list.remove(i);
                break;
            }
        }
    }

    private boolean containsPosition(int position) {
        if (EmptyUtils.isEmpty(list)) return false;
        for (int i = 0; i < list.size(); i++) {
            if (position == list.get(i).position) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the list index of the first row with this position value, or -1 when the list is
     * empty or has no such row.
     */
    private int indexOfPosition(int position) {
        if (EmptyUtils.isEmpty(list)) return -1;
        for (int i = 0; i < list.size(); i++) {
            if (position == list.get(i).position) {
                return i;
            }
        }
        return -1;
    }

    public VipConfirmOrderActivityView getActivityView() {
        return activityView;
    }

}
