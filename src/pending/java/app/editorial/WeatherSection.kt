package app.editorial

import app.sections.Section2
import com.zalnelia.bluestack.util.a_2
import com.bumptech.glide.c_2
import com.zenvitix.marine.data.network.models.section.SectionHeaderContent
import com.zenvitix.marine.data.network.models.section.SectionWeatherContent

class WeatherSection(
    headerContent: SectionHeaderContent?,
    weatherContent: SectionWeatherContent
) : Section2 {

    /**
     * Null when there is no header content.
     */
    @Suppress("unused")
    val header = headerContent?.let { c_2.H(it) }
    /**
     * Only the link is kept from the weather content.
     */
    @Suppress("unused")
    val weather = a_2(weatherContent.link)

}
