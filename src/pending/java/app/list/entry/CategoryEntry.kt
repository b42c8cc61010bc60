package app.list.entry

import app.list.item.CategoryItem

/**
 * Data class, so equality and hashing come from the wrapped item alone.
 */
data class CategoryEntry(val categoryItem: CategoryItem) : HomeEntry()
