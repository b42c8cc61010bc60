package com.zenvitix.marine.androidapp.data.network.mappers

import android.os.Parcel
import android.os.Parcelable
import com.eldetra.component.sections.data.model.section.SectionMediaContent

/*
* This is a local model copy of com.eldetra.component.sections.data.model.section.SectionMediaContent
* */
internal data class LocalSectionMediaContent(
    override val copyright: String?,
    override val description: String?,
    override val html: String?,
    override val thumbnails: String?,
    override val title: String?,
    override val type: String,
    override val url: String,
) : SectionMediaContent, Parcelable {

    override fun describeContents(): Int =0

    /**
     * Nullable fields are written as null strings and come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(copyright)
        dest.writeString(description)
        dest.writeString(html)
        dest.writeString(thumbnails)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(url)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LocalSectionMediaContent> {
        /**
         * type and url are non-null, so a null read for either becomes "" through orEmpty.
         */
        override fun createFromParcel(parcel: Parcel): LocalSectionMediaContent =
            LocalSectionMediaContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LocalSectionMediaContent?> =
            arrayOfNulls(size)
    }
}
