package account.flow

import app.continuation.UserRepository

class ListLoader constructor(
    private val userRepository: UserRepository
) {
    /**
     * A null service reply becomes an empty list, so callers never see null.
     */
    suspend fun fetchList(listId: String): List<UserResponse> {
        return userRepository.getService()
            .fetchList(listId) ?: emptyList()
    }
}
