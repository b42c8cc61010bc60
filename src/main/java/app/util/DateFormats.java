package app.util;

import java.text.SimpleDateFormat;

/**
 * Date formats of the tide chart: a day's start and end ("2026-12-17 00:00:00") are read with the
 * date-time format.
 */
public final class DateFormats {
    private DateFormats() {
    }

    public static SimpleDateFormat getDateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
