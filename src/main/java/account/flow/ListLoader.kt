/*
 * Fetches the alert items of one list through the repository's service, turning a null reply into
 * an empty list.
 */
package account.flow

import app.continuation.UserRepository
import com.zenvitix.marine.data.network.models.alerts.AlertItem

class ListLoader constructor(
    val userRepository: UserRepository
) {
    suspend fun fetchList(listId: String): List<AlertItem> {
        return userRepository.service
            .fetchList(listId) ?: emptyList()
    }
}
