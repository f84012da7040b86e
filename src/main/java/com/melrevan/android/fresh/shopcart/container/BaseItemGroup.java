/*
 * Provides the shared base for shopping-cart group views: a full-width, wrap-height LinearLayout
 * that keeps the SwipeHelper it is given, so nested adapters can pass the same helper to each cell
 * they create. It also offers two bottom sheets built with XPopup. One shows freight rule text.
 * The other lists buy-gift activity labels, tracks a single selected row in an inner adapter, and
 * on confirm pushes the chosen activity code and its goods SN list to CartManager. Two nested
 * adapter bases let subclasses build each row from a cell view created in code instead of an
 * inflated layout.
 */
package com.melrevan.android.fresh.shopcart.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.shopcart.cells.BaseItemCell;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity.BuyGiftActivityLabel;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreightRulePopupBinding;
import com.melrevan.android.vegetables.biz.databinding.SwitchActivityPopupBinding;

import java.util.List;

public abstract class BaseItemGroup extends LinearLayout {

    /**
     * Set once in the constructor and never replaced; subclasses and their inner adapters reach it
     * through getViewBinderHelper, so every cell in a group shares one helper.
     */
    private final SwipeHelper binderHelper;

    public BaseItemGroup(Context context, SwipeHelper helper) {
        super(context);
        // Matches the parent's width and wraps the content's height, so a group stretches across
        // the list and grows with its rows.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        this.binderHelper = helper;
    }

    public SwipeHelper getViewBinderHelper() {
        return binderHelper;
    }

    /**
     * 运费规则弹窗
     *
     * @param freightText 规则文本
     */
    protected void showFreightRulePopup(String freightText) {
        // Null or empty text opens nothing, so callers may pass a missing rule without checking it
        // first.
        if (TextUtils.isEmpty(freightText)) {
            return;
        }
        // The shadowed background, a back press and a touch outside each dismiss the sheet, and so
        // do both buttons wired below.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new BottomPopupView(getContext()) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.gpf_p_shop_cart_freight_rule_popup;
                    }

                    @Override
                    protected void initPopupContent() {
                        super.initPopupContent();
                        // Binds the layout inflated from getImplLayoutId, so the rule text and
                        // button handlers can be set on it.
                        FreightRulePopupBinding binding = DataBindingUtil.bind(getPopupImplView());

                        binding.tvRuleContent.setText(freightText);
                        binding.btnClose.setOnClickListener(v -> dismiss());
                        binding.btnConfirm.setOnClickListener(v -> dismiss());
                    }
                })
                .show();
    }

    /**
     * 买赠活动切换
     *
     * @param activityLabels 活动标签集合
     */
    protected void showBuyGiftSwitchPopup(List<BuyGiftActivityLabel> activityLabels) {
        // Switching needs at least two activities: a null, empty or single-entry list returns
        // without showing anything.
        if (activityLabels == null || activityLabels.size() <= 1) {
            return;
        }
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new BottomPopupView(getContext()) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.gpf_p_shop_cart_switch_activity_popup;
                    }

                    @Override
                    protected void initPopupContent() {
                        super.initPopupContent();
                        SwitchActivityPopupBinding binding = DataBindingUtil.bind(getPopupImplView());

                        binding.rvActivityList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        final InnerActivityListAdapter adapter = new InnerActivityListAdapter();
                        // The overridden setNewData also finds the label flagged as selected, so
                        // the sheet opens with the current activity checked.
                        adapter.setNewData(activityLabels);
                        binding.rvActivityList.setAdapter(adapter);

                        binding.btnClose.setOnClickListener(v -> dismiss());
                        // Reads whichever row the adapter holds as selected, which is the
                        // preselected label unless the user tapped another one. It then sends that
                        // label's activity code and joined goods SN list to CartManager before
                        // closing.
                        binding.btnConfirm.setOnClickListener(v -> {
                            BuyGiftActivityLabel selectedBuyGiftActivityLabel = adapter.getSelectBuyGiftActivityLabel();
                            CartManager.getInstance().setCartBuyGiftCode(
                                    selectedBuyGiftActivityLabel.getBuyGiftActivityCode(),
                                    selectedBuyGiftActivityLabel.getJoinGoodsGoodsSnList()
                            );
                            dismiss();
                        });
                    }
                })
                .show();
    }


    /**
     * Single-choice list in which selectedPosition is the only selection state; each row's check
     * icon is drawn by comparing the row's position with it.
     */
    private static class InnerActivityListAdapter extends BaseQuickAdapter<BuyGiftActivityLabel, BaseViewHolder> {

        /**
         * Starts at 0, so on a new adapter the first label counts as selected when setNewData
         * finds no flagged label.
         */
        private int selectedPosition;

        @Override
        protected void convert(BaseViewHolder helper, BuyGiftActivityLabel item) {
            bindLabel(helper, item);
        }

        public InnerActivityListAdapter() {
            super(R.layout.gpf_item_gift_activity_select_list);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the selected row again does nothing. Any other tap moves the
                    // selection and redraws every row, so the old check icon clears and the new
                    // one shows.
                    if (selectedPosition == position) {
                        return;
                    }
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }

        public BuyGiftActivityLabel getSelectBuyGiftActivityLabel() {
            return getData().get(selectedPosition);
        }

        @Override
        public void setNewData(List<BuyGiftActivityLabel> data) {
            if (data == null) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelected()) {
                    selectedPosition = i;
                    break;
                }
            }
            super.setNewData(data);
        }

        protected void bindLabel(BaseViewHolder holder, BuyGiftActivityLabel labelData) {
            // The selected row gets the green filled circle and every other row the plain circle;
            // the text is the label's multi-activity tip.
            holder.setImageDrawable(R.id.iv_select_check,
                            AppContextHolder.INSTANCE
                                    .getDrawable(holder.getBindingAdapterPosition() == selectedPosition
                                            ? R.mipmap.gpf_p_shop_selected_circle_green : R.mipmap.gpf_p_shop_enable_select_circle
                                    )
                    )
                    .setText(R.id.tv_activity_tips, labelData.getMultiBuyGiftActivityTip());
        }
    }

    /**
     * onCreateDefViewHolder is final and wraps whatever createCell returns, so subclasses supply
     * only the cell type and its binding.
     */
    protected abstract static class ShopGoodsItemAdapter<T extends BaseItemCell<?>, DATA> extends BaseShopGoodsItemAdapter<DATA> {

        public ShopGoodsItemAdapter() {
        }

        @Override
        protected final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(createCell(parent.getContext()));
        }

        protected abstract T createCell(Context context);
    }

    /**
     * Starts with null data and no layout id, so subclasses must build their own row views, as
     * ShopGoodsItemAdapter and the on-sale adapter do.
     */
    protected abstract static class BaseShopGoodsItemAdapter<DATA> extends BaseQuickAdapter<DATA, BaseViewHolder> {
        public BaseShopGoodsItemAdapter() {
            super(null);
        }
    }
}
