/*
 * Builds one account chain per instance. It is made of a user DataStore in a new temporary
 * directory, a Retrofit MarineApi with a plain Gson converter, and the UserRepository on it. On
 * top come a SubscriptionRepository over that repository, the store and the favourites DAO of an
 * in-memory Room database, and a UserAccountInteractor. Tests can reach any layer through these
 * properties.
 */
package app.flow

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.room.Room
import app.continuation.ServiceHolder
import app.continuation.UserRepository
import androidx.datastore.core.Serializer
import app.adapter2.AdapterHub
import app.subscription.SubscriptionRepository
import com.zenvitix.marine.UserData
import com.zenvitix.marine.data.database.Database
import interstitial.MarineApi
import java.io.File
import java.nio.file.Files
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The account chain as the app joins it (MarineApi -> interstitial ServiceHolder -> UserRepository ->
 * SubscriptionRepository), on the web-service stand-in at [baseUrl], a fresh user store and an in-memory Room database.
 */
class AccountWiring(context: Context, baseUrl: String) {
    val userStore: DataStore<UserData> = DataStoreFactory.create(AdapterHub(16, 0.toByte()) as Serializer<UserData>) {
        File(Files.createTempDirectory("user").toFile(), "userData.pb")
    }
    val api: MarineApi = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
        .build().create(MarineApi::class.java)
    val userRepository = UserRepository(com.soltebex.sdk.perf.interstitial.ServiceHolder(api))
    val subscriptions = SubscriptionRepository(userRepository, userStore,
        Room.inMemoryDatabaseBuilder(context, Database::class.java).allowMainThreadQueries().build().favoriteDao)
    val interactor = UserAccountInteractor(ServiceHolder(userRepository), subscriptions)
}
