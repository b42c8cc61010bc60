package spot

/**
 * An entry of the home spot section: its title and background resources and whether it is for
 * premium users only.
 */
interface SpotCategoryItem {
    val titleId: Int
    val backgroundId: Int
    val isPremium: Boolean
}
