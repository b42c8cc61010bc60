/*
 * Groups a required back-press callback with an optional listener for map context changes.
 */
package app.map.settings

data class MelneLio(
    val onBackPressed: () -> Unit,
    val onMapContextChanged: (( Any) -> Unit)?
)
