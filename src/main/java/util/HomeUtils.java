/*
 * Draws the home screen from a view model's LiveData through explicit Composer calls. The
 * LiveData's value is copied into a remembered snapshot state, and an observer registered inside a
 * DisposableEffect writes each new value into that state, so every change recomposes the content.
 * The restart group lets the runtime call this composable again on its own.
 */
package util;

import analytics.ScreenTracker;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import app.content.FlagComposableLambda;
import app.home.HomeUiState;
import app.home.HomeViewModel2;
import kotlin.jvm.functions.Function1;

/** Home composables called with an explicit Composer. */
public final class HomeUtils {
    private HomeUtils() {
    }

    /**
     * The home screen of a view model: its home state (stateLive, followed while the screen is composed) drawn by
     * home.ui.HomeScreen.Content, in the tablet layout when isTablet; what its sections report goes to onNavigateToMap.
     * app.content.FlagComposableLambda case 1 restarts it.
     */
    @SuppressWarnings("unchecked")
    public static void HomeScreen(HomeViewModel2 viewModel, boolean isTablet, ScreenTracker tracker, Function1 onNavigateToMap, Composer composer, int changed) {
        // The restart group scopes recomposition to this call, and its key must stay constant
        // between compositions.
        composer.startRestartGroup(1428393052);
        LiveData<HomeUiState> live = viewModel.getStateLive();
        // The state is remembered per view model. changedInstance forces a new state, seeded from
        // the LiveData's current value, when a different view model arrives, and Empty marks the
        // first composition.
        composer.startReplaceGroup(-1350340453);
        boolean invalid = composer.changedInstance(viewModel);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(live.getValue(), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        MutableState<HomeUiState> uiState = (MutableState<HomeUiState>) remembered;
        // Keyed on the view model, the effect adds one forever-observer and removes it on disposal
        // or when the view model changes, so an old LiveData stops writing into the state.
        EffectsKt.DisposableEffect(viewModel, scope -> {
            Observer<HomeUiState> observer = uiState::setValue;
            live.observeForever(observer);
            return (DisposableEffectResult) () -> live.removeObserver(observer);
        }, composer, 0);
        // Until the LiveData has a value the state holds null, so a default HomeUiState is drawn
        // instead.
        HomeUiState current = uiState.getValue();
        home.ui.HomeScreen.Content(current != null ? current : new HomeUiState(), isTablet, tracker, onNavigateToMap, composer, 0);
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // endRestartGroup returns null when nothing in the group can invalidate it. Otherwise the
        // scope gets a lambda that reruns HomeScreen with the same arguments.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FlagComposableLambda(viewModel, tracker, isTablet, onNavigateToMap, changed, 1));
        }
    }
}
