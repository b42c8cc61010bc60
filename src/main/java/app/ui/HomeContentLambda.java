/*
 * Supplies HomeActivity's composable content. The entry-list branch turns three view-model flows
 * into Compose State with collectAsState, so a new emission triggers recomposition. It then passes
 * their current values, together with a remembered NavigationHandler, to ComposeHelpers.EntryList.
 * Until a flow emits, its initial value is used: OfferType.HOME for the offer, false for the
 * secondary flag and true for the primary flag.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.SnapshotStateKt;
import com.zenvitix.marine.androidapp.ui.theme.ThemeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.helpers.ComposeHelpers;
import app.units.OfferType;

import com.zenvitix.marine.androidapp.activities.HomeActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;

/**
 * Content for HomeActivity. Kind 0 wraps a kind-1 instance (composable lambda key -903049863)
 * in the app theme, and any other kind builds the entry list.
 */
public final class HomeContentLambda implements Function2 {
    public final int kind;
    /**
     * Shared by both kinds. The wrapping kind passes it unchanged to the kind-1 instance it
     * creates.
     */
    public final HomeActivity activity;

    public HomeContentLambda(HomeActivity homeActivity, int i) {
        this.kind = i;
        this.activity = homeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unitInstance = kotlin.Unit.INSTANCE;
        HomeActivity homeActivity = this.activity;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs unless the low two bits of the changed flags equal 2 and the
                // composer is skipping; for example, 6 & 3 = 2 can skip, while 0 always runs.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    ThemeKt.MeteoMarineTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-903049863, true, new HomeContentLambda(homeActivity, 1), composer, 0), composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (((intValue2 & 3) != 2 || !composer2.getSkipping())) {
                    // getViewModel is called for each flow on every recomposition. collectAsState
                    // keeps collecting as long as the same flow instance comes back.
                    State stateHolderRememberStateHolder = SnapshotStateKt.collectAsState(homeActivity.getViewModel().offerFlow, OfferType.HOME, EmptyCoroutineContext.INSTANCE, composer2, 48, 0);
                    State stateHolderRememberStateHolder2 = SnapshotStateKt.collectAsState(homeActivity.getViewModel().secondaryFlagFlow, Boolean.FALSE, EmptyCoroutineContext.INSTANCE, composer2, 48, 0);
                    State stateHolderRememberStateHolder3 = SnapshotStateKt.collectAsState(homeActivity.getViewModel().primaryFlagFlow, Boolean.TRUE, EmptyCoroutineContext.INSTANCE, composer2, 48, 0);
                    OfferType offerType = (OfferType) stateHolderRememberStateHolder.getValue();
                    // EntryList receives the primary flag before the secondary one, even though
                    // the primary state is collected last.
                    boolean zBooleanValue = ((Boolean) stateHolderRememberStateHolder3.getValue()).booleanValue();
                    boolean zBooleanValue2 = ((Boolean) stateHolderRememberStateHolder2.getValue()).booleanValue();
                    boolean zH = composer2.changedInstance(homeActivity);
                    Object objL = composer2.rememberedValue();
                    // A new NavigationHandler is built and stored with i0 only when
                    // h(homeActivity) is true or L() returns Composer.Companion.getEmpty(). Otherwise the object from L()
                    // is reused.
                    if (zH || objL == Composer.Companion.getEmpty()) {
                        // This handler is the Function1 that EntryList receives. It is rebuilt
                        // only when the activity instance changes, so recompositions keep one
                        // handler.
                        objL = new NavigationHandler(homeActivity, 2);
                        composer2.updateRememberedValue(objL);
                    }
                    ComposeHelpers.EntryList(null, offerType, zBooleanValue, zBooleanValue2, (Function1) objL, composer2, 0);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return unitInstance;
    }
}
