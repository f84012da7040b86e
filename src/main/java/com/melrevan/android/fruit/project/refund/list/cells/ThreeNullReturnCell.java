/*
 * Renders one refund-list order as a card showing an order-type icon, creation time, a horizontal
 * strip of goods images, total price, store pickup details and an action label. setData stores the
 * entity, loads it into a per-cell OrderDetailBeanProxy, then runs the bind steps, which read from
 * both the entity and the proxy. Taps on the card or on the goods strip go to onCellClick, which
 * opens either the order detail page or the not-satisfied page. Goods images get snapshot data
 * from findSnapShotGoodsInfo, which a subclass must supply, so the class is abstract.
 */
package com.melrevan.android.fruit.project.refund.list.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.CallService;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailLauncher;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.fruit.project.bean.OrderBaseBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailBeanProxy;
import com.melrevan.android.fruit.project.refund.list.bean.ThreeNullReturnEntity;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.good.api.snapshot.SnapShotMapper;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.LayoutThreeNullReturnCellBinding;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.ui.list.AllClickRecyclerView;
import com.melrevan.android.utils.SpannableUtils;

import java.util.List;

/**
 * Bind steps set or hide the views they touch on each call, since a recycled cell still shows its
 * previous order's views.
 */
public abstract class ThreeNullReturnCell extends SuperLinearLayout {

    /**
     * One proxy per cell, reloaded with each new entity in setData; the icon, price, pickup and
     * action steps read order flags and amounts through it.
     */
    private OrderDetailBeanProxy proxy = new OrderDetailBeanProxy();

    /**
     * The last bound order; the click handler and bind steps read it, and clicks do nothing while
     * it is null.
     */
    private ThreeNullReturnEntity entity;

    private LayoutThreeNullReturnCellBinding binding;

    /**
     * Created on the first goods bind and kept, so later binds can remove it before adding it
     * again.
     */
    private SpaceItemDecoration spaceDecoration;

    public ThreeNullReturnCell(Context context) {
        this(context, null);
    }

    public ThreeNullReturnCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this cell.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_layout_three_null_return_cell, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the list
    }

    public void setData(ThreeNullReturnEntity entity) {

        this.entity = entity;
        // Must run before the icon choice and the price, pickup and action steps, which all query
        // the proxy for the current order.
        proxy.setData(entity);

        // Express is checked before solitaire; any other order gets the same-day icon.
        if (proxy.isExpressOrder()) {
            binding.ivOrderTypeIcon.setImageResource(R.mipmap.order_fruit_p_order_list_ic_pop_exp_send);
        } else if (proxy.isSolitaireOrder()){
            binding.ivOrderTypeIcon.setImageResource(R.mipmap.order_fruit_p_order_list_icon_solitaire);
        } else {
            binding.ivOrderTypeIcon.setImageResource(R.mipmap.order_fruit_p_order_list_ic_pop_today_send);
        }
        // Made visible on every bind because each branch above sets an icon.
        binding.ivOrderTypeIcon.setVisibility(VISIBLE);

        bindClickListener();
        bindTimeInfo();
        bindGoodsList();
        bindPrice(proxy);
        bindTakeInStoreInfo(proxy);//到店自提

        setActionText(proxy);

    }

    private void bindClickListener() {
        // Whole-card taps go to the same handler the goods strip uses.
        setOnClickListener(this::onCellClick);
    }

    private void setActionText(OrderDetailBeanProxy proxy) {
        // Only the label depends on this flag; the click handler does not check it.
        if (proxy.isAllowRefund()) {
            //with 售后
            binding.tvOrderAction.setText(getContext().getResources().getString(R.string.op_fru_p_order_action_refund));
        } else {
            binding.tvOrderAction.setText(getContext().getResources().getString(R.string.op_fru_p_order_go_to_order_detail));

        }
    }

    private void bindTimeInfo() {
        binding.tvOrderTime.setText(TimeUtils.spitTime(entity.getCreateTime()));
        // Status text and tip are cleared and hidden for every row of this list.
        binding.tvOrderStatus.setText("");
        binding.statusTipView.setVisibility(GONE);
    }

    private void bindGoodsList() {
        // A fresh adapter per bind holds this order's goods; each image it binds is looked up
        // through findSnapShotGoodsInfo.
        OrderRefundGoodAdapter adapter = new OrderRefundGoodAdapter(entity.getItems());
        binding.rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The strip is hidden when CollectionUtils reports the goods list empty, but the adapter
        // is still attached.
        binding.rvGoodsList.setVisibility(CollectionUtils.isEmpty(entity.getItems()) ? GONE : VISIBLE);
        // Removing the decoration before adding it again keeps a recycled cell from stacking gaps,
        // e.g. 6 dp instead of 3 dp after a second bind.
        if (spaceDecoration == null) {
            spaceDecoration = new SpaceItemDecoration(ScreenUtils.dp2px(getContext(), 3));
        } else {
            binding.rvGoodsList.removeItemDecoration(spaceDecoration);
        }
        binding.rvGoodsList.addItemDecoration(spaceDecoration);
        binding.rvGoodsList.setAdapter(adapter);
        // Forwards strip taps to onCellClick, so tapping the images opens the same page as tapping
        // the card.
        binding.rvGoodsList.setOnAllClickListener(new AllClickRecyclerView.OnAllClickListener() {
            @Override
            public void onAllClick(View view) {
                onCellClick(view);
            }
        });
    }

    private void onCellClick(View v) {
        if (entity != null) {
            CallService jumpUtil = ServiceLocator.service(CallService.class);
            // Old orders are addressed by goods order ID, new ones by order number; e.g.
            // goodsOrderID "G1" sends "G1" with isOldOrder true.
            String orderId = entity.isOldOrder() ? entity.getGoodsOrderID() : entity.getOrderNo();
            // Types 10, 130 and 150 open the order detail screen; every other type, including 0,
            // opens the not-satisfied screen.
            switch (entity.getOrderType()) {
                //10、130、150 跳转到订单详情
                case "10":
                case "130":
                case "150":
                    // The launch bean carries only the order type and the ID chosen above.
                    OrderBaseBean orderDetailIntentBean = new OrderBaseBean();
                    orderDetailIntentBean.setOrderType(entity.getOrderType());
                    orderDetailIntentBean.setOrderNo(orderId);
                    new OrderDetailLauncher(0).launcher(orderDetailIntentBean, false);
                    break;
                //其他类型跳转到未满意的页面
                default:
                    // Passes the same ID, the old-order flag and a null last argument.
                    jumpUtil.jumpGoodsNotSatisfiedActivity(getContext(), orderId, entity.isOldOrder(), null);
                    break;
            }
        }
    }

    private void bindPrice(OrderDetailBeanProxy proxy) {
        binding.tvTotalLabel.setText(getContext().getResources().getString(R.string.op_fru_p_order_order_count_total));
        // The label hides for orders isEmptyOrder reports as having no goods; the price view is
        // judged separately below.
        binding.tvTotalLabel.setVisibility(isEmptyOrder(entity) ? GONE : VISIBLE);
        // The pay amount is formatted to two decimals, then prefixed with ¥ and styled at the
        // view's current text size.
        String priceString = PriceUtils.parsePriceStringWithTwoDecimals(proxy.getPayAmount());
        binding.tvTotalPrice.setText(SpannableUtils.getGoodRichPriceText(String.format("¥%s", priceString), binding.tvTotalPrice.getTextSize()));
        // The price hides only when the formatted string is empty, whatever the label state.
        binding.tvTotalPrice.setVisibility(TextUtils.isEmpty(priceString) ? GONE : VISIBLE);
    }

    /**
     * 是否是空订单
     *
     * @param itemBean 订单item对象
     * @return true 是空订单
     */
    private boolean isEmptyOrder(ThreeNullReturnEntity itemBean) {
        // Type "0" is judged by its sub-orders from getMixOrderList: it is empty only if every
        // sub-order has no items, so one sub-order with one item makes it non-empty, and an empty
        // sub-order list counts as empty.
        if ("0".equals(itemBean.getOrderType())) {
            for (ThreeNullReturnEntity orderItemBean : itemBean.getMixOrderList()) {
                if (!orderItemBean.getItems().isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        // Any other type is empty when its own item list is empty.
        return itemBean.getItems().isEmpty();
    }

    /**
     * 到店自提
     *
     * @param proxy proxy
     */
    private void bindTakeInStoreInfo(OrderDetailBeanProxy proxy) {
        // The container starts hidden and is shown only when at least one of the three rows below
        // gets text.
        binding.layoutTakeInStoreView.setVisibility(GONE);
        if (proxy.isTakeInStoreOrder()) {
            // All three rows are reset first so a recycled cell does not keep a previous order's
            // pickup details.
            binding.tvTakeInStoreTime.setVisibility(GONE);
            binding.tvTakeInStoreName.setVisibility(GONE);
            binding.tvTakeInStoreCode.setVisibility(GONE);

            //时间
            if (!TextUtils.isEmpty(proxy.getFormatDeliverySection())) {
                // Shown only when the proxy yields a non-empty formatted delivery window.
                binding.tvTakeInStoreTime.setText(String.format(getContext().getResources().getString(R.string.op_fru_p_order_take_in_store_time), proxy.getFormatDeliverySection()));
                binding.tvTakeInStoreTime.setVisibility(VISIBLE);
                binding.layoutTakeInStoreView.setVisibility(VISIBLE);
            }

            //门店
            if (entity.getStore() != null && !TextUtils.isEmpty(entity.getStore().getShortName())) {
                binding.tvTakeInStoreName.setText(String.format(getContext().getResources().getString(R.string.op_fru_p_order_take_in_store_name), entity.getStore().getShortName()));
                binding.tvTakeInStoreName.setVisibility(VISIBLE);
                binding.layoutTakeInStoreView.setVisibility(VISIBLE);
            }

            //提货码（已经有售后单的自提订单不展示提货码）
            if (!TextUtils.isEmpty(entity.getOrgCode()) && !proxy.isHasOperationRefundOrder()) {
                binding.tvTakeInStoreCode.setText(String.format(getContext().getResources().getString(R.string.op_fru_p_order_take_in_store_code), entity.getOrgCode()));
                binding.tvTakeInStoreCode.setVisibility(VISIBLE);
                binding.layoutTakeInStoreView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Inner class, so it can use the outer cell's context and its abstract snapshot lookup.
     */
    private class OrderRefundGoodAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

        public OrderRefundGoodAdapter(List<OrderGoodsBean> data) {
            super(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each item is a bare 72 by 72 dp ImageView built in code and centre-cropped, with no
            // layout inflation.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ScreenUtils.dp2px(ThreeNullReturnCell.this.getContext(), 72), ScreenUtils.dp2px(ThreeNullReturnCell.this.getContext(), 72));
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BaseViewHolder(imageView);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
            bindGoodImage(helper, item);
        }

        protected void bindGoodImage(BaseViewHolder helper, OrderGoodsBean item) {
            // The cast holds because onCreateDefViewHolder makes every item view an ImageView.
            ImageView img = (ImageView) helper.itemView;
            // Mapping runs before getHeadPic is read, so whatever the mapper sets on the item is
            // in place for the image load.
            SnapShotMapper.mappingField(item, findSnapShotGoodsInfo(item.getItemSnapshotId()));
            ImageLoader.I.displayImage(item.getHeadPic(), img, R.mipmap.global_place_holder_good_pic);
        }
    }

    //由外部提供商品快照信息
    protected abstract SnapShotGoodsInfoBean findSnapShotGoodsInfo(String goodSnapshotId);
}
