package com.melrevan.android.fruit.project.order.refund;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mine.Views;
import com.melrevan.android.order.fruit.R;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** C29 (with C37): the refunded item is shown as its goods snapshot; a refund without a reason is refused. */
@RunWith(RobolectricTestRunner.class)
public class DmRefundGoodsDetailActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"goodsSnapshots\":[{\"itemSnapshotId\":\"SN5\",\"goodsSn\":\"A1\",\"goodsName\":\"红心火龙果\",\"headPic\":\"http://img/p.png\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G5\",\"orderNo\":\"G5\",\"orderType\":\"10\",\"orderStatus\":\"90\",\"showOrderStatus\":\"1\",\"payAmount\":\"20.00\","
                + "\"items\":[{\"goodsSn\":\"A1\",\"itemSnapshotId\":\"SN5\",\"quantity\":2,\"refundAmountDetailList\":[{\"goodsSn\":\"A1\",\"maxRefundAmount\":\"2000\"}],\"actualAmount\":\"2000\",\"salesPrice\":\"1000\"}]}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    @Test
    public void itemShownFromSnapshotAndReasonRequired() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DmRefundGoodsDetailActivity.actionStartWithExtra(caller, "G5", "A1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        DmRefundGoodsDetailActivity page = Robolectric.buildActivity(DmRefundGoodsDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        Views.awaitLaidOut(() -> Views.shown(root, "红心火龙果") != null);
        assertNotNull(Views.shown(root, "数量：2"));

        Views.shown(root, "申请退款").performClick();
        assertEquals("请选择商品不满意原因", ShadowToast.getTextOfLatestToast());
    }
}
