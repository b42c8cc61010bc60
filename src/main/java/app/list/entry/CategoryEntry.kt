/*
 * Home list entry carrying one HomeCategoryItem, compared by that item.
 */
package app.list.entry

import category.HomeCategoryItem

data class CategoryEntry(val categoryItem: HomeCategoryItem) : HomeEntry()
