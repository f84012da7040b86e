/*
 * Renders one goods row of the order confirmation list into a data-binding layout inflated into
 * this FrameLayout. showGoodInfo is the only public method besides the constructors. It fills
 * picture, name and spec text, and switches between the B2C delivery time and the goods label. It
 * then hands the line total to calculatePrice, which picks a heart, member or activity unit price,
 * multiplies it by the count and writes it through setGoodsPrice, setVipPriceIcon and
 * setDeleteMemberPrice. The gift and validity flags are applied after the price so they can
 * override it, and the last block splits the count into activity-price and normal-price rows.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.framework.api.utils.NumberUtils.Amount;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderItemSingleGoodsInfoBinding;
import com.melrevan.android.fruit.project.confirm.order.bean.DmFruitConfirmOrderGoodsBean;
import com.melrevan.android.utils.SpannableUtils;

import java.math.BigDecimal;

public class FruitSingleGoodsItemCell extends FrameLayout {

    /**
     * Holds the views of the inflated layout; it is created once in the constructor and read by
     * all the private fill methods below.
     */
    private final FbPConfirmOrderItemSingleGoodsInfoBinding binding;

    public FruitSingleGoodsItemCell(Context context) {
        this(context, null);
    }

    public FruitSingleGoodsItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's views become children of this FrameLayout,
        // so the binding and the cell share one view tree.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_confirm_order_item_single_goods_info, this, true);
        // Gives the cell full width and content height before any parent sees it, so a caller that
        // adds it without its own params keeps this size.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 展示商品信息
     *
     * @param isUserVip                 当前用户是否是会员
     * @param fruitConfirmOrderGoodsBean 商品信息
     */
    public void showGoodInfo(boolean isUserVip, DmFruitConfirmOrderGoodsBean fruitConfirmOrderGoodsBean) {
        ImageLoader.I.displayImage(fruitConfirmOrderGoodsBean.getHeadPic(), binding.ivGoodsPic, R.mipmap.global_place_holder_good_pic);
        binding.tvGoodsName.showGoodName(fruitConfirmOrderGoodsBean, false); // 商品名称

        // The spec text is the value of getSelectSpecsServiceList(" "), with specDesc and a space
        // in front when specDesc is non-empty; e.g. specDesc "5kg" and a list value "Gift box"
        // give "5kg Gift box". A result that is empty or only whitespace hides the view.
        String goodsSpec = fruitConfirmOrderGoodsBean.getSelectSpecsServiceList(" ");
        if (!TextUtils.isEmpty(fruitConfirmOrderGoodsBean.getSpecDesc())) {
            goodsSpec = fruitConfirmOrderGoodsBean.getSpecDesc() + " " + goodsSpec;
        }

        // 商品规格
        if (TextUtils.isEmpty(goodsSpec) || TextUtils.isEmpty(goodsSpec.trim())) {
            // The text is cleared as well as hidden, so spec text from a bean shown earlier in
            // this cell doesn't linger.
            binding.tvGoodsSpec.setText("");
            binding.tvGoodsSpec.setVisibility(GONE);
        } else {
            binding.tvGoodsSpec.setText(goodsSpec);
            binding.tvGoodsSpec.setVisibility(VISIBLE);
        }

        // B2C预计送达时间
        if (fruitConfirmOrderGoodsBean.isB2c()) {
            // B2C goods show the delivery label and time in place of goods labels. The label view
            // goes INVISIBLE rather than GONE, so it still holds its space in the row layout.
            binding.tvB2cDeliveryLabel.setVisibility(VISIBLE);
            binding.tvB2cDeliveryTime.setVisibility(VISIBLE);
            binding.tvB2cDeliveryTime.setText(fruitConfirmOrderGoodsBean.getB2cDeliveryTime());
            binding.goodsLabelView.setVisibility(INVISIBLE);
        } else {
            binding.tvB2cDeliveryLabel.setVisibility(GONE);
            binding.tvB2cDeliveryTime.setVisibility(GONE);
            binding.goodsLabelView.setVisibility(VISIBLE);
            binding.goodsLabelView.showLabel(fruitConfirmOrderGoodsBean, false); // 商品标签
        }

        // 商品原价、价格
        calculatePrice(isUserVip, fruitConfirmOrderGoodsBean);

        // 赠品
        binding.tvGift.setVisibility(fruitConfirmOrderGoodsBean.get().isGift() ? VISIBLE : GONE);

        // 商品价格
        if (fruitConfirmOrderGoodsBean.get().isGift()) {
            // This runs after calculatePrice, which may have made tvGoodsPrice visible, so a gift
            // row shows no price; moving it above that call would let setGoodsPrice undo it.
            binding.tvGoodsPrice.setVisibility(GONE);
        }

        // 标签样式角标
        if (TextUtils.isEmpty(fruitConfirmOrderGoodsBean.getLabelStylePic())) {
            binding.ivLabelStyle.setVisibility(GONE);
        } else {
            binding.ivLabelStyle.setVisibility(VISIBLE);
            // The transparent drawable is the placeholder passed to ImageLoader for the corner
            // label picture.
            ImageLoader.I.displayImage(fruitConfirmOrderGoodsBean.getLabelStylePic(),
                binding.ivLabelStyle, R.drawable.default_transparent_bg);
        }

        // 商品有效性
        boolean goodIsValid = fruitConfirmOrderGoodsBean.get().isGoodIsValid();
        // Invalid goods dim the whole row to half opacity and show tvInvalid. Valid goods are set
        // back to full opacity, because the cell may still carry the state of an earlier bean.
        binding.getRoot().setAlpha(goodIsValid ? 1f : 0.5f);
        // 某件商品已失效
        binding.tvInvalid.setVisibility(goodIsValid ? GONE : VISIBLE);

        // 商品活动信息
        if (TextUtils.isEmpty(fruitConfirmOrderGoodsBean.getActivityCode())
            || TextUtils.isEmpty(fruitConfirmOrderGoodsBean.getActivityPrice())
        ) {
            // Without both an activity code and an activity price, only the normal row is shown,
            // with actualShowPrice and the full count.
            binding.tvActivityPrice.setVisibility(GONE);
            binding.tvActivityCount.setVisibility(GONE);

            binding.tvNormalPrice.setVisibility(VISIBLE);
            binding.tvNormalCount.setVisibility(VISIBLE);
            binding.tvNormalPrice.setText(getContext().getString(R.string.fb_confirm_order_good_price, Amount.parse(fruitConfirmOrderGoodsBean.getActualShowPrice())));
            binding.tvNormalCount.setText(getContext().getString(R.string.fb_confirm_order_good_spec, fruitConfirmOrderGoodsBean.getCount()));
        } else {
            // activityQuantity is parsed with default 0. A quantity of 0 or less, or a count
            // within the quantity, puts the whole count on the activity row and hides the normal
            // row.
            if (NumberUtils.Standard.parseInt(fruitConfirmOrderGoodsBean.getActivityQuantity(), 0)<=0||
                fruitConfirmOrderGoodsBean.getCount() <= NumberUtils.Standard.parseInt(fruitConfirmOrderGoodsBean.getActivityQuantity(), 0)) {
                binding.tvActivityPrice.setVisibility(VISIBLE);
                binding.tvActivityCount.setVisibility(VISIBLE);

                binding.tvNormalPrice.setVisibility(GONE);
                binding.tvNormalCount.setVisibility(GONE);
                binding.tvActivityPrice.setText(getContext().getString(R.string.fb_confirm_order_good_activity_price, Amount.parse(fruitConfirmOrderGoodsBean.getActivityPrice())));
                binding.tvActivityCount.setText(getContext().getString(R.string.fb_confirm_order_good_activity_spec, fruitConfirmOrderGoodsBean.getCount()));
            } else {
                // 购买数量大于活动数量
                binding.tvActivityPrice.setVisibility(VISIBLE);
                // This is the split case. With count 5 and activityQuantity "2", the activity row
                // shows the activity price for 2, and the normal row shows actualShowPrice for 5 -
                // 2 = 3.
                binding.tvActivityCount.setVisibility(VISIBLE);

                binding.tvNormalPrice.setVisibility(VISIBLE);
                binding.tvNormalCount.setVisibility(VISIBLE);
                binding.tvActivityPrice.setText(getContext().getString(R.string.fb_confirm_order_good_activity_price, Amount.parse(fruitConfirmOrderGoodsBean.getActivityPrice())));
                binding.tvActivityCount.setText(getContext().getString(R.string.fb_confirm_order_good_activity_spec, NumberUtils.Standard.parseInt(fruitConfirmOrderGoodsBean.getActivityQuantity(), 0)));

                binding.tvNormalPrice.setText(getContext().getString(R.string.fb_confirm_order_good_price, Amount.parse(fruitConfirmOrderGoodsBean.getActualShowPrice())));
                binding.tvNormalCount.setText(getContext().getString(R.string.fb_confirm_order_good_spec, fruitConfirmOrderGoodsBean.getCount() - NumberUtils.Standard.parseInt(fruitConfirmOrderGoodsBean.getActivityQuantity(), 0)));
            }
        }
    }

    /**
     * Three cases use the regular price: no activity, a count above a positive activityQuantity,
     * and the needChoice case below. Each of them uses heartPrice with the VIP icon for a VIP user
     * whose heartPrice parses above 0, and memberPrice otherwise. Only the remaining case
     * multiplies activityPrice by the count.
     */
    private void calculatePrice(boolean isUserVip, DmFruitConfirmOrderGoodsBean fruitConfirmOrderGoodsBean) {
        // The icon is cleared first because only the heart-price branches set it again; without
        // this, a refilled cell could keep the VIP icon from a previous bean.
        binding.tvGoodsPrice.setIconNormal(null);
        if (TextUtils.isEmpty(fruitConfirmOrderGoodsBean.getActivityCode())
            || TextUtils.isEmpty(fruitConfirmOrderGoodsBean.getActivityPrice())) {
            // Example: a VIP user with heartPrice "8.5" and count 3 gets 25.5 with the VIP icon; a
            // non-VIP user, or heartPrice "0", gets memberPrice × 3 with no icon.
            if (isUserVip && !TextUtils.isEmpty(fruitConfirmOrderGoodsBean.getHeartPrice()) && NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getHeartPrice(), 0) > 0) {
                setGoodsPrice(NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getHeartPrice(), 0) * fruitConfirmOrderGoodsBean.getCount());
                setVipPriceIcon();
            } else {
                setGoodsPrice(NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getMemberPrice(), 0) * fruitConfirmOrderGoodsBean.getCount());
            }
        } else {
            // Buying more than a positive activityQuantity prices the whole count at the regular
            // price here, while showGoodInfo still shows the count split across two rows.
            if (NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getActivityQuantity(), 0) > 0 &&
                fruitConfirmOrderGoodsBean.getCount() > NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getActivityQuantity(), 0)) {// 购买数量大于活动数量
                if (isUserVip && !TextUtils.isEmpty(fruitConfirmOrderGoodsBean.getHeartPrice()) && NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getHeartPrice(), 0) > 0) {
                    setGoodsPrice(NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getHeartPrice(), 0) * fruitConfirmOrderGoodsBean.getCount());
                    setVipPriceIcon();
                } else {
                    setGoodsPrice(NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getMemberPrice(), 0) * fruitConfirmOrderGoodsBean.getCount());
                }
            } else {
                // This branch is reached only when activityQuantity is 0 or less, or the count is
                // within it, so count > activityQuantity here means a quantity of 0 or less. In
                // that case needChoice goods bought beyond a positive effectOrderGoodsNumber fall
                // back to the regular price; e.g. quantity "0", effectOrderGoodsNumber "2" and
                // count 3 give the regular price × 3.
                if (fruitConfirmOrderGoodsBean.isNeedChoice()
                    && fruitConfirmOrderGoodsBean.getCount() > NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getActivityQuantity(), 0)
                    && NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getEffectOrderGoodsNumber(), 0) > 0
                    && fruitConfirmOrderGoodsBean.getCount() > NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getEffectOrderGoodsNumber(), 0)) {// 购买数量大于活动数量,普通商品超出活动
                    if (isUserVip && !TextUtils.isEmpty(fruitConfirmOrderGoodsBean.getHeartPrice()) && NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getHeartPrice(), 0) > 0) {
                        setGoodsPrice(NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getHeartPrice(), 0) * fruitConfirmOrderGoodsBean.getCount());
                        setVipPriceIcon();
                    } else {
                        setGoodsPrice(NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getMemberPrice(), 0) * fruitConfirmOrderGoodsBean.getCount());
                    }
                } else {
                    // The activity price covers the whole count; e.g. activityPrice "4.9" with
                    // count 2 gives 9.8.
                    setGoodsPrice(NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getActivityPrice(), 0) * fruitConfirmOrderGoodsBean.getCount());
                }
            }
        }
        // The struck-through member total appears only when actualShowPrice and memberPrice differ
        // as strings. The comparison is textual, so "10" and "10.00" count as different.
        if (!TextUtils.equals(fruitConfirmOrderGoodsBean.getActualShowPrice(), fruitConfirmOrderGoodsBean.getMemberPrice())) {
            setDeleteMemberPrice(fruitConfirmOrderGoodsBean);
        } else {
            binding.tvOriginalPrice.setVisibility(GONE);
        }
    }

    /**
     * 设置删除会员价
     *
     * @param fruitConfirmOrderGoodsBean 商品信息
     */
    @SuppressLint("DefaultLocale")
    private void setDeleteMemberPrice(DmFruitConfirmOrderGoodsBean fruitConfirmOrderGoodsBean) {
        binding.tvOriginalPrice.setVisibility(VISIBLE);
        // The total is multiplied as BigDecimal from the double's decimal form, so e.g. "0.1" × 3
        // yields 0.3 rather than the double product 0.30000000000000004.
        String originalPrice = String.format("¥%s", Amount.parse(BigDecimal.valueOf(NumberUtils.Standard.parseDouble(fruitConfirmOrderGoodsBean.getMemberPrice())).multiply(BigDecimal.valueOf(fruitConfirmOrderGoodsBean.getCount())).toString()));
        binding.tvOriginalPrice.setText(originalPrice);
        // The strike-through flag is ORed into the current paint flags, so the flags already set
        // on the paint stay in place.
        binding.tvOriginalPrice.getPaint().setFlags(binding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @SuppressLint("DefaultLocale")
    private void setGoodsPrice(double price) {
        // A total of 0 or less, including one computed from a price that parsed to its default 0,
        // hides the price instead of showing ¥0.
        if (price <= 0) {
            binding.tvGoodsPrice.setVisibility(GONE);
        } else {
            binding.tvGoodsPrice.setVisibility(VISIBLE);
            // The ¥ marker and an 11dp AbsoluteSizeSpan (dip flag true) are passed to
            // SpannableUtils together with the formatted total.
            SpannableString priceSpanStr = SpannableUtils.mapSpannableStringSpan(String.format("¥%s", Amount.parse(price)), new String[]{"¥"}, new AbsoluteSizeSpan(11, true));
            binding.tvGoodsPrice.setText(priceSpanStr);
        }
    }

    private void setVipPriceIcon() {
        // The drawable is loaded through AppContextHolder's context; calculatePrice clears this
        // icon at its start, so only heart-price totals carry it.
        binding.tvGoodsPrice.setIconNormal(AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_p_confirm_order_icon_vip_price));
    }

    /**
     * 设置活动价
     */
    @SuppressLint("DefaultLocale")
    private void setActivityPrice(DmFruitConfirmOrderGoodsBean detailBean) {
        if (!TextUtils.isEmpty(detailBean.getActivityQuantity())) {
            binding.tvActivityPriceDesc.setVisibility(VISIBLE);
            binding.activityPriceTag.setVisibility(VISIBLE);
            String activityPriceDesc = String.format("%s件享特价¥%s", detailBean.getActivityQuantity(), Amount.parse(NumberUtils.Standard.parseDouble(detailBean.getActivityPrice(), 0)));
            binding.tvActivityPriceDesc.setText(activityPriceDesc);
        }
    }
}
