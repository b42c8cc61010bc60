package app.map;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dispatch.w_2;

import android.content.Context;


import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity;
import com.eldetra.component.map.data.network.model.parameters.Parameter;

import g0.e2_2;

import app.ui4.g4_2;
import app.ui4.o7_2;
import app.ui4.q7_2;
import app.ui4.w6_2;

import io.fenteno.google.GoogleStore;
import io.fenteno.models.PLYError;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coroutine3.e1;
import androidx.compose.runtime.Composer;

import account.ui.AccountScreenKt;
import account.ui.SubscriptionViewModel;


import kotlin.Unit;

import z2.p0_2;

import app.home.sections.HomeSectionsLayout;

import app.ui.text.CaptionText;

import app.ui7.ActionRunner;

import app.compose.ComposeSlotLambda;

import app.helpers.ComposeHelpers;

import app.util.AppUtils;

import app.map.fallback.MapFallBack;

import app.navigation.Screen;

import app.picker.MapPickerData;

import news.HiltComposeFragment;

/**
 * One Function2 type for many callbacks. The kind field picks the call made in invoke, and first,
 * second and flag hold captured values whose types depend on kind.
 */
public final class MapComposeLambda implements Function2 {
    public final int kind;
    public final Object first, second;
    public final boolean flag;

    public MapComposeLambda(GoogleStore str, String productId, boolean flag) {
        this.kind = 4;
        this.first = str;
        this.second = productId;
        this.flag = flag;
    }


    public MapComposeLambda(GoogleStore str, boolean must_be_transaction,  Function1 callback) {
        this.kind = 3;
        this.first = str;
        this.flag = must_be_transaction;
        this.second = callback;
    }


    /**
     * The kind passed here must match the casts in invoke for that kind, or invoke throws
     * ClassCastException.
     */
    public MapComposeLambda(Object src, Object dst, boolean flag, int cap, int kind) {
        this.kind = kind;
        this.first = src;
        this.second = dst;
        this.flag = flag;
    }

    public MapComposeLambda(Object obj, boolean flag, yt.g_2 functionDelegate, int cap, int kind) {
        this.kind = kind;
        this.first = obj;
        this.flag = flag;
        this.second = functionDelegate;
    }

    public MapComposeLambda(boolean show_all, Object force, Object selectedIds, int kind) {
        this.kind = kind;
        this.flag = show_all;
        this.first = force;
        this.second = selectedIds;
    }

    /**
     * This constructor always builds kind 2, whatever the caller's other arguments.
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
        j0_2 unit = Unit.INSTANCE;
        Object str = this.first;
        Object mod = this.second;
        boolean f = this.flag;

        switch (kind) {
            case 0:
                InteractiveMapActivity activity = (InteractiveMapActivity) str;
                ContinuationHolder holder = (ContinuationHolder) mod;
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
                // The check uses bit 0 of the flags and whether the low two bits equal 2. Only
                // when it passes is the slot content emitted; otherwise R runs.
                if (mod3.O(i3 & 1, (i3 & 3) != 2 ? true : b)) {
                    g4_2.a(null, null, null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(42404001, true, new ComposeSlotLambda(f, mod2, context, 1), mod3, 0), mod3, 805306368, 511);
                } else {
                    mod3.R();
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
            case 3:
                // Kinds 3 and 4 are store callbacks. Their two arguments are a Boolean result and
                // a PLYError, not a composer and flags, and both are passed on unchanged.
                return GoogleStore.c((GoogleStore) str, f, (Function1) mod, (Boolean) comp, (PLYError) editsFlags);
            case 4:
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
                Screen screen = (Screen) mod;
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
                ComposableLambda lambda = (ComposableLambda) mod;
                Composer comp7 = (Composer) comp;
                ((Integer) editsFlags).getClass();
                HomeSectionsLayout.renderPaddedBox(mod8, f, lambda, comp7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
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
        int i4 = ((Integer) editsFlags).intValue();
        if (((i4 & 3) != 2 || !comp2.getSkipping())) {
            boolean changed = comp2.changed(function02);
            Object остаток = comp2.rememberedValue();
            // A new ActionRunner is built only when function02 changed or L returned Composer.Companion.getEmpty().
            // Otherwise the earlier runner is reused, so the click target keeps its identity.
            if (changed || остаток == Composer.Companion.getEmpty()) {
                остаток = new ActionRunner(0, function02);
                comp2.updateRememberedValue(остаток);
            }
            final Function0 function04 = (Function0) остаток;
            // The flag is passed into the click modifier together with the runner, next to the
            // text shown below.
            Modifier mod2 = g0.c_2.y(e2_2.d(w_2.l(Modifier.Companion, f, null, function04, 14), 1.0F), 16);
            p0_2 measurePolicy = g0.n_2.d(b2.d_2.a, false);
            int hashCode = Long.hashCode(comp2.T);
            e1 localMap = comp2.l();
            Modifier modifier = b2.a_2.c(mod2, comp2);
            b3.h_2.m.getClass();
            b3.f_2 factory = b3.g_2.b;
            comp2.b0();
            if (comp2.S) {
                comp2.createNode(factory);
            } else {
                comp2.l0();
            }
            m1.h_2.r(measurePolicy, b3.g_2.g, comp2);
            m1.h_2.r(localMap, b3.g_2.f, comp2);
            m1.h_2.l(comp2, hashCode, b3.g_2.j);
            m1.h_2.o(comp2, b3.g_2.k);
            m1.h_2.r(modifier, b3.g_2.d, comp2);
            o7_2 styles = (o7_2) comp2.consume(q7_2.a);
            w6_2.d(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, styles.i, comp2, 0, 0, 131070);
            comp2.endNode();
        } else {
            comp2.skipToGroupEnd();
        }
        return unit;
    }
}
