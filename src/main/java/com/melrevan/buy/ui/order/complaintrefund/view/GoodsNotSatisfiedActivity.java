/*
 * Complaint-refund screen where the buyer picks goods, sees an amount breakdown and submits an
 * after-sale request. The order arrives through the static pendingOrder set by
 * actionStartWithExtra, or as a ticket in the intent, and the presenter reads these through the
 * getters. The presenter pushes results back via notifyDataChanged, setApplyRefundBtnEnable and
 * the dialog methods. Submitting first asks the presenter for a return warning, and
 * returnWarningResult then either refunds directly or shows a first-return dialog.
 * showFirstThreeNull and showArtificialDialog lead to refunds with an entered code or with the
 * manual flag, and item detail screens report back through onActivityResult.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.basic.ui.CommonDialogFragmentUiBase;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.basic.ui.MVPBaseActivity;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.Order;
import com.melrevan.buy.portal.order.domain.RefundHintEntity;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.adapters.GoodsNotSatisfiedAdapter;
import com.melrevan.buy.ui.order.complaintrefund.contract.GoodsNotSatisfiedContract;
import com.melrevan.buy.ui.order.complaintrefund.presenter.GoodsNotSatisfiedPresenter;
import com.melrevan.buy.ui.order.detail.store.model.StoreHeaderPicModel;
import com.melrevan.buy.ui.view.ListViewNoSlide;
import com.melrevan.buy.utils.BoolUtils;
import com.melrevan.buy.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsNotSatisfiedActivity extends MVPBaseActivity implements GoodsNotSatisfiedContract.View {

    /**
     * Hands the order from actionStartWithExtra to getOrderFromIntent outside the intent. It keeps
     * whatever order was set last and is never cleared here.
     */
    private static Order pendingOrder;

    @BindView(R.id.titleView)
    TitleLinearLayout titleTv;
    @BindString(R.string.msg_order_amount)
    String msgOrderAmount;
    @BindString(R.string.msg_order_actual_amount)
    String msgOrderActualAmount;
    @BindString(R.string.msg_max_refund)
    String msgMaxRefund;
    @BindString(R.string.msg_good_amount)
    String msgGoodAmount;
    @BindString(R.string.msg_balance_refund)
    String msgBalanceRefund;
    @BindString(R.string.special_price)
    String discountAmountString;
    @BindView(R.id.btn_apply_after_sale)
    Button btnApplyAfterSale;   //提交售后申请按钮
    @BindView(R.id.lvn_goods_not_satisfied_goods_list)
    ListViewNoSlide goodsList;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.layout_order_info)
    TableLayout layoutOrderInfo;
    @BindView(R.id.rl_goods_not_satisfied_content)
    RelativeLayout contentLayout;
    /**
     * Package-visible so the first-return listener class can reach it. It is assigned in
     * newPresenter and read by every click and callback here.
     */
    GoodsNotSatisfiedPresenter presenter2;
    private GoodsNotSatisfiedAdapter goodsAdapter;
    private Unbinder unbinder;
    private FirstReturnVerificationDialog verificationDialog;

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * Assigns the field as well as returning it. initData dereferences presenter2, so
     * createPresenter must have run before then.
     */
    protected GoodsNotSatisfiedPresenter newPresenter() {
        return presenter2 = new GoodsNotSatisfiedPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_not_satisfied);
        // Binding must come before initVar, which uses titleTv, and before initData, which uses
        // goodsList. The unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        initVar();
        initData();
    }


    private void initVar() {
        titleTv.initStyle(TitleLinearLayout.HeaderStyle.TITLE_LIFT_IMAGEBUTTON);
        titleTv.setTitleAndLeftImageButton(getString(R.string.three_no_returns), R.drawable.base_back, new TitleLinearLayout.onLeftImageButtonClickListener() {
                    @Override
                    public void onLiftClick() {
                        onBackPressed();
                    }
                });
        goodsAdapter = new GoodsNotSatisfiedAdapter();
    }

    private void initData() {
        // The adapter starts empty and is filled later when the presenter calls notifyDataChanged.
        goodsList.setAdapter(goodsAdapter);
        presenter2.showGoodsNotSatisfiedInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }


    @OnItemClick(R.id.lvn_goods_not_satisfied_goods_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The presenter's canClick flag gates item taps; the first-return listener sets it back to
        // true on dismiss.
        if (!presenter2.isCanClick()) {
            return;
        }
        // Store goods go to the StoreGoods overload, all others to the Good overload. The position
        // is passed along so the detail result can update the same row.
        Good good = (Good) parent.getItemAtPosition(position);
        if (good.isStoreGoods()) { //如果是门店订单 需要进入门店订单商品详情
            presenter2.moveToGoodNotSatisfiedDetail((StoreGoods) parent.getItemAtPosition(position), position);
        } else { //否则进入自营订单商品详情
            presenter2.moveToGoodNotSatisfiedDetail((Good) parent.getItemAtPosition(position), position);
        }

    }


    @OnClick({R.id.btn_apply_after_sale})
    public void onClick(View view) {
        // Only the apply button is bound here, so any other id reaches default and does nothing.
        switch (view.getId()) {
            case R.id.btn_apply_after_sale:
                requestReturnWarning();
                break;
            default:
                break;
        }
    }


    private void requestReturnWarning() {

        // The presenter answers through returnWarningResult, which chooses between a direct refund
        // and the first-return dialog.
        presenter2.returnWarning();
    }

    @Override
    public void showFirstThreeNull() {
        // Kept in a field so that updateThreeDialog and closeThreeDialog can reach it later.
        verificationDialog = FirstReturnVerificationDialog.newInstance();
        verificationDialog.setOnThreeNullClickListener(new FirstReturnVerificationDialog.OnThreeNullClickListener() {
            @Override
            public void onThreeNullClick(String code) {
                // Clears the first-return flag before applying the refund with the entered code.
                presenter2.setIsFristThreeNull(false);
                presenter2.applyRefund(code, false);
            }

            @Override
            public void onGetCode() {
            }

        });
        verificationDialog.show(getSupportFragmentManager(), FirstReturnVerificationDialog.class.getSimpleName());
    }

    @Override
    public void showArtificialDialog() {
        // Yes tracks the click and applies the refund with an empty code and the true flag; No
        // only dismisses the dialog.
        CommonDialogFragment.createWithTwoButtons(getString(R.string.three_null_artificial),
                getResources().getString(R.string.common_no),
                new CommonDialogFragmentUiBase.SimpleDismissListener(),
                getResources().getString(R.string.common_yes),
                new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment fragment, View view, Bundle extra) {
                        AnalyticsTracker.getInstance().trackAppClick("2316_三无退货&231601001_提交售后");
                        presenter2.applyRefund("", true);
                    }
                }).show(this, "dialog_logout");
    }

    @Override
    public void updateThreeDialog(String tips) {
        // The field stays null until showFirstThreeNull runs, so a tip sent before then is
        // dropped.
        if(verificationDialog!=null){
            verificationDialog.setDialogRemind(tips);
        }
    }




    @Override
    public void closeThreeDialog() {
        // Visibility is checked too, so a dialog that was never shown or is already hidden is left
        // alone.
        if(verificationDialog!=null && verificationDialog.isVisible()){
            verificationDialog.dismissAndCloseThread();
        }

    }

    @Override
    public Context getActivity() {
        return this;
    }

    @Override
    public void setLoadingEmtyPageVisibility(boolean show) {
        // A true flag stands for the loading or empty page, so it hides the content; false shows
        // the content again.
        contentLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }


    @Override
    public void notifyDataChanged(Order order) {

        // Online orders list their goods without gifts. Any other order is treated as a store
        // order: it is shown at once with its own list, then shown again once head pictures
        // arrive.
        if (order instanceof OnLineOrder) {
            goodsAdapter.notifyDataChanged(((GoodsOrder) order).getGoodsListExceptGift(), order.isOrderAllowRefund());
        } else {
            goodsAdapter.notifyDataChanged(((StoreOrder) order).storeGoodsList, order.isOrderAllowRefund());
            //加载门店商品商品头图
            loadStoreHeadPics(((StoreOrder) order).storeGoodsList, order);
        }


        // The breakdown table and the refund total are rebuilt on every data change, after the
        // list.
        showOrderInfo(order);
        showRefundAmount(order);
    }


    @Override
    public void returnWarningResult(RefundHintEntity entity) {
        //需要弹窗时先弹出首次售后弹窗，否则直接申请退款
        if (entity == null || entity.getIsNeedWindow() == null || !BoolUtils.toBoolean(entity.getIsNeedWindow())) {
            presenter2.applyRefund("", false);
        } else {
            if (entity.getIsNeedWindow() != null && BoolUtils.toBoolean(entity.getIsNeedWindow())) {
                // Its listener applies the refund on continue and makes the presenter accept
                // clicks again on dismiss.
                FirstReturnDialog dialog = new FirstReturnDialog(this, entity, new GoodsNotSatisfiedActivity$4(this));
                // The back key can close this popup, but a touch outside it cannot.
                new XPopup.Builder(this)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .isRequestFocus(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(dialog)
                        .show();
            }

        }
    }

    private void loadStoreHeadPics(List<StoreGoods> goods, Order order) {
        StoreHeaderPicModel storeHeaderPicModel = new StoreHeaderPicModel();
        // The callback replaces the adapter's list with the goods that now carry head pictures. It
        // reuses the order captured here for the refund permission.
        storeHeaderPicModel.getHeadPic(this, goods, new StoreHeaderPicModel.onGetStorePicList() {
            @Override
            public void onGetStoreGoodsWithHeadPicList(List<StoreGoods> goods) {
                goodsAdapter.notifyDataChanged(goods, order.isOrderAllowRefund());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored completely, whatever their codes are.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                // OK means the good was changed, so its old record at that position is removed and
                // the data updated. The position falls back to 0 when the extra is missing.
                if (requestCode == 40) {
                    Good good = data.getParcelableExtra("extra_good");
                    int updatePosition = data.getIntExtra("extra_position", 0);

                    presenter2.removeRecordGood(updatePosition, good);

                    presenter2.updateData(good);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A canceled result with the same request code saves the good's operation record
                // at its position instead.
                if (requestCode == 40) {
                    Good good = data.getParcelableExtra("extra_good");
                    int updatePosition = data.getIntExtra("extra_position", 0);

                    presenter2.saveGoodOperationRecord(good, updatePosition);
                }
            }
        }
        // super runs after the handling for every result, including ignored ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Order getOrderFromIntent() {
        // Returns the static order, not an intent extra. After a ticket-only start it is null or
        // an order left by an earlier launch.
        return pendingOrder;
    }

    @Override
    public String getOrderTicket() {
        return getIntent().getStringExtra("orderTicket");
    }

    @Override
    public ComplaintType getComplaintTypeFromIntent() {
        String typeString = getIntent().getStringExtra("extra_complaintType");

        // Maps the stored string back to a ComplaintType. The enum overloads of
        // actionStartWithExtra store complaintType.toString().
        return ComplaintType.getComplaintTypeByTypeCode(typeString);
    }

    @Override
    public String[] getServiceReasonIDArray() {
        return getIntent().getStringArrayExtra("extra_reason");
    }

    @Override
    public String getServiceOtherReason() {
        return getIntent().getStringExtra("extra_otherReason");
    }

    @Override
    public void setApplyRefundBtnEnable(boolean isEnabled) {
        btnApplyAfterSale.setEnabled(isEnabled);
        // The gray shape marks the disabled state; onBackPressed also reads this enabled state.
        btnApplyAfterSale.setBackgroundResource(isEnabled ? R.drawable.shape_circle : R.drawable.shape_circle_gray);
    }

    @Override
    public void moveToRefundSuccActivity(RefundSuccInfo refundSuccInfo, String goodsOrderID, String orderTicketID, String complaintType) {
        RefundSuccActivity.actionStartWithExtra(this, refundSuccInfo, goodsOrderID, orderTicketID, complaintType);
        // finish removes this screen, so going back from the success screen does not return here.
        finish();
    }

    @Override
    public void moveToGoodNotSatisfiedDetail(Good good, int updatePosition) {
        GoodsNotSatisfiedDetailActivity.actionStartWithExtraForResult(this, good, updatePosition);
    }

    private void showRefundAmount(Order order) {
        // The refund amount is turned into a string, formatted by PriceUtils and prefixed with ¥,
        // then styled as rich text at the view's own text size.
        String html = String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(String.valueOf(order.getRefundAmount())));
        tvRefundAmount.setText(PhoneUtils.getGoodRichPriceText(html, tvRefundAmount.getTextSize(), this));
    }

    /**
     * Builds one horizontal row per entity, each with a weighted, single-line, end-ellipsized
     * label and a value text. The table is cleared first because notifyDataChanged can call this
     * repeatedly.
     */
    private void showOrderInfo(Order order) {
        //清空先前绘制的布局元素
        layoutOrderInfo.removeAllViews();

        List<CouponActivityEntity> entities;

        // GoodsOrder instances use the online builder; anything else is cast to StoreOrder.
        if (order instanceof GoodsOrder) {
            entities = buildOnLineOrderInfo((GoodsOrder) order);
        } else {
            entities = buildStoreOrderInfo((StoreOrder) order);
        }

        int size = entities.size();
        for (int i = 0; i < size; i++) {
            CouponActivityEntity entity = entities.get(i);

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // A weight of 1 lets the label take the free width, which pushes the value to the end
            // of the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView labelText = new TextView(this);
            TextView valuetext = new TextView(this);
            valuetext.setTextAppearance(GoodsNotSatisfiedActivity.this, R.style.Text_333_28);

            labelText.setTextAppearance(GoodsNotSatisfiedActivity.this, R.style.Text_333_28);
            labelText.setLayoutParams(lp);
            labelText.setLines(1);
            labelText.setEllipsize(TextUtils.TruncateAt.END);

            // Matched by exact name. Such a row gets an empty label, and its prefix and rich price
            // are joined in the value text with the darker style.
            if (entity.couponName.equals("最高可退")) {//最高退款金额
                labelText.setText("");
                valuetext.setTextAppearance(GoodsNotSatisfiedActivity.this, R.style.Text_000_28);
                valuetext.setText(TextUtils.concat("最高可退：", PhoneUtils.getGoodRichPriceText(String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(String.valueOf(entity.couponValue))), valuetext.getTextSize(), this)));
            } else {
                labelText.setText(entity.couponName);
                // For other rows, the status's text is placed before ¥ and the formatted amount.
                valuetext.setText(String.format("%s¥%s", entity.status.toString(), PriceUtils.parsePriceStringWithTwoDecimals(entity.couponValue))); //状态 + 金额
            }

            linearLayout.addView(labelText);
            linearLayout.addView(valuetext);

            // Index i always equals the current child count, since the table was just emptied, so
            // rows keep list order.
            layoutOrderInfo.addView(linearLayout, i);
        }
    }

    /**
     * Store orders always get the same three rows: order amount, actual amount and maximum refund.
     */
    private List<CouponActivityEntity> buildStoreOrderInfo(StoreOrder order) {
        List<CouponActivityEntity> couponlist = new ArrayList<CouponActivityEntity>();
        CouponActivityEntity orderAmount = new CouponActivityEntity(msgOrderAmount, order.orderAmount, CouponActivityEntity.CouponActivityValueStatus.EMPTY);
        CouponActivityEntity orderActualAmount = new CouponActivityEntity(msgOrderActualAmount, order.orderActualAmount, CouponActivityEntity.CouponActivityValueStatus.EMPTY);
        CouponActivityEntity maxRefundAmount = new CouponActivityEntity(msgMaxRefund, order.orderMaxRefundAmount, CouponActivityEntity.CouponActivityValueStatus.EMPTY);

        couponlist.add(orderAmount);
        couponlist.add(orderActualAmount);
        couponlist.add(maxRefundAmount);
        return couponlist;
    }

    private List<CouponActivityEntity> buildOnLineOrderInfo(OnLineOrder order) {

        List<CouponActivityEntity> couponlist = new ArrayList<CouponActivityEntity>();

        CouponActivityEntity goodsTotalAmount = new CouponActivityEntity(msgGoodAmount, order.goodsTotalAmount, CouponActivityEntity.CouponActivityValueStatus.EMPTY);
        CouponActivityEntity discountAmount = null;
        // Only a discount string that is exactly "0" is left out. Any other value, including null,
        // empty or "0.00", adds a deduction row.
        if (!"0".equals(order.discountAmount)) {
            discountAmount = new CouponActivityEntity(discountAmountString, order.discountAmount, CouponActivityEntity.CouponActivityValueStatus.MINUS);
        }
        CouponActivityEntity differentAmount = new CouponActivityEntity(msgBalanceRefund, order.getDifferAmount(), CouponActivityEntity.CouponActivityValueStatus.MINUS);
        CouponActivityEntity maxRefundAmount = new CouponActivityEntity(msgMaxRefund, order.maxRefundAmount, CouponActivityEntity.CouponActivityValueStatus.EMPTY);

        // Rows come in this order: goods total, the order's coupons, discount, points deduction,
        // balance difference and maximum refund.
        couponlist.add(goodsTotalAmount);
        if (order.couponList != null) {
            couponlist.addAll(order.getCouponList());
        }
        if (discountAmount != null) {
            couponlist.add(discountAmount);
        }
        //增加积分抵扣
        if (!TextUtils.isEmpty(order.integralDeductedAmount)) {
            // An amount that cannot be parsed is logged and leaves this null, so no row is added.
            // Zero and negative values are skipped as well.
            Double doubleIntegral = null;
            try {
                doubleIntegral = Double.valueOf(order.integralDeductedAmount);
            } catch (Exception e) {
                Logger2.printException("GoodsNotSatisfiedActivity", e);
            }
            if (doubleIntegral != null && doubleIntegral > 0.0) {
                couponlist.add(new CouponActivityEntity(getString(R.string.integral_deductible), order.integralDeductedAmount, CouponActivityEntity.CouponActivityValueStatus.MINUS));
            }
        }

        // The difference row is added only when PriceUtils.parseInt gives a value above zero.
        if (PriceUtils.parseInt(differentAmount.couponValue) > 0) {
            couponlist.add(differentAmount);
        }
        couponlist.add(maxRefundAmount);
        return couponlist;
    }


    @Override
    public void onBackPressed() {
        // While the apply button is enabled, back asks for confirmation first. The left choice
        // leaves the screen; the right one submits by clicking the button, the same path as a
        // normal tap.
        if (btnApplyAfterSale.isEnabled()) {
            new AlertDialogManager()
                    .setLeftClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsNotSatisfiedActivity.super.onBackPressed();
                        }
                    }).setRightClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsNotSatisfiedActivity.this.btnApplyAfterSale.performClick();
                }
            })
                    .setContentGravity(Gravity.LEFT)
                    .showAlert(this, "您已申请了退款金额，确定提交售后吗？", "不需售后", "提交售后");
        } else {
            super.onBackPressed();
        }
    }

    public static void actionStartWithExtra(Context context, Order order, ComplaintType complaintType) {
        // The order goes into the static field rather than the intent, and getOrderFromIntent
        // reads it back from there.
        pendingOrder = order;
        Intent intent = new Intent(context, GoodsNotSatisfiedActivity.class);
        intent.putExtra("extra_complaintType", complaintType.toString());
        context.startActivity(intent);
    }

    public static void actionStartWithExtra(Context context, Order order, String complaintType) {
        pendingOrder = order;
        Intent intent = new Intent(context, GoodsNotSatisfiedActivity.class);
        intent.putExtra("extra_complaintType", complaintType);
        context.startActivity(intent);
    }

    /**
     * Sets no order, so getOrderFromIntent will return whatever pendingOrder already held.
     */
    public static void actionStartWithExtra(Context context, String orderTicket, String complaintType) {

        Intent intent = new Intent(context, GoodsNotSatisfiedActivity.class);
        intent.putExtra("extra_complaintType", complaintType);
        intent.putExtra("orderTicket", orderTicket);
        context.startActivity(intent);
    }


    /**
     * Also passes the chosen reason ids and the free-text reason, which getServiceReasonIDArray
     * and getServiceOtherReason read back.
     */
    public static void actionStartWithExtra(Context context, Order order, ComplaintType complaintType, String[] reason, String otherReason) {
        pendingOrder = order;
        Intent intent = new Intent(context, GoodsNotSatisfiedActivity.class);
        intent.putExtra("extra_complaintType", complaintType.toString());
        intent.putExtra("extra_reason", reason);
        intent.putExtra("extra_otherReason", otherReason);
        context.startActivity(intent);
    }

}
