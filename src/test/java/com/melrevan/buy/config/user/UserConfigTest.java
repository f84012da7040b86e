package com.melrevan.buy.config.user;

import android.content.Intent;

import com.melrevan.android.basic.event.UserState;
import com.melrevan.android.basic.event.UserStateEvent;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.ui.account.login.activity.QuickLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A53: the logged-in user, the login check that waits for login, and logout. */
@RunWith(RobolectricTestRunner.class)
public class UserConfigTest {
    private final List<UserState> states = new ArrayList<>();

    @Subscribe
    public void onUserState(UserStateEvent event) {
        states.add(event.userState);
    }

    @Before
    public void setUp() {
        AppStart.start(null);
        UserConfig.getInstance().onLogoutSuccess(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void checkLoginWaitsForLoginThenRunsTheTask() {
        int[] runs = new int[1];
        UserConfig.getInstance().checkLogin(RuntimeEnvironment.getApplication(), () -> runs[0]++);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("-1", login.getStringExtra("intent_key_action_type"));
        assertEquals(0, runs[0]);

        User user = new User();
        user.userID = "7";
        user.userToken = "token-7";
        user.phoneNumber = "13900000007";
        UserConfig.getInstance().onLoginSuccess(user);
        assertEquals(1, runs[0]);
        assertTrue(UserConfig.getInstance().isUserLogin());
        assertEquals("7", UserConfig.getInstance().getUserId());
        assertEquals(UserState.ONLINE, states.get(states.size() - 1));

        // logged in: the task runs at once and no login page opens
        UserConfig.getInstance().checkLogin(RuntimeEnvironment.getApplication(), () -> runs[0]++);
        assertEquals(2, runs[0]);
    }

    @Test
    public void logoutClearsTheUserAndPendingTasks() {
        int[] runs = new int[1];
        UserConfig.getInstance().checkLogin(RuntimeEnvironment.getApplication(), () -> runs[0]++);
        UserConfig.getInstance().onLogoutSuccess(true);
        assertFalse(UserConfig.getInstance().isUserLogin());
        assertEquals("0", UserConfig.getInstance().getDefUserId());
        assertEquals(UserState.OFFLINE, states.get(states.size() - 1));
        User user = new User();
        user.userID = "8";
        user.userToken = "t";
        UserConfig.getInstance().onLoginSuccess(user);
        assertEquals(0, runs[0]);
    }
}
