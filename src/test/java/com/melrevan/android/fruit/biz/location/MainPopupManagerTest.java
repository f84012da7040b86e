/*
 * Robolectric tests of the home page's popups, each starting the app from its own data. The first
 * serves a dialog banner of popupType 3 with one coupon, waits for the coupon's text, taps its
 * cell and checks the intent that is started and that the popup is gone. The second builds a
 * RedPackageRecyclerView by hand with five fixed-height rows and checks its height once its
 * background is set. The third adds an app release, the same banner and a renewal flag to the
 * start data, closes the three popups in turn, switches tabs and checks that none of them shows
 * again.
 */
package com.melrevan.android.fruit.biz.location;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.location.cells.RedPackageCell;
import com.melrevan.android.fruit.biz.location.popup.RedPackagePopup;
import com.melrevan.android.fruit.biz.location.widget.RedPackageRecyclerView;
import com.melrevan.android.fruit.project.coupon.FruitCouponGoodsListActivity;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Once the home page loads, the popup chain shows the server's red package; a coupon opens its goods list. */
@RunWith(RobolectricTestRunner.class)
public class MainPopupManagerTest {

    @Test
    public void redPackageShowsOnHomeAndItsCouponOpensTheGoodsList() {
        // The home page gets an empty object and the dialog banner gets popupType 3 with one
        // coupon; that coupon's name is the text the test waits for and later expects to be gone.
        FruitStart.start("{\"FruitHomeRepository.getFruitHomePage\":{},"
                + "\"HomeDialogBannerApi.getHomeDialogBanner\":{\"popupType\":\"3\",\"bannerID\":\"B1\",\"name\":\"新人红包\","
                + "\"topAddressViewPicUrl\":\"/img/top.png\",\"toolsViewPicUrl\":\"/img/tools.png\","
                + "\"couponList\":[{\"couponCode\":\"CP1\",\"couponName\":\"水果满20减5\",\"couponWay\":\"1\",\"couponValue\":\"500\"}]}}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        View root = home.getWindow().getDecorView();
        TextView coupon = FruitStart.await(root, "水果满20减5"); // after both pictures are fetched
        assertNotNull(coupon);

        // The click goes to the RedPackageCell around the coupon's text, found by walking up from
        // the TextView, since the test treats the cell as the tap target.
        FruitStart.parent(coupon, RedPackageCell.class).performClick();
        // The shadow hands over the recorded intent here, so its class name and coupon_code extra
        // are both read from this one object.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FruitCouponGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CP1", next.getStringExtra("coupon_code"));
        // Runs the main looper's pending work so the popup's closing finishes before the text is
        // searched for again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(FruitStart.text(root, "水果满20减5")); // the popup closed
    }

    /** Five coupons in the red package's list: once its background is set it is three and a half coupons tall. */
    @Test
    public void redPackageListOfFiveIsThreeAndAHalfCouponsTall() {
        // This test never calls FruitStart.start, so AppContextHolder is set from the bare
        // activity's application before the list is built.
        Activity activity = FruitStart.launch(Activity.class, null);
        AppContextHolder.init(activity.getApplication());
        RedPackageRecyclerView list = new RedPackageRecyclerView(activity);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a plain View of a fixed 100 pixels, so the list's expected height
                // can be counted in rows.
                View coupon = new View(parent.getContext());
                coupon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(coupon) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // WRAP_CONTENT height lets the list size itself instead of filling the window, so the
        // height it chooses is what the assertion sees.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The first idle lets the list lay out its rows; the background is then set and laid out
        // again before the height is checked.
        list.setRecyclerViewBg(null, 320); // the bundled background
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Five wrapped rows of 100 would be 500; 350 is 3.5 rows × 100, so the list caps its
        // height once the background is set.
        assertEquals(350, list.getHeight());
    }

    /** The start data: update, VIP renewal and red package, once closed, stay closed on coming back to the home tab. */
    @Test
    public void closedPopupsDoNotComeBackOnTheHomeTab() throws java.io.IOException {
        // Reads the start data from stubs/data/seed.json, relative to the working directory the
        // tests run in.
        JsonObject seed = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/data/seed.json")), "UTF-8")).getAsJsonObject();
        // The release, the banner below and the renewal flag each add one popup, and the test
        // closes them in that order.
        seed.add("appRelease", JsonParser.parseString("{\"name\":\"99.0\",\"code\":\"990\",\"link\":\"https://dl.example/buy.apk\",\"remark\":\"新版本\"}"));
        seed.add("HomeDialogBannerApi.getHomeDialogBanner", JsonParser.parseString("{\"popupType\":\"3\",\"bannerID\":\"B1\",\"name\":\"新人红包\","
                + "\"topAddressViewPicUrl\":\"/img/top.png\",\"toolsViewPicUrl\":\"/img/tools.png\","
                + "\"couponList\":[{\"couponCode\":\"CP1\",\"couponName\":\"水果满20减5\",\"couponWay\":\"1\",\"couponValue\":\"500\"}]}"));
        seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("superVipRenew", "N"); // due for renewal
        FruitStart.start(seed.toString());
        // Logs in before the home page is launched, so the page loads as a logged-in user.
        AppStart.login("13800000001");
        Activity home = FruitStart.launch(MainActivity.class, null);
        View root = home.getWindow().getDecorView();
        // Each popup is awaited and closed before the next is awaited.
        FruitStart.await(root, "以后再说").performClick();
        FruitStart.await(root, "暂不续费").performClick();
        RedPackagePopup redPackage = FruitStart.parent(FruitStart.await(root, "水果满20减5"), RedPackagePopup.class);
        // The red package is closed by a back key sent to the popup itself rather than by a
        // button.
        redPackage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        FruitStart.settle(1);
        assertNull(FruitStart.text(root, "水果满20减5"));

        ViewGroup tabs = home.findViewById(R.id.tab_container);
        // Child 1 of the tab container is the category tab, and child 0 below is the home tab.
        tabs.getChildAt(1).performClick(); // the category tab, then back to the home tab
        FruitStart.settle(1);
        tabs.getChildAt(0).performClick();
        // Three settles give the home tab's popup chain time to run again before checking that
        // none of the three texts is shown.
        FruitStart.settle(3);
        assertNull(FruitStart.text(root, "以后再说"));
        assertNull(FruitStart.text(root, "暂不续费"));
        assertNull(FruitStart.text(root, "水果满20减5"));
    }
}
