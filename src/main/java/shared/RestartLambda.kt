@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package shared

import account.NavigationOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.editorial.IntPairHolder
import app.search3.UserNavigationContent

/** The restart block of a content composable, with its last arguments. Kind 9 is [UserNavigationContent]. */
class RestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            9 -> UserNavigationContent(
                first as IntPairHolder?, second as NavigationOptions?, third as () -> Unit, fourth as (Any?) -> Unit,
                composer, updateChangedFlags(changed or 1),
            )
            else -> throw IllegalStateException("no composable restarts under kind $kind")
        }
    }
}
