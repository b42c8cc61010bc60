/*
 * Section variant with one weather block under an optional header.
 */
package com.eldetra.component.sections.data.model.section

interface SectionWeather : Section {
    val header: SectionHeaderContent?
    val weather: SectionWeatherContent
}
