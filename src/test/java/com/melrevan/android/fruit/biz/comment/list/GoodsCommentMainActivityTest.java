package com.melrevan.android.fruit.biz.comment.list;

import android.app.Activity;
import android.view.View;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** C9: the review list shows a good's reviews with the counts of its tabs. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCommentMainActivityTest {

    @Test
    public void reviewListShowsTheGoodsReviews() {
        FruitStart.start("{\"goodsComments\":["
                + "{\"goodsSn\":\"A1\",\"customerName\":\"果友01\",\"goodsComment\":\"很甜很脆\",\"commentTime\":\"2024-06-01 10:00:00\",\"goodsStar\":5,"
                + "\"goodsCommentImageList\":[{\"httpUrl\":\"img/c1.png\"}]},"
                + "{\"goodsSn\":\"A1\",\"customerName\":\"果友02\",\"goodsComment\":\"个头偏小\",\"commentTime\":\"2024-06-02 10:00:00\",\"goodsStar\":3},"
                + "{\"goodsSn\":\"B9\",\"customerName\":\"果友03\",\"goodsComment\":\"别的商品\",\"commentTime\":\"2024-06-03 10:00:00\",\"goodsStar\":5}]}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        GoodsCommentMainActivity.start(home, "A1", "", "FRUIT", null);
        View screen = FruitStart.launch(GoodsCommentMainActivity.class, shadowOf(home).getNextStartedActivity())
                .getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "全部(2)"));
        assertNotNull(FruitStart.await(screen, "有图(1)"));
        assertNotNull(FruitStart.await(screen, "很甜很脆"));
        org.junit.Assert.assertNull(FruitStart.text(screen, "别的商品"));
    }

    /** C9, the start data: the cherries' detail shows their first review, which opens their review list. */
    @Test
    public void startDataDetailReviewOpensTheReviewList() {
        Activity detail = cherriesDetail();
        View review = FruitStart.await(detail.getWindow().getDecorView(), "果子很大很甜");
        assertNotNull(review);
        android.view.ViewGroup layout = FruitStart.parent(review, com.melrevan.android.fruit.biz.comment.single.GoodSingleCommentLayout.class);
        android.view.ViewGroup photos = layout.findViewById(com.melrevan.android.fruit.biz.R.id.rv_comment_pics);
        FruitStart.await(() -> photos.getChildAt(0)).performClick(); // the review's photo (its row threw ClassCastException)
        assertNotNull(FruitStart.await(detail.getWindow().getDecorView(), "1/1"));
        layout.getChildAt(0).performClick();
        View screen = FruitStart.launch(GoodsCommentMainActivity.class, shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "全部(1)"));
        assertNotNull(FruitStart.await(screen, "有图(1)"));
    }

    /** Issue 68: the 有图 tab lists the review the detail pinned (it showed 暂无商品评价); 全部 shows it once. */
    @Test
    public void startDataPhotoTabListsThePinnedReview() {
        Activity detail = cherriesDetail();
        FruitStart.parent(FruitStart.await(detail.getWindow().getDecorView(), "果子很大很甜"),
                com.melrevan.android.fruit.biz.comment.single.GoodSingleCommentLayout.class).getChildAt(0).performClick();
        View screen = FruitStart.launch(GoodsCommentMainActivity.class, shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView();
        assertNotNull(FruitStart.await(screen, "果子很大很甜"));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(com.melrevan.android.fruit.biz.R.id.lv_goods_comment_list);
        org.junit.Assert.assertEquals(1, list.getAdapter().getItemCount());
        FruitStart.parent(FruitStart.await(screen, "有图(1)"), net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.class).performClick();
        FruitStart.settle(2);
        org.junit.Assert.assertNull(FruitStart.text(screen, "暂无商品评价"));
        assertNotNull(FruitStart.text(screen, "果子很大很甜"));
        FruitStart.settle(10);
    }

    /** The start data's 智利车厘子 (1001) on its detail page, from the app's start. */
    private static Activity cherriesDetail() {
        FruitStart.start(null);
        com.melrevan.backend.Backend.seedFile("stubs/data/seed.json");
        return com.melrevan.android.fruit.biz.gooddetail.ui.GoodsDetailActivityTest.detail("1001");
    }
}
