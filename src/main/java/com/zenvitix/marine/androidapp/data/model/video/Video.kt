/*
 * Holds one video entry read by Jackson from JSON keys such as nom and vignette, and flattens it
 * into an Android Parcel for passing between components. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order; the nullable sticker map
 * is framed by a presence flag and an entry count.
 */
package com.zenvitix.marine.androidapp.data.model.video

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class Video(
    @JsonProperty("id") val id: Int,
    @JsonProperty("type") val type: Int,
    @JsonProperty("nom") val name: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("vignette") val stickers: Map<String, String>?,
    @JsonProperty("id_bc") val idBc: String?,
    @JsonProperty("id_jwp") val idJwp: String?,
    @JsonProperty("url") val url: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeString(description)
        // A leading 0 or 1 keeps a null map apart from an empty one; for example, {"s":"a.jpg"} is
        // written as 1, 1, "s", "a.jpg".
        if (stickers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stickers.size)
            stickers.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        dest.writeString(idBc)
        dest.writeString(idJwp)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcelReader: Parcel): Video {

            // Kotlin evaluates arguments left to right, so each read matches the write at the same
            // position; reordering either side shifts every later field.
            return Video(parcelReader.readInt(),
                parcelReader.readInt(),
                parcelReader.readString(),
                parcelReader.readString(),
                if (parcelReader.readInt() == 0) {
                    null
                } else {
                    val mapSize = parcelReader.readInt()
                    // LinkedHashMap restores entries in the order they were written, and the !!
                    // rely on writeToParcel never emitting null keys or values.
                    val map = LinkedHashMap<String, String>(mapSize)
                    for (i in 0 until mapSize) {
                        map.put(
                            parcelReader.readString()!!,
                            parcelReader.readString()!!
                        )
                    }
                    map
                },
                parcelReader.readString(),
                parcelReader.readString(),
                parcelReader.readString())
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
