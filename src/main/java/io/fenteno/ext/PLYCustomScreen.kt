/*
 * Carries a custom screen given as either a Fragment or a View.
 */
package io.fenteno.ext

sealed class PLYCustomScreen {
    data class Fragment(val fragment: androidx.fragment.app.Fragment) : PLYCustomScreen()
    data class View(val view: android.view.View) : PLYCustomScreen()
}
