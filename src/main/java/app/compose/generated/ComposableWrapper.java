/*
 * Replays a stored composable call when invoked with a Composer, picking the target by variant: a
 * date pager, a NavHost call, or any ComposableLambda that takes eight arguments. The nine Object
 * fields hold the call's arguments, and invoke casts them back, so the field types must match the
 * variant or a ClassCastException follows. For the NavHost variant, invoke also rebuilds the
 * changed and default masks so that each parameter's bits line up with NavHost's longer parameter
 * list.
 */
package app.compose.generated;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.time.LocalDate;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.scroll.ScrollSync;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;

public final class ComposableWrapper implements Function2 {

    public final int variant;

    /**
     * Modifier in variants 0 and 1, the ComposableLambda to call in any other variant.
     */
    public final Object target;

    /**
     * Map in variant 0, NavHostController in variant 1, and the lambda's first argument otherwise.
     */
    public final Object source;

    public final Object selection;

    public final Object state;

    public final Object onSelect;

    public final Object header;

    public final Object body;

    public final Object footer;

    public final Object overlay;

    /**
     * Changed mask of the call in variant 0 and in the generic branch; in variant 1 it carries the
     * default mask instead.
     */
    public final int changed;

    /**
     * Changed mask of the NavHost call. The first constructor leaves it 0, and only variant 1
     * reads it.
     */
    private final int flags;

    /**
     * The last int is the variant. 0 calls DatePickerLayout.DatePager, and any value other than 0
     * or 1 treats target as a ComposableLambda and the next eight fields as its arguments.
     */
    public ComposableWrapper(Object object0, Object object1, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, Object object8, int v, int v1) {
        // The int before the variant is the changed mask. flags gets 0 because only the NavHost
        // branch reads it.
        this.variant = v1;
        this.target = object0;
        this.source = object1;
        this.selection = object2;
        this.state = object3;
        this.onSelect = object4;
        this.header = object5;
        this.body = object6;
        this.footer = object7;
        this.overlay = object8;
        this.changed = v;
        this.flags = 0;
    }

    /**
     * Stores the Modifier in target and the controller in source, the slots the NavHost branch
     * casts back.
     */
    public ComposableWrapper(NavHostController item, String s, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment state, Function1 function10, Function1 function11, Function1 function12, Function1 function13, Function1 function14, int flags, int v) {
        this.variant = 1;
        this.source = item;
        this.selection = s;
        this.target = modifier;
        this.state = state;
        this.onSelect = function10;
        this.header = function11;
        this.body = function12;
        this.footer = function13;
        this.overlay = function14;
        this.changed = v;
        this.flags = flags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        switch (this.variant) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                Map map = (Map) this.source;
                LocalDate localDate = (LocalDate) this.selection;
                ScrollSync pickerState = (ScrollSync) this.state;
                Function1 function11 = (Function1) this.onSelect;
                Function3 function34 = (Function3) this.header;
                Function3 function35 = (Function3) this.body;
                Function3 function36 = (Function3) this.footer;
                Function4 function40 = (Function4) this.overlay;
                Composer p0 = (Composer) obj;
                // The final 0 is the default mask, so DatePager uses every argument as given.
                DatePickerLayout.DatePager(modifier, map, localDate, pickerState, function11, function34, function35, function36, function40, p0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                break;
            }
            case 1: {
                NavHostController item = (NavHostController) this.source;
                String s = (String) this.selection;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                androidx.compose.ui.Alignment state = (androidx.compose.ui.Alignment) this.state;
                Function1 function10 = (Function1) this.onSelect;
                Function1 function11 = (Function1) this.header;
                Function1 function12 = (Function1) this.body;
                Function1 function13 = (Function1) this.footer;
                Function1 function14 = (Function1) this.overlay;
                Composer p2 = (Composer) obj;
                // Passes the stored flags with bit 0 set, like the other branches, and changed as the defaults.
                // NavHost takes a route (null, defaulted) after the alignment and a size transform (null, defaulted) before
                // the graph builder, so the later default and changed bits move up.
                int navDefaults = (this.changed & 0xF) | 0x10 | ((this.changed & 0xF0) << 1) | 0x200 | ((this.changed & 0x100) << 2);
                // 0x1FFF keeps bit 0 and three bits for each of the first four parameters. Bits 13
                // to 24, the four transitions, shift by three to 16..27, leaving 13..15 for route
                // and 28..30 for the size transform at 0.
                int navChanged = (this.flags & 0x1FFF) | ((this.flags & 0x1FFE000) << 3);
                // The graph builder's bits 25..27 become bits 1..3 of the second mask; for
                // example, 0x2000000 >>> 24 = 0x2. The & 0xE drops bit 0.
                int navChanged1 = (this.flags >>> 24) & 0xE;
                NavHostKt.NavHost(item, s, modifier, state, null, function10, function11, function12, function13, null, function14, p2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(navChanged | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(navChanged1), navDefaults);
                break;
            }
            default: {
                ComposableLambda lambda = (ComposableLambda) this.target;
                Composer p4 = (Composer) obj;
                // Bit 0 is set on the result of updateChangedFlags, and flags is not read here.
                int v1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                lambda.invoke(this.source, this.selection, this.state, this.onSelect, this.header, this.body, this.footer, this.overlay, p4, v1);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
