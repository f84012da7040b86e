/*
 * Renders one order in the order list as a card: a header, a horizontal strip of goods images, the
 * total amount, logistics text, a button bar and a footer, each filled from the OrderListBean
 * passed to setData. Subclasses supply the buttons, the button filter and the snapshot lookup by
 * overriding getTypeButtonList, doFilter and findSnapShotGoodInfo. They react to button taps
 * through the OrderActionListener callbacks, which are empty here. A tap on the card or the goods
 * strip opens the order detail without action buttons, while immediate payment opens it with them.
 * The click handlers and subclasses read the stored orderBean, so setData must run before any tap.
 */
package com.melrevan.android.fruit.project.list.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.fruit.project.list.filter.OrderButtonFilter;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailLauncher;
import com.melrevan.android.fruit.project.orderdetail.bean.VipCardInfoBean;
import com.melrevan.android.good.api.snapshot.SnapShotMapper;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderItemOrderCellBinding;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.utils.SpannableUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrderCell extends LinearLayout implements OrderActionListener {

    /**
     * Inflated into this view by the constructor; it holds every child widget that setData fills.
     */
    private OrderItemOrderCellBinding binding;

    /**
     * Goods strip adapter. It calls this cell's findSnapShotGoodInfo, so it is a non-static inner
     * class.
     */
    private InnerGoodsListAdapter goodsAdapter;

    /**
     * The last bean given to setData. It is null until then, and the click handlers and subclasses
     * read it.
     */
    protected OrderListBean orderBean;

    public BaseOrderCell(Context context) {
        this(context, null);
    }

    public BaseOrderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The last argument, true, attaches the inflated layout as a child of the cell itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.op_fru_p_order_item_order_cell, this, true);
        binding.goodsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.goodsList.setAdapter(goodsAdapter = new InnerGoodsListAdapter());
        // Fills the parent's width and wraps the content height.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(this::startDetail);
    }

    public void setData(OrderListBean bean) {
        //更新标识
        updateCanComment(bean);
        // The comment flag is recomputed before anything else reads the bean, so the header,
        // buttons and footer all see the updated value.
        this.orderBean = bean;
        binding.orderHeader.show(bean);
        setGoodsInfo(bean);
        binding.logisticsInfo.show(bean);
        // The anonymous filter hands each button config to doFilter, so a subclass decides per
        // button. The base doFilter returns false for every config.
        binding.buttonBar.showBtn(getTypeButtonList(), this, bean, new OrderButtonFilter() {
            @Override
            public boolean onFilter(OrderItemButtonConfig config) {
                return doFilter(config);

            }
        });

        // 底部的白色空间隔断
        if (binding.buttonBar.getVisibility() == View.GONE
                && binding.logisticsInfo.getVisibility() == View.VISIBLE) {

            // This check reads the visibility that showBtn and logisticsInfo.show set just above,
            // so it must stay after them. When the button bar is gone and logistics is visible,
            // the content gets a 10dp bottom padding. Every other case resets the padding to 0,
            // which a rebound cell needs.
            binding.contentLayout.setPadding(
                    binding.contentLayout.getPaddingLeft(),
                    binding.contentLayout.getPaddingTop(),
                    binding.contentLayout.getPaddingRight(),
                    AppContextHolder.INSTANCE.dip2px(10));
        } else {
            binding.contentLayout.setPadding(
                    binding.contentLayout.getPaddingLeft(),
                    binding.contentLayout.getPaddingTop(),
                    binding.contentLayout.getPaddingRight(),
                    0);
        }
        binding.footer.show(bean);
    }

    /**
     * Narrows the bean's comment flag: it stays true only if the order was already commentable and
     * at least one non-null item has a snapshot that is not a material. A null or empty item list
     * leaves the flag untouched. The base findSnapShotGoodInfo returns null, so without an
     * override the flag becomes false for any non-empty list.
     */
    private void updateCanComment(OrderListBean bean) {
        List<OrderGoodsBean> goodsList = bean.getItems();
        boolean isCanComment = false;
        if (goodsList != null && !goodsList.isEmpty()) {
            for (OrderGoodsBean goods : goodsList) {
                if (goods == null) {
                    continue;
                }
                SnapShotGoodsInfoBean goodsInfoBean = findSnapShotGoodInfo(goods.getItemSnapshotId());
                if (goodsInfoBean != null) {
                    //这里当前订单可评价，并且不是物料
                    if (bean.isCanComment() && !goodsInfoBean.isMaterial()) {
                        isCanComment = true;
                        break;
                    }
                }
            }
            // The flag is written even when false, so a commentable order whose items are all
            // materials or lack snapshots loses it.
            bean.setCanComment(isCanComment);
        }
    }

    /**
     * 设置商品信息
     */
    private void setGoodsInfo(OrderListBean bean) {
        // The shown total is the pay amount plus the VIP card amount when a card is present. For
        // example, 20.00 paid with a 10.00 card shows 30.00.
        VipCardInfoBean vipCardInfo = bean.getVipCardInfo();
        BigDecimal payAmount = NumberUtils.Amount.parse(bean.get().getPayAmount());
        if (vipCardInfo != null) {
            BigDecimal vipAmount = NumberUtils.Amount.parse(vipCardInfo.getVipCardAmount());
            payAmount = payAmount.add(vipAmount);
        }
        String content = getContext().getString(R.string.op_fru_p_order_amount, payAmount);
        String priceTxt = getContext().getString(R.string.op_fru_p_eva_amount_symbols, payAmount);
        // The formatted price is split on the decimal point so each part can get its own size. For
        // a text such as 12.50 the parts are 12 and 50.
        String subNum[] = priceTxt.split("\\.");
        SpannableString spannablePrice;
        if (subNum.length == 2) {
            // Spans map in order to the strings: the integer part gets 17sp, the dot and decimals
            // get 12sp, and the whole price is bold.
            spannablePrice = SpannableUtils.mapSpannableStringSpan(content, new String[]{subNum[0], "."+subNum[1], priceTxt},
                    new AbsoluteSizeSpan(17, true),
                    new AbsoluteSizeSpan(12, true),
                    new StyleSpan(Typeface.BOLD));
        } else {
            // Without exactly one decimal point, the whole price is 17sp and bold.
            spannablePrice = SpannableUtils.mapSpannableStringSpan(content, new String[]{priceTxt, priceTxt},
                    new AbsoluteSizeSpan(17, true),
                    new StyleSpan(Typeface.BOLD));
        }

        String differAmount = bean.getDifferAmount();
        // A non-empty description on the bean takes precedence over the formatted difference
        // amount.
        if(!TextUtils.isEmpty(bean.getDifferAmountDesc())){
            binding.differAmountView.setText(bean.getDifferAmountDesc());
        }else{
            binding.differAmountView.setText(getContext().getString(R.string.op_fru_p_order_diff_amount,
                    NumberUtils.Amount.parse(differAmount)));
        }

        // The text is set above regardless, but the view is shown only when the difference parses
        // to an integer above zero.
        binding.differAmountView.setVisibility(differAmount != null && NumberUtils.Standard.parseInt(differAmount) > 0 ?
                View.VISIBLE : View.GONE);
        // The amount and the goods strip hide together when the order has no goods.
        int goodsCount = bean.get().getOrderGoodsList().size();
        binding.amountView.setVisibility(goodsCount > 0 ? View.VISIBLE : View.GONE);
        binding.goodsList.setVisibility(goodsCount > 0 ? View.VISIBLE : View.GONE);
        binding.amountView.setText(spannablePrice);
        // The card is passed along so the adapter can append its extra item.
        goodsAdapter.setNewData(bean.get().getOrderGoodsList(), vipCardInfo);
        // A tap anywhere in the goods strip opens the detail, as a tap on the card does.
        binding.goodsList.setOnAllClickListener(this::startDetail);
    }

    /**
     * The base list is empty; subclasses override it to list the buttons the bar may show.
     */
    public List<OrderItemButtonConfig> getTypeButtonList() {
        return new ArrayList<>();
    }

    public boolean doFilter(OrderItemButtonConfig config) {
        return false;
    }

    /**
     * Click target for the card and the goods strip; it opens the detail without action buttons.
     */
    public void startDetail(View v) {
        launchDetail(false);
    }

    /**
     * hasActionBtn is true only when called from onImmediatePayment. The call reads orderBean, so
     * it depends on setData having run.
     */
    private void launchDetail(boolean hasActionBtn) {
        new OrderDetailLauncher(2)
                .launcher(orderBean,hasActionBtn);
    }

    public OrderListBean getOrderDetailBean() {
        return orderBean;
    }

    @AppClickEvent(eventCode = "230300012", eventName = "立即付款", screenCode = "2303", screenName = "订单列表页")
    @Override
    public void onImmediatePayment(View v) {
        launchDetail(true);
    }

    @Override
    @AppClickEvent(eventCode = "230300013", eventName = "取消订单", screenCode = "2303", screenName = "订单列表页")
    public void onCancelOrder(View v) {

    }

    @Override
    @AppClickEvent(eventCode = "230300014", eventName = "确认收货", screenCode = "2303", screenName = "订单列表页")
    public void onConfirmReceipt(View v) {

    }

    @Override
    @AppClickEvent(eventCode = "230300015", eventName = "评价", screenCode = "2303", screenName = "订单列表页")
    public void onCommentOrder(View v) {

    }

    @Override
    public void onDeleteOrder(View v) {

    }

    @Override
    @AppClickEvent(eventCode = "230300016", eventName = "三无退货", screenCode = "2303", screenName = "订单列表页")
    public void onThreeNullReturn(View v) {

    }

    @Override
    @AppClickEvent(eventCode = "230300017", eventName = "查看物流", screenCode = "2303", screenName = "订单列表页")
    public void onViewLogistics(View v) {

    }

    @Override
    public void onContactStore(View v) {

    }

    @Override
    public void onConsultMap(View v) {
    }

    @Override
    public void onOrderAgain(View v) {
    }

    @Override
    @AppClickEvent(eventCode = "230200029", eventName = "开具发票", screenCode = "2303", screenName = "订单列表页")
    public void onOpenInvoice(View v) {
    }

    @Override
    @AppClickEvent(eventCode = "230200029", eventName = "开具发票", screenCode = "2303", screenName = "订单列表页")
    public void onSeeInvoice(View v) {

    }

    @Override
    public void onTimeOutCancelOrder(View v) {
    }

    /**
     * The base lookup returns null. Subclasses override it to resolve an item's snapshot, and both
     * updateCanComment and the goods adapter depend on that.
     */
    public SnapShotGoodsInfoBean findSnapShotGoodInfo(String snapShotID) {
        return null;
    }

    /**
     * When a VIP card exists, this adapter holds one extra empty item at the end, which renders as
     * the card picture.
     */
    private class InnerGoodsListAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

        /**
         * The card for the current data. It is set together with the list in setNewData and read
         * when an item has no goods number.
         */
        private VipCardInfoBean vipCardInfo;

        public InnerGoodsListAdapter() {
            super(R.layout.op_fru_p_order_item_goods_info);
        }

        public void setNewData(List<OrderGoodsBean> data, VipCardInfoBean vipCardInfo) {
            // The card item is appended after the new list is set, so it sits last.
            super.setNewData(data);
            this.vipCardInfo = vipCardInfo;
            // 会员卡以一个空商品项展示在列表末尾
            if (vipCardInfo != null) {
                addData(new OrderGoodsBean());
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
            convertGoods(helper, item);
        }

        protected void convertGoods(BaseViewHolder helper, OrderGoodsBean item) {
            // Items with an empty goods number, such as the appended placeholder, show the card
            // picture. Card type M gives the monthly picture; any other type gives the yearly one.
            if (TextUtils.isEmpty(item.getGoodsSn())) {
                helper.setImageDrawable(R.id.order_list_img_good, AppContextHolder.INSTANCE.getDrawable(
                        TextUtils.equals(vipCardInfo.getVipCardType(), "M") ?
                                R.mipmap.op_fru_month_vip_card_pic : R.mipmap.op_fru_year_vip_card_pic));
            } else {
                SnapShotGoodsInfoBean bean = findSnapShotGoodInfo(item.getItemSnapshotId());
                // Snapshot fields are mapped onto the item before its head picture is read, so the
                // image URL reflects that mapping.
                SnapShotMapper.mappingField(item, bean);
                ImageLoader.I.displayImage(item.getHeadPic(), (ImageView) helper.getView(R.id.order_list_img_good), R.mipmap.global_place_holder_good_pic);
            }
        }
    }

}
