@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.R

/** Screen pieces shared by the account component's screens, for callers that pass their Composer explicitly. */
object CommonComponents {

    /** A progress indicator centred over the whole screen. */
    @JvmStatic
    fun loading(changed: Int, composer: Composer) {
        composer.invokeComposable {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }

    /** A dialog with [message] (the generic error text when null) and an OK button; both dismiss it through [onDismiss]. */
    @JvmStatic
    fun messageDialog(message: String?, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        composer.invokeComposable {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.ok)) } },
                text = { Text(message ?: stringResource(R.string.error)) },
            )
        }
    }

    /**
     * A screen with a top bar: [title] (centred when [centerTitle]), the [navigationIcon] button calling [onBackClicked]
     * when [showBack], the optional [actions] and a divider under the bar when [showDivider]; [content] gets the
     * scaffold's padding.
     */
    @JvmStatic
    fun screenScaffold(
        modifier: Modifier?,
        title: String,
        showDivider: Boolean,
        showBack: Boolean,
        navigationIcon: Function2<Composer, Int, Any?>,
        onBackClicked: () -> Unit,
        actions: Function3<RowScope, Composer, Int, Any?>?,
        content: Function3<PaddingValues, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.invokeComposable {
            Scaffold(
                modifier ?: Modifier,
                topBar = {
                    Column {
                        TopAppBar(
                            title = { Text(title) },
                            navigationIcon = {
                                if (showBack) IconButton(onClick = onBackClicked) { navigationIcon.invoke(currentComposer, 0) }
                            },
                            actions = { actions?.invoke(this, currentComposer, 0) },
                        )
                        if (showDivider) HorizontalDivider()
                    }
                },
            ) { padding -> content.invoke(padding, currentComposer, 0) }
        }
    }
}
