/*
 * Describes a map source by URL and environment, with default publisher and app version strings.
 */
package app.map.settings

import com.eldetra.component.map.data.map.MapEnvironment

data class MapConfiguration(
    val url: String,
    val environment: MapEnvironment,
    val publisher: String = "meteoconsultmarine",
    val appVersion: String = "MCM android v6.6.3"
)
