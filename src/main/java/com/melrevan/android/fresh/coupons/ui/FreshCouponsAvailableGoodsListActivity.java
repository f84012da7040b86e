/*
 * Shows the goods a coupon can be used on, split into price-range tabs. The intent must carry a
 * coupon code. initView sends one request for the coupon, and only a successful reply that
 * contains a coupon sets the title, couponWay and moneyUseDesc and then builds the tabs. initData
 * has to run after couponWay is set, because every tab entity copies it. Tab titles and the
 * ViewPager stay in step both ways: tapping a title sets the page, and ViewPagerHelper feeds page
 * changes back to the indicator. getMoneyUseDesc and setPriceTabGone serve callers through
 * CouponsAvailableView.
 */
package com.melrevan.android.fresh.coupons.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.fresh.coupons.repository.CouponGoodsRepository;
import com.melrevan.android.fresh.coupons.adapter.AvailableGoodsNavigatorAdapter;
import com.melrevan.android.fresh.coupons.bean.CouponGoodsBean;
import com.melrevan.android.fresh.coupons.bean.CouponsIntervalEntity;
import com.melrevan.android.tools.utils.ListUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.CouponsAvailableGoodsBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * FunctionName:可用商品列表
 */
public class FreshCouponsAvailableGoodsListActivity extends BaseDataBindingActivity<CouponsAvailableGoodsBinding> implements CouponsAvailableView {

    private TabFragmentAdapter pagerAdapter;
    /**
     * Filled in tab order, so index i is the page for interval i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String couponCode;
    /**
     * Null until the coupon reply arrives; getDataList reads it, so the tab entities carry the
     * received value only when they are built after that reply.
     */
    private String couponWay;
    private List<CouponsIntervalEntity> intervalList;

    /**
     * Only the code is passed in; every other value on this page comes from the network reply.
     */
    public static void start(Context context, String couponCode) {
        Intent intent = new Intent(context, FreshCouponsAvailableGoodsListActivity.class);
        intent.putExtra("coupon_code", couponCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gpf_p_coupons_activity_available_goods_list;
    }

    @Override
    protected void parseIntentValue(Bundle savedInstanceState) {
        super.parseIntentValue(savedInstanceState);
        couponCode = getIntent().getStringExtra("coupon_code");
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft(getString(R.string.gpf_use_coupons));
    }

    @Override
    protected void initView() {
        super.initView();
        // The tabs are not built here; building waits for the coupon reply in loadData.
        loadData();
    }

    private void initData() {
        intervalList = getDataList(couponCode);
        setupNavigator(intervalList);
        createFragments(intervalList);
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the page count (5 here) keeps every tab's fragment alive, so switching
        // tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(pagerAdapter);
        // Ties pager scrolling to the indicator, so the titles' selected and deselected callbacks
        // follow swipes as well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void createFragments(List<CouponsIntervalEntity> couponsIntervals) {
        for (CouponsIntervalEntity intervalEntity : couponsIntervals) {
            Fragment fragment = FreshCouponsAvailableGoodsListFragment.newInstance(intervalEntity);
            fragments.add(fragment);
        }
    }

    /**
     * 金额修改tab索引
     */
    private void setupNavigator(List<CouponsIntervalEntity> couponsIntervalEntities) {
        CommonNavigator navigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own widths and the strip scrolls instead of
        // splitting the width evenly.
        navigator.setAdjustMode(false);
        binding.magicIndicator.setNavigator(navigator);
        // Tapping a title moves the pager to the same index.
        AvailableGoodsNavigatorAdapter adapter = new AvailableGoodsNavigatorAdapter(couponsIntervalEntities, currentItem -> binding.viewPager.setCurrentItem(currentItem));
        navigator.setAdapter(adapter);
    }

    public List<CouponsIntervalEntity> getDataList(String couponCode) {
        // Bounds are 100 times the yuan figure in each label, so "¥10-30" becomes 1000 to 3000.
        // The first tab uses -1 for both bounds, the same -1 pair that loadData passes.
        return ListUtils.wrapperList(new CouponsIntervalEntity[]{
                new CouponsIntervalEntity(-1, -1, "全部", couponCode, couponWay),
                new CouponsIntervalEntity(0, 1000, "¥0-10", couponCode, couponWay),
                new CouponsIntervalEntity(1000, 3000, "¥10-30", couponCode, couponWay),
                new CouponsIntervalEntity(3000, 5000, "¥30-50", couponCode, couponWay),
                new CouponsIntervalEntity(5000, 99900, "¥50以上", couponCode, couponWay)});
    }

    private void loadData() {
        CouponGoodsRepository goodsRepository = new CouponGoodsRepository(getTheActivity());
        goodsRepository.getCouponGoodList(couponCode, "", -1, -1, 1, 1, false, true, false, new HttpCallback<CouponGoodsBean>() {
            @Override
            public void onSuccess(CouponGoodsBean data) {
                // A reply without a coupon leaves the page without tabs and shows no message.
                if (data != null && data.getCoupon() != null) {
                    moneyUseDesc = data.getCoupon().getMoneyUseDesc();
                    couponWay = data.getCoupon().getCouponWay();
                    // A couponWay of "6" switches the top-bar text to the cash-coupon string; any
                    // other value, null included, keeps the default.
                    getSubTextView().setText(getString(TextUtils.equals("6", couponWay) ? R.string.gpf_use_cash_coupons : R.string.gpf_use_coupons));
                    // Runs after couponWay is assigned, so getDataList copies the received value
                    // into every tab.
                    initData();
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                // A failure only shows a toast; the tabs are never built.
                ToastUtils.showToast(error.getErrorMessage());
            }
        });
    }

    /**
     * Null until a successful coupon reply sets it.
     */
    private String moneyUseDesc;

    @Override
    public String getMoneyUseDesc() {
        return moneyUseDesc;
    }

    @Override
    public void setPriceTabGone() {
        binding.magicIndicator.setVisibility(View.GONE);
        // Returns to page 0, the tab whose bounds are both -1.
        binding.viewPager.setCurrentItem(0);
        // Returning true consumes every touch, so the pager can no longer be swiped to other tabs.
        binding.viewPager.setOnTouchListener((v, event) -> true);
    }
}
