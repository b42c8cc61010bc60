package com.zenvitix.marine.androidapp.ui.register

import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import androidx.datastore.core.Serializer
import app.adapter2.AdapterHub
import com.zenvitix.marine.UserData
import com.zenvitix.marine.androidapp.data.repositories.favorites.FavoriteRepositoryImpl
import com.zenvitix.marine.data.database.Database
import com.zenvitix.marine.data.database.models.EntityType
import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.data.network.McmApiFactory
import com.zenvitix.marine.data.network.StandInProcess
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Finishing a sign-up: the user is stored and the account's favourites replace the device's (FavoriteRepositoryImpl). */
@RunWith(RobolectricTestRunner::class)
class RegisterViewModelTest {
    private val standIn = StandInProcess()
    private val tmp = Files.createTempDirectory("register").toFile()
    private val userStore = DataStoreFactory.create(AdapterHub(16, 0.toByte()) as Serializer<UserData>) { File(tmp, "userData.pb") }
    private val api = McmApiFactory(standIn.url + "meteoconsultmarine/android/1/fr/v30/", "test", File(tmp, "cache")).api
    private val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
        .allowMainThreadQueries().build().favoriteDao
    private val repository = FavoriteRepositoryImpl(dao, api, userStore)

    @After
    fun stop() = standIn.stop()

    /**
     * Builds a favourite where only the entity id, and the name derived from it, varies.
     */
    private fun favorite(entityId: Int) =
        Favorite(1, "Fictivia", 1, entityId, 0, 47.0, -2.0, "Local $entityId", -1, false, EntityType.HARBOUR, 0, 0, null)

    @Test
    fun registeringStoresTheUserAndTakesTheAccountsFavourites() {
        runBlocking {
            // The account u1 gets one favourite on the server, and the device holds a different,
            // local one.
            api.addFavorite("u1", 102, 49)
            repository.save(null, favorite(900))
        }
        val model = RegisterViewModel(repository, userStore)
        model.register("u1", "marin.fictif@example.com")
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s, idling the main looper; a null state afterwards fails the
        // assertion below.
        while (model.registerState.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(RegisterViewModel.Finished, model.registerState.value)
        runBlocking {
            val user = userStore.data.first()
            assertEquals("u1", user.id)
            assertTrue(user.favoritesVersion > 0)
            assertEquals(listOf("Pointe de Grisaille"), dao.get().first().map { it.name })
        }
    }

    @Test
    fun aNewFavouriteIsAppendedAfterTheSavedOnes() = runBlocking {
        repository.save(null, listOf(favorite(1), favorite(2)))
        repository.save(null, favorite(3))
        // The list saves with orders 0 and 1, and the single favourite saved after it gets 2.
        assertEquals(listOf(0, 1, 2), dao.get().first().sortedBy { it.entityId }.map { it.order })
    }
}
