package com.melrevan.android.fruit.biz.gooddetail.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.gooddetail.video.GoodsDetailVideoPlayer;
import com.melrevan.android.fruit.biz.gooddetail.widget.AlphaTitleLayout;
import com.melrevan.android.fruit.biz.gooddetail.widget.GoodTopBannerVideoLayout;
import com.melrevan.android.fruit.biz.gooddetail.widget.ShareThumbProvider;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.share.center.ShareCenter;
import com.melrevan.android.videoplayer.player.OnPlayerEventListener;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A goods card opens the detail page, which shows the good and adds it to the cart; its WeChat card has a thumb with the price in yuan. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    private static final String GOODS = "{\"fruitGoods\":["
            + "{\"goodsSn\":\"A1\",\"goodsId\":\"1\",\"goodsName\":\"红富士苹果\",\"memberPrice\":\"1280\",\"stockNum\":\"5\",\"takeawayAttr\":\"FRUIT\"},"
            + "{\"goodsSn\":\"A2\",\"goodsId\":\"2\",\"goodsName\":\"香蕉\",\"memberPrice\":\"590\",\"stockNum\":\"0\",\"takeawayAttr\":\"FRUIT\"}]}";

    private static Activity open(String goodsSn) {
        FruitStart.start(GOODS);
        return detail(goodsSn);
    }

    /** The goods' detail page, opened from the home page as a tap on it does. */
    public static Activity detail(String goodsSn) {
        Activity home = FruitStart.launch(MainActivity.class, null);
        DetailLauncher.launcher(home, goodsSn, null, "FRUIT", SensorPageValue.NONE);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return FruitStart.launch(GoodsDetailActivity.class, intent);
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void detailShowsTheGoodAndAddsItToTheCart() {
        Activity activity = open("A1");
        View decor = activity.getWindow().getDecorView();
        assertNotNull(FruitStart.await(decor, "红富士苹果"));
        // the WeChat card's thumb is drawn from the title's share view, which is never attached
        ShareThumbProvider thumb = ReflectionHelpers.getField(decor.findViewById(com.melrevan.buy.R.id.atl_title_layout), "shareThumbView");
        assertNotNull(thumb.getShareThumbBitmap());
        assertEquals("¥12.80", ((TextView) ((View) thumb).findViewById(com.melrevan.android.fruit.biz.R.id.tv_price)).getText().toString());
        FruitStart.await(decor, "加入购物车").performClick();
        LocalServer.await(() -> Backend.store().find("fruitCart", "goodsSn", "A1") != null);
        assertNotNull(FruitStart.await(decor, "1"));
    }

    @Test
    public void soldOutGoodCannotBeAdded() {
        Activity activity = open("A2");
        TextView button = FruitStart.await(activity.getWindow().getDecorView(), "今日已售罄");
        assertNotNull(button);
        assertFalse(button.isEnabled());
        assertEquals(0, Backend.store().list("fruitCart").size());
    }

    /** A good with a video and two pictures: the video played to its end turns the banner to the next page. */
    @Test
    public void finishedVideoTurnsToTheNextPage() {
        FruitStart.start(GOODS.replace("\"goodsName\":\"红富士苹果\"", "\"goodsName\":\"红富士苹果\","
                + "\"goodsDetailHeadVideoList\":[{\"videoUrl\":\"/v/apple.mp4\",\"videoCoverUrl\":\"/img/cover.png\"}],"
                + "\"detailHeadPicList\":[\"/img/a1.png\",\"/img/a2.png\"]"));
        View decor = detail("A1").getWindow().getDecorView();
        assertNotNull(FruitStart.await(decor, "1/3"));
        GoodsDetailVideoPlayer player = ReflectionHelpers.getField(FruitStart.view(decor, GoodTopBannerVideoLayout.class), "videoPlayer");
        player.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, new android.os.Bundle());
        assertNotNull(FruitStart.text(decor, "2/3"));
    }

    /** The start data: the good's WeChat card is titled with its name and spec. */
    @Test
    public void startDataWeChatCardIsTitledWithTheSpec() {
        FruitStart.start(null);
        Backend.seedFile("stubs/data/seed.json"); // what the README's start serves
        View decor = detail("1001").getWindow().getDecorView();
        assertNotNull(FruitStart.await(decor, "加入购物车"));
        SendMessageToWX.Req[] sent = new SendMessageToWX.Req[1];
        // WeChat, installed: it takes what the app sends
        ReflectionHelpers.setStaticField(ShareCenter.class, "wxApi", java.lang.reflect.Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent[0] = (SendMessageToWX.Req) args[0];
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        try {
            ((AlphaTitleLayout) decor.findViewById(com.melrevan.buy.R.id.atl_title_layout)).getRightImage().performClick();
            ShadowDialog.getLatestDialog().findViewById(com.melrevan.buy.R.id.ll_share_wechat).performClick();
        } finally {
            ReflectionHelpers.setStaticField(ShareCenter.class, "wxApi", null);
        }
        assertEquals("智利车厘子JJ级 500g", sent[0].message.title);
    }

    /** Ordered at 21:45 in a store open until 22:30, an in-time good is promised for today. */
    @Test
    public void deliveryBeforeClosingIsPromisedForToday() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        now.set(java.util.Calendar.HOUR_OF_DAY, 21);
        now.set(java.util.Calendar.MINUTE, 45);
        now.set(java.util.Calendar.SECOND, 0);
        long at = now.getTimeInMillis();
        FruitStart.start(GOODS.replace("{\"fruitGoods\"", "{\"systemConfig\":{\"sysMilliseconds\":" + at + "},"
                + "\"stores\":[{\"storeID\":\"S1\",\"storeCode\":\"0101\",\"storeName\":\"人民路店\",\"shortName\":\"人民路店\",\"cityID\":\"1\","
                + "\"lat\":\"22.5431\",\"lon\":\"114.0579\",\"isSupportBToC\":\"Y\",\"openTimeOnDay\":\"08:00\",\"closeTimeOnDay\":\"22:30\"}],\"fruitGoods\""));
        LocalServer.await(() -> com.melrevan.android.content.center.system.SystemConfigManager.getSystemConfig().getSysMilliseconds() == at);
        try {
            View decor = detail("A1").getWindow().getDecorView();
            assertNotNull(FruitStart.await(decor, "最快今天22:14前送达"));
        } finally {
            com.melrevan.android.content.center.system.SystemConfigManager.putSysConfig(null); // back to the device clock
        }
    }

    /** The start data: a national-delivery good tells when it ships. */
    @Test
    public void startDataNationalGoodShowsWhenItShips() {
        FruitStart.start(null);
        Backend.seedFile("stubs/data/seed.json");
        View root = detail("1003").getWindow().getDecorView();
        assertNotNull(FruitStart.await(root, "付款后48小时内发货"));
        assertFalse(root.findViewById(R.id.tv_delivery_time).isShown()); // a national good has no in-time delivery line
        assertFalse(root.findViewById(R.id.tv_service).isShown()); // no service labels
    }
}
