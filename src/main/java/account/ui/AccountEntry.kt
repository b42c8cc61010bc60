package account.ui

/**
 * The entry an account screen is opened on (the EXTRA_ENTRY extra). EVENT opens it to refresh the
 * subscriptions at once.
 */
enum class AccountEntry {
    SUBSCRIPTIONS,
    EVENT,
}
