package com.melrevan.android.fruit.project.confirm.order;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support: a logged-in member with one apple in the cart opens the confirm order page, settled. */
final class ConfirmOrderStart {
    private ConfirmOrderStart() {
    }

    static FruitConfirmOrderActivity open(String seed) {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1000\",\"price\":\"1000\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}]}");
        Backend.seed(seed);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
        DmFruitGoodBean apple = new DmFruitGoodBean();
        apple.setGoodsSn("A1");
        apple.setCount(1);
        ShopCartManager.getInstance().addNew(ShopGoodRequest.builder()
                .context(RuntimeEnvironment.getApplication()).dmFruitGoodBean(apple).build());
        LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == 1);
        FruitConfirmOrderActivity page = Robolectric.buildActivity(FruitConfirmOrderActivity.class).setup().get();
        LocalServer.await(() -> page.getLiveData().getSettlementBean() != null);
        return page;
    }
}
