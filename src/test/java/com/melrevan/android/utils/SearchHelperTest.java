package com.melrevan.android.utils;

import android.os.Looper;

import com.melrevan.android.tools.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
        helper.optionSearch("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        helper.optionSearch("12");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        helper.optionSearch("120");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(Collections.emptyList(), words);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Collections.singletonList("120"), words);

        helper.optionSearch("5");
        helper.optionSearch("");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Arrays.asList("120", ""), words);
    }

    @Test
    public void copyingOntoAnExistingFileWithoutReplaceKeepsItAndAnswersOnce() throws Exception {
        File target = File.createTempFile("kept", ".txt");
        Files.write(target.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        List<Boolean> answers = Collections.synchronizedList(new ArrayList<>());
        FileUtils.copyFile(new ByteArrayInputStream("new".getBytes(StandardCharsets.UTF_8)), target.getPath(), false,
                (uri, ok) -> answers.add(ok));
        Thread.sleep(300);
        assertEquals(Collections.singletonList(true), answers);
        assertEquals("old", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }
}
