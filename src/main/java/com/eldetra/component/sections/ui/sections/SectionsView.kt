/*
 * Renders a list of section models as one vertical column, keeping the given order. Each section
 * is matched by its concrete subtype to an item composable, and every item is followed by a fixed
 * gap. The click callbacks and the expanded-screen flag go only to the item types that take them.
 * Ad sections are not drawn here but handed to the caller's adContent slot.
 */
package com.eldetra.component.sections.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.eldetra.component.sections.data.model.section.Section
import com.eldetra.component.sections.data.model.section.SectionAd
import com.eldetra.component.sections.data.model.section.SectionAdsContent
import com.eldetra.component.sections.data.model.section.SectionArticles
import com.eldetra.component.sections.data.model.section.SectionContact
import com.eldetra.component.sections.data.model.section.SectionLocations
import com.eldetra.component.sections.data.model.section.SectionLocationsContent
import com.eldetra.component.sections.data.model.section.SectionMedia
import com.eldetra.component.sections.data.model.section.SectionParagraph
import com.eldetra.component.sections.data.model.section.SectionPictogram
import com.eldetra.component.sections.data.model.section.SectionPrice
import com.eldetra.component.sections.data.model.section.SectionRating
import com.eldetra.component.sections.data.model.section.SectionWeather
import com.eldetra.component.sections.ui.sections.components.SectionArticlesItem
import com.eldetra.component.sections.ui.sections.components.SectionContactItem
import com.eldetra.component.sections.ui.sections.components.SectionLocationsItem
import com.eldetra.component.sections.ui.sections.components.SectionMediaItem
import com.eldetra.component.sections.ui.sections.components.SectionParagraphItem
import com.eldetra.component.sections.ui.sections.components.SectionPictogramItem
import com.eldetra.component.sections.ui.sections.components.SectionPriceItem
import com.eldetra.component.sections.ui.sections.components.SectionRatingItem
import com.eldetra.component.sections.ui.sections.components.SectionWeatherItem

/**
 * Holds no state of its own: everything shown comes from sections, and user actions leave only
 * through the two callbacks or whatever adContent does.
 */
@Composable
fun SectionsView(
    modifier: Modifier = Modifier,
    sections: List<Section>,
    isExpandedScreen: Boolean,
    onArticleClicked: (Int) -> Unit,
    onLocationClicked: (SectionLocationsContent) -> Unit,
    adContent: @Composable (SectionAdsContent) -> Unit,
) {
    // A plain Column is neither lazy nor scrollable, so all sections are composed at once; any
    // scrolling must come from modifier or the parent.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each branch smart-casts section to its subtype; SectionRating passes only its rating
        // field and SectionAd only its ads, while the other branches hand over the whole model.
        sections.forEach { section ->
            when (section) {
                is SectionArticles -> SectionArticlesItem(
                    content = section,
                    isExpandedScreen = isExpandedScreen,
                    onArticleClicked = onArticleClicked
                )
                is SectionContact -> SectionContactItem(content = section)
                is SectionLocations -> SectionLocationsItem(
                    content = section,
                    onLocationClicked = onLocationClicked
                )
                is SectionMedia -> SectionMediaItem(
                    content = section,
                    isExpandedScreen = isExpandedScreen
                )
                is SectionParagraph -> SectionParagraphItem(content = section)
                is SectionPictogram -> {
                    // Articles, media and pictogram items are the only ones given
                    // isExpandedScreen.
                    SectionPictogramItem(
                        content = section,
                        isExpandedScreen = isExpandedScreen
                    )
                }
                is SectionPrice -> SectionPriceItem(content = section)
                is SectionRating -> SectionRatingItem(content = section.rating)
                is SectionWeather -> SectionWeatherItem(content = section)
                is SectionAd -> adContent.invoke(section.ads)
            }
            // Added after every section, including the last, so three sections yield three 20 dp
            // gaps (60 dp) and the column ends with a gap; an empty list draws nothing.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
