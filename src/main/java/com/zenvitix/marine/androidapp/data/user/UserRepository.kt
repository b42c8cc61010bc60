/*
 * Keeps the signed-in user's identity and subscription flag in a DataStore, filling it from server
 * responses and clearing it on logout. Login, account deletion and subscription lookups each call
 * the API and return the response content, or null when the body or content is missing. They write
 * to the store only from that content. Logout and successful deletion also empty the favorites
 * table and end the Fenteno session.
 */
package com.zenvitix.marine.androidapp.data.user

import androidx.datastore.core.DataStore
import com.zenvitix.marine.UserData
import com.zenvitix.marine.data.database.dao.FavoriteDAO
import com.zenvitix.marine.data.network.McmApi
import com.zenvitix.marine.data.network.models.DeleteUserContent
import com.zenvitix.marine.data.network.models.DeleteUserQuery
import com.zenvitix.marine.data.network.models.users.UserConnexionContent
import com.zenvitix.marine.data.network.models.users.subscriptions.SubscriptionContent
import io.fenteno.ext.Fenteno
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserRepository(
    private val dao: FavoriteDAO,
    private val api: McmApi,
    private val userDataStore: DataStore<UserData>
) {
    /**
     * Re-emits whenever the stored user data changes, including after logout clears it.
     */
    val id: Flow<String> = userDataStore.data.map { it.id }
    val mail: Flow<String> = userDataStore.data.map { it.mail }

    suspend fun login(email: String, password: String): UserConnexionContent? {
        // Content is returned even when it reports an error, so callers must check its error flag
        // themselves.
        api.getUserConnection(password, email).body()?.content?.also { content ->
            if (!content.error) {
                // The user is stored and logged into Fenteno only when the server reports no
                // error.
                userDataStore.updateData { userdata ->
                    userdata.toBuilder()
                        .setId(content.id)
                        .setMail(content.email)
                        .setHasSubscriptions(!content.subscriptions?.active.isNullOrEmpty())
                        .build()
                }
                Fenteno.userLogin(content.id)
            }
            return content
        } ?: return null
    }

    suspend fun logout() {
        dao.delete()
        Fenteno.userLogout()
        userDataStore.updateData { it.toBuilder().clear().build() }
    }

    suspend fun deleteUser(userId: String, email: String, password: String): DeleteUserContent? {
        api.deleteUser(userId, DeleteUserQuery(email, password)).body()?.content?.also { content ->
            if (!content.error) {
                // Only a deletion the server reports as error-free signs the user out locally; a
                // failed deletion leaves the stored data intact.
                logout()
            }
            return content
        } ?: return null
    }

    suspend fun getSubscriptions(userId: String): SubscriptionContent? {
        api.getUserSubscriptions(userId).body()?.content?.also { content ->
            userDataStore.updateData {
                // A null or empty active list stores false; the flag is rewritten whenever content
                // is present.
                it.toBuilder().setHasSubscriptions(!content.active.isNullOrEmpty()).build()
            }
            return content
        } ?: return null
    }
}
