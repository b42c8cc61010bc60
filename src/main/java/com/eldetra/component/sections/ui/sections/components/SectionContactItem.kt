/*
 * Renders a horizontally scrolling row of bordered contact chips from a section's contact list,
 * with border, icon and text all drawn in the theme's primary color. SectionContactItem passes
 * each entry of the list to ContactItem, which shows the entry's icon and title. On tap,
 * ContactItem sends the entry's link to the dialer, browser or email helper chosen by its type
 * string. Nothing is drawn when the list is null.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.eldetra.component.sections.data.model.section.SectionContact
import com.eldetra.component.sections.data.model.section.SectionContactContent
import com.eldetra.component.article.utils.ThemePreviews
import com.eldetra.component.sections.utils.openPhoneDialer
import com.eldetra.component.sections.utils.openUrl
import com.eldetra.component.sections.utils.sendEmail

@Composable
fun SectionContactItem(
    modifier: Modifier = Modifier,
    content: SectionContact
) {
    // A null list skips the LazyRow entirely, while an empty list still composes it with no items.
    content.contacts?.let {
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 20.dp),
        ) {
            itemsIndexed(it) { index, item ->
                ContactItem(content = item)
                // Spacers go only between chips: with three contacts, indices 0 and 1 get one and
                // index 2 does not, so there are two gaps and no trailing space.
                if (index < it.lastIndex) {
                    Spacer(Modifier.width(5.dp))
                }
            }
        }
    }
}

@Composable
internal fun ContactItem(
    content: SectionContactContent
) {
    val primaryColor = MaterialTheme.colorScheme.primary
    val context = LocalContext.current

    // One shape is shared by border and clip so the tap ripple follows the same rounded outline as
    // the border.
    val borderShape = RoundedCornerShape(24.dp)
    // Modifier order matters here: clipping before clickable keeps the ripple inside the rounded
    // shape, and padding after clickable keeps the padded area tappable. A type string other than
    // the three listed makes the tap do nothing, because the when has no else branch.
    Row(
        modifier = Modifier
            .border(1.dp, primaryColor, borderShape)
            .clip(borderShape)
            .clickable {
                // The contact type decides which intent handles the link
                when (content.type) {
                    "TEL" -> openPhoneDialer(context, content.link)
                    "SITE" -> openUrl(context, content.link)
                    "EMAIL" -> sendEmail(context, content.link, null)
                }

            }
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint replaces the drawable's own colors so the icon matches the border and title.
        Image(
            painter = painterResource(content.drawableId),
            contentDescription = "",
            modifier = Modifier.size(15.dp),
            colorFilter = ColorFilter.tint(primaryColor)
        )
        Text(
            text = content.title,
            modifier = Modifier.padding(start = 5.dp),
            color = primaryColor,
            fontSize = 13.sp
        )
    }
}

@ThemePreviews
@Composable
private fun SectionContactItemPreview() {
    MaterialTheme {
    }
}
