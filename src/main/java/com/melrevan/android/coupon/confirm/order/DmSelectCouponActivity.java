/*
 * Lets the user pick coupons for an order, in one of two modes chosen by page: 1 for ordinary and
 * member coupons, 2 for cash vouchers. Coupon lists travel in and out as CouponListBinder objects
 * in a nested bundle, so the activity and its caller work on the same list objects.
 * SelectCouponsPage is a fragment with no view that starts the activity for a result, passes the
 * returned list to a callback and then removes itself. Inside the activity, clicks flip the select
 * flag on each DmOrderCoupon directly. Every way out returns the available coupons, each carrying
 * its final select flag.
 */
package com.melrevan.android.coupon.confirm.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.CouponListBinder;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.coupon.R;
import com.melrevan.android.coupon.databinding.SelectCouponBinding;
import com.melrevan.android.coupon.confirm.order.bean.CouponItem;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.coupon.confirm.order.cells.SelectCashCouponItemCell;
import com.melrevan.android.coupon.confirm.order.cells.SelectCouponHeaderCell;
import com.melrevan.android.coupon.confirm.order.cells.SelectNormalCouponItemCell;
import com.melrevan.android.coupon.confirm.order.cells.SelectVipCouponItemCell;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.utils.CloneUtils;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.ui.list.ListEmptyView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DmSelectCouponActivity extends BaseDataBindingActivity<SelectCouponBinding> {

    /**
     * Keys shared by the intent, the fragment arguments and the result bundle; the coupon-list
     * keys are used inside the nested "extra_bundle".
     */
    private static final String EXTRA_AVAILABLE_COUPONS = "extra_available_coupons";
    private static final String EXTRA_UNAVAILABLE_COUPONS = "extra_unavailable_coupons";
    private static final String EXTRA_PAGE = "extra_page";
    private static final String EXTRA_PAY_AMOUNT = "extra_pay_amount";
    private static final String EXTRA_VOUCHER_COUPON_MAX_USE_NUM = "voucherCouponMaxUseNum";

    /**
     * Owns the flat list of headers and coupon rows; the selection helpers below read selection
     * state from its data, not from the two input lists.
     */
    private SelectCouponAdapter couponAdapter;

    /**
     * Either list stays null when the caller passed no binder; buildCouponItems treats null like
     * empty.
     */
    private List<DmOrderCoupon> availableCoupons;
    private List<DmOrderCoupon> unavailableCoupons;
    /**
     * 2 turns on voucher rules (count and amount limits); other branches test for 1, so any other
     * value picks the coupon branch in some places and the voucher branch in others.
     */
    private int page;
    /**
     * Kept as text and parsed only when a voucher is being selected.
     */
    private String payAmount;
    /**
     * Defaults to 0 when absent, in which case no voucher can be selected on page 2.
     */
    private int voucherCouponMaxUseNum;

    /**
     * 启动页面
     *
     * @param from               发起方
     * @param availableCoupons   可用优惠券
     * @param unavailableCoupons 不可用优惠券
     * @return intent
     */
    public static Intent start(Fragment from,
        CouponListBinder<List<DmOrderCoupon>> availableCoupons,
        CouponListBinder<List<DmOrderCoupon>> unavailableCoupons,
        int page,
        String payAmount,
        int voucherCouponMaxUseNum) {
        // requireActivity throws if the fragment is not attached; SelectCouponsPage calls this
        // from its own onCreate, where it is attached.
        Intent intent = new Intent(from.requireActivity(), DmSelectCouponActivity.class);
        Bundle bundle = new Bundle();
        // A null list is left out of the bundle, so the activity reads a missing binder and keeps
        // its field null.
        if (availableCoupons != null) {
            bundle.putBinder(EXTRA_AVAILABLE_COUPONS, availableCoupons);
        }
        if (unavailableCoupons != null) {
            bundle.putBinder(EXTRA_UNAVAILABLE_COUPONS, unavailableCoupons);
        }
        // The binders sit in a nested bundle under "extra_bundle"; the scalar values are plain
        // intent extras.
        intent.putExtra("extra_bundle", bundle);
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra(EXTRA_PAY_AMOUNT, payAmount);
        intent.putExtra(EXTRA_VOUCHER_COUPON_MAX_USE_NUM, voucherCouponMaxUseNum);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cbl_p_order_coupon_activity_select_coupon;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void parseIntentValue(Bundle savedInstanceState) {
        super.parseIntentValue(savedInstanceState);
        // Reads the same keys start writes. A missing page falls back to 1 (coupon mode), and a
        // missing limit falls back to 0.
        page = savedInstanceState.getInt(EXTRA_PAGE, 1);
        payAmount = savedInstanceState.getString(EXTRA_PAY_AMOUNT);
        voucherCouponMaxUseNum = savedInstanceState.getInt(EXTRA_VOUCHER_COUPON_MAX_USE_NUM, 0);
        Bundle bundle = savedInstanceState.getBundle("extra_bundle");
        if (bundle != null) {
            // The cast back to CouponListBinder relies on the activity running in the caller's
            // process, where Bundle.getBinder returns the same Binder instance rather than a
            // proxy.
            CouponListBinder<List<DmOrderCoupon>> availableCouponBinder = (CouponListBinder<List<DmOrderCoupon>>) bundle.getBinder(EXTRA_AVAILABLE_COUPONS);
            if (availableCouponBinder != null) {
                availableCoupons = availableCouponBinder.getData();
            }

            CouponListBinder<List<DmOrderCoupon>> unavailableCouponsBinder = (CouponListBinder<List<DmOrderCoupon>>) bundle.getBinder(EXTRA_UNAVAILABLE_COUPONS);
            if (unavailableCouponsBinder != null) {
                unavailableCoupons = unavailableCouponsBinder.getData();
            }
        }
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // The custom left button returns the current selection like confirm and back do, rather
        // than just closing the page.
        initTopBarForCustomLeft(page == 1 ? "选择优惠券" : "选择代金券", new TitleLinearLayout.onLeftImageButtonClickListener() {
            @Override
            public void onLiftClick() {
                finishWithAvailableCoupons();
            }
        });
    }

    @Override
    protected void initView() {
        binding.tvTip.setText(page == 2 ? "一笔订单可以叠加使用多张代金券" : "一笔订单可以叠加使用一张普通优惠券、一张配送券");
        //列表相关
        binding.rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new SelectCouponAdapter();
        couponAdapter.bindToRecyclerView(binding.rvCoupon);
        // Every row, the first one included, gets the same fixed top gap of 10 dp converted to
        // pixels and no bottom gap. The side spacing comes from the decoration's own getSpace.
        binding.rvCoupon.addItemDecoration(new SpaceItemDecoration(12.0F) {
            int topOffset = AppContextHolder.INSTANCE.dip2px(10.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
                outRect.right = getSpace();
                outRect.left = getSpace();
                outRect.top = topOffset;
                outRect.bottom = 0;
            }
        });
        // Set before setNewData so that an empty list shows this view right away.
        couponAdapter.setEmptyView(getEmptyView());

        //设置数据、刷新列表
        List<CouponItem> couponItems = buildCouponItems();
        // With no rows at all, the stacking tip is hidden and only the empty view remains.
        if (couponItems.isEmpty()) {
            binding.tvTip.setVisibility(View.GONE);
            binding.layoutTip.setVisibility(View.GONE);
        } else {
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.layoutTip.setVisibility(View.VISIBLE);
        }
        couponAdapter.setNewData(couponItems);

        initListener();
    }

    /**
     * 列表Empty
     *
     * @return emptyView
     */
    private View getEmptyView() {
        ListEmptyView emptyView = new ListEmptyView(getTheActivity());
        emptyView.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_f5f5f5));
        emptyView.updateView(R.mipmap.cbl_icon_p_coupons_empty, getString(page == 2 ? R.string.no_cash_coupon_now : R.string.no_coupon_now));
        return emptyView;
    }

    private void initListener() {
        // Header rows and unavailable coupons ignore clicks. For example, tapping a row built from
        // unavailableCoupons changes nothing.
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            CouponItem item = couponAdapter.getItem(position);
            if (item == null || !item.isAvailable()) {
                return;
            }
            if (page == 2) {
                toggleCashCoupon(position);
            } else {
                toggleNormalCoupon(position);
            }
        });
        // "Not use" is the only exit that changes flags first: it clears every available coupon's
        // selection before returning.
        binding.btnNotUse.setOnClickListener(v -> clearSelectionAndFinish());
        binding.btnConfirm.setOnClickListener(v -> finishWithAvailableCoupons());
    }

    /**
     * 完成选择，并携带可用的优惠券
     */
    private void finishWithAvailableCoupons() {
        // Returns every available coupon, not only the selected ones, so the caller must read each
        // coupon's select flag to know the choice.
        List<CouponItem> couponItems = couponAdapter.getData();
        List<DmOrderCoupon> selectedCoupons = new ArrayList<>();
        for (CouponItem availableCoupon : couponItems) {
            if (availableCoupon.isAvailable()) {
                selectedCoupons.add(availableCoupon.getCoupon());
            }
        }
        Intent intent = new Intent();
        Bundle resultBundle = new Bundle();
        // Wraps a new list in a new binder; the coupon objects inside are the same ones the rows
        // edited.
        resultBundle.putBinder(EXTRA_AVAILABLE_COUPONS, new CouponListBinder<>(selectedCoupons));
        intent.putExtra("extra_bundle", resultBundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 清空选择并返回
     */
    private void clearSelectionAndFinish() {
        List<CouponItem> couponItems = couponAdapter.getData();
        List<DmOrderCoupon> selectedCoupons = new ArrayList<>();
        for (CouponItem availableCoupon : couponItems) {
            if (availableCoupon.isAvailable()) {
                // Editing the shared coupon objects means the caller also sees the cleared flags
                // through the returned list.
                availableCoupon.getCoupon().setSelect(false);
                selectedCoupons.add(availableCoupon.getCoupon());
            }
        }
        Intent intent = new Intent();
        Bundle resultBundle = new Bundle();
        resultBundle.putBinder(EXTRA_AVAILABLE_COUPONS, new CouponListBinder<>(selectedCoupons));
        intent.putExtra("extra_bundle", resultBundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 切换普通优惠券状态
     *
     * @param position 位置
     */
    private void toggleNormalCoupon(int position) {
        // Ordinary-coupon rule: at most one selected free-freight coupon plus one selected other
        // coupon. Selecting a coupon deselects a coupon of the same kind; deselecting needs no
        // checks.
        DmOrderCoupon orderCoupon = couponAdapter.getItem(position).getCoupon();
        if (orderCoupon.isSelect()) {
            orderCoupon.setSelect(false);
            couponAdapter.refreshNotifyItemChanged(position);
        } else {
            orderCoupon.setSelect(true);
            couponAdapter.refreshNotifyItemChanged(position);
            // Scans after the flag is set, so the loop also meets the clicked coupon and must skip
            // it by code.
            List<CouponItem> couponItems = couponAdapter.getData();
            for (int i = 0; i < couponItems.size(); i++) {
                CouponItem couponItem = couponItems.get(i);
                if (!couponItem.isAvailable() || !couponItem.getCoupon().isSelect()) {
                    continue;
                }
                // Rows are matched by coupon code, so another coupon with the same code would also
                // be skipped.
                if (!TextUtils.equals(orderCoupon.getCouponCode(), couponItem.getCoupon().getCouponCode())) {

                    // Example: free-freight A and ordinary B are selected, and the user taps
                    // ordinary C. A is of a different kind and stays; B matches C's kind, is
                    // deselected, and the loop stops, leaving A and C.
                    if (orderCoupon.getBizProxy().isFreeFreightCoupon() && couponItem.getCoupon().getBizProxy().isFreeFreightCoupon()) {
                        couponItem.getCoupon().setSelect(false);
                        couponAdapter.refreshNotifyItemChanged(i);
                        return;
                    }
                    // The return after the first match stops the scan, which assumes at most one
                    // coupon of each kind was selected before.
                    if (!orderCoupon.getBizProxy().isFreeFreightCoupon() && !couponItem.getCoupon().getBizProxy().isFreeFreightCoupon()) {
                        couponItem.getCoupon().setSelect(false);
                        couponAdapter.refreshNotifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 切换代金券状态
     *
     * @param position 位置
     */
    private void toggleCashCoupon(int position) {
        // Voucher rule: deselecting is always allowed, while selecting must pass both checks
        // below, in that order.
        DmOrderCoupon orderCoupon = couponAdapter.getItem(position).getCoupon();
        if (!orderCoupon.isSelect()) {
            //已选代金券数量
            int voucherCount = getSelectedVoucherCount();
            // The count comes from the current selection, which does not include this coupon, so
            // reaching the limit blocks any further voucher.
            if (voucherCount >= voucherCouponMaxUseNum) {
                AppToast.I.shortToast(String.format("每笔订单最多可使用%s张代金券哦~", voucherCouponMaxUseNum));
                return;
            }

            // Example: pay amount 100 with vouchers of 30 and 50 selected; tapping another 30
            // gives a total of 110, which is above 100, so it is refused. A total of exactly 100
            // passes, since only a result greater than zero blocks.
            BigDecimal total = getSelectedCashTotal().add(new BigDecimal(orderCoupon.getCouponMoney()));
            int i = total.compareTo(parsePayAmount(payAmount));
            if (i > 0) {
                AppToast.I.shortToast("代金券总金额不可高于订单应付金额哦~");
                return;
            }
        }
        // Reached either on deselect or after both checks pass; the row is then redrawn from the
        // changed flag.
        orderCoupon.setSelect(!orderCoupon.isSelect());
        couponAdapter.refreshNotifyItemChanged(position);
    }

    /**
     * Parses the pay amount as a decimal after trimming spaces. Parse failures and a null amount
     * throw a RuntimeException.
     */
    private static BigDecimal parsePayAmount(String amount) {
        try {
            return new BigDecimal(amount.trim());
        } catch (RuntimeException e) {
            // On that failure it falls back to the shared integer parser, so a bad amount still
            // yields a number to compare against.
            return BigDecimal.valueOf(NumberUtils.Standard.parseInt(amount));
        }
    }

    /**
     * 当前已选代金券的总额
     *
     * @return 代金券金额
     */
    private BigDecimal getSelectedCashTotal() {
        // Adds up the money of the available rows that are selected; the result is 0 when none
        // are.
        List<CouponItem> couponItems = couponAdapter.getData();
        BigDecimal decimal = new BigDecimal("0");
        for (int i = 0; i < couponItems.size(); i++) {
            CouponItem couponItem = couponItems.get(i);
            if (!couponItem.isAvailable() || !couponItem.getCoupon().isSelect()) {
                continue;
            }
            // Each coupon's money is turned into a BigDecimal, so the sums are exact.
            decimal = decimal.add(new BigDecimal(couponItem.getCoupon().getCouponMoney()));
        }
        return decimal;
    }

    /**
     * 已选代金券数量 (具备使用前提条件可用的)
     *
     * @return 已选代金券数量
     */
    private int getSelectedVoucherCount() {
        // Counts the same rows getSelectedCashTotal sums: available and selected.
        int total = 0;
        List<CouponItem> data = couponAdapter.getData();
        for (CouponItem couponItem : data) {
            if (!couponItem.isAvailable() || !couponItem.getCoupon().isSelect()) {
                continue;
            }
            total++;
        }
        return total;
    }

    /**
     * 组装
     *
     * @return 优惠券列表
     */
    private List<CouponItem> buildCouponItems() {
        // Order of rows: available header, available coupons, unavailable header, unavailable
        // coupons. Each header shows its list's size, and an empty or null list adds neither
        // header nor rows.
        List<CouponItem> couponItems = new ArrayList<>();
        if (availableCoupons != null && !availableCoupons.isEmpty()) {
            if (page == 1) {
                // For example, three available coupons on page 1 give one header followed by three
                // coupon rows.
                couponItems.add(new CouponItem(String.format("可用优惠券（%s）", availableCoupons.size())));
            } else {
                couponItems.add(new CouponItem(String.format("可用代金券（%s）", availableCoupons.size())));
            }
            for (DmOrderCoupon coupon : availableCoupons) {
                if (page == 1) {
                    //优惠券：3 会员券，2 普通券
                    couponItems.add(new CouponItem(coupon, coupon.getBizProxy().isVipCoupon() ? 3 : 2));
                } else {
                    //代金券
                    couponItems.add(new CouponItem(coupon, 1));
                }
            }
        }

        if (unavailableCoupons != null && !unavailableCoupons.isEmpty()) {
            if (page == 1) {
                couponItems.add(new CouponItem(String.format("不可用优惠券（%s）", unavailableCoupons.size())));
            } else {
                couponItems.add(new CouponItem(String.format("不可用代金券（%s）", unavailableCoupons.size())));
            }
            for (DmOrderCoupon coupon : unavailableCoupons) {
                if (page == 1) {
                    // Same view types as the available rows, but built with the unavailable flag,
                    // which the click handler and the cells both read.
                    couponItems.add(new CouponItem(coupon, coupon.getBizProxy().isVipCoupon() ? 3 : 2, false));
                } else {
                    couponItems.add(new CouponItem(coupon, 1, false));
                }
            }
        }

        return couponItems;
    }

    @Override
    public void onBackPressed() {
        // System back also reports RESULT_OK with the current selection, so leaving the page never
        // discards changes.
        finishWithAvailableCoupons();
    }

    /**
     * 优惠券选择结果回调
     */
    public interface SelectCouponsResultCallBack {
        /**
         * Receives the returned available coupons, each with its select flag.
         */
        void selectCoupons(List<DmOrderCoupon> couponList);
    }

    /**
     * 选择优惠券Activity的一层封装、更方便使用的Fragment方式
     */
    public static class SelectCouponsPage extends Fragment {
        /**
         * Set only by startByVoucherCoupon and not restored after recreation; when it is null,
         * results are dropped but the fragment still removes itself.
         */
        private SelectCouponsResultCallBack callBack;
        /**
         * Falls back to getParentFragmentManager when unset, for example after recreation.
         */
        private FragmentManager fragmentManager;
        /**
         * Must be registered in onCreate, before the fragment is started, as the Activity Result
         * API requires.
         */
        private ActivityResultLauncher<Intent> resultLauncher;

        /**
         * 启动页面
         *
         * @param fragmentManager fragmentManager
         * @param page            page
         * @param availableCoupon 可用优惠券
         * @param callBack        选择结果回调
         */
        public static void start(FragmentManager fragmentManager,
            int page,
            List<DmOrderCoupon> availableCoupon,
            List<DmOrderCoupon> unavailableCoupon,
            SelectCouponsResultCallBack callBack) {
            // Passes pay amount "0" and limit -1; these values are read only by the page 2 voucher
            // checks.
            SelectCouponsPage.startByVoucherCoupon(fragmentManager, page, availableCoupon, unavailableCoupon, "0", -1, callBack);
        }

        /**
         * 启动页面
         *
         * @param fragmentManager           fragmentManager
         * @param page                      page
         * @param availableCoupon           可用优惠券
         * @param amount                    代金券计算的时候用到了应付金额
         * @param voucherCouponMaxUseNum    最多可使用张数
         * @param callBack                  选择结果回调
         */
        @SuppressWarnings("unchecked")
        public static void startByVoucherCoupon(FragmentManager fragmentManager,
            int page,
            List<DmOrderCoupon> availableCoupon,
            List<DmOrderCoupon> unavailableCoupon,
            String amount,
            int voucherCouponMaxUseNum,
            SelectCouponsResultCallBack callBack) {
            SelectCouponsPage selectCouponsPage = new SelectCouponsPage();
            Bundle arguments = new Bundle();
            if (availableCoupon != null) {
                // Each list is run through CloneUtils.deepClone before it is wrapped, so the
                // activity edits the result of that call and not the caller's list object.
                List<DmOrderCoupon> dmOrderCoupons = (List<DmOrderCoupon>) CloneUtils.deepClone(availableCoupon);
                arguments.putBinder(EXTRA_AVAILABLE_COUPONS, new CouponListBinder<>(dmOrderCoupons));
            }
            if (unavailableCoupon != null) {
                List<DmOrderCoupon> dmOrderCoupons = (List<DmOrderCoupon>) CloneUtils.deepClone(unavailableCoupon);
                arguments.putBinder(EXTRA_UNAVAILABLE_COUPONS, new CouponListBinder<>(dmOrderCoupons));
            }

            arguments.putString(EXTRA_PAY_AMOUNT, amount);
            arguments.putInt(EXTRA_PAGE, page);
            arguments.putInt(EXTRA_VOUCHER_COUPON_MAX_USE_NUM, voucherCouponMaxUseNum);
            selectCouponsPage.setArguments(arguments);
            selectCouponsPage.setCallBack(callBack);
            selectCouponsPage.setFragmentManager(fragmentManager);
            // Adding the fragment triggers its onCreate, which launches the activity.
            // commitAllowingStateLoss lets this run even after state has been saved.
            fragmentManager.beginTransaction().add(selectCouponsPage, null).commitAllowingStateLoss();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The result handler always removes the fragment, even when the result is cancelled or
            // empty.
            resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    // A cancelled result, a missing intent or no callback skips delivery.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && callBack != null) {
                        Intent resultIntent = result.getData();
                        Bundle bundleExtra = resultIntent.getBundleExtra("extra_bundle");
                        CouponListBinder<List<DmOrderCoupon>> availableCouponBinder = (CouponListBinder<List<DmOrderCoupon>>) bundleExtra.getBinder(EXTRA_AVAILABLE_COUPONS);
                        if (availableCouponBinder != null) {
                            callBack.selectCoupons(availableCouponBinder.getData());
                        }
                    }
                    FragmentManager manager = fragmentManager != null ? fragmentManager : getParentFragmentManager();
                    manager.beginTransaction().remove(this).commitAllowingStateLoss();
                });

            // After recreation the activity was already launched before, so launching again would
            // open a second picker.
            if (savedInstanceState != null) {
                return;
            }
            // Placeholders wrapping null, used only when there are no arguments; the activity then
            // sees null lists and shows the empty view.
            CouponListBinder<List<DmOrderCoupon>> availableCouponsList = new CouponListBinder<>(null);
            CouponListBinder<List<DmOrderCoupon>> unavailableCouponsList = new CouponListBinder<>(null);
            String payAmount = "";
            int page = 1;
            int voucherCouponMaxUseNum = -1;
            if (getArguments() != null) {
                // A list left out by startByVoucherCoupon comes back as a null binder, which start
                // then also leaves out.
                availableCouponsList = (CouponListBinder<List<DmOrderCoupon>>) getArguments().getBinder(EXTRA_AVAILABLE_COUPONS);
                unavailableCouponsList = (CouponListBinder<List<DmOrderCoupon>>) getArguments().getBinder(EXTRA_UNAVAILABLE_COUPONS);
                page = getArguments().getInt(EXTRA_PAGE, 1);
                payAmount = getArguments().getString(EXTRA_PAY_AMOUNT);
                voucherCouponMaxUseNum = getArguments().getInt(EXTRA_VOUCHER_COUPON_MAX_USE_NUM, -1);
            }
            //启动选择页面，结果由当前不显示的fragment接收
            resultLauncher.launch(DmSelectCouponActivity.start(this, availableCouponsList, unavailableCouponsList, page, payAmount, voucherCouponMaxUseNum));
        }

        public void setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public void setCallBack(SelectCouponsResultCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // The launcher is not used again after the single launch in onCreate.
            resultLauncher = null;
        }
    }

    /**
     * Rows are CouponItem values whose type chooses the cell: 1 voucher, 2 ordinary coupon, 3
     * member coupon, and the header type.
     */
    class SelectCouponAdapter extends BaseMultiItemQuickAdapter<CouponItem, BaseViewHolder> {

        public SelectCouponAdapter() {
            super(null);
        }

        // 视图类型：1 代金券，2 普通券，3 会员券，4 分组标题
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each cell is a custom view used directly as the holder's itemView, which
            // bindCellData later casts back.
            if (viewType == CouponItem.TYPE_HEADER) {
                return new BaseViewHolder(new SelectCouponHeaderCell(DmSelectCouponActivity.this));
            } else if (viewType == 2) {
                return new BaseViewHolder(new SelectNormalCouponItemCell(DmSelectCouponActivity.this));
            } else if (viewType == 3) {
                return new BaseViewHolder(new SelectVipCouponItemCell(DmSelectCouponActivity.this));
            }
            // Any type not matched above, including 1, gets a voucher cell.
            return new BaseViewHolder(new SelectCashCouponItemCell(DmSelectCouponActivity.this));
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponItem item) {
            bindCellData(helper, item);
        }

        protected void bindCellData(BaseViewHolder holder, CouponItem couponItem) {
            // The casts match onCreateDefViewHolder's choices, with case 4 taken for the header
            // cell. A type with no case leaves the row unbound.
            switch (holder.getItemViewType()) {
                case 1:
                    SelectCashCouponItemCell selectCashCouponItemCell = (SelectCashCouponItemCell) holder.itemView;
                    selectCashCouponItemCell.setData(couponItem.getCoupon(), couponItem.isAvailable());
                    break;
                case 2:
                    SelectNormalCouponItemCell selectNormalCouponItemCell = (SelectNormalCouponItemCell) holder.itemView;
                    selectNormalCouponItemCell.setData(couponItem.getCoupon(), couponItem.isAvailable());
                    break;
                case 3:
                    SelectVipCouponItemCell selectVipCouponItemCell = (SelectVipCouponItemCell) holder.itemView;
                    selectVipCouponItemCell.setData(couponItem.getCoupon(), couponItem.isAvailable());
                    break;
                case 4:
                    SelectCouponHeaderCell selectCouponHeaderCell = (SelectCouponHeaderCell) holder.itemView;
                    selectCouponHeaderCell.setData(couponItem.getHeader());
                    break;
                default:
                    break;
            }
        }
    }
}
