/*
 * Weather content reduced to a single link string.
 */
package com.eldetra.component.sections.data.model.section

interface SectionWeatherContent {
    val link: String
}
