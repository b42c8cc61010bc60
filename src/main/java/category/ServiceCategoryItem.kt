package category

/**
 * A home service entry: an optional icon drawn over the card and an optional custom card ratio.
 */
interface ServiceCategoryItem : HomeCategoryItem {
    val iconId: Int?
    val ratio: Float?
}
