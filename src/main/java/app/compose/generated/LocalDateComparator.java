/*
 * Orders LocalDate values through Kotlin's compareValues, which uses LocalDate's natural order and
 * places null before any date. An argument of any other type throws ClassCastException.
 */
package app.compose.generated;

import kotlin.comparisons.ComparisonsKt;

import java.time.LocalDate;
import java.util.Comparator;

public final class LocalDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        LocalDate localDate = (LocalDate) first;
        LocalDate localDate2 = (LocalDate) second;
        return ComparisonsKt.compareValues(localDate, localDate2);
    }
}
