package com.zenvitix.marine.core.model.bulletin.colors

import com.zenvitix.marine.core.model.bulletin.Forecast
import org.junit.Assert.assertEquals
import org.junit.Test

/** Whether a forecast's gusts are worth showing beside its mean wind, as the bulletin's wind row colours them. */
class ForecastReferenceTest {
    @Test
    fun theMaxWindShowsOnlyWhenItIsAboveTheMeanWind() {
        fun forecast(mean: Int, max: Int) = Forecast().apply { setWindForce(mean); setWindMaxForce(max) }
        val reference = ForecastReference()
        assertEquals(listOf(true, false), listOf(reference.shouldDisplayMaxWind(forecast(15, 25)),
            reference.shouldDisplayMaxWind(forecast(15, 15))))
    }
}
