package app.items

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldetra.component.sections.data.model.section.SectionPriceContent

/**
 * The content of row index of a lazy list built from [items], chosen by [kind], in the raw form a
 * composable lambda takes (scope, index, composer, changed flags).
 * 1: a price column (title, then each value under a divider, framed in the price's colour).
 */
class ItemContentLambda(private val items: List<*>, private val kind: Int) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            1 -> (priceColumn as (SectionPriceContent, Composer, Int) -> Unit)(items[index] as SectionPriceContent, composer, 0)
            else -> throw IllegalArgumentException("ItemContentLambda: unknown kind $kind")
        }
    }
}

private val priceColumn: @Composable (SectionPriceContent) -> Unit = { PriceColumn(it) }

@Composable
private fun PriceColumn(content: SectionPriceContent) {
    // Without a colour of its own the price takes the current content colour, for the frame, the
    // title and the dividers alike.
    val color = content.color?.systemColor() ?: LocalContentColor.current
    Column(
        modifier = Modifier.border(BorderStroke(1.dp, color)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(content.title, color = color, modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp))
        content.values.forEach {
            Divider(color = color)
            Text(it, modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp))
        }
    }
}
