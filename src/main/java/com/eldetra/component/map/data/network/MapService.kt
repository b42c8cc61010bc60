/*
 * Declares the two GET endpoints, relative to the repository's base URL, whose JSON bodies Gson
 * turns into response models.
 */
package com.eldetra.component.map.data.network

import com.eldetra.component.map.data.network.model.legends.LegendsResponse
import com.eldetra.component.map.data.network.model.parameters.ParametersResponse
import retrofit2.http.GET

internal interface MapService {

    @GET("parameters")
    suspend fun getParameters(): ParametersResponse

    @GET("legends")
    suspend fun getLegends(): LegendsResponse
}
