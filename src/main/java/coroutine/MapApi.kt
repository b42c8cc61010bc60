/*
 * Retrofit interface for two GET endpoints, parameters and legends, resolved against the client's
 * base URL. Each call returns a nullable response body.
 */
package coroutine

import com.eldetra.component.map.data.network.model.legends.LegendsResponse
import com.eldetra.component.map.data.network.model.parameters.ParametersResponse
import retrofit2.http.GET

interface MapApi {
    @GET("parameters")
    suspend fun getParameters(): ParametersResponse?

    @GET("legends")
    suspend fun getLegends(): LegendsResponse?
}
