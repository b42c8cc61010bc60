package app.ads2

import com.zenvitix.advertisingmanager.models.Ad

/**
 * Outcome of AdsRepository.fetchAds.
 */
sealed interface AdsResult

/** The ads the server sent. */
class AdsSuccess(val list: ArrayList<Ad>) : AdsResult

/** No reply, or a reply without ads. */
object AdsEmpty : AdsResult
