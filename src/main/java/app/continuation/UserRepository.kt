/*
 * Suspend wrappers over a ServiceHolder for account, login, subscription, boat and favorites
 * calls. Each wrapper passes its arguments straight on and returns the response's content. When
 * the service returns null, the wrapper returns null instead. deleteFavorites goes through the
 * holder's delegate instead and returns that call's result.
 */
package app.continuation

import com.zenvitix.marine.data.network.models.users.account.User
import com.zenvitix.marine.data.network.models.users.account.UserBoat
import com.zenvitix.marine.data.network.models.users.favorites.DeleteFavoriteRequestBody
import com.soltebex.sdk.perf.interstitial.ServiceHolder
import java.util.ArrayList

class UserRepository(
    val service: ServiceHolder
) {
    suspend fun getUser(userId: String) =
        service.getUserInfo(userId)?.content

    suspend fun updateUser(user: User?) =
        service.updateUser(user)?.content

    suspend fun deleteAccount(userId: String?, profile: String?) =
        service.deleteUser(userId, profile)?.content

    suspend fun resetPassword(email: String?) =
        service.resetPassword(email)?.content

    suspend fun getUserReference() =
        service.getUsersReference()?.content

    suspend fun loginUser(username: String?, password: String?) =
        service.login(username, password)?.content

    suspend fun createUserAccount(username: String, password: String) =
        service.registerUser(username, password)?.content

    suspend fun getSubscription(userId: String) =
        service.getSubscriptions(userId)?.content

    /**
     * This wrapper calls getAlertStatus on the service, not a boat-named method.
     */
    suspend fun getUserBoat(userId: String) =
        service.getAlertStatus(userId)?.content

    suspend fun updateUserBoat(userId: String, boat: UserBoat?) =
        service.updateBoat(userId, boat)?.content

    // Returns null without calling the service when there is nothing to delete.
    suspend fun deleteFavorites(userId: String, favoritesId: ArrayList<String>): Unit? =
        favoritesId.takeIf { it.isNotEmpty() }?.let {
            // Each id goes through String.toInt before any request is sent, so ["12", "7"] becomes
            // [12, 7]. A non-numeric or out-of-range id throws NumberFormatException.
            val requestBody = DeleteFavoriteRequestBody(it.map(String::toInt))
            service.delegate.deleteFavorite(userId, requestBody)
        }
}
