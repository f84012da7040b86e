/*
 * Shows consume orders that still need an invoice as four swipeable tabs, one
 * WaitOpenConsumeOrderFragment per order type code, with a tab indicator bound to the ViewPager.
 * Tab position i always pairs with orderTypes entry i, so an ORDER_TYPE string read in
 * parseIntentValue can pick the starting page in initView. The activity registers with
 * EventManager in initView and unregisters in onDestroy. While registered, an OpenReceiptSuccess
 * event makes only the page on screen reload its data.
 */
package com.melrevan.buy.ui.receipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.databinding.ActivityConsumeOrderListBinding;
import com.melrevan.buy.ui.receipt.fragment.WaitOpenConsumeOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待开发票的消费订单列表
 */

public class WaitOpenConsumeOrderListActivity extends BaseDataBindingActivity<ActivityConsumeOrderListBinding> {

    List<WaitOpenConsumeOrderFragment> fragments;
    /**
     * Index pairing example: tab 2 "门店订单" loads fragments built with orderType "100", and tab 1
     * "全国送" uses "130".
     */
    List<String> tabTitles = Arrays.asList("及时达", "全国送", "门店订单", "接龙");
    /**
     * 必须与 tabTitles 的下标顺序一致
     */
    List<String> orderTypes = Arrays.asList("10", "130", "100", "150");

    /**
     * Null leaves the pager on its first tab; it is only read from the bundle handed to
     * parseIntentValue.
     */
    private String orderType;

    @Override
    public void parseIntentValue(Bundle savedInstanceState) {
        super.parseIntentValue(savedInstanceState);
        if (savedInstanceState != null) {
            orderType = savedInstanceState.getString("ORDER_TYPE");
        }
        // The fragments list is only assigned in initView, so the null and size checks skip the
        // reload until the pager exists.
        if (fragments != null && fragments.size() > 0) fragments.get(binding.viewPager.getCurrentItem()).loadData();
    }

    @Override
    public void initView() {
        super.initView();
        EventManager.getInstance().register(this);
        binding.magicIndicator.setData(tabTitles);
        binding.magicIndicator.setBackgroundColor(getAppColor(R.color.color_ffffff));
        binding.magicIndicator.bind(binding.viewPager);
        // The list is kept in a field so the event handler can index it with the pager's current
        // item.
        binding.viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments = getFragments()));
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // The limit equals the tab count (4), so every page stays alive once created instead of
        // being rebuilt on swipe.
        binding.viewPager.setOffscreenPageLimit(tabTitles.size());

        if (orderType != null) {
            // Example: "130" gives index 1; an unknown code such as "999" gives -1, which falls
            // back to tab 0.
            int i = orderTypes.indexOf(orderType);
            binding.viewPager.setCurrentItem(i == -1 ? 0 : i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consume_order_list;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // The right-hand text opens the invoice information web page.
        initTopBarForBoth("消费订单", "发票须知", R.color.color_222222, new TitleLinearLayout.onRightImageButtonClickListener() {
            @Override
            public void onRightTextClick(View view) {
                WebViewActivity.actionStart(getContext(), H5UrlConfig.getDefault().getInvoiceInformationURL(), "充值类电子发票页");
            }
        });
    }

    private List<WaitOpenConsumeOrderFragment> getFragments() {
        List <WaitOpenConsumeOrderFragment> fragments = new ArrayList<>();
        WaitOpenConsumeOrderFragment fragment;
        // One fragment per order type code, each receiving its code under the argument key
        // "orderType".
        for (int i = 0; i < orderTypes.size(); i++) {
            Bundle args = new Bundle();
            args.putString("orderType", orderTypes.get(i));
            fragment = WaitOpenConsumeOrderFragment.newInstance(getContext(), WaitOpenConsumeOrderFragment.class, args);
            fragments.add(fragment);
        }
        return fragments;
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WaitOpenConsumeOrderListActivity.class);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String orderType) {
        Intent intent = new Intent(context, WaitOpenConsumeOrderListActivity.class);
        // Uses the same "ORDER_TYPE" key that parseIntentValue reads.
        intent.putExtra("ORDER_TYPE", orderType);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so no further events reach this activity after
        // it is destroyed.
        EventManager.getInstance().unRegister(this);
    }

    /**
     * Runs on the main thread because it reads the pager and triggers fragment loading; other tabs
     * keep their old data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenReceiptSuccess(Event.OpenReceiptSuccess event) {
        //开票成功后刷新当前页
        if (fragments != null && fragments.size() > 0)  fragments.get(binding.viewPager.getCurrentItem()).loadData();
    }

}
