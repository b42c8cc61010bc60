/*
 * Composable callback that forwards six captured values to one of two screen functions, chosen by
 * a class id set at construction. Id 0 calls BulletinPanelKt.bulletinContent, and any other id
 * calls ComparatorScreens.showComparator. Compose invokes it with a Composer and an int, and both
 * paths return Unit.INSTANCE.
 */
package app.bulletin2;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import weather.ForecastModel2;

import weather.UnitDisplayConfiguration;

import app.home2.ComparatorScreens;

public final class DatePickerContent implements Function2 {
    /**
     * Branch selector: 0 picks the bulletin content, and every other value picks the comparator
     * screen. It is final, so one instance always draws the same screen.
     */
    public final int $r8$classId;
    public final ForecastModel2 $adTabState;
    public final String $currentDate;
    public final LocalDate $latitude;
    public final UnitDisplayConfiguration $legendState;
    public final boolean $isActive;
    public final Function1 $onValueChanged;

    public DatePickerContent(final ForecastModel2 $adTabState, final String $currentDate, final LocalDate $latitude, final UnitDisplayConfiguration $legendState, final boolean $isActive, final Function1 $onValueChanged, final int n, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.$adTabState = $adTabState;
        this.$currentDate = $currentDate;
        this.$latitude = $latitude;
        this.$legendState = $legendState;
        this.$isActive = $isActive;
        this.$onValueChanged = $onValueChanged;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.$r8$classId) {
            case 0: {
                // The first argument must be a Composer and the second a Number; any other type
                // throws ClassCastException before anything is drawn.
                final Composer composer = (Composer) o;
                ((Number) o2).intValue();
                // The incoming int is discarded, and both branches pass RecomposeScopeImplKt.updateChangedFlags(1) as flags.
                // Constructor argument n is not stored, so it has no effect here.
                final int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                BulletinPanelKt.bulletinContent(this.$adTabState, this.$currentDate, this.$latitude, this.$legendState, this.$isActive, this.$onValueChanged, composer, flags);
                break;
            }
            default: {
                final Composer composer2 = (Composer) o;
                ((Number) o2).intValue();
                final int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The six values go in the same order as in the bulletin branch, so both targets
                // take an identical leading parameter list.
                ComparatorScreens.showComparator(this.$adTabState, this.$currentDate, this.$latitude, this.$legendState, this.$isActive, this.$onValueChanged, composer2, flags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
