package app.bulletin.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.meteo.util.AppUtils;

import app.ui.gesture.CalendarCallback;


import g0.s1_2;

import app.ui4.h0_2;
import app.ui4.l0_2;
import app.ui4.n5_2;
import app.ui4.p5_2;
import app.ui4.u4_2;
import app.ui4.u_2;
import app.ui4.y3_2;

import app.ui.theme.q0_2;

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

/**
 * Holds the arguments of one of five composable calls. kind selects the call, and each field's
 * type depends on which constructor set it.
 */
public final class DispatchingContent implements Function2 {

    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changedBits;
    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * Builds kind 0. In every branch, invoke passes the fields in the order of this constructor's
     * parameters, not the order their names suggest.
     */
    public DispatchingContent(Modifier modifier, List first, Day second, boolean flag, CalendarCallback third, Function1 fourth, ComposableLambda fifth, int changedBits) {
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

    public DispatchingContent(l3.a_2 first, Function0 second, k2.h_2 third, k2.h_2 fourth, Modifier modifier, boolean flag, h0_2 fifth, int changedBits) {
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
     * Builds kind 1; the second-to-last int is ignored.
     */
    public DispatchingContent(Function0 first, Modifier modifier, boolean flag, q0_2 second, u_2 third, s1_2 fourth, ComposableLambda fifth, int unused, int changedBits) {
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
     * fifth is taken before fourth here, and invoke keeps that order when calling the composable.
     */
    public DispatchingContent(p5_2 first, Modifier modifier, boolean flag, u4_2 second, e0.i_2 third, ComposableLambda fifth, ComposableLambda fourth, int changedBits) {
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
     * fourth is taken before second, and invoke passes them in that same order.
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
        switch (kind) {

            case 0:
                List list0 = (List) first;
                Day day0 = (Day) second;
                CalendarCallback callback0 = (CalendarCallback) third;
                Function1 scrollState0 = (Function1) fourth;
                ComposableLambda lambda0 = (ComposableLambda) fifth;
                Composer composer0 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The lowest bit of changedBits is set before passing it on; e.g. 6 becomes 7.
                int isDark0 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                WeekCalendar.WeekRow(modifier, list0, day0, flag, callback0, scrollState0, lambda0, composer0, isDark0);
                return Unit.INSTANCE;

            case 1:
                Function0 onClick = (Function0) first;
                q0_2 shape = (q0_2) second;
                u_2 colors = (u_2) third;
                s1_2 padding = (s1_2) fourth;
                ComposableLambda content = (ComposableLambda) fifth;
                Composer composer1 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Kind 1 passes a fixed 0x30000001 here and forwards changedBits unchanged as the
                // last argument.
                int isDark1 = RecomposeScopeImplKt.updateChangedFlags(0x30000001);
                y3_2.n(onClick, modifier, flag, shape, colors, padding, content, composer1, isDark1, changedBits);
                return Unit.INSTANCE;

            case 2:
                l3.a_2 target = (l3.a_2) first;
                Function0 location = (Function0) second;
                k2.h_2 border = (k2.h_2) third;
                k2.h_2 fill = (k2.h_2) fourth;
                h0_2 style = (h0_2) fifth;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                l0_2.c(target, location, border, fill, modifier, flag, style, composer2, isDark2);
                return Unit.INSTANCE;

            case 3:
                p5_2 layoutParams = (p5_2) first;
                u4_2 mode = (u4_2) second;
                e0.i_2 content1 = (e0.i_2) third;
                ComposableLambda content2 = (ComposableLambda) fifth;
                ComposableLambda content3 = (ComposableLambda) fourth;
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                n5_2.c(layoutParams, modifier, flag, mode, content1, content2, content3, composer3, isDark3);
                return Unit.INSTANCE;

            // Reached for kind 4 and for any kind that no constructor sets.
            default:
                Forecast2 forecast = (Forecast2) first;
                Map map = (Map) third;
                Function1 onAction0 = (Function1) second;
                Function1 onAction1 = (Function1) fourth;
                ComposableLambda content4 = (ComposableLambda) fifth;
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int isDark4 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                AppUtils.ForecastList(modifier, forecast, onAction1, onAction0, flag, map, content4, composer4, isDark4);
                return Unit.INSTANCE;

        }
    }

}
