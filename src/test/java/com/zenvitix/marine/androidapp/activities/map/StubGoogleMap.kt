package com.zenvitix.marine.androidapp.activities.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy

/**
 * Google's map renderer comes from Play services, which the host lacks, so a map fragment never calls back. This
 * gives a screen the GoogleMap its fragment would: a map over a delegate that shows [bounds] at [zoom] (every other
 * call answers an empty value; an added marker stands at its options' position), and the camera and marker-icon
 * factories MapsInitializer would set up.
 */
object StubGoogleMap {
    fun create(bounds: LatLngBounds, zoom: Float): GoogleMap {
        val camera = CameraPosition(bounds.center, zoom, 0f, 0f)
        val region = VisibleRegion(
            LatLng(bounds.southwest.latitude, bounds.southwest.longitude), LatLng(bounds.southwest.latitude, bounds.northeast.longitude),
            LatLng(bounds.northeast.latitude, bounds.southwest.longitude), LatLng(bounds.northeast.latitude, bounds.northeast.longitude), bounds)
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate::class.java, camera, region))
        BitmapDescriptorFactory.zza(stub(com.google.android.gms.internal.maps.zzi::class.java, camera, region))
        return GoogleMap(stub(IGoogleMapDelegate::class.java, camera, region))
    }

    private fun <T> stub(type: Class<T>, camera: CameraPosition, region: VisibleRegion, position: LatLng? = null): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val r = method.returnType
            when {
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> "stub " + type.simpleName
                method.name == "addMarker" -> stub(r, camera, region, (args[0] as MarkerOptions).position)
                r == LatLng::class.java -> position
                r == CameraPosition::class.java -> camera
                r == VisibleRegion::class.java -> region
                r.isInterface -> stub(r, camera, region)
                r == java.lang.Boolean.TYPE -> false
                r == java.lang.Float.TYPE -> 0f
                r == java.lang.Double.TYPE -> 0.0
                r == java.lang.Integer.TYPE -> 0
                r == java.lang.Long.TYPE -> 0L
                r == String::class.java -> ""
                else -> null
            }
        })
}
