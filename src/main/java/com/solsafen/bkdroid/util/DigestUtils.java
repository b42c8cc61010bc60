package com.solsafen.bkdroid.util;

import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utilities methods related to digest : hash, salt, encoding, ...
 */
public class DigestUtils {

    /**
     * TAG use for logging.
     */
    private static final String TAG = "DigestUtils";

    // Private constructor to prevent instantiation.
    private DigestUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /**
     * Gets a base 64 string that is URL safe.
     * 
     * @param data
     *            The data to encode.
     * @return The data encoded, null if something went wrong.
     */
    public static String getBase64URLSafeString(String data) {
        // Returns null when encoding throws. The input is turned into bytes with the platform
        // default charset, and null data throws NullPointerException.
        String result = null;
        try {
            // 16: URL safe option of Base64
            result = Base64.encodeBytes(data.getBytes(), 16);
        } catch (IOException exception) {
            Log.w(TAG, exception);
        }
        return result;
    }

    /**
     * Gets the MD5 hash equivalent to the given string.
     * 
     * @param string
     *            The string to hash.
     * @return the MD5 hash of the string.
     */
    public static String getMd5Hash(String string) {
        return getMd5Hash(string, false);
    }

    /**
     * Gets the MD5 hash equivalent to the given string with the possibility to get upper or lower case chars.
     * 
     * @param string The string to hash
     * @param upperCase True if the hash should be returned with upper case chars, false otherwise.
     * 
     * @return the MD5 hash of the string.
     */
    public static String getMd5Hash(String string, boolean upperCase) {
        // Stays "" if the MD5 algorithm is not available.
        String hashtext = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] digestResult = digest.digest(string.getBytes());
            // Signum 1 reads the digest as a positive number, so no minus sign appears. toString
            // drops leading zeros. For example, a digest starting with byte 0x0a yields 31 hex
            // digits, and the loop restores the leading "0".
            BigInteger bigInt = new BigInteger(1, digestResult);
            hashtext = bigInt.toString(16);

            // Zero pad to two hex digits per digest byte.
            while (hashtext.length() < digestResult.length * 2) {
                hashtext = "0" + hashtext;
            }

            if (upperCase) {
                hashtext = hashtext.toUpperCase();
            }

        } catch (NoSuchAlgorithmException exception) {
            Log.w(TAG, exception);
        }

        return hashtext;
    }
}
