/*
 * Names a group of parameter sections; name may be null, sections may not.
 */
package weather

data class Category(
    val name: String?,
    val sections: java.util.ArrayList<Section2>
)
