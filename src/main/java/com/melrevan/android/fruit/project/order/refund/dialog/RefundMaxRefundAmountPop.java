/*
 * A bottom popup that breaks down how an item's maximum refundable amount is made up. The
 * constructor records whether the bean is the V2 type and whether this is a refund context.
 * initPopupContent binds the view, then bindData shows the maximum and fills a list from
 * buildPriceList or buildPriceListV2, where each label and amount pair becomes one row. Deduction
 * rows appear only when their parsed value is above zero, and the list always begins with the
 * goods amount and ends with the maximum.
 */
package com.melrevan.android.fruit.project.order.refund.dialog;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBeanV2;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpFruPPopRefundMaxAmountBinding;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundMaxRefundAmountPop extends BottomPopupView {

    private OrderGoodsBean orderGoodsBean;
    /**
     * This is fixed at construction from the same bean that bindData later casts, so the V2 cast
     * on the builder call cannot mismatch.
     */
    private boolean isV2;
    /**
     * When true, the activity discount row is left out of both lists, and the V2 list takes its
     * goods amount from the refund total instead of the order total.
     */
    private boolean isRefund;
    OpFruPPopRefundMaxAmountBinding binding;

    public RefundMaxRefundAmountPop(Context context, OrderGoodsBean orderGoodsBean, boolean isRefund) {
        super(context);
        this.orderGoodsBean = orderGoodsBean;
        this.isRefund = isRefund;
        isV2 = orderGoodsBean instanceof OrderGoodsBeanV2;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_pop_refund_max_amount;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        // Binding the pop itself lets the layout's close action call dismissPop.
        binding.setRefundMaxRefundAmountPop(this);
        bindData(orderGoodsBean);
    }

    public void dismissPop(View view) {
        dismiss();
    }

    private void bindData(OrderGoodsBean orderGoodsBean) {
        if (orderGoodsBean == null) {
            // For a null bean the user sees a toast, the maximum keeps its layout text, and the
            // list gets no adapter.
            AppToast.I.shortToast("数据异常,请重试");
            return;
        }

        // Reading the field here is the same object as the parameter, because initPopupContent
        // passes the field in.
        binding.tvMaxRefundAmount.setText(String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals(this.orderGoodsBean.getMaxRefundAmount())));

        binding.rvPriceInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPriceInfo.setAdapter(new PriceInfoAdapter(isV2 ? buildPriceListV2((OrderGoodsBeanV2) orderGoodsBean)
                : buildPriceList(orderGoodsBean)));
    }

    /**
     * This is an inner class so it can be created from bindData. Each item is a pair of label and
     * amount.
     */
    private class PriceInfoAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {


        public PriceInfoAdapter(List<Pair<String, String>> data) {
            super(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.op_fru_p_pop_max_refund_amount_item, parent, false));
        }

        @Override
        protected void convert(BaseViewHolder holder, Pair<String, String> stringStringPair) {
            bindPriceItem(holder, stringStringPair);
        }

        /**
         * The first element of the pair goes to the left text and the second to the right text.
         */
        protected void bindPriceItem(BaseViewHolder holder, Pair<String, String> pair) {
            holder.setText(R.id.tv_left, pair.first)
                    .setText(R.id.tv_right, pair.second);
        }
    }

    /**
     * Rows come in this order: goods amount, coupon, activity discount, difference refund,
     * maximum. For example, with coupon 0, activity positive, difference 0 and isRefund false, the
     * list has three rows: goods amount, activity discount and maximum.
     */
    private List<Pair<String, String>> buildPriceList(OrderGoodsBean goodsBean) {
        List<Pair<String, String>> priceList = new ArrayList<>();
        priceList.add(new Pair<>("商品金额", String.format("¥%s",
                PriceUtils.parseStringPriceWithTwoDecimals(goodsBean.getTotalPrice()))));
        // Deduction values are parsed to int and that int is formatted with a leading minus sign.
        // The goods amount and maximum strings go unparsed to the string formatter. Any value
        // parsing to 0 or less produces no row.
        int couponSharing = PriceUtils.parseInt(goodsBean.getCouponSharing());
        if (couponSharing > 0) {
            priceList.add(new Pair<>("优惠券", String.format("-¥%s",
                    PriceUtils.parsePriceStringWithTwoDecimals(couponSharing))));
        }
        int activitySharing = PriceUtils.parseInt(goodsBean.getActivitySharing());
        if (activitySharing > 0 && !isRefund) {
            priceList.add(new Pair<>("活动优惠", String.format("-¥%s",
                    PriceUtils.parsePriceStringWithTwoDecimals(activitySharing))));
        }
        int diffRefundSharing = PriceUtils.parseInt(goodsBean.getDiffRefundSharing());
        if (diffRefundSharing > 0) {
            priceList.add(new Pair<>("差额退款", String.format("-¥%s",
                    PriceUtils.parsePriceStringWithTwoDecimals(diffRefundSharing))));
        }
        priceList.add(new Pair<>("最高可退", String.format("¥%s",
                PriceUtils.parseStringPriceWithTwoDecimals(goodsBean.getMaxRefundAmount()))));
        return priceList;
    }

    private List<Pair<String, String>> buildPriceListV2(OrderGoodsBeanV2 goodsBean) {
        List<Pair<String, String>> priceList = new ArrayList<>();

        // In a refund context the goods row shows the refund goods total; otherwise it shows the
        // order's total price.
        String totalPrice = isRefund ? goodsBean.getRefundGoodsTotalPrice() : goodsBean.getTotalPrice();

        priceList.add(new Pair<>("商品金额", String.format("¥%s",
                PriceUtils.parseStringPriceWithTwoDecimals(totalPrice))));

        // Unlike the deduction rows below, the consumables row carries no minus sign.
        int containFeeSharing = PriceUtils.parseInt(goodsBean.getItemConsumables());
        if (containFeeSharing > 0) {
            priceList.add(new Pair<>("餐盒费", String.format("¥%s",
                    PriceUtils.parsePriceStringWithTwoDecimals(containFeeSharing))));
        }

        int couponSharing = PriceUtils.parseInt(goodsBean.getCouponSharing());
        if (couponSharing > 0) {
            priceList.add(new Pair<>("优惠券", String.format("-¥%s",
                    PriceUtils.parsePriceStringWithTwoDecimals(couponSharing))));
        }
        int activitySharing = PriceUtils.parseInt(goodsBean.getActivitySharing());
        if (activitySharing > 0 && !isRefund) {
            // The V2 list uses a different label for the same activity discount row that the first
            // list builds.
            priceList.add(new Pair<>("特价优惠", String.format("-¥%s",
                    PriceUtils.parsePriceStringWithTwoDecimals(activitySharing))));
        }
        // The points deduction row exists only in the V2 breakdown.
        int integralSharing = PriceUtils.parseInt(goodsBean.getIntegralSharing());
        if (integralSharing > 0) {
            priceList.add(new Pair<>("积分抵扣", String.format("-¥%s",
                    PriceUtils.parsePriceStringWithTwoDecimals(integralSharing))));
        }
        int diffRefundSharing = PriceUtils.parseInt(goodsBean.getDiffRefundSharing());
        if (diffRefundSharing > 0) {
            priceList.add(new Pair<>("差额退款", String.format("-¥%s",
                    PriceUtils.parsePriceStringWithTwoDecimals(diffRefundSharing))));
        }
        priceList.add(new Pair<>("最高可退", String.format("¥%s",
                PriceUtils.parseStringPriceWithTwoDecimals(goodsBean.getMaxRefundAmount()))));
        return priceList;
    }
}
