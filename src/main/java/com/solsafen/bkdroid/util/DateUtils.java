package com.solsafen.bkdroid.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats of the framework. Each call returns a new format (they are not thread-safe); the
 * long day format writes GMT, the time zone in which the day galleries compute their days.
 */
public final class DateUtils {

    private static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    private DateUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /** Full date with the day of the week, in the device language (e.g. "Thursday, December 17, 2026"). */
    public static DateFormat getLongWithDayOfWeekDateFormat() {
        DateFormat format = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
        format.setTimeZone(GMT);
        return format;
    }

    /**
     * ISO 8601 day, "yyyy-MM-dd", in the device's time zone: its callers shift their calendar to a
     * zone's local time against the device's offset (AbstractPrevisionsModel.getCalendarWithDecalage).
     */
    public static DateFormat getDayISO8601DateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }
}
