package profile

import user.profile.ProfileMessage

/**
 * The branch the profile card's body (app.article.ui.ScreenContent kind 1) takes for each page, indexed by the page's
 * ordinal: 2 the identity form, 3 the coordinates form, 4 the communication choices; the delete entry, which opens
 * no page, maps to 1, which draws nothing.
 */
object ProfileTabMappings {
    @JvmField
    val `$EnumSwitchMapping$0`: IntArray = IntArray(ProfileMessage.entries.size).also {
        it[ProfileMessage.DELETE.ordinal] = 1
        it[ProfileMessage.IDENTITY.ordinal] = 2
        it[ProfileMessage.COORDINATES.ordinal] = 3
        it[ProfileMessage.COMMUNICATION.ordinal] = 4
    }
}
