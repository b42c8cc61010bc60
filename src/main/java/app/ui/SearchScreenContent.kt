package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.search.SearchScreens
import app.search.SearchShareEvent
import com.zenvitix.marine.androidapp.activities.SearchActivity

/**
 * The search screen's body (ScreenContent kind 1; app.ui.SearchContentLambda case 0, which waits), in compiled form:
 * the nearby search screen over the activity's view model, opened from where the activity was, with the mode's
 * [actions] in its top bar and the activity's spot buttons (SearchComposableLambda kind 2) under the results; and the
 * close-and-share bar while [dialogState] is true (its close button clears it).
 */
class SearchScreenContent(
    private val activity: SearchActivity,
    private val actions: Function2<Composer, Int, Unit>?,
    private val latitude: Double?,
    private val longitude: Double?,
    private val dialogState: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            SearchScreens.NearbySearchScreen(activity.viewModelLazy.value, activity.fromWhere, actions as androidx.compose.runtime.internal.ComposableLambda?,
                composelambda.ComposableContents.remember(533834832, SearchComposableLambda(activity, 2), composer) as androidx.compose.runtime.internal.ComposableLambda, latitude, longitude, composer, 3072)
            if (dialogState.value == true) {
                composer.startReplaceGroup(1532604364)
                var close = composer.rememberedValue()
                if (close === Composer.Empty) {
                    close = { dialogState.value = false }
                    composer.updateRememberedValue(close)
                }
                val viewModel = activity.viewModelLazy.value
                val changedActivity = composer.changedInstance(activity)
                var share = composer.rememberedValue()
                if (changedActivity || share === Composer.Empty) {
                    share = { viewModel.liveEvent.value = SearchShareEvent }
                    composer.updateRememberedValue(share)
                }
                SearchScreens.CloseAndShareBar(close as Function0<*>, share as Function0<*>, composer, 6)
            } else {
                composer.startReplaceGroup(1523133244)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
