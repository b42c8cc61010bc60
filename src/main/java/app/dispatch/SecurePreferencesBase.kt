package app.dispatch

/** A clickable preference: its click runs [onClick] only while [enabled]. */
open class SecurePreferencesBase(var enabled: Boolean, var onClick: () -> Unit)
