/*
 * Holds one overlay configuration as a PresentationBase value whose equality and hash depend on
 * that configuration alone, so two instances with equal configurations compare equal.
 */
package app.layout

import app.map.settings.OverlayConfiguration

class DrawCache(val config: OverlayConfiguration) : PresentationBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawCache) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun toString(): String {
        return "Result(config=$config)"
    }
}
