/*
 * Names the three environments that can be selected for service URLs.
 */
package com.zenvitix.marine.core.model.ws

enum class UrlEnvironment {
    PHL,
    PRE_PROD,   // Pre-Prod
    PROD        // Production

}
