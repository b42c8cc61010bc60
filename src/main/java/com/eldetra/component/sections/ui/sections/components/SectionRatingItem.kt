/*
 * Draws a rating as a horizontally centered row of maxRate icons, where the first rate icons use
 * the "on" drawable and tint and the rest use the "off" ones. The size, painters and tints are
 * built once per composition and reused by every row item.
 */
package com.eldetra.component.sections.ui.sections.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eldetra.component.sections.R
import com.eldetra.component.sections.data.model.section.SectionRatingContent
import com.eldetra.component.sections.ui.theme.mc_sections_grey
import com.eldetra.component.sections.ui.theme.mc_sections_yellow
import com.eldetra.component.article.utils.ThemePreviews

@Composable
fun SectionRatingItem(
	modifier: Modifier = Modifier,
	content: SectionRatingContent
) {
	// Built outside the LazyRow so every item shares the same modifier, painters and color
	// filters.
	val modifierIcon = Modifier.size(50.dp)
	val iconOnRate = painterResource(R.drawable.ic_section_rate_on)
	val iconOffRate = painterResource(R.drawable.ic_section_rate_off)
	val colorOnRate = ColorFilter.tint(mc_sections_yellow)
	val colorOffRate = ColorFilter.tint(mc_sections_grey)
	// spacedBy with CenterHorizontally puts 33dp between icons and centers the group when it is
	// narrower than the row.
	LazyRow(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = 15.dp),
		horizontalArrangement = Arrangement.spacedBy(33.dp, Alignment.CenterHorizontally)
	) {
		// One item per index from 0 up to maxRate minus one, so a maxRate of zero gives an empty
		// row. index + 1 turns the index into a 1-based position: with rate 3 and maxRate 5,
		// indices 0 to 2 are on and indices 3 and 4 are off.
		items(content.maxRate) { index ->
			if (index + 1 <= content.rate) {
				Image(
					painter = iconOnRate,
					contentDescription = "",
					modifier = modifierIcon,
					colorFilter = colorOnRate
				)
			} else {
				// Reached for every position above rate, so a rate of zero or less shows every
				// icon in its off form.
				Image(
					painter = iconOffRate,
					contentDescription = "",
					modifier = modifierIcon,
					colorFilter = colorOffRate
				)
			}
		}
	}
}

@ThemePreviews
@Composable
private fun SectionRatingItemPreview() {
	MaterialTheme {
	}
}
