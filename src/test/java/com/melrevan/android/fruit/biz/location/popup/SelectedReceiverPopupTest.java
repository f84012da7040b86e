/*
 * Robolectric test of SelectedReceiverPopup. Before each test the app starts with no data and the
 * local backend gets one user, one city and one fruit store in that city; all tracked activities
 * are finished and the user logs in. The test shows the popup with two addresses, taps the first
 * row, and polls CityStatusManager until the fruit business's check result holds that address,
 * then checks the result's store. A second popup with one address shows 新增收货地址, whose tap is
 * expected to start AddOrEditAddressActivity.
 */
package com.melrevan.android.fruit.biz.location.popup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.location.bean.ReceiverAddressBean;
import com.melrevan.android.mine.Views;
import com.melrevan.android.store.address.ui.address.AddOrEditAddressActivity;
import com.melrevan.backend.Backend;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The picked receiver address becomes the fruit business's address, with its store. */
@RunWith(RobolectricTestRunner.class)
public class SelectedReceiverPopupTest {

    @Before
    public void setUp() {
        AppStart.start(null);
        // The only store has the same cityID as both test addresses, so W1 is the store the picked
        // address is expected to get.
        Backend.seed("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"M1\"}],\"cities\":[{\"cityID\":\"420100\",\"name\":\"武汉市\"}],\"stores\":[{\"storeCode\":\"W1\",\"storeID\":\"1\","
                + "\"shortName\":\"江汉路店\",\"cityID\":\"420100\",\"bizType\":\"fruit\",\"lat\":\"30.581\",\"lon\":\"114.291\"}]}");
        // Every activity that ActivityManager tracks is finished before login, so this test begins
        // with no screens left open.
        ActivityManager.getInstance().finishAll();
        AppStart.login("13800000001");
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        // Settles for 10 so that late backend answers arrive inside this test and not during the
        // next one.
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void pickedAddressBecomesTheGlobalAddress() {
        Gson gson = new Gson();
        ReceiverAddressBean home = gson.fromJson("{\"addressId\":\"A1\",\"name\":\"王小明\",\"cityID\":\"420100\",\"cityName\":\"武汉市\","
                + "\"lat\":\"30.58\",\"lon\":\"114.29\",\"gisAddress\":\"江汉路\"}", ReceiverAddressBean.class);
        ReceiverAddressBean office = gson.fromJson("{\"addressId\":\"A2\",\"name\":\"王小明\",\"cityID\":\"420100\",\"cityName\":\"武汉市\","
                + "\"lat\":\"30.50\",\"lon\":\"114.40\",\"gisAddress\":\"光谷\"}", ReceiverAddressBean.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new XPopup.Builder(activity).asCustom(new SelectedReceiverPopup(activity, Arrays.asList(home, office))).show();
        // Waits for the list view and for both rows to be bound, since tapping child 0 any earlier
        // would find no row.
        Views.awaitLaidOut(() -> activity.findViewById(R.id.address_list) != null
                && ((RecyclerView) activity.findViewById(R.id.address_list)).getChildCount() == 2);
        ((RecyclerView) activity.findViewById(R.id.address_list)).getChildAt(0).performClick();
        // The picked address reaches CityStatusManager through a later answer, so the test polls
        // until the result's address id is A1.
        Views.awaitLaidOut(() -> {
            CheckServiceResult r = CityStatusManager.getFruitBizCityStatus().getCheckServiceResult();
            return r != null && r.getAddress() != null && "A1".equals(r.getAddress().getAddressId());
        });
        assertEquals("W1", CityStatusManager.getFruitBizCityStatus().getCheckServiceResult().getCurrStoreConfigBean().getStoreCode());

        // The second popup, given only one address, is the one the test expects to show 新增收货地址.
        new XPopup.Builder(activity).asCustom(new SelectedReceiverPopup(activity, Arrays.asList(home))).show();
        Views.awaitLaidOut(() -> Views.shown(activity.getWindow().getDecorView(), "新增收货地址") != null);
        Views.shown(activity.getWindow().getDecorView(), "新增收货地址").performClick();
        // peekNextStartedActivity waits without taking the intent, which getNextStartedActivity
        // then takes for the class check.
        Views.awaitLaidOut(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AddOrEditAddressActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
