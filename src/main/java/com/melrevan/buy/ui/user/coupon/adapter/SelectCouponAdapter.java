/*
 * Shows usable and unusable coupons in one RecyclerView list and lets the user pick usable ones.
 * buildItems flattens the two coupon lists into CouponObject rows: a count title for each
 * non-empty group, one row per coupon, then a footer. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all dispatch on the row's type, and bindCoupon draws coupon rows through a
 * fixed chain of deal* helpers. Selection state is each Coupon's isChecked flag. Tapping a coupon
 * swaps or clears the checked coupon within its kind (free shipping or not), reports the result to
 * the listener and redraws the list.
 */
package com.melrevan.buy.ui.user.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.android.coupon.biz.bean.ECouponStatus;
import com.melrevan.android.coupon.biz.bean.ECouponWay;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.account.domain.Coupon;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponAdapter extends RecyclerView.Adapter {

    /**
     * Flattened rows built by buildItems. RecyclerView positions index straight into this list, so
     * it must be rebuilt whenever either coupon list changes.
     */
    private List<CouponObject> items;
    private Context mContext;
    /**
     * Both lists are held by reference and are not copied, so the getters below hand callers the
     * same instances. Selection state is read only from usableCoupons.
     */
    private List<Coupon> usableCoupons;
    private List<Coupon> unusableCoupons;
    private SelectedCouponsListener listener;
    /**
     * Compared only against "superVip" to pick the card and badge colors. Any other value,
     * including null, gets the primary colors.
     */
    private String userType;

    public interface SelectedCouponsListener {
        void OnSelectedListener(List<Coupon> selectedCoupons);
    }

    /**
     * Resolved once in the constructor from the context's resources, so the deal* helpers can
     * color rows without resource lookups during binding.
     */
    private int  primaryColor ,superVipColor , vipColor , beigeColor , whiteColor  , redColor ;

    public SelectCouponAdapter(Context context , List<Coupon> usableCoupons , List<Coupon> unusableCoupons,  String userType) {
        this.mContext = context;
        this.usableCoupons = usableCoupons;
        this.unusableCoupons = unusableCoupons;
        this.userType = userType;

        primaryColor = mContext.getResources().getColor(R.color.base_green);
        superVipColor= mContext.getResources().getColor(R.color.color_008c3d);
        vipColor= mContext.getResources().getColor(R.color.color_5C3414);
        beigeColor= mContext.getResources().getColor(R.color.color_DCBB86);
        whiteColor= mContext.getResources().getColor(R.color.color_white);
        redColor= mContext.getResources().getColor(R.color.color_f64742);

        // The view type constants below are instance field initializers. Java runs these before
        // the constructor body, so buildItems already sees their values here.
        buildItems();
    }



    public void setSelectedCouponsListener(SelectedCouponsListener listener){
        this.listener = listener;
    }

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder. A row with any other
     * type gets a null holder.
     */
    public final int titleType = 2, usableType = 3, unusableType = 4, footType = 5;


    public List<Coupon> getmUsableCouponList() {
        return usableCoupons;
    }

    public List<Coupon> getmUnusableCouponList() {
        return unusableCoupons;
    }

    /**
     * Call this after changing either list in place, for example a list obtained from the getters
     * above. notifyDataSetChanged alone would keep the old rows and counts.
     */
    public void notifyData() {
        buildItems();
        notifyDataSetChanged();
    }

    private void buildItems(){
        // Example: two usable coupons and one unusable coupon give six rows: title, usable,
        // usable, title, unusable, footer. When both lists are empty or null no rows are made, not
        // even the footer.
        items = new ArrayList<>();

        boolean hasCoupon = (usableCoupons != null && !usableCoupons.isEmpty())
                || (unusableCoupons != null && !unusableCoupons.isEmpty());

        if (usableCoupons != null && usableCoupons.size() > 0) {
            items.add(new CouponObject(titleType, mContext.getString(R.string.select_usable_coupon, ""+usableCoupons.size() )));
            for (Coupon c : usableCoupons) {
                items.add(new CouponObject(usableType, c));
            }
        }


        if (unusableCoupons != null && unusableCoupons.size() > 0) {
            items.add(new CouponObject(titleType, mContext.getString(R.string.select_unusable_coupon, ""+unusableCoupons.size())));
            for (Coupon c : unusableCoupons) {
                items.add(new CouponObject(unusableType, c));
            }
        }

        if(hasCoupon){
            items.add(new CouponObject(footType, null));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == titleType) {
            View convertView = View.inflate(viewGroup.getContext(), R.layout.item_coupon_select_title, null);

            CouponLeftTagHolder headHolder = new CouponLeftTagHolder(convertView);
            return headHolder;
        } else if(viewType == usableType || viewType == unusableType) {
            View convertView = View.inflate(viewGroup.getContext(), R.layout.item_coupon_select, null);
            CouponViewHolder couponHolder = new CouponViewHolder(convertView);

            return couponHolder;
        } else if(viewType == footType) {
            View convertView = View.inflate(viewGroup.getContext(), R.layout.view_listview_divide_head, null);
            CouponDivdeFootHolder rightTagHolder = new CouponDivdeFootHolder(convertView);
            return rightTagHolder;
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder == null) {
            return;
        }

        // Each branch checks both the holder class and the row type, so a holder paired with a row
        // of another type is left unbound. Footer rows have nothing to bind.
        CouponObject object = items.get(position);

        if(viewHolder instanceof CouponLeftTagHolder) {
            if(object.type == titleType) {
                ((CouponLeftTagHolder)viewHolder).leftTagValue.setText(((String)object.value));
            }
        } else if(viewHolder instanceof CouponViewHolder) {
            if(object.type == usableType || object.type == unusableType) {

                Coupon coupon = (Coupon)object.value;
                ECouponStatus couponStatus;
                // The row type decides the status, not the coupon. Usable rows render as UNUSED
                // and can be selected; unusable rows render as INVALIDATION, dimmed, with their
                // reason shown.
                if(object.type == usableType){
                    couponStatus = ECouponStatus.UNUSED; //可用优惠券
                } else {
                    couponStatus = ECouponStatus.INVALIDATION; //不可用优惠券
                }
                bindCoupon((CouponViewHolder)viewHolder, coupon, couponStatus, position);
            }
        } else if(viewHolder instanceof CouponDivdeFootHolder) {
            if(object.type == footType) {

            }
        }
    }

    /**
     * Most of the helpers below set a value on both branches because holders are recycled between
     * coupons. Order matters where two helpers touch the same view: dealDiffStyleByUseType
     * recolors the price texts after dealPrice has filled them.
     */
    private void bindCoupon(CouponViewHolder holder, Coupon coupon, ECouponStatus _status, int position){
        if (holder == null || coupon == null) {
            return;
        }
        ECouponStatus status = _status;

        //设置价格的显示效果
        dealPrice(holder, coupon);

        //优惠券限额(满额可用),  全场包邮,  则设为""
        holder.mCouponLimitValue.setText(!TextUtils.isEmpty(coupon.getLimitValueStr()) && !coupon.isFreeShipping() ? coupon.getLimitValueStr() : "");
        //优惠券名称
        holder.mCouponName.setText(!TextUtils.isEmpty(coupon.getCouponName()) ? coupon.getCouponName() : "");
        //优惠券类型(tag)的显示
        holder.mCouponType.setText(coupon.getCouponTypeStr());
        holder.mCouponType.setVisibility(coupon.getCouponTypeStr() == null ? View.GONE : View.VISIBLE);
        //设置生效/即将过期的显示效果
        dealLimitDate(holder, coupon);
        //有效期文字
        if(!TextUtils.isEmpty(coupon.getCouponValidity())) {
            holder.mCouponLimitDate.setText(coupon.getCouponValidity());
        } else {
            holder.mCouponLimitDate.setText("");
        }

        //可用 . 不可用优惠券文字(描述)
        dealDesc(holder, coupon, status);
        //处理一些区别显示 : 利用isCouponOnlyVip
        dealDiffStyleByUseType(holder, coupon);
        //处理一些alpha; 利用couponStatus, 来判断
        dealAphpa(holder, coupon, status);
        //处理选中,未选中的样式  status可用状态
        dealChoose(holder, coupon, status);
    }


    //设置价格
    private void dealPrice(CouponViewHolder holder, Coupon coupon){
        // Resetting both marks and the text first clears whatever a recycled holder showed for an
        // earlier coupon.
        holder.mTvRMB.setVisibility(View.GONE);
        holder.mTvZhe.setVisibility(View.GONE);
        holder.mCouponPrice.setText("");
        ECouponWay mECouponWay = coupon.getCouponWay();
        holder.mCouponPrice.setText(coupon.getFormatCouponAmount(mECouponWay));
        // The size goes back to 34dp on every bind because a freight coupon shrinks it to 20dp.
        // Ways other than the three named keep 34dp with both marks hidden.
        holder.mCouponPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 34);
        if (mECouponWay == ECouponWay.CRASH) {
            holder.mTvRMB.setVisibility(View.VISIBLE);
            holder.mTvZhe.setVisibility(View.GONE);
        } else if (mECouponWay == ECouponWay.DISCOUNT) {
            holder.mTvRMB.setVisibility(View.GONE);
            holder.mTvZhe.setVisibility(View.VISIBLE);
        } else if (mECouponWay == ECouponWay.FREIGHT) {
            holder.mTvRMB.setVisibility(View.GONE);
            holder.mTvZhe.setVisibility(View.GONE);
            holder.mCouponPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 20);
        }
    }

    /**
     * 设置生效/即将过期的显示效果
     */
    private void dealLimitDate(CouponViewHolder holder, Coupon coupon){
        // effectTimeStr wins when both strings are set and is drawn in the user's theme color.
        // Otherwise limitTimeStr is drawn in red. With neither string the badge is hidden.
        if(!TextUtils.isEmpty(coupon.effectTimeStr)) {
            int color = "superVip".equals(userType) ? superVipColor : primaryColor;
            holder.mCouponLimitDateNum.setColors(color , color , whiteColor);
            holder.mCouponLimitDateNum.setText(coupon.effectTimeStr);
            holder.mCouponLimitDateNum.setVisibility(View.VISIBLE);
        } else if(!TextUtils.isEmpty(coupon.limitTimeStr)) {
            holder.mCouponLimitDateNum.setColors(redColor , redColor , whiteColor);
            holder.mCouponLimitDateNum.setText(coupon.limitTimeStr);
            holder.mCouponLimitDateNum.setVisibility(View.VISIBLE);
        } else {
            holder.mCouponLimitDateNum.setVisibility(View.GONE);
        }
    }

    /**
     * 可用 / 不可用优惠券描述文字
     */
    public void dealDesc(CouponViewHolder holder ,Coupon coupon , ECouponStatus couponStatus) {
        // The block is hidden for free-shipping coupons even when they have conditions, and also
        // for coupons with neither kind of condition.
        Boolean hasUseableStr = coupon.hasUseableCondition() || coupon.hasUnsableCondition();
        //全场包邮 是显示不了文字的
        if(coupon.isFreeShipping() || !hasUseableStr){
             holder.mRelativeDesc.setVisibility(View.GONE);
         } else {
             holder.mRelativeDesc.setVisibility(View.VISIBLE);
             holder.mIvDescArrow.setVisibility(coupon.hasMoreCondition() ? View.VISIBLE : View.GONE);
             holder.mTvUseableDesc.setVisibility(View.VISIBLE);
             // Collapsed rows pass true to getAllCondition and show one line when hasMoreCondition
             // reports more text. Expanded rows allow up to 100 lines and turn the arrow upward.
             holder.mTvUseableDesc.setText(coupon.getAllCondition(!coupon.isShowAllDesc));

             if(coupon.isShowAllDesc) {
                 holder.mIvDescArrow.setImageResource(R.drawable.arrow_gray_10dp_up);
                 holder.mTvUseableDesc.setMaxLines(100);
             } else {
                 holder.mIvDescArrow.setImageResource(R.drawable.arrow_gray_10dp_down);
                 holder.mTvUseableDesc.setMaxLines(coupon.hasMoreCondition() ? 1 : 100);
             }

             // Both the text and the arrow toggle the coupon's own isShowAllDesc. The expanded
             // state therefore follows the coupon rather than the holder and survives recycling;
             // the full refresh redraws it.
             holder.mTvUseableDesc.setOnClickListener(v -> {
                 coupon.isShowAllDesc = !coupon.isShowAllDesc;
                 notifyDataSetChanged();
             });
             holder.mIvDescArrow.setOnClickListener(v -> {
                 coupon.isShowAllDesc = !coupon.isShowAllDesc;
                 notifyDataSetChanged();
             });
         }

         // The reason line appears only for rows bound as unusable that have a non-empty
         // unAvailableReason, and it is limited to 100 lines.
         Boolean hasUnsableDesc = couponStatus == ECouponStatus.INVALIDATION && !TextUtils.isEmpty(coupon.unAvailableReason);
         if(hasUnsableDesc) {
             holder.mTvUnsableDesc.setMaxLines(100);
             holder.mTvUnsableDesc.setVisibility(View.VISIBLE);
             holder.mTvUnsableDesc.setText(coupon.unAvailableReason);
         } else {
             holder.mTvUnsableDesc.setVisibility(View.GONE);
         }
    }

    /**
     * 区别: 普通 / vip专享 / superVip
     */
    public void dealDiffStyleByUseType(CouponViewHolder holder , Coupon coupon) {
        //如果是仅限的vip专享优惠券,  则统一卡色
        int color = primaryColor;
        // A vip-only coupon takes vipColor even for a superVip user. Example: with userType
        // "superVip", a normal coupon gets superVipColor and a vip-only coupon gets vipColor.
        if(coupon.isCouponOnlyVip()) {
            color = vipColor;
        } else if("superVip".equals(userType)){
            color = superVipColor;
        }

        holder.mTvRMB.setTextColor(color);
        holder.mCouponPrice.setTextColor(color);
        holder.mTvZhe.setTextColor(color);

        holder.mCouponLimitValue.setTextColor(color);
        holder.mCouponType.setTextColor(color);
        holder.mCouponType.setRoundedBorderColor(color);
    }

    /**
     * Unusable rows dim the top container to half opacity. Usable rows restore full opacity so a
     * recycled holder does not stay dimmed.
     */
    public void dealAphpa(CouponViewHolder holder , Coupon coupon , ECouponStatus couponStatus) {
        holder.mCouponVipTag.setVisibility(coupon.isCouponOnlyVip() ? View.VISIBLE: View.GONE);
        if(couponStatus == ECouponStatus.UNUSED) {
            holder.mCouponTopView.setAlpha(1f);
        } else {
            holder.mCouponTopView.setAlpha(0.5f);
        }
    }

    public void dealChoose(CouponViewHolder holder , Coupon coupon, ECouponStatus status) {
        // Only usable rows show the check flag and get a click handler on the root view.
        if(status == ECouponStatus.UNUSED) {
            holder.mFlag.setVisibility(View.VISIBLE);
            holder.mFlag.setImageResource(coupon.isChecked ? R.drawable.icon_checked : R.drawable.icon_uncheck);

            holder.mRootView.setOnClickListener(v -> {
                onCouponClicked(coupon);
            });
        } else {
            holder.mFlag.setVisibility(View.GONE);
        }
    }


    private void onCouponClicked(Coupon coupon) {
        // Free-shipping coupons and other coupons are tracked as two separate slots. The check
        // passed in looks only at already-checked coupons of the tapped coupon's kind.
        if(coupon.isFreeShipping()) {
            //运费优惠券
            setCouponChecked(coupon, hadSelectFreeShippingCoupon());
        } else {
            //非包邮优惠券
            setCouponChecked(coupon, hadUnSelectFreeShippingCoupon());
        }
        // The listener gets a new list built after the flags have changed, so it sees the
        // resulting selection.
        if (listener != null) {
            List<Coupon> selectedCoupons = getSelectedCouponList();
            listener.OnSelectedListener(selectedCoupons);
        }

        notifyDataSetChanged();
    }


    /**
     * Trace: free-shipping coupon A is checked and coupon B of the same kind is tapped.
     * hadOtherOneSelect is true and B is unchecked, so the loop flips B to checked and clears A,
     * leaving coupons of the other kind untouched. Tapping A again instead takes the branch that
     * simply unchecks it.
     */
    private void setCouponChecked(Coupon coupon , boolean hadOtherOneSelect) {
        if(!hadOtherOneSelect) {
            //如果 当前没选择对应类型(全场包邮/非包邮) ; 则选中
            coupon.isChecked = true;
        } else {
            //当前已经有选择了;
            if(coupon.isChecked) {
                //如果已选中, 取消选中
                coupon.isChecked = false;
            } else {
                for(Coupon c : usableCoupons) {
                    if(c.equals(coupon)) {
                        //自己的,*反逻辑
                        c.isChecked = !c.isChecked;
                    } else if(coupon.isFreeShipping() && c.isFreeShipping()) {
                        //选择了1张包邮的优惠券
                        c.isChecked = false;
                    } else if(!coupon.isFreeShipping() && !c.isFreeShipping()) {
                        //选择了1张非包邮的优惠券
                        c.isChecked = false;
                    }
                }
            }
        }
    }

    /**
     * One row of the flattened list. value holds the title String for title rows, the Coupon for
     * coupon rows and null for the footer; onBindViewHolder casts it by type.
     */
    private class CouponObject {
        public int type;
        public Object value;

        public CouponObject(int type, Object value) {
            this.type = type;
            this.value = value;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }


    /**
     * Holds the coupon row views. ButterKnife.bind fills the annotated fields from itemView during
     * construction.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.coupon_item_iv_flag)
        ImageView mFlag;

        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for title rows; its one view shows the group heading with its count.
     */
    public class CouponLeftTagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_select_left_tag_value)
        public TextView leftTagValue;

        public CouponLeftTagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CouponDivdeFootHolder extends RecyclerView.ViewHolder {
        public CouponDivdeFootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    //获取选中的优惠券
    public List<Coupon> getSelectedCouponList() {
        // Only usable coupons count as selected, kept in list order. Each call returns a new list,
        // which is empty when there is no usable list.
        if(usableCoupons == null) {
            return new ArrayList<>();
        }

        List<Coupon> ret = new ArrayList<>();
        for(Coupon c : usableCoupons) {
            if(c.isChecked) {
                ret.add(c);
            }
        }
        return ret;
    }

    //已经选择了运费优惠券了吗?
    public boolean hadSelectFreeShippingCoupon () {
        // This check and the one below scan only usableCoupons and return on the first checked
        // coupon of the asked kind.
        if(usableCoupons == null) return false;
        for(Coupon c : usableCoupons) {
            if(c.isChecked && c.isFreeShipping()) {
                return true;
            }
        }
        return false;
    }

    //已经选择了非包邮优惠券了吗?
    public boolean hadUnSelectFreeShippingCoupon () {
        if(usableCoupons == null) return false;
        for(Coupon c : usableCoupons) {
            if(c.isChecked && !c.isFreeShipping()) {
                return true;
            }
        }
        return false;
    }

}
