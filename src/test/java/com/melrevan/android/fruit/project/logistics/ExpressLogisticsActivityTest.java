/*
 * Robolectric tests of the express logistics screen and of the goods snapshot lookup, both served
 * by the local backend that each test seeds. setUp seeds one user, the snapshot SN1 and order E1,
 * and then logs that user in. E1 has two parcels: SF1001 with one item and two timeline entries,
 * and YD2002 with neither. The screen test reads what is on screen by walking the decor view tree
 * for shown TextViews. The lookup test reads the maps its callback passes back, first with the
 * server up and then with it stopped.
 */
package com.melrevan.android.fruit.project.logistics;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.project.snapshot.SnapShotGoodsInfoManager;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's parcels each get a tab; a parcel shows its carrier, number and timeline, and the number can be copied. */
@RunWith(RobolectricTestRunner.class)
public class ExpressLogisticsActivityTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // Only SN1 is seeded as a snapshot, so the later lookup of SN9 has nothing to find. E1's
        // first parcel carries the carrier name, number and timeline that the screen test asserts.
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],"
                + "\"goodsSnapshots\":[{\"itemSnapshotId\":\"SN1\",\"goodsName\":\"苹果\",\"headPic\":\"http://img/a.png\"}],"
                + "\"orders\":[{\"memberId\":\"M1\",\"goodsOrderID\":\"E1\",\"orderNo\":\"E1\",\"orderType\":\"130\",\"logistics\":["
                + "{\"deliveryCompany\":\"SF\",\"deliveryCompanyName\":\"顺丰速运\",\"deliveryNumber\":\"SF1001\",\"deliveryGoodsItems\":[{\"goodsSn\":\"A1\",\"itemSnapshotId\":\"SN1\",\"quantity\":1}],"
                + "\"expressData\":[{\"context\":\"已到达莲花营业点\",\"time\":\"2026-12-02 09:00:00\"},{\"context\":\"已揽收\",\"time\":\"2026-12-01 18:00:00\"}]},"
                + "{\"deliveryCompany\":\"YD\",\"deliveryCompanyName\":\"韵达快递\",\"deliveryNumber\":\"YD2002\",\"deliveryGoodsItems\":[],\"expressData\":[]}]}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /**
     * Walks the tree depth first, parent before children, and adds the text of every TextView that
     * is shown and not empty. It appends to the list it is given and returns that list, so it can
     * be called inline, as the await condition does. isShown is false if the view or any ancestor
     * is not visible, so hidden pages are left out even though their groups are still walked.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Returns the first shown TextView whose whole text equals the given text, in the same order
     * as texts, or null if none matches. The text must not be null, because equals is called on
     * it.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void parcelsShowCarrierTimelineAndCopyNumber() {
        Context app = RuntimeEnvironment.getApplication();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExpressLogisticsActivity.actionStartWithExtras(caller, "E1");
        // The started intent is only recorded by the caller's shadow. It is taken from there and
        // built by hand, so the screen gets the extras that actionStartWithExtras put in.
        Intent next = shadowOf(caller).getNextStartedActivity();
        ActivityController<ExpressLogisticsActivity> controller = Robolectric.buildActivity(ExpressLogisticsActivity.class, next).setup();
        ExpressLogisticsActivity page = controller.get();
        View root = page.getWindow().getDecorView();
        // The parcels arrive from the local server after setup. The test polls until the first
        // carrier name is on screen before it reads anything.
        LocalServer.await(() -> texts(root, new ArrayList<>()).contains("顺丰速运"));
        List<String> shown = texts(root, new ArrayList<>());
        // There is one tab label per seeded parcel. The failure message is the whole list of shown
        // texts.
        assertTrue(shown.toString(), shown.contains("包裹1") && shown.contains("包裹2") && shown.contains("SF1001") && shown.contains("已揽收"));
        // The first shown 复制 in tree order belongs to the first parcel, which is why the clipboard
        // must hold SF1001 and not YD2002.
        find(root, "复制").performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Notifications are turned off before the pause and resume, so the resumed screen finds
        // them disabled.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        controller.pause().resume(); // the notification banner shows; the parcels keep their room
        // Runs the layout work that was posted while resuming, before the pager's height is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(R.id.view_pager).getHeight() > 0);
    }

    /** A snapshot lookup answers with what it found, when the server leaves an id out or cannot be reached. */
    @Test
    public void snapshotLookupAnswersWithWhatItFound() {
        // Each callback adds its map here, so the list size shows how many lookups have answered.
        List<Map<String, SnapShotGoodsInfoBean>> answers = new ArrayList<>();
        SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(Arrays.asList("SN1", "SN9"), answers::add);
        LocalServer.await(() -> answers.size() == 1);
        // Only the seeded id comes back, and the unknown SN9 is left out of the map, not mapped to
        // null.
        assertEquals(Collections.singleton("SN1"), answers.get(0).keySet());
        Backend.stop(); // the network is down
        SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(Collections.singletonList("SN8"), answers::add);
        LocalServer.await(() -> answers.size() == 2);
        // When the server cannot be reached, the callback still fires, with an empty map rather
        // than no answer.
        assertTrue(answers.get(1).isEmpty());
    }
}
