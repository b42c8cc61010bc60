package account.ui

/** Whether the account screen (AccountScreen) has a signed-in user: SubscriptionViewModel.accountStatusFlow. */
enum class AccountStatus {
    LOGGED_OUT,
    LOGGED_IN,
}
