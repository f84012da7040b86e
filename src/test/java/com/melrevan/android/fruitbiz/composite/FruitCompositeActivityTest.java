package com.melrevan.android.fruitbiz.composite;

import android.app.Activity;
import android.view.View;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruitbiz.composite.cells.DoubleColumnGoodCell;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** C19: a banner opens the composite topic page, whose goods module adds to the cart; C8: the page's poster goes to WeChat once its code loads. */
@RunWith(RobolectricTestRunner.class)
public class FruitCompositeActivityTest {
    private static final String GOODS = "[{\"goodsSn\":\"A1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"},"
            + "{\"goodsSn\":\"A2\",\"goodsName\":\"香蕉\",\"memberPrice\":\"590\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"}]";
    private static final String PAGE = "{\"fruitGoods\":" + GOODS + ",\"CouponApi.getCompositeActivity\":{\"activityID\":\"66\",\"pageTitle\":\"夏日水果节\","
            + "\"isShareOpen\":\"1\",\"shareMajor\":\"夏日水果节好价\",\"shareWxMiniProgram\":{\"posterPage\":\"pages/topic\","
            + "\"posterScene\":\"id={id}\",\"posterCodeType\":\"1\"},\"togetherModuleList\":[{\"type\":3,\"goodsList\":" + GOODS + "}]}}";

    private static Activity open() {
        FruitStart.start(PAGE);
        Activity home = FruitStart.launch(MainActivity.class, null);
        // a home banner whose open type is the composite topic
        BusinessRouter.parseIntentByOpenType(home, "19", "66", "");
        return FruitStart.launch(FruitCompositeActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bannerOpensTheTopicWhoseGoodsGoToTheCart() {
        View root = open().getWindow().getDecorView();
        assertNotNull(FruitStart.await(root, "夏日水果节"));
        View apple = FruitStart.await(root, "红富士苹果");
        assertNotNull(apple);
        assertNotNull(FruitStart.await(root, "香蕉"));
        FruitStart.view(FruitStart.parent(apple, DoubleColumnGoodCell.class), GoodBuyLayout.class).performClick();
        LocalServer.await(() -> Backend.store().find("fruitCart", "goodsSn", "A1") != null);
    }

    @Test
    public void posterSharesOnceItsCodeHasLoaded() {
        FruitCompositeActivity activity = (FruitCompositeActivity) open();
        View root = activity.getWindow().getDecorView();
        assertNotNull(FruitStart.await(root, "夏日水果节"));
        activity.getRightImage().performClick();
        ShadowDialog.getLatestDialog().findViewById(com.melrevan.buy.R.id.ll_share_friend).performClick();
        assertNotNull(FruitStart.await(root, "夏日水果节好价")); // the poster
        View share = root.findViewById(com.melrevan.buy.R.id.btn_share);
        assertFalse(share.isEnabled());
        LocalServer.await(share::isEnabled);
        View poster = root.findViewById(com.melrevan.buy.R.id.rl_share_container); // what the share captures
        assertNotNull(FruitStart.text(poster, "夏日水果节好价"));
        assertNotNull(BitmapUtils.getBitmapFromView(poster));
        share.performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
