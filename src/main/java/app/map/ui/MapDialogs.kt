package app.map.ui

import androidx.compose.foundation.layout.RowScope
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
