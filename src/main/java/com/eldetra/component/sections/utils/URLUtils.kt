package com.eldetra.component.sections.utils

import com.eldetra.component.article.utils.NumSite

/**
 * Fills a templated image URL's placeholders with site, size and operation; the other settings are
 * fixed. A null url gives null.
 */
fun buildImageURL(url: String?, site: NumSite, width: Int, height: Int, operation: Ope = Ope.CROP): String? =
    url?.replace("<>numSite<>", site.id.toString())
        ?.replace("<>larg<>", width.toString())
        ?.replace("<>haut<>", height.toString())
        ?.replace("<>qual<>", "100")
        ?.replace("<>habi<>", "300")
        ?.replace("<>fond<>", "000000")
        ?.replace("<>oper<>", operation.value.toString())
        ?.replace("<>offs<>", "0")
        ?.replace("<>exte<>", "jpg")
