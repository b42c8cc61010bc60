package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** Content in rows that wrap, for the callers that pass their Composer explicitly. */
object ColorSchemeProvider {

    /**
     * [content]'s items in rows (foundation's FlowRow): placed along a row by [horizontalArrangement], at most
     * [maxItemsInEachRow] a row, the rows placed by [verticalArrangement]; [overflow] says what shows of the items
     * that don't fit. Its restart is alerts.ui.ForecastLambda kind 1.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun ArrangedContent(
        modifier: Modifier,
        horizontalArrangement: Arrangement.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int,
        overflow: FlowRowOverflow,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1557103839)
        composer.invokeComposable {
            FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, Int.MAX_VALUE, overflow) {
                content.invoke(this, currentComposer, 0)
            }
        }
        composer.endRestartGroup()?.updateScope(
            alerts.ui.ForecastLambda(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, overflow, content, changed)
                as (Composer, Int) -> Unit
        )
    }
}
