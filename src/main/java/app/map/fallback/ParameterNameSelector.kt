/*
 * Maps a parameter to its name, used as the joinToString transform for the parameter button label.
 */
package app.map.fallback

import com.eldetra.component.map.data.network.model.parameters.Parameter

internal object ParameterNameSelector : (Parameter) -> CharSequence {
    override fun invoke(parameter: Parameter): CharSequence = parameter.name
}
