package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.activities.SearchActivity

/**
 * The search screen's body (ScreenContent kind 1), in compiled form: a top bar with the mode's [actions], the
 * activity's spot buttons (the add-spot one while the other app is absent), and the error dialog while [dialogState]
 * is true (its button closes it). The coordinates are the position the screen was opened at.
 */
class SearchScreenContent(
    private val activity: SearchActivity,
    private val actions: Function2<Composer, Int, Unit>?,
    private val latitude: Double,
    private val longitude: Double,
    private val dialogState: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        composer.invokeComposable {
            Column {
                TopAppBar(title = { Text(stringResource(R.string.title_activity_search)) }, actions = { actions?.invoke(currentComposer, 0) })
                if (activity.flagState.value != true) activity.AddSpotButton(Modifier)
                activity.LandLocationsButton(Modifier) {}
            }
            if (dialogState.value == true) {
                AlertDialog(
                    onDismissRequest = { dialogState.value = false },
                    confirmButton = { TextButton({ dialogState.value = false }) { Text(stringResource(R.string.ok)) } },
                    text = { Text(stringResource(R.string.error)) },
                )
            }
        }
    }
}
