/*
 * Builds the alert spot screen. AlertSpotScreen remembers a snackbar host, a coroutine scope and
 * three mutable states, collects the view model's uiState and starts an effect keyed on spot. It
 * then registers two activity-result launchers, one reporting to the view model and one writing
 * resultState, and gives these shared objects to the top bar, snackbar host and content lambdas of
 * a full-size Scaffold. On a restart, AlertSpotScreenRestart calls the function again with the
 * same arguments and with bit 0 of changed set.
 */
@file:JvmName("AlertSpotScreenKt")

package app.alerts.ui2

import androidx.compose.runtime.Composer

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import callbacks.ViewModelCallback
import com.eldetra.component.alerts.data.model.AlertSpot
import content.ComposableContent
import app.ui.LaunchContract
import effects.SpotEffect
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.invokeComposable
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import results.StateResultCallback
import screens.ScreenLambda
import state.LoadState
import status.IdleStatus

/**
 * Built once when the file is loaded, with a fixed key and tracking off, so every use shares one
 * lambda instance.
 */
val spotAlertContentLambda = composableLambdaInstance(2101884727, false, ComposableContent(11))

@Suppress("UNCHECKED_CAST")
fun AlertSpotScreen(viewModel: AlertSpotViewModel, spot: AlertSpot?, onBack: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1789152010)
    // Each parameter gets its own bits: 2, 16 or 128 when it is unchanged since the last
    // composition, 4, 32 or 256 when it changed. With all three unchanged and the caller's bit 0
    // clear, masking with 0x93 gives exactly 146 (2 + 16 + 128), and only then may the next check
    // skip.
    val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changed(spot)) 32 else 16) or
        (if (composer.changedInstance(onBack)) 256 else 128)
    // The body is skipped when none of the parameters changed.
    if ((dirty and 0x93) != 146 || !composer.skipping) {
        @OptIn(androidx.compose.runtime.InternalComposeApi::class) val context = composer.consume(LocalContext) as Context
        val empty = Composer.Empty

        // Remembered values are matched by position, so these five reads must stay in this order.
        // Each one is Composer.Empty on the first composition, is stored once, and comes back
        // unchanged on later passes.
        var rememberedSnackbarHost = composer.rememberedValue()
        if (rememberedSnackbarHost === empty) {
            rememberedSnackbarHost = SnackbarHostState()
            composer.updateRememberedValue(rememberedSnackbarHost)
        }
        val snackbarHostState = rememberedSnackbarHost as SnackbarHostState

        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = (@androidx.compose.runtime.Composable { androidx.compose.runtime.rememberCoroutineScope() } as Function2<Composer, Int, Any?>).invoke(composer, 0)
            composer.updateRememberedValue(rememberedScope)
        }
        val scope = rememberedScope as CoroutineScope

        var rememberedLoadState = composer.rememberedValue()
        if (rememberedLoadState === empty) {
            // Starts as LoadState.SUCCESS and is read by the snackbar host lambda.
            rememberedLoadState = androidx.compose.runtime.mutableStateOf<Any?>(LoadState.SUCCESS)
            composer.updateRememberedValue(rememberedLoadState)
        }
        val loadState = rememberedLoadState as MutableState<Any?>

        var rememberedStatus = composer.rememberedValue()
        if (rememberedStatus === empty) {
            // Starts idle and is shared by the top bar and the content lambda.
            rememberedStatus = androidx.compose.runtime.mutableStateOf<Any?>(IdleStatus)
            composer.updateRememberedValue(rememberedStatus)
        }
        val statusState = rememberedStatus as MutableState<Any?>

        var rememberedResult = composer.rememberedValue()
        if (rememberedResult === empty) {
            // Stays null until the second launcher's callback writes a result into it.
            rememberedResult = androidx.compose.runtime.mutableStateOf<Any?>(null)
            composer.updateRememberedValue(rememberedResult)
        }
        val resultState = rememberedResult as MutableState<Any?>

        // Subscribes to uiState on each pass; the returned State goes to the content, so the
        // content reads the latest value.
        val uiState = (@androidx.compose.runtime.Composable { viewModel.uiState.collectAsState() } as Function2<Composer, Int, androidx.compose.runtime.State<*>>).invoke(composer, 0)

        // Reloads whenever the spot changes.
        val spotChanged = ((dirty and 0x70) == 32) or composer.changedInstance(viewModel)
        // Comparing the 0x70 bits with 32 tests whether spot is marked changed, so the effect
        // block is rebuilt when spot changes or the view model instance differs.
        var spotEffect = composer.rememberedValue()
        if (spotChanged || spotEffect === empty) {
            spotEffect = SpotEffect(spot, viewModel, null, 14)
            composer.updateRememberedValue(spotEffect)
        }
        // LaunchedEffect is keyed on spot, so a new spot cancels the running block and starts the
        // rebuilt one; a null spot still works as a key.
        composer.invokeComposable { androidx.compose.runtime.LaunchedEffect(spot, spotEffect as suspend CoroutineScope.() -> Unit) }

        val resultContract = LaunchContract(5)
        val viewModelChanged = composer.changedInstance(viewModel)
        var onResult = composer.rememberedValue()
        // Rebuilt only for a new view model instance, so the launcher always reports to the
        // current view model.
        if (viewModelChanged || onResult === empty) {
            onResult = ViewModelCallback(viewModel, 7)
            composer.updateRememberedValue(onResult)
        }
        val launcher = (@androidx.compose.runtime.Composable { androidx.activity.compose.rememberLauncherForActivityResult(resultContract, onResult as (Any?) -> Unit) } as Function2<Composer, Int, Any?>).invoke(composer, 0)

        val launchContract = LaunchContract(1)
        var onStateResult = composer.rememberedValue()
        // No key is checked here because resultState is itself remembered, so the callback built
        // on the first composition stays valid.
        if (onStateResult === empty) {
            onStateResult = StateResultCallback(resultState, 8)
            composer.updateRememberedValue(onStateResult)
        }
        val stateLauncher = (@androidx.compose.runtime.Composable { androidx.activity.compose.rememberLauncherForActivityResult(launchContract, onStateResult as (Any?) -> Unit) } as Function2<Composer, Int, Any?>).invoke(composer, 0)

        // Fixed keys let Compose keep each lambda's identity across passes.
        val topBar = composableLambda(composer, 150058930, true, ScreenLambda(14, statusState, onBack))
        val snackbarHost = composableLambda(composer, 488346480, true, ScreenLambda(15, snackbarHostState, loadState))
        val content = composableLambda(
                composer,
                -1787145337,
                true,
                AlertSpotContent(viewModel, launcher, context, uiState, stateLauncher, scope, statusState, resultState, snackbarHostState),
            )
        composer.invokeComposable { Scaffold(
            Modifier.fillMaxSize(),
            { topBar.invoke(currentComposer, 0) },
            snackbarHost = { snackbarHost.invoke(currentComposer, 0) },
            content = { padding -> content.invoke(padding, currentComposer, 0) },
        ) }
    } else {
        // Leaves the UI emitted on the previous pass in place.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when this pass read state that can invalidate it.
    // Registering the restart lambda lets Compose rerun just this function.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(AlertSpotScreenRestart(viewModel, spot, onBack, changed, 0) as (Composer, Int) -> Unit)
    }
}

/** The restart of AlertSpotScreen with its arguments (kind 0). */
class AlertSpotScreenRestart(
    private val viewModel: AlertSpotViewModel,
    private val spot: AlertSpot?,
    private val onBack: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // OR-ing 1 into changed sets bit 0, so the masked value can no longer equal 146 and the
        // body always runs on a restart.
        AlertSpotScreen(viewModel, spot, onBack, composer, changed or 1)
    }
}
