package app.list.entry

import category.HomeCategoryItem as CategoryItem

/**
 * Data class, so equality and hashing come from the wrapped item alone.
 */
data class CategoryEntry(val categoryItem: CategoryItem) : HomeEntry()
