package com.solsafen.bkdroid.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Utilities related to files.
 */
public class FileUtils {

    /**
     * TAG use for logging.
     */
    private static final String TAG = "FileUtils";

    // Private constructor to prevent instantiation.
    private FileUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /**
     * Checks if the file with the given name is contained within the given path. If not, create it. Note that it may throw a
     * {@link RuntimeException} if the file cannot be created.
     * 
     * @param path
     *            The path.
     * @param filename
     *            The name of the file.
     * @return The {@link File} instance pointing to the specified file.
     */
    public static File createFileIfNeeded(File path, String filename) {
        // The return value of mkdirs is not checked. If the directory still does not exist,
        // createNewFile throws, and that becomes a RuntimeException.
        File file = new File(path, filename);
        // Create the directory and the file if needed.
        path.mkdirs();

        try {
            // Returns false for an existing file and leaves its content untouched.
            file.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /**
     * Reads the content of a file and returns its content in form of a byte array.
     * 
     * @param file
     *            The file to read.
     * @return The byte array representing the content of the file.
     */
    public static byte[] readBytes(File file) {
        RandomAccessFile randomAccessFile = null;
        byte[] bytes = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            // The whole file is loaded into one array, so its length must fit in an int.
            bytes = new byte[(int) randomAccessFile.length()];
            randomAccessFile.readFully(bytes);
        } catch (IOException e) {
            // On any read failure, including a missing file, null is returned.
            Log.e(TAG, "Unable to read file", e);
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ex) {
                    // We don't care.
                }
            }
        }
        return bytes;
    }

    /**
     * Write a byte array in the specified file.
     * 
     * @param bytes
     *            The byte array we want to write.
     * @param file
     *            The file in which we should write the bytes.
     */
    public static void writeBytes(byte[] bytes, File file) {
        RandomAccessFile randomAccessFile = null;

        try {
            // Mode "rw" creates a missing file but does not truncate an existing one, so the
            // length is set to the written length afterwards.
            randomAccessFile = new RandomAccessFile(file, "rw");
            randomAccessFile.write(bytes);
            randomAccessFile.setLength(bytes.length);
        } catch (IOException e) { // NOSONAR - we ignore the exception on purpose. (Specific rule)
            Log.e(TAG, "Unable to write file", e);
        } finally {
            if (randomAccessFile != null) {
                try {
                    // finally called to ensure the stream has been closed in case of exception.
                    randomAccessFile.close();
                } catch (IOException ex) { // NOSONAR - we ignore the exception on purpose. (Specific rule)
                    // We don't care.
                }
            }
        }
    }

    /**
     * Closes the OutputStream silently.
     * 
     * @param outputStream
     *            The outputStream to close
     */
    public static void closeSilently(OutputStream outputStream) {
        try {
            // Only IOException is swallowed. A null stream still throws NullPointerException.
            outputStream.close();
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }
}
