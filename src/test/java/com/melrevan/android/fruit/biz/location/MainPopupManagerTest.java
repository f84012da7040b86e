package com.melrevan.android.fruit.biz.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.FruitStart;
import com.melrevan.android.fruit.biz.location.cells.RedPackageCell;
import com.melrevan.android.fruit.project.coupon.FruitCouponGoodsListActivity;
import com.melrevan.buy.ui.main.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** C3: once the home page loads, the popup chain shows the server's red package; a coupon opens its goods list. */
@RunWith(RobolectricTestRunner.class)
public class MainPopupManagerTest {

    @Test
    public void redPackageShowsOnHomeAndItsCouponOpensTheGoodsList() {
        FruitStart.start("{\"FruitHomeRepository.getFruitHomePage\":{},"
                + "\"HomeDialogBannerApi.getHomeDialogBanner\":{\"popupType\":\"3\",\"bannerID\":\"B1\",\"name\":\"新人红包\","
                + "\"topAddressViewPicUrl\":\"/img/top.png\",\"toolsViewPicUrl\":\"/img/tools.png\","
                + "\"couponList\":[{\"couponCode\":\"CP1\",\"couponName\":\"水果满20减5\",\"couponWay\":\"1\",\"couponValue\":\"500\"}]}}");
        Activity home = FruitStart.launch(MainActivity.class, null);
        View root = home.getWindow().getDecorView();
        TextView coupon = FruitStart.await(root, "水果满20减5"); // after both pictures are fetched
        assertNotNull(coupon);

        FruitStart.parent(coupon, RedPackageCell.class).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FruitCouponGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CP1", next.getStringExtra("coupon_code"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(FruitStart.text(root, "水果满20减5")); // the popup closed
    }
}
