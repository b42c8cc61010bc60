package app.result

import user.profile.UserAccount

/** Outcome of a profile patch: the account as the server stored it, or the server's message (null when there was no reply). */
sealed interface AccountResult

data class AccountSuccess(val data: UserAccount) : AccountResult

data class AccountError(val message: String?) : AccountResult
