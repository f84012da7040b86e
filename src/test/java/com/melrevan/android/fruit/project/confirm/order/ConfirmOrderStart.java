package com.melrevan.android.fruit.project.confirm.order;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;
import com.melrevan.android.fruit.biz.shopcart.freight.FreightManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support: a logged-in member with one apple in the cart opens the confirm order page, settled. */
final class ConfirmOrderStart {
    /** The city's freight rules: delivered from 10 yuan, for 6 yuan. */
    static final String FREIGHT = "\"FreightApi.getFreightInfo\":{\"freightName\":\"及时达\",\"freightRule\":[{\"freightTimeStart\":\"00:00\","
            + "\"freightTimeEnd\":\"23:59\",\"amountStart\":\"1000\",\"baseFreight\":\"600\",\"fullDecrementRule\":[]}]}";

    private ConfirmOrderStart() {
    }

    static FruitConfirmOrderActivity open(String seed) {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + FREIGHT + ","
                + "\"fruitGoods\":[{\"goodsSn\":\"A1\",\"goodsName\":\"苹果\",\"memberPrice\":\"1000\",\"price\":\"1000\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}]}");
        Backend.seed(seed);
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
        // the city's freight rules (delivered from 10 yuan), loaded as the app does once it is located
        FreightManager.getFreightInfo(null);
        LocalServer.await(() -> FreightManager.getCurrInTimeFreightRule() != null
                && "1000".equals(FreightManager.getCurrInTimeFreightRule().getAmountStart()));
        return settle("A1");
    }

    /** The logged-in member puts one of each given goods in the cart and opens the confirm page, settled. */
    static FruitConfirmOrderActivity settle(String... goodsSns) {
        for (int i = 0; i < goodsSns.length; i++) {
            DmFruitGoodBean goods = new DmFruitGoodBean();
            goods.setGoodsSn(goodsSns[i]);
            goods.setCount(1);
            add(goods);
            int count = i + 1;
            LocalServer.await(() -> CartDataStore.getInstance().getCartCount() == count);
        }
        FruitConfirmOrderActivity page = Robolectric.buildActivity(FruitConfirmOrderActivity.class).setup().get();
        LocalServer.await(() -> page.getLiveData().getSettlementBean() != null);
        return page;
    }

    /** Puts the goods in the cart, once the add is answered: till then the cart singleton may hold the cart an earlier test left. */
    static void add(DmFruitGoodBean goods) {
        ShopGoodRequest request = ShopGoodRequest.builder().context(RuntimeEnvironment.getApplication()).dmFruitGoodBean(goods).build();
        boolean[] added = new boolean[1];
        request.addAfterExeRun(() -> added[0] = true);
        ShopCartManager.getInstance().addNew(request);
        LocalServer.await(() -> added[0]);
    }
}
