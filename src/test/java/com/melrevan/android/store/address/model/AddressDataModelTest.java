package com.melrevan.android.store.address.model;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.store.address.bean.SelectCityBean;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.model.AccountModel2;
import com.melrevan.buy.model.entity.login.LoginCaptchaMsgEntity;
import com.melrevan.buy.portal.user.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B38/B45/B46: cities with stores, and a receive address added, listed, made default and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressDataModelTest {
    private static final String SEED = "{\"users\":[{\"memberId\":\"9\",\"phoneNumber\":\"13900000009\"}],"
            + "\"cities\":[{\"cityID\":\"440300\",\"name\":\"深圳市\"},{\"cityID\":\"420100\",\"name\":\"武汉市\"}],"
            + "\"stores\":[{\"storeCode\":\"S1\",\"storeID\":\"1\",\"cityID\":\"440300\",\"bizType\":\"fruit\",\"lat\":\"22.54\",\"lon\":\"114.05\"},"
            + "{\"storeCode\":\"S2\",\"storeID\":\"2\",\"cityID\":\"420100\",\"bizType\":\"fresh\",\"lat\":\"30.59\",\"lon\":\"114.30\"}]}";

    private final AddressDataModel model = new AddressDataModel(null);

    @Before
    public void setUp() {
        LocalServer.start(SEED);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    static void login(String phone) {
        Object[] box = new Object[2];
        AccountModel2 account = new AccountModel2();
        account.getEmsCode("4", phone, "", "", true, new Box<LoginCaptchaMsgEntity>(box, 0));
        LocalServer.await(() -> box[0] != null);
        account.codeLogin(phone, Backend.store().lastCode(phone), "", new Box<User>(box, 1));
        LocalServer.await(() -> box[1] != null);
        LocalServer.token = ((User) box[1]).userToken;
    }

    /** Puts the answer (or the error) into box[index]. */
    static final class Box<T> implements HttpCallback<T> {
        private final Object[] box;
        private final int index;

        Box(Object[] box, int index) {
            this.box = box;
            this.index = index;
        }

        @Override
        public void onSuccess(T data) {
            box[index] = data == null ? "ok" : data;
        }

        @Override
        public void onFail(int code, HttpError error) {
            box[index] = error;
        }
    }

    private static AddressBean address(String name, String phone) {
        AddressBean a = new AddressBean();
        a.setName(name);
        a.setPhoneNumber(phone);
        a.setAddress("科技园 1 栋");
        a.setCityID("440300");
        a.setCityName("深圳市");
        a.setLat("22.541");
        a.setLon("114.052");
        return a;
    }

    @SuppressWarnings("unchecked")
    private List<AddressBean> list() {
        Object[] box = new Object[1];
        model.getReceiveAddressList(new Box<List<AddressBean>>(box, 0));
        LocalServer.await(() -> box[0] != null);
        return (List<AddressBean>) box[0];
    }

    @Test
    public void cityListHoldsOnlyCitiesWithStoresOfTheBusiness() {
        Object[] box = new Object[1];
        model.getCityList(false, true, false, new Box<List<SelectCityBean>>(box, 0));
        LocalServer.await(() -> box[0] != null);
        List<?> cities = (List<?>) box[0];
        assertEquals(1, cities.size());
        assertEquals("440300", ((SelectCityBean) cities.get(0)).getCityID());
    }

    @Test
    public void addedAddressIsListedThenDeleted() {
        login("13900000009");
        Object[] box = new Object[3];
        model.addReceiveAddress(address("张三", "13800000001"), new Box<AddressBean>(box, 0));
        LocalServer.await(() -> box[0] != null);
        AddressBean first = (AddressBean) box[0];
        assertEquals("Y", first.getIsDefault());

        AddressBean second = address("李四", "13800000002");
        second.setIsDefault("Y");
        model.addReceiveAddress(second, new Box<AddressBean>(box, 1));
        LocalServer.await(() -> box[1] != null);

        List<AddressBean> listed = list();
        assertEquals(2, listed.size());
        assertEquals("李四", listed.get(0).getName());
        assertEquals("N", listed.get(1).getIsDefault());

        model.deleteReceiveAddress(first.getAddressId(), new Box<kotlin.Unit>(box, 2));
        LocalServer.await(() -> box[2] != null);
        assertEquals(1, list().size());
    }

    @Test
    public void addressWithWrongPhoneIsRefused() {
        login("13900000009");
        Object[] box = new Object[1];
        model.addReceiveAddress(address("张三", "1234"), new Box<AddressBean>(box, 0));
        LocalServer.await(() -> box[0] != null);
        assertEquals(30004, ((HttpError) box[0]).errorCode);
        assertTrue(list().isEmpty());
    }
}
