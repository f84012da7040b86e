/*
 * Launches MainActivity for the superVip app type and checks the tab host inside VipMainFragment.
 * Child fragments are created lazily under tags vip_main_fragment_tag0 to tag3, and switching tabs
 * hides the old one. Selecting the cart tab makes it fetch the cart, and the test waits for that
 * answer before adding goods. The main tab bar's cart badge must then show the new total. Fragment
 * creation and server answers arrive asynchronously, so every step waits on a condition through
 * LocalServer.await instead of asserting at once.
 */
package com.melrevan.vip.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fresh.shopcart.FreshShopCartFragment;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.fresh.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.main.core.widget.MainTabLayoutView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "superVip" side of the main screen holds the four VIP tabs and shows the fresh cart count. */
@RunWith(RobolectricTestRunner.class)
public class VipMainFragmentTest {

    /**
     * Each test starts a fresh app with a seeded backend holding one user and one fresh good, F1,
     * priced 1290 with 9 in stock, and logs in as that user.
     */
    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]}");
        // Closes activities that earlier tests may have left open, so the MainActivity built below
        // is the only one.
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    @Test
    public void tabsSwitchAndCartBadgeFollowsTheCart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // This extra selects the VIP side, whose home fragment must turn out to be a
        // VipMainFragment.
        intent.putExtra("extra_app_type", "superVip");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        LocalServer.await(() -> activity.getMainHomeSwitchDelegate().getCurFragment() instanceof VipMainFragment);
        VipMainFragment vip = (VipMainFragment) activity.getMainHomeSwitchDelegate().getCurFragment();
        FragmentManager children = vip.getChildFragmentManager();
        LocalServer.await(() -> children.findFragmentByTag("vip_main_fragment_tag0") != null);
        // Only the first tab exists at this point; the cart tab's fragment is not built until it
        // is selected.
        assertEquals(null, children.findFragmentByTag("vip_main_fragment_tag2"));

        // The cart object is kept so the wait below can tell, by reference, when the cart tab's
        // own fetch has replaced it.
        ShoppingCartEntity before = CartManager.getInstance().getCartEntity();
        activity.switchIndex(2);
        LocalServer.await(() -> children.findFragmentByTag("vip_main_fragment_tag2") != null);
        // the cart tab fetches the cart when shown; an add sent before that answer is overwritten by it
        LocalServer.await(() -> CartManager.getInstance().getCartEntity() != before);
        Fragment cart = children.findFragmentByTag("vip_main_fragment_tag2");
        assertTrue(cart instanceof FreshShopCartFragment);
        // Switching tabs hides the first tab's fragment instead of removing it.
        assertTrue(children.findFragmentByTag("vip_main_fragment_tag0").isHidden());

        DmFreshGoodBean egg = new DmFreshGoodBean();
        egg.setGoodsSn("F1");
        egg.setCount(3);
        // Three of good F1 are added in one request, sent only after the cart fetch has landed.
        CartManager.getInstance().addN(ShopGoodRequest.builder().dmFreshGoodBean(egg).context(activity).build());
        // The badge is read only after the counted total reaches 3.
        LocalServer.await(() -> CartCounter.getTotalCount() == 3);
        // The badge sits on the main tab bar, outside VipMainFragment's own views.
        TextView badge = ((MainTabLayoutView) activity.findViewById(R.id.mfth_main_home_tab_host)).getCartCountView();
        LocalServer.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        // Adding goods leaves the cart tab on screen.
        assertFalse(cart.isHidden());
    }
}
