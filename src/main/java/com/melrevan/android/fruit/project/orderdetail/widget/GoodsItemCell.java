/*
 * Renders one goods row of an order detail: picture, name, spec and service text, labels, prices
 * and a refund status badge. showGoodInfo fills the display fields and calls buildDeliveryText for
 * the shipping label of b2c goods. showRefundInfo sets the refund badge and where a tap on it
 * leads. The two calls are independent, and each only overwrites the views it touches.
 */
package com.melrevan.android.fruit.project.orderdetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderDetailGoodsItemCellBinding;
import com.melrevan.android.service.CallService;
import com.melrevan.android.tools.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情商品ItemCell
 */
public class GoodsItemCell extends LinearLayout {

    private OrderDetailGoodsItemCellBinding binding;

    public GoodsItemCell(Context context) {
        this(context, null);
    }

    public GoodsItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_order_detail_goods_item_cell, this, true);
        // These layout params make the row fill its parent's width and wrap its height.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 商品ItemCell显示商品信息
     * @param isDeliveryLable true商品列表展示配送标签，false不显示
     */
    public void showGoodInfo(OrderGoodsBean orderGoods, boolean isDeliveryLable, int defaultPlace) {

        // A value of -1 means no local picture, so the head pic URL is loaded with the goods
        // placeholder; any other value is shown directly as a drawable resource.
        if (defaultPlace != -1) {
            binding.ivGoodsHeadPic.setImageResource(defaultPlace);
        } else {
            ImageLoader.I.displayImage(orderGoods.getHeadPic(), binding.ivGoodsHeadPic, R.mipmap.global_place_holder_good_pic);
        }

        binding.goodsNameView.showGoodName(orderGoods);

       // Services are joined with single spaces and a non-empty spec description goes in front,
       // e.g. spec "500g" with services A and B gives "500g A B".
       String cmbContent = orderGoods.getSelectSpecsServiceList(" ");
        if (!TextUtils.isEmpty(orderGoods.getSpecDesc())) {
            cmbContent = orderGoods.getSpecDesc() + " " + cmbContent;
        }

        binding.tvSpecDesc.setText(cmbContent);

        //商品展示标签
        List<DmGoodBaseBean.GoodsLabel> goodsLabelList = new ArrayList<>();

        //正常商品
        if (orderGoods.getGoodsLabelList() != null && !orderGoods.getGoodsLabelList().isEmpty()) {
            goodsLabelList.addAll(orderGoods.getGoodsLabelList());
        }

        //分时达商品不展示标签
        if (orderGoods.isInTimeGoods()) {
            // The clear runs before the delivery step, so in-time goods lose their normal labels
            // but a b2c in-time item still gets the delivery label.
            goodsLabelList.clear();
        }

        //配送标签（b2c商品）
        if (isDeliveryLable
                && orderGoods.isB2c()) {

            DmGoodBaseBean.GoodsLabel deliveryLabel = new DmGoodBaseBean.GoodsLabel();

            deliveryLabel.setName(buildDeliveryText(orderGoods));
            // Id 99 marks this built delivery label. Its text is empty when the delivery type
            // matches no case.
            deliveryLabel.setLabelId(99);

            goodsLabelList.add(deliveryLabel);
        }

        //商品标签展示
        binding.goodsLabelView.showLabel(goodsLabelList);
        // The total goes through NumberUtils.Amount.parse, while unit price and quantity are
        // printed as given.
        binding.tvTotalPrice.setText(String.format("¥%s", NumberUtils.Amount.parse(orderGoods.getActualAmount())));
        binding.tvUnitPrice.setText(String.format("单价：¥%s  数量：%s", orderGoods.getGoodsPrice(), orderGoods.getQuantity()));
    }

    /**
     * 构建配送标签
     */
    private String buildDeliveryText(OrderGoodsBean orderGoods) {
        String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
        String DEFAULT_TO_TIME_FORMAT = "M月d日";
        String DEFAULT_TIME_FORMAT = "yyyy-MM-dd";

        // A null or empty type or date becomes "", so the switch never sees null and an unmatched
        // type returns "".
        String mgGoodsStock = TextUtils.isEmpty(orderGoods.getB2cDeliveryType()) ?
                "" : orderGoods.getB2cDeliveryType();

        String estimateTime = TextUtils.isEmpty(orderGoods.getB2cDeliveryDate()) ?
                "" : orderGoods.getB2cDeliveryDate();

        String deliveryText = "";

        switch (mgGoodsStock) {
            case "1":
                // Type 1 reads the date field as an hour count, e.g. "24" gives 24小时内发货. Type 2
                // reads it as a day count.
                deliveryText = String.format("%s小时内发货", estimateTime);
                break;
            case "2":
                deliveryText = String.format("%s日内发货", estimateTime);
                break;

            case "3":
                // Type 3 reads the date field as yyyy-MM-dd, and both now and the estimate are put
                // in the full timestamp format before they are compared.
                String now = TimeFormatUtils.formatTimeByDate(SystemTime.getFixedCurrTime(), TIME_FORMAT);
                String estimate = TimeFormatUtils.pareTimeDateToStr(estimateTime, DEFAULT_TIME_FORMAT, TIME_FORMAT);
                boolean isToday = DateUtils.isTwoDayByDay(now, estimate, 2);

                int offset = DateUtils.getTimeDiff(now, estimate) > 0 ? 1 : 0;

                // If isTwoDayByDay with 2 is true or getTimeDiff(now, estimate) is positive, the
                // fixed 48-hour text is used. Otherwise the estimate is shown as month and day,
                // e.g. month 3 day 5 gives 3月5日前发货.
                if (isToday || offset > 0) {
                    deliveryText = "48小时内发货";
                } else {
                    deliveryText = String.format("%s前发货", TimeFormatUtils.pareTimeDateToStr(
                                    estimateTime, DEFAULT_TIME_FORMAT,
                                    DEFAULT_TO_TIME_FORMAT));
                }

                break;
        }

        return deliveryText;
    }


    /**
     * 展示申请售后信息
     */
    public void showRefundInfo(OrderGoodsBean orderGoods, String orderSn, boolean isWiteShowData) {

        // With no order number nothing changes, so the badge keeps its earlier text, visibility
        // and listener.
        if (TextUtils.isEmpty(orderSn)) {
            return;
        }

        // An unparsable max refund amount counts as 0, so only a positive integer enables the
        // three-no return case.
        boolean isRefund = NumberUtils.Standard.parseInt(orderGoods.getMaxRefundAmount(), 0) > 0;

        //申请售后状态展示 未退款/已退款
        if (isWiteShowData && isRefund) {
            binding.tvRefundStatus.setText("三无退货");
            binding.tvRefundStatus.setVisibility(View.VISIBLE);
        } else if (orderGoods.getRefundOrder() != null && orderGoods.getRefundOrder().isRefunded()) {
            binding.tvRefundStatus.setText(String.format("已退款 ¥%s",
                    NumberUtils.Amount.parse(orderGoods.getRefundOrder().getTotalRefundAmount())));
            binding.tvRefundStatus.setVisibility(View.VISIBLE);
        } else if (orderGoods.getRefundOrder() != null && orderGoods.getRefundOrder().isRefundingFail()) {
            binding.tvRefundStatus.setText("退款失败");
            binding.tvRefundStatus.setVisibility(View.VISIBLE);
        } else if  (orderGoods.getRefundOrder() != null && orderGoods.getRefundOrder().isWaitAuditRefunding()){
            binding.tvRefundStatus.setText("退款中");
            binding.tvRefundStatus.setVisibility(View.VISIBLE);
        } else {
            binding.tvRefundStatus.setVisibility(View.GONE);
        }

        boolean finalIsRefund = isRefund;
        binding.tvRefundStatus.setOnClickListener(v -> {
            CallService orderCall = ServiceLocator.service(CallService.class);

            // The key is the goods sn followed by each selected service sn, joined by underscores,
            // e.g. G1 with S1 and S2 gives G1_S1_S2.
            StringBuilder cmbs = new StringBuilder(orderGoods.getGoodsSn());
            for (OrderGoodsBean.DmSelectService cmb : orderGoods.getMgSelectSpecsServiceList()) {
                cmbs.append("_").append(cmb.getServiceSn());
            }

            //三无退货页面
            if (isWiteShowData && finalIsRefund) {

                DmRefundGoodsDetailActivity.actionStartWithExtra(getContext(), orderSn, cmbs.toString());

                //查看售后退款页面
            } else if (orderGoods.getRefundOrder() != null) {
                orderCall.jumpAppAfterSaleActivity(getContext(), orderSn, false, JsonFactory.I.toJson(orderGoods.getRefundOrder()));
            }
        });
    }
}
