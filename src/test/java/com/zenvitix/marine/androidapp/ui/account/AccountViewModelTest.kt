package com.zenvitix.marine.androidapp.ui.account

import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.datastore.core.Serializer
import app.adapter2.AdapterHub
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.data.repositories.cmp.CmpManagerRepository
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepositoryImpl
import com.zenvitix.marine.androidapp.data.repositories.notifications.NotificationRepositoryImpl
import com.zenvitix.marine.androidapp.data.user.UserRepository
import com.zenvitix.marine.androidapp.ui.account.AccountViewModel.MessageState
import com.zenvitix.marine.data.database.Database
import com.zenvitix.marine.data.network.McmApiFactory
import com.zenvitix.marine.data.network.StandInProcess
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account screen's model, built by its factory as AccountContentActivity does, on the web-service stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    private val standIn = StandInProcess(subscriber = true)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The user store's file and both HTTP caches live here, so every test starts from an empty
     * store and cache.
     */
    private val tmp = Files.createTempDirectory("account").toFile()
    private val userStore = DataStoreFactory.create(AdapterHub(16, 0.toByte()) as Serializer<UserData>) { File(tmp, "userData.pb") }
    private val api = McmApiFactory(standIn.url + "meteoconsultmarine/android/1/fr/v30/", "test", File(tmp, "cache")).api
    private val dao = Room.inMemoryDatabaseBuilder(app, Database::class.java).allowMainThreadQueries().build().favoriteDao
    /**
     * All three user-facing repositories get the same userStore, which is why a login by the model
     * is visible to a later deleteUser.
     */
    private val model = AccountViewModel.provideFactory(
        null, UserRepository(dao, api, userStore), FavoriteRepositoryImpl(dao, api, userStore),
        NotificationRepositoryImpl(api), CmpManagerRepository(app, "app-key"),
    ).create(AccountViewModel::class.java)

    @After
    fun stop() = standIn.stop()

    /**
     * Polls for at most 20 seconds: each round idles the main looper to deliver posted results,
     * then sleeps 20 ms so background requests can progress. On timeout it returns quietly and the
     * assertion that follows reports the failure.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aBadAddressIsRefusedLocallyAndAWrongPasswordShowsTheServersText() {
        // Asserted at once, with no settle: the malformed address is refused before any request is
        // sent.
        model.login("not-an-address", "Sample-pass-1")
        assertEquals(MessageState.MessageErrorInvalidEmail, model.messageState.value)
        model.login("marin.fictif@example.com", "wrong-pass-1")
        settle { model.messageState.value is MessageState.MessageErrorCustom }
        assertEquals("Wrong e-mail or password", (model.messageState.value as MessageState.MessageErrorCustom).message)
        // The spinner must be off again once the server's error has arrived.
        assertFalse(model.loadingState.value)
    }

    @Test
    fun theLoginSendsThePasswordInItsBodyAndNotInItsAddress() {
        val asked = mutableListOf<Pair<String, String>>()
        // Port 0 lets the system choose a free port; every request is recorded and answered 404
        // with no body (length -1).
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                asked += exchange.requestURI.toString() to exchange.requestBody.readBytes().decodeToString()
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
            start()
        }
        try {
            val recorded = McmApiFactory("http://127.0.0.1:${server.address.port}/v30/", "test", File(tmp, "recorded")).api
            // The login's outcome is not checked; only the recorded request matters.
            runBlocking { UserRepository(dao, recorded, userStore).login("marin.fictif@example.com", "Sample-pass-1") }
        } finally {
            // Stopped in finally so the port is released even if the login throws.
            server.stop(0)
        }
        // single() also checks that the login made exactly one request.
        val (address, body) = asked.single()
        assertFalse(address, "Sample-pass-1" in address)
        assertTrue(body, "password=Sample-pass-1" in body)
    }

    @Test
    fun anAccountWithActiveSubscriptionsIsNotDeleted() {
        model.login("marin.fictif@example.com", "Sample-pass-1")
        // Waits until the subscriptions are loaded, so deleteUser sees the account's
        // subscriptions.
        settle { model.subscriptionsState.value != null }
        model.deleteUser("marin.fictif@example.com", "Sample-pass-1")
        settle { model.messageState.value != null }
        assertEquals(MessageState.MessagePremiumDeletion, model.messageState.value)
    }

    @Test
    fun deletionShowsTheServersRefusalThenDeletesWithTheRightPassword() {
        // Stores an id and e-mail directly instead of logging in, so deletion has a user to act
        // on.
        runBlocking { userStore.updateData { it.toBuilder().setId("u1").setMail("marin.fictif@example.com").build() } }
        model.deleteUser("marin.fictif@example.com", "wrong-pass-1")
        settle { model.messageState.value != null }
        assertEquals("Wrong password", (model.messageState.value as MessageState.MessageErrorCustom).message)
        model.deleteUser("marin.fictif@example.com", "Sample-pass-1")
        settle { model.messageState.value == MessageState.MessageAccountPersonalDataDeleted }
        assertEquals(MessageState.MessageAccountPersonalDataDeleted, model.messageState.value)
        // A successful deletion leaves the stored user id empty.
        assertEquals("", runBlocking { userStore.data.first().id })
    }
}
