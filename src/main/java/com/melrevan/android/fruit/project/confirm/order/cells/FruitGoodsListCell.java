/*
 * Extends a shared goods list cell for the fruit order confirmation page. It adds a tap on the
 * goods count that opens a dialog with every item, and an extension area. The extension area holds
 * a remark, a subtotal with a struck-through original amount, and a greeting card option. The
 * extension root starts `GONE` and becomes visible when a remark, a non-empty subtotal or a priced
 * greeting card is shown. The adapter picks a multi-item or single-item row view from the list
 * size, and the `vip` flag set through `isVip` reaches both the dialog and the single-item rows.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderExtensionViewBinding;
import com.melrevan.android.fruit.project.confirm.order.bean.BlessCardBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmFruitConfirmOrderGoodsBean;
import com.melrevan.android.fruit.project.confirm.order.dialog.ConfirmOrderGoodsListDialog;
import com.melrevan.android.fruit.project.confirm.order.help.GoodsHelper;
import com.melrevan.android.order.common.confirm.cell.BaseGoodsListCell;
import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FruitGoodsListCell extends BaseGoodsListCell<DmFruitConfirmOrderGoodsBean> {

    public interface UpdateBlessCardCheckStateListener {
        void updateBlessCardCheckState(boolean isCheck);
    }

    private FbPConfirmOrderExtensionViewBinding binding;
    private ConfirmOrderGoodsAdapter goodsAdapter;
    /**
     * Kept so that tapping the goods count can open the dialog; it stays null until
     * `showGoodsList` runs, and while null the tap does nothing.
     */
    private List<DmFruitConfirmOrderGoodsBean> goodsList;
    private boolean vip;
    private UpdateBlessCardCheckStateListener blessCardListener;
    /**
     * Cache key whose stored value defaults to true, so the greeting card guide shows until the
     * check icon is first tapped.
     */
    private final String blessCardKey = "first_check_bless_card";

    public FruitGoodsListCell(ViewGroup parent) {
        super(parent);
        // Called after `super`, so the inherited extension container already exists when the
        // extension view is inflated into it.
        createExtensionView(getExtensionContainer());

        goodsListBinding.layoutGoodsCount.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(city = @CityType(1),
                    screenCode = "2301",
                    screenName = "确认订单页",
                    eventCode = "230100014",
                    eventName = "共X件")
            @Override
            public void onClick(View v) {
                if (goodsList != null) {
                    ConfirmOrderGoodsListDialog.showDialog(parent.getContext(), vip, goodsList);
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter<DmFruitConfirmOrderGoodsBean, BaseViewHolder> createAdapter() {
        goodsAdapter = new ConfirmOrderGoodsAdapter();
        return goodsAdapter;
    }

    @Override
    protected void createExtensionView(ViewGroup container) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.fb_p_confirm_order_extension_view, container, true);
        // Hidden until a `show` method below finds something to display.
        binding.getRoot().setVisibility(View.GONE);
        setupBlessCardView();
    }

    public FruitGoodsListCell setBlessCardCheckStateListener(UpdateBlessCardCheckStateListener listener) {
        this.blessCardListener = listener;
        return this;
    }

    private void setupBlessCardView() {
        boolean firstCheckBlessCard = CacheManager.I.getBoolean(blessCardKey, true);
        binding.blessCardGuide.setVisibility(firstCheckBlessCard ? View.VISIBLE : View.INVISIBLE);
        // The tap clears the first-use flag for good and hides the guide.
        binding.ivBlessCardCheck.setOnClickListener(v -> {
            CacheManager.I.putBoolean(blessCardKey, false);
            binding.blessCardGuide.setVisibility(View.INVISIBLE);
            if (blessCardListener != null) {
                // The listener gets the opposite of the icon's current selected state. The icon
                // itself is not toggled here; it changes only when `showBlessCard` runs again.
                blessCardListener.updateBlessCardCheckState(!binding.ivBlessCardCheck.isSelected());
            }

            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("screen_code", "2301");
            eventMap.put("screen_name", "确认订单页");
            // The state is read before any change, so an unselected icon logs the select event and
            // a selected one logs the cancel event.
            if (binding.ivBlessCardCheck.isSelected() == false) {
                eventMap.put("element_code", "230100015");
                eventMap.put("element_name", "选中祝福卡");
            } else {
                eventMap.put("element_code", "230100016");
                eventMap.put("element_name", "取消祝福卡");
            }
            SensorCenter.getInstance().get().trackAppClick(eventMap);
        });
    }

    public FruitGoodsListCell setBlessCardClickListener(View.OnClickListener clickListener) {
        binding.layoutBlessCardContent.setOnClickListener(clickListener);
        return this;
    }

    public FruitGoodsListCell setOrderRemarkClickListener(View.OnClickListener clickListener) {
        binding.tvRemark.setOnClickListener(clickListener);
        return this;
    }

    public FruitGoodsListCell isVip(boolean vip) {
        this.vip = vip;
        return this;
    }

    public FruitGoodsListCell showGoodsList(CharSequence title, List<DmFruitConfirmOrderGoodsBean> goodsList) {
        showTitle(title);
        // A null list throws here. `goodsAdapter` must already have been built by `createAdapter`.
        showGoodsCount(goodsList.size(), GoodsHelper.getGoodsTotalNumber(goodsList));
        this.goodsList = goodsList;

        goodsAdapter.setNewData(goodsList);
        return this;
    }

    public FruitGoodsListCell showRemark() {
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.layoutRemark.setVisibility(View.VISIBLE);
        return this;
    }

    public FruitGoodsListCell showSubTotalAmount(CharSequence subTotalAmount, CharSequence originalAmount) {
        // Empty text hides the subtotal row but leaves the extension root's visibility unchanged;
        // the text is set either way.
        if (TextUtils.isEmpty(subTotalAmount)) {
            binding.layoutSubTotal.setVisibility(View.GONE);
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.layoutSubTotal.setVisibility(View.VISIBLE);
        }
        binding.tvSubTotalAmount.setText(subTotalAmount);

        if (TextUtils.isEmpty(originalAmount)) {
            binding.tvOriginalAmount.setVisibility(View.GONE);
        } else {
            binding.tvOriginalAmount.setVisibility(View.VISIBLE);
            // Adds the strike flag to the flags already set on the paint.
            binding.tvOriginalAmount.getPaint().setFlags(
                    binding.tvOriginalAmount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvOriginalAmount.setText(originalAmount);
        }
        return this;
    }

    public FruitGoodsListCell showBlessCard(String blessCardPrice, boolean hasBlessCard, boolean checkBlessCard) {
        // A price that fails to parse falls back to 0, so "abc" or "0" hides the section just as
        // `hasBlessCard == false` does.
        if (NumberUtils.Standard.parseInt(blessCardPrice, 0) > 0 && hasBlessCard) {
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.layoutBlessCard.setVisibility(View.VISIBLE);
            binding.tvBlessCardPrice.setText(String.format("%s元/张", NumberUtils.Amount.parse(blessCardPrice)));
            ConstraintLayout.LayoutParams checkBlessCardLayoutParams =
                    (ConstraintLayout.LayoutParams) binding.layoutBlessCardContent.getLayoutParams();
            // The bottom margin depends on whether the subtotal row is visible now, so call
            // `showSubTotalAmount` before this to get the right spacing.
            if (binding.layoutSubTotal.getVisibility() == View.VISIBLE) {
                checkBlessCardLayoutParams.setMargins(checkBlessCardLayoutParams.leftMargin,
                        checkBlessCardLayoutParams.topMargin,
                        checkBlessCardLayoutParams.rightMargin,
                        0);
            } else {
                checkBlessCardLayoutParams.setMargins(checkBlessCardLayoutParams.leftMargin,
                        checkBlessCardLayoutParams.topMargin,
                        checkBlessCardLayoutParams.rightMargin,
                        AppContextHolder.INSTANCE.dip2px(12));
            }
            // The selected state stored here is the one the check icon's tap handler later
            // inverts.
            if (checkBlessCard) {
                binding.ivBlessCardCheck.setSelected(true);
                binding.ivBlessCardCheck.setImageResource(R.mipmap.fb_p_confirm_order_icon_check);
                binding.layoutBlessCardContent.setVisibility(View.VISIBLE);
            } else {
                binding.ivBlessCardCheck.setSelected(false);
                binding.ivBlessCardCheck.setImageResource(R.mipmap.fb_p_confirm_order_icon_uncheck);
                binding.layoutBlessCardContent.setVisibility(View.GONE);
            }
        } else {
            binding.layoutBlessCard.setVisibility(View.GONE);
        }
        return this;
    }

    public FruitGoodsListCell setGreetingCardContent(BlessCardBean blessCardBean) {
        if (blessCardBean == null || TextUtils.isEmpty(blessCardBean.getBlessCardContent())) {
            binding.tvBlessCardContent.setText("");
            binding.tvBlessCardHint.setText("去填写");
            return this;
        }
        StringBuilder sb = new StringBuilder();
        String receiver = blessCardBean.getBlessCardReceiver();
        if (!TextUtils.isEmpty(receiver)) {
            sb.append(receiver);
            // A colon is added only if the receiver does not already end in an ASCII or full-width
            // one. For example, receiver "R", content "hi" and sender "S" give "R：hi--S".
            if (!receiver.endsWith(":") && !receiver.endsWith("：")) {
                sb.append("：");
            }
        }
        sb.append(blessCardBean.getBlessCardContent());
        String sender = blessCardBean.getBlessCardSender();
        if (!TextUtils.isEmpty(sender)) {
            // A sender that already starts with "--" is appended as is, so the separator is never
            // doubled.
            if (!sender.startsWith("--")) {
                sb.append("--");
            }
            sb.append(sender);
        }
        binding.tvBlessCardContent.setText(sb);
        binding.tvBlessCardHint.setText("");
        return this;
    }

    public String getRemark() {
        CharSequence chars = binding.tvRemark.getText();
        // Returns an empty string instead of null when no remark is set.
        return TextUtils.isEmpty(chars) ? "" : chars.toString();
    }

    public FruitGoodsListCell updateRemark(String remark) {
        binding.tvRemark.setText(remark);
        return this;
    }


    private class ConfirmOrderGoodsAdapter extends BaseQuickAdapter<DmFruitConfirmOrderGoodsBean, BaseViewHolder> {

        public ConfirmOrderGoodsAdapter() {
            super(null);
        }

        @Override
        public void setNewData(List<DmFruitConfirmOrderGoodsBean> data) {
            super.setNewData(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The size is read when holders are created, so all rows for a list of two or more use
            // the multi-item view, and a one-item list uses the single-item view.
            if (getData().size() > 1) {
                return new BaseViewHolder(new FruitMultipleGoodsItemCell(parent.getContext()));
            } else {
                return new BaseViewHolder(new FruitSingleGoodsItemCell(parent.getContext()));
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFruitConfirmOrderGoodsBean item) {
            bindGoodsItem(helper, item);
        }

        protected void bindGoodsItem(BaseViewHolder holder, DmFruitConfirmOrderGoodsBean goods) {
            View itemView = holder.itemView;
            // The view type decides which display call runs; only the single-item view receives
            // the `vip` flag.
            if (itemView instanceof FruitSingleGoodsItemCell) {
                ((FruitSingleGoodsItemCell) itemView).showGoodInfo(vip, goods);
            } else if (itemView instanceof FruitMultipleGoodsItemCell) {
                ((FruitMultipleGoodsItemCell) itemView).showGoodInfo(goods);
            }
        }
    }
}
