/*
 * Robolectric tests of the member page against a seeded backend. They check the level name, the
 * upgrade tip, the progress bar and the privilege grid, then claim the month pack and follow the
 * card row to the growth page and its history. The second test restarts from the seed file and
 * follows the rule and privilege links. The opens helper takes the next started page, fetches its
 * URL and checks the served heading. setUp seeds the user, the levels, the coupon templates and
 * the growth records that the first test's numbers come from.
 */
package com.melrevan.buy.ui.user.fruitGrain.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My level, upgrade tip and privileges; the month pack is claimed once; growth history. */
@RunWith(RobolectricTestRunner.class)
public class MyMemberActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // The numbers trace as follows: the user has 350 growth at level 2 (minimum 200); level 3
        // needs 500, so the tip asks for 150 more. Level 2 lists two privileges, so the grid has 2
        // cells. There are two coupon templates, so claiming the pack stores 2 coupons. One growth
        // record gives one history line.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\",\"levelId\":\"2\",\"growthValue\":\"350\",\"superVipStatus\":\"Y\"}],"
                + "\"memberLevels\":[{\"levelId\":\"2\",\"levelName\":\"银卡会员\",\"minGrowth\":\"200\",\"privilegeList\":[{\"detailList\":["
                + "{\"privilegeName\":\"月度礼包\"},{\"privilegeName\":\"生日礼\"}]}]},{\"levelId\":\"3\",\"levelName\":\"金卡会员\",\"minGrowth\":\"500\"}],"
                + "\"couponBagTemplates\":[{\"couponMoney\":\"10\"},{\"couponMoney\":\"5\"}],"
                + "\"growthRecords\":[{\"memberId\":\"7\",\"obtainTypeName\":\"购物\",\"changedValue\":\"+50\",\"changedType\":\"1\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    @Test
    public void levelPrivilegesMonthPackAndGrowthHistory() {
        // A plain Activity serves as the caller, so the intent built by actionStart can be
        // captured and then used to build the real page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyMemberActivity.actionStart(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MyMemberActivity activity = Robolectric.buildActivity(MyMemberActivity.class, intent).setup().get();
        TextView level = activity.findViewById(R.id.tv_my_member_member_level);
        // Waits for the level name, which shows that the member data has arrived.
        LocalServer.await(() -> "银卡会员".equals(level.getText().toString()));
        assertEquals("再获得150成长值即可升级为金卡会员",
                ((TextView) activity.findViewById(R.id.tv_my_member_member_level_update_detail)).getText().toString());
        // A nonzero height shows that the progress view was laid out.
        assertTrue(activity.findViewById(R.id.fgp_my_member_member_level_progress).getHeight() > 0);
        GridView rights = activity.findViewById(R.id.gv_member_rights);
        assertEquals(2, rights.getAdapter().getCount());

        // Clicking cell 0, the month pack, claims it for this member, who is seeded with
        // superVipStatus "Y".
        rights.performItemClick(rights.getAdapter().getView(0, null, rights), 0, 0);
        LocalServer.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two coupons, one per template, show that the claim created all of the pack's coupons.
        assertEquals(2, Backend.store().list("coupons").size());

        activity.findViewById(R.id.rl_my_vip_member_card).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        MineFruitGrainActivity grain = Robolectric.buildActivity(MineFruitGrainActivity.class, next).setup().get();
        // The growth page shows the member's growth value of 350.
        assertEquals("350", ((TextView) grain.findViewById(R.id.tv_fruit_grain_amount)).getText().toString());
        ListView list = grain.findViewById(R.id.listview_fruit_grain);
        // Subtracting header and footer rows from the adapter count leaves only the records: the
        // single seeded one.
        LocalServer.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
    }

    /** The start data's silver member (1200) sees the way to gold and the silver privileges; 查看规则, a privilege and 果粒值规则 open their pages (they did nothing). */
    @Test
    public void startDataShowsTheUpgradeTipAndPrivileges() throws IOException {
        // Restarts from the seed file, which replaces the inline seed.
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        MyMemberActivity activity = Robolectric.buildActivity(MyMemberActivity.class).setup().get();
        TextView tip = activity.findViewById(R.id.tv_my_member_member_level_update_detail);
        LocalServer.await(() -> "再获得1800成长值即可升级为金卡会员".equals(tip.getText().toString()));
        GridView rights = activity.findViewById(R.id.gv_member_rights);
        assertEquals(2, rights.getAdapter().getCount());
        // the month pack is not this member's (not a paying member): no 已领 label on it
        assertEquals(android.view.View.GONE, rights.getAdapter().getView(0, null, rights).findViewById(R.id.tv_get_month_card).getVisibility());
        activity.findViewById(R.id.tv_my_member_see_rule).performClick();
        opens(activity, "会员规则");
        // Cell 1 is the birthday privilege; clicking it opens that privilege's page.
        rights.performItemClick(rights.getAdapter().getView(1, null, rights), 1, 1);
        opens(activity, "生日礼");
        activity.findViewById(R.id.rl_my_vip_member_card).performClick(); // the growth behind the 1200 is listed
        MineFruitGrainActivity grain = Robolectric.buildActivity(MineFruitGrainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = grain.findViewById(R.id.listview_fruit_grain);
        // The seed file's member has two growth records listed.
        LocalServer.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        grain.findViewById(R.id.layout_fruilt_grain_rule).performClick();
        opens(grain, "果粒值规则");
    }

    /** The page the last tap opened, which the stand-in serves titled title. */
    private static void opens(Activity from, String title) throws IOException {
        // Takes the next started activity from the given activity and fails with the title in the
        // message if no page was opened.
        Intent page = shadowOf(from).getNextStartedActivity();
        assertNotNull(title + " opened no page", page);
        // Fetches the page's key_url extra synchronously over OkHttp; an IOException from execute
        // fails the test.
        String html = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page.getStringExtra("key_url")).build()).execute().body().string();
        // Checks for the title as an h1 and reports the whole HTML if it is missing.
        assertTrue(html, html.contains("<h1>" + title + "</h1>"));
    }
}
