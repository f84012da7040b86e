/*
 * Inflates the map layout into a bare Activity and checks the marks and distance text that
 * BaiduMapTrajectoryView sets in setPointLocation. The distance is given in metres: 2500 shows as
 * 2.5 KM, while 800 stays in metres with one decimal place.
 */
package com.melrevan.buy.ui.order.map;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The delivery map marks start and end and shows the distance (km above 1000 m). */
@RunWith(RobolectricTestRunner.class)
public class BaiduMapTrajectoryViewTest {

    @Before
    public void setUp() {
        AppStart.start(null);
    }

    /**
     * The view is taken from the inflated page after setContentView, so it has a parent and is
     * laid out once the main looper idles.
     */
    private static BaiduMapTrajectoryView map() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.fragment_baidumap_layout, null);
        activity.setContentView(page);
        return page.findViewById(R.id.btv_baidu_map);
    }

    @Test
    public void startAndEndAreMarkedWithTheDistance() {
        BaiduMapTrajectoryView view = map();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((View) view.getParent()).findViewById(R.id.iv_refresh_map).getHeight() > 0); // the refresh button shows
        view.setPointLocation(new LatLng(22.54, 114.05), new LatLng(22.56, 114.06), "2500");
        // One overlay marks the start and one marks the end.
        assertEquals(2, view.getBaidumap().getOverlays().size());
        assertEquals(22.54, view.getBaidumap().getInfoWindow().getPosition().latitude, 1e-9); // the bubble sits on the start
        TextView distance = ReflectionHelpers.getField(view, "distanceText"); // drawn into the bubble's bitmap
        assertEquals("距您2.5 KM", distance.getText().toString());

        view.setPointLocation(new LatLng(22.54, 114.05), new LatLng(22.545, 114.05), "800");
        // The count is still two after a second call, so the earlier marks are replaced rather
        // than added to.
        assertEquals(2, view.getBaidumap().getOverlays().size());
        assertEquals("距您800.0M", distance.getText().toString());
    }
}
