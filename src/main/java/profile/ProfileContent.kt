/*
 * invoke draws the content its kind selects, skipping when Compose allows it; unknown kinds throw.
 */
package profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.zenvitix.marine.androidapp.R

/** Fixed contents of the profile screens. Kind 27 is the user navigation's label ("My navigation"). */
class ProfileContent(private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Skips only when changed masked with 3 equals 2 and the composer is skipping: changed
            // 2 skips, while 0, 1 or 3 draws again.
            27 -> if ((changed and 3) != 2 || !composer.skipping) {
                composer.invokeComposable { Text(stringResource(R.string.user_navigation_title)) }
            } else {
                composer.skipToGroupEnd()
            }
            else -> throw IllegalStateException("no content under kind $kind")
        }
    }
}
