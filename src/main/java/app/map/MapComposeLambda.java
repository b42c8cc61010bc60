/*
 * One Function2 class carries many small callbacks. Each constructor stores a kind number, two
 * captured objects and a boolean, and invoke switches on kind to cast them back and forward them.
 * Kinds 3 and 4 are store callbacks that take a Boolean and a PLYError and return the store
 * helper's result. All other kinds are Compose bodies that take a Composer and an Integer of
 * changed flags. The fallback path builds a full-width clickable box that holds one line of title
 * text.
 */
package app.map;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposeBridge;

import android.content.Context;


import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity;
import com.eldetra.component.map.data.network.model.parameters.Parameter;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import io.fenteno.google.GoogleStore;
import io.fenteno.models.PLYError;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;

import account.ui.AccountScreenKt;
import account.ui.SubscriptionViewModel;


import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import app.home.sections.HomeSectionsLayoutKt;

import app.ui.text.CaptionText;

import app.ui7.ActionRunner;

import app.compose.ComposeSlotLambda;

import app.helpers.ComposeHelpers;

import app.util.AppUtils;

import app.map.fallback.MapFallBack;

import analytics.ScreenTracker;

import com.eldetra.component.map.data.model.picker.MapPickerData;

import news.HiltComposeFragment;

public final class MapComposeLambda implements Function2 {
    /**
     * Set to a fixed value by the constructors for kinds 2, 3 and 4; the other constructors take
     * it as an argument.
     */
    public final int kind;
    /**
     * The types depend on kind, and invoke casts them back, so a value that does not match its
     * kind throws ClassCastException.
     */
    public final Object first, second;
    /**
     * Passed on to the callee in every branch of invoke.
     */
    public final boolean flag;

    /**
     * Kind 4 keeps the store and a product id for GoogleStore.b.
     */
    public MapComposeLambda(GoogleStore str, String productId, boolean flag) {
        this.kind = 4;
        this.first = str;
        this.second = productId;
        this.flag = flag;
    }


    /**
     * Kind 3 keeps the store and a callback for GoogleStore.c.
     */
    public MapComposeLambda(GoogleStore str, boolean must_be_transaction,  Function1 callback) {
        this.kind = 3;
        this.first = str;
        this.flag = must_be_transaction;
        this.second = callback;
    }


    public MapComposeLambda(Object src, Object dst, boolean flag, int cap, int kind) {
        this.kind = kind;
        this.first = src;
        this.second = dst;
        this.flag = flag;
    }

    public MapComposeLambda(Object obj, boolean flag, kotlin.jvm.functions.Function1 functionDelegate, int cap, int kind) {
        this.kind = kind;
        this.first = obj;
        this.flag = flag;
        this.second = functionDelegate;
    }

    /**
     * The parameter order differs here: the flag comes first, then the values for first and
     * second.
     */
    public MapComposeLambda(boolean show_all, Object force, Object selectedIds, int kind) {
        this.kind = kind;
        this.flag = show_all;
        this.first = force;
        this.second = selectedIds;
    }

    /**
     * Kind 2 keeps the flag, a list and a callback, all passed on to AppUtils.SelectAllToggle.
     */
    public MapComposeLambda(boolean show_all, List params, Function1 onToggle, int cap) {
        this.kind = 2;
        this.flag = show_all;
        this.first = params;
        this.second = onToggle;
    }

    // Runs the call selected by kind with the captured values; the two arguments are either
    // the composer and its changed flags, or the store's result and error
    @Override
    public final Object invoke(Object comp, Object editsFlags) {
        int kind = this.kind;
        boolean b = false;
        Unit unit = Unit.INSTANCE;
        Object str = this.first;
        Object mod = this.second;
        boolean f = this.flag;

        switch (kind) {
            case 0:
                InteractiveMapActivity activity = (InteractiveMapActivity) str;
                MapConfiguration holder = (MapConfiguration) mod;
                Composer comp1 = (Composer) comp;
                ((Integer) editsFlags).getClass();
                int i2 = InteractiveMapActivity.$stable;
                activity.MapScreen(holder, f, comp1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                HiltComposeFragment mod2 = (HiltComposeFragment) str;
                Context context = (Context) mod;
                Composer mod3 = (Composer) comp;
                int i3 = ((Integer) editsFlags).intValue();
                // The low two bits equal to 2 mean nothing changed. For example, flags 6 give 6 &
                // 3 = 2, so a skipping composer jumps to the group end, while flags 1 give 1 and
                // the scaffold is emitted.
                if ((i3 & 3) != 2 || !mod3.getSkipping()) {
                    // The scaffold's content slot is a remembered composable lambda with key
                    // 42404001 that captures the flag, the fragment and the context.
                    ComposeBridge.scaffold(null, null, null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(42404001, true, new ComposeSlotLambda(f, mod2, context, 1), mod3, 0), mod3, 805306368, 0, 511);
                } else {
                    // Skipping leaves the earlier scaffold content in place.
                    mod3.skipToGroupEnd();
                }
                return unit;
            case 2:
                List list = (List) str;
                Function1 function = (Function1) mod;
                Composer mod4 = (Composer) comp;
                ((Integer) editsFlags).getClass();
                // This kind and kind 9 pass androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385) instead of androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
                AppUtils.SelectAllToggle(f, list, function, mod4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            // Here comp holds the store's Boolean result and editsFlags holds its PLYError, so no
            // composition takes place.
            case 3:
                return GoogleStore.c((GoogleStore) str, f, (Function1) mod, (Boolean) comp, (PLYError) editsFlags);
            case 4:
                // The argument order is store, product id, flag, where kind 3 passes flag before
                // callback.
                return GoogleStore.b((GoogleStore) str, (String) mod, f, (Boolean) comp, (PLYError) editsFlags);
            case 5:
                MapFallBack mod5 = (MapFallBack) str;
                Function0 function0 = (Function0) mod;
                Composer mod6 = (Composer) comp;
                ((Integer) editsFlags).getClass();
                // Same forcing cast as above. The flags sent on are androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
                com.google.ads.interactivemedia.v3.impl.f_2.i(mod5, f, function0, mod6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 6:
                MapPickerData markerData = (MapPickerData) str;
                Integer num = (Integer) mod;
                Composer mod7 = (Composer) comp;
                ((Integer) editsFlags).getClass();
                AppUtils.UnitValueRow(markerData, num, f, mod7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 7:
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) str;
                ScreenTracker screen = (ScreenTracker) mod;
                Composer comp5 = (Composer) comp;
                ((Integer) editsFlags).getClass();
                AccountScreenKt.AccountScreen(subscriptionViewModel, screen, f, comp5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 8:
                Parameter parameter = (Parameter) str;
                Function1 function1 = (Function1) mod;
                Composer compose6 = (Composer) comp;
                ((Integer) editsFlags).getClass();
                ComposeHelpers.ParameterItem(parameter, f, function1, compose6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 9:
                Modifier mod8 = (Modifier) str;
                // The captured composable lambda goes on as a Function3 content slot.
                ComposableLambda lambda = (ComposableLambda) mod;
                Composer comp7 = (Composer) comp;
                ((Integer) editsFlags).getClass();
                HomeSectionsLayoutKt.renderPaddedBox(mod8, f, (Function3) lambda, comp7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            case 10:
                Modifier mod9 = (Modifier) str;
                String text = (String) mod;
                Composer comp8 = (Composer) comp;
                ((Integer) editsFlags).getClass();
                CaptionText.showCaption(mod9, text, f, comp8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
        // Any other kind: a clickable box showing the captured text
        Function0 function02 = (Function0) str;
        String title = (String) mod;
        Composer comp2 = (Composer) comp;
        // Same skip test as kind 1.
        int i4 = ((Integer) editsFlags).intValue();
        if (((i4 & 3) != 2 || !comp2.getSkipping())) {
            // Records function02 in the slot table and reports whether it differs from the value
            // at the last composition.
            boolean changed = comp2.changed(function02);
            Object остаток = comp2.rememberedValue();
            // A new ActionRunner is built only when function02 changed or L returned Composer.Companion.getEmpty().
            // Otherwise the earlier runner is reused, so the click target keeps its identity.
            if (changed || остаток == Composer.Companion.getEmpty()) {
                остаток = new ActionRunner(0, function02);
                comp2.updateRememberedValue(остаток);
            }
            // The click uses the remembered runner, not function02 directly.
            final Function0 function04 = (Function0) остаток;
            // The chain is built outward from the click modifier, which takes f and the remembered
            // action, then full width, then padding of 16 and 16.
            Modifier mod2 = ComposeBridge.padding(SizeKt.fillMaxWidth(ComposeBridge.clickable(Modifier.Companion, f, function04), 1.0F), 16, 16);
            // Top-start alignment, with min constraints not passed on to the child.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = comp2.getCompoundKeyHash();
            CompositionLocalMap localMap = comp2.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(comp2, mod2);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // On first composition the composer is inserting and creates a new layout node from
            // the factory; on recomposition it reuses the existing node.
            comp2.startReusableNode();
            if (comp2.getInserting()) {
                comp2.createNode(factory);
            } else {
                comp2.useNode();
            }
            // The measure policy, composition locals, key hash and modifier are written onto the
            // node before its child text is emitted.
            ComposeBridge.setNode(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), comp2);
            ComposeBridge.setNode(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), comp2);
            ComposeBridge.setNode(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), comp2);
            // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
            ComposeBridge.setNode(modifier, ComposeUiNode.Companion.getSetModifier(), comp2);
            // The small title style comes from the current Material typography.
            Typography styles = comp2.consume(TypographyKt.getLocalTypography());
            ComposeBridge.text(title, null, 0L, 0L, null, null, null, 0L, null, 0, 0L, 1, true, Integer.MAX_VALUE, 1, null, styles.getTitleSmall(), comp2, 0, 0, 0);
            // Closes the box node opened by startReusableNode, after the title text as its only
            // child.
            comp2.endNode();
        } else {
            comp2.skipToGroupEnd();
        }
        return unit;
    }
}
