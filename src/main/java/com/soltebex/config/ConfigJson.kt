/*
 * Shared holder for a cached BlueStackConfig and a Json parser that ignores unknown keys.
 */
package com.soltebex.config

import kotlinx.serialization.json.Json

object ConfigJson {

    internal var config: BlueStackConfig? = null
    internal val json = Json {
        ignoreUnknownKeys = true
    }
}
