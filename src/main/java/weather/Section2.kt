/*
 * Names a list of forecast parameters; toString prints it as Section.
 */
package weather

data class Section2(
    val name: String?,
    val parameters: java.util.ArrayList<com.zenvitix.marine.data.network.models.forecasts.Parameter>
) {
    override fun toString(): String = "Section(name=$name, parameters=$parameters)"
}
