package app.bulletin.model

/** Told to the archive's owner when the bulletin page's selected day lies past the last loaded bulletin date. */
object BulletinEndReached

/** Told to the archive's owner when the live page's selected day lies past the last loaded live date. */
object LiveEndReached
