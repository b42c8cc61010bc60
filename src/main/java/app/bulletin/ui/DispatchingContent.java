/*
 * Captures the arguments of one of five composable calls (a week row, a button, a tri-state
 * checkbox, a slider or a forecast list) and replays that call when invoke receives a composer.
 * Each constructor fixes kind and spreads its arguments over the same generic slots, and invoke
 * casts them back by kind, so one slot holds different types for different kinds. Constructors and
 * switch cases must change in pairs: the cast in a case has to match what its constructor stored,
 * or invoke throws ClassCastException.
 */
package app.bulletin.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.forecast.ForecastListKt;

import scrollsync.ScrollSyncManager;


import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;


import weather.Day;
import weather.Forecast2;

import kotlin.Unit;

public final class DispatchingContent implements Function2 {

    public final Modifier modifier;
    /**
     * Generic slots shared by all kinds; for example first holds the day list for kind 0 but the
     * tri-state value for kind 2, and invoke relies on kind to cast them.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Changed bits of the captured call; most kinds pass them through updateChangedFlags on
     * replay, while kind 1 hands them to Button as its second flag argument.
     */
    public final int changedBits;
    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * Kind 0 replays WeekCalendar.WeekRow, passing the arguments back in the order taken here.
     */
    public DispatchingContent(Modifier modifier, List first, Day second, boolean flag, ScrollSyncManager third, Function1 fourth, ComposableLambda fifth, int changedBits) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    /**
     * Kind 2, a tri-state checkbox; the kind numbers do not follow the order of the constructors.
     */
    public DispatchingContent(ToggleableState first, Function0 second, Stroke third, Stroke fourth, Modifier modifier, boolean flag, CheckboxColors fifth, int changedBits) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.modifier = modifier;
        this.flag = flag;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    /**
     * Kind 1 replays ButtonKt.Button with the click handler, shape, colors, padding and content
     * stored here.
     */
    public DispatchingContent(Function0 first, Modifier modifier, boolean flag, Shape second, ButtonColors third, PaddingValues fourth, ComposableLambda fifth, int unused, int changedBits) {
        this.kind = 1;
        this.first = first;
        this.modifier = modifier;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    /**
     * Kind 3, a Slider: the first lambda argument lands in fifth and the second in fourth, and
     * invoke reads fifth before fourth, so their order is kept.
     */
    public DispatchingContent(SliderState first, Modifier modifier, boolean flag, SliderColors second, MutableInteractionSource third, ComposableLambda fifth, ComposableLambda fourth, int changedBits) {
        this.kind = 3;
        this.first = first;
        this.modifier = modifier;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changedBits = changedBits;
    }

    /**
     * Kind 4, a forecast list: the first Function1 goes to fourth and the second to second; invoke
     * passes fourth before second, restoring this order.
     */
    public DispatchingContent(Modifier modifier, Forecast2 first, Function1 fourth, Function1 second, boolean flag, Map third, ComposableLambda fifth, int changedBits) {
        this.kind = 4;
        this.modifier = modifier;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fifth = fifth;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any kind outside 0 to 3 falls to default, which is the kind 4 forecast list.
        switch (kind) {

            case 0:
                List list0 = (List) first;
                Day day0 = (Day) second;
                ScrollSyncManager callback0 = (ScrollSyncManager) third;
                Function1 scrollState0 = (Function1) fourth;
                ComposableLambda lambda0 = (ComposableLambda) fifth;
                Composer composer0 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Bit 0x1 is forced on before the update, for example changedBits 0x36 becomes
                // 0x37; the other cases do the same unless they differ below.
                int isDark0 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                WeekCalendar.WeekRow(modifier, list0, day0, flag, callback0, scrollState0, lambda0, composer0, isDark0);
                return Unit.INSTANCE;

            case 1:
                Function0 onClick = (Function0) first;
                Shape shape = (Shape) second;
                ButtonColors colors = (ButtonColors) third;
                PaddingValues padding = (PaddingValues) fourth;
                ComposableLambda content = (ComposableLambda) fifth;
                Composer composer1 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Button gets a constant first flag word and the stored bits, with 0x160 ORed in,
                // as its second; for example changedBits 0x6 becomes 0x166.
                int isDark1 = RecomposeScopeImplKt.updateChangedFlags(0x30000001);
                // The null arguments fill the Button parameters this class does not capture.
                ButtonKt.Button(onClick, modifier, flag, shape, colors, null, null, padding, null, (kotlin.jvm.functions.Function3) content, composer1, isDark1, changedBits | 0x160);
                return Unit.INSTANCE;

            case 2:
                ToggleableState target = (ToggleableState) first;
                Function0 location = (Function0) second;
                Stroke border = (Stroke) third;
                Stroke fill = (Stroke) fourth;
                CheckboxColors style = (CheckboxColors) fifth;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                // The mask keeps only bit 0 of the updated flags, so the checkbox receives 0 or 1
                // as its changed value.
                CheckboxKt.TriStateCheckbox(target, location, modifier, flag, style, null, composer2, isDark2 & 0x1, 0x20);
                return Unit.INSTANCE;

            case 3:
                SliderState layoutParams = (SliderState) first;
                SliderColors mode = (SliderColors) second;
                MutableInteractionSource content1 = (MutableInteractionSource) third;
                ComposableLambda content2 = (ComposableLambda) fifth;
                ComposableLambda content3 = (ComposableLambda) fourth;
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                // The lambda from fifth comes before the one from fourth, matching the
                // constructor's argument order.
                SliderKt.Slider(layoutParams, modifier, flag, mode, content1, (kotlin.jvm.functions.Function3) content2, (kotlin.jvm.functions.Function3) content3, composer3, isDark3, 0);
                return Unit.INSTANCE;

            default:
                Forecast2 forecast = (Forecast2) first;
                Map map = (Map) third;
                Function1 onAction0 = (Function1) second;
                Function1 onAction1 = (Function1) fourth;
                ComposableLambda content4 = (ComposableLambda) fifth;
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark4 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                ForecastListKt.ForecastList(modifier, forecast, onAction1, onAction0, flag, map, (Function4) content4, composer4, isDark4);
                return Unit.INSTANCE;

        }
    }

}
