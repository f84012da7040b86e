/*
 * Drives the search helper on the main looper with simulated time and collects each delivered word
 * in a list. It checks that typing within the wait restarts the wait, and that an empty word is
 * delivered at once and cancels a pending one.
 */
package com.melrevan.android.utils;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The keyword debounce of the search and amount inputs: the last word after 500 ms, an empty word at once. */
@RunWith(RobolectricTestRunner.class)
public class SearchHelperTest {

    @Test
    public void onlyTheLastWordWithinHalfASecondIsDelivered() {
        List<String> words = new ArrayList<>();
        SearchHelper helper = new SearchHelper(Looper.getMainLooper());
        helper.setListener(words::add);
        // Traced: "1" at 0 ms and "12" at 300 ms are each replaced before 500 ms pass, and "120"
        // is given at 600 ms.
        helper.optionSearch("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        helper.optionSearch("12");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        helper.optionSearch("120");
        // At 1099 ms, 499 ms after "120", nothing has been delivered yet; one more millisecond
        // reaches 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(Collections.emptyList(), words);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Collections.singletonList("120"), words);

        helper.optionSearch("5");
        // The empty word replaces the pending "5" and is delivered without waiting.
        helper.optionSearch("");
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting another 600 ms, past the delay, shows that "5" is never delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Arrays.asList("120", ""), words);
    }
}
