/*
 * Exercises the goods review list, reached directly or from a goods detail page, against reviews
 * seeded into the server or written through the app. Tests with their own seed check the tab
 * counts and that another good's review stays out; the start-data tests go through the detail
 * page's review block, the 有图 tab, the full review form with picked photos, deletion from the 已评价
 * list, and two reviews of one good from different order kinds. Each screen is opened by launching
 * the intent the previous one recorded, and store checks through Backend.store wait on LocalServer
 * for the server to apply a submit or delete. Long tests end with FruitStart.settle so answers
 * still on their way land before the next test starts.
 */
package com.melrevan.android.fruit.biz.comment.list;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.comment.single.GoodSingleCommentLayout;
import com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivityTest;
import com.melrevan.android.fruit.project.evaluation.comments.HaveEvaluationListActivity;
import com.melrevan.android.fruit.project.evaluation.details.EvaluationDetailsActivity;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitReqEntity;
import com.melrevan.android.fruit.project.order.comment.bean.CommentSubmitResultEntity;
import com.melrevan.android.mine.Views;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.order.comment.OrderCommentDetailActivity;
import com.melrevan.vip.VipScreens;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The review list shows a good's reviews with the counts of its tabs. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCommentMainActivityTest {

    @Test
    public void reviewListShowsTheGoodsReviews() {
        // Three reviews: two of A1, only the first with a photo, and one of B9 that must not show
        // on A1's list.
        FruitStart.start("{\"goodsComments\":["
                + "{\"goodsSn\":\"A1\",\"customerName\":\"果友01\",\"goodsComment\":\"很甜很脆\",\"commentTime\":\"2024-06-01 10:00:00\",\"goodsStar\":5,"
                + "\"goodsCommentImageList\":[{\"httpUrl\":\"img/c1.png\"}]},"
                + "{\"goodsSn\":\"A1\",\"customerName\":\"果友02\",\"goodsComment\":\"个头偏小\",\"commentTime\":\"2024-06-02 10:00:00\",\"goodsStar\":3},"
                + "{\"goodsSn\":\"B9\",\"customerName\":\"果友03\",\"goodsComment\":\"别的商品\",\"commentTime\":\"2024-06-03 10:00:00\",\"goodsStar\":5}]}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        // Records the list's intent for A1 with the FRUIT kind; the launch below opens it.
        GoodsCommentMainActivity.start(home, "A1", "", "FRUIT", null);
        View screen = FruitStart.launch(GoodsCommentMainActivity.class, shadowOf(home).getNextStartedActivity())
                .getWindow().getDecorView();
        // The tab titles carry the counts: both A1 reviews under 全部, the one with a photo list
        // under 有图.
        assertNotNull(FruitStart.await(screen, "全部(2)"));
        assertNotNull(FruitStart.await(screen, "有图(1)"));
        assertNotNull(FruitStart.await(screen, "很甜很脆"));
        // The B9 review's text is absent, so the list is filtered by the good's number.
        org.junit.Assert.assertNull(FruitStart.text(screen, "别的商品"));
    }

    /** A review list whose first load fails stops its refresh spinner. */
    @Test
    public void failedLoadStopsTheRefresh() {
        FruitStart.start("{}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        // Stopped before the list opens, so its first request fails.
        Backend.stop(); // the network is down
        GoodsCommentMainActivity.start(home, "A1", "", "FRUIT", null);
        View screen = FruitStart.launch(GoodsCommentMainActivity.class, shadowOf(home).getNextStartedActivity()).getWindow().getDecorView();
        // The refresh layout is looked up by its id in the fruit module's resources, not the
        // app's.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = screen.findViewById(com.melrevan.android.fruit.biz.R.id.refresh_layout);
        org.junit.Assert.assertNotEquals(com.scwang.smartrefresh.layout.constant.RefreshState.None, refresh.getState()); // the first load has begun
        LocalServer.await(() -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
    }

    /** The start data: the cherries' detail shows their first review, which opens their review list. */
    @Test
    public void startDataDetailReviewOpensTheReviewList() {
        // The helper starts the app with the start data and opens good 1001's detail page.
        Activity detail = cherriesDetail();
        View review = FruitStart.await(detail.getWindow().getDecorView(), "果子很大很甜");
        assertNotNull(review);
        // The review's text lies inside its single-review layout, which also holds the photo row
        // and the block's first child.
        android.view.ViewGroup layout = FruitStart.parent(review, com.melrevan.android.fruit.biz.comment.single.GoodSingleCommentLayout.class);
        android.view.ViewGroup photos = layout.findViewById(com.melrevan.android.fruit.biz.R.id.rv_comment_pics);
        FruitStart.await(() -> photos.getChildAt(0)).performClick(); // the review's photo (its row threw ClassCastException)
        // 1/1 is the photo viewer's page counter: first of one photo.
        assertNotNull(FruitStart.await(detail.getWindow().getDecorView(), "1/1"));
        // The block's first child is what opens the review list; its intent is then launched by
        // hand.
        layout.getChildAt(0).performClick();
        View screen = FruitStart.launch(GoodsCommentMainActivity.class, shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView();
        // The list shows the same single review as the detail page, with a photo, so both tabs
        // count 1.
        assertNotNull(FruitStart.await(screen, "全部(1)"));
        assertNotNull(FruitStart.await(screen, "有图(1)"));
    }

    /** The 有图 tab lists the review the detail pinned (it showed 暂无商品评价); 全部 shows it once. */
    @Test
    public void startDataPhotoTabListsThePinnedReview() {
        Activity detail = cherriesDetail();
        // Opens the list from the detail page's review block, as in the test above.
        FruitStart.parent(FruitStart.await(detail.getWindow().getDecorView(), "果子很大很甜"),
                com.melrevan.android.fruit.biz.comment.single.GoodSingleCommentLayout.class).getChildAt(0).performClick();
        View screen = FruitStart.launch(GoodsCommentMainActivity.class, shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "果子很大很甜"));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(com.melrevan.android.fruit.biz.R.id.lv_goods_comment_list);
        // The review appears in one row only, not twice.
        org.junit.Assert.assertEquals(1, list.getAdapter().getItemCount());
        FruitStart.parent(FruitStart.await(screen, "有图(1)"), net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.class).performClick();
        // Switching tabs sends a new load; two seconds let its answer arrive before the checks.
        FruitStart.settle(2);
        org.junit.Assert.assertNull(FruitStart.text(screen, "暂无商品评价"));
        assertNotNull(FruitStart.text(screen, "果子很大很甜"));
        // Lets the remaining answers land before the next test begins.
        FruitStart.settle(10);
    }

    /** The start data's G2 reviewed (我的 → 待评价) with words and three photos shows on the durian's goods page, whose review block opens its list (全部, 有图); the review stayed off its goods. Deleted (已评价 → 删除评价) it leaves the goods page; its copy stayed there. */
    @Test
    public void startDataReviewShowsOnItsGoods() throws java.io.IOException {
        // Starts with no seed and then seeds the start data, so the member's orders are in the
        // store before login.
        FruitStart.start(null);
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        AppStart.login("13800000001");
        // A plain Activity serves only as the caller whose recorded intents the test launches.
        Activity caller = FruitStart.launch(Activity.class, null);
        // Opens the review form for order G2 of order type 10.
        OrderCommentDetailActivity.actionStart(caller, "G2", null, "10");
        OrderCommentDetailActivity review = FruitStart.launch(OrderCommentDetailActivity.class, shadowOf(caller).getNextStartedActivity());
        View form = review.getWindow().getDecorView();
        RecyclerView cells = review.findViewById(R.id.recycler_view);
        // Waits until the recycler has laid out both the goods and the service rating bars, so all
        // of them are set below.
        Views.awaitLaidOut(() -> cells.findViewById(R.id.rb_goods_star) != null && cells.findViewById(R.id.rb_service_star) != null);
        review.findViewById(R.id.iv_agree).performClick();
        // Every rating bar in the form, goods and service alike, gets five stars.
        for (RatingBar bar : VipScreens.all(cells, RatingBar.class)) bar.setRating(5);
        ((EditText) cells.findViewById(R.id.et_comment)).setText("榴莲香甜软糯");
        // A 4 by 4 JPEG in the cache folder is the photo file handed to the picker.
        File photo = new File(review.getCacheDir(), "d.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The pick property lists the same path three times, comma-joined, so choosing from the
        // album returns three photos.
        System.setProperty(PictureSelector.PROPERTY_PICK, String.join(",", Collections.nCopies(3, photo.getAbsolutePath())));
        // The storage and media permissions are granted up front, so the picker goes on without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cells.findViewById(R.id.civ_upload_image_item_image).performClick(); // the goods' add tile
        FruitStart.await(form, "我知道了").performClick(); // the photo-use notice
        FruitStart.await(form, "从相册选择").performClick();
        RecyclerView photos = cells.findViewById(R.id.rv_upload_image);
        // Four children means the three photos were added and the add tile is still there.
        Views.awaitLaidOut(() -> photos.getChildCount() == 4); // three photos and the add tile
        // Cleared so later picks in this or another test return nothing from this property.
        System.clearProperty(PictureSelector.PROPERTY_PICK);
        review.findViewById(R.id.btn_submit).performClick();
        // The submit is done once the server marks order G2's comment status as Y.
        LocalServer.await(() -> "Y".equals(Backend.store().find("orders", "goodsOrderID", "G2").get("commentStatus").getAsString()));

        // Good 1002's detail page, opened the way GoodsDetailActivityTest does it.
        Activity detail = GoodsDetailActivityTest.detail("1002");
        View words = FruitStart.await(detail.getWindow().getDecorView(), "榴莲香甜软糯"); // the goods page's review block
        assertNotNull(words);
        // As with the cherries, the block's first child opens the review list.
        FruitStart.parent(words, GoodSingleCommentLayout.class).getChildAt(0).performClick();
        View screen = FruitStart.launch(GoodsCommentMainActivity.class, shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "全部(1)"));
        assertNotNull(FruitStart.await(screen, "榴莲香甜软糯"));
        FruitStart.parent(FruitStart.await(screen, "有图(1)"), CommonPagerTitleView.class).performClick();
        // Lets the 有图 tab's own load answer before its contents are checked.
        FruitStart.settle(2);
        assertNull(FruitStart.text(screen, "暂无商品评价"));
        assertNotNull(FruitStart.text(screen, "榴莲香甜软糯"));

        // 已评价 → the review → 删除评价 → 确认: the durian's goods page shows the review no more
        HaveEvaluationListActivity.start(caller);
        // The 已评价 list is launched from the intent recorded on the caller.
        Activity evaluated = FruitStart.launch(HaveEvaluationListActivity.class, shadowOf(caller).getNextStartedActivity());
        View done = evaluated.getWindow().getDecorView();
        // Several recyclers may exist; only a shown one with the order module's recycler_view id
        // and a first row bound is taken.
        RecyclerView rows = FruitStart.await(() -> VipScreens.all(done, RecyclerView.class).stream().filter(v -> v.isShown()
                && v.getId() == com.melrevan.android.order.fruit.R.id.recycler_view && v.findViewHolderForAdapterPosition(0) != null).findFirst().orElse(null));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row opens the review's details for a result, so the intent is read from the
        // started-for-result record.
        View shown = FruitStart.launch(EvaluationDetailsActivity.class, shadowOf(evaluated).getNextStartedActivityForResult().intent).getWindow().getDecorView();
        FruitStart.await(shown, "榴莲香甜软糯");
        // The header's right button opens the menu holding 删除评价.
        shown.findViewById(com.melrevan.android.appui.R.id.btn_common_header_right).performClick();
        FruitStart.await(shown, "删除评价").performClick();
        // The confirm button is looked for in the latest dialog when there is one, otherwise on
        // the details screen itself.
        FruitStart.await(() -> ShadowDialog.getLatestDialog() == null ? Views.shown(shown, "确认")
                : Views.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认")).performClick();
        // Deletion is done once the server's comments list is empty.
        LocalServer.await(() -> Backend.store().list("comments").isEmpty());
        Activity after = GoodsDetailActivityTest.detail("1002");
        // Waiting for the goods name ensures the new detail page has loaded before the absence
        // checks.
        assertNotNull(FruitStart.await(after.getWindow().getDecorView(), "泰国金枕榴莲 约2kg"));
        FruitStart.settle(2);
        assertNull(FruitStart.text(after.getWindow().getDecorView(), "榴莲香甜软糯"));
        // No review count title either, so the block is gone and not just its text.
        assertNull(FruitStart.text(after.getWindow().getDecorView(), "评价(1)"));
        // Lets the remaining answers land before the next test begins.
        FruitStart.settle(10);
    }

    /** The start data's G2 and store order T1 (both of the durian) reviewed with five stars: the durian's review list (opened from its goods page's review) lists both on 全部(2) (it listed one: no review had an id, so all matched the pinned one) under five stars (it showed none). */
    @Test
    public void startDataTwoReviewsOfOneGoodsBothListedUnderTheirStars() {
        // The start data seeded after the start, then the member logged in, so orders G2 and T1
        // belong to them.
        FruitStart.start(null);
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        AppStart.login("13800000001");
        Activity caller = FruitStart.launch(Activity.class, null);
        // Both reviews are sent straight through OfflineOrderModel, without the form: T1 as order
        // type 100, G2 as type 10, each for goods 1002 with five stars and its order number in the
        // text.
        for (String order : new String[]{"G2", "T1"}) {
            CommentSubmitReqEntity sent = new CommentSubmitReqEntity();
            sent.setSubOrderNo(order);
            sent.setOrderType(order.startsWith("T") ? "100" : "10");
            CommentSubmitReqEntity.CommentGoods goods = new CommentSubmitReqEntity.CommentGoods();
            goods.setGoodsNumber("1002");
            goods.setGoodsStar(5);
            goods.setGoodsComment("榴莲好吃" + order);
            sent.setCommentGoodsDTOList(Collections.singletonList(goods));
            // The empty callback ignores the answers; the store check below is what waits for
            // them.
            new OfflineOrderModel(caller).orderCommentCommit(sent, new HttpCallback<CommentSubmitResultEntity>() {
            });
        }
        // Both submits have reached the server once it holds two comments.
        LocalServer.await(() -> Backend.store().list("comments").size() == 2);
        Activity detail = GoodsDetailActivityTest.detail("1002");
        // The detail page may show either review first, so the wait takes whichever text appears.
        View words = FruitStart.await(() -> FruitStart.text(detail.getWindow().getDecorView(), "榴莲好吃G2") != null
                ? FruitStart.text(detail.getWindow().getDecorView(), "榴莲好吃G2") : FruitStart.text(detail.getWindow().getDecorView(), "榴莲好吃T1"));
        FruitStart.parent(words, GoodSingleCommentLayout.class).getChildAt(0).performClick();
        View screen = FruitStart.launch(GoodsCommentMainActivity.class, shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView();
        // Both reviews count under 全部, though they came from orders of different kinds.
        assertNotNull(FruitStart.await(screen, "全部(2)"));
        RecyclerView list = screen.findViewById(com.melrevan.android.fruit.biz.R.id.lv_goods_comment_list);
        FruitStart.settle(2);
        // Two rows in the list, so neither review was taken for the pinned one and dropped.
        org.junit.Assert.assertEquals(2, list.getAdapter().getItemCount());
        // The list's rating bar shows the five stars both reviews gave.
        org.junit.Assert.assertEquals(5f, ((RatingBar) screen.findViewById(com.melrevan.android.fruit.biz.R.id.rating_bar)).getRating(), 0f);
        FruitStart.settle(10);
    }

    /** The start data's 智利车厘子 (1001) on its detail page, from the app's start. */
    private static Activity cherriesDetail() {
        // Seeding after the start puts the start data in the store before the detail page loads
        // 1001.
        FruitStart.start(null);
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        return com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivityTest.detail("1001");
    }
}
