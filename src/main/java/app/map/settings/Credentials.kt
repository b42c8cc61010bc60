/*
 * Holds a login and password pair as immutable strings.
 */
package app.map.settings

data class Credentials(
    val login: String,
    val password: String
)
