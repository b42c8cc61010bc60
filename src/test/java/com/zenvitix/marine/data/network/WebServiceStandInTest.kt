package com.zenvitix.marine.data.network

import com.zenvitix.marine.data.network.models.DeleteUserQuery
import com.zenvitix.marine.data.network.models.users.favorites.AddFavoriteRequestBody
import com.zenvitix.marine.data.network.models.users.favorites.DeleteFavoriteRequestBody
import com.zenvitix.marine.data.network.models.alerts.AlertActionRequestBody
import com.zenvitix.marine.data.network.models.alerts.AlertListRequestBody
import com.zenvitix.marine.data.network.models.forecasts.LegendContent
import com.zenvitix.marine.data.network.models.users.account.UserConnectionQuery
import com.zenvitix.marine.data.network.models.users.account.UserRegisterQuery
import app.bulletin.getBulletinLegend
import app.bulletin.getLegends
import com.soltebex.sdk.perf.interstitial.ServiceHolder
import interstitial.MarineApi
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * Runs the web service stand-in (stubs/webservice/WebService.java, sample data; see
 * [StandInProcess]) and calls it through the app's McmApi, built by the app's McmApiFactory, and the
 * app's MarineApi, built as GraphModules builds it ([StandInProcess.marineApi]).
 */
class WebServiceStandInTest {

    companion object {
        private const val MAIL = "marin.fictif@example.com"
        private const val PASSWORD = "Sample-pass-1"
        private lateinit var standIn: StandInProcess
        private lateinit var api: McmApi
        private lateinit var v40: MarineApi

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            standIn = StandInProcess()
            val port = standIn.port
            val cache = Files.createTempDirectory("mcm-cache").toFile()
            api = McmApiFactory("http://127.0.0.1:$port/meteoconsultmarine/android/1/fr/v30/", "test", cache).api
            v40 = standIn.marineApi()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            standIn.stop()
        }
    }

    @Test
    fun logInWithWrongPasswordIsRefusedAndRightOneAccepted() = runBlocking {
        val refused = api.getUserConnection("not-the-password", MAIL).body()!!.content
        assertTrue(refused.error)
        assertEquals("wrong password", refused.errorDetail?.password)

        val accepted = api.getUserConnection(PASSWORD, MAIL).body()!!.content
        assertFalse(accepted.error)
        assertEquals("u1", accepted.id)
        assertEquals("tx-sample-1", accepted.subscriptions?.active?.single()?.transactionId)
    }

    @Test
    fun deletingAnAccountWithAWrongPasswordIsRefused() = runBlocking {
        val answer = api.deleteUser("u1", DeleteUserQuery(MAIL, "wrong")).body()!!.content
        assertTrue(answer.error)
        assertFalse(api.getUserConnection(PASSWORD, MAIL).body()!!.content.error)
    }

    @Test
    fun addAFavouriteReadItBackAndRemoveIt() = runBlocking {
        val added = v40.addFavorite("u1", AddFavoriteRequestBody(102, 49)).body()!!.content.favorites.single { it.id == 102 }
        assertEquals("Pointe de Grisaille", added.name)
        val read = api.getFavorites("u1").body()!!.content.favorites.single { it.entityId == 102 }
        assertEquals("Pointe de Grisaille", read.name)
        assertEquals(added.favoriteId, read.favoriteId)

        v40.deleteFavorite("u1", DeleteFavoriteRequestBody(listOf(read.favoriteId)))
        assertTrue(api.getFavorites("u1").body()!!.content.favorites.none { it.entityId == 102 })
        assertEquals(404, api.getFavorites("nobody").code())
    }

    @Test
    fun addAFavouriteTheV30Way() = runBlocking {
        assertTrue(api.addFavorite("u1", 103, 50).body()!!.content.success)
        assertFalse(api.addFavorite("u1", 103, 50).body()!!.content.success) // already held
        assertTrue(api.getFavorites("u1").body()!!.content.favorites.any { it.entityId == 103 && it.isTide })
        assertEquals(404, api.addFavorite("u1", 103, 115).code()) // 103 is a beach, not a coastal zone
    }

    @Test
    fun subscriptionsOfTheAccount() = runBlocking {
        val active = api.getUserSubscriptions("u1").body()!!.content.active!!
        assertEquals(listOf("premium"), active.map { it.serviceName })
        assertNotNull(active.single().endDate)
    }

    @Test
    fun searchByNameAndType() = runBlocking {
        val all = v40.searchLocations("", "47", "-2", "quil", "48,116").body()!!.content
        assertEquals(listOf("101", "202"), all.map { it.id })
        val zonesOnly = v40.searchLocations("", "", "", "QUIL", "115,116").body()!!.content
        assertEquals(listOf("Large de Quillon"), zonesOnly.map { it.name })
        assertEquals("501", all.first().tides?.id)
    }

    @Test
    fun spotsAndObservationsInAMapBox() = runBlocking {
        val spots = api.getSpotMarkers(46.9, -2.5, 47.2, -2.0).body()!!.content
        assertTrue(spots.isValid)
        assertEquals(setOf(101, 102), spots.results!!.map { it.id }.toSet())

        val zones = api.getObservationMarkers(46.0, -4.0, 48.0, 0.0, "115,116").body()!!.results!!
        assertTrue(zones.all { it.type == 115 })
        assertEquals(listOf(201), zones.map { it.id }) // 202 has no forecast data, so no wind to show
    }

    @Test
    fun newsListNewestFirstAndOneArticle() = runBlocking {
        val list = api.getEditorialArticlesList("0-1").body()!!.content.articles!!
        assertEquals(listOf(302, 301), list.map { it.id })
        val article = api.getEditorialArticles(301).body()!!.article!!
        assertEquals("Régates", article.rubric.name)
        assertEquals(404, api.getEditorialArticles(999).code())
    }

    @Test
    fun settingsOfferTheNewerVersionOnlyToOlderApps() = runBlocking {
        val old = api.getSettings("3.9.1", "14").body()!!.content
        assertEquals(true, old.version?.isForced)
        assertNull(api.getSettings("5.2.0", "14").body()!!.content.version)
        assertTrue(old.interactiveMap.isEnable)
    }

    @Test
    fun tidesOfOneDay() = runBlocking {
        val tides = v40.getTides("spot", 101, "2026-12-18", 1).body()!!.content
        assertEquals("Port Quillon", tides.infos.location)
        assertEquals(4, tides.tides.size)
        assertTrue(tides.tides.all { it.datetime.dayOfMonth == 18 })
    }

    @Test
    fun hourlyAndDailyForecasts() = runBlocking {
        val hourly = v40.getHourlyForecasts("2026-12-17", 101, 1, "spot").body()!!.content
        assertEquals("FICTIMOD", hourly.models.name)
        assertEquals(8, hourly.forecasts.size)
        val daily = v40.getDailyForecasts(null, 101, 2, 0, "spot").body()!!.content.forecasts
        assertEquals(2, daily.size)
        val day1 = hourly.forecasts
        assertEquals(day1.maxOf { it.windGust }, daily[0].windGust, 0.001)
        assertEquals(day1.maxOf { it.temperature }, daily[0].temperature)
    }

    @Test
    fun anAlertAddedShowsInTheDeviceNotifications() = runBlocking {
        val token = "device-" + System.nanoTime()
        assertTrue(api.getNotifications(token).body()!!.notifications.isEmpty())
        assertTrue(v40.addAlert(AlertActionRequestBody(token, 1, 103, 4)).body()!!.content.success)
        assertFalse(v40.addAlert(AlertActionRequestBody(token, 1, 999, 4)).body()!!.content.success)
        val notifications = api.getNotifications(token).body()!!.notifications
        assertEquals(listOf("Plage du Quignon"), notifications.map { it.entity.name })
        assertEquals(4, notifications.single().threshold)
    }

    @Test
    fun registerAnAccountThenLogInWithIt() = runBlocking {
        val mail = "new.sailor.${System.nanoTime()}@example.com"
        val created = v40.registerUser(UserRegisterQuery(mail, "long-enough-1")).body()!!.content
        assertTrue(created.connected)
        val id = created.user!!.id
        assertFalse(v40.registerUser(UserRegisterQuery(mail, "another-pass-2")).body()!!.content.connected)
        assertFalse(v40.registerUser(UserRegisterQuery("not-a-mail", "long-enough-1")).body()!!.content.connected)

        val refused = v40.login(UserConnectionQuery(mail, "wrong-pass-3")).body()!!.content
        assertFalse(refused.connected)
        assertNull(refused.user)
        assertTrue(refused.message.error)
        assertEquals(id, v40.login(UserConnectionQuery(mail.uppercase(), "long-enough-1")).body()!!.content.user!!.id)
        assertEquals(mail, v40.getUser(id).body()!!.content.user!!.email)
        assertTrue(api.getUserConnection("long-enough-1", mail).body()!!.content.let { !it.error && it.id == id })
    }

    @Test
    fun oneLocation() = runBlocking {
        val content = v40.getLocation("spot", 103).body()!!.content
        assertEquals("Plage du Quignon", content.location.name)
        assertEquals(502L, content.location.tidesReference?.id)
        assertFalse(content.configuration.live) // no forecast data for 103
        assertEquals(404, v40.getLocation("spot", 999).code())
    }

    @Test
    fun editAndDeleteAnAlertOnlyFromItsOwnDevice() = runBlocking {
        val token = "device-" + System.nanoTime()
        v40.addAlert(AlertActionRequestBody(token, 115, 201, 2))
        val alert = v40.listAlerts(AlertListRequestBody(token)).body()!!.content.single()
        assertEquals("Zone Côtière des Brumes", alert.location.name)

        assertFalse(v40.editAlert(alert.id, AlertActionRequestBody("someone-else", thresholdId = 5)).body()!!.content.success)
        assertTrue(v40.editAlert(alert.id, AlertActionRequestBody(token, thresholdId = 5, suspended = true)).body()!!.content.success)
        val edited = v40.listAlerts(AlertListRequestBody(token)).body()!!.content.single()
        assertEquals(5, edited.threshold)
        assertTrue(edited.suspended)
        assertTrue(api.getNotifications(token).body()!!.notifications.isEmpty()) // suspended alerts send nothing

        assertTrue(v40.deleteAlert(alert.id, AlertActionRequestBody(token)).body()!!.content.success)
        assertTrue(v40.listAlerts(AlertListRequestBody(token)).body()!!.content.isEmpty())
    }

    @Test
    fun adsForTheLaunchAndConsentAndNoneForSubscribers() = runBlocking {
        val service = ServiceHolder(v40)
        val firstLaunch = service.getAds("6.6.3", 0, 1, false)!!.content.ads!!
        assertEquals(listOf(1), firstLaunch.map { it.space })
        assertEquals(listOf("autopromo"), firstLaunch.single().agencies.map { it.agency }) // the ad server needs consent
        val thirdLaunch = service.getAds("6.6.3", 1, 3, false)!!.content.ads!!
        assertEquals(listOf(listOf("gam", "autopromo"), listOf("autopromo")), thirdLaunch.map { ad -> ad.agencies.map { it.agency } })
        assertEquals("/0000/fictive/interstitial", thirdLaunch[0].agencies[0].info.adslot)
        assertTrue(service.getAds("6.6.3", 1, 3, true)!!.content.ads!!.isEmpty())
    }

    @Test
    fun bulletinLegendsFollowSwellAndSubscription() = runBlocking {
        val service = ServiceHolder(v40)
        fun ids(legend: LegendContent) = legend.boxes.flatMap { b -> b.sections.flatMap { s -> s.parameters.map { it.id } } }
        val free = service.getBulletinLegend(true, false)!!
        assertEquals(listOf(1, 2, 3, 4, 5), ids(free))
        assertEquals(48, free.display.hours)
        val inlandSubscriber = service.getBulletinLegend(false, true)!!
        assertEquals(listOf(1, 2, 5), ids(inlandSubscriber))
        assertNull(inlandSubscriber.display.hours)
        assertEquals(24, service.getLegends()!!.display.hours)
    }
}
