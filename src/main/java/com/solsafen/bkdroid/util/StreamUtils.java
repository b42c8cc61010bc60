package com.solsafen.bkdroid.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads streams to the end. Both methods close the stream they were given.
 */
public final class StreamUtils {

    private static final int BUFFER_SIZE = 8192;

    private StreamUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /** Reads the whole stream and decodes it as UTF-8. */
    public static String inputStreamToString(InputStream inputStream) throws IOException {
        return new String(getBytesFromInputStream(inputStream), StandardCharsets.UTF_8);
    }

    /** Reads the whole stream into a byte array. */
    public static byte[] getBytesFromInputStream(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IOException("No input stream to read.");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(BUFFER_SIZE);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // the data is already read
            }
        }
    }
}
