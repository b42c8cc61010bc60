package app.editorial

/**
 * One contact of a ContactSection, built from a SectionContactContent (link, title, type).
 */
data class ContactItem(val link: String, val title: String, val type: String)
