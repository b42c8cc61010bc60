/*
 * Fills an image URL template by replacing fixed placeholder tokens. The tokens take the site id,
 * the requested width and height, the operation, and fixed quality, cover, background, offset and
 * format values; a null template yields null.
 */
package com.eldetra.component.news.utils

private const val COVER = 300
private const val BACKGROUND_COLOR = "000000"
private const val OFFSET = 0
private const val FORMAT = "jpg"
private const val QUALITY = 100

fun buildImageURL(
    url: String?,
    numSite: NumSite,
    width: Int,
    height: Int,
    operation: Ope = Ope.CROP
): String? {
    // Tokens missing from the template are left untouched, so a template may use any subset of
    // them.
    return url?.run {
        replace("<>numSite<>", numSite.id.toString())
            .replace("<>larg<>", width.toString())
            .replace("<>haut<>", height.toString())
            .replace("<>qual<>", QUALITY.toString())
            .replace("<>habi<>", COVER.toString())
            .replace("<>fond<>", BACKGROUND_COLOR)
            .replace("<>oper<>", operation.value.toString())
            .replace("<>offs<>", OFFSET.toString())
            .replace("<>exte<>", FORMAT)
    }
}
