/*
 * Static date helpers: fresh SimpleDateFormat builders, calendar-day comparisons in a caller-given
 * time zone, parsing of microsecond timestamp strings and formatting of minute counts. Each format
 * method returns a new instance, so no formatter is shared between callers. isToday and isTomorrow
 * test against the current clock with the same year plus day-of-year check as isSameDay.
 */
package com.zenvitix.marine.core.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    private static final String TAG = "DateUtils";

    public static final String TIMEZONE_EUROPE_PARIS = "Europe/Paris";

    private DateUtils() {
    }

    public static DateFormat iso8601DateFormat() {
        // ZZZZZ writes an RFC 822 offset such as +0000, and pinning UTC makes every formatted
        // value carry that zero offset.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static DateFormat stringToDateFormat() {
        // No time zone is set, so parsing and formatting use the device default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
    public static DateFormat iso8601DateFormat(TimeZone timeZone) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        format.setTimeZone(timeZone);
        return format;
    }

    public static String getTimeStamp() {
        Date date = new Date();
        // The value is milliseconds since the epoch, as returned by Date.getTime.
        long timeSeconds = date.getTime();
        return String.valueOf(timeSeconds);
    }

    public static boolean isToday(Date date, TimeZone timezone) {
        Date today = new Date();
        return isSameDay(today, date, timezone);
    }

    public static boolean isSameDay(Date date1, Date date2, TimeZone timezone) {
        if (date1 != null && date2 != null) {
            // Two instants match only when year and day-of-year agree in the given zone, so the
            // same pair can give a different answer in another zone.
            Calendar calendar = GregorianCalendar.getInstance(timezone);
            calendar.setTime(date1);
            int d1y = calendar.get(Calendar.YEAR);
            int d1j = calendar.get(Calendar.DAY_OF_YEAR);

            calendar.setTime(date2);
            int d2y = calendar.get(Calendar.YEAR);
            int d2j = calendar.get(Calendar.DAY_OF_YEAR);

            return (d1y == d2y && d1j == d2j);
        } else {
            return false;
        }
    }
    
    public static boolean isTomorrow( Date date, TimeZone timezone ) {
        // On obtient l'année et le jour de l'année de la date donnée
        Calendar calendar = GregorianCalendar.getInstance(timezone);
        calendar.setTime(date);
        int d1y = calendar.get(Calendar.YEAR);
        int d1j = calendar.get(Calendar.DAY_OF_YEAR);
        
        // On ajoute un jour de plus
        Date tomorrow = new Date();
        // Exactly 24 hours are added to now, and the result is then compared as a calendar day in
        // the given zone.
        tomorrow.setTime(tomorrow.getTime() + 24 * 60 * 60 * 1000);
        
        calendar.setTime(tomorrow);
        int d2y = calendar.get(Calendar.YEAR);
        int d2j = calendar.get(Calendar.DAY_OF_YEAR);

        return ( d1y == d2y &&  d1j == d2j);
    }

    public static Date getDateFromTimeStamp(String timeStamp) {
		try {
			String value = timeStamp;
			int dot = value.lastIndexOf('.');
			// SimpleDateFormat reads SSSSSS as a plain millisecond count, so a fraction of .123456
			// would add 123456 ms; cutting it to three digits gives .123, which is 123 ms.
			// Fractions of three digits or fewer are left unchanged.
			if (dot >= 0 && value.length() - dot - 1 > 3) {
				value = value.substring(0, dot + 4);
			}
			return (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS").parse(value));
		} catch (ParseException e) {
			e.printStackTrace();
		}
        // Reached only when parsing failed, so callers must handle null.
        return  null;
    }

    public static String getMinsToHHMM(int min) {
        int hour = min/60;
        int minute = min%60;
        // Example: 135 minutes gives hour 2 and minute 15, formatted as 2h15.
        return String.format(Locale.getDefault(), "%dh%02d", hour, minute);
    }
}
