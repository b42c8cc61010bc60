/*
 * Parcelable contract for a section media item that requires a url and leaves every other field
 * nullable.
 */
package com.eldetra.component.sections.data.model.section

import android.os.Parcelable

interface SectionMediaContent : Parcelable {
    val url: String
    val type: String?
    val title: String?
    val description: String?
    val copyright: String?
    val thumbnails: String?
    val html: String?
}
