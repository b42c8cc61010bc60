// Stand-in for the paywall SDK's JSON settings (io.fenteno.network.PLYJsonProvider), whose class is
// missing from this source tree: one Json instance for the SDK's files, tolerant of unknown keys so
// older and newer files still load.
package io.fenteno.network

import kotlinx.serialization.json.Json

object PLYJsonProvider {
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
