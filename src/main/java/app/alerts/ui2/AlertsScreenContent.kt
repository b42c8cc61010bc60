/*
 * Adapts a padded screen slot into the alerts screen call by building four callbacks from the
 * captured view model, launchers, states, scope and snackbar host. The callbacks are stored in the
 * composer's slot table and rebuilt only when their keys change. A recomposition can return early
 * when the padding is unchanged and the composer allows skipping. Otherwise the padding becomes a
 * modifier and everything is passed to AlertScreens.showAlertsScreen.
 */
package app.alerts.ui2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import alerts.ui.AlertScreens
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.actions.SwitchAction
import app.compose.invokeComposable
import app.work.constraints.DispatchFunction
import app.lambdas.DispatchLambda
import app.recovery.StateSetter
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Each constructor value is fixed per instance, so a callback sees a new key only when a new
 * instance is built with different arguments.
 */
class AlertsScreenContent(
    private val viewModel: AlertsViewModel,
    private val navigator: ManagedActivityResultLauncher<*, *>,
    private val context: Context,
    private val alertsState: State<*>,
    private val actions: ManagedActivityResultLauncher<*, *>,
    private val coroutineScope: CoroutineScope,
    private val onSelected: MutableState<Any?>,
    private val onRemove: MutableState<Any?>,
    private val theme: SnackbarHostState
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        changedBits: Int
    ) {
        // The caller's change bits are copied so the padding's own change state can be added
        // without altering the parameter.
        var bits = changedBits
        // Bits 2 and 4 unset means the caller gave no change state for the padding, so the
        // composer compares it: 4 if it changed, 2 if it is the same. For example, changedBits 0
        // with equal padding gives 2.
        if (bits and 6 == 0) {
            val applyFlag = if (composer.changed(innerPadding)) 4 else 2
            bits = bits or applyFlag
        }
        // Masking with 0x13 keeps bits 1, 2 and 16; only the value 18 (unchanged padding plus 16
        // from the caller, with bit 1 clear) lets the group be skipped, and only if the composer
        // is skipping.
        if (bits and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val contentModifier = Modifier.padding(innerPadding)

        // Each callback is kept in the composer's slot table and only rebuilt when its keys change
        var longClickCallback = composer.rememberedValue()
        // With no key this callback is created once, on first composition, and reused afterwards.
        if (longClickCallback === Composer.Empty) {
            longClickCallback = StateSetter(onSelected, 9)
            composer.updateRememberedValue(longClickCallback)
        }

        // The non-short-circuit or makes both change checks run every time, so the slot positions
        // read by the composer stay identical across recompositions.
        val clickKeysChanged = composer.changedInstance(navigator) or composer.changedInstance(context)
        var clickCallback = composer.rememberedValue()
        // Remembered values are read back by position, so these four blocks must keep their order
        // and always run.
        if (clickKeysChanged || clickCallback === Composer.Empty) {
            clickCallback = SwitchAction(4, navigator, context)
            composer.updateRememberedValue(clickCallback)
        }

        // alertsState is compared by equality and actions by instance; either changing yields a
        // new handler bound to the current values.
        val handlerKeysChanged = composer.changed(alertsState) or composer.changedInstance(actions)
        var createClickHandler = composer.rememberedValue()
        if (handlerKeysChanged || createClickHandler === Composer.Empty) {
            createClickHandler = DispatchLambda(alertsState, onSelected, actions, onRemove, 9)
            composer.updateRememberedValue(createClickHandler)
        }

        // Only the coroutine scope instance is a key here, so the snackbar host is captured from
        // the composition that first built this callback.
        val actionKeysChanged = composer.changedInstance(coroutineScope)
        var onActionClick = composer.rememberedValue()
        if (actionKeysChanged || onActionClick === Composer.Empty) {
            onActionClick = DispatchFunction(14, theme, coroutineScope)
            composer.updateRememberedValue(onActionClick)
        }

        // The stored values are cast unchecked to function types; a type mismatch would fail only
        // when the screen invokes a callback.
        composer.invokeComposable { AlertScreens.showAlertsScreen(
            modifier = contentModifier,
            viewModel = viewModel,
            onSave = longClickCallback as (Any?) -> Unit,
            onDismiss = clickCallback as () -> Unit,
            onCheckPremium = createClickHandler as (Any?) -> Unit,
            onRefresh = onActionClick as (Any?) -> Unit
        ) }
    }
}
