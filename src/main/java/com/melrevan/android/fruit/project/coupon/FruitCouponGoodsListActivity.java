/*
 * Shows the goods a given coupon can be used on, split into price-range tabs. The coupon code
 * arrives in a bundle under "coupon_code", and initView then loads the coupon through
 * CouponGoodsRequest. showCouponInfo uses the coupon's store and app flags to decide which views
 * to show, and builds five price tabs only when the coupon has a code and is usable in the app or
 * mini-program channel. Each tab is a FruitCouponGoodsListFragment that gets its interval in a
 * bundle, with the ViewPager and the magic indicator kept in step by ViewPagerHelper.
 */
package com.melrevan.android.fruit.project.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.NestedScrollingParent2Layout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.coupon.biz.bean.DmCouponBase;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPCouponGoodListActivityBinding;
import com.melrevan.android.fruit.project.coupon.bean.FruitCouponInfo;
import com.melrevan.android.fruit.project.coupon.bean.FruitCouponsIntervalEntity;
import com.melrevan.android.fruit.project.coupon.request.CouponGoodsRequest;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 优惠券商品列表
 */

public class FruitCouponGoodsListActivity extends BaseDataBindingActivity<FbPCouponGoodListActivityBinding> implements PriceTabController {

    /**
     * Set by parseIntentValue before initView runs, and read again by showCouponInfo and the tab
     * builders.
     */
    private String couponCode;

    /**
     * Launches the activity right away; the returned intent has already been used, so changing it
     * afterwards has no effect.
     */
    public static Intent start(Context context, String couponCode) {
        Intent intent = new Intent(context, FruitCouponGoodsListActivity.class);
        intent.putExtra("coupon_code", couponCode);
        context.startActivity(intent);
        return intent;
    }

    @Override
    protected void initTopBar() {
      super.initTopBar();
        initTopBarForLeft("使用优惠券");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fb_p_coupon_good_list_activity;
    }

    /**
     * Reads the code under the same "coupon_code" key that start() writes; if the key is absent,
     * couponCode is null and the request is sent with it anyway.
     */
    @Override
    public void parseIntentValue(Bundle savedInstanceState) {
        super.parseIntentValue(savedInstanceState);
        android.os.Bundle extras = savedInstanceState;
        //优惠券码
        couponCode = extras.getString("coupon_code");
    }

    @Override
    public void initView() {
        super.initView();
        binding.setFruitCouponGoodsListActivity(this);
        // The price tabs sit inside the nested scroll layout, so their background follows the top
        // area: grey while the top area is shown, white otherwise.
        binding.nestedScrollLayout.setListener(new NestedScrollingParent2Layout.OnTopStateChangeListener() {
            @Override
            public void isShowTopLine(boolean isShow) {

            }

            @Override
            public void isShowTopArea(boolean isShow) {
                binding.magicIndicator.setBackgroundColor(getResources().getColor(isShow ? R.color.color_f6f6f6 : R.color.color_white));
            }
        });
        // Runs only after the listener and the binding variable are set, so the response can
        // safely update those views.
        loadData();
    }

    private void loadData() {
        CouponGoodsRequest request = new CouponGoodsRequest(getTheActivity());
        request.getCouponGoodsList(couponCode, "", -1, -1, 1, 1, true, false, new HttpCallback<FruitCouponInfo>() {
            @Override
            public void onSuccess(FruitCouponInfo data) {
                showCouponInfo(data);
            }

            @Override
            public void onFail(int code, HttpError error) {
                // On failure an empty FruitCouponInfo is passed on, so the same display logic runs
                // as on success and hides or empties the views.
                ToastUtils.showToast(error.getErrorMessage());
                showCouponInfo(new FruitCouponInfo());
            }
        });

    }

    private void showCouponInfo(FruitCouponInfo couponInfo) {

        DmCouponBase coupon = couponInfo.getCoupon();
        // 根据店内优惠券状态和优惠券code，更新状态展示
        if (coupon != null && coupon.getBizProxy().canUseInStore()) {
            binding.storeCouponView.setVisibility(View.VISIBLE);
            binding.storeCouponView.setData(coupon, couponCode);
        } else {
            binding.storeCouponView.setVisibility(View.GONE);
            // With no store block above it, the indicator is forced to white to match the plain
            // background.
            binding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        // A missing coupon or an empty code ends here with only a toast; no tabs are built.
        if (coupon == null || TextUtils.isEmpty(coupon.getCouponCode())) {
            ToastUtils.showToast("查不到该券可用商品信息");
        } else if (coupon.getBizProxy().canUseInApp() || coupon.getBizProxy().canUseInXcx()) {
            binding.floatCartView.setVisibility(View.VISIBLE);

            String labelType = coupon.getMoneyUseDesc();
            String couponType = coupon.getCouponWay();
            // A coupon way of "6" makes the subtitle read "使用代金券", and any other value reads
            // "使用优惠券".
            getSubTextView().setText(TextUtils.equals("6", couponType) ? "使用代金券" : "使用优惠券");
            showTabChildPage(getDataList(couponCode, couponType, labelType));
        } else {
            binding.floatCartView.setVisibility(View.GONE);
        }

        // The listener is attached in every branch, even when the cart is hidden; its body is
        // empty because the annotation does the click tracking.
        binding.floatCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AppClickEvent(city = @CityType(1), eventCode = "242100002", eventName = "悬浮购物车", screenCode = "2421", screenName = "及时达优惠券适用商品页")
            public void onClick(View view) {
                // 点击只做埋点统计
            }
        });
    }

    public void showTabChildPage(List<FruitCouponsIntervalEntity> priceItemData) {
        // A null or empty list leaves the pager and the indicator untouched.
        if (priceItemData != null && priceItemData.size() > 0) {
            setupNavigator(priceItemData);
            if (binding.viewPager.getVisibility() == View.GONE) {
                binding.viewPager.setVisibility(View.VISIBLE);
            }
            List<Fragment> fragments = createFragments(priceItemData);
            TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
            binding.viewPager.setAdapter(adapter);
            // This binding has to come after setAdapter and setupNavigator so that page swipes and
            // tab selection stay in sync.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
            binding.viewPager.setOffscreenPageLimit(priceItemData.size());//设置ViewPager的缓存界面数，这样切换时才不会销毁界面
            binding.viewPager.setCurrentItem(0);
            // The navigator is told about page 0 directly, so the first title is highlighted even
            // though no page change event fires.
            binding.magicIndicator.getNavigator().onPageSelected(0);
        }
    }

    /**
     * Always returns five fixed intervals. Bounds are 100 times the yuan values in the labels,
     * e.g. 1000 to 3000 for "¥10-30", and the "全部" tab passes -1 for both bounds.
     */
    public List<FruitCouponsIntervalEntity> getDataList(String couponCode, String couponType, String labelType) {
        FruitCouponsIntervalEntity columnEntity1 = new FruitCouponsIntervalEntity(-1, -1, "全部", couponCode, couponType, labelType);
        FruitCouponsIntervalEntity columnEntity2 = new FruitCouponsIntervalEntity(0, 1000, "¥0-10", couponCode, couponType, labelType);
        FruitCouponsIntervalEntity columnEntity3 = new FruitCouponsIntervalEntity(1000, 3000, "¥10-30", couponCode, couponType, labelType);
        FruitCouponsIntervalEntity columnEntity4 = new FruitCouponsIntervalEntity(3000, 5000, "¥30-50", couponCode, couponType, labelType);
        FruitCouponsIntervalEntity columnEntity5 = new FruitCouponsIntervalEntity(5000, 99900, "¥50以上", couponCode, couponType, labelType);
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove tabs from it.
        return Arrays.asList(columnEntity1, columnEntity2, columnEntity3, columnEntity4, columnEntity5);
    }

    /**
     * tab价格区间导航
     */
    private void setupNavigator(List<FruitCouponsIntervalEntity> navigationList) {
        // Adjust mode off keeps titles at their own width and lets the bar scroll, instead of
        // stretching the titles to fill the screen.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        // A single interval hides the tab bar; the five from getDataList always show it.
        binding.magicIndicator.setVisibility(navigationList.size() > 1 ? View.VISIBLE : View.GONE);
        binding.magicIndicator.setNavigator(commonNavigator);
        NavigatorAdapter adapter = new NavigatorAdapter(navigationList);
        commonNavigator.setAdapter(adapter);
    }

    /**
     * 创建fragment
     *
     * @return List<Fragment> list
     */
    private List<Fragment> createFragments(List<FruitCouponsIntervalEntity> priceIntervals) {
        List<Fragment> list = new ArrayList<>();
        // Fragments are created in list order, so fragment index i matches tab index i in the
        // navigator adapter.
        for (FruitCouponsIntervalEntity item : priceIntervals) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupons_interval", item);
            list.add(FruitCouponGoodsListFragment.newInstance(getTheActivity(),
                FruitCouponGoodsListFragment.class,
                bundle));
        }
        return list;
    }

    /**
     * 设置tab是否能点击 gone
     */
    @Override
    public void setPriceTabGone() {
        // Hides the tabs, returns to the "全部" page, and swallows every touch on the pager so it
        // can no longer be swiped to other ranges.
        binding.magicIndicator.setVisibility(View.GONE);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setOnTouchListener((view, motionEvent) -> true);
    }

    /**
     * 价格区间适配器
     */
    private class NavigatorAdapter extends CommonNavigatorAdapter {
        private List<FruitCouponsIntervalEntity> navigationList;

        public NavigatorAdapter(List<FruitCouponsIntervalEntity> list) {
            this.navigationList = list;
        }

        @Override
        public int getCount() {
            return navigationList.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Returning null means no underline is drawn; the selected tab is shown only through
            // the title's selected state.
            return null;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CommonPagerTitleView titleView = new CommonPagerTitleView(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the layout's root layout params are dropped and
            // CommonPagerTitleView sizes the content itself.
            View view = inflater.inflate(R.layout.fb_item_coupon_tab_title_layout, null);
            TextView tvTitle = view.findViewById(R.id.tv_tab_title);
            tvTitle.setText(navigationList.get(index).getColumnName());
            titleView.setContentView(view);
            titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    // The selected state lets the title layout's selectors restyle the text;
                    // onDeselected clears it again.
                    tvTitle.setSelected(true);
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    tvTitle.setSelected(false);
                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                }
            });
            //关联Tab和ViewPager
            titleView.setOnClickListener(new View.OnClickListener() {
                @AppClickEvent(eventCode = "242100003", eventName = "顶部价格", screenCode = "2421", screenName = "及时达优惠券适用商品页")
                @Override
                public void onClick(View view) {
                    // Switching the page here also updates the title highlight, through the
                    // ViewPagerHelper binding set in showTabChildPage.
                    binding.viewPager.setCurrentItem(index);
                }
            });
            return titleView;
        }
    }
}
