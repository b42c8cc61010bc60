package coroutine

import com.eldetra.component.map.data.network.model.legends.LegendsResponse
import com.eldetra.component.map.data.network.model.parameters.ParametersResponse
import lw.f_2

/**
 * Both calls return nullable responses. MapDataClient turns null into null content.
 */
interface MapApi {
    @f_2("parameters")
    suspend fun getParameters(): ParametersResponse?

    @f_2("legends")
    suspend fun getLegends(): LegendsResponse?
}
