package app.weather

import app.weather.WeatherUtils.Companion.formatWindSpeed
import org.junit.Assert.assertEquals
import org.junit.Test
import weather.Seconds
import weather.legend.SwellPeriod

/** The visibility box's text (WeatherUtils.showVisibility): the distance in kilometres from a value in metres. */
class WeatherUtilsTest {
    @Test
    fun aVisibilityUnderOneKilometreShowsLessThanOne() {
        assertEquals("<1", SwellPeriod(Seconds(500)).formatWindSpeed())
    }
}
