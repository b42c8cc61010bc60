/*
 * Parcelable holder for one media item shown full screen, written to a Parcel and read back field
 * by field.
 */
package com.eldetra.component.sections.ui.medias

import android.os.Parcel
import android.os.Parcelable

data class MediaFullScreenContent(val url: String, val title: String?, val copyright: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
        dest.writeString(copyright)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFullScreenContent> = object : Parcelable.Creator<MediaFullScreenContent> {
            // Strings must be read in the order writeToParcel writes them. The url is asserted
            // non-null, so a parcel whose first string is null throws.
            override fun createFromParcel(source: Parcel) =
                MediaFullScreenContent(source.readString()!!, source.readString(), source.readString())
            override fun newArray(size: Int): Array<MediaFullScreenContent?> = arrayOfNulls(size)
        }
    }
}
