package app.map.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.zenvitix.marine.androidapp.R

/** The text of a map dialog's button: "OK". */
private val buttonLabelContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }

/**
 * The label of a map dialog's button ([ScreenContentLambda] centres the button under the dialog's content).
 */
@JvmField
val buttonLabel: ComposableLambda = composableLambdaInstance(-1212240117, false, buttonLabelContent)

/** The back arrow of the map dialogs: an icon button that calls [onBack]; it restarts through [RefreshLambda] 0. */
@Suppress("UNCHECKED_CAST")
fun ArrowBackButton(modifier: Modifier, onBack: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1613454436)
    var dirty = changed
    if ((changed and 6) == 0) dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
    if ((dirty and 0x13) != 18 || !composer.skipping) {
        composer.invokeComposable {
            IconButton(onClick = onBack, modifier = modifier) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        }
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(RefreshLambda(changed, 0, modifier, onBack) as Function2<Composer, Int, Unit>)
}

/**
 * A map dialog that only informs: its OK button ([buttonLabel]) and a tap outside both call [onDismiss].
 */
fun DismissDialog(onDismiss: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1297358430)
    val dirty = changed or (if (composer.changedInstance(onDismiss)) 4 else 2)
    if ((dirty and 3) != 2 || !composer.skipping) {
        composer.invokeComposable {
            androidx.compose.material3.AlertDialog(onDismiss, {
                androidx.compose.material3.TextButton(onDismiss) { buttonLabel.invoke(this, androidx.compose.runtime.currentComposer, 0) }
            })
        }
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { c, _ -> DismissDialog(onDismiss, c, changed or 1) }
}

/**
 * The toolbar of the map screen (GuidelineLayoutContent pins it below the top padding): the map's title bar, whose
 * back button calls [onBack].
 */
fun MapDialog(modifier: Modifier, onBack: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(1530937541)
    var dirty = changed
    if ((changed and 6) == 0) dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
    if ((dirty and 0x13) != 18 || !composer.skipping) {
        composer.invokeComposable {
            androidx.compose.foundation.layout.Box(modifier) { com.eldetra.component.map.ui.map.components.MapToolbar(onBack) }
        }
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope { c, _ -> MapDialog(modifier, onBack, c, changed or 1) }
}
