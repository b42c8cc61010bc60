@file:Suppress("UNCHECKED_CAST")

package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.R

/** Composables of the search screens, for the callers that pass their Composer explicitly. */
object SearchScreens {

    /** The icon of the search screen's close button: a cross (ComposeLambda 3's icon button). */
    @JvmField
    val LambdaPrimary: ComposableLambda = composableLambdaInstance(-1040374615, false) { c: androidx.compose.runtime.Composer, _: Int ->
        c.invokeComposable { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, null) }
    }

    private val tertiaryLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }

    /** The label of a dialog's dismiss button ("OK"). */
    @JvmField
    val LambdaTertiary: ComposableLambda = composableLambdaInstance(-1040374617, false, tertiaryLabel)

    /** A bar with a close button ([onClose]) at the start and a share button ([onShare]) at the end. */
    @JvmStatic
    fun CloseAndShareBar(onClose: Function0<*>, onShare: Function0<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1722540262)
        var dirty = changed
        if ((changed and 6) == 0) dirty = dirty or (if (composer.changedInstance(onClose)) 4 else 2)
        if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onShare)) 32 else 16)
        if ((dirty and 0x13) != 18 || !composer.skipping) {
            composer.invokeComposable {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    IconButton(onClick = { onClose.invoke() }) { Icon(Icons.Filled.Close, contentDescription = null) }
                    IconButton(onClick = { onShare.invoke() }) { Icon(Icons.Filled.Share, contentDescription = null) }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.updateScope(CreateSpotDialogContent(onClose, onShare, 1) as Function2<Composer, Int, Unit>)
    }
}
