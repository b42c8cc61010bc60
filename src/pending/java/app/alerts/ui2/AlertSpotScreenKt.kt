package app.alerts.ui2

import androidx.compose.runtime.Composer

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.ViewModelCallback
import com.eldetra.component.alerts.data.model.AlertSpot
import content.ComposableContent
import app.ui.LaunchContract
import effects.SpotEffect
import g0.e2_2
import app.ui4.g4_2
import app.ui4.w5_2
import kotlinx.coroutines.CoroutineScope
import app.coroutine3.i0_2
import app.coroutine3.l
import androidx.compose.runtime.MutableState
import results.StateResultCallback
import screens.ScreenLambda
import shared.ResultContract
import state.LoadState
import status.IdleStatus

val spotAlertContentLambda = u1.m_2(2101884727, ComposableContent(11), false)

@Suppress("UNCHECKED_CAST")
fun AlertSpotScreen(viewModel: AlertSpotViewModel, spot: AlertSpot?, onBack: () -> Unit, composer: Composer, changed: Int) {
    composer.Z(-1789152010)
    // Each parameter sets one of two flags in its own slot: viewModel 4 or 2, spot 32 or 16,
    // onBack 256 or 128. If none changed, the slots add up to 2 + 16 + 128 = 146, the value tested
    // below.
    val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.f(spot)) 32 else 16) or
        (if (composer.h(onBack)) 256 else 128)
    // The body is skipped when none of the parameters changed.
    if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        val empty = l.a

        // The host is built only when L() returns the l.a marker. On later passes the stored
        // object is reused, so the snackbar host, the scope and the three states below keep their
        // identity.
        var rememberedSnackbarHost = composer.L()
        if (rememberedSnackbarHost === empty) {
            rememberedSnackbarHost = w5_2()
            composer.i0(rememberedSnackbarHost)
        }
        val snackbarHostState = rememberedSnackbarHost as w5_2

        var rememberedScope = composer.L()
        if (rememberedScope === empty) {
            rememberedScope = i0_2.h(composer)
            composer.i0(rememberedScope)
        }
        val scope = rememberedScope as CoroutineScope

        var rememberedLoadState = composer.L()
        if (rememberedLoadState === empty) {
            // The load state starts as SUCCESS, the status as IdleStatus and the result as null.
            rememberedLoadState = androidx.compose.runtime.d_2.k(LoadState.SUCCESS)
            composer.i0(rememberedLoadState)
        }
        val loadState = rememberedLoadState as MutableState

        var rememberedStatus = composer.L()
        if (rememberedStatus === empty) {
            rememberedStatus = androidx.compose.runtime.d_2.k(IdleStatus)
            composer.i0(rememberedStatus)
        }
        val statusState = rememberedStatus as MutableState

        var rememberedResult = composer.L()
        if (rememberedResult === empty) {
            rememberedResult = androidx.compose.runtime.d_2.k(null)
            composer.i0(rememberedResult)
        }
        val resultState = rememberedResult as MutableState

        val uiState = androidx.compose.runtime.d_2.b(viewModel.uiState, composer)

        // Reloads whenever the spot changes.
        val spotChanged = ((dirty and 0x70) == 32) or composer.h(viewModel)
        // The effect is rebuilt when the spot slot reads 32 or a different viewModel arrives, so
        // it never holds an old spot or view model.
        var spotEffect = composer.L()
        if (spotChanged || spotEffect === empty) {
            spotEffect = SpotEffect(spot, viewModel, null, 14)
            composer.i0(spotEffect)
        }
        i0_2.f(spot, spotEffect as Function2<CoroutineScope, Any?, Any?>, composer)

        val resultContract = ResultContract(5)
        val viewModelChanged = composer.h(viewModel)
        var onResult = composer.L()
        // The callback is rebuilt only for a new viewModel. Otherwise the stored callback is
        // passed again.
        if (viewModelChanged || onResult === empty) {
            onResult = ViewModelCallback(viewModel, 7)
            composer.i0(onResult)
        }
        val launcher = com.google.ads.interactivemedia.v3.impl.f_2.N(resultContract, onResult as (Any?) -> Unit, composer, 0)

        val launchContract = LaunchContract(1)
        var onStateResult = composer.L()
        // No dependency check is needed here, because resultState comes from its slot above and is
        // never replaced.
        if (onStateResult === empty) {
            onStateResult = StateResultCallback(resultState, 8)
            composer.i0(onStateResult)
        }
        val stateLauncher = com.google.ads.interactivemedia.v3.impl.f_2.N(launchContract, onStateResult as (Any?) -> Unit, composer, 48)

        g4_2.a(
            e2_2.c,
            u1.n_2.c(150058930, ScreenLambda(14, statusState, onBack), composer),
            null,
            u1.n_2.c(488346480, ScreenLambda(15, snackbarHostState, loadState), composer),
            null,
            0,
            0L,
            0L,
            null,
            u1.n_2.c(
                -1787145337,
                AlertSpotContent(viewModel, launcher, context, uiState, stateLauncher, scope, statusState, resultState, snackbarHostState),
                composer,
            ),
            composer,
            805309494,
            500,
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart lambda gets the original changed flags, not dirty.
    val restartScope = composer.r()
    if (restartScope != null) {
        restartScope.d = AlertSpotScreenRestart(viewModel, spot, onBack, changed, 0)
    }
}
