/*
 * Maps each site variant to the integer id that is substituted into image URL templates.
 */
package com.eldetra.component.news.utils

enum class NumSite(val id: Int) {
    ANDROID_PHONE(82),
    ANDROID_TABLET(102)
}
