/*
 * Formats dates for display and parses timestamp strings. It uses Joda-Time for zone-aware day
 * labels and java.text formatters that follow the device's default zone and locale.
 * getDateDisplayName, getDayOfMonth and getMMMMDDWithTimezone share a rule that adds one hour when
 * the instant falls in its zone's standard offset. Most formatters catch any exception, log it
 * under TAG and return null, so callers must expect a null string.
 */
package com.zenvitix.marine.androidapp.utils;

import android.content.res.Resources;
import android.util.Log;

import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.core.model.referential.Entity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {

    private static final String TAG = DateUtils.class.getSimpleName();

    public static final String date_format_EEEE_DD_MMMM = "EEEE dd MMMM";

    /**
     * Returns the upper-cased short day name, at most 3 characters long.
     */
    public static String getDateDisplayName(Date date, Entity entity) {
        // When the instant falls in standard offset, the added hour can move it into the next day:
        // 23:30 local becomes 00:30, and the label is then the following day's. Pattern "E" gives
        // the short day name in the default locale, so "Mon" becomes "MON"; the cut to 3
        // characters applies to locales whose short names are longer.
        DateTimeZone dateTimeZone = DateTimeZone.forID(entity.getTimezone().getID());
        DateTime dt = new DateTime(date, dateTimeZone);

        if (dateTimeZone.isStandardOffset(dt.getMillis())) {
            dt = dt.plusHours(1);
        }

        String format = DateTimeFormat.forPattern("E").withLocale(Locale.getDefault()).print(dt).toUpperCase();
        if (!format.isEmpty()) {
            return format.substring(0, Math.min(format.length(), 3));
        }
        return "";
    }

    public static int getDayOfMonth(Date date, Entity entity) {
        DateTimeZone dateTimeZone = DateTimeZone.forID(entity.getTimezone().getID());

        DateTime dt = new DateTime(date, dateTimeZone);

        // Applies the same one-hour adjustment as getDateDisplayName, so the day number and the
        // day name agree for the same date and entity.
        if (dateTimeZone.isStandardOffset(dt.getMillis())) {
            dt = dt.plusHours(1);
        }

        return dt.getDayOfMonth();
    }

    public static boolean isSaturdayOrSunday(Date date) {

        boolean isSaturdayOrSunday = false;
        // The weekday is read in the device's default zone, not an entity zone, so near midnight
        // it can differ from the day shown by the methods above.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            isSaturdayOrSunday = true;
        }
        return isSaturdayOrSunday;
    }

    public static String getYYYYMMDD(Date date) {
        String ret = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            ret = simpleDateFormat.format(date);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return ret;
    }

    public static String getMMMMDD(Date date) {
        String ret = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        try {
            ret = simpleDateFormat.format(date);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return ret;
    }

    public static String getMMMMDDWithTimezone(Date date, String timeZone) {
        String ret = null;
        try {
            DateTimeZone dateTimeZone = DateTimeZone.forID(timeZone);
            // The DateTime starts in the default zone, but the standard-offset test uses timeZone,
            // and the value is converted to timeZone before "dd MMMM" is printed. An unknown zone
            // ID makes DateTimeZone.forID throw; the exception is caught and the result is null.
            DateTime dt = new DateTime(date);

            if (dateTimeZone.isStandardOffset(dt.getMillis())) {
                dt = dt.plusHours(1);
            }

            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMMM").withLocale(Locale.getDefault());
            dt = dt.withZone(DateTimeZone.forID(timeZone));
            ret = formatter.print(dt);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return ret;
    }

    public static String getMMMMDDYYYY(String dateString) {
        String ret = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        try {
            Date date = com.zenvitix.marine.core.utils.DateUtils.iso8601DateFormat().parse(dateString);
            ret = simpleDateFormat.format(date);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return ret;
    }

    public static String toISO8601UTC(Date date) {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        // Output has minute precision and a literal Z, so seconds are dropped: 14:05:59 UTC prints
        // with T14:05Z.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
        df.setTimeZone(tz);
        return df.format(date);
    }


    public static int getCurrentHourAccordingToUTC() {
        Calendar calendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static Date getDateFromTimeStamp(String timeStamp) {

        // The string is parsed in the default zone. SimpleDateFormat.parse stops at the end of the
        // pattern, so trailing text such as fractional seconds is ignored. Only ParseException is
        // caught, and in that case the result is null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date date = null;
        try {
            date = dateFormat.parse(timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    public static String getMMMDD(Date date) {
        String ret = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
        try {
            ret = simpleDateFormat.format(date);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return ret;
    }

    public static boolean isToday(Date dateToCheck, TimeZone timeZone) {
        return isSameDay(new Date(), dateToCheck, timeZone);

    }

    public static boolean isSameDay(Date date1, Date date2, TimeZone theTimeZone) {
        boolean sameDay = false;
        // Both dates are read through one Calendar in theTimeZone and compared by year and day of
        // year, and a null on either side gives false. The zone decides the answer: 23:30 and
        // 00:30 UTC on consecutive days are different days in UTC but the same day in UTC+1.
        if (date1 != null && date2 != null) {
            Calendar cal1 = GregorianCalendar.getInstance(theTimeZone);
            cal1.setTime(date1);
            int yearCal1 = cal1.get(Calendar.YEAR);
            int dayCal1 = cal1.get(Calendar.DAY_OF_YEAR);

            cal1.setTime(date2);
            int yearCal2 = cal1.get(Calendar.YEAR);
            int dayCal2 = cal1.get(Calendar.DAY_OF_YEAR);

            if (yearCal1 == yearCal2 && dayCal1 == dayCal2) {
                sameDay = true;
            }
        }
        return sameDay;
    }

    public static String getMyReportTimeStamp(String isoDate) {
        String ret = null;

        if (isoDate == null) {
            return ret;
        }

        try {
            SimpleDateFormat dateFormat = (SimpleDateFormat) com.zenvitix.marine.core.utils.DateUtils.iso8601DateFormat(TimeZone.getDefault());
            Date date = dateFormat.parse(isoDate);

            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTime(date);

            if (isToday(date, TimeZone.getDefault())) {
                // Today's times show hour and minute without zero padding, so 09:05 prints as "9 :
                // 5". Earlier or later days fall back to the MM/dd form of getMMMDD.
                ret = calendar.get(Calendar.HOUR_OF_DAY) + " : " + calendar.get(Calendar.MINUTE);
            } else {
                ret = getMMMDD(date);
            }
        } catch (Exception e) {
            Log.e(TAG, "getMyReportTimeStamp: " + e.toString());
        }
        return ret;
    }

    public static String getSubscriptionPeriod(Resources res, Date start_date, Date end_date) {
        String ret = null;

        if (start_date != null && end_date != null) {
            // Both ends use the default locale's short date and time style and fill the two format
            // arguments of the resource string.
            String startDate = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(start_date);
            String endDate = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(end_date);

            ret = res.getString(R.string.account_my_subscriptions_period, startDate, endDate);
        }

        return ret;
    }

    public static String getSubscriptionDeadline(Resources res, Date start_date, Date end_date) {
        String ret = null;

        if (start_date != null && end_date != null) {
            int months = monthsBetween(start_date, end_date);
            ret = res.getString(R.string.account_my_subscriptions_deadline, months);
        }
        return ret;
    }

    private static int monthsBetween(Date startDate, Date endDate) {
        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);
        int monthsBetween = 0;

        // Only the month and year fields count, so the day of month and the time are ignored. From
        // the 31st of one month to the 1st of the next gives 1, and from month index 10 to month
        // index 1 of the next year gives (1 - 10) + 12 = 3. An end before the start gives a
        // negative count.
        monthsBetween += (end.get(Calendar.MONTH) - start.get(Calendar.MONTH));
        monthsBetween += (end.get(Calendar.YEAR)-start.get(Calendar.YEAR))*12;

        return monthsBetween;
    }
}
