package category

/**
 * A home card entry with an optional custom card ratio (null for the default one).
 */
interface CategoryItem : HomeCategoryItem {
    val ratio: Float?
}
