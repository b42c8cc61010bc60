/*
 * Composes one alert filter as a column holding its name above its under-name, inside a
 * replaceable group on the caller's Composer.
 */
package app.filters

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import alerts.model.AlertFilter
import app.compose.invokeComposable

object FilterComposables {
    /** One alert filter, shown as its label. */
    @JvmStatic
    fun AlertFilterBlock(filter: AlertFilter, composer: Composer, changed: Int) {
        // This start must pair with the end call below, or the composer's groups go out of
        // balance.
        composer.startReplaceGroup(-1183614221)
        composer.invokeComposable { androidx.compose.foundation.layout.Column { Text(filter.name); Text(filter.underName) } }
        composer.endReplaceGroup()
    }
}
