/*
 * Reads an InputStream to its end into a byte array in 8 KB chunks, then closes it.
 */
package com.melrevan.android.framework.api.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] toByteArray(InputStream in) throws IOException {
        // Listing the parameter as a resource closes the caller's stream both on success and when
        // an IOException is thrown.
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream; a read of fewer bytes just continues the
            // loop.
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
