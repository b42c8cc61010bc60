/*
 * Holds four optional lists (overlays, legends, parameters and models) and passes them between
 * Android components as a Parcelable, or through Java serialization. The Parcel constructor reads
 * the lists in exactly the order writeToParcel writes them.
 */
package model.content

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import model.InteractiveMapModel
import model.Legend
import model.Overlay
import model.Parameter

class InteractiveMapContent() : Parcelable, Serializable {
    var overlays:ArrayList<Overlay>? = null
    var legends:ArrayList<Legend>? = null
    var parameters:ArrayList<Parameter>? = null
    var models:ArrayList<InteractiveMapModel>? = null

    companion object {
        /**
         * The fixed id lets Java serialization read back copies written under the same id.
         */
        private const val serialVersionUID : Long = -3476612538331650L
        @JvmField val CREATOR = object : Parcelable.Creator<InteractiveMapContent> {
            override fun createFromParcel(parcel: Parcel) = InteractiveMapContent(parcel)
            override fun newArray(size: Int) = arrayOfNulls<InteractiveMapContent>(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        overlays = parcel.createTypedArrayList(Overlay.CREATOR)
        legends = parcel.createTypedArrayList(Legend.CREATOR)
        parameters = parcel.createTypedArrayList(Parameter.CREATOR)
        models = parcel.createTypedArrayList(InteractiveMapModel.CREATOR)
    }


    override fun toString(): String {
        return "InteractiveMapContent(overlays=$overlays, legends=$legends, parameters=$parameters, models=$models)"
    }

    /**
     * This order must match the Parcel constructor, or each list would be read with another type's
     * CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(overlays)
        parcel.writeTypedList(legends)
        parcel.writeTypedList(parameters)
        parcel.writeTypedList(models)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
