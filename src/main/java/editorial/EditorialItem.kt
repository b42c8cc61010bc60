package editorial

/** An editorial entry shown as a card: its title and an optional subtitle. */
data class EditorialItem(val title: String, val subtitle: String?)
