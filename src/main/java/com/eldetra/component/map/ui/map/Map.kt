package com.eldetra.component.map.ui.map

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.eldetra.component.map.data.map.MapCommand
import com.eldetra.component.map.data.map.MapEnvironment
import com.eldetra.component.map.data.map.MapJavascriptInterface
import com.eldetra.component.map.data.map.MapWebViewClient
import com.eldetra.component.map.data.model.MapLocation
import com.eldetra.component.map.data.model.Platform
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.utils.evaluateJavascript
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

/**
 * Name under which the page finds MapJavascriptInterface. The sources do not hold the name the map page calls;
 * this one is an assumption to check against the page.
 */
internal const val MAP_JAVASCRIPT_INTERFACE = "Android"

/**
 * The interactive map: a web view showing the map page at [url]. Each time the page has loaded, the map is created in
 * it (MapInitialisation: [environment], [publisher], [platform], [appVersion], centred on the latest [startLocation]);
 * then each new [command] runs in the page. The page's calls come back on the main thread: the map is ready
 * ([onReadyCallback]), it asks for a fallback model ([onFallbackRequest] with parameter id, new model name and channel),
 * or its view moved ([onMapFrameMoving] with centre and zoom).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun Map(
    url: String,
    environment: MapEnvironment,
    publisher: String,
    platform: Platform,
    appVersion: String,
    startLocation: MapLocation,
    command: MapCommand?,
    onReadyCallback: () -> Unit,
    onFallbackRequest: (id: String, newModel: String, channel: Int) -> Unit,
    onMapFrameMoving: (location: LatLng, zoom: Int) -> Unit,
) {
    val location by rememberUpdatedState(startLocation)
    val onReady by rememberUpdatedState(onReadyCallback)
    val onFallback by rememberUpdatedState(onFallbackRequest)
    val onMove by rememberUpdatedState(onMapFrameMoving)
    var webView: WebView? by remember { mutableStateOf(null) }
    val client = remember(environment, publisher, platform, appVersion) {
        MapWebViewClient(credentials = null) {
            webView?.evaluateJavascript(
                MapCommand.MapInitialisation(
                    environment = environment,
                    publisher = publisher,
                    platform = platform,
                    appVersion = appVersion,
                    latitude = location.latLng.latitude,
                    longitude = location.latLng.longitude,
                    zoom = location.zoom,
                )
            ) {}
        }
    }
    WebView(
        state = rememberWebViewState(url),
        modifier = Modifier.fillMaxSize(),
        captureBackPresses = false,
        onCreated = { view ->
            view.settings.javaScriptEnabled = true
            view.settings.domStorageEnabled = true
            view.addJavascriptInterface(
                MapJavascriptInterface(
                    onMapIsReady = { view.post { onReady() } },
                    onMapModelChange = { id, newModel, channel -> view.post { onFallback(id, newModel, channel) } },
                    onMapMove = { latLng, zoom -> view.post { onMove(latLng, zoom) } },
                ),
                MAP_JAVASCRIPT_INTERFACE,
            )
            webView = view
        },
        onDispose = { webView = null },
        client = client,
    )
    LaunchedEffect(command, webView) {
        val view = webView ?: return@LaunchedEffect
        command?.let { view.evaluateJavascript(it) {} }
    }
}
