package com.melrevan.android.store.address.model;

import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.store.address.bean.NearStoreInfoBean;
import com.melrevan.android.store.address.bean.TryEatStoreListBean;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B39/B42/B43: nearby stores nearest first, collecting marks a store (at most five), try-eat stores by stock. */
@RunWith(RobolectricTestRunner.class)
public class StoreDataModelTest {
    private static final String SEED;

    static {
        StringBuilder stores = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            stores.append(i > 1 ? "," : "").append("{\"storeCode\":\"S").append(i).append("\",\"storeID\":\"").append(i)
                    .append("\",\"shortName\":\"门店").append(i).append("\",\"cityID\":\"440300\",\"bizType\":\"fruit\",")
                    .append("\"lat\":\"22.5").append(i).append("\",\"lon\":\"114.05\"}");
        }
        SEED = "{\"users\":[{\"memberId\":\"8\",\"phoneNumber\":\"13900000008\"}],\"stores\":[" + stores + "],"
                + "\"tryEatActivities\":[{\"actionCode\":\"T1\",\"stores\":[{\"storeCode\":\"S2\",\"stock\":3},{\"storeCode\":\"S4\",\"stock\":0}]}]}";
    }

    private final StoreDataModel model = new StoreDataModel(null);

    @Before
    public void setUp() {
        LocalServer.start(SEED);
        AddressDataModelTest.login("13900000008");
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Object collect(String storeCode) {
        Object[] box = new Object[1];
        model.collectStore(storeCode, new AddressDataModelTest.Box<Object>(box, 0));
        LocalServer.await(() -> box[0] != null);
        return box[0];
    }

    @SuppressWarnings("unchecked")
    private List<NearStoreInfoBean> near(String lat) {
        LocationAddress here = new LocationAddress();
        here.setLat(lat);
        here.setLon("114.05");
        here.setCityID("440300");
        Object[] box = new Object[1];
        model.getFruitNearStoresList(here, null, false, new AddressDataModelTest.Box<List<NearStoreInfoBean>>(box, 0));
        LocalServer.await(() -> box[0] != null);
        return (List<NearStoreInfoBean>) box[0];
    }

    @Test
    public void collectedStoreIsMarkedAndListed() {
        assertEquals("S3", near("22.53").get(0).getStoreCode());
        collect("S5");
        List<NearStoreInfoBean> stores = near("22.53");
        assertTrue(stores.stream().filter(NearStoreInfoBean::isUserCollection).allMatch(s -> "S5".equals(s.getStoreCode())));

        Object[] box = new Object[1];
        model.queryAllCollectStore(new AddressDataModelTest.Box<List<NearStoreInfoBean>>(box, 0));
        LocalServer.await(() -> box[0] != null);
        assertEquals(1, ((List<?>) box[0]).size());
    }

    @Test
    public void sixthCollectHitsTheLimit() {
        for (int i = 1; i <= 5; i++) {
            assertTrue(collect("S" + i) instanceof String);
        }
        assertEquals(60002, ((HttpError) collect("S6")).errorCode);
    }

    @Test
    public void tryEatStoresWithoutStockAreUnavailable() {
        LocationAddress here = new LocationAddress();
        here.setCityID("440300");
        Object[] box = new Object[1];
        model.getTryEatNearbyStoreList(here, "T1", new AddressDataModelTest.Box<TryEatStoreListBean>(box, 0));
        LocalServer.await(() -> box[0] != null);
        TryEatStoreListBean bean = (TryEatStoreListBean) box[0];
        assertEquals(1, bean.getActivityStoreList().size());
        assertEquals("S2", bean.getActivityStoreList().get(0).getStoreCode());
        assertEquals(5, bean.getNoneActivityStoreList().size());
    }
}
