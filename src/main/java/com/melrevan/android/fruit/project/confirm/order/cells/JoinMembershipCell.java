/*
 * Builds and drives the confirm-order cell that offers joining a membership, with a selectable
 * check, links to two web pages and a horizontal list of membership coupons. The constructor
 * inflates the layout straight into the parent, wires the click handlers and the agreement link,
 * then creates the coupon list and its adapter. Callers fill the cell through chained setters that
 * each return the cell. Taps on the check flip its selected state before the registered listener
 * is told the new state. Coupon rows are drawn by a nested adapter that also keeps the batch
 * numbers to flag as best.
 */
package com.melrevan.android.fruit.project.confirm.order.cells;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderJoinMembershipCellBinding;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.utils.SpannableUtils;

import java.util.ArrayList;
import java.util.List;

public class JoinMembershipCell {

    /**
     * Callback for taps on the join check; selected is the state after the tap has flipped it, not
     * before.
     */
    public interface OnJoinMembershipListener {

        void onClick(final View view, final boolean selected);
    }

    private final FbPConfirmOrderJoinMembershipCellBinding binding;
    /**
     * Assigned in initCouponsList during construction, so setCouponsList can use it as soon as the
     * constructor returns.
     */
    private MembershipCouponsAdapter couponsAdapter;

    private OnJoinMembershipListener listener;

    public JoinMembershipCell(ViewGroup parent) {

        // Passing true attaches the inflated root to parent at once, so the caller does not add
        // the view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fb_p_confirm_order_join_membership_cell, parent, true);

        initViews(parent.getContext());
    }

    private void initViews(Context context) {

        binding.joinMembershipCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles by hand rather than by reading a checked state, so each tap alternates
                // selected and unselected.
                binding.joinMembershipCheck.setSelected(binding.joinMembershipCheck.isSelected() == false);

                // The listener is optional; with none set, the tap still changes the visual state.
                if (null != listener) {
                    listener.onClick(v, binding.joinMembershipCheck.isSelected());
                }
            }
        });

        binding.vipPrivilegeEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                H5Navigator.get().startHybridWebViewActivity(context,
                    H5UrlConfig.getDefault().getOpenVipPrivilege());
            }
        });

        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod; the transparent
        // highlight stops a colored block showing behind the link while pressed.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);

        // The span is applied only to the bracketed agreement title inside the sentence, so only
        // that part opens the service-agreement page.
        SpannableString ss = SpannableUtils.mapSpannableStringSpan(
                "购买即表示同意《星橙会员服务协议》",
                new String[]{
                        "《星橙会员服务协议》"
                },
                new ClickableSpan() {
                    @ClickTrack
                    @Override
                    public void onClick(View widget) {

                        H5Navigator.get().startHybridWebViewActivity(context,
                                H5UrlConfig.getDefault().getVipMemberServiceURL());

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super runs first so the color and no-underline settings below override
                        // the default link look.
                        super.updateDrawState(ds);

                        ds.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_555555));
                        ds.setUnderlineText(false);
                    }
                });
        binding.tvAgreement.setText(ss);

        initCouponsList(context);
    }

    private void initCouponsList(Context context) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Item offsets: with three coupons, item 0 gets 8dp on the left, item 1 gets 3.5dp, and
        // item 2 gets 3.5dp on the left plus 8dp on the right; a single coupon gets 8dp on both
        // sides.
        binding.rvCoupons.setLayoutManager(layoutManager);
        // Wider spacing before the first and after the last item, narrower between items
        binding.rvCoupons.addItemDecoration(new RecyclerView.ItemDecoration() {
            int innerSpacing = AppContextHolder.INSTANCE.dip2px(3.5f);
            int edgeSpacing = AppContextHolder.INSTANCE.dip2px(8f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // May be RecyclerView.NO_POSITION (-1) for a view being removed; that case falls
                // to the inner left spacing and gets no right edge.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = edgeSpacing;
                } else {
                    outRect.left = innerSpacing;
                }

                // Compares against the layout manager's item count, so after the data changes the
                // old last item loses its right edge on the next layout pass.
                if (pos == layoutManager.getItemCount() - 1) {
                    outRect.right = edgeSpacing;
                }
            }
        });
        binding.rvCoupons.setAdapter(couponsAdapter = new MembershipCouponsAdapter());
    }

    public JoinMembershipCell setTitle(CharSequence title) {
        binding.tvTitle.setText(title);
        return this;
    }

    public JoinMembershipCell setSubTitle(CharSequence subTitle) {
        // An empty or null subtitle hides the view with GONE, so it takes no space; any other
        // value shows it again.
        if (TextUtils.isEmpty(subTitle)) {
            binding.tvSubTitle.setVisibility(View.GONE);
        } else {
            binding.tvSubTitle.setVisibility(View.VISIBLE);
            binding.tvSubTitle.setText(subTitle);
        }
        return this;
    }

    public JoinMembershipCell setInterests(CharSequence interests) {
        // Always makes the interests block visible; no setter in this cell hides it again.
        binding.interestsLayout.setVisibility(View.VISIBLE);
        binding.tvInterests.setText(interests);
        return this;
    }

    public JoinMembershipCell setJoinMembershipAmount(CharSequence amount) {
        binding.tvJoinMembershipAmount.setText(amount);
        return this;
    }

    public JoinMembershipCell earnItsCostVisibility(boolean visiable) {
        // INVISIBLE rather than GONE keeps the label's space, so the layout around it does not
        // shift.
        binding.earnItsCostLabel.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Sets the state without calling the listener; only user taps notify it.
     */
    public JoinMembershipCell checkJoinMembership(boolean selected) {
        binding.joinMembershipCheck.setSelected(selected);
        return this;
    }

    public JoinMembershipCell setJoinMembershipListener(OnJoinMembershipListener listener) {
        this.listener = listener;
        return this;
    }

    public JoinMembershipCell setCouponsList(List<DmOrderCoupon> couponsList, List<String> singleBestBatchNums) {

        couponsAdapter.setNewData(couponsList, singleBestBatchNums);
        return this;
    }

    /**
     * Runs the action through the root view's message queue. Callers can use this to defer
     * position reads such as getScreenBottom until after layout, because the measured height is 0
     * before the first measure pass.
     */
    public JoinMembershipCell post(Runnable action) {

        binding.getRoot().post(action);
        return this;
    }

    /**
     * Y of the root's top edge in window coordinates, not relative to the parent.
     */
    public int getScreenTop() {

        int[] pos = new int[2];
        this.binding.getRoot().getLocationInWindow(pos);
        return pos[1];
    }

    public int getScreenBottom() {

        int[] pos = new int[2];
        this.binding.getRoot().getLocationInWindow(pos);
        return pos[1] + this.binding.getRoot().getMeasuredHeight();
    }

    /**
     * Besides the coupon list, keeps the batch numbers whose rows get the single-best label.
     */
    static class MembershipCouponsAdapter extends BaseQuickAdapter<DmOrderCoupon, BaseViewHolder> {

        private List<String> singleBestBatchNums;

        public MembershipCouponsAdapter() {
            super(R.layout.fb_p_confirm_order_item_membership_coupon);
        }

        public void setNewData(List<DmOrderCoupon> data, List<String> singleBestBatchNums) {

            // A null list becomes empty so convertCoupon can call contains without a null check.
            // It is set before super.setNewData, which triggers the rebind.
            this.singleBestBatchNums = null == singleBestBatchNums ? new ArrayList<>() : singleBestBatchNums;
            super.setNewData(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DmOrderCoupon item) {

            convertCoupon(helper, item);
        }

        protected void convertCoupon(BaseViewHolder helper, DmOrderCoupon coupon) {

            // Used only by the free-freight and discount branches; the amount-off branch formats
            // getCouponValue instead.
            String couponAmount = coupon.getBizProxy().getFormatCouponAmount();

            SpannableString couponAmountSpan = null;
            // Chooses the amount text: "-" when there is no coupon value, an amount with a yuan
            // suffix for the two amount-off kinds, the formatted amount at 20sp for free freight,
            // and otherwise the formatted amount followed by the discount character.
            if (TextUtils.isEmpty(coupon.getCouponValue())) {
                couponAmountSpan = new SpannableString("-");
            } else if (coupon.getBizProxy().isManJianCoupon() || coupon.getBizProxy().isLiJianCoupon()) {
                String amount = PriceUtils.parseStringPriceWithTwoDecimals(coupon.getCouponValue());
                // The bold and 10sp spans are passed in the same order as the two substrings, so
                // the number is bold and the yuan suffix is small.
                couponAmountSpan = SpannableUtils.mapSpannableStringSpan(
                        String.format("%s元", amount),
                        new String[]{
                                amount,
                                "元",
                        },
                        new StyleSpan(Typeface.BOLD),
                        new AbsoluteSizeSpan(10, true));
            } else {
                if (coupon.getBizProxy().isFreeFreightCoupon()) {
                    couponAmountSpan = SpannableUtils.mapSpannableStringSpan(
                            couponAmount,
                            new String[]{
                                    couponAmount,
                            },
                            new AbsoluteSizeSpan(20, true) {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    // Fake bold is set before super applies the 20sp size, so the
                                    // whole free-freight text is both large and bold.
                                    ds.setFakeBoldText(true);
                                    super.updateDrawState(ds);
                                }
                            }
                    );
                } else {
                    couponAmountSpan = SpannableUtils.mapSpannableStringSpan(
                            String.format("%s折", couponAmount),
                            new String[]{
                                    couponAmount,
                                    "折",
                            },
                            new StyleSpan(Typeface.BOLD),
                            new AbsoluteSizeSpan(10, true));
                }
            }

            // The scope line shows the effect-time text when present and otherwise falls back to
            // the usable scope. The best label's visibility follows whether the coupon's batch
            // number is in singleBestBatchNums.
            helper.setText(R.id.tvCouponCount, String.format("%s张", coupon.getAmount()))
                    .setText(R.id.tvCouponAmount, (couponAmountSpan)
                    )
                    .setText(R.id.tvCouponScope, TextUtils.isEmpty(coupon.getEffectTimeStr()) ? coupon.getCanUseScope() : coupon.getEffectTimeStr())
                    .setText(R.id.tvCouponRules, coupon.getLimitValueStr())
                    .setGone(R.id.ivSingleBestLabel, singleBestBatchNums.contains(coupon.getBatchNum()));

        }
    }
}
