package com.zenvitix.marine.androidapp.ui.purchase

import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.datastore.core.Serializer
import app.adapter2.AdapterHub
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.data.user.UserRepository
import com.zenvitix.marine.data.database.Database
import com.zenvitix.marine.data.network.McmApiFactory
import com.zenvitix.marine.data.network.StandInProcess
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The purchase screen's first step (PurchaseViewModel on the account's UserRepository, web-service stand-in): an
 * anonymous user goes straight to the paywall, a logged-in one is first checked for an active subscription.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseViewModelTest {
    companion object {
        private lateinit var standIn: StandInProcess

        @BeforeClass @JvmStatic fun start() { standIn = StandInProcess(subscriber = true) }

        @AfterClass @JvmStatic fun stop() = standIn.stop()
    }

    /**
     * Each call uses a fresh temp directory, so no user store or HTTP cache carries over from the
     * previous call.
     */
    private fun stateFor(userId: String?): PurchaseViewModel.PurchaseState {
        val app = RuntimeEnvironment.getApplication()
        val tmp = Files.createTempDirectory("purchase").toFile()
        val users = DataStoreFactory.create(AdapterHub(16, 0.toByte()) as Serializer<UserData>) { File(tmp, "userData.pb") }
        // Only a non-null id is written; null leaves the store empty, which is the anonymous case.
        if (userId != null) runBlocking { users.updateData { it.toBuilder().setId(userId).build() } }
        val api = McmApiFactory(standIn.url + "meteoconsultmarine/android/1/fr/v30/", "test", File(tmp, "cache")).api
        val dao = Room.inMemoryDatabaseBuilder(app, Database::class.java).allowMainThreadQueries().build().favoriteDao
        val vm = PurchaseViewModel(UserRepository(dao, api, users))
        val end = System.currentTimeMillis() + 10_000
        // Idles the main looper for up to 10 s; if no state arrives, the !! below throws.
        while (vm.purchaseState.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm.purchaseState.value!!
    }

    @Test
    fun anonymousUsersSeeThePaywallAndSubscribersAreRecognised() {
        assertEquals(PurchaseViewModel.ShowFenteno, stateFor(null))
        assertEquals(PurchaseViewModel.HasSubscription, stateFor("u1"))
        assertEquals(PurchaseViewModel.HasNoSubscription, stateFor("no-such-user"))
    }
}
