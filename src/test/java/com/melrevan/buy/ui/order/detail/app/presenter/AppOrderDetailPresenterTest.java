/*
 * Drives the online order detail presenter against Page, a stub view that only records what the
 * presenter tells it, over a local backend seeded with one member and one goods order. Each
 * presenter test builds a bare FragmentActivity as host, calls one load method, and polls
 * LocalServer.await until a stub field set by the expected callback is no longer null. It then
 * checks the empty flag, the loading flag and, for goods orders, the AppOrderDetailModel
 * singleton. The dialog test needs no backend and counts the savings dialog's rows.
 */
package com.melrevan.buy.ui.order.detail.app.presenter;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.SmallRedPacketView;
import com.melrevan.buy.portal.account.domain.DiscountInfo;
import com.melrevan.buy.ui.order.detail.common.widget.HeartEnjoySaveDetailDialogFragment;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.detail.app.contract.AppOrderDetailContract;
import com.melrevan.buy.ui.order.detail.app.model.AppOrderDetailModel;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;

/** The online order detail loads the order into the shared model; an unknown payment order shows the empty page. */
@RunWith(RobolectricTestRunner.class)
public class AppOrderDetailPresenterTest {

    /** The detail page as the presenter sees it (the vip detail page implements the same contract). */
    static class Page implements AppOrderDetailContract.View {
        /**
         * Returned by getOrderId, the only way the presenter learns which order to fetch: G8 for
         * the seeded goods order, P404 for the missing payment order.
         */
        final String orderId;
        /**
         * A boxed Boolean, so null means setEmptyViewVisibility has not been called yet; the
         * unknown-order test waits on that null, and the asserts would throw on unboxing if it
         * were still null.
         */
        Boolean empty;
        /**
         * Set by setFragment; the goods-order test treats a non-null value as the end of the load
         * before it reads the other fields.
         */
        String fragment;
        /**
         * Turned on by onShowLoadingDialog and off by onDismissLoadingDialog, so false after a
         * load means the last call was a dismiss or no dialog was shown.
         */
        boolean loading;

        Page(String orderId) {
            this.orderId = orderId;
        }

        @Override public String getOrderId() { return orderId; }
        /**
         * These stubs return null, false or do nothing, because the tests check only the recorded
         * fields.
         */
        @Override public SmallRedPacketView getRedPacketView() { return null; }
        @Override public void initPayDialogFragment() { }
        @Override public boolean isActivityFinished() { return false; }
        @Override public void setEmptyViewVisibility(boolean visible) { empty = visible; }
        @Override public void setFragment(String paymentType) { fragment = paymentType; }
        @Override public void showPayDialogFragment() { }
        @Override public boolean showRedPacketEnable() { return false; }
        @Override public void onShowLoadingDialog() { loading = true; }
        @Override public void onDismissLoadingDialog() { loading = false; }
    }

    @Before
    public void setUp() {
        AppStart.start(null);
        // Replaces the empty start data with member 7, who owns order G8; the login below uses the
        // phone number seeded for that member.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],"
                + "\"orders\":[{\"memberId\":\"7\",\"goodsOrderID\":\"G8\",\"showOrderStatus\":\"5\",\"orderType\":\"10\"}]}");
        ActivityManager.getInstance().finishAll();
        AppStart.login("13800000001");
    }

    @Test
    public void goodsOrderIsLoadedIntoTheModel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page("G8");
        new AppOrderDetailPresenter(activity, page).getGoodsOrderDetail();
        // Empty and loading are read only after setFragment has named a payment type.
        LocalServer.await(() -> page.fragment != null);
        assertFalse(page.empty);
        assertFalse(page.loading);
        // Page keeps no order, so the loaded order is read from the shared model singleton and
        // cast to GoodsOrder to reach its id.
        assertEquals("G8", ((GoodsOrder) AppOrderDetailModel.getInstance().getOnLineOrder()).goodsOrderID);
    }

    @Test
    public void unknownPaymentOrderShowsTheEmptyPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // P404 is not in the seed, so the backend has no payment order to return.
        Page page = new Page("P404");
        new AppOrderDetailPresenter(activity, page).getPaymentOrderDetail();
        LocalServer.await(() -> page.empty != null);
        assertTrue(page.empty);
        assertFalse(page.loading);
    }

    /** The savings dialog (from the detail page's savings tip) lists every discount, one under another. */
    @Test
    public void savingsDialogListsEveryDiscount() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<DiscountInfo> list = new ArrayList<>();
        for (String name : new String[]{"会员价", "满减", "运费"}) {
            DiscountInfo discount = new DiscountInfo();
            discount.setFreeName(name);
            discount.setFreeValue("100");
            list.add(discount);
        }
        HeartEnjoySaveDetailDialogFragment dialog = HeartEnjoySaveDetailDialogFragment.newInstance(list);
        dialog.show(activity.getSupportFragmentManager(), "save");
        // Idling the main looper for 50 ms lets show's fragment transaction commit and the list
        // lay out; getChildCount counts laid-out rows, so 3 means every discount row is placed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(3, ((RecyclerView) dialog.getView().findViewById(R.id.rv_save_detail)).getChildCount());
    }
}
