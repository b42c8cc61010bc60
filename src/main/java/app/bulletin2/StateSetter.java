/*
 * Zero-argument callback that writes a captured Model2 into a captured MutableState and returns
 * Unit. The class id picks which layout getter is read first, and both branches then make the same
 * state write.
 */
package app.bulletin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import weather.Model2;

import app.forecast2.ForecastDayRowKt;

public final class StateSetter implements Function0 {
    public final MutableState $state;
    public final Model2 $value;
    public final int $r8$classId;

    public StateSetter(final Model2 $value, final MutableState $state, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.$value = $value;
        this.$state = $state;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                final float access$getSpacing$p = BulletinPanelKt.getZoneRowHeight();
                // Writing the MutableState makes Compose recompose whatever reads $state, so the
                // new Model2 shows on the next frame.
                this.$state.setValue(this.$value);
                break;
            }
            default: {
                final float access$getItemSpacing$p = ForecastDayRowKt.getItemSpacing();
                this.$state.setValue(this.$value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
