/*
 * String codes for section media and contact types; the contact codes select icons in
 * SectionContactContent.
 */
package com.eldetra.component.sections.data

const val SECTION_MEDIA_TYPE_EMBED = "EMBED"
const val SECTION_CONTACT_PHONE = "TEL"
const val SECTION_CONTACT_VHF = "VHF"
const val SECTION_CONTACT_WEB = "SITE"
const val SECTION_CONTACT_MAIL = "EMAIL"
