package io.fenteno.ext

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.fenteno.models.PLYPlan
import io.fenteno.views.presentation.PLYPresentationView

/**
 * The paywall of a placement, as answered by Fenteno.fetchPresentation.
 *
 * This build has no paywall server or store (see io.fenteno.google.GoogleStore): the view tells that
 * subscribing is not available here and can only be closed; it never reports a purchase.
 * It travels in a Bundle (the flow's modal fragment takes it as an argument).
 */
class PLYPresentation(
    val placementId: String?,
    val type: PLYPresentationType
) : Parcelable {
    fun buildView(
        context: Context,
        properties: PLYPresentationProperties? = PLYPresentationProperties(),
        callback: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
    ): PLYPresentationView {
        val view = PLYPresentationView(context)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val message = TextView(context)
        message.gravity = Gravity.CENTER
        message.text = "Subscriptions are not available in this version of the app."
        layout.addView(message)
        val close = Button(context)
        close.setText(android.R.string.cancel)
        close.setOnClickListener {
            val onClose = properties?.onClose
            if (onClose != null) onClose() else callback?.invoke(PLYProductViewResult.CANCELLED, null)
        }
        layout.addView(close)
        view.addView(layout)
        return view
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placementId)
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PLYPresentation> = object : Parcelable.Creator<PLYPresentation> {
            override fun createFromParcel(source: Parcel): PLYPresentation =
                PLYPresentation(source.readString(), PLYPresentationType.valueOf(source.readString()!!))

            override fun newArray(size: Int): Array<PLYPresentation?> = arrayOfNulls(size)
        }
    }
}
