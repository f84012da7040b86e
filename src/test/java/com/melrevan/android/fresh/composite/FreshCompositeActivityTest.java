/*
 * Drives the composite activity page through three paths, each opening the intent that
 * FreshCompositeActivity.actionStartWithExtras fires from MainActivity. In the first, a page
 * described by the JSON shows its title and goods and lets a logged-in member claim a coupon. In
 * the second, an ID with no page data shows the ended text. In the third, sharing to moments keeps
 * its button disabled until the poster code loads. Results are read through Robolectric shadows of
 * toasts, started intents and the main looper, and through the local Backend's store.
 */
package com.melrevan.android.fresh.composite;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.fresh.composite.cells.FreshCouponCell;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A composite activity page shows its title and its goods module for the located city; a member claims its coupon. */
@RunWith(RobolectricTestRunner.class)
public class FreshCompositeActivityTest {

    @After
    public void tearDown() {
        // Runs after each test, pass or fail, so whatever FreshStart.finish releases does not
        // carry into the next test.
        FreshStart.finish();
    }

    @Test
    public void activityShowsItsTitleAndGoodsAndAMemberClaimsItsCoupon() {
        // The coupon module (type 4) points at activity A9, which the activityCoupons entry backs
        // with a stock of 1; the goods module (type 12) carries the F1 good whose name is awaited
        // below.
        FreshStart.start("\"activityCoupons\":[{\"activityID\":\"A9\",\"stock\":1,\"coupon\":{\"couponName\":\"满39减5\"}}],"
                + "\"CompositeModel.getFreshActivityModuleInfo\":{\"activityID\":\"88\",\"pageTitle\":\"春季尝鲜\","
                + "\"pageConfig\":{\"backgroundColor\":\"\"},\"togetherModuleList\":[{\"type\":4,\"couponList\":[{\"activityID\":\"A9\","
                + "\"moduleNumber\":\"1\",\"newImgsUrl\":\"img/c.png\",\"newReceiveImgsUrl\":\"img/r.png\"}]},{\"type\":12,\"goodsList\":["
                + "{\"goodsSn\":\"F1\",\"goodsId\":\"1\",\"goodsName\":\"土鸡蛋\",\"memberPrice\":\"1290\",\"stockNum\":\"9\"}]}]}");
        // The claim needs a logged-in member, and this number is expected to map to M1, the
        // memberId checked below.
        AppStart.login("13800000001");
        MainActivity main = FreshStart.main(0);
        FreshCompositeActivity.actionStartWithExtras(main, "88");
        Intent intent = shadowOf(main).getNextStartedActivity();
        View root = FreshStart.open(FreshCompositeActivity.class, intent).getWindow().getDecorView();
        FreshStart.awaitText(root, "春季尝鲜");
        FreshStart.awaitText(root, "土鸡蛋");

        // the claim is stored for the member, and the page reloads with the coupon claimed
        FreshStart.find(root, FreshCouponCell.class).performClick();
        LocalServer.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The claim is written to the backend's coupons collection under the logged-in member's
        // ID.
        assertEquals("M1", Backend.store().find("coupons", "activityID", "A9").get("memberId").getAsString());
        LocalServer.await(() -> { // once reloaded (a tap is let through 600 ms after the last one), the coupon reads claimed
            // Each poll advances the main looper by 100 ms and taps again, so time passes for both
            // the tap gap and the reload; a tap that comes too early only fails that poll, and the
            // next poll retries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            FreshStart.find(root, FreshCouponCell.class).performClick();
            return "您已经领取过啦~".equals(ShadowToast.getTextOfLatestToast());
        });
    }


    @Test
    public void anActivityTheServerDoesNotKnowShowsTheEndedPage() {
        FreshStart.start("");
        MainActivity main = FreshStart.main(0);
        FreshCompositeActivity.actionStartWithExtras(main, "88");
        // The empty start data has no CompositeModel.getFreshActivityModuleInfo entry for 88, so
        // the page shows its ended text instead of a title.
        View root = FreshStart.open(FreshCompositeActivity.class, shadowOf(main).getNextStartedActivity()).getWindow().getDecorView();
        FreshStart.awaitText(root, "活动已结束，去首页逛逛吧");
    }

    @Test
    public void shareToMomentsWaitsForTheQrCodeThenSendsTheCard() {
        FreshStart.start("\"CompositeModel.getFreshActivityModuleInfo\":{\"activityID\":\"88\",\"pageTitle\":\"春季尝鲜\","
                + "\"isShareOpen\":\"1\",\"shareMajor\":\"春季尝鲜好物\",\"shareWxMiniProgram\":{\"posterPage\":\"pages/topic\","
                + "\"posterScene\":\"id={id}\",\"posterCodeType\":\"1\"},\"pageConfig\":{\"backgroundColor\":\"\"},\"togetherModuleList\":[]}");
        MainActivity main = FreshStart.main(0);
        FreshCompositeActivity.actionStartWithExtras(main, "88");
        FreshCompositeActivity activity = FreshStart.open(FreshCompositeActivity.class, shadowOf(main).getNextStartedActivity());
        View root = activity.getWindow().getDecorView();
        FreshStart.awaitText(root, "春季尝鲜");
        FreshStart.shareToMoments(activity.getRightImage());
        View share = root.findViewById(com.melrevan.buy.R.id.btn_share);
        // This is checked right after the share view opens, before any waiting, while the code
        // image is still loading.
        assertFalse(share.isEnabled()); // until the mini-program code has loaded
        FreshStart.awaitText(root, "春季尝鲜好物");
        LocalServer.await(share::isEnabled);
        share.performClick();
        // The toast shows that sharing got as far as handing off to the messaging app, which is
        // not installed under Robolectric.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast()); // the card went to WeChat, absent here
    }
}
