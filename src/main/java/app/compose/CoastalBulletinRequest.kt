package app.compose

/**
 * Which favourite change a FavoriteEvent reports.
 */
enum class CoastalBulletinRequest {
    ADD,
    REMOVE,
}
