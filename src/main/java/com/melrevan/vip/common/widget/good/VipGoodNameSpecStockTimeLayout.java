/*
 * Fills a good's name row with optional tag icons, plus subtitle, spec, stock hint, gift labels
 * and a no-coupon marker, using one of several inflated layouts. The layout type, read from a
 * styled attribute at construction, fixes which child views exist and which tag kinds are allowed;
 * views a layout lacks stay null and their steps are skipped. Every public deal method ends in
 * bindGood, which builds the name through getGoodTags and setTextWithTags, then hands stock to
 * updateStockHint and gift data to FullGiftLabelView.showGiftLabel. dealForOrderDetail and
 * dealForAfterSaleGoodsDetail change instance flags that stay in effect for later binds.
 */
package com.melrevan.vip.common.widget.good;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.img.DrawableSpan;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;

/**
 * 唯品商品名称 规格 库存 时间布局
 */
@Deprecated
public class VipGoodNameSpecStockTimeLayout extends FrameLayout {

    /**
     * Read from the attribute at index 0 of the styleable; a value other than the five type
     * constants below inflates no layout, leaving tvGoodName null so bindGood returns at once.
     */
    private int layoutType;
    private TextView tvGoodName;
    private TextView specView;
    private TextView stockView;
    private FullGiftLabelView giftLabelView;

    private TextView subTitleView;
    private TextView couponView;//不能用券标识

    /**
     * Type codes compared with layoutType; 5 and 13 share one layout, 7 and 8 share the
     * confirm-order layout.
     */
    private final int typeDoubleRow = 1;
    private final int typeCompositeSingleRow = 5;
    private final int typeCompositeSingleRowAlt = 13;
    private final int typeConfirmOrder = 7;
    private final int typeConfirmOrderNoStock = 8;


    /**
     * Which tag kinds getGoodTags may return; each constructor branch sets them for its layout
     * type.
     */
    private boolean showNewUserTag = false;
    private boolean showVipTag = false;
    private boolean showPreSaleTag = false;
    private boolean showGiftTag = false; // 赠品标签显示

    public VipGoodNameSpecStockTimeLayout(Context context) {
        this(context, null);
    }

    public VipGoodNameSpecStockTimeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipGoodNameSpecStockTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VipGoodNameSpecStockTimeLayout,
                defStyleAttr, 0);
        layoutType = a.getInt(0, typeDoubleRow);
        a.recycle();
        // ViewGroups skip their own drawing by default; this clears that flag.
        setWillNotDraw(false);
        if (layoutType == typeDoubleRow) {
            // Double-row layout: name, subtitle and gift label views, with new-user, VIP and
            // presale tags but no gift tag.
            LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_good_name_spec_stock_time_for_double_row_common, this);
            tvGoodName = (TextView) findViewById(R.id.tv_vip_goods_name);
            subTitleView = (TextView) findViewById(R.id.tv_goods_sub_title);
            giftLabelView = (FullGiftLabelView) findViewById(R.id.flv_gift_label);
            showNewUserTag = true;
            showVipTag = true;
            showPreSaleTag = true;
            showGiftTag = false;
        } else if (layoutType == typeCompositeSingleRow || layoutType == typeCompositeSingleRowAlt) {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_good_name_spec_stock_time_for_single_row_composite, this);
            tvGoodName = (TextView) findViewById(R.id.tv_vip_goods_name);
            subTitleView = (TextView) findViewById(R.id.tv_goods_sub_title);
            giftLabelView = (FullGiftLabelView) findViewById(R.id.flv_gift_label);
            showNewUserTag = true;
            showVipTag = true;
            showPreSaleTag = true;
            showGiftTag = false;
        } else if (layoutType == typeConfirmOrder) {

            // Confirm-order layout: name, spec, stock and coupon marker views, no subtitle or gift
            // label, so those steps in bindGood are skipped; presale tags are off and the gift tag
            // is on.
            LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_good_name_spec_stock_time_for_single_row_confirm_order, this);
            tvGoodName = (TextView) findViewById(R.id.tv_vip_goods_name);
            specView = (TextView) findViewById(R.id.tv_vip_goods_spec);
            stockView = (TextView) findViewById(R.id.tv_vip_goods_stock);
            couponView = (TextView) findViewById(R.id.tv_coupon_support);
            showNewUserTag = true;
            showVipTag = true;
            showPreSaleTag = false;
            showGiftTag = true;
        } else if (layoutType == typeConfirmOrderNoStock) {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_good_name_spec_stock_time_for_single_row_confirm_order, this);
            tvGoodName = (TextView) findViewById(R.id.tv_vip_goods_name);
            specView = (TextView) findViewById(R.id.tv_vip_goods_spec);
            // The stock view is hidden and stockView stays null, so updateStockHint is never
            // called for this type; only the gift tag is enabled.
            findViewById(R.id.tv_vip_goods_stock).setVisibility(View.GONE);
            showNewUserTag = false;
            showVipTag = false;
            showPreSaleTag = false;
            showGiftTag = typeConfirmOrderNoStock == layoutType;
            couponView = (TextView) findViewById(R.id.tv_coupon_support);
        }
    }

    // 获取商品标签
    private int[] getGoodTags(Good good) {
        // Checks run in order and the first match wins: the gift tag first, then pairs with
        // presale, then single tags; e.g. a new-user-only, VIP-only presale good in the double-row
        // layout gets the new-user and presale icons.
        if (good.isGift() && showGiftTag) {
            return new int[]{R.drawable.vip_tag_gift};
        }

        if (good.isNewUserCanBuyOnly() && good.isVipPreSale() && showNewUserTag && showPreSaleTag) {
            return new int[]{R.drawable.ic_vip_good_name_tag_new_user_only, R.drawable.ic_vip_good_name_tag_pre_sales_small};
        } else if (good.isVipCanBuyOnly() && good.isVipPreSale() && showVipTag && showPreSaleTag) {
            return new int[]{R.drawable.ic_vip_good_name_tag_vip_only, R.drawable.ic_vip_good_name_tag_pre_sales_small};
        } else if (good.isNewUserCanBuyOnly() && good.isVipCanBuyOnly() && showNewUserTag && showVipTag) {
            return new int[]{R.drawable.ic_vip_good_name_tag_new_user_only};
        } else if (good.isNewUserCanBuyOnly() && showNewUserTag) {
            return new int[]{R.drawable.ic_vip_good_name_tag_new_user_only};
        } else if (good.isVipCanBuyOnly() && showVipTag) {
            return new int[]{R.drawable.ic_vip_good_name_tag_vip_only};
        } else if (good.isVipPreSale() && showPreSaleTag) {
            return new int[]{R.drawable.ic_vip_good_name_tag_pre_sales_small};
        } else {
            // An empty array makes bindGood set the name as plain text.
            return new int[0];
        }
    }

    private void setTextWithTags(TextView textView, int[] iconRes, String textContent) {
        if (iconRes != null && iconRes.length > 0) {
            int count = iconRes.length;
            for (int j = 0; j < count; j++) {
                // Each icon gets a two-character placeholder "A " in front, so icon i sits at
                // index i*2; e.g. two icons turn "Milk" into "A A Milk" with spans at 0 and 2,
                // icon 0 leftmost.
                textContent = "A " + textContent;
            }
            //创建带有图片的SpannableString对象
            SpannableStringBuilder spannableString = new SpannableStringBuilder(textContent);
            //获取字体的ascent和descent
            Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
            float textLineHeight = fontMetrics.descent - fontMetrics.ascent;
            //为每个标签设置图片Span
            for (int i = 0; i < iconRes.length; i++) {
                //获取Drawable对象
                Drawable drawable = getResources().getDrawable(iconRes[i]);
                // Icons taller than the font's ascent-to-descent height are scaled down to it
                // keeping their aspect ratio, shorter ones keep their size; e.g. a 60px icon with
                // a 40px line gets ratio 0.667 and ends 40px high.
                float ratio = textLineHeight >= drawable.getIntrinsicHeight() ? 1 : textLineHeight / drawable.getIntrinsicHeight();//drawable缩放比
                //设置Drawable大小, Drawable的高度以行高为准
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * ratio), (int) (drawable.getIntrinsicHeight() * ratio));
                //使用图片替换第i*2个位置的占位字符
                DrawableSpan imageSpan = new DrawableSpan(drawable);
                // The span covers only the letter, so the following space stays as a gap between
                // icons and text.
                spannableString.setSpan(imageSpan, i * 2, i * 2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            textView.setText(spannableString.subSequence(0, textContent.length()));

        } else {
            textView.setText(textContent);
        }
    }

    /**
     * This and the next two entry points bind the same way; the layout type chosen in the
     * constructor decides what they show.
     */
    public void dealForCompositeSingleRow(Good good) {
        bindGood(good);
    }

    public void dealForDoubleRow(Good good) {
        bindGood(good);
    }

    public void dealForConfirmOrder(Good good) {
        bindGood(good);
    }

    private boolean boldName = false;
    private boolean orderDetailMode = false;

    public void dealForOrderDetail(Good good) {
        // Stays true for every later bind on this view, so the stock hint, gift labels and coupon
        // marker are no longer updated by it.
        orderDetailMode = true;

        bindGood(good);
    }

    public void dealForAfterSaleGoodsDetail(Good good) {
        // Turns off the gift tag for this bind and every later one on this view.
        showGiftTag = false;// 关闭赠品标签
        bindGood(good);
    }


    private void bindGood(Good good) {
        // Returns early when the layout type inflated nothing or no good is given.
        if (tvGoodName == null || good == null) {
            return;
        }

        String name = good.goodsName;
        // An empty full name falls back to the short name.
        if (TextUtils.isEmpty(name)) {
            name = good.shortName;
        }
        int[] iconRes = getGoodTags(good);
        if (iconRes == null || iconRes.length == 0) {
            tvGoodName.setText(name);
        } else {
            setTextWithTags(tvGoodName, iconRes, name);
        }

        // The typeface is set in both branches, so a view bound earlier keeps no leftover style.
        if (boldName) {
            tvGoodName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvGoodName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        if (subTitleView != null) {
            subTitleView.setText(good.subTitle);
            // The subtitle is hidden when empty, so an earlier good's subtitle slot does not stay
            // on screen.
            subTitleView.setVisibility(TextUtils.isEmpty(good.subTitle) ? View.GONE : View.VISIBLE);
        }
        if (specView != null) {
            if (TextUtils.isEmpty(good.spec)) {
                specView.setVisibility(View.GONE);
            } else {
                specView.setVisibility(View.VISIBLE);
                specView.setText(good.spec);
            }
        }
        if (stockView != null && !orderDetailMode) {
            updateStockHint(good);
        }

        if (giftLabelView != null && !orderDetailMode) {
            // Presale goods pass no full gift, force the no-coupon flag and show their take date;
            // other goods pass an empty date, which hides the date label.
            giftLabelView.showGiftLabel(
                    good.isVipPreSale() ? null : good.getFullGift(),
                    good.isVipPreSale() || TextUtils.equals(good.getIsSupportCoupon(), "N"),
                    good.getResidualEffectNum(),
                    good.getStockNum(),
                    good.isStockShow(),
                    good.getSaleCountTip(),
                    good.isVipPreSale() ? good.getTakeDate() : "", good);
        }
        if (couponView != null && !orderDetailMode) {
            // Coupons count as stackable unless the good has a special activity whose
            // couponStacking is not "1".
            boolean couponStacking = true;
            if (good.specialActivityInfo != null && good.specialActivityInfo.hasSpecialActivity()) {
                couponStacking = "1".equals(good.specialActivityInfo.couponStacking);
            }
            // The marker shows for presale goods, coupon flag "N" or non-stackable coupons, and is
            // hidden otherwise.
            couponView.setVisibility(good.isVipPreSale() || TextUtils.equals(good.isSupportCoupon, "N") || !couponStacking ? VISIBLE : GONE);
        }
    }

    //更新库存显示
    private void updateStockHint(Good good) {
        int stockNum = PriceUtils.parseInt(good.stockNum, -1);
        int residualEffectNum = PriceUtils.parseInt(good.getResidualEffectNum(), -1);

        // 不显示库存且没有剩余限购数时隐藏
        if ((good.isStockEmpty() || !good.isStockShow()) && good.isResidualEffectNumEmpty()) {
            stockView.setVisibility(View.GONE);
            return;
        }
        // A remaining limit with a non-zero stock number goes through the limit rules; no limit,
        // or a stock number of 0, shows the plain stock count.
        if (!good.isResidualEffectNumEmpty() && stockNum != 0) {
            // When the limit exceeds the shown stock, stock is the tighter bound and is shown
            // instead; e.g. stock 5 and limit 8 give the "仅剩%s件" text with 5.
            if (good.isStockShow() && !good.isStockEmpty() && residualEffectNum > stockNum) {
                showStockLeft(good);
            } else {
                // Limits above 10 are hidden; 1 to 10 show the limit, e.g. stock 20 and limit 3
                // give the limit_amount2 text with 3; 0 or below shows the today-limit string.
                if (residualEffectNum <= 10) {
                    stockView.setVisibility(View.VISIBLE);
                    if (residualEffectNum > 0) {
                        // 参加了专属券活动不要显示限量
                        if (good.specialActivityInfo != null && good.specialActivityInfo.hasSpecialActivity()) {
                            stockView.setVisibility(View.GONE);
                        } else {
                            stockView.setText(getResources().getString(R.string.limit_amount2, residualEffectNum));
                        }
                    } else {
                        stockView.setText(getResources().getString(R.string.vip_today_match_limit));
                    }
                } else {
                    stockView.setVisibility(View.GONE);
                }
            }
        } else {
            showStockLeft(good);
        }

    }

    private void showStockLeft(Good good) {
        // Visible only when stock is to be shown, is not empty and its integer value is positive;
        // the text uses the raw stockNum string.
        if (!good.isStockShow() || good.isStockEmpty()) {
            stockView.setVisibility(View.GONE);
        } else {
            if (good.getStockNumInteger() > 0) {
                stockView.setVisibility(View.VISIBLE);
                stockView.setText(String.format("仅剩%s件", good.stockNum));
            } else {
                stockView.setVisibility(View.GONE);
            }
        }
    }
}
