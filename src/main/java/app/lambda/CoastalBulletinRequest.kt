package app.lambda

import category.HomeCategoryItem

/**
 * Click action of a home category card (kind 8: a category, 9: a service): passes the card's
 * [item] to [onClick].
 */
class CoastalBulletinRequest(
    val kind: Int,
    private val onClick: (HomeCategoryItem) -> Unit,
    private val item: HomeCategoryItem
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
