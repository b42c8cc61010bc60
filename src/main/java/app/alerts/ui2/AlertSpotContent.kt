/*
 * Renders the alert-spot screen body as a function of padding, composer and change flags. Each
 * call reads uiState's current value and keeps its UiAlert elements. It lays them out in a lazy
 * column inside the scaffold padding, one list item per alert.
 */
package app.alerts.ui2

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.invokeComposable
import kotlinx.coroutines.CoroutineScope

/**
 * The alert-spot screen's body (the scaffold's content): the spot's alerts ([uiState]), each with its threshold.
 * The launchers, scope and states are the screen's, kept for the alerts' actions.
 */
class AlertSpotContent(
    private val viewModel: AlertSpotViewModel,
    private val launcher: Any?,
    private val context: Context,
    private val uiState: State<*>,
    private val stateLauncher: Any?,
    private val scope: CoroutineScope,
    private val statusState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val snackbarHostState: SnackbarHostState,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // A null state value gives an empty list, and any element that is not a UiAlert is dropped
        // instead of failing the cast.
        val alerts = (uiState.value as List<*>?).orEmpty().filterIsInstance<UiAlert>()
        composer.invokeComposable {
            LazyColumn(contentPadding = padding) {
                // No key is given, so rows are identified by position; an alert without threshold
                // text gets no supporting line.
                items(alerts) { alert ->
                    ListItem(
                        headlineContent = { Text(alert.name) },
                        supportingContent = alert.thresholdText?.let { { Text(it) } },
                    )
                }
            }
        }
    }
}
