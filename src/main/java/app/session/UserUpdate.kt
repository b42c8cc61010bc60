package app.session

import com.zenvitix.marine.UserData
import com.zenvitix.marine.data.network.models.users.account.User

/**
 * Data store transform that stores the signed-in account's id and e-mail. A null user (account
 * gone) clears both.
 */
class UserUpdate(private val user: User?) : suspend (UserData) -> UserData {
    override suspend operator fun invoke(data: UserData): UserData {
        val builder = data.toBuilder()
        if (user == null) builder.clearId().clearMail() else builder.setId(user.id).setMail(user.email)
        return builder.build()
    }
}
