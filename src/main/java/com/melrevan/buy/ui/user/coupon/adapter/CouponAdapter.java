/*
 * Feeds a list of coupons to an adapter-backed list, inflating item_coupon rows and reusing each
 * row's holder through the view tag. getView hands the coupon to bindCoupon, which fills price,
 * threshold, name, type, timing badge, description, action button, colours and dimming in a fixed
 * order. dealAphpa runs last and can hide the button row that bindUseButton just prepared. The
 * adapter-wide couponStatus and vipType, combined with each coupon's own status and flags, decide
 * colours and which controls appear. Description toggles flip a flag stored on the Coupon and
 * redraw the whole list. Button listeners open VIP, main or goods-list screens and record a click
 * event.
 */
package com.melrevan.buy.ui.user.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.coupon.biz.bean.ECouponStatus;
import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.vip.ui.main.VipMainActivity;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {

    /**
     * Used both to inflate rows and as the context for every navigation call made by the click
     * listeners.
     */
    public final Context mContext;
    /**
     * Never null after construction or notifyData, because null input is replaced by an empty
     * list; the caller's list is kept as given.
     */
    public List<Coupon> coupons;
    /**
     * Compared against "superVip" to decide whether rows use the VIP theme colour.
     */
    public String vipType;
    /**
     * Status of the list as a whole, checked alongside each coupon's own getRealCouponStatus when
     * deciding badges and buttons.
     */
    public ECouponStatus couponStatus;
    /**
     * normalThemeColor and vipThemeColor are read from the same resource, so the VIP/normal choice
     * yields equal values; only VIP-only coupons get a different colour.
     */
    private int normalThemeColor;
    private int vipThemeColor;
    // 深咖色
    private int textColor;
    // 金色
    private int goldColor;
    // 白色
    private int whiteColor;
    // 红色
    private int redColor;

    /**
     * Resolves every colour once here, so the bind methods do no resource lookups per row.
     */
    public CouponAdapter(Context context, List<Coupon> list, String vipStatus, ECouponStatus couponStatus) {
        this.mContext = context;
        this.vipType = vipStatus;
        this.couponStatus = couponStatus;
        normalThemeColor = context.getResources().getColor(R.color.base_green);
        vipThemeColor = context.getResources().getColor(R.color.base_green);
        textColor = context.getResources().getColor(R.color.color_5C3414);
        goldColor = context.getResources().getColor(R.color.color_DCBB86);
        whiteColor = context.getResources().getColor(R.color.color_white);
        redColor = context.getResources().getColor(R.color.color_f64742);
        this.coupons = list == null ? new ArrayList<Coupon>() : list;
    }

    /**
     * Replaces the data and triggers a redraw; a null list becomes empty, so getCount returns 0
     * rather than failing.
     */
    public void notifyData(List<Coupon> list) {
        if (list == null) {
            this.coupons = new ArrayList<>();
        } else {
            this.coupons = list;
        }
        notifyDataSetChanged();
    }

    /**
     * 是否是vip主题色
     */
    private boolean isVipTheme(Coupon coupon) {
        // In the UNUSED tab and any status other than USED or EXPIRED, the user's VIP type decides
        // the theme. In the USED or EXPIRED tabs the coupon's own isVegetableCoupon flag decides.
        // For example, a superVip user on the EXPIRED tab sees a non-vegetable coupon in the
        // normal theme.
        if (ECouponStatus.UNUSED == couponStatus) {
            return "superVip".equals(vipType);
        } else if (ECouponStatus.USED == couponStatus || ECouponStatus.EXPIRED == couponStatus) {
            return coupon.isVegetableCoupon();
        } else {
            return "superVip".equals(vipType);
        }
    }

    /**
     * 是不是包邮券
     */
    private boolean isFreightCoupon(Coupon coupon) {
        // Enum identity comparison; a coupon with a null way is simply not a freight coupon.
        return coupon.getCouponWay() == ECouponWay.FREIGHT;
    }

    /**
     * 根据优惠券获取主题色
     */
    public int getThemeColorByCoupon(Coupon coupon, int themeColor) {
        // VIP-only coupons take the colour passed in by the caller: gold for badges and buttons,
        // dark brown for price text. All other coupons fall through to the VIP or normal theme
        // colour.
        if (coupon.isCouponOnlyVip()) {
            return themeColor;
        }
        if (isVipTheme(coupon)) {
            return vipThemeColor;
        }
        return normalThemeColor;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final CouponViewHolder holder;
        // A fresh row gets a new holder stored in its tag; a recycled row retrieves its holder
        // from the tag, so no lookups are repeated.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, null);
            holder = new CouponViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CouponViewHolder) view.getTag();
        }
        // Position comes from the framework and stays within getCount, so no bounds check is done.
        Coupon coupon = coupons.get(position);
        bindCoupon(holder, coupon);
        return view;
    }

    private void bindCoupon(CouponViewHolder holder, Coupon coupon) {
        // Rows with a null coupon keep whatever a previous bind left on the recycled views.
        if (holder == null || coupon == null) {
            return;
        }
        bindPrice(holder, coupon);
        // The threshold text is blank for free-shipping coupons even when a limit string exists.
        String limitValueText = !TextUtils.isEmpty(coupon.getLimitValueStr()) && !coupon.isFreeShipping()
                ? coupon.getLimitValueStr() : "";
        holder.mCouponLimitValue.setText(limitValueText);
        holder.mCouponName.setText(!TextUtils.isEmpty(coupon.getCouponName()) ? coupon.getCouponName() : "");
        holder.mCouponType.setText(coupon.getCouponTypeStr());
        // Hidden only when the type string is null; an empty string still shows an empty badge.
        holder.mCouponType.setVisibility(coupon.getCouponTypeStr() == null ? View.GONE : View.VISIBLE);
        bindEffectTime(holder, coupon);
        if (!TextUtils.isEmpty(coupon.getCouponValidity())) {
            holder.mCouponLimitDate.setText(coupon.getCouponValidity());
        } else {
            holder.mCouponLimitDate.setText("");
        }
        // 处理描述
        dealDesc(holder, coupon);
        // 隐藏核销ui
        holder.mHeXiaoLinear.setVisibility(View.GONE);
        // 处理使用按钮
        bindUseButton(holder, coupon);
        // 处理券不同的使用类型
        dealDiffStyleByUseType(holder, coupon);
        // 处理透明度
        dealAphpa(holder, coupon);
    }

    /**
     * 优惠券价格
     */
    private void bindPrice(CouponViewHolder holder, Coupon coupon) {
        // Reset to a neutral state first because the holder may carry settings from a different
        // coupon.
        holder.mTvRMB.setVisibility(View.GONE);
        holder.mTvZhe.setVisibility(View.GONE);
        holder.mCouponPrice.setText("");

        ECouponWay couponWay = coupon.getCouponWay();
        holder.mCouponPrice.setText(coupon.getFormatCouponAmount(couponWay));
        // Size 34dp is the default and is reduced to 20dp only for freight coupons. Any way other
        // than the three below shows the amount with neither unit label.
        holder.mCouponPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,34);

        // CRASH shows the RMB prefix and DISCOUNT shows the zhe suffix; the two are never shown
        // together.
        if (couponWay == ECouponWay.CRASH) {
            // 抵扣券
            holder.mTvRMB.setVisibility(View.VISIBLE);
            holder.mTvZhe.setVisibility(View.GONE);
        } else if (couponWay == ECouponWay.DISCOUNT) {
            // 折扣券
            holder.mTvRMB.setVisibility(View.GONE);
            holder.mTvZhe.setVisibility(View.VISIBLE);
        } else if (couponWay == ECouponWay.FREIGHT) {
            // 包邮券
            holder.mTvRMB.setVisibility(View.GONE);
            holder.mTvZhe.setVisibility(View.GONE);
            holder.mCouponPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        }
    }

    private void bindEffectTime(CouponViewHolder holder, Coupon coupon) {
        // The badge appears only when both the coupon and the tab are UNUSED. effectTimeStr wins
        // over limitTimeStr: a coupon with both set shows the not-yet-effective text in the theme
        // colour, never the red expiry badge.
        if (coupon.getRealCouponStatus() == ECouponStatus.UNUSED
                && couponStatus == ECouponStatus.UNUSED) {
            int themeColor = getThemeColorByCoupon(coupon, goldColor);
            // 未生效时间
            if (!TextUtils.isEmpty(coupon.effectTimeStr)) {
                // Theme colour in the first two arguments and white in the third; the expiry
                // branch below keeps that order but swaps in red.
                holder.mCouponLimitDateNum.setColors(themeColor, themeColor, whiteColor);
                holder.mCouponLimitDateNum.setText(coupon.effectTimeStr);
                holder.mCouponLimitDateNum.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(coupon.limitTimeStr)) {
                // 即将过期
                holder.mCouponLimitDateNum.setColors(redColor, redColor, whiteColor);
                holder.mCouponLimitDateNum.setText(coupon.limitTimeStr);
                holder.mCouponLimitDateNum.setVisibility(View.VISIBLE);
            } else {
                // 无
                holder.mCouponLimitDateNum.setVisibility(View.GONE);
            }
        } else {
            holder.mCouponLimitDateNum.setVisibility(View.GONE);
        }
    }

    /**
     * 处理描述
     */
    public void dealDesc(final CouponViewHolder holder, final Coupon coupon) {
        // The description block needs at least one condition and is hidden for free-shipping
        // coupons regardless of conditions.
        boolean useableCondition = coupon.hasUseableCondition();
        //是否有描述说明
        Boolean isShowDescLayout = useableCondition || coupon.hasUnsableCondition();
        if (coupon.isFreeShipping() || !isShowDescLayout) {
            holder.mRelativeDesc.setVisibility(View.GONE);
        } else {
            holder.mRelativeDesc.setVisibility(View.VISIBLE);
            holder.mIvDescArrow.setVisibility(coupon.hasMoreCondition() ? View.VISIBLE : View.GONE);
            holder.mTvUseableDesc.setVisibility(View.VISIBLE);
            // The argument is the inverse of isShowAllDesc, so getAllCondition receives true while
            // the row is collapsed.
            holder.mTvUseableDesc.setText(coupon.getAllCondition(!coupon.isShowAllDesc));
            // 显示完整的描述
            if (coupon.isShowAllDesc) {
                // 箭头向上
                holder.mIvDescArrow.setImageResource(R.drawable.arrow_gray_10dp_up);
                // 100 lines serves as effectively unlimited. When collapsed, the text is cut to
                // one line only if hasMoreCondition reports extra conditions.
                holder.mTvUseableDesc.setMaxLines(100);
            } else {
                // 箭头向下
                holder.mIvDescArrow.setImageResource(R.drawable.arrow_gray_10dp_down);
                holder.mTvUseableDesc.setMaxLines(coupon.hasMoreCondition() ? 1 : 100);
            }

            // Listeners are recreated on every bind because recycled views serve different
            // coupons. The expanded state lives on the Coupon itself, so it survives recycling,
            // and notifyDataSetChanged rebinds every row to apply it.
            holder.mTvUseableDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coupon.isShowAllDesc = !coupon.isShowAllDesc;
                    notifyDataSetChanged();
                }
            });
            holder.mIvDescArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    coupon.isShowAllDesc = !coupon.isShowAllDesc;
                    notifyDataSetChanged();
                }
            });
        }

        //是否显示使用不可用描述
        Boolean hasUnAvailableDesc = couponStatus == ECouponStatus.UNUSED && !TextUtils.isEmpty(coupon.unAvailableReason);
        if (hasUnAvailableDesc) {
            holder.mTvUnsableDesc.setMaxLines(100);
            holder.mTvUnsableDesc.setVisibility(View.VISIBLE);
            holder.mTvUnsableDesc.setText(coupon.unAvailableReason);
        } else {
            holder.mTvUnsableDesc.setVisibility(View.GONE);
        }
    }

    /**
     * 处理使用按钮
     */
    private void bindUseButton(CouponViewHolder holder, Coupon coupon) {
        // The VIP tip is hidden by default and shown only in the open/renew branch below.
        holder.mCouponVipOnlyTip.setVisibility(View.GONE);
        if (coupon.getRealCouponStatus() == ECouponStatus.UNUSED
                && couponStatus == ECouponStatus.UNUSED) {//只有未使用的才显示按钮
            // Matches a VIP-only coupon whose isOpenVip is set, or any coupon whose isRenewVip is
            // set. Both cases show the same button label and differ only in the tip text.
            if ((coupon.isCouponOnlyVip() && coupon.isOpenVip()) //只有开通vip券且未开通vip的 去开通
                    || coupon.isRenewVip())//续费vip 去续费
            {
                holder.mCouponVipOnlyTip.setVisibility(View.VISIBLE);
                holder.mBtnUseCoupon.setVisibility(View.VISIBLE);
                holder.mBtnUseCoupon.setColors(goldColor, goldColor, whiteColor);
                holder.mBtnUseCoupon.setOnClickListener(new GotoOpenVip(coupon));
                holder.mHeXiaoLinear.setVisibility(View.GONE);
                if (coupon.isOpenVip()) {
                    holder.mBtnUseCoupon.setText(R.string.coupon_goto_open_vip);
                    holder.mCouponVipOnlyTip.setText(R.string.coupon_goto_open_vip_tip);
                } else if (coupon.isRenewVip()) {
                    holder.mBtnUseCoupon.setText(R.string.coupon_goto_open_vip);
                    holder.mCouponVipOnlyTip.setText(R.string.coupon_goto_renew_vip_tip);
                }
            } else {
                // Visible only when the coupon is usable and usable in the app or in store.
                // Colours, text and listener are still set when the button is hidden.
                holder.mBtnUseCoupon.setVisibility(coupon.getIsCanUse()
                        && (coupon.isCanUseInApp()
                        || coupon.isCanUseInStore()) ? View.VISIBLE : View.GONE);
                int themeColor = getThemeColorByCoupon(coupon, goldColor);
                // 未生效：【查看】
                if (!TextUtils.isEmpty(coupon.effectTimeStr)) {
                    // Not-yet-effective coupons get a "see" button with white in the first
                    // argument, the reverse of the use-button colour order.
                    holder.mBtnUseCoupon.setColors(whiteColor, themeColor, themeColor);
                    holder.mBtnUseCoupon.setText(R.string.coupon_goto_see);
                    holder.mBtnUseCoupon.setOnClickListener(new GotoSee(coupon));
                } else if (!TextUtils.isEmpty(coupon.limitTimeStr)) {
                    // 即将过期：【去使用】
                    holder.mBtnUseCoupon.setColors(themeColor, themeColor, whiteColor);
                    holder.mBtnUseCoupon.setText(R.string.coupon_goto_use);
                    holder.mBtnUseCoupon.setOnClickListener(new GotoUse(coupon));
                } else {
                    // 正常使用：【去使用】
                    holder.mBtnUseCoupon.setColors(themeColor, themeColor, whiteColor);
                    holder.mBtnUseCoupon.setText(R.string.coupon_goto_use);
                    holder.mBtnUseCoupon.setOnClickListener(new GotoUse(coupon));
                }
            }
        } else {
            // Used, expired or mismatched-status coupons show no action button at all.
            holder.mBtnUseCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * 处理券不同的使用类型
     */
    public void dealDiffStyleByUseType(CouponViewHolder holder, Coupon coupon) {
        // Passes the dark brown text colour, so VIP-only coupons show brown price text, while
        // others use the theme colour.
        int themeColor = getThemeColorByCoupon(coupon, textColor);
        holder.mTvRMB.setTextColor(themeColor);
        holder.mCouponPrice.setTextColor(themeColor);
        holder.mTvZhe.setTextColor(themeColor);
        holder.mCouponLimitValue.setTextColor(themeColor);
        holder.mCouponType.setTextColor(themeColor);
        holder.mCouponType.setRoundedBorderColor(themeColor);
    }

    /**
     * 处理透明度
     */
    public void dealAphpa(CouponViewHolder holder, Coupon coupon) {
        // The VIP tag depends only on the coupon's VIP-only flag, not on the tab.
        holder.mCouponVipTag.setVisibility(coupon.isCouponOnlyVip() ? View.VISIBLE : View.GONE);
        // On the used or expired tabs the top area and description are half transparent, a stamp
        // image marks the state, and the divider and button row are hidden.
        if (couponStatus == ECouponStatus.USED || couponStatus == ECouponStatus.EXPIRED) {
            holder.mCouponTopView.setAlpha(0.5f);
            holder.mRelativeDesc.setAlpha(0.5f);
            holder.mFlag.setVisibility(View.VISIBLE);
            holder.mFlag.setImageResource(couponStatus == ECouponStatus.USED
                    ? R.drawable.icon_coupon_used : R.drawable.icon_coupon_expired);
            holder.mRelativeDivideLine.setVisibility(View.GONE);
            holder.mLinearBtns.setVisibility(View.GONE);
        } else {
            // Each branch sets the top view's alpha explicitly, because a recycled row may still
            // be at 0.5.
            holder.mRelativeDesc.setAlpha(1f);
            holder.mFlag.setVisibility(View.GONE);
            // Any one condition keeps the row opaque. For example, a coupon with getIsCanUse false
            // but isCanUseInStore true still shows its button row.
            if (coupon.getIsCanUse()
                    || coupon.isCanUseInStore()
                    || (coupon.isCanUseInApp() && coupon.isCouponOnlyVip()
                    && coupon.isOpenVip()) || coupon.isRenewVip()) {

                holder.mCouponTopView.setAlpha(1.0f);
                holder.mRelativeDivideLine.setVisibility(View.VISIBLE);
                holder.mLinearBtns.setVisibility(View.VISIBLE);

            } else {//去使用按钮不可点击时 置灰优惠券
                holder.mCouponTopView.setAlpha(0.5f);
                holder.mRelativeDivideLine.setVisibility(View.GONE);
                holder.mLinearBtns.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both branches open the same web page with the same source label. The click event is recorded
     * even when neither VIP flag is set.
     */
    class GotoOpenVip implements View.OnClickListener {
        Coupon coupon;

        public GotoOpenVip(Coupon coupon) {
            this.coupon = coupon;
        }

        @Override
        public void onClick(View v) {
            if (coupon.isOpenVip())
                RouteBridge.getInstance().jumpToHeartEnjoyWeb(mContext, "优惠券页");
            else if (coupon.isRenewVip())
                RouteBridge.getInstance().jumpToHeartEnjoyWeb(mContext, "优惠券页");
            AnalyticsTracker.getInstance().trackAppClick("2407_优惠券页&240700012_去开通");
        }
    }

    /**
     * Does nothing, and records nothing, unless getIsCanUse is true at click time.
     */
    class GotoUse implements View.OnClickListener {
        Coupon coupon;

        public GotoUse(Coupon coupon) {
            this.coupon = coupon;
        }

        @Override
        public void onClick(View v) {
            if (coupon.getIsCanUse()) {
                if (isVipTheme(coupon)) {
                    // superVip跳转到vip原商品列表
                    if (isFreightCoupon(coupon) || TextUtils.isEmpty(coupon.defineId)) {
                        VipMainActivity.actionStartWithExtra(mContext, 0);
                    } else {
                        FreshCouponNavigator.get().startFreshCouponsAvailableGoodsListActivity(mContext, coupon.couponCode);
                    }
                } else {
                    // In the normal theme, freight coupons open the main screen and all others
                    // open the fruit goods list for the coupon code.
                    if (isFreightCoupon(coupon)) {
                        MainActivity.actionStartWithExtra(mContext, 0);
                    } else {
                        FreshCouponNavigator.get().startFruitCouponGoodsListActivity(mContext, coupon.couponCode);

                    }
                }
                AnalyticsTracker.getInstance().trackAppClick("2407_优惠券页&240700005_去使用");
            }
        }
    }

    /**
     * Mirrors GotoUse, except that VIP-themed coupons always open the VIP main screen. It records
     * the same click event as the use button.
     */
    class GotoSee implements View.OnClickListener {
        Coupon coupon;

        public GotoSee(Coupon coupon) {
            this.coupon = coupon;
        }

        @Override
        public void onClick(View v) {
            if (coupon.getIsCanUse()) {
                if (isVipTheme(coupon)) {
                    // superVip跳转到vip原商品列表
                    VipMainActivity.actionStartWithExtra(mContext, 0);
                } else {
                    if (isFreightCoupon(coupon)) {
                        MainActivity.actionStartWithExtra(mContext, 0);
                    } else {
                        FreshCouponNavigator.get().startFruitCouponGoodsListActivity(mContext, coupon.couponCode);

                    }
                }
                AnalyticsTracker.getInstance().trackAppClick("2407_优惠券页&240700005_去使用");
            }
        }
    }

    /**
     * Fields are package-private so the companion binding class can assign them directly.
     */
    static class CouponViewHolder {
        @BindView(R.id.layout_root_view)
        View mRootView;
        @BindView(R.id.layout_coupon)
        View mCouponView;
        @BindView(R.id.coupon_item_tv_coupon_vip_tag)
        View mCouponVipTag;
        @BindView(R.id.coupon_item_top_container)
        View mCouponTopView;
        @BindView(R.id.coupon_item_tv_RMB)
        TextView mTvRMB;
        @BindView(R.id.coupon_item_tv_coupon_price)
        TextView mCouponPrice;
        @BindView(R.id.coupon_item_tv_zhe)
        TextView mTvZhe;
        @BindView(R.id.coupon_item_tv_coupon_limitValue)
        TextView mCouponLimitValue;
        @BindView(R.id.coupon_item_tv_coupon_type)
        RoundedTextView mCouponType;
        @BindView(R.id.coupon_item_tv_coupon_name)
        TextView mCouponName;
        @BindView(R.id.coupon_item_rtv_limitDate)
        RoundedTextView mCouponLimitDateNum;
        @BindView(R.id.coupon_item_tv_limitDate)
        TextView mCouponLimitDate;
        @BindView(R.id.coupon_item_relative_desc)
        RelativeLayout mRelativeDesc;
        @BindView(R.id.coupon_item_iv_arrow)
        ImageView mIvDescArrow;
        @BindView(R.id.coupon_item_tv_useable_desc)
        TextView mTvUseableDesc;
        @BindView(R.id.coupon_item_tv_unsable_desc)
        TextView mTvUnsableDesc;
        @BindView(R.id.coupon_item_relative_divide)
        View mRelativeDivideLine;
        @BindView(R.id.coupon_item_linear_btns)
        LinearLayout mLinearBtns;
        @BindView(R.id.coupon_item_tv_vip_only_tip)
        TextView mCouponVipOnlyTip;
        @BindView(R.id.coupon_item_linear_hexiao)
        LinearLayout mHeXiaoLinear;
        @BindView(R.id.coupon_item_iv_hexiao_icon)
        ImageView mHeXiaoIcon;
        @BindView(R.id.coupon_item_tv_hexiao_text)
        TextView mHeXiaoText;
        @BindView(R.id.coupon_item_rtv_use)
        RoundedTextView mBtnUseCoupon;
        @BindView(R.id.coupon_item_iv_flag)
        ImageView mFlag;

        CouponViewHolder(View view) {
            // Runs the binding class for this holder, which throws if any listed id is missing
            // from the inflated row.
            ButterKnife.bind(this, view);
        }
    }

}
