package app.dispatch

/** A clickable secure preference (see [SecurePreferencesBase]). */
class SecurePreferences(enabled: Boolean, onClick: () -> Unit) : SecurePreferencesBase(enabled, onClick)
