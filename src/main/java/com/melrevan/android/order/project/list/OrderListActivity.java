/*
 * Hosts a five-tab order list in which a MagicIndicator title strip and a ViewPager are bound
 * together, and each tab shows one order-list fragment. Callers open it through start, which
 * passes the tab to select and a back type; parseIntentValue reads those extras, and initView
 * builds the fragments, both adapters and the binding. A later intent reuses the screen, updating
 * the back type and reloading only the visible page. On leaving, finish may first route to a main
 * screen, depending on the back type.
 */
package com.melrevan.android.order.project.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melrevan.android.service.CallService;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.project.list.b2c.NationalDeliveryOrderListFragment;
import com.melrevan.android.fruit.project.list.fruit.FruitOrderListFragment;
import com.melrevan.android.fruit.project.list.solitaire.SolitaireOrderListFragment;
import com.melrevan.android.order.common.fragment.OrderListPage;
import com.melrevan.android.order.project.R;
import com.melrevan.android.order.project.databinding.OrderListActivityBinding;
import com.melrevan.android.router.AppRouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderListActivity extends BaseDataBindingActivity<OrderListActivityBinding> {

    /**
     * Pages in tab order, filled once by initFragments and handed to the pager adapter, so their
     * order must stay aligned with titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private OrderListNavigatorAdapter navigatorAdapter;
    private TabFragmentAdapter pagerAdapter;
    /**
     * Tab labels shown by the navigator; position i labels fragments.get(i), so both lists need
     * the same five-entry order.
     */
    private List<String> titles = Arrays.asList("及时达","次日达", "全国送", "门店订单","接龙");
    /**
     * Tab to open first, read from the "index" extra with a default of 0.
     */
    private int startIndex;
    /**
     * Read from the "backType" extra; finish routes to a main screen only when it is 1 or 2, and
     * adds nothing for other values, including the default 0.
     */
    private int backType;

    /**
     * Puts both values as int extras under the keys parseIntentValue reads, so renaming a key on
     * one side breaks the other.
     */
    public static void start(Context context, int index , int backType) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("backType",backType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.op_p_order_list_activity_order_list;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft(getString(R.string.op_p_order_list_title_order_list));
    }

    @Override
    protected void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        startIndex = bundle.getInt("index", 0);
        backType = bundle.getInt("backType" ,0);
    }

    /**
     * Runs when an existing instance receives a new intent; only backType is refreshed, so a new
     * index extra does not change the selected tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent!=null){
            backType = intent.getIntExtra("backType",backType);
        }
        // 重置当前 Pager Fragment 的数据
        int currentItem = this.binding.viewPager.getCurrentItem();
        // Refreshes just the visible page by rerunning its lazy loading; a page that matches both
        // types takes only the first branch.
        if (currentItem >= 0) {
            Fragment currentPage = this.pagerAdapter.getItem(currentItem);
            if (currentPage instanceof BaseDataBindingFragment) {
                ((BaseDataBindingFragment) currentPage).onLazyInitView(null);
            } else if (currentPage instanceof OrderListPage) {
                ((OrderListPage) currentPage).pageLazyView();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // The fragments must exist before the pager adapter below is built from the list.
        initFragments();

        navigatorAdapter = new OrderListNavigatorAdapter(titles);
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);

        // navigator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);

        // viewPager
        binding.indicator.setNavigator(commonNavigator);
        binding.viewPager.setAdapter(pagerAdapter);

        // 绑定ViewPager
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);


        // Tab 0 is already selected by default, so only non-zero indexes need an explicit switch.
        if (startIndex > 0) {
            binding.viewPager.setCurrentItem(startIndex);
        }
    }

    private void initFragments() {
        CallService callService = ServiceLocator.service(CallService.class);

        // 及时达、非及时达、全国送、门店
        fragments.add(FruitOrderListFragment.newInstance());
        // Two of the pages come from CallService, looked up once through ServiceLocator, instead
        // of from direct factory methods.
        fragments.add(callService.obtainVipOrderListFragment());
        fragments.add(NationalDeliveryOrderListFragment.newInstance());
        fragments.add(callService.obtainStoreOrderFragment());
        fragments.add(SolitaireOrderListFragment.getSolitaireInstance());

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Routing happens before super.finish, so the main screen is started while this activity
     * closes; onBackPressed also ends up here.
     */
    @Override
    public void finish() {
        if(backType==1){
            AppRouter.routerFreshMain(this,3);
        }else if(backType==2){
            AppRouter.routerFruitMain(this,3);
        }
        super.finish();
    }

    /**
     * Supplies one styled, clickable title per entry, plus a line indicator, to the
     * CommonNavigator.
     */
    class OrderListNavigatorAdapter extends CommonNavigatorAdapter {

        private final List<String> titles;

        public OrderListNavigatorAdapter(List<String> titles) {
            // A null list becomes an empty one, so getCount returns 0 instead of throwing.
            this.titles = titles == null ? new ArrayList<>() : titles;
        }

        @Override
        public int getCount() {
            return this.titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);

            simplePagerTitleView.setText(titles.get(index));
            simplePagerTitleView.setTextSize(14);
            simplePagerTitleView.setPadding(0);
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_048C3C));
            simplePagerTitleView.setSelectedBold(true);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_757575));
            // Tapping a title switches the pager to that tab; the index is captured for each title
            // when its view is made.
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.viewPager.setCurrentItem(index);
                }
            });
            simplePagerTitleView.setMinWidth(AppContextHolder.INSTANCE.dip2px(40));
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // MODE_EXACTLY keeps the underline at the fixed 20dp width set below instead of
            // matching the title's width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineHeight(AppContextHolder.INSTANCE.dip2px(2));
            indicator.setLineWidth(AppContextHolder.INSTANCE.dip2px(20));
            indicator.setRoundRadius(AppContextHolder.INSTANCE.dip2px(1));
            indicator.setColors(getResources().getColor(R.color.color_008c3c));
            return indicator;
        }
    }


}
