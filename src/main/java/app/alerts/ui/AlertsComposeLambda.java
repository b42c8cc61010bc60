/*
 * Acts as a restart block for composables: when invoked with a Composer and an Integer, it calls
 * one of three composables chosen by kind and passes the stored fields back. Before each call, bit
 * 0 is ORed into the stored changed bits and the result goes through updateChangedFlags. Every
 * path returns Unit.
 */
package app.alerts.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.enumswitch.Tides;

import com.bumptech.glide.d_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertsComposeLambda implements Function2 {
    // Selects which composable this restart lambda calls again.
    public final int kind;
    /**
     * For kinds 0 and 1 this is the Modifier; for the default path it is the item key given to
     * LazyLayoutPinnableItem.
     */
    public final Object target;
    /**
     * The String text for kind 0, the Tides value for kind 1, and the LazyLayoutPinnedItemList for
     * the default path.
     */
    public final Object argument;
    /**
     * Click handler for kinds 0 and 1, content lambda for the default path.
     */
    public final Function function;
    /**
     * The count for kind 0 and the item index for the default path; for kind 1 it carries the
     * changed bits instead.
     */
    public final int intArgument;
    /**
     * Changed bits for kind 0 and the default path; kind 1 passes it unchanged as TidesCard's last
     * argument.
     */
    public final int flags;

    /**
     * Always builds kind 1, taking arguments in the order the TidesCard call uses them.
     */
    public AlertsComposeLambda(Modifier target, Tides argument, Function0 function, int intArgument, int flags) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
        this.function = function;
        this.intArgument = intArgument;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Modifier modifier2 = (Modifier) this.target;
                String text = (String) this.argument;
                Function0 onClick = (Function0) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // obj2 is touched only through getClass, which throws if it is null; its value is
                // unused. Setting bit 0 keeps the rerun from being skipped on unchanged
                // parameters.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AlertsComposables.AlertsSection(modifier2, this.intArgument, text, onClick, composer, changed);
                break;
            }
            case 1: {
                Modifier modifier2 = (Modifier) this.target;
                Tides tides2 = (Tides) this.argument;
                Function0 onClick = (Function0) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here intArgument goes through updateChangedFlags and flags passes as is, the
                // reverse of the other two paths.
                d_2.TidesCard(modifier2, tides2, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.intArgument | 1), this.flags);
                break;
            }
            // Any kind other than 0 or 1 lands here and calls foundation's LazyLayoutPinnableItem.
            default: {
                LazyLayoutPinnedItemList state = (LazyLayoutPinnedItemList) this.argument;
                ComposableLambda content = (ComposableLambda) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // target is passed as the item key and intArgument as its index.
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.target, this.intArgument, state, (Function2) content, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * kind 0 calls AlertsSection, kind 1 calls TidesCard, and any other kind calls LazyLayoutPinnableItem. The
     * parameter order differs from the field order.
     */
    public AlertsComposeLambda(Object target, int intArgument, Object argument, Function function, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.intArgument = intArgument;
        this.argument = argument;
        this.function = function;
        this.flags = flags;
    }
}
