/*
 * Copies a stream onto an existing file with replace set to false. It expects exactly one
 * successful answer and the file's old content left in place.
 */
package com.melrevan.android.tools.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Copying a stream onto a file. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void copyingOntoAnExistingFileWithoutReplaceKeepsItAndAnswersOnce() throws Exception {
        File target = File.createTempFile("kept", ".txt");
        Files.write(target.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        // The list is synchronized because the answer can come from a thread other than the
        // test's.
        List<Boolean> answers = Collections.synchronizedList(new ArrayList<>());
        FileUtils.copyFile(new ByteArrayInputStream("new".getBytes(StandardCharsets.UTF_8)), target.getPath(), false,
                (uri, ok) -> answers.add(ok));
        // The test waits in real time, not in looper time, so an answer from a background thread
        // has time to arrive.
        Thread.sleep(300);
        // The answer counts as success even though nothing was written, and a second answer would
        // make this list longer.
        assertEquals(Collections.singletonList(true), answers);
        assertEquals("old", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }
}
