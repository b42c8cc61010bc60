/*
 * Draws a section heading: a small colored bar beside the uppercased title, with a divider below
 * in the same color, all inside a horizontally padded column. Nothing is drawn when the content or
 * its title is null. The color comes from the content's color when one resolves, and from the
 * ambient content color otherwise, so bar, text and divider always match.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.eldetra.component.sections.data.model.section.SectionColorContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent
import com.eldetra.component.article.utils.ThemePreviews
import java.util.Locale

@Composable
fun SectionHeaderItem(
    modifier: Modifier = Modifier,
    content: SectionHeaderContent? = null,
) {
    // Both null checks must pass before anything is emitted, so a header without a title takes no
    // space at all.
    content?.let { content ->
        content.title?.let { title ->
            val titleColor: Color = content.color?.systemColor() ?: LocalContentColor.current

            Column(
                modifier = modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth(),
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A fixed 10 by 15 dp rectangle filled entirely with the title color serves as
                    // the marker.
                    Canvas(
                        modifier = Modifier.size(10.dp, 15.dp)
                    ) {
                        drawRect(titleColor)
                    }
                    Spacer(Modifier.width(5.dp))
                    Text(
                        text = title.uppercase(Locale.getDefault()),
                        color = titleColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Spacer(Modifier.height(4.dp))
                Divider(color = titleColor)
            }

            // This spacer sits outside the Column, so the 10 dp gap is added to the caller's
            // layout after the padded header, not inside it.
            Spacer(Modifier.height(10.dp))

        }
    }
}

// region Previews

@ThemePreviews
@Composable
private fun SectionHeaderItemPreview() {
    // MaterialTheme supplies the theme-based LocalContentColor that the header falls back to when
    // no section color resolves.
    MaterialTheme {
        SectionHeaderItem(
            content = SectionHeaderContent(
                title = "Rayonnement UV maximal",
                color = SectionColorContent("green", "#007041")
            )
        )
    }
}

// endregion
