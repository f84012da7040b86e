/*
 * Shows the instant-delivery order screen: a tab indicator bound to a view pager, with one
 * MakeTheOrderFragment per entry in pricePairs, plus a freight hint built from the selected cart
 * totals. The activity registers as a shop cart listener in initView and unregisters in onDestroy,
 * and each cart change recomputes the hint. Both initView and onNewIntent go through setupPages,
 * so a new intent rebuilds every page and the hint.
 */
package com.melrevan.android.fruit.biz.collect.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.TabFragmentAdapter;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbActivityMakeTheOrderBinding;
import com.melrevan.android.fruit.biz.shopcart.InTimeGroupSummary;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.manager.CartManager;
import com.melrevan.android.fruit.biz.shopcart.freight.FreightManager;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MakeTheOrderActivity extends BaseDataBindingActivity<FbActivityMakeTheOrderBinding> implements ShopCartChangeListener {

    /**
     * Starts the activity with no extras, because all page setup comes from pricePairs and not
     * from the intent.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,MakeTheOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each pair becomes one tab and one fragment, in list order. The first pair passes -1 for both
     * bounds, which is also the value the fragment reads when a bound is missing.
     */
    private final List<Pair<Integer,Integer>> pricePairs = Arrays.asList(
            Pair.create(-1,-1),
            Pair.create(0,1000),
            Pair.create(1000,2000),
            Pair.create(2000,3000),
            Pair.create(3000,99900));

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("及时达");
    }

    @TrackAppViewScreen(city = @CityType(1),
                        value = @ScreenElement(screenCode = "2315", screenName = "及时达凑单页"))
    @Override
    protected void initView() {
        super.initView();
        // This is paired with removeListener in onDestroy, so cart changes stop reaching this
        // activity's binding once it is destroyed.
        ShopCartManager.addListener(this);
        //联动起来
        ViewPagerHelper.bind(binding.indicator,binding.viewPager);
        setupPages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fb_activity_make_the_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShopCartManager.removeListener(this);
    }

    @Override
    public void onShopCartChange(CartActionType type, ShoppingCartListEntity data) {
        updateFreightHint();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the pages and refreshes the hint for a new intent delivered to an existing
        // instance.
        setupPages();
    }

    private void setupPages(){
        //更新免运费提示
        updateFreightHint();
        //填充viewpager
        binding.indicator.showIndicator(pricePairs,binding.viewPager);
        List<Fragment> fragments = new ArrayList<>();
        for (Pair<Integer, Integer> u : pricePairs) {
            Bundle args = new Bundle();
            // The bounds are read back with getInt in the fragment, under these same keys.
            args.putSerializable("min",u.first);
            args.putSerializable("max",u.second);
            fragments.add(MakeTheOrderFragment.newInstance(getTheActivity(),MakeTheOrderFragment.class,args));
        }
        // The limit equals the page count, so all pages stay alive and switching tabs does not
        // recreate them or drop their loaded lists.
        binding.viewPager.setOffscreenPageLimit(pricePairs.size());
        // Each call installs a new adapter and fragment list, which is how onNewIntent rebuilds
        // the pages from scratch.
        binding.viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),fragments));
    }

    private void updateFreightHint() {
        //商品总价
        InTimeGroupSummary selected = CartManager.getSelectedGoodInfoCart();
        // The freight lookup takes the instant-delivery total plus the box price, passed as a
        // string.
        String hint = FreightManager.getInTimeGroupFreightHint("" + (selected.getInTimeTotalPrice() + selected.getBoxPrice()));
        binding.freightHint.setText(hint);
        // An empty or null hint hides the view entirely instead of leaving a blank gap.
        binding.freightHint.setVisibility(TextUtils.isEmpty(hint)?View.GONE:View.VISIBLE);
    }
}
