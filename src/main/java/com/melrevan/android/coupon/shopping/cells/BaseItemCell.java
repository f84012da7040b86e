/*
 * Renders one shopping coupon into a card whose views and layout id are supplied by subclasses
 * through the abstract getters. The constructor inflates the layout, wires the action button and
 * the description toggle, and widens the toggle's tap area once it is laid out. showCouponInfo
 * stores the coupon and fills every view. The toggle handler, the button label and style, and the
 * click routing all read that stored coupon, so showCouponInfo must run before any click. Clicks
 * branch on the coupon's kind to open VIP signup, a fruit or fresh page, or a coupon goods list.
 */
package com.melrevan.android.coupon.shopping.cells;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.shopping.bean.DmShopCoupon;
import com.melrevan.android.coupon.shopping.widget.CouponTagLayout;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.service.AccountService;
import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.utils.SpannableUtils;

/**
 * 购物券项
 */
public abstract class BaseItemCell<VS extends androidx.viewbinding.ViewBinding> extends FrameLayout {
    /**
     * Binding produced by inflating getLayoutId(); subclass getters return their views from it.
     */
    protected VS binding;
    /**
     * Coupon from the latest showCouponInfo call, read by every click handler and by the label and
     * style methods.
     */
    private DmShopCoupon coupon;

    /**
     * Subclasses return views from their binding. getCouponNameText may return null; the other
     * getters are used without a null check.
     */
    public abstract ViewGroup getCouponContentLayout();

    public abstract TextView getCouponValueText();

    public abstract TextView getCouponLimitText();

    public abstract TextView getCouponNameText();

    public abstract CouponTagLayout getCouponTagLayout();

    public abstract TextView getCouponExpireText();

    public abstract TextView getCouponEffectiveText();

    public abstract TextView getCouponValidityText();

    public abstract RTextView getOperateText();

    public abstract TextView getCouponDescriptionText();

    public abstract RTextView getOpenCloseDescriptionText();

    /**
     * Called from this class's constructor, before subclass constructor bodies run, so
     * implementations must return a constant and not depend on subclass fields.
     */
    protected abstract int getLayoutId();

    public abstract TextView getUnavailableReasonText();

    public BaseItemCell(Context context) {
        this(context, null);
    }

    public BaseItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflates with attachToRoot true, so the layout root becomes a child of this FrameLayout.
        // binding must be set here, before the view getters below are called.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), BaseItemCell.this, true);
        getOperateText().setOnClickListener(this::onOperateClicked);
        getOpenCloseDescriptionText()
            .setOnClickListener(
                v -> {
                    // The expanded state lives on the coupon object, so it follows that coupon
                    // rather than this cell.
                    coupon.setOpenCouponDescription(!coupon.isOpenCouponDescription());
                    refreshDescription(coupon);
                });
        // Posted so it runs after layout, when getHitRect reflects the toggle's real position.
        getOpenCloseDescriptionText().post(() -> {
            View view = getOpenCloseDescriptionText();
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            // Grows the touch area by 20 pixels on each side; for example, a 40x40 hit rect
            // becomes 80x80.
            bounds.left -= 20;
            bounds.top -= 20;
            bounds.right += 20;
            bounds.bottom += 20;

            TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                // A ViewGroup holds one TouchDelegate, so this replaces any delegate already set
                // on the parent.
                viewGroup.setTouchDelegate(touchDelegate);
            }
        });
    }

    /**
     * Shows the toggle and the description only when the coupon has usage conditions. The
     * description's visibility and the arrow icon (up when open, down when closed) both follow the
     * coupon's open flag.
     */
    private void refreshDescription(DmShopCoupon coupon) {
        if (coupon.getUseableCondition().size() == 0) {
            //进了这里的券都没有介绍
            getOpenCloseDescriptionText().setVisibility(GONE);
            getCouponDescriptionText().setVisibility(GONE);
            return;
        }

        getOpenCloseDescriptionText().setVisibility(VISIBLE);
        String text = coupon.getBizProxy().getCouponDescription();
        getCouponDescriptionText().setText(text);
        getCouponDescriptionText().setVisibility(coupon.isOpenCouponDescription() ? VISIBLE : GONE);
        Drawable icon =
            AppContextHolder.INSTANCE.getDrawable(
                coupon.isOpenCouponDescription()
                    ? R.mipmap.cbl_circle_arrow_up_gray
                    : R.mipmap.cbl_circle_arrow_down_gray);
        // The same icon is used for normal and pressed, so the arrow does not change on touch.
        getOpenCloseDescriptionText().setIconNormal(icon).setIconPressed(icon);
    }

    /**
     * Fills every view from the coupon and sets each visibility explicitly, so calling it again
     * with another coupon carries nothing over from the earlier one.
     */
    public void showCouponInfo(DmShopCoupon coupon) {
        this.coupon = coupon;
        // Discount coupons parse the value with the extra argument 10; all other kinds use the
        // one-argument parse.
        String price = coupon.getBizProxy().isZheKouCoupon() ? NumberUtils.Amount.parse(coupon.getCouponValue(), 10).toString() : NumberUtils.Amount.parse(coupon.getCouponValue()).toString();
        int textSize;
        // Font size shrinks with the formatted length: "100" gives 36, "12.5" gives 30 and "12.50"
        // gives 25.
        if (price.length() == 4) {
            textSize = 30;
        } else if (price.length() > 4) {
            textSize = 25;
        } else {
            textSize = 36;
        }
        // Cash coupons put a 20sp span on the fixed suffix only. The amount keeps the view's own
        // size, so textSize is not used in this branch.
        if (coupon.getBizProxy().isCrashCoupon()) {
            getCouponValueText()
                .setText(
                    SpannableUtils.mapSpannableStringSpan(
                        String.format("%s元代金券", price),
                        new String[]{
                            "元代金券"
                        },
                        new AbsoluteSizeSpan(20, true)));
        } else if (coupon.getBizProxy().isZheKouCoupon()) {
            // The spans are passed in the same order as the markers: the suffix gets 12sp and the
            // number gets textSize.
            getCouponValueText()
                .setText(
                    SpannableUtils.mapSpannableStringSpan(
                        String.format("%s折", price),
                        new String[]{
                            "折",
                            price
                        },
                        new AbsoluteSizeSpan(12, true),
                        new AbsoluteSizeSpan(textSize, true)));
        } else if(coupon.getBizProxy().isFreeFreightCoupon()){
            // New free-freight coupons show an amount like regular coupons; older ones show only
            // the fixed label at 28sp.
            if (coupon.getBizProxy().isNewFreeFreightCoupon()){
                String priceTxt = String.format("￥%s", price);
                getCouponValueText()
                        .setText(
                                SpannableUtils.mapSpannableStringSpan(
                                        priceTxt,
                                        new String[]{
                                                "￥",
                                                price
                                        },
                                        new AbsoluteSizeSpan(12, true),
                                        new AbsoluteSizeSpan(textSize, true)));
            } else{
                String priceTxt = "免运";
                getCouponValueText()
                        .setText(
                                SpannableUtils.mapSpannableStringSpan(
                                        priceTxt,
                                        new String[]{
                                                "免运"
                                        },
                                        new AbsoluteSizeSpan(28, true)));
            }
        } else {
            String priceTxt = String.format("￥%s", price);
            getCouponValueText()
                    .setText(
                            SpannableUtils.mapSpannableStringSpan(
                                    priceTxt,
                                    new String[]{
                                            "￥",
                                            price
                                    },
                                    new AbsoluteSizeSpan(12, true),
                                    new AbsoluteSizeSpan(textSize, true)));
        }
        // Mirrors the value branch above: only old-style free-freight coupons hide the
        // minimum-spend line, and every other kind shows it.
        if (coupon.getBizProxy().isFreeFreightCoupon() && !coupon.getBizProxy().isNewFreeFreightCoupon()) {
            getCouponLimitText().setVisibility(GONE);
        }else{
            getCouponLimitText().setVisibility(VISIBLE);
            getCouponLimitText()
                    .setText(
                            String.format(
                                    "满%s元可用",
                                    NumberUtils.Amount.parse(coupon.getLimitValue())));
        }
        // Layouts without a name view return null here, as the cash cell does.
        if (getCouponNameText() != null) {
            getCouponNameText().setText(coupon.getCouponName());
        }
        getCouponTagLayout().showTag(coupon.getBizProxy().getCouponTags());
        // The effective text shows whenever it is set. The expiry text shows only when a
        // limit-time string exists and no effective time does. The validity line below shows only
        // when there is no limit-time string, so expiry and validity never appear together.
        getCouponEffectiveText()
            .setVisibility(TextUtils.isEmpty(coupon.getEffectTimeStr()) ? GONE : VISIBLE);
        getCouponEffectiveText().setText(coupon.getEffectTimeStr());
        getCouponExpireText()
            .setVisibility(
                !TextUtils.isEmpty(coupon.getLimitTimeStr()) && TextUtils.isEmpty(coupon.getEffectTimeStr())
                    ? VISIBLE
                    : GONE);
        getCouponExpireText().setText(coupon.getLimitTimeStr());
                // Drops everything from the last space on and swaps dashes for dots, so
                // "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd". With no space, or a space only at index
                // 0, the whole string is kept.
                int lastSpaceIndex = coupon.getExpireTime().lastIndexOf(" ");
        String str = coupon.getExpireTime();
        if (lastSpaceIndex > 0) {
            str = coupon.getExpireTime().substring(0, lastSpaceIndex);
        }
        getCouponValidityText().setText(String.format("有效期至 %s", str.replaceAll("-", ".")));
        getCouponValidityText().setVisibility(!TextUtils.isEmpty(coupon.getLimitTimeStr()) ? GONE : VISIBLE);
        // The label and the colours both branch on isEffectCoupon and isOnlyUseXcx, so a filled
        // button always carries an action label.
        getOperateText().setText(getOperateBtnText());
        setOperateTextViewStyle(getOperateText());
        getOperateText().setVisibility(VISIBLE);
        refreshDescription(coupon);
        // Always hidden and fully opaque here; this method never shows the unavailable state.
        getUnavailableReasonText().setVisibility(GONE);
        getCouponContentLayout().setAlpha(1.0f);
    }

    /**
     * Effective coupons that are not isOnlyUseXcx get an action label: VIP coupons with pay type
     * "1" or "2" get the open-membership label, and the others get the use label. Every other
     * coupon gets the look label.
     */
    private String getOperateBtnText() {
        if (coupon.getBizProxy().isEffectCoupon() && !coupon.getBizProxy().isOnlyUseXcx()) {
            if (coupon.getBizProxy().isVipCoupon()
                && (TextUtils.equals(coupon.getVipPayType(), "1") || TextUtils.equals(coupon.getVipPayType(), "2"))) {
                return "去开通";
            }

            return "去使用";

        }
        return "去看看";
    }

    /**
     * Active coupons get a filled button (color_D2A36C for VIP, color_00A644 otherwise) with white
     * text and a transparent border. Inactive ones get a transparent fill, with border and text
     * sharing that same VIP or non-VIP colour.
     */
    private void setOperateTextViewStyle(RTextView operateTextView) {
        int backgroundColor;
        int borderColor;
        int textColor;
        //非会员优惠券去使用按钮的颜色统一为绿色
        if (coupon.getBizProxy().isEffectCoupon() && !coupon.getBizProxy().isOnlyUseXcx()) {
            if (coupon.getBizProxy().isVipCoupon()) {
                backgroundColor =
                    AppContextHolder.INSTANCE.getColor(R.color.color_D2A36C);
                textColor =
                    AppContextHolder.INSTANCE.getColor(R.color.color_ffffff);
                borderColor =
                    AppContextHolder.INSTANCE.getColor(R.color.color_transparent);
            } else {
                backgroundColor =
                    AppContextHolder.INSTANCE.getColor(R.color.color_00A644);
                textColor =
                    AppContextHolder.INSTANCE.getColor(R.color.color_ffffff);
                borderColor =
                    AppContextHolder.INSTANCE.getColor(R.color.color_transparent);
            }
        } else {
            backgroundColor =
                AppContextHolder.INSTANCE.getColor(R.color.color_transparent);
            borderColor =
                AppContextHolder.INSTANCE.getColor(
                    coupon.getBizProxy().isVipCoupon() ? R.color.color_D2A36C : R.color.color_00A644);
            textColor = borderColor;
        }
        operateTextView.setBorderColor(borderColor, borderColor, borderColor);
        operateTextView.setBackground(backgroundColor, backgroundColor);
        operateTextView.setTextColor(textColor);
    }

    /**
     * The checks run in order. The VIP pay-type check comes first, so a VIP free-freight coupon
     * with pay type "1" opens membership rather than the look page. Free-freight coupons then
     * always go to look, before the app/store test is reached.
     */
    private void onOperateClicked(View view) {
        if (coupon.getBizProxy().isVipCoupon()
            && (TextUtils.equals(coupon.getVipPayType(), "1") || TextUtils.equals(coupon.getVipPayType(), "2"))) {
            //去开通
            jumperOpenRenewVip(view);
            return;
        }
        //免运券去看看
        if (coupon.getBizProxy().isFreeFreightCoupon()) {
            jumperLook(view);
            return;
        }

        //能在App或门店使用的优惠券才去使用，其它的都去看看
        if (coupon.getBizProxy().canUseInApp() || coupon.getBizProxy().canUseInStore()) {
            jumperToUseCoupon(view);

        } else {
            jumperLook(view);
        }

    }

    //点击去看看
    @AppClickEvent(
            screenCode = "2407",
            screenName ="优惠券页",
            eventCode = "240700005",
            eventName ="去使用"
    )
    protected void jumperLook(View view) {
        // Fruit is checked before vegetable, so a coupon flagged as both goes to the fruit home.
        if (coupon.getBizProxy().isFruitBizCoupon()) {
            // 如果是水果券，跳到水果首页
            AppRouter.routerFruitMain(view.getContext());
            return;
        }
        // 如果是蔬菜券，跳到生鲜首页
        if (coupon.getBizProxy().isVegBizCoupon()) {
            AppRouter.routerFreshMain(view.getContext());
            return;
        }


    }

    //去使用
    @AppClickEvent(
            screenCode = "2407",
            screenName ="优惠券页",
            eventCode = "240700005",
            eventName ="去使用"
    )
    protected void jumperToUseCoupon(View view) {

        // Opens a goods list keyed by the coupon code; the fruit check wins when both flags are
        // set.
        if (coupon.getBizProxy().isFruitBizCoupon()) {
            FreshCouponNavigator.get().startFruitCouponGoodsListActivity(view.getContext(), coupon.getCouponCode());
            return;
        }
        if (coupon.getBizProxy().isVegBizCoupon()) {

            FreshCouponNavigator.get().startFreshCouponsAvailableGoodsListActivity(view.getContext(), coupon.getCouponCode());
            return;
        }

    }

    //去开通
    @AppClickEvent(
            screenCode = "2407",
            screenName ="优惠券页",
            eventCode = "240700012",
            eventName ="去开通"
    )
    protected void jumperOpenRenewVip(View view) {
        // Opens the membership web page through the AccountService found at runtime, passing a
        // fixed source label.
        ServiceLocator.service(AccountService.class).jumpToHeartEnjoyWeb(view.getContext(),"购物券");
    }


}
