/*
 * Describes each operation the app sends to the web map as a subclass that turns itself into a
 * JavaScript statement string through toJavascript, for the WebView page to evaluate.
 * MapInitialisation's script creates window.map, and every other command calls a method on map, so
 * the initialisation script has to run before any of them. Parameters are written into the string
 * as they are, with Kotlin string templates.
 */
package com.eldetra.component.map.data.map

import com.eldetra.component.map.data.model.Platform
import com.eldetra.component.map.data.network.model.parameters.Overlay
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The different command to interact with the map running on the webview
 */
internal sealed class MapCommand {
    class MapSetViewCommand(
        private val latitude : Double,
        private val longitude : Double,
        private val zoom : Int = 8
    ) : MapCommand() {
        override fun toJavascript(): String {
            return "map.setView({lat:$latitude,lon:$longitude}, $zoom);"
        }
    }

    class MapUserMarkerCommand(
        private val latitude: Double,
        private val longitude: Double
    ) : MapCommand() {
        override fun toJavascript(): String {
            return "map.prepareMarker(  window.L.marker([$latitude, $longitude], {    icon: window.L.icon({        iconUrl: 'https://static.example/map/map-pin-geoloc.png',        iconSize: [38, 53],        iconAnchor: [18, 51],        className:'customMarker'    })  }));"
        }
    }

    class MapShowMarkerCommand(
        private val markerId: String
    ) : MapCommand() {
        override fun toJavascript(): String {
            // markerId goes in without quotes, so its text must already be a valid JavaScript
            // expression, such as a quoted string or an array literal.
            return "map.showMarkers($markerId);"
        }
    }

    class MapDeleteMarkerCommand(
        private val markerId: String
    ) : MapCommand() {
        override fun toJavascript(): String {
            return "map.deleteMarkers($markerId);"
        }
    }

    class MapDisplay(
        private val providerParam: String,
        private val modelName: String,
        private val overlays: List<Overlay>,
        private val date: ZonedDateTime,
    ) : MapCommand() {
        /**
         * The pattern has no zone or offset field, so the date is converted to UTC before it is
         * formatted.
         */
        private var formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        override fun toJavascript(): String {

            // With no overlays, the overlay key is left out of the data entry. Otherwise Kotlin's
            // List toString produces a JavaScript array literal: params a and b give overlay:['a',
            // 'b'].
            val overlaySection = if (overlays.isEmpty()) {
                ""
            } else {
                "overlay:${overlays.map { "'${it.param}'" }}"
            }
            // The instant is kept and its zone changes, so 14:30:00 at offset +02:00 is sent as
            // 12:30:00.
            return "map.display({    datas:[        {            id:'$providerParam',            model:'$modelName',            $overlaySection         }    ],    dateTime:'${formatter.format(date.withZoneSameInstant(ZoneOffset.UTC))}'});"
        }
    }


    class MapInitialisation(
        private val environment: MapEnvironment,
        private val publisher: String,
        private val platform: Platform,
        private val appVersion: String,
        private val latitude: Double,
        private val longitude: Double,
        private val zoom: Int,
        private val zoomMin: Int = 2,
        private val zoomMax: Int = 13
    ) : MapCommand() {
        override fun toJavascript(): String {
            // maxBounds keeps panning within latitudes -90..90 and longitudes -180..180. zoomSnap
            // 0.25 lets the zoom settle in quarter steps between zoomMin and zoomMax, which
            // default to 2 and 13. The page must contain an element with id mapContainer.
            return "let defaultLatlon = [$latitude, $longitude];let defaultZoom = $zoom;const mapOptions = {    publisher:'$publisher',    platform:'${platform.id}',    appVersion :'$appVersion',    env:'${environment.label}',    target:'mapContainer',    leafletOptions:{        minZoom: $zoomMin,        maxZoom: $zoomMax,        zoomControl: false,        attributionControl: false,        zoomSnap: 0.25,        maxBounds: window.L.latLngBounds([-90, -180], [90, 180])    },    latlon:defaultLatlon,    zoom:defaultZoom,    citiesDisplay:true};window.map = new window.InteractiveMap(mapOptions);"
        }
    }


    abstract fun toJavascript(): String
}
