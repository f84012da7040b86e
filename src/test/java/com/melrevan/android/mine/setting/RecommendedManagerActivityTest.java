/*
 * Checks the recommendation settings page against a backend seeded from a temporary file. The file
 * holds one user with recommend true and userTagStatus "2", plus the link to the algorithm rules.
 * setUp reaches the page through UserMoreActivity, where the first tap shows the member notice
 * instead of starting the page, and then waits for the switch detail request and for both switches
 * to read on. The tests flip switches and read the user record back from the store, and check that
 * cancel keeps the tag switch on. They also check that a failed turn-off with the server stopped
 * leaves the recommend switch on. The @After hook settles pending answers.
 */
package com.melrevan.android.mine.setting;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.mineproject.databinding.RecommendedManagerBinding;
import com.melrevan.backend.Backend;
import com.melrevan.backend.LocalServer;
import com.melrevan.buy.R;
import com.melrevan.buy.launch.AppStart;
import com.melrevan.buy.ui.setting.UserMoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.melrevan.android.mine.Views.awaitLaidOut;
import static com.melrevan.android.mine.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recommendation switches show and change the user's server settings; a failure reverts the switch. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedManagerActivityTest {

    private RecommendedManagerActivity activity;
    private RecommendedManagerBinding binding;

    @Before
    public void setUp() throws Exception {
        // AppStart.start takes a path, so the seed is written to a file, and including h5UrlConfig
        // makes the rules link known before the page opens.
        File seed = File.createTempFile("seed", ".json"); // the H5 links are read at start
        Files.write(seed.toPath(), ("{\"users\":[{\"phoneNumber\":\"13800000001\",\"memberId\":\"m1\",\"recommend\":true,\"userTagStatus\":\"2\"}],"
                + "\"h5UrlConfig\":{\"recommendedAlgorithmRegulationURL\":{\"url\":\"https://h5.local/algorithm\"}}}").getBytes(StandardCharsets.UTF_8));
        AppStart.start(seed.getPath());
        ActivityManager.getInstance().finishAll();
        CacheManager.I.putBoolean("privates_status", true);
        AppStart.login("13800000001");
        // reached as the app does: "more" settings → recommendation management, after the member notice
        UserMoreActivity more = Robolectric.buildActivity(UserMoreActivity.class).setup().get();
        more.findViewById(R.id.rl_more_recommended_management).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the notice is confirmed, no activity has been started.
        assertEquals(null, shadowOf(more).peekNextStartedActivity());
        shown(more.getWindow().getDecorView(), "我知道了").performClick();
        // Confirming stores member_appreciation, and only after that is the page started.
        assertTrue(CacheManager.I.getBoolean("member_appreciation", false));
        Intent next = shadowOf(more).getNextStartedActivity();
        activity = Robolectric.buildActivity(RecommendedManagerActivity.class, next).setup().get();
        binding = ((BaseDataBindingActivity<RecommendedManagerBinding>) activity).binding;
        awaitLaidOut(() -> Backend.requestLog().contains("/api/RecommendModel/userTagSwitchDetail"));
        // Both switches reading on matches the seeded recommend true and userTagStatus "2".
        awaitLaidOut(() -> binding.switchRecommend.isChecked() && binding.switchUserTag.isChecked());
    }

    /**
     * Reads a boolean field of user m1 from the backend store; Gson's get returns null for a
     * missing key, so a missing flag ends in a NullPointerException.
     */
    private static boolean userFlag(String key) {
        return Backend.store().find("users", "memberId", "m1").get(key).getAsBoolean();
    }

    /** Answers still on their way land now, not while the next test starts. */
    @After
    public void settleAnswers() {
        com.melrevan.android.fruit.biz.FruitStart.settle(10);
    }

    @Test
    public void switchingOffIsSavedOnTheServer() {
        binding.switchRecommend.getCheckView().performClick();
        // The toast marks the server's answer, after which the stored recommend flag is false.
        awaitLaidOut(() -> "已关闭".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(userFlag("recommend"));

        binding.switchUserTag.getCheckView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the tag switch off first asks for confirmation, and after 确定 the stored
        // userTagStatus becomes "1".
        shown(activity.getWindow().getDecorView(), "确定").performClick();
        awaitLaidOut(() -> "1".equals(Backend.store().find("users", "memberId", "m1").get("userTagStatus").getAsString()));

        binding.tvAlgorithmRegulation.performClick(); // the algorithm rules page
        // The link opens a page carrying the seeded URL in its LOAD_URL extra.
        assertEquals("https://h5.local/algorithm", shadowOf(activity).getNextStartedActivity().getStringExtra("LOAD_URL"));
    }

    @Test
    public void cancelKeepsTheTagsAndAFailureRevertsTheSwitch() {
        CheckBox tag = binding.switchUserTag.getCheckView();
        tag.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(activity.getWindow().getDecorView(), "取消").performClick();
        // Cancelling the confirmation leaves the tag switch checked.
        assertTrue(tag.isChecked());

        Backend.stop(); // the server can't be reached
        binding.switchRecommend.getCheckView().performClick();
        // With the server stopped, the failure toast appears, and the switch goes back to checked
        // and stays visible.
        awaitLaidOut(() -> "关闭失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(binding.switchRecommend.isChecked());
        assertEquals(View.VISIBLE, binding.switchRecommend.getCheckView().getVisibility());
    }
}
