package com.melrevan.vip.ui.order.detail.app.dialog;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.backend.Backend;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.order.detail.common.manager.OrderStatusManager;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.melrevan.vip.VipScreens.await;
import static com.melrevan.vip.VipScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid pickup order is shared as a picture of the order to WeChat friends, so family can pick it up. */
@RunWith(RobolectricTestRunner.class)
public class ShareToFamilyDialogTest {

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void orderPictureGoesToWeChatFriends() {
        AppStart.start(null);
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"G9\",\"payOrderNo\":\"P9\",\"appType\":\"fresh\",\"showOrderStatus\":\"5\","
                + "\"orderFlowState\":\"PAYED\",\"deliveryWay\":\"1\",\"goodsOrderStatus\":\"2\",\"createTime\":\"2026-12-15 10:00:00\","
                + "\"store\":{\"storeID\":\"S1\",\"storeCode\":\"S001\",\"storeName\":\"莲花门店\"},"
                + "\"goodsList\":[{\"goodsID\":\"11\",\"goodsName\":\"土鸡蛋\",\"count\":2,\"price\":\"1290\",\"saleType\":\"N\"}]}]}");
        ActivityManager.getInstance().finishAll();
        OrderStatusManager.unRegisterAllOrderStatusListener();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
        VipAppOrderDetailActivity.actionStartWithExtra(RuntimeEnvironment.getApplication(), true, "G9", 3);
        VipAppOrderDetailActivity page = Robolectric.buildActivity(VipAppOrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        await(() -> withText(root, "分享代领") != null);

        // the app-wide tap throttle outlives a test while the clock starts again: a tap now, then the
        // user's pause, lets the share tap through whatever an earlier test tapped last
        ClickHelper.GLOBAL.enableClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        withText(root, "分享代领").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog(); // with the order page, snapshotted
        ImageView picture = dialog.findViewById(R.id.iv_share_image);
        assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() > 100); // not the small placeholder
        dialog.findViewById(R.id.iv_share_to_wechat).performClick();
        await(() -> !dialog.isShowing());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast()); // no WeChat on this phone
    }
}
