package app.ui

import androidx.compose.runtime.Composer

import com.zenvitix.marine.androidapp.activities.FavoritesActivity
import app.dispatch.ActionLambda
import app.compose.FavoritesScreen
import kotlin.jvm.functions.Function0

/**
 * index 0 builds an outer body that hands a FavoritesContent with index 1 to the Glide call; every
 * other index renders FavoritesScreen directly.
 */
class FavoritesContent(
    val activity: FavoritesActivity,
    val index: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> if (composer.O(changed and 1, (changed and 3) != 2)) {
                com.bumptech.glide.d_2.j(u1.n_2.c(-116723372, FavoritesContent(activity, 1), composer), composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // remembered callback, rebuilt when the activity instance changes
                    val activityChanged = composer.h(activity)
                    var onItemClick = composer.L()
                    // A new ActionLambda is also built when the slot read holds m1.l.a, and is
                    // written back with i0 so later passes reuse it.
                    if (activityChanged || onItemClick === m1.l.a) {
                        onItemClick = ActionLambda(activity, 2)
                        composer.i0(onItemClick)
                    }
                    FavoritesScreen(
                        viewModel = null,
                        onItemClick = onItemClick as Function0<*>,
                        analyticsTracker = activity.analyticsTracker,
                        composer = composer,
                        changed = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
