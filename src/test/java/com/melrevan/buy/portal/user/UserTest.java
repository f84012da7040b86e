package com.melrevan.buy.portal.user;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Server flags sent as text: "Y", "1" and "true" count as set, anything else does not. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    private static User withOnlineNewUser(String flag) {
        return new User.Builder().setIsOnlineNewUser(flag).build();
    }

    @Test
    public void textFlagsReadAsBooleans() {
        assertTrue(withOnlineNewUser("Y").isOnlineNewUser());
        assertTrue(withOnlineNewUser("1").isOnlineNewUser());
        assertTrue(withOnlineNewUser("true").isOnlineNewUser());
        assertFalse(withOnlineNewUser("N").isOnlineNewUser());
        assertFalse(withOnlineNewUser(null).isOnlineNewUser());
    }
}
