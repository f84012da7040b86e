package com.melrevan.android.fruit.project.order.comment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.Views;
import com.melrevan.backend.Backend;
import com.melrevan.vip.VipScreens;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comment form needs every star before submit, and a goods comment the server flags is marked, not saved. */
@RunWith(RobolectricTestRunner.class)
public class OrderCommentAdapterTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"orders\":[{\"memberId\":\"7\",\"goodsOrderID\":\"G5\",\"orderTicket\":\"T5\",\"orderType\":\"10\",\"showOrderStatus\":\"1\","
                + "\"commentStatus\":\"N\",\"storeName\":\"人民路店\",\"goodsList\":[{\"goodsID\":\"g1\",\"goodsName\":\"香蕉\",\"goodsNumber\":\"S1\"}]}]}");
        Backend.store().setValue("sensitiveWords", com.google.gson.JsonParser.parseString("[\"坏词\"]"));
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void everyStarNeededAndFlaggedCommentMarked() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderCommentDetailActivity.actionStart(caller, "G5", "T5", "10");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        OrderCommentDetailActivity review = Robolectric.buildActivity(OrderCommentDetailActivity.class, intent).setup().get();
        RecyclerView cells = review.findViewById(R.id.recycler_view);
        Views.awaitLaidOut(() -> cells.findViewById(R.id.rb_goods_star) != null && cells.findViewById(R.id.rb_service_star) != null);
        review.findViewById(R.id.iv_agree).performClick();
        // the service stars first: without the goods' star the form cannot be sent
        RatingBar goods = cells.findViewById(R.id.rb_goods_star);
        for (RatingBar bar : VipScreens.all(cells, RatingBar.class)) {
            if (bar != goods) bar.setRating(5);
        }
        assertFalse(review.findViewById(R.id.btn_submit).isEnabled());
        goods.setRating(4);
        assertTrue(review.findViewById(R.id.btn_submit).isEnabled());

        ((EditText) cells.findViewById(R.id.et_comment)).setText("香蕉里有坏词");
        review.findViewById(R.id.btn_submit).performClick();
        Views.awaitLaidOut(() -> Views.shown(cells, "含有敏感词：坏词") != null);
        assertFalse(review.isFinishing());
        assertEquals("N", Backend.store().find("orders", "goodsOrderID", "G5").get("commentStatus").getAsString());

        ((EditText) cells.findViewById(R.id.et_comment)).setText("香蕉很甜");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the click throttle
        review.findViewById(R.id.btn_submit).performClick();
        LocalServer.await(() -> !Backend.store().list("comments").isEmpty());
        assertEquals(4, Backend.store().list("comments").get(0).getAsJsonArray("commentGoodsDTOList").get(0).getAsJsonObject().get("goodsStar").getAsInt());
    }

    /** The start data's G2 (我的 → 待评价): its service and goods cells span the form between its margins (they wrapped to their star bars);
     *  the goods' words box comes below its name (it led the cell, under 商品包装's stars). */
    @Test
    public void startDataCellsSpanTheForm() {
        OrderCommentDetailActivity review = startDataForm("G2");
        RecyclerView cells = review.findViewById(R.id.recycler_view);
        Views.awaitLaidOut(() -> cells.findViewById(R.id.rb_goods_star) != null && cells.findViewById(R.id.rb_service_star) != null);
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            assertEquals(cells.getWidth(), cell.getLeft() + cell.getRight()); // as far from the right edge as from the left
        }
        assertTrue(cells.findViewById(R.id.goods_name_view).getBottom() <= cells.findViewById(R.id.et_comment).getTop());
    }

    /** The start data's G6 (two goods) on the default screen: the service stars alone leave 提交评价 off (the goods rows below were never laid out, so the check passed them), and it sits on the screen. */
    @Test
    public void startDataTwoGoodsNeedTheirStars() {
        OrderCommentDetailActivity review = startDataForm("G6");
        RecyclerView cells = review.findViewById(R.id.recycler_view);
        Views.awaitLaidOut(() -> cells.findViewById(R.id.rb_package_star) != null);
        review.findViewById(R.id.iv_agree).performClick();
        ((RatingBar) cells.findViewById(R.id.rb_service_star)).setRating(5);
        ((RatingBar) cells.findViewById(R.id.rb_package_star)).setRating(5);
        View submit = review.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        for (RatingBar bar : VipScreens.all(cells, RatingBar.class)) bar.setRating(5);
        assertTrue(submit.isEnabled());
        assertTrue(submit.getHeight() > 0);
    }

    /** The start data's review form of the order (我的 → 待评价 → 评价). */
    private static OrderCommentDetailActivity startDataForm(String orderId) {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrderCommentDetailActivity.actionStart(caller, orderId, null, "10");
        return Robolectric.buildActivity(OrderCommentDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }
}
