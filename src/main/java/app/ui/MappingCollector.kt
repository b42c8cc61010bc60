/*
 * Maps each value from an upstream flow to one derived value and forwards it to downstream, using
 * a single mapping chosen by caseIndex. Each branch casts the incoming value to the type it
 * expects, so the upstream flow must match the index, or emit throws ClassCastException. Most
 * branches forward exactly one value per input, but branches 12, 13 and 27 can drop an input. No
 * state is kept between emissions apart from the two constructor fields.
 */
package app.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size as CoilSize
import com.zenvitix.marine.ApplicationData
import com.zenvitix.marine.InteractiveMapSettings
import com.zenvitix.marine.PaywallData
import com.zenvitix.marine.UserData
import com.zenvitix.marine.VideoSettings
import com.zenvitix.marine.androidapp.data.model.home.categories.CategoryItemMaps
import search.SearchItem
import search.SearchSource
import vs.PlayerSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * caseIndex is fixed at construction, so every emission takes the same branch; any index outside 0
 * through 28, including negatives, falls to the else branch.
 */
class MappingCollector(val downstream: FlowCollector<Any?>, val caseIndex:Int) : FlowCollector<Any?> {
    override suspend fun emit(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val data = p0 as VideoSettings
                val captionsActive = data.mute
                val currentLanguage = data.subtitleLanguage
                // An empty subtitle language becomes null, so PlayerSettings receives null rather
                // than an empty string.
                val languageCode = currentLanguage.takeIf { it.isNotEmpty() }
                val playerSettings = PlayerSettings(captionsActive, languageCode)
                downstream.emit(playerSettings)
            }
            1 -> {
                val appData = p0 as ApplicationData

                downstream.emit(appData.adsTestModeEnabled)
            }
            2 -> {
                val appData = p0 as ApplicationData

                downstream.emit(appData.lastKnownAppVersion)
            }
            3 -> {
                val appData = p0 as ApplicationData

                downstream.emit(appData.launchCount)
            }
            4 -> {
                val appData = p0 as ApplicationData

                downstream.emit(appData.resettableLaunchCount)
            }
            5 -> {
                val appData = p0 as ApplicationData

                downstream.emit(appData.hasShownFavoriteTips)
            }
            6 -> {
                val appData = p0 as ApplicationData
                // Zero is treated as unset and replaced by a fallback id, so 0 emits 20 and 7
                // emits 7. Branches 7 to 11 follow the same rule with their own fallbacks.
                val defaultId = if (appData.unitDirectionId == 0) 20 else appData.unitDirectionId
                downstream.emit(defaultId)
            }
            7 -> {
                val appData = p0 as ApplicationData
                val defaultId = if (appData.unitDistanceId == 0) 5 else appData.unitDistanceId
                downstream.emit(defaultId)
            }
            8 -> {
                val appData = p0 as ApplicationData
                val defaultId = if (appData.unitGpsId == 0) 25 else appData.unitGpsId
                downstream.emit(defaultId)
            }
            9 -> {
                val appData = p0 as ApplicationData
                val defaultId = if (appData.unitHeightId == 0) 5 else appData.unitHeightId
                downstream.emit(defaultId)
            }
            10 -> {
                val appData = p0 as ApplicationData
                val defaultId = if (appData.unitSpeedId == 0) 8 else appData.unitSpeedId
                downstream.emit(defaultId)
            }
            11 -> {
                val appData = p0 as ApplicationData
                val defaultId = if (appData.unitTemperatureId == 0) 2 else appData.unitTemperatureId
                downstream.emit(defaultId)
            }
            12 -> {
                val size = p0 as Size

                // Unspecified size loads the original image; sizes below half a pixel emit nothing
                val coilSize = if (size == Size.Unspecified) {
                    CoilSize.ORIGINAL
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    CoilSize(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined
                    )
                } else {
                    null
                }
                if (coilSize != null) {
                    downstream.emit(coilSize)
                }
            }
            13 -> {
                val constraints = p0 as Constraints

                // Zero constraints emit nothing; unbounded sides become undefined dimensions
                if (!constraints.isZero) {
                    // A side's max value is used only when that side is bounded. For example,
                    // maxWidth 300 with unbounded height gives Pixels(300) by Undefined.
                    downstream.emit(
                        CoilSize(
                            if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                            if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                        )
                    )
                }
            }
            14 -> {
                val paywallData = p0 as PaywallData

                downstream.emit(paywallData.hasActiveCurrentOffer)
            }
            15 -> {
                val user = p0 as UserData

                // Emits true when the id is null or empty, or when either subscription flag is
                // false. It emits false only when all three checks pass.
                downstream.emit(user.id.isNullOrEmpty() || !user.hasSubscriptions || !user.hasAndroidSubscription)
            }
            16 -> {
                val paywallData = p0 as PaywallData

                downstream.emit(paywallData.isPopupActive)
            }
            17 -> {
                val userData = p0 as UserData

                downstream.emit(userData.hasSubscriptions)
            }
            18 -> {
                val data = p0 as InteractiveMapSettings

                // The result keeps enum declaration order. When isEnable is false, it holds every
                // entry except WIND and RAIN, and when it is true, it holds all entries.
                downstream.emit(CategoryItemMaps.entries.filter {
                    // We show RAIN and WIND only if the flag is active
                    (it != CategoryItemMaps.WIND && it != CategoryItemMaps.RAIN) ||
                            data.isEnable
                })
            }
            19 -> {
                val userData = p0 as UserData

                downstream.emit(userData.hasSubscriptions)
            }
            20 -> {
                val user = p0 as UserData

                downstream.emit(user.id)
            }
            21 -> {
                val userData = p0 as UserData

                downstream.emit(userData.id)
            }
            22 -> {
                val userData = p0 as UserData

                downstream.emit(userData.id)
            }
            23 -> {
                val userData = p0 as UserData

                downstream.emit(userData.id)
            }
            24 -> {
                val source = p0 as SearchSource

                // Only elements that are SearchItem instances are kept, so nulls and elements of
                // other types are dropped.
                downstream.emit(source.items.filterIsInstance<SearchItem>())
            }
            25 -> {
                val userData = p0 as UserData

                downstream.emit(userData.id)
            }
            26 -> {
                val userData = p0 as UserData

                downstream.emit(userData.hasSubscriptions)
            }
            27 -> {
                val isLoading = p0 as Boolean

                // A true value is swallowed, so downstream only ever sees false from this branch,
                // forwarded as the original boxed input.
                if (!isLoading) {
                    downstream.emit(p0)
                }
            }
            28 -> {
                val userData = p0 as UserData

                downstream.emit(userData.mail)
            }
            else -> {
                // The nullable cast accepts null, but any non-String input throws. Null, an empty
                // string and a whitespace-only string all emit false, and any other string emits
                // true.
                val userData = p0 as String?

                downstream.emit(!userData.isNullOrBlank())
            }
        }
    }
}
