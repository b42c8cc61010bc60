/*
 * Carries one alert spot's five values and passes them between Android components as a Parcelable.
 * Equality, hash code and toString all use the five fields. writeToParcel and CREATOR must read
 * and write the fields in the same order, and that order differs from the constructor's.
 */
package com.eldetra.component.alerts.data.model

import android.os.Parcel
import android.os.Parcelable

class AlertSpot(
    @JvmField val type:Int,
    @JvmField val entityName:Int,
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val subName: String
): Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertSpot) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (subName != other.subName) return false
        return entityName == other.entityName
    }

    /**
     * Folds in each field with a factor of 31; Int overflow simply wraps, and the hash stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + subName.hashCode()
        result = result * 31 + entityName.hashCode()
        return result
    }

    override fun toString(): String =
        "AlertSpot(id=$id, type=$type, name=$name, subName=$subName, entityName=$entityName)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeString(subName)
        dest.writeInt(entityName)
    }

    companion object {
        // Shared creator; 25 selects this class
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AlertSpot> = object : Parcelable.Creator<AlertSpot> {
            // Each !! throws NullPointerException if the parcel holds a null string where a field
            // is expected.
            override fun createFromParcel(source: Parcel): AlertSpot {
                val id = source.readString()!!
                val type = source.readInt()
                val name = source.readString()!!
                val subName = source.readString()!!
                // The last int read is entityName, passed second to match the constructor order.
                return AlertSpot(type, source.readInt(), id, name, subName)
            }
            override fun newArray(size: Int): Array<AlertSpot?> = arrayOfNulls(size)
        }
    }
}
