/*
 * Converts between Date and epoch-millisecond Long in both directions, and maps null to null.
 */
package app.data.converter;

import java.util.Date;

public final class DateConverter {
    public final Long toTimestamp(Date date) {
        return date != null ? date.getTime() : null;
    }

    public final Date toDate(Long timestamp) {
        return timestamp != null ? new Date(timestamp) : null;
    }
}
