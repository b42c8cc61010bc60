/*
 * Loads a page of ads from the user repository's service, clamping the count to 0..10 and mapping
 * a missing ads list to AdsEmpty.
 */
package app.ads2

import app.continuation.UserRepository

class AdsRepository(
    val api: UserRepository
) {
    suspend fun fetchAds(isTablet: Boolean, count: Int, page: Int): AdsResult {
        val limit = minOf(10, maxOf(0, count))
        val response = api.service.getAds("6.6.3", page, limit, isTablet)
        val ads = response?.content?.ads
        return if (ads != null) {
            AdsSuccess(ads)
        } else {
            AdsEmpty
        }
    }
}
