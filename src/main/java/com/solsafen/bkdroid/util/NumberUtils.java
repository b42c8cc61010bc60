package com.solsafen.bkdroid.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Utilities related to number.
 * 
 * @see NumberFormat
 */
public class NumberUtils {

    /**
     * TAG for logging.
     */
    private static final String TAG = "NumberUtils";

    // Private constructor to prevent instantiation.
    private NumberUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }
    
    /**
     * This static variable is in charge to display a thousands separator to the string
     */
    private static final ThreadLocal<DecimalFormat> decimalFormatThousandsSeparator = new ThreadLocal<DecimalFormat>() {
        protected synchronized DecimalFormat initialValue() {
            // The default locale is read when a thread first calls get, and that thread keeps
            // those symbols afterwards. "###,###" groups by three with no fraction digits. For
            // example, 1234567.8 gives "1,234,568" in an English locale.
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance();
            decimalFormat.applyPattern("###,###");
            return decimalFormat;
        }
    };

    /**
     * Getter for the number format that allows to display a thousands separator.
     * <p>
     * The number format is cached per thread.
     * 
     * @return The number format with a thousands separator for the current thread.
     */
    public static DecimalFormat getDecimalFormatThousandsSeparator() {
        return decimalFormatThousandsSeparator.get();
    }
}
