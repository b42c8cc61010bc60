package parameterselect

import com.eldetra.component.map.data.network.model.parameters.Parameter

/**
 * The click of a parameter row (app.compose.generated.ParameterListLambda's parameter list): the row passes the
 * parameter's id, and [onToggle] gets the row's [parameter]. [kind] 0 is the only kind the tree builds.
 */
class ParameterClickLambda(
    private val onToggle: Function1<Any?, Any?>,
    private val parameter: Parameter,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(id: Any?) {
        onToggle(parameter)
    }
}
