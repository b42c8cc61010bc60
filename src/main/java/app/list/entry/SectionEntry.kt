/*
 * Home list entry wrapping a TabletAlignmentProvider section, compared by value.
 */
package app.list.entry

import app.ui.tablet.TabletAlignmentProvider

data class SectionEntry(val section: TabletAlignmentProvider) : HomeEntry()
