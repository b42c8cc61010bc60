/*
 * Converts a weather section. The optional header is mapped or left null, and the required weather
 * content always goes through its own mapper at construction.
 */
package app.editorial

import app.sections.EditorialSection
import com.zenvitix.marine.androidapp.data.network.mappers.toSectionHeaderContent
import com.zenvitix.marine.androidapp.data.network.mappers.toSectionWeatherContent
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent
import com.zenvitix.marine.data.network.models.section.SectionWeatherContent

class WeatherSection(
    headerContent: SectionHeaderContent?,
    weatherContent: SectionWeatherContent
) : EditorialSection {

    @Suppress("unused")
    val header = headerContent?.toSectionHeaderContent()
    @Suppress("unused")
    val weather = weatherContent.toSectionWeatherContent()

}
