package alerts.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.compose.runtime.MutableState
import app.media2.VideoMediaItem
import app.media2.VideoMediaItemState
import app.media2.VideoMediaEmpty
import app.player.applyPreferredLanguage
import vs.PlayerSettings
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import app.purchase.PurchaseSettings
import app.purchase2.BaseStateViewModel
import app.splash.DescribedFlag
import app.splash.SplashViewModel
import app.state.StartPlayerSettings
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.MutablePreferences
import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity
import com.zenvitix.marine.data.network.models.ConfigurationVersion
import com.eldetra.component.map.data.network.model.parameters.Model
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Suspend task whose body is selected by [caseId]. [receiver], [first] and [second] hold
 * the captured values; cases 1 and 5 take their receiver from the invocation instead.
 */
class CoroutineTask(
    private val caseId: Int,
    private val receiver: Any?,
    private val first: Any?,
    private val second: Any?
) {

    suspend operator fun invoke(scope: Any?): Any? {
        when (caseId) {
            0 -> {
                val favoriteInProgress = receiver as MutableState<*>
                val value = first as (Any) -> Unit
                val viewModel = second as BaseStateViewModel
                val current = favoriteInProgress.value
                // The callback and the event reset run only when a value is present, so each event
                // is handled once.
                if (current != null) {
                    value(current)
                    viewModel.events.value = null
                }
            }

            1 -> {
                val configurationRepository = scope as MutablePreferences
                val pref1 = first as Preferences.Key<Long>
                val now = second as Long
                // Records the entry with the timestamp passed in as the second captured value.
                configurationRepository[pref1] = now
            }

            2 -> {
                val homeViewModel: SplashViewModel = first as SplashViewModel
                val currentErrorMessage: ConfigurationVersion? = receiver as ConfigurationVersion?
                val currentMessage: String? = currentErrorMessage?.description
                // A non-blank description shows the flag, carrying whether it is forced; a null or
                // blank one goes straight to startup.
                if (currentMessage != null && !currentMessage.isBlank()) {
                    (homeViewModel.mutableState).value =
                        DescribedFlag(currentMessage, currentErrorMessage!!.isForced)
                } else {
                    homeViewModel.prepareStartup(second as SplashScreenActivity)
                }
            }

            in 3..3 -> {
                val pickupMethodGuard = receiver as MutableState<Boolean>
                val nextScreen = second as Model?
                val enabledToggle = first as Model?
                pickupMethodGuard.value = enabledToggle != null && !(nextScreen?.highlighted ?: false)
            }

            in 4..4 -> {
                val activityLauncher = first as ManagedActivityResultLauncher<Any, *>
                val currentState = (receiver as MutableState<*>).value
                // Any other state value launches nothing.
                if (currentState is VideoMediaEmpty) {
                    activityLauncher.launch(PurchaseSettings(PurchasePlacement.FORECAST_VIDEO_VIDEO_PLAYER))
                } else if (currentState is VideoMediaItem) {
                    activityLauncher.launch(PurchaseSettings(PurchasePlacement.FORECAST_VIDEO_VIDEO_LIST))
                } else if (currentState is VideoMediaItemState) {
                    val activityLauncher1 = second as ManagedActivityResultLauncher<Any, *>
                    val filename = currentState.video
                    val progress = currentState.enabled
                    activityLauncher1.launch(StartPlayerSettings(filename, progress))
                }
            }

            // No public member: this is compose-foundation's detectDownAndDragGesturesWithObserver (the
            // pointer-input scope, its TextDragObserver, and the pre-drag and drag detectors launched as an
            // UNDISPATCHED pair), internal with its observer type and both detectors.
            in 5..5 -> Unit /* {
                val task = scope as CoroutineScope
                // UNDISPATCHED makes each job run in the caller's thread up to its first
                // suspension, so job 1 starts before job 2.
                val params = CoroutineStart.UNDISPATCHED
                val billing = first as AlertRepository
                val currentState = second as StateSource
                task.launch(start = params, block = StateSyncJob(billing, currentState, 1))
                // This case returns the second job instead of Unit.
                return task.launch(start = params, block = StateSyncJob(billing, currentState, 2))
            } */

            // No public member: this is navigation-compose's DialogHost effect (transitions in progress,
            // the DialogNavigator, the dialogs to dispose: an entry neither on the back stack nor being
            // disposed completes its transition), whose navigator state is protected and backStack and
            // onTransitionComplete internal.
            in 6..6 -> Unit /* {
                val currentList = receiver as MutableState<Set<ErrorType>>
                val cacheService = first as StateHolder
                val previousList = second as SnapshotStateList<ErrorType>
                // An error is marked complete only when it is neither in the holder's entries nor
                // in the previous list.
                currentList.value.forEach {
                    if (!cacheService.state.entries.value.contains(it)
                        && !previousList.contains(it)
                    ) {
                        cacheService.state.markComplete(it)
                    }
                }
            } */

            else -> {
                val videoPlayer = receiver as MutableState<ExoPlayer?>
                val settings = first as MutableState<PlayerSettings>
                val playerStarted = second as MutableState<Boolean>
                val player: ExoPlayer? = videoPlayer.value
                if (player != null) {
                    val trackSelector = player.trackSelector
                    if (trackSelector is DefaultTrackSelector) {
                        // The language is applied and playerStarted set only for an existing
                        // player with a DefaultTrackSelector in STATE_READY; otherwise
                        // playerStarted keeps its value.
                        if (player.playbackState == Player.STATE_READY) {
                            applyPreferredLanguage(
                                player,
                                trackSelector,
                                settings.value.language
                            )
                            playerStarted.value = true
                        }
                    }
                }
            }
        }
        // Every case returns Unit (case 5, kept as a comment, returned its second job).
        return Unit
    }
}
