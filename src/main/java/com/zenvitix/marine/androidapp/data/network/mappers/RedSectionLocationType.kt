/*
 * Implements a section location type whose color is red for every id it is given.
 */
package com.zenvitix.marine.androidapp.data.network.mappers

import androidx.compose.ui.graphics.Color
import com.eldetra.component.sections.data.model.location.SectionLocationType

class RedSectionLocationType(override val id: Int) : SectionLocationType {
    override val color: Color = Color.Red
}
