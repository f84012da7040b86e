/*
 * Exercises the receive-address list, the add/edit form and the fruit list's delivery checks
 * against a seeded backend. setUp starts the app, seeds user 7 with two addresses built from
 * ADDRESS (A1 default, A2 not) and one label, clears activities and logs in. settleAnswers lets
 * pending answers land after each test. openEdit and bean build the form from the same ADDRESS
 * JSON, and editTappingLabel walks the list's edit flow end to end. The start-data tests restart
 * the app from a seed file, log in again and, where needed, re-seed ADDRESS with memberId 100001
 * in place of 7.
 */
package com.melrevan.android.store.address.ui.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.baidu.location.LocationClient;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fresh.FreshStart;
import com.melrevan.android.mine.Views;
import com.melrevan.android.store.address.R;
import com.melrevan.android.store.address.ui.address.fruit.FruitReceiveAddressListActivity;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.component.DelegateSchemePushActivity;
import com.melrevan.buy.launch.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The receive-address list, its service check, and an address edited, deleted or refused by the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveAddressListActivityTest {
    /**
     * The replace calls below depend on "A1", "\"Y\"" and "\"7\"" each appearing only once here,
     * as addressId, isDefault and memberId.
     */
    private static final String ADDRESS = "{\"addressId\":\"A1\",\"memberId\":\"7\",\"name\":\"王小明\",\"phoneNumber\":\"13800000001\","
            + "\"cityID\":\"440300\",\"cityName\":\"深圳市\",\"lat\":\"22.54\",\"lon\":\"114.05\",\"gisAddress\":\"科技园\","
            + "\"address\":\"1栋101\",\"isDefault\":\"Y\"}";

    @Before
    public void setUp() {
        AppStart.start(null);
        // The second address is the first with its ID, name and default flag swapped, so the list
        // holds one default and one other entry.
        Backend.seed("{\"users\":[{\"memberId\":\"7\",\"phoneNumber\":\"13800000001\"}],\"addresses\":[" + ADDRESS + ","
                + ADDRESS.replace("A1", "A2").replace("王小明", "李四").replace("\"Y\"", "\"N\"") + "],"
                + "\"addressLabels\":[{\"labelName\":\"公司\",\"status\":\"A\"}]}");
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void listShowsTheUsersAddresses() {
        // The my-address link goes through the scheme activity; the started intent is then used to
        // build the list page.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), DelegateSchemePushActivity.class);
        link.putExtra("url", "pagodabuy://my_address");
        Robolectric.buildActivity(DelegateSchemePushActivity.class, link).create();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReceiveAddressListActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(ReceiveAddressListActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Both seeded addresses must be laid out; the first row shows the default address's name.
        Views.awaitLaidOut(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        TextView name = rv.getChildAt(0).findViewById(R.id.tvReceiveName);
        assertEquals("王小明", name.getText().toString());
    }

    @Test
    public void inTimeGoodsRefuseAnAddressFarFromEveryStore() {
        // the city has a store, but none delivers to the address
        Backend.seed("{\"stores\":[{\"storeCode\":\"S9\",\"storeName\":\"远郊店\",\"cityID\":\"440300\",\"lat\":\"22.80\",\"lon\":\"113.80\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FruitReceiveAddressListActivity.class)
                .putExtra("pageType", 4).putExtra("hasInTimeGoods", true); // as the confirm-order page opens it
        Activity activity = Robolectric.buildActivity(FruitReceiveAddressListActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Tapping the first address runs the delivery check against the seeded store.
        Views.awaitLaidOut(() -> rv.getChildCount() == 2);
        rv.getChildAt(0).performClick();
        Views.awaitLaidOut(() -> Views.shown(activity.getWindow().getDecorView(), "当前地址不在配送范围内，请选择其他收货地址") != null);
        // The refusal leaves the user on the list to pick another address.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mixedCartOffersToContinueAtAnAddressOnlyNationalGoodsReach() {
        // the city's only store is out of in-time range of the address but ships national goods
        Backend.seed("{\"stores\":[{\"storeCode\":\"S9\",\"storeName\":\"远郊店\",\"cityID\":\"440300\",\"lat\":\"22.80\",\"lon\":\"113.80\",\"isSupportBToC\":\"Y\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FruitReceiveAddressListActivity.class)
                .putExtra("pageType", 4).putExtra("hasInTimeGoods", true).putExtra("hasB2cGoods", true);
        Activity activity = Robolectric.buildActivity(FruitReceiveAddressListActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        Views.awaitLaidOut(() -> rv.getChildCount() == 2);
        rv.getChildAt(0).performClick();
        Views.awaitLaidOut(() -> Views.shown(activity.getWindow().getDecorView(), "当前地址不支持及时达配送，及时达商品将无法下单，是否继续下单其他商品？") != null);
    }

    /**
     * A null bean opens the empty add form; otherwise the bean travels under the "AddressBean"
     * extra and the form edits it.
     */
    private Activity openEdit(AddressBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrEditAddressActivity.class);
        if (bean != null) intent.putExtra("AddressBean", bean);
        return Robolectric.buildActivity(AddOrEditAddressActivity.class, intent).setup().get();
    }

    private static AddressBean bean() {
        // Parses the same JSON the backend was seeded with, so the form edits address A1.
        return new com.google.gson.Gson().fromJson(ADDRESS, AddressBean.class);
    }

    @Test
    public void editSavesTheChangedName() {
        Activity activity = openEdit(bean());
        ((EditText) activity.findViewById(R.id.et_name)).setText("王大明");
        assertEquals("设为默认地址", ((TextView) activity.findViewById(R.id.cb_default)).getText().toString()); // the box says what it sets
        Views.awaitLaidOut(() -> Views.shown(activity.getWindow().getDecorView(), "公司") != null); // the label chips
        // Tapping the chip selects the label that is saved with the address.
        Views.shown(activity.getWindow().getDecorView(), "公司").performClick();
        activity.findViewById(R.id.btn_save).performClick();
        LocalServer.await(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Name and label are read back from the stored record of A1, not from the form.
        assertEquals("王大明", Backend.store().find("addresses", "addressId", "A1").get("name").getAsString());
        assertEquals("公司", Backend.store().find("addresses", "addressId", "A1").get("label").getAsString());
    }

    @Test
    public void deleteAfterConfirmRemovesTheAddress() {
        Activity activity = openEdit(bean());
        // The header's right button starts the delete, which asks for confirmation first.
        activity.findViewById(R.id.btn_common_header_right).performClick();
        // Either confirm text counts as the dialog being shown; the click then targets the
        // string-resource text.
        Views.awaitLaidOut(() -> Views.shown(activity.getWindow().getDecorView(), "确定删除") != null
                || Views.shown(activity.getWindow().getDecorView(), activity.getString(R.string.addr_store_alert_delete_address_confirm)) != null);
        Views.shown(activity.getWindow().getDecorView(), activity.getString(R.string.addr_store_alert_delete_address_confirm)).performClick();
        LocalServer.await(activity::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // find returns null once the record is gone.
        assertEquals(null, Backend.store().find("addresses", "addressId", "A1"));
    }

    @Test
    public void formChecksNameAndPhoneBeforeSaving() {
        Activity activity = openEdit(null);
        // Each save stops at the first failing field and toasts it; the order checked is name,
        // phone, detailed address.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1380000000");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000002");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择详细地址", ShadowToast.getTextOfLatestToast());
        // None of the refused saves stored anything; the two seeded addresses remain.
        assertEquals(2, Backend.store().list("addresses").size());
    }

    /** An address labelled 公司 (a start-data label) in its form is listed with the label before the name. */
    @Test
    public void startDataLabelShowsInTheList() {
        // Restarting from the seed file replaces the setUp data; the address is then seeded again
        // for member 100001.
        AppStart.start("stubs/data/seed.json");
        Backend.seed("{\"addresses\":[" + ADDRESS.replace("\"7\"", "\"100001\"") + "]}");
        AppStart.login("13800000001");
        Activity form = openEdit(bean());
        Views.awaitLaidOut(() -> Views.shown(form.getWindow().getDecorView(), "公司") != null);
        Views.shown(form.getWindow().getDecorView(), "公司").performClick();
        form.findViewById(R.id.btn_save).performClick();
        LocalServer.await(form::isFinishing);
        RecyclerView rv = Robolectric.buildActivity(ReceiveAddressListActivity.class).setup().get().findViewById(R.id.rv);
        Views.awaitLaidOut(() -> rv.getChildCount() == 1);
        // The list prefixes the saved label and a space to the name.
        assertEquals("公司 王小明", ((TextView) rv.getChildAt(0).findViewById(R.id.tvReceiveName)).getText().toString());
    }

    /** The start data: an address labelled 家 in its form, then edited from the list with 家 unticked, is listed without it. */
    @Test
    public void startDataUntickedLabelIsRemoved() {
        AppStart.start("stubs/data/seed.json");
        Backend.seed("{\"addresses\":[" + ADDRESS.replace("\"7\"", "\"100001\"") + "]}");
        AppStart.login("13800000001");
        // The first pass ticks 家 and the list shows it before the name; the second pass taps it
        // again, unticks it, and the list shows the name alone.
        assertEquals("家 王小明", editTappingLabel("家"));
        assertEquals("王小明", editTappingLabel("家"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** 我的收货地址 → 编辑 the first address → the label tapped → 保存; answers the name row of the list opened again. */
    private static String editTappingLabel(String label) {
        // Each call opens a fresh list, so the row read at the end reflects the save just made.
        Activity list = Robolectric.buildActivity(ReceiveAddressListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        Views.awaitLaidOut(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.ivEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The form is built from the intent the list started for a result when its edit icon was
        // tapped.
        Activity form = Robolectric.buildActivity(AddOrEditAddressActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        Views.awaitLaidOut(() -> Views.shown(form.getWindow().getDecorView(), label) != null);
        Views.shown(form.getWindow().getDecorView(), label).performClick();
        form.findViewById(R.id.btn_save).performClick();
        LocalServer.await(form::isFinishing);
        RecyclerView again = Robolectric.buildActivity(ReceiveAddressListActivity.class).setup().get().findViewById(R.id.rv);
        Views.awaitLaidOut(() -> again.getChildCount() == 1);
        // Returns the first row's name text from a newly opened list.
        return ((TextView) again.getChildAt(0).findViewById(R.id.tvReceiveName)).getText().toString();
    }

    /** The start data: the add-address form offers its labels; a chosen one takes its own colours. */
    @Test
    public void startDataAddFormOffersLabels() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        Activity activity = openEdit(null);
        Views.awaitLaidOut(() -> Views.shown(activity.getWindow().getDecorView(), "家") != null
                && Views.shown(activity.getWindow().getDecorView(), "学校") != null);
        Views.shown(activity.getWindow().getDecorView(), "家").performClick();
        // The chosen chip's text colour must equal this exact ARGB value.
        assertEquals(0xFF008C3C, ((TextView) Views.shown(activity.getWindow().getDecorView(), "家")).getCurrentTextColor());
    }

    /** From the next-day home at the start location: a new address in the located city carries that city's ID (the confirm page's delivery times need it). */
    @Test
    public void startDataNewAddressTakesTheLocatedCity() {
        AppStart.start("stubs/data/seed.json");
        AppStart.login("13800000001");
        // The location property and the granted fine-location permission must both be in place
        // before FreshStart.main runs.
        System.setProperty(LocationClient.PROPERTY_LOCATION, "22.5431,114.0579");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            FreshStart.main(0);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrEditAddressActivity.class).putExtra("pageType", 16);
            Activity form = Robolectric.buildActivity(AddOrEditAddressActivity.class, intent).setup().get();
            // The address line the form is expected to offer for the located point.
            String located = "广东省深圳市福田区福华三路111号";
            Views.awaitLaidOut(() -> Views.shown(form.getWindow().getDecorView(), located) != null);
            Views.shown(form.getWindow().getDecorView(), located).performClick(); // the located place, offered under the map row
            ((EditText) form.findViewById(R.id.et_name)).setText("张三");
            ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
            ((EditText) form.findViewById(R.id.et_door_number)).setText("3栋101");
            // Name, phone, door number and the located place fill the fields the form checks
            // before saving.
            form.findViewById(R.id.btn_save).performClick();
            LocalServer.await(form::isFinishing);
            // The new address returned under "receiveAddress" must carry cityID "1".
            assertEquals("1", ((AddressBean) shadowOf(form).getResultIntent().getSerializableExtra("receiveAddress")).getCityID());
        } finally {
            // Runs in finally so FreshStart is ended even when an assertion fails.
            FreshStart.finish();
        }
    }
}
