package app.subscriptions

/** The kinds of data the account's privacy section lists; the personal data links are the one kind it shows. */
enum class PrivacyDataType {
    PERSONAL_DATA
}
