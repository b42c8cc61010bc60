package app.bulletin.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * The label slot of the bulletin's week row ({@link ComposableConstants#skippableLambda}, read by
 * {@link WeekCalendar#WeekRow}): the row shows no label, its day cells carry their own weekday.
 */
public final class DayItemRenderer implements Function2 {

    public static final DayItemRenderer INSTANCE = new DayItemRenderer();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
