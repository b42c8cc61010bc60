package app.callbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** The transition of the tabbed bulletin's tab content ([index] 27, app.bulletin.ui2.TabsItem): the new tab fades in over the old. */
class IndexedCallback(val index: Int) : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()
}
