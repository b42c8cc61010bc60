// Stand-in for the paywall SDK's component views (io.fenteno.views), which are missing from this source tree
// and served by no registry: only what the template view and fragment call. The SDK's template engine, which
// builds a view for each component of a presentation, is not in the tree: it builds none.
package io.fenteno.views

import android.view.View
import android.view.ViewGroup
import io.fenteno.views.presentation.models.Component

/** The view built for a component. */
interface ComponentView {
    val componentView: View?
}

/** The view of [component] in this parent: none, the template engine not being in the tree. */
@JvmName("componentViewIn")
fun ViewGroup.getComponentView(component: Component): ComponentView? = null

/** Same as [ViewGroup.getComponentView], with the parent as an argument. */
fun getComponentView(parent: ViewGroup, component: Component): ComponentView? = null

/** The colour this string names (#RRGGBB, #AARRGGBB or a colour name), or [default] if it names none. */
fun String?.parseColor(default: Int): Int =
    try {
        if (this == null) default else android.graphics.Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        default
    }
