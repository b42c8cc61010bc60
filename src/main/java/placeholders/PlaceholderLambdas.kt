/*
 * Supplies the loading content of a subcomposed Coil image: invoke first checks whether Compose
 * may skip the whole group, then picks the slot by kind and draws it through the composer.
 */
package placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Loading slots of the app's subcomposed images. Kind 3 is a black box with a progress indicator in its centre;
 * kind 2 the progress indicator alone.
 */
class PlaceholderLambdas(private val kind: Int) :
    Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        state: AsyncImagePainter.State.Loading,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when bit 0x80 is set, bit 0x01 is clear and the composer is skipping: changed
        // 0x80 skips, while 0x81 or 0 draws again.
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // kind is fixed at construction, so one instance keeps drawing the same slot; any other
        // value reaches the else branch and throws on the first load.
        when (kind) {
            2 -> composer.invokeComposable { CircularProgressIndicator() }
            3 -> composer.invokeComposable {
                Box(Modifier.background(Color.Black), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            else -> throw IllegalStateException("no loading slot under kind $kind")
        }
    }
}
