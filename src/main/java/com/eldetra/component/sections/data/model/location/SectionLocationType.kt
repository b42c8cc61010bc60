/*
 * Describes a location type by id and the Compose color tied to it.
 */
package com.eldetra.component.sections.data.model.location

import androidx.compose.ui.graphics.Color

interface SectionLocationType {
    val id: Int
    val color: Color
}
