package com.melrevan.android.store.address.ui.store.fruit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.wallfall.cell.GoodWallFallItemCell;
import com.melrevan.android.mine.Views;
import com.melrevan.android.store.address.R;
import com.melrevan.android.store.address.bean.NearStoreInfoBean;
import com.melrevan.android.store.address.ui.DmBaseStoreListActivity;
import com.melrevan.android.store.address.ui.widget.cell.StoreInfoCell;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** From the home's address bar, the stores near the device are listed (current, then collected) and a tap switches the store. */
@RunWith(RobolectricTestRunner.class)
public class FruitStoresAndReceiveAddressActivityTest {

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void collectedStoreFollowsTheCurrentAndATapSwitchesTheStore() {
        FruitStart.start("{\"FruitHomeRepository.getFruitHomePage\":{},\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"stores\":[{\"storeCode\":\"F1\",\"storeID\":\"1\",\"shortName\":\"人民路店\",\"cityID\":\"1\",\"bizType\":\"fruit\",\"lat\":\"22.5431\",\"lon\":\"114.0579\"},"
                + "{\"storeCode\":\"F2\",\"storeID\":\"2\",\"shortName\":\"华强店\",\"cityID\":\"1\",\"bizType\":\"fruit\",\"lat\":\"22.5450\",\"lon\":\"114.0600\"},"
                + "{\"storeCode\":\"F3\",\"storeID\":\"3\",\"shortName\":\"福田店\",\"cityID\":\"1\",\"bizType\":\"fruit\",\"lat\":\"22.5600\",\"lon\":\"114.0700\"}],"
                + "\"collectStores\":[{\"memberId\":\"7\",\"storeCode\":\"F3\"}]}");
        AppStart.login("13800000001");
        Activity home = FruitStart.launch(MainActivity.class, null);
        View store = FruitStart.await(home.getWindow().getDecorView(), "人民路店"); // the nearest store serves
        ((View) store.getParent()).performClick(); // the address bar that shows it
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FruitStoresAndReceiveAddressActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<FruitStoresAndReceiveAddressActivity> controller = Robolectric.buildActivity(FruitStoresAndReceiveAddressActivity.class, next).setup();
        DmBaseStoreListActivity page = controller.get();
        DmBaseStoreListActivity.StoreInfoAdapter adapter = page.getStoreAdapter();
        Views.awaitLaidOut(() -> adapter.getData().size() == 3);
        List<NearStoreInfoBean> stores = adapter.getData();
        assertEquals("F1 F3 F2", stores.get(0).getStoreCode() + " " + stores.get(1).getStoreCode() + " " + stores.get(2).getStoreCode());

        RecyclerView rv = page.findViewById(R.id.recycler_view);
        int row = adapter.getHeaderLayoutCount() + 2;
        rv.scrollToPosition(row);
        Views.awaitLaidOut(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        LocalServer.await(page::isFinishing);
        assertEquals("F2", CityStatusManager.getFruitBizCityStatus().getStore().getStoreCode());
        controller.pause().stop().destroy(); // as the system does with a finished page (it stops listening to user changes)
    }

    /** The start data's stores page, as the home's address bar opens it. */
    private static Activity openStartDataStoresPage() {
        FruitStart.start(null);
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        AppStart.login("13800000001");
        return openStoresPage(FruitStart.launch(MainActivity.class, null));
    }

    private static Activity openStoresPage(Activity home) {
        ((View) FruitStart.await(home.getWindow().getDecorView(), "人民路店").getParent()).performClick(); // the address bar
        return FruitStart.launch(FruitStoresAndReceiveAddressActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /** The start data: the store that delivers to the home's address is not listed as pickup-only. */
    @Test
    public void startDataDeliveringStoreIsNotPickupOnly() {
        Activity page = openStartDataStoresPage();
        View row = FruitStart.parent(FruitStart.await(page.getWindow().getDecorView(), "福田区人民路1号"), StoreInfoCell.class);
        assertEquals(View.GONE, row.findViewById(R.id.tv_support_type).getVisibility());
    }

    /** The start data: the stores page offers the collected stores by name, and the link opens them. */
    @Test
    public void startDataStoresPageLinksTheCollectedStores() {
        Activity page = openStartDataStoresPage();
        FruitStart.await(page.getWindow().getDecorView(), "已收藏门店").performClick();
        FruitStart.settle(1);
        assertEquals(com.melrevan.android.store.address.ui.store.StoreCollectListActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The start data: after switching to 滨海店 from the home, the home's 精选 tab lists goods again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // the home's waterfall on screen under its top area
    public void startDataSwitchedStoreShowsGoodsUnderTheHomeTab() {
        FruitStart.start(null);
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        AppStart.login("13800000001");
        Activity home = FruitStart.launch(MainActivity.class, null);
        View decor = home.getWindow().getDecorView();
        assertNotNull(FruitStart.await(() -> FruitStart.view(decor, GoodWallFallItemCell.class))); // 人民路店's goods first
        Activity page = openStoresPage(home);
        FruitStart.parent(FruitStart.await(page.getWindow().getDecorView(), "南山区滨海大道1号"), StoreInfoCell.class).performClick();
        LocalServer.await(page::isFinishing);
        assertNotNull(FruitStart.await(decor, "滨海店"));
        FruitStart.settle(3); // the home reloads for the new store
        assertNotNull(FruitStart.await(() -> FruitStart.view(decor, GoodWallFallItemCell.class)));
    }

    /** The start data: the stores page offers 重新定位, which asks for the shopping notice before locating again. */
    @Test
    public void startDataStoresPageOffersToLocateAgain() {
        Activity page = openStartDataStoresPage();
        FruitStart.await(page.getWindow().getDecorView(), "重新定位").performClick();
        assertEquals("网络购物须知", FruitStart.await(page.getWindow().getDecorView(), "网络购物须知").getText().toString());
    }
}
