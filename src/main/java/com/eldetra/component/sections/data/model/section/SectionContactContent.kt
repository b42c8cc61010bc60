/*
 * Contact entry with a link, a title and a type code, where the type chooses the drawable icon
 * shown for it.
 */
package com.eldetra.component.sections.data.model.section

import androidx.annotation.DrawableRes
import com.eldetra.component.sections.R
import com.eldetra.component.sections.data.SECTION_CONTACT_MAIL
import com.eldetra.component.sections.data.SECTION_CONTACT_PHONE
import com.eldetra.component.sections.data.SECTION_CONTACT_VHF
import com.eldetra.component.sections.data.SECTION_CONTACT_WEB

interface SectionContactContent {
    val link: String
    val title: String
    val type: String

    @get:DrawableRes
    val drawableId: Int
        get() = when (type) {
            SECTION_CONTACT_PHONE -> R.drawable.ic_section_phone
            SECTION_CONTACT_VHF -> R.drawable.ic_section_vhf
            SECTION_CONTACT_WEB -> R.drawable.ic_section_web
            SECTION_CONTACT_MAIL -> R.drawable.ic_section_mail
            else -> R.drawable.ic_section_close
        }
}
