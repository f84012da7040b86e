/*
 * Covers MyOrderCommentListActivity and the review page it opens. The list loads pending orders
 * from the seeded backend, a tapped row opens OrderCommentDetailActivity, and a submitted review
 * marks the order as commented. The first test uses member 7's single order G5 with commentStatus
 * N. The second starts again from the shared seed file to check the store-order tab. Helpers from
 * WaitOpenConsumeOrderListActivityTest, VipScreens and FruitStart find started pages, views by
 * type and views by their text.
 */
package com.melrevan.buy.ui.order.comment;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.vip.VipScreens;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.receipt.WaitOpenConsumeOrderListActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A pending order is reviewed with stars and text and leaves the pending list. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderCommentListActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"orders\":[{\"memberId\":\"7\",\"goodsOrderID\":\"G5\",\"orderTicket\":\"T5\",\"orderType\":\"10\",\"showOrderStatus\":\"1\","
                + "\"commentStatus\":\"N\",\"storeName\":\"人民路店\",\"goodsList\":[{\"goodsID\":\"g1\",\"goodsName\":\"香蕉\",\"goodsNumber\":\"S1\"}]}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /**
     * 150 ms of main-looper time, so lists lay out their rows before rows are read or clicked.
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        FruitStart.settle(10);
    }

    @Test
    public void pendingOrderIsReviewedAndLeavesTheList() {
        MyOrderCommentListActivity list = Robolectric.buildActivity(MyOrderCommentListActivity.class).setup().get();
        // The tab fragments are added only after loading, so the test waits for at least one and
        // takes the first.
        LocalServer.await(() -> !list.getSupportFragmentManager().getFragments().isEmpty());
        Fragment tab = list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = tab.getView().findViewById(R.id.recycler_view);
        // Waits until the adapter is set and holds a row, so row 0 exists to be clicked.
        LocalServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        frame();
        rows.getChildAt(0).performClick();

        // next is given the list and the expected class and returns the review page used below.
        OrderCommentDetailActivity review = WaitOpenConsumeOrderListActivityTest.next(list, OrderCommentDetailActivity.class);
        RecyclerView cells = review.findViewById(R.id.recycler_view);
        // Waits for more than one cell, so the rows holding the rating bars and the text field
        // exist.
        LocalServer.await(() -> cells.getAdapter().getItemCount() > 1);
        frame();
        // Each rating bar's listener is called directly with 5 stars and fromUser true. Calling
        // setRating would report fromUser as false.
        for (RatingBar bar : VipScreens.all(cells, RatingBar.class)) {
            bar.getOnRatingBarChangeListener().onRatingChanged(bar, 5, true);
        }
        review.findViewById(R.id.iv_agree).performClick();
        EditText text = VipScreens.all(cells, EditText.class).get(0);
        // Text holding a link must be refused with the order_comment_no_include_http message when
        // submitted.
        text.setText("很新鲜 http://x.cn");
        review.findViewById(R.id.btn_submit).performClick();
        assertEquals(review.getString(R.string.order_comment_no_include_http), ShadowToast.getTextOfLatestToast());

        text.setText("很新鲜，很甜");
        review.findViewById(R.id.btn_submit).performClick();
        // Waits for G5's commentStatus to become Y and the page to finish; only then is
        // CommentNewSuccessActivity expected as the next start.
        LocalServer.await(() -> "Y".equals(Backend.store().find("orders", "goodsOrderID", "G5").get("commentStatus").getAsString()));
        LocalServer.await(review::isFinishing);
        assertEquals(CommentNewSuccessActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The start data: the 门店订单 tab counts and lists the store order T1 awaiting its review (it stayed empty), in a row as wide as the list. */
    @Test
    public void startDataStoreTabListsTheStoreOrder() {
        // Starts again with the seed file path and logs in the same number, so the list reads the
        // seed file's data.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        MyOrderCommentListActivity list = Robolectric.buildActivity(MyOrderCommentListActivity.class).setup().get();
        // The tab label carries the count in brackets, so 门店订单(1) is awaited by its text.
        assertNotNull(FruitStart.await(list.getWindow().getDecorView(), "门店订单(1)"));
        // Picks the fragment whose orderType argument is 100; every fragment must carry arguments
        // or getString throws.
        RecyclerView rows = list.getSupportFragmentManager().getFragments().stream().filter(f -> "100".equals(f.getArguments().getString("orderType")))
                .findFirst().get().getView().findViewById(R.id.recycler_view);
        // Waits until the adapter's data holds exactly one order, the store order T1.
        LocalServer.await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        frame();
        assertEquals(rows.getWidth(), rows.getChildAt(0).getWidth()); // its row spans the list (it wrapped to its pictures)
        RecyclerView pictures = rows.getChildAt(0).findViewById(R.id.rv_goods); // the durian's picture (it read none, under storeHeadPic)
        assertEquals("img/durian.png", ((com.melrevan.android.fruit.project.order.comment.bean.CommentGoodsEntity) ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().get(0)).getHeadPic());

        rows.getChildAt(0).performClick(); // its review page links 《评价规范》 (its line held no name to tap)
        OrderCommentDetailActivity review = WaitOpenConsumeOrderListActivityTest.next(list, OrderCommentDetailActivity.class);
        // tapAgreement is given the agreement line, the linked words and the page path expected to
        // open.
        WaitOpenConsumeOrderListActivityTest.tapAgreement(review.findViewById(R.id.tv_agreement), "《评价规范》", "/h5/convention.html");
    }
}
