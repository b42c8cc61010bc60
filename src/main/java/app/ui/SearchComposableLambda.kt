package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.activities.SearchActivity

/**
 * Content lambdas of the search screen over its activity; kind 2 is the footer under the results (the body of
 * SearchActivity's SearchContent): the add-spot button while the other app is absent (the inland places one, which
 * opens the other app or its store page, is the top bar's: app.ui.SearchLambdaDispatcher kind 0).
 */
class SearchComposableLambda(private val activity: SearchActivity, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            composer.invokeComposable {
                Column(Modifier.fillMaxWidth()) {
                    if (activity.flagState.value != true) activity.AddSpotButton(Modifier)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
