package category

/**
 * An entry of a home section card list: its title and background resources and whether it is for
 * premium users only.
 */
interface HomeCategoryItem {
    val titleId: Int
    val backgroundId: Int
    val isPremium: Boolean
}
