/*
 * Looks up every view the coupon row holder needs inside the inflated row and assigns each one to
 * the matching holder field, checking the view's class where a specific type is expected. unbind
 * later clears the same fields and drops the holder reference. The constructor and unbind must
 * stay in step: a field that is bound here but not nulled in unbind keeps its view alive after
 * release.
 */
package com.melrevan.buy.ui.user.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;

public class SelectCouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
    private SelectCouponAdapter.CouponViewHolder target;

    /**
     * Runs from the holder's ButterKnife.bind call. Every lookup is required, so construction
     * throws if the row layout lacks any of these IDs or holds a view of another class under one;
     * it never leaves a field null.
     */
    public SelectCouponAdapter$CouponViewHolder_ViewBinding(SelectCouponAdapter.CouponViewHolder target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredView(source, R.id.layout_root_view, "field 'mRootView'");
        target.mCouponView = Utils.findRequiredView(source, R.id.layout_coupon, "field 'mCouponView'");
        target.mCouponVipTag = Utils.findRequiredView(source, R.id.coupon_item_tv_coupon_vip_tag, "field 'mCouponVipTag'");
        target.mCouponTopView = Utils.findRequiredView(source, R.id.coupon_item_top_container, "field 'mCouponTopView'");
        // The typed lookups cast each view to the class the adapter calls into, such as
        // RoundedTextView for the tag and the date badge whose colors it sets.
        target.mTvRMB = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_RMB, "field 'mTvRMB'", TextView.class);
        target.mCouponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_coupon_price, "field 'mCouponPrice'", TextView.class);
        target.mTvZhe = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_zhe, "field 'mTvZhe'", TextView.class);
        target.mCouponLimitValue = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_coupon_limitValue, "field 'mCouponLimitValue'", TextView.class);
        target.mCouponType = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_coupon_type, "field 'mCouponType'", RoundedTextView.class);
        target.mCouponName = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_coupon_name, "field 'mCouponName'", TextView.class);
        target.mCouponLimitDateNum = Utils.findRequiredViewAsType(source, R.id.coupon_item_rtv_limitDate, "field 'mCouponLimitDateNum'", RoundedTextView.class);
        target.mCouponLimitDate = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_limitDate, "field 'mCouponLimitDate'", TextView.class);
        target.mRelativeDesc = Utils.findRequiredViewAsType(source, R.id.coupon_item_relative_desc, "field 'mRelativeDesc'", RelativeLayout.class);
        target.mIvDescArrow = Utils.findRequiredViewAsType(source, R.id.coupon_item_iv_arrow, "field 'mIvDescArrow'", ImageView.class);
        target.mTvUseableDesc = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_useable_desc, "field 'mTvUseableDesc'", TextView.class);
        target.mTvUnsableDesc = Utils.findRequiredViewAsType(source, R.id.coupon_item_tv_unsable_desc, "field 'mTvUnsableDesc'", TextView.class);
        target.mFlag = Utils.findRequiredViewAsType(source, R.id.coupon_item_iv_flag, "field 'mFlag'", ImageView.class);
    }

    @Override
    public void unbind() {
        SelectCouponAdapter.CouponViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before the fields are cleared makes any later unbind stop at the
        // null check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the released holder keeps no view
        // references.
        target.mRootView = null;
        target.mCouponView = null;
        target.mCouponVipTag = null;
        target.mCouponTopView = null;
        target.mTvRMB = null;
        target.mCouponPrice = null;
        target.mTvZhe = null;
        target.mCouponLimitValue = null;
        target.mCouponType = null;
        target.mCouponName = null;
        target.mCouponLimitDateNum = null;
        target.mCouponLimitDate = null;
        target.mRelativeDesc = null;
        target.mIvDescArrow = null;
        target.mTvUseableDesc = null;
        target.mTvUnsableDesc = null;
        target.mFlag = null;
    }
}
