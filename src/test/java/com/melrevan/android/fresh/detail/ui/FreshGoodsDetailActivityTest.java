package com.melrevan.android.fresh.detail.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fresh.detail.widget.FreshGoodBottomMenuLayout;
import com.melrevan.android.fresh.gift.FreshBuyGiftGoodsActivity;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail opened through the app's navigator shows the goods and adds it to the cart. */
@RunWith(RobolectricTestRunner.class)
public class FreshGoodsDetailActivityTest {

    private static FreshGoodsDetailActivity open(String sn) {
        MainActivity main = FreshStart.main(0);
        FreshCouponNavigator.get().startFreshGoodsDetailActivity(main, "", sn);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return FreshStart.open(FreshGoodsDetailActivity.class, intent);
    }

    /** The goods detail on the start data (what the README's start serves). */
    private static FreshGoodsDetailActivity openFromStartData(String sn) {
        FreshStart.start("");
        Backend.seedFile("stubs/data/seed.json");
        return open(sn);
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void detailShowsTheGoodsAndAddsItToTheCart() {
        FreshStart.start("\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]");
        FreshGoodsDetailActivity activity = open("F1");
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "土鸡蛋");
        FreshStart.click(root, "加入购物车");
        LocalServer.await(() -> Backend.store().list("freshCart").size() == 1);
        assertEquals("F1", Backend.store().list("freshCart").get(0).get("goodsSn").getAsString());
    }

    @Test
    public void goodsNotOnSaleToastsOffShelf() {
        FreshStart.start("\"freshGoods\":[]");
        open("F9");
        LocalServer.await(() -> "该商品已下架".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedDetailRequestToastsTheError() {
        FreshStart.start("\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]");
        MainActivity main = FreshStart.main(0);
        Backend.stop(); // the network is down
        FreshCouponNavigator.get().startFreshGoodsDetailActivity(main, "", "F1");
        FreshStart.open(FreshGoodsDetailActivity.class, shadowOf(main).getNextStartedActivity());
        LocalServer.await(() -> "网络异常，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareToMomentsShowsThePosterAndSendsIt() {
        FreshStart.start("\"freshGoods\":[{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\","
                + "\"memberPrice\":\"1290\",\"stockNum\":\"9\",\"shareWxMiniProgram\":{\"userName\":\"gh_1\",\"path\":\"pages/goods\","
                + "\"posterPage\":\"pages/goods\",\"posterScene\":\"sn=F1\",\"posterCodeType\":\"1\"}}]");
        FreshGoodsDetailActivity activity = open("F1");
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "土鸡蛋");
        FreshStart.shareToMoments(activity.getRightImage());
        ImageView qrCode = root.findViewById(com.melrevan.buy.R.id.iv_qr_code);
        LocalServer.await(() -> qrCode.getDrawable() != null); // the poster's mini-program code
        assertTrue(FreshStart.click(root, "分享到朋友圈")); // the poster's button
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast()); // the poster went to WeChat, absent here
    }

    /** The start data: the detail shows the next-day order deadline. */
    @Test
    public void startDataDetailShowsTheOrderDeadline() {
        FreshGoodsDetailActivity activity = openFromStartData("FG1001");
        FreshStart.awaitText(activity.getWindow().getDecorView(), "22:00前下单，明日送达");
        activity.getRightImage().performClick(); // share to a WeChat friend, as a mini program
        ShadowDialog.getLatestDialog().findViewById(com.melrevan.buy.R.id.ll_share_wechat).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** A start-data good shows its picture in the banner and its detail, from which adding to the cart flies (was an NPE). */
    @Test
    public void startDataDetailShowsItsPictureAndAddsToTheCart() {
        FreshGoodsDetailActivity activity = openFromStartData("FG1001");
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "农家土鸡蛋 10枚");
        com.youth.banner.Banner<?, ?> banner = root.findViewById(com.melrevan.buy.R.id.banner);
        assertTrue(banner.isShown());
        assertEquals(1, banner.getRealCount());
        android.view.ViewGroup details = root.findViewById(com.melrevan.buy.R.id.detail_pic_list_view); // 商品详情
        LocalServer.await(() -> details.getChildCount() > 0);
        FreshStart.click(root, "加入购物车");
        LocalServer.await(() -> Backend.store().list("freshCart").size() == 1);
        FreshGoodBottomMenuLayout menu = root.findViewById(com.melrevan.buy.R.id.bottom_menu);
        assertNotNull(menu.getBannerImageView());
    }

    /** The start data: the eggs' buy-gift activity shows on their detail and opens its goods, the gift first (none was seeded). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp") // the eggs row on screen under the gift's picture, however soon that lands
    public void startDataEggsOpenTheirBuyGiftActivity() {
        FreshGoodsDetailActivity activity = openFromStartData("FG1001");
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "买农家土鸡蛋 10枚，赠鲜牛奶 950ml 1盒");
        ((View) FreshStart.textView(root, "买农家土鸡蛋 10枚，赠鲜牛奶 950ml 1盒").getParent()).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        View gift = FreshStart.open(FreshBuyGiftGoodsActivity.class, intent).getWindow().getDecorView();
        FreshStart.awaitText(gift, "参与活动商品");
        List<String> texts = FreshStart.texts(gift);
        assertTrue(texts.toString(), texts.indexOf("鲜牛奶 950ml") < texts.indexOf("参与活动商品")
                && texts.indexOf("参与活动商品") < texts.indexOf("农家土鸡蛋 10枚"));
        // the activity's tip stands over the list, not on its first row (the gift's picture)
        int[] tip = new int[2];
        int[] list = new int[2];
        View tipView = gift.findViewById(com.melrevan.buy.R.id.tv_activity_tip);
        tipView.getLocationInWindow(tip);
        gift.findViewById(com.melrevan.buy.R.id.recycler_view).getLocationInWindow(list);
        assertTrue(tip[1] + tipView.getHeight() <= list[1]);
    }

    /** The start data's gift (鲜牛奶 950ml, as its buy-gift page opens it) is not sold on its own: 加入购物车 is disabled (it was offered and toasted 该商品已下架). */
    @Test
    public void startDataGiftDetailOffersNoAddToCart() {
        View root = openFromStartData("FG9002").getWindow().getDecorView();
        FreshStart.awaitText(root, "鲜牛奶 950ml");
        assertFalse(FreshStart.textView(root, "加入购物车").isEnabled());
    }

    /** The start data's 上海青 500g has no special services: no empty 特色服务 heading shows. */
    @Test
    public void startDataDetailShowsNoEmptyServiceHeading() {
        View root = openFromStartData("FG1003").getWindow().getDecorView();
        FreshStart.awaitText(root, "上海青 500g");
        FreshStart.awaitText(root, "22:00前下单，明日送达"); // the service block has shown
        assertFalse(FreshStart.texts(root).toString(), FreshStart.texts(root).contains("特色服务"));
    }
}
