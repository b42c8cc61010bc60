/*
 * Captures the arguments of one of five row or block composables and replays the call with the
 * composer given to invoke. Two constructors take kind from the caller and one fixes it at 2;
 * invoke casts first and second back according to kind, so a caller must pass a kind that matches
 * the types it stored.
 */
package app.bulletin.ui;

import androidx.compose.ui.Modifier;
import app.common.UiHelper;

import app.weather.utils.WeatherUtils;


import com.eldetra.component.sections.data.model.section.SectionMedia;

import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import schedule.live.LiveSchedule;

import weather.Daily;
import weather.UnitDisplayConfiguration;
import weather.Wind;

import kotlin.Unit;

public final class DispatchingLambda implements Function2 {

    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changedBits;
    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * Generic constructor; with a kind outside 0 to 3, invoke treats first as SectionMedia and
     * second as a Function2.
     */
    public DispatchingLambda(Modifier modifier, Object first, boolean flag, Object second, int changedBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * Constructor for kinds built with a UnitDisplayConfiguration; kinds 0, 1 and 3 all cast
     * second to that type.
     */
    public DispatchingLambda(Modifier modifier, Object first, UnitDisplayConfiguration second, boolean flag, int changedBits, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    /**
     * Kind 2: the int after the schedule is stored in changedBits but is replayed as a plain
     * argument of LiveTimeItem, not as flags.
     */
    public DispatchingLambda(Modifier modifier, LiveSchedule first, int changedBits, UnitDisplayConfiguration second, boolean flag, int unused) {
        this.kind = 2;
        this.modifier = modifier;
        this.first = first;
        this.changedBits = changedBits;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Case order does not matter; default catches every kind other than 0 to 3.
        switch (kind) {

            default:
                SectionMedia sectionContent = (SectionMedia) first;
                Function2 content = (Function2) second;
                Composer composer0 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Forces bit 0x1 into the stored bits before updateChangedFlags, for example 0x10
                // becomes 0x11.
                int isDark0 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                WeatherUtils.SectionMediaBlock(modifier, sectionContent, flag, content, composer0, isDark0);
                return Unit.INSTANCE;

            case 1:
                List list0 = (List) first;
                UnitDisplayConfiguration config1 = (UnitDisplayConfiguration) second;
                Composer composer1 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark1 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                UiHelper.TimeSlotList(modifier, list0, config1, flag, composer1, isDark1);
                return Unit.INSTANCE;

            case 2:
                LiveSchedule schedule = (LiveSchedule) first;
                UnitDisplayConfiguration config2 = (UnitDisplayConfiguration) second;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Since changedBits serves as a data argument for this kind, the flags passed are
                // the constant 1.
                int isDark2 = RecomposeScopeImplKt.updateChangedFlags(1);
                UiHelper.LiveTimeItem(modifier, schedule, changedBits, config2, flag, composer2, isDark2);
                return Unit.INSTANCE;

            case 3:
                Wind wind = (Wind) first;
                UnitDisplayConfiguration config3 = (UnitDisplayConfiguration) second;
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                UiHelper.WindRow(modifier, wind, config3, flag, composer3, isDark3);
                return Unit.INSTANCE;

            case 0:
                Daily day = (Daily) first;
                UnitDisplayConfiguration config4 = (UnitDisplayConfiguration) second;
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark4 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                // Kind 0 renders one bulletin row from a Daily and the display configuration.
                BulletinScreen.showBulletinRow(modifier, day, flag, config4, composer4, isDark4);
                return Unit.INSTANCE;

        }
    }

}
