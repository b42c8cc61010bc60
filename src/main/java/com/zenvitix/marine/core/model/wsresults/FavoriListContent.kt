/*
 * Carries a version string and a list of Favorite entries parsed by Jackson. In a Parcel it writes
 * the version, then a count, then each favorite's own parcel form, and the creator reads them back
 * in that order.
 */
package com.zenvitix.marine.core.model.wsresults

import android.os.Parcel
import android.os.Parcelable

import com.zenvitix.marine.core.model.previous.ws.Favorite

import java.util.ArrayList

import org.codehaus.jackson.annotate.JsonProperty

data
class FavoriListContent(
    @param:JsonProperty("version")
    val version: String,
    @param:JsonProperty("favoris")
    val favorites: List<Favorite>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(version)
        // The count comes before the items so the reader knows how many Favorite records to pull;
        // for example, two favorites write 2 and then two records.
        out.writeInt(favorites.size)
        for (f in favorites) {
            f.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriListContent> = object : Parcelable.Creator<FavoriListContent> {
            override fun createFromParcel(parcel: Parcel): FavoriListContent {
                // The non-null assertion throws if the version slot holds null, which
                // writeToParcel never writes because version is non-null.
                val version = parcel.readString()!!
                val size = parcel.readInt()
                val list: MutableList<Favorite> = ArrayList<Favorite>(size)
                // The loop runs size times, so a count of 0 yields an empty list rather than null.
                for (i in 0..<size) {
                    val f: Favorite = Favorite.CREATOR.createFromParcel(parcel)
                    list.add(f)
                }
                return FavoriListContent(version, list)
            }

            override fun newArray(size: Int): Array<FavoriListContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
