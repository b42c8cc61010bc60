/*
 * Maps an optional contact list to ContactItems in order; a null list leaves contacts null rather
 * than empty.
 */
package app.editorial

import app.sections.EditorialSection
import com.zenvitix.marine.data.network.models.section.SectionContactContent

class ContactSection(
    contacts: List<SectionContactContent>?
) : EditorialSection {

    @Suppress("unused")
    val contacts = contacts?.mapTo(ArrayList()) { ContactItem(it.link, it.title, it.type) }

}
