/*
 * Supplies the composable content for the favorites activity, with index choosing the body. Index
 * 0 wraps a composable lambda of a new FavoritesContent with index 1 in AppTheme. Any other index
 * draws FavoritesScreen with a remembered back callback and the activity's analytics tracker.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.compose.invokeComposable

import com.zenvitix.marine.androidapp.activities.FavoritesActivity
import app.dispatch.ActionLambda
import app.compose.FavoritesScreen
import kotlin.jvm.functions.Function0

class FavoritesContent(
    val activity: FavoritesActivity,
    val index: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            // The body is skipped only when the low two changed bits equal 2 and the composer is
            // skipping; otherwise it composes.
            0 -> if ((changed and 3) != 2 || !composer.skipping) {
                com.bumptech.glide.d_2.AppTheme(composableLambda(composer, -116723372, true, FavoritesContent(activity, 1)) as Function2<Composer, Int, Unit>, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            else -> {
                if ((changed and 3) != 2 || !composer.skipping) {
                    // remembered callback, rebuilt when the activity instance changes
                    val activityChanged = composer.changedInstance(activity)
                    var onItemClick = composer.rememberedValue()
                    // A new ActionLambda is stored when the activity instance differs from the
                    // last composition or nothing is remembered yet (Composer.Empty); otherwise
                    // the same callback object is reused, so FavoritesScreen receives a stable
                    // lambda.
                    if (activityChanged || onItemClick === Composer.Empty) {
                        onItemClick = ActionLambda(activity, 2)
                        composer.updateRememberedValue(onItemClick)
                    }
                    composer.invokeComposable { FavoritesScreen(
                        // viewModel = null: the screen's default, its Hilt view model
                        onBackPressed = onItemClick as () -> Unit,
                        analyticsTracker = activity.analyticsTracker
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
