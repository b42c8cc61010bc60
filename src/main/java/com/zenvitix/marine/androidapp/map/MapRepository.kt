/*
 * Fetches map markers for a visible rectangle from the remote API and maps the returned records
 * into observation or spot map items. Both methods take the northeast and southwest corners and
 * pass them on as four separate coordinate parameters. An unsuccessful response, a missing body or
 * results list, or an exception while reading the response becomes an empty list, with any
 * exception logged under the MapRepository tag.
 */
package com.zenvitix.marine.androidapp.map

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.core.model.map.LocationObservationMapItem
import com.zenvitix.marine.core.model.map.LocationSpotMapItem
import com.zenvitix.marine.data.database.models.EntityType
import com.zenvitix.marine.data.network.McmApi
import retrofit2.HttpException

class MapRepository(private val service: McmApi) {

    suspend fun getObservationMarkers(
        northeast: LatLng,
        southwest: LatLng,
        types: List<EntityType>
    ): List<LocationObservationMapItem> {
        val response = service.getObservationMarkers(
            latSW = southwest.latitude,
            lonNE = northeast.longitude,
            types = types.map { it.id }.joinToString(),
            latNE = northeast.latitude,
            lonSW = southwest.longitude
        )
        return try {
            val data = response.body()
            if (response.isSuccessful && data != null) {
                // EntityType.get converts each record's raw type value, and a null results list
                // gives an empty list.
                data.results?.map { result ->
                    LocationObservationMapItem(
                        result.id,
                        LatLng(
                            result.lat,
                            result.lon
                        ),
                        result.name,
                        EntityType.get(result.type),
                        result.windDirectionDegree,
                        result.windStrength
                    )
                } ?: listOf()
            } else {
                listOf()
            }
        } catch (e: HttpException) {
            // HttpException is caught before Throwable so its HTTP message is logged, while any
            // other failure logs its localized message.
            Log.e("MapRepository", "getObservationMarkers: ${e.message()}")
            listOf()
        } catch (throwable: Throwable) {
            Log.e("MapRepository", "getObservationMarkers: ${throwable.localizedMessage}")
            listOf()
        }
    }

    suspend fun getSpotMarkers(
        northeast: LatLng,
        southwest: LatLng
    ): List<LocationSpotMapItem> {
        val response = service.getSpotMarkers(
            latSW = southwest.latitude,
            lonNE = northeast.longitude,
            latNE = northeast.latitude,
            lonSW = southwest.longitude
        )
        return try {
            val body = response.body()
            // Spot records sit one level deeper than observation records, under the body's
            // content.
            val data = body?.content

            // Unlike observations, spots also need the content's isValid flag, so a successful
            // response with isValid false still returns an empty list.
            if (response.isSuccessful && data != null && data.isValid) {
                data.results?.map { result ->
                    LocationSpotMapItem(
                        result.id,
                        LatLng(
                            result.lat,
                            result.lon
                        ),
                        result.name,
                        EntityType.get(result.type)
                    )
                } ?: listOf()
            } else {
                listOf()
            }
        } catch (e: HttpException) {
            Log.e("MapRepository", "getSpotMarkers: ${e.message()}")
            listOf()
        } catch (throwable: Throwable) {
            Log.e("MapRepository", "getSpotMarkers: ${throwable.localizedMessage}")
            listOf()
        }
    }
}
