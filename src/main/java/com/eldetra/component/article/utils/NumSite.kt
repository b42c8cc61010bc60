/*
 * Integer ids per device kind; buildImageURL writes the id into image URLs.
 */
package com.eldetra.component.article.utils

enum class NumSite(val id: Int) {
    ANDROID_PHONE(82),
    ANDROID_TABLET(102)
}
