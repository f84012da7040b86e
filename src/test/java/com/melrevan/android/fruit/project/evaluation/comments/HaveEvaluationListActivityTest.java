package com.melrevan.android.fruit.project.evaluation.comments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.fruit.project.evaluation.details.EvaluationDetailsActivity;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitReqEntity;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitResultEntity;
import com.melrevan.android.mine.Views;
import com.melrevan.android.order.fruit.R;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.model.entity.CommentGoodsEntity;
import com.melrevan.buy.model.entity.SubmitCommentEntity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluated orders listed by order type with counts; a row opens its evaluation, which can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class HaveEvaluationListActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G1\",\"orderType\":\"10\",\"showOrderStatus\":\"1\",\"commentStatus\":\"N\",\"payment\":{\"totalPrice\":\"2600\"},\"goodsList\":[]},"
                + "{\"memberId\":\"M1\",\"goodsOrderID\":\"G2\",\"subOrderNo\":\"G2\",\"orderType\":\"130\",\"commentStatus\":\"Y\",\"commentTime\":\"2026-12-02 10:00:00\",\"totalPrice\":\"9.90\",\"goodsList\":[]}]}");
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
    public void listsByTypeOpensDetailAndDeletes() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        review(caller, "G1", "苹果", "苹果很甜"); // G1 evaluated as the comment screen sends it
        HaveEvaluationListActivity.start(caller);
        Intent start = shadowOf(caller).getNextStartedActivity();
        HaveEvaluationListActivity page = Robolectric.buildActivity(HaveEvaluationListActivity.class, start).setup().get();
        View root = page.getWindow().getDecorView();
        Views.awaitLaidOut(() -> rows(root) == 1 && Views.shown(root, page.getString(R.string.op_fru_p_eva_fruit) + "(1)") != null);
        assertNotNull(Views.shown(root, page.getString(R.string.op_fru_p_eva_b_to_c) + "(1)"));
        assertEquals(1, rows(root));
        Views.awaitLaidOut(() -> find(root).findViewHolderForAdapterPosition(0) != null);

        find(root).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(EvaluationDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
        ActivityController<EvaluationDetailsActivity> detail = Robolectric.buildActivity(EvaluationDetailsActivity.class, detailIntent).setup();
        View d = detail.get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(d, "苹果很甜") != null);
        assertNotNull(Views.shown(d, "送货很快"));

        d.findViewById(com.melrevan.android.appui.R.id.btn_common_header_right).performClick();
        Views.awaitLaidOut(() -> Views.shown(d, "删除评价") != null);
        Views.shown(d, "删除评价").performClick();
        Views.awaitLaidOut(() -> Views.shown(d, "确认删除评价吗？") != null || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        View confirm = Views.shown(d, "确认");
        if (confirm == null) confirm = Views.shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        confirm.performClick();
        Views.awaitLaidOut(() -> detail.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail.get()).getResultCode());
        assertTrue(Backend.store().list("comments").isEmpty());
    }

    /** An old-style review of a store order (OrderCommentActivity's) is listed on the store tab at what was paid and opens in full. */
    @Test
    public void oldStyleStoreReviewShowsAmountAndDetail() {
        Backend.seed("{\"storeOrders\":[{\"memberId\":\"M1\",\"orderTicket\":\"S100\",\"isSupportComment\":\"Y\",\"orderActualAmount\":\"1800\",\"goodsItem\":[{\"goodsName\":\"西瓜\"}]}]}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        com.melrevan.buy.model.entity.CommentSubmitReqEntity sent = new com.melrevan.buy.model.entity.CommentSubmitReqEntity();
        sent.orderTicket = "S100";
        sent.storeStar = 4;
        sent.storeComment = "店员热情";
        CommentGoodsEntity goods = new CommentGoodsEntity();
        goods.goodsName = "西瓜";
        goods.goodsStar = 5;
        goods.goodsComment = "西瓜很甜";
        sent.goodsCommentList = Arrays.asList(goods);
        new OfflineOrderModel(caller).orderOldCommentComment(JSON.toJSONString(sent), new HttpCallback<SubmitCommentEntity>() {
        });
        Views.awaitLaidOut(() -> !Backend.store().list("comments").isEmpty());
        HaveEvaluationListActivity.start(caller);
        HaveEvaluationListActivity page = Robolectric.buildActivity(HaveEvaluationListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        ((ViewPager2) root.findViewById(R.id.view_pager)).setCurrentItem(2);
        Views.awaitLaidOut(() -> Views.shown(root, "实付 ¥18") != null);
        Views.awaitLaidOut(() -> find(root).findViewHolderForAdapterPosition(0) != null);
        find(root).findViewHolderForAdapterPosition(0).itemView.performClick();
        View d = Robolectric.buildActivity(EvaluationDetailsActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(d, "西瓜很甜") != null);
        assertNotNull(Views.shown(d, "店员热情"));
    }

    /** The start data's G6 (two goods) and store order T1 reviewed: 已评价 shows G6's two pictures at the 72 px of 待评价 (each filled the row) and T1's picture (it had none); T1's review deleted, 门店 lists it no more (it stayed at 门店(1), opening an empty detail). */
    @Test
    public void startDataStoreReviewDeletedLeavesTheStoreTabAndRowsShowGoodsPictures() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        ActivityController<Activity> start = Robolectric.buildActivity(Activity.class).setup();
        Activity caller = start.get();
        CommentSubmitReqEntity store = new CommentSubmitReqEntity();
        store.setSubOrderNo("T1");
        store.setOrderType("100");
        store.setCommentGoodsDTOList(Arrays.asList(goodsWithPhotos("泰国金枕榴莲", "榴莲不错", "img/durian.png", 0)));
        for (CommentSubmitReqEntity sent : new CommentSubmitReqEntity[]{store, g6()}) {
            new OfflineOrderModel(caller).orderCommentCommit(sent, new HttpCallback<CommentSubmitResultEntity>() {
                @Override public void onSuccess(CommentSubmitResultEntity r) { }
            });
        }
        Views.awaitLaidOut(() -> Backend.store().list("comments").size() == 2);
        HaveEvaluationListActivity.start(caller);
        ActivityController<HaveEvaluationListActivity> list = Robolectric.buildActivity(HaveEvaluationListActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        View root = list.get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> find(root) != null && find(root).findViewHolderForAdapterPosition(0) != null);
        RecyclerView pictures = find(root).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_goods);
        Views.awaitLaidOut(() -> pictures.getChildCount() == 2);
        int side = com.melrevan.android.framework.api.AppContextHolder.INSTANCE.dip2px(72);
        assertEquals(side, pictures.getChildAt(0).findViewById(R.id.ivGoodsPic).getWidth());
        assertEquals(side, pictures.getChildAt(1).findViewById(R.id.ivGoodsPic).getWidth());
        ((ViewPager2) root.findViewById(R.id.view_pager)).setCurrentItem(2);
        Views.awaitLaidOut(() -> Views.shown(root, "实付 ¥23.5") != null);
        View amount = Views.shown(root, "实付 ¥23.5");
        while (!(amount.getParent() instanceof RecyclerView)) amount = (View) amount.getParent();
        View row = amount; // T1's row
        Views.awaitLaidOut(() -> ((RecyclerView) row.findViewById(R.id.rv_goods)).getChildCount() == 1); // the durian's picture
        row.performClick();
        ActivityController<EvaluationDetailsActivity> detail = Robolectric.buildActivity(EvaluationDetailsActivity.class, shadowOf(list.get()).getNextStartedActivityForResult().intent).setup();
        View d = detail.get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(d, "榴莲不错") != null);
        d.findViewById(com.melrevan.android.appui.R.id.btn_common_header_right).performClick();
        Views.awaitLaidOut(() -> Views.shown(d, "删除评价") != null);
        Views.shown(d, "删除评价").performClick();
        Views.awaitLaidOut(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null || Views.shown(d, "确认") != null);
        View confirm = Views.shown(d, "确认");
        (confirm != null ? confirm : Views.shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认")).performClick();
        Views.awaitLaidOut(() -> detail.get().isFinishing());
        detail.pause().stop().destroy();
        list.pause().stop().destroy();

        HaveEvaluationListActivity.start(caller);
        ActivityController<HaveEvaluationListActivity> again = Robolectric.buildActivity(HaveEvaluationListActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        View reopened = again.get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(reopened, again.get().getString(R.string.op_fru_p_eva_fruit) + "(1)") != null);
        assertNull(Views.shown(reopened, again.get().getString(R.string.op_fru_p_eva_store) + "(1)"));
        ((ViewPager2) reopened.findViewById(R.id.view_pager)).setCurrentItem(2);
        com.melrevan.android.fruit.biz.FruitStart.settle(2);
        assertNull(Views.shown(reopened, "实付 ¥23.5"));
        again.pause().stop().destroy();
        start.pause().stop().destroy();
    }

    /** G6's review as the comment screen sends it: each of its two goods with words. */
    private static CommentSubmitReqEntity g6() {
        CommentSubmitReqEntity sent = new CommentSubmitReqEntity();
        sent.setSubOrderNo("G6");
        sent.setCommentGoodsDTOList(Arrays.asList(goodsWithPhotos("麒麟西瓜", "西瓜很甜", "img/watermelon.png", 0), goodsWithPhotos("阳光玫瑰葡萄", "葡萄很脆", "img/grape.png", 0)));
        return sent;
    }

    /** Evaluates the order as the comment screen sends it: its delivery (送货很快) and its one good with the words. */
    private static void review(Activity caller, String orderNo, String goodsName, String words) {
        CommentSubmitReqEntity sent = new CommentSubmitReqEntity();
        sent.setSubOrderNo(orderNo);
        CommentSubmitReqEntity.CommentDetail service = new CommentSubmitReqEntity.CommentDetail();
        service.setCommentType("1");
        service.setCommentStar(5);
        service.setCommentContent("送货很快");
        sent.setCommentDetailDTOList(Arrays.asList(service));
        CommentSubmitReqEntity.CommentGoods goods = new CommentSubmitReqEntity.CommentGoods();
        goods.setGoodsName(goodsName);
        goods.setGoodsStar(5);
        goods.setGoodsComment(words);
        sent.setCommentGoodsDTOList(Arrays.asList(goods));
        new OfflineOrderModel(caller).orderCommentCommit(sent, new HttpCallback<CommentSubmitResultEntity>() {
            @Override public void onSuccess(CommentSubmitResultEntity r) { }
        });
        Views.awaitLaidOut(() -> !Backend.store().list("comments").isEmpty());
    }

    /** The start data's G2, evaluated: its detail stacks the goods' evaluation under the service's (they stood side by side, the goods squeezed to the right). */
    @Test
    public void startDataEvaluationStacksGoodsUnderService() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        review(caller, "G2", "泰国金枕榴莲", "榴莲很香");
        View d = Robolectric.buildActivity(EvaluationDetailsActivity.class, EvaluationDetailsActivity.actionStart(caller, "G2")).setup().get().getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(d, "榴莲很香") != null);
        int[] service = new int[2];
        int[] goods = new int[2];
        Views.shown(d, "送货很快").getLocationOnScreen(service);
        Views.shown(d, "商品评价").getLocationOnScreen(goods);
        assertTrue(goods[1] > service[1]); // the goods' title below the service's words
    }

    /** The start data's G6 (麒麟西瓜 and 阳光玫瑰葡萄), reviewed with two photos of each: a tap on the watermelon's second photo opens the viewer on it; paging on into the grapes' and back, each page points at its own thumbnail. */
    @Test
    public void startDataReviewPhotoTapOpensViewerAndPagesBothWaysAcrossGoods() throws Exception {
        View d = reviewedG6(2);
        Views.awaitLaidOut(() -> Views.shown(d, "葡萄很脆") != null && photos(d, "西瓜很甜").getChildCount() > 0 && photos(d, "葡萄很脆").getChildCount() > 0
                && ((android.widget.ImageView) photos(d, "西瓜很甜").getChildAt(0)).getDrawable().getIntrinsicWidth() > 8); // the photo, not its 8 px placeholder
        Views.awaitLaidOut(() -> true); // the layout pass after the photo came
        RecyclerView first = photos(d, "西瓜很甜"), second = photos(d, "葡萄很脆");
        assertEquals(2, first.getChildCount());
        View one = first.getChildAt(0), two = first.getChildAt(1);
        assertTrue(one.getWidth() > 0 && one.getWidth() < first.getWidth() / 3); // small thumbnails
        assertTrue(two.getLeft() >= one.getRight() && two.getTop() == one.getTop()); // side by side
        assertTrue(Views.shown(d, "葡萄很脆").getHeight() > 0); // the grape's words below both goods' photos
        first.findViewHolderForAdapterPosition(1).itemView.performClick(); // the watermelon's second (last) photo
        Views.awaitLaidOut(() -> Views.shown(d, "2/4") != null);
        View viewer = (View) Views.shown(d, "2/4").getParent().getParent();
        View[] thumbnails = {one, two, second.getChildAt(0), second.getChildAt(1)};
        String[] words = {"西瓜很甜", "西瓜很甜", "葡萄很脆", "葡萄很脆"};
        for (int p : new int[]{2, 3, 2, 1, 0}) { // on past the watermelon's last photo into the grapes, then back into the watermelon
            Object thumbnail = pageTo(viewer, p);
            assertNotNull(Views.shown(viewer, (p + 1) + "/4"));
            assertNotNull(Views.shown(viewer, words[p])); // the words of the goods shown
            assertSame("page " + (p + 1), thumbnails[p], thumbnail); // closing returns into this page's own thumbnail
        }
    }

    /** The start data's G6 with five photos of the watermelon (a strip wider than the screen): scrolled to its last photo, a tap there and paging back, each page points at its own thumbnail (it took the strip's n-th shown child, one photo off). */
    @Test
    public void startDataReviewPhotosPagedBackInAScrolledStripPointAtTheirThumbnails() throws Exception {
        View d = reviewedG6(5);
        Views.awaitLaidOut(() -> Views.shown(d, "葡萄很脆") != null && photos(d, "西瓜很甜").getChildCount() > 0);
        RecyclerView strip = photos(d, "西瓜很甜");
        strip.scrollToPosition(4); // the user scrolls the watermelon's photos to the last
        Views.awaitLaidOut(() -> strip.findViewHolderForAdapterPosition(4) != null);
        strip.findViewHolderForAdapterPosition(4).itemView.performClick();
        Views.awaitLaidOut(() -> Views.shown(d, "5/7") != null);
        View viewer = (View) Views.shown(d, "5/7").getParent().getParent();
        for (int p : new int[]{3, 2, 1, 5, 4}) { // back through the shown photos, on into the grapes and back to the tapped one
            Object thumbnail = pageTo(viewer, p);
            assertNotNull(Views.shown(viewer, (p + 1) + "/7"));
            assertSame("page " + (p + 1), p < 5 ? strip.getLayoutManager().findViewByPosition(p) : photos(d, "葡萄很脆").getChildAt(0), thumbnail);
        }
    }

    /** The start data's G6 (its finished order of two goods awaiting its review) reviewed with this many watermelon photos and two grape photos; its evaluation's screen. */
    private static View reviewedG6(int watermelonPhotos) {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        CommentSubmitReqEntity sent = new CommentSubmitReqEntity();
        sent.setSubOrderNo("G6");
        sent.setCommentGoodsDTOList(Arrays.asList(goodsWithPhotos("麒麟西瓜", "西瓜很甜", "img/watermelon.png", watermelonPhotos), goodsWithPhotos("阳光玫瑰葡萄", "葡萄很脆", "img/grape.png", 2)));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new OfflineOrderModel(caller).orderCommentCommit(sent, new HttpCallback<CommentSubmitResultEntity>() {
            @Override public void onSuccess(CommentSubmitResultEntity r) { }
        });
        Views.awaitLaidOut(() -> !Backend.store().list("comments").isEmpty());
        return Robolectric.buildActivity(EvaluationDetailsActivity.class, EvaluationDetailsActivity.actionStart(caller, "G6")).setup().get().getWindow().getDecorView();
    }

    /** Pages the image viewer to page p (from 0) as a swipe does; answers the thumbnail its closing returns into. */
    private static Object pageTo(View viewer, int p) throws Exception {
        java.lang.reflect.Method page = com.lxj.xpopup.core.ImageViewerPopupView.class.getDeclaredMethod("showPage", int.class);
        page.setAccessible(true);
        page.invoke(viewer, p);
        java.lang.reflect.Field src = com.lxj.xpopup.core.ImageViewerPopupView.class.getDeclaredField("srcView");
        src.setAccessible(true);
        return src.get(viewer);
    }

    private static RecyclerView photos(View d, String words) {
        return (RecyclerView) ((android.view.ViewGroup) Views.shown(d, words).getParent()).getChildAt(3);
    }

    private static CommentSubmitReqEntity.CommentGoods goodsWithPhotos(String name, String words, String photo, int photos) {
        CommentSubmitReqEntity.CommentGoods goods = new CommentSubmitReqEntity.CommentGoods();
        goods.setGoodsName(name);
        goods.setGoodsStar(5);
        goods.setGoodsComment(words);
        CommentSubmitReqEntity.ImgResourceEntity[] list = new CommentSubmitReqEntity.ImgResourceEntity[photos];
        for (int i = 0; i < photos; i++) {
            list[i] = new CommentSubmitReqEntity.ImgResourceEntity();
            list[i].setHttpUrl(photo);
        }
        goods.setResourceDTOList(Arrays.asList(list));
        return goods;
    }

    static RecyclerView find(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0
                && ((RecyclerView) v).getId() == R.id.recycler_view) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    static int rows(View root) {
        RecyclerView r = find(root);
        return r == null ? 0 : r.getAdapter().getItemCount();
    }
}
