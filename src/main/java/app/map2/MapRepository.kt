/*
 * Loads map markers for the visible area from the remote service and converts each record into a
 * map item with a LatLng and an EntityType. Both methods return an empty list and log the error
 * when the response is null or its conversion throws.
 */
package app.map2

import android.util.Log
import app.continuation.UserRepository
import com.google.android.gms.maps.model.LatLng
import com.zenvitix.marine.androidapp.data.model.map.LocationObservationMapItem
import com.zenvitix.marine.androidapp.data.model.map.LocationSpotMapItem
import com.zenvitix.marine.data.database.model.EntityType
import retrofit2.HttpException

class MapRepository(val api: UserRepository) {

    suspend fun getSpotMarkers(topLeftLatLng: LatLng, bottomRightLatLng: LatLng): List<LocationSpotMapItem> {
        // Bounds are sent as bottom latitude, left longitude, top latitude, right longitude. This
        // call sits outside the try, so its own exceptions reach the caller.
        val out = api.service.getSpots(bottomRightLatLng.latitude, topLeftLatLng.longitude, topLeftLatLng.latitude, bottomRightLatLng.longitude)
        if (out != null) {
            try {
                // A response marked invalid, or one with null results, falls through to the empty
                // list.
                if (out.isValid) {
                    val results = out.results
                    if (results != null) {
                        return results.map { LocationSpotMapItem(it.id, LatLng(it.lat, it.lon), it.name, EntityType.get(it.type)) }
                    }
                }
            } catch (e: HttpException) {
                Log.e("MapRepository", "getSpotMarkers: ${e.message()}")
            } catch (e: Throwable) {
                Log.e("MapRepository", "getSpotMarkers: ${e.localizedMessage}")
            }
        }
        return emptyList()
    }

    suspend fun getObservationMarkers(
        topLeftLatLng: LatLng,
        bottomRightLatLng: LatLng,
        types: List<EntityType>
    ): List<LocationObservationMapItem> {
        val out = api.service.getObservations(
            bottomRightLatLng.latitude,
            topLeftLatLng.longitude,
            topLeftLatLng.latitude,
            bottomRightLatLng.longitude,
            types.map { it.id }.joinToString())
        if (out != null) {
            try {
                // Unlike spots, the observation response is a plain list with no validity check.
                // Wind direction and strength are copied as given.
                return out.map {
                    LocationObservationMapItem(
                        it.id,
                        LatLng(it.lat, it.lon),
                        it.name,
                        EntityType.get(it.type),
                        it.windDirectionDegree,
                        it.windStrength
                    )
                }
            } catch (e: HttpException) {
                Log.e("MapRepository", "getObservationMarkers: ${e.message()}")
            } catch (e: Throwable) {
                Log.e("MapRepository", "getObservationMarkers: ${e.localizedMessage}")
            }
        }
        return emptyList()
    }
}
