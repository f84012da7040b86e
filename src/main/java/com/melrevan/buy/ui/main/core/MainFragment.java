/*
 * Hosts four tabs of the regular app in one container: home, category, cart and mine. All four
 * fragments are created up front, added on first use, and switched by hiding one and showing
 * another. Cart changes are reported to the host through MainCallback, tagged "app", so
 * MainActivity shows them only while that app is active. The cart listener is added in initView
 * and removed in onDestroy.
 */
package com.melrevan.buy.ui.main.core;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melrevan.android.basic.ui.SupportFragment;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.fruit.biz.shopcart.ShopCartFragment;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.listeners.ShopCartChangeListener;
import com.melrevan.android.fruit.category.CategoryMainFragment2;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.FragmentMainBinding;
import com.melrevan.buy.ui.main.mine.MineFragment;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends SupportFragment<FragmentMainBinding> implements ShopCartChangeListener, TabSwitchHost {
    /**
     * Null if the host is not a MainCallback, in which case cart counts are never reported.
     */
    private MainCallback activityCallback;
    /**
     * Starts at 0, so initView adds the home fragment first.
     */
    private int currentIndex;
    /**
     * List order fixes the tab indices: 0 home, 1 category, 2 cart, 3 mine. switchIndex and
     * showCategoryPosition rely on this order.
     */
    private List<Fragment> mList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainCallback) {
            this.activityCallback = (MainCallback) context;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ShopCartManager.addListener(this);
        this.mList.add(new FruitMainFragmentSub());
        this.mList.add(new CategoryMainFragment2());
        this.mList.add(new ShopCartFragment());
        this.mList.add(new MineFragment());
        // Only the current fragment is added here; the others are added lazily by switchIndex
        // under the tag "main_fragment_tag" plus their index.
        getChildFragmentManager().beginTransaction().add(R.id.fl_main_container, this.mList.get(this.currentIndex), "main_fragment_tag" + this.currentIndex).commitAllowingStateLoss();
    }

    /**
     * Selecting the current index does nothing. index must be 0 to 3. currentIndex is updated even
     * when the transaction throws.
     */
    @Override
    public synchronized void switchIndex(int index) {
        if (this.currentIndex == index) {
            return;
        }
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            Fragment selectedFragment = this.mList.get(index);
            Fragment shownFragment = this.mList.get(this.currentIndex);
            // The old tab is hidden rather than removed, so its view and state survive the switch.
            if (shownFragment != null && shownFragment.isAdded()) {
                transaction.hide(shownFragment);
            }
            // Example: the first switch from 0 to 2 hides home, adds the cart fragment tagged
            // "main_fragment_tag2", then shows it.
            if (selectedFragment != null && !selectedFragment.isAdded()) {
                transaction.add(R.id.fl_main_container, selectedFragment, "main_fragment_tag" + index);
            }
            transaction.show(selectedFragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.currentIndex = index;
    }

    @Override
    public void onFmShow() {
        super.onFmShow();
        // The badge is refreshed every time this fragment becomes visible.
        queryCartNumber();
    }

    public void queryCartNumber() {
        Logger2.debug("MainFragment", "queryCartNumber");
        MainCallback mainCallback = this.activityCallback;
        if (mainCallback != null) {
            mainCallback.showCartNumber(ShopCartManager.getInstance().getCartProCount(), "app");
        }
    }

    @Override
    public void onShopCartChange(ShopCartChangeListener.CartActionType cartActionType, ShoppingCartListEntity shoppingCartListEntity) {
        queryCartNumber();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShopCartManager.removeListener(this);
    }

    public void showCategoryPosition(String categoryCode) {
        // Acts only while the category tab is shown. The cast relies on index 1 holding
        // CategoryMainFragment2.
        if (this.currentIndex == 1) {
            ((CategoryMainFragment2) this.mList.get(1)).onStickCategorySelect(categoryCode);
        }
    }
}
