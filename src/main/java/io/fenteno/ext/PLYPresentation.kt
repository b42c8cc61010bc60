package io.fenteno.ext

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.fenteno.models.PLYPlan

/**
 * The paywall of a placement, as answered by Fenteno.fetchPresentation.
 *
 * This build has no paywall server or store (see io.fenteno.google.GoogleStore): the view tells that
 * subscribing is not available here and can only be closed; it never reports a purchase.
 */
class PLYPresentation(
    val placementId: String?,
    val type: PLYPresentationType
) {
    fun buildView(
        context: Context,
        properties: PLYPresentationProperties = PLYPresentationProperties(),
        callback: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
    ): View {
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
            val onClose = properties.onClose
            if (onClose != null) onClose() else callback?.invoke(PLYProductViewResult.CANCELLED, null)
        }
        layout.addView(close)
        return layout
    }
}
