/*
 * Screen where the user picks goods from an order and files a refund request, acting as the view
 * of VipGoodsNotSatisfiedPresenter. Callers start it through actionStartWithExtra, which parks the
 * order in a static field and puts the complaint type and reasons into the Intent. The presenter
 * reads these back through the getter methods. After binding views, onCreate asks the presenter to
 * show the order, and notifyDataChanged fills the goods list, an order summary table and the
 * refund amount. Dialogs appear when the presenter calls returnWarningResult, showFirstThreeNull
 * or showArtificialDialog, and each path ends in an applyRefund call.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.framework.api.AppContextHolder;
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
import com.melrevan.buy.portal.order.domain.Order;
import com.melrevan.buy.portal.order.domain.RefundHintEntity;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.ui.order.complaintrefund.view.FirstReturnDialog;
import com.melrevan.buy.ui.order.complaintrefund.view.FirstReturnVerificationDialog;
import com.melrevan.buy.ui.view.ListViewNoSlide;
import com.melrevan.buy.utils.BoolUtils;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.vip.ui.order.complaintrefund.threenull.adapter.VipGoodsNotSatisfiedAdapter;
import com.melrevan.vip.ui.order.complaintrefund.threenull.contract.VipGoodsNotSatisfiedContract;
import com.melrevan.vip.ui.order.complaintrefund.threenull.presenter.VipGoodsNotSatisfiedPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 货品未满足（次日达）
 */
public class VipGoodsNotSatisfiedActivity extends MVPBaseActivity implements VipGoodsNotSatisfiedContract.View {

    @BindView(R.id.btn_apply_after_sale)
    Button btnApplyAfterSale;
    @BindView(R.id.lvn_goods_not_satisfied_goods_list)
    ListViewNoSlide goodsList;
    @BindView(R.id.layout_order_info)
    TableLayout layoutOrderInfo;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.rl_goods_not_satisfied_content)
    RelativeLayout contentLayout;
    @BindView(R.id.rl_top_bar_white_title)
    TextView titleTv;

    @BindString(R.string.msg_good_amount)
    String msgGoodAmount;
    @BindString(R.string.discount_amount)
    String discountAmountString;
    @BindString(R.string.msg_balance_refund)
    String msgBalanceRefund;
    @BindString(R.string.msg_max_refund)
    String msgMaxRefund;
    @BindString(R.string.msg_order_amount)
    String msgOrderAmount;
    @BindString(R.string.msg_order_actual_amount)
    String msgOrderActualAmount;

    /**
     * Static so actionStartWithExtra can set it before the activity exists; every instance reads
     * the same order, and the latest start call replaces it.
     */
    private static GoodsOrder goodsOrder;
    private VipGoodsNotSatisfiedAdapter adapter;
    /**
     * Package-private and assigned only in newPresenter; VipGoodsNotSatisfiedActivity$3 reaches it
     * from outside this class.
     */
    VipGoodsNotSatisfiedPresenter goodsNotSatisfiedPresenter;
    /**
     * Exists only after showFirstThreeNull, so updateThreeDialog and closeThreeDialog do nothing
     * until then.
     */
    private FirstReturnVerificationDialog verificationDialog;


    private Unbinder unbinder;

    /**
     * Last value given to setApplyRefundBtnEnable; when true, onBackPressed asks for confirmation
     * instead of leaving.
     */
    private boolean enable;

    /**
     * Delegates to newPresenter so goodsNotSatisfiedPresenter keeps the concrete presenter type.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * Sets the field as a side effect, so goodsNotSatisfiedPresenter stays null until this runs;
     * initData dereferences it.
     */
    protected VipGoodsNotSatisfiedPresenter newPresenter() {
        goodsNotSatisfiedPresenter = new VipGoodsNotSatisfiedPresenter();
        return goodsNotSatisfiedPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in the
        // window's decor view.
        setContentView(R.layout.vip_activity_goods_not_satisfied);
        unbinder = ButterKnife.bind(this);
        // initVar must run before initData, which attaches the adapter created there to the list.
        initVar();
        initData();
        AnalyticsTracker.getInstance().trackAppViewScreen("21009_次日达申请三无退货");
    }

    private void initVar() {
        titleTv.setText(R.string.bad_return);
        adapter = new VipGoodsNotSatisfiedAdapter(this);
    }

    private void initData() {
        goodsList.setAdapter(adapter);
        goodsNotSatisfiedPresenter.showGoodsNotSatisfiedInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 点击商品跳转到详情页
     */
    @OnItemClick(R.id.lvn_goods_not_satisfied_goods_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The binding does not debounce item clicks, so the presenter's flag blocks repeats;
        // onDismiss in VipGoodsNotSatisfiedActivity$3 sets it back to true.
        if (!goodsNotSatisfiedPresenter.isCanClick()) {//防连点
            return;
        }

        // Rows whose adapter view type is 2 ignore clicks; every other row is treated as a Good.
        if (parent.getAdapter().getItemViewType(position) != 2) {
            AnalyticsTracker.getInstance().trackAppClick("21009_次日达申请三无退货&2100900001_申请退款");
            Good goodByPosition = (Good) parent.getItemAtPosition(position);
            // Store goods go to the detail screen even when fully double-refunded; only plain
            // goods with isAllDoubleRefund set stop here.
            if (goodByPosition.isStoreGoods()) {
                goodsNotSatisfiedPresenter.moveToGoodNotSatisfiedDetail((StoreGoods) parent.getItemAtPosition(position), position);
            } else {
                if (goodByPosition.isAllDoubleRefund()) {
                    return;
                }


                goodsNotSatisfiedPresenter.moveToGoodNotSatisfiedDetail((Good) parent.getItemAtPosition(position), position);
            }
        }
    }

    /**
     * Both buttons reach this method through the binding's debouncing listeners.
     */
    @OnClick({R.id.btn_back, R.id.btn_apply_after_sale})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_apply_after_sale:
                AnalyticsTracker.getInstance().trackAppClick("21009_次日达申请三无退货&2100900002_提交售后");
                goodsNotSatisfiedPresenter.returnWarning();
                break;
            default:
                break;
        }
    }

    @Override
    public void showFirstThreeNull() {
        // A new dialog replaces any earlier reference each time, so updateThreeDialog and
        // closeThreeDialog act on the latest one.
        verificationDialog = FirstReturnVerificationDialog.newInstance();
        verificationDialog.setOnThreeNullClickListener(new FirstReturnVerificationDialog.OnThreeNullClickListener() {
            @Override
            public void onThreeNullClick(String authCode) {
                // The first-return flag is cleared before the typed code is sent. The second
                // argument is false, unlike the true sent from showArtificialDialog.
                goodsNotSatisfiedPresenter.setIsFristThreeNull(false);
                goodsNotSatisfiedPresenter.applyRefund(authCode, false);
            }

            @Override
            public void onGetCode() {

            }
        });
        verificationDialog.show(getSupportFragmentManager(), FirstReturnVerificationDialog.class.getSimpleName());
    }

    @Override
    public void showArtificialDialog() {
        // The "no" button only dismisses through SimpleDismissListener. "Yes" applies the refund
        // with an empty code and true, the only applyRefund call in this file that passes true.
        CommonDialogFragment.createWithTwoButtons(
                getString(R.string.three_null_artificial),
                getResources().getString(R.string.common_no),
                new CommonDialogFragmentUiBase.SimpleDismissListener(),
                getResources().getString(R.string.common_yes),
                new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment dialogFragment, View view, Bundle bundle) {
                        goodsNotSatisfiedPresenter.applyRefund("", true);

                    }
                }).show(VipGoodsNotSatisfiedActivity.this, "dialog_logout");
    }

    @Override
    public void updateThreeDialog(String remind) {
        if (verificationDialog != null) {
            verificationDialog.setDialogRemind(remind);
        }
    }

    @Override
    public void closeThreeDialog() {
        // isVisible also skips a dialog that was created but is not currently showing.
        if (verificationDialog != null && verificationDialog.isVisible()) {
            verificationDialog.dismissAndCloseThread();
        }
    }

    @Override
    public void setLoadingEmtyPageVisibility(boolean visible) {
        // The flag is inverted: true hides the content layout and false shows it.
        contentLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void notifyDataChanged(GoodsOrder order) {
        // The adapter gets the goods without gifts plus the order-level allow-refund flag. The
        // summary table and refund text are then rebuilt from the same order.
        adapter.notifyDataChanged(order.getGoodsListExceptGift(), order.isOrderAllowRefund());
        refreshOrderInfo(order);
        updateRefundAmount(order);
    }

    @Override
    public void returnWarningResult(RefundHintEntity entity) {
        // A non-null entity whose isNeedWindow converts to true shows the FirstReturnDialog. A
        // null entity, or a null or false flag, applies the refund at once with an empty code.
        if (entity != null && entity.getIsNeedWindow() != null && BoolUtils.toBoolean(entity.getIsNeedWindow())) {
            if (entity.getIsNeedWindow() != null && BoolUtils.toBoolean(entity.getIsNeedWindow())) {
                // The listener applies the refund on go-on and re-enables clicks on dismiss.
                FirstReturnDialog firstReturnDialog = new FirstReturnDialog(this, entity, new VipGoodsNotSatisfiedActivity$3(this));
                // Taps outside do not close this popup; the back key does.
                new XPopup.Builder(this)
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .isRequestFocus(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(firstReturnDialog)
                        .show();
            }
        } else {
            goodsNotSatisfiedPresenter.applyRefund("", false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no data Intent are ignored here, but super is still called below.
        if (data != null) {
            if (resultCode == RESULT_OK) {
                // Request code 40 results carry the edited good and its list position; the
                // position is copied into good.mark before the presenter sees it.
                if (requestCode == 40) {
                    Good good = data.getParcelableExtra("extra_good");
                    int position = data.getIntExtra("extra_position", 0);
                    good.mark = position;
                    // On success, the saved record for that position is removed and the list is
                    // updated with the returned good. On cancel, the edited good is stored as a
                    // record instead, so the user's input is kept.
                    goodsNotSatisfiedPresenter.removeRecordGood(position, good);
                    goodsNotSatisfiedPresenter.updateData(good);
                }
            } else if (resultCode == RESULT_CANCELED && requestCode == 40) {//将退款申请重新填写的信息放到集合里
                Good good = data.getParcelableExtra("extra_good");
                int position = data.getIntExtra("extra_position", 0);
                good.mark = position;
                goodsNotSatisfiedPresenter.saveGoodOperationRecord(good, position);
            }
        }
        // Called for every result so the base class can still dispatch results meant for
        // fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public GoodsOrder getOrderFromIntent() {
        // Despite the name, the order comes from the static field set in actionStartWithExtra, not
        // from the Intent; it is null if nothing set it.
        return goodsOrder;
    }

    @Override
    public ComplaintType getComplaintTypeFromIntent() {
        // Depends on actionStartWithExtra having stored complaintType.toString(), which must be a
        // code getComplaintTypeByTypeCode recognises.
        return ComplaintType.getComplaintTypeByTypeCode(getIntent().getStringExtra("extra_complaintType"));
    }

    @Override
    public String[] getServiceReasonIDArray() {
        // Null when the activity was started through the three-argument actionStartWithExtra,
        // which puts no reason extras; getServiceOtherReason behaves the same way.
        return getIntent().getStringArrayExtra("extra_reason");
    }

    @Override
    public String getServiceOtherReason() {
        return getIntent().getStringExtra("extra_otherReason");
    }

    @Override
    public void setApplyRefundBtnEnable(boolean enable) {
        this.enable = enable;
        // Only the background changes and the button is not disabled; the stored flag drives
        // onBackPressed.
        btnApplyAfterSale.setBackgroundResource(enable ? R.drawable.shape_circle_green : R.drawable.shape_circle_gray);
    }

    @Override
    public String getApplyInfoInfo() {
        return getString(R.string.vip_apply_three_null_success);
    }

    @Override
    public void moveToRefundSuccActivity(RefundSuccInfo info, String phoneNum, String approveState, String prompt) {
        // finish removes this screen, so going back from the success screen does not return here.
        VipRefundSuccActivity.actionStartWithExtra(this, info, phoneNum, 2);
        finish();
    }

    @Override
    public void moveToGoodNotSatisfiedDetail(Good good, int position) {
        VipGoodsNotSatisfiedDetailActivity.actionStartWithExtraForResult(this, good, position);
    }

    private void updateRefundAmount(Order order) {
        // Prefixes ¥ to the refund amount as formatted by PriceUtils, then PhoneUtils styles it at
        // the text view's current size.
        String amountStr = String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals0(String.valueOf(order.getRefundAmount())));
        tvRefundAmount.setText(PhoneUtils.getGoodRichPriceText(amountStr, tvRefundAmount.getTextSize(), this));
    }

    /**
     * 刷新订单信息
     */
    private void refreshOrderInfo(GoodsOrder order) {
        // Clearing first keeps repeated notifyDataChanged calls from stacking duplicate rows.
        layoutOrderInfo.removeAllViews();
        List<CouponActivityEntity> couponList = buildCouponList(order);
        for (int i = 0; i < couponList.size(); i++) {
            CouponActivityEntity couponActivity = couponList.get(i);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // Weight 1 lets the name take the free width and push the value to the end of the row;
            // long names are cut to one line with an ellipsis.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView couponName = new TextView(this);
            TextView couponValue = new TextView(this);
            couponValue.setTextAppearance(this, R.style.Text_222_28);
            couponName.setTextAppearance(this, R.style.Text_222_28);
            couponName.setLayoutParams(layoutParams);
            couponName.setLines(1);
            couponName.setEllipsize(TextUtils.TruncateAt.END);
            couponName.setText(couponActivity.couponName);

            // Only a row whose label exactly matches this literal gets 20dp of space above and a
            // bold value.
            if ("最高可退".equals(couponActivity.couponName)) {
                layout.setPadding(0, AppContextHolder.INSTANCE.dip2px(20), 0, 0);
                Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                couponValue.setTypeface(typeface);
            }
            // The value shows the status string, or "-" when status is null, followed by ¥ and the
            // formatted amount.
            couponValue.setText(String.format("%s¥%s", (couponActivity.status == null ? "-" : couponActivity.status.toString()),
                    PriceUtils.parseStringPriceWithTwoDecimals0(couponActivity.couponValue)));
            layout.addView(couponName);
            layout.addView(couponValue);
            // Inserting at index i keeps the rows in list order.
            layoutOrderInfo.addView(layout, i);
        }
    }

    /**
     * 生成优惠券列表
     */
    private List<CouponActivityEntity> buildCouponList(GoodsOrder order) {
        // Rows come out in a fixed order: goods amount, coupons, stockout refund, special price,
        // then maximum refund. Example: coupons named "A" and "免运券", no double refund and no
        // special info give three rows: goods amount, A, maximum refund.
        List<CouponActivityEntity> couponActivityEntityList = new ArrayList<>();
        couponActivityEntityList.add(new CouponActivityEntity(msgGoodAmount, order.goodsTotalAmount, CouponActivityEntity.CouponActivityValueStatus.EMPTY));

        if (EmptyUtils.isNotEmpty(order.couponList)) {
            for (int i = 0; i < order.couponList.size(); i++) {
                // Coupons with exactly this name are left out of the summary.
                if (!"免运券".equals(order.couponList.get(i).couponName)) {
                    couponActivityEntityList.add(new CouponActivityEntity(order.couponList.get(i).couponName, order.couponList.get(i).couponValue, CouponActivityEntity.CouponActivityValueStatus.MINUS));
                }
            }
        }

        // This row and the special price row use MINUS like the coupons; only the first and last
        // rows use EMPTY.
        if (order.isShowDoubleRefundByGoodsCount()) {
            CouponActivityEntity stockoutRefundEntity = new CouponActivityEntity(getString(R.string.vip_refund_and_stockout),
                    order.getDoubleRefundAmountDiv(), CouponActivityEntity.CouponActivityValueStatus.MINUS);
            couponActivityEntityList.add(stockoutRefundEntity);
        }

        // The special price row needs both the order's flag and a bargain coupon total that parses
        // above zero.
        if (order.isShowSpecialInfo() && PriceUtils.parseInt(order.totalBargainGoodsCoupon) > 0) {
            CouponActivityEntity specialPriceEntity =
                    new CouponActivityEntity(this.getString(R.string.special_price),
                            order.totalBargainGoodsCoupon,
                            CouponActivityEntity.CouponActivityValueStatus.MINUS);
            couponActivityEntityList.add(specialPriceEntity);
        }
        CouponActivityEntity couponRefundEntity = new CouponActivityEntity(msgMaxRefund,
                order.maxRefundAmount, CouponActivityEntity.CouponActivityValueStatus.EMPTY);
        couponActivityEntityList.add(couponRefundEntity);
        return couponActivityEntityList;
    }


    public boolean isShowSpecialInfo(GoodsOrder order) {
        for (int i = 0; i < order.getGoodsList().size(); i++) {
            Good good = order.getGoodsList().get(i);
            if (good.getSpecialActivityInfo() != null && good.getCount() > good.getSpecialActivityInfo().getActivityCount()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {

        // With the apply button enabled, leaving asks for confirmation. The left button leaves,
        // and the right one clicks the apply button, which runs onClick and returnWarning.
        if (enable) {
            new AlertDialogManager()
                    .setLeftClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Calling the outer class's super skips this override, so the dialog
                            // is not shown again.
                            VipGoodsNotSatisfiedActivity.super.onBackPressed();
                        }
                    })
                    .setRightClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            btnApplyAfterSale.performClick();
                        }
                    })
                    .setContentGravity(Gravity.LEFT)
                    .showAlert(this, "您已申请了退款金额，确定提交售后吗？", "不需售后", "提交售后");
        } else {
            super.onBackPressed();
        }

    }

    /**
     * @param orderEntity 订单
     */
    public static void actionStartWithExtra(Context context, GoodsOrder orderEntity, ComplaintType complaintType) {
        // The order is stored statically instead of in the Intent; only the complaint type travels
        // as an extra.
        goodsOrder = orderEntity;
        Intent intent = new Intent(context, VipGoodsNotSatisfiedActivity.class);
        intent.putExtra("extra_complaintType", complaintType.toString());
        context.startActivity(intent);
    }

    /**
     * @param orderEntity 订单
     */
    public static void actionStartWithExtra(Context context, GoodsOrder orderEntity, ComplaintType complaintType,
                                            String[] reason, String otherReason) {
        // Same as the three-argument form, plus the reason ids and free-text reason read back by
        // getServiceReasonIDArray and getServiceOtherReason.
        goodsOrder = orderEntity;
        Intent intent = new Intent(context, VipGoodsNotSatisfiedActivity.class);
        intent.putExtra("extra_complaintType", complaintType.toString());
        intent.putExtra("extra_reason", reason);
        intent.putExtra("extra_otherReason", otherReason);
        context.startActivity(intent);
    }


}
