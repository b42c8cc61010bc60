package spot

import category.HomeCategoryItem

/**
 * An entry of the home spot section: a home card entry (its title and background resources and
 * whether it is for premium users only) without a custom ratio.
 */
interface SpotCategoryItem : HomeCategoryItem
