/*
 * Receives calls from the page's JavaScript through the @JavascriptInterface methods and passes
 * them on to the Kotlin callbacks given at construction. Errors and warnings go to
 * recordException. Android calls these methods on a WebView background thread, not the main
 * thread.
 */
package com.eldetra.component.map.data.map

import android.webkit.JavascriptInterface
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.utils.recordException

/**
 * A javascript interface to handle callback from Javascript
 */
internal class MapJavascriptInterface(
    private val onMapIsReady: () -> Unit,
    private val onMapModelChange: (String, String, Int) -> Unit,
    private val onMapMove: (LatLng, Int) -> Unit
) {

    @JavascriptInterface
    fun onProcessStart() {
    }

    @JavascriptInterface
    fun onProcessEnd() {
    }

    @JavascriptInterface
    fun onMapReady() {
        onMapIsReady.invoke()
    }

    @JavascriptInterface
    fun onModelChange(id: String, newModel: String, type: Int) {
        onMapModelChange.invoke(id, newModel, type)
    }

    @JavascriptInterface
    fun onError(id: Int, content: String) {
        recordException(id, content)
    }

    @JavascriptInterface
    fun onMapMove(lat: Double, lon: Double, zoom: Int) {
        // The two coordinates are wrapped in a LatLng before the zoom is passed along.
        onMapMove.invoke(LatLng(lat, lon), zoom)
    }


    @JavascriptInterface
    fun onWarning(id: Int, content: String) {
        recordException(id, content)
    }

    @JavascriptInterface
    fun onClick(lat: Double, lon: Double, zoom: Int) {
        // A click is reported the same way as a move, so the click position and zoom reach
        // onMapMove.
        onMapMove(lat, lon, zoom)
    }

    @JavascriptInterface
    fun onLog(info: String, data: String) {
    }


}
