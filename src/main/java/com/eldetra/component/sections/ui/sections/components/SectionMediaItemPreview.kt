/*
 * Previews SectionMediaItem under MCComponentTheme with a header, one media entry and a footer,
 * all built as anonymous objects. isExpandedScreen is false, so the item is shown in its
 * non-expanded layout. The single media entry has type "MAP", and every text and URL field is an
 * empty string. Setting isExpandedScreen to true previews the wide-screen variant with the same
 * data.
 */
package com.eldetra.component.sections.ui.sections.components

import android.os.Parcel
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.eldetra.component.sections.data.model.section.SectionColorContent
import com.eldetra.component.sections.data.model.section.SectionFooterContent
import com.eldetra.component.sections.data.model.section.SectionHeaderContent
import com.eldetra.component.sections.data.model.section.SectionMedia
import com.eldetra.component.sections.data.model.section.SectionMediaContent

@Composable
@Preview(showBackground = true)
fun MCSectionMediaItemPreview() {
    MCComponentTheme {
        SectionMediaItem(
            content = object : SectionMedia {
                override val header = object : SectionHeaderContent {
                    override val title: String = "MEDIAS"
                    override val color = object : SectionColorContent {
                        override val color: String = "FF2288AA"
                        override val colorDark = null
                    }
                }
                override val medias = listOf(
                    object : SectionMediaContent {
                        override val title: String = ""
                        override val description: String = ""
                        override val copyright: String = ""
                        override val html: String = ""
                        override val type: String = "MAP"
                        override val url: String = ""
                        override val thumbnails: String = ""
                        // SectionMediaContent declares describeContents and writeToParcel, so even
                        // this preview object must override them. It reports 0 and writes nothing
                        // into the Parcel.
                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun writeToParcel(dest: Parcel, flags: Int) {

                        }
                    }
                )

                // The footer carries only an html string, here plain text.
                override val footer = object : SectionFooterContent {
                    override val html: String = "FooterText"
                }

            },
            isExpandedScreen = false
        )
    }
}
