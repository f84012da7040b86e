/*
 * Hosts four child fragments in one container and switches between them by index. Each fragment is
 * added on its first visit and only hidden or shown after that. The fragment also listens for cart
 * changes through CartListenerHub and passes the cart's total count to the host activity as a
 * badge. initView fills the fragment list, so switchIndex and showCategoryPosition need it to have
 * run first. The listener added in initView is removed in onDestroyView.
 */
package com.melrevan.vip.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.fresh.category.VipCategoryMainFragment2;
import com.melrevan.android.fresh.shopcart.FreshShopCartFragment;
import com.melrevan.android.fresh.shopcart.framework.CartListenerHub;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartActionEnum;
import com.melrevan.android.fresh.shopcart.framework.listeners.CartChangeListener;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.main.core.MainCallback;
import com.melrevan.buy.ui.main.core.TabSwitchHost;
import com.melrevan.buy.ui.main.mine.MineFragment;

import java.util.ArrayList;
import java.util.List;

public class VipMainFragment extends BaseDataBindingFragment implements CartChangeListener, TabSwitchHost {

    private final String TAG = VipMainFragment.class.getSimpleName();
    /**
     * Positions are the tab contract: 0 is the getFreshMainFragment result, 1 category, 2 shop
     * cart, 3 mine. switchIndex and showCategoryPosition look fragments up by these positions.
     */
    private List<Fragment> mList = new ArrayList<>();
    private MainCallback hostCallback;

    /**
     * Starts at 0, so initView first shows the fragment at position 0.
     */
    private int currentIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host does not implement MainCallback, badge refreshes are silently skipped.
        if (context instanceof MainCallback) hostCallback = (MainCallback) context;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView() {

        super.initView();

        // This registration is paired with removeListener in onDestroyView.
        CartListenerHub.addListener(this);

        mList.add(FreshCouponNavigator.get().getFreshMainFragment(getTheActivity()));
        mList.add(new VipCategoryMainFragment2());
        mList.add(FreshShopCartFragment.newInstance(getTheActivity(), FreshShopCartFragment.class));
        mList.add(new MineFragment());

        // Only the current tab is added now, with its index in the tag, for example
        // "vip_main_fragment_tag0". commitAllowingStateLoss still commits after state has been
        // saved, at the risk that the change is lost on restore.
        getChildFragmentManager().beginTransaction().add(R.id.fl_main_container, mList.get(currentIndex),
                "vip_main_fragment_tag" + currentIndex).commitAllowingStateLoss();
    }

    public void showCategoryPosition(String name) {
        // Acts only while the category tab (index 1) is current. Otherwise the name is dropped,
        // not kept for later.
        if (currentIndex == 1) {
            VipCategoryMainFragment2 categoryFragment = (VipCategoryMainFragment2) mList.get(currentIndex);
            categoryFragment.onStickCategorySelect(name);
        }
    }

    @Override
    public synchronized void switchIndex(int fromIndex) {

        // Re-selecting the current tab does nothing, so repeated taps commit no transaction.
        if (currentIndex == fromIndex) return;

        try {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // mList.get throws for an index outside 0..3. The catch below only prints the trace.
            Fragment newFragment = mList.get(fromIndex);
            Fragment currentFragment = mList.get(currentIndex);
            if (null != currentFragment && currentFragment.isAdded()) {
                ft.hide(currentFragment);
            }
            // A fragment is added once, on its first visit, and only hidden and shown after that,
            // so it keeps its state across tab switches.
            if (null != newFragment && !newFragment.isAdded()) {
                ft.add(R.id.fl_main_container, newFragment, "vip_main_fragment_tag" + fromIndex);
            }
            ft.show(newFragment);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentIndex = fromIndex;
    }

    @Override
    public void onFmShow() {
        super.onFmShow();
        //刷新购物车数量
        refreshCartBadge();
    }

    @Override
    public void onShopCartChange(CartActionEnum where, ShoppingCartEntity cartEntity) {
        refreshCartBadge();
    }

    /**
     * 刷新购物车角标
     */
    private void refreshCartBadge() {
        if (null != hostCallback) {
            // Reads the overall CartCounter total instead of anything from the change event, so
            // the badge always shows the full count.
            hostCallback.showCartNumber(CartCounter.getTotalCount(), "superVip");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CartListenerHub.removeListener(this);
    }

}
