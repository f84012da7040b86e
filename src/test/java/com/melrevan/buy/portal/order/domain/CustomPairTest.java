package com.melrevan.buy.portal.order.domain;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A delivery window's begin and end as a serializable pair. */
@RunWith(RobolectricTestRunner.class)
public class CustomPairTest {

    /** A pair put into a bundle comes back with its values after the bundle is parcelled (it came back with both values null). */
    @Test
    public void pairComesBackFromAParcelledBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("pair", new CustomPair<>("08:00", "22:00"));
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        CustomPair<?, ?> pair = (CustomPair<?, ?>) read.getSerializable("pair");
        assertEquals("08:00", pair.first);
        assertEquals("22:00", pair.second);
    }
}
