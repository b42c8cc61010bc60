/*
 * Fills an image URL template by replacing each angle-bracket placeholder with the site id, size,
 * operation and fixed quality, cover, offset, background colour and jpg format.
 */
package com.eldetra.component.article.utils

private const val COVER = 300
private const val OFFSET = 0
private const val BACKGROUND_COLOR = "000000"
private const val FORMAT = "jpg"
private const val QUALITY = 100
internal const val KEY_USER_AGENT = "User-Agent"

internal fun buildImageURL(
    url: String?,
    numSite: NumSite,
    width: Int,
    height: Int,
    operation : Ope = Ope.CROP
): String? {
    // A null url passes through every safe call and gives null. Each replace acts on every
    // occurrence of its token, and tokens missing from the template are simply skipped.
    return url
        ?.replace("<>numSite<>", numSite.id.toString())
        ?.replace("<>larg<>", width.toString())
        ?.replace("<>haut<>", height.toString())
        ?.replace("<>qual<>", QUALITY.toString())
        ?.replace("<>habi<>", COVER.toString())
        ?.replace("<>fond<>", BACKGROUND_COLOR)
        ?.replace("<>oper<>", operation.value.toString())
        ?.replace("<>offs<>", OFFSET.toString())
        ?.replace("<>exte<>", FORMAT)
}
