/*
 * Renders a price section made of a header, a horizontally snapping row of bordered price cards,
 * and an optional HTML footer shown in a platform TextView with clickable links. SectionPriceItem
 * hands each entry of content.prices to PriceArrayItem. The LazyRow and its snap fling behavior
 * share one list state. The two previews render each composable with sample data inside
 * MaterialTheme.
 */
package com.eldetra.component.sections.ui.sections.components

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.eldetra.component.sections.data.model.section.SectionPrice
import com.eldetra.component.sections.data.model.section.SectionPriceContent
import com.eldetra.component.article.utils.ThemePreviews

@Composable
internal fun SectionPriceItem(
    modifier: Modifier = Modifier,
    content: SectionPrice,
) {
    // This state is passed to both the LazyRow and rememberSnapFlingBehavior, so a fling settles
    // on item boundaries of the same list.
    val listState = rememberLazyListState()
    Column(modifier = modifier) {
        SectionHeaderItem(content = content.header)

        LazyRow(
            contentPadding = PaddingValues(horizontal = 15.dp),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            flingBehavior = rememberSnapFlingBehavior(listState),
        ) {
            items(content.prices) {
                PriceArrayItem(it)
            }
        }

        // When the footer or its html is null, the whole block is skipped, including the spacer.
        content.footer?.html?.let { html ->
            val color = LocalContentColor.current

            Spacer(Modifier.height(5.dp))
            // The text size and link handling are set once in the factory when the view is
            // created; update re-sets the color and the parsed text.
            AndroidView(
                factory = { context ->
                    TextView(context).apply {
                        setTextColor(color.toArgb())
                        textSize = 12f
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                },
                modifier = Modifier.padding(horizontal = 15.dp),
                update = {
                    it.setTextColor(color.toArgb())
                    it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
            )
        }
    }
}

@ThemePreviews
@Composable
private fun SectionPriceItemPreview() = MaterialTheme {
    SectionPriceItem(content = HomeSamples.Price)
}

@ThemePreviews
@Composable
fun PriceArrayItemPreview() = MaterialTheme {
    // first() throws if the sample price list is empty.
    PriceArrayItem(HomeSamples.Price.prices.first())
}

@Composable
internal fun PriceArrayItem(content: SectionPriceContent) {
    // The card color is the entry's own color converted by systemColor() when present, and
    // otherwise the surrounding content color. It tints the border, the title and the dividers,
    // while the value texts keep the default text color.
    val color = content.color?.systemColor() ?: LocalContentColor.current

    Column(
        modifier = Modifier.border(BorderStroke(1.dp, color)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(content.title, color = color, modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp))
        // Each value gets a divider above it, so three values give the title followed by three
        // divider-and-text pairs. An empty list shows only the title.
        content.values.forEach {
            Divider(color = color)
            // A null value becomes an empty row, so the number of rows always matches the size of
            // the list.
            Text(it ?: "", modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp))
        }
    }
}
