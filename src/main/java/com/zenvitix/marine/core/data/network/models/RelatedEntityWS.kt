/*
 * Holds an entity record that Gson fills from JSON and that can travel through an Android Parcel.
 * Every constructor parameter has a default, so JSON keys that are left out keep zero or null.
 * writeToParcel and CREATOR.createFromParcel must handle the same ten values in the same order:
 * six ints and four nullable strings.
 */
package com.zenvitix.marine.core.data.network.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RelatedEntityWS(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("num_continent")
    val continentNumber: Int = 0,
    @SerializedName("num_pays")
    val countryNumber: Int = 0,
    @SerializedName("code_pays")
    val countryCode: String? = null,
    @SerializedName("nom_pays")
    val countryName: String? = null,
    @SerializedName("num_region")
    val regionNumber: Int = 0,
    @SerializedName("num_departement")
    val departmentNumber: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("code_postal")
    val postalCode: String? = null,
    @SerializedName("nom")
    val name: String? = null
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are written in declaration order, and createFromParcel reads them back in that order,
     * so reordering one side alone puts values in the wrong fields. Null strings go through
     * writeString and come back as null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(continentNumber)
        parcel.writeInt(countryNumber)
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        parcel.writeInt(regionNumber)
        parcel.writeInt(departmentNumber)
        parcel.writeInt(type)
        parcel.writeString(postalCode)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RelatedEntityWS> {
        override fun createFromParcel(parcel: Parcel): RelatedEntityWS {
            return RelatedEntityWS(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives Android an empty typed array of the requested size when it unparcels arrays of
         * this class.
         */
        override fun newArray(size: Int): Array<RelatedEntityWS?> {
            return arrayOfNulls(size)
        }
    }
}
