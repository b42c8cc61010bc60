package entity

/**
 * The entity type of a search result or entity entry (its id, label, icon and colour are read by the
 * implementing class's users).
 */
interface EntityTypeItem
