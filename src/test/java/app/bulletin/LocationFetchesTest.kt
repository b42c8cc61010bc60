package app.bulletin

import android.app.Activity
import app.continuation.UserRepository
import app.continuation2.ReferenceContentViewModel
import app.flow.AccountWiring
import com.google.gson.GsonBuilder
import com.soltebex.sdk.perf.interstitial.ServiceHolder
import com.zenvitix.advertisingmanager.AdSdkIdConfiguration
import com.zenvitix.advertisingmanager.AdvertisingManager
import com.zenvitix.marine.androidapp.managers.UnitPreferences
import com.zenvitix.marine.data.network.StandInProcess
import com.zenvitix.marine.data.network.models.ReferenceContent
import com.zenvitix.marine.data.network.models.forecasts.comparator.ForecastsComparatorContent
import com.zenvitix.marine.data.network.models.forecasts.live.ForecastsLiveContent
import com.zenvitix.marine.data.network.retrofit.serialization.ZonedDateTimeDeserializer
import interstitial.MarineApi
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The location page's tides, ephemeris and videos fetches on LocationDetailViewModel's repository, with a location read from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocationFetchesTest {
    companion object {
        private lateinit var standIn: StandInProcess

        @BeforeClass @JvmStatic fun start() { standIn = StandInProcess() }

        @AfterClass @JvmStatic fun stop() = standIn.stop()
    }

    private val wiring by lazy { AccountWiring(RuntimeEnvironment.getApplication(), standIn.url) }
    private val api by lazy {
        // The ZonedDateTime deserializer is registered here because the tide and ephemeris
        // assertions read datetime fields, and AccountWiring's plain Gson converter has no such
        // adapter.
        val gson = GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeDeserializer()).create()
        Retrofit.Builder().baseUrl(standIn.url).addConverterFactory(GsonConverterFactory.create(gson)).build()
            .create(MarineApi::class.java)
    }
    /**
     * This repository, not wiring.userRepository, backs both the view model and its
     * ReferenceContentViewModel, so every fetch goes through the api above.
     */
    private val repository by lazy { UserRepository(ServiceHolder(api)) }
    private val model by lazy {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = AdvertisingManager.Builder(activity.application, activity)
            .setAdIdSdkConfig(AdSdkIdConfiguration(null, "amazon-key", "nexx360-key")).build()
        LocationDetailViewModel(repository,
            ReferenceContentViewModel(repository, ReferenceContent(listOf(), listOf(), listOf(), listOf())),
            UnitPreferences(), wiring.subscriptions, ads)
    }

    /**
     * The !! makes a missing body fail at once. Because the helper wraps its own runBlocking, it
     * can be called both inside and outside the tests' runBlocking blocks.
     */
    private fun location(id: Long) = runBlocking { api.getLocation("mc_harbours", id).body()!!.content }

    @Test
    fun aLocationWithoutReferencesAsksNothingEvenWithoutADay() = runBlocking {
        // Location 104 is expected to carry no tide, ephemeris or video reference, so each fetch
        // yields null even when no day is given.
        val lake = location(104)
        assertNull(LocationTidesFetch(lake, model, null).invoke(this))
        assertNull(LocationEphemerisFetch(lake, model, null).invoke(this))
        assertNull(LocationVideosFetch(lake, model, null).invoke(this))
    }

    @Test
    fun theTidesOfALocationComeFromItsTideStationFromTheDayAsked() = runBlocking {
        val tides = LocationTidesFetch(location(101), model, LocalDate.of(2026, 12, 18)).invoke(this)!!
        assertEquals("Port Quillon", tides.infos.location)
        // The first tide's date is compared with the day asked, so a fetch that ignored the day
        // would fail here.
        assertEquals(LocalDate.of(2026, 12, 18), tides.tides.first().datetime.toLocalDate())
    }

    @Test
    fun theEphemerisAndVideoOfALocationComeFromTheDayAsked() = runBlocking {
        val day = LocalDate.of(2026, 12, 18)
        val ephemeris = LocationEphemerisFetch(location(101), model, day).invoke(this)!!.ephemeris
        assertEquals(15, ephemeris.size)
        assertEquals(day, ephemeris.first().datetime.toLocalDate())
        // The two !! checks show that both times were parsed, and the comparison shows they are in
        // order.
        assertTrue(ephemeris.first().sun.sunrise!! < ephemeris.first().sun.sunset!!)
        assertEquals(602, LocationVideosFetch(location(101), model, day).invoke(this)!!.videos.id)
    }

    @Test
    fun theComparatorHasEveryModelOfThePlaceAndTheLiveTabTheHoursOfTheDay() = runBlocking {
        val day = LocalDate.of(2026, 12, 17)
        val place = location(101)
        // ForecastLoader's first argument picks the tab: 0 yields comparator content and 1 yields
        // live content, as the casts show.
        val comparator = ForecastLoader(0, model, "mc_harbours", 101, day, place).invokeSuspend() as ForecastsComparatorContent
        assertEquals(listOf(7L, 8L), comparator.models.map { it.id })
        assertEquals(setOf(7L, 8L), comparator.forecasts.map { it.modelId }.toSet())
        val live = (ForecastLoader(1, model, "mc_harbours", 101, day, place).invokeSuspend() as ForecastsLiveContent).forecasts
        // Live dates are epoch seconds. Each one becomes a UTC calendar day, and the distinct days
        // must be exactly the day asked.
        assertEquals(listOf(day), live.map { java.time.Instant.ofEpochSecond(it.date.toLong()).atZone(java.time.ZoneOffset.UTC).toLocalDate() }.distinct())
    }
}
