/*
 * Shows a map with a toolbar over it and, once configuration has loaded and the map reports ready,
 * a settings panel on top. Local Compose state holds the current location, the pending command,
 * the fallback choice and the last configuration. Map callbacks write into that state, and
 * MapSettings reads from it. A command picked in settings goes back down to Map as its command. A
 * fallback request from Map is resolved against the stored configuration and shown as a popup.
 */
package com.eldetra.component.map.ui.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.eldetra.component.map.data.map.MapCommand
import com.eldetra.component.map.data.map.MapEnvironment
import com.eldetra.component.map.data.model.Configuration
import com.eldetra.component.map.data.model.MapLocation
import com.eldetra.component.map.data.model.Platform
import com.eldetra.component.map.data.network.model.parameters.LatLng
import com.eldetra.component.map.ui.map.components.MapErrorDialog
import com.eldetra.component.map.ui.map.components.MapFallbackPopup
import com.eldetra.component.map.ui.map.components.MapToolbar
import com.eldetra.component.map.ui.map.settings.MapFallBack
import com.eldetra.component.map.ui.map.settings.MapSettings

@Composable
public fun MapScreen(
    url: String,
    environment: MapEnvironment,
    publisher: String,
    appVersion: String,
    startLocation: MapLocation,
    isExpandedScreen: Boolean,
    viewModel: MapViewModel,
    onBackPressed: () -> Unit,
    onMapMove: (location: LatLng, zoom: Int) -> Unit
) {
    val state by viewModel.mapConfigurationState.observeAsState()
    var showFallBackDialog by remember { mutableStateOf(false) }
    var isMapReady by remember { mutableStateOf(false) }
    var mapCommand: MapCommand? by remember { mutableStateOf(null) }
    // Seeded from startLocation only on first composition, since remember has no key. After that,
    // frame moves replace it, and the new value is fed back to Map as its start location and to
    // the settings panel.
    var mapLocation: MapLocation by remember { mutableStateOf(startLocation) }
    var mapFallBack: MapFallBack? by remember { mutableStateOf(null) }
    // Set only while the Result branch composes. A fallback request that arrives earlier yields a
    // null mapFallBack, so no popup appears even though showFallBackDialog becomes true.
    var config: Configuration? by remember { mutableStateOf(null) }

    // Both handlers only hide the popup. mapFallBack keeps its value and is still passed to
    // MapSettings as back.
    mapFallBack?.let {
        AnimatedVisibility(visible = showFallBackDialog) {
            MapFallbackPopup(it, { showFallBackDialog = false }) {
                showFallBackDialog = false
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Map(
            url = url,
            environment = environment,
            publisher = publisher,
            platform = if (isExpandedScreen) Platform.TABLET else Platform.PHONE,
            appVersion = appVersion,
            startLocation = mapLocation,
            command = mapCommand,
            onReadyCallback = { isMapReady = true },
            onFallbackRequest = { id, newModel, channel ->
                mapFallBack = config?.getFallBack(newModel, id, channel)
                showFallBackDialog = true
            },
            onMapFrameMoving = { location, zoom ->
                mapLocation = MapLocation(location, zoom)
                onMapMove(location, zoom)
            },
        )
        MapToolbar(onBackPressed)
        // Before the LiveData emits, state is null and falls to the else branch, so only the map
        // and toolbar are shown.
        when (val mapState = state) {
            MapViewModel.ConfigurationState.Error -> {
                MapErrorDialog(onDismissRequest = onBackPressed)
            }

            is MapViewModel.ConfigurationState.Result -> {
                // Copies the configuration into local state so the onFallbackRequest lambda, which
                // runs outside this branch, can reach it.
                config = mapState.config
                // Settings stay hidden until Map calls onReadyCallback, then fade in 50 dp below
                // the top.
                AnimatedVisibility(
                    isMapReady,
                    modifier = Modifier.padding(top = 50.dp),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    MapSettings(
                        configuration = mapState.config,
                        location = mapLocation,
                        back = mapFallBack,
                        onCommand = { mapCommand = it },
                        isExpandedScreen = isExpandedScreen
                    )
                }
            }

            else -> Unit
        }
    }
}
