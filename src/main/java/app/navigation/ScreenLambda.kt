/*
 * Implements a two-argument composable function whose content depends on kind. Kind 0 builds the
 * recovery screen from an account interactor, a list of section infos and a nav controller, and
 * every other kind renders one page of a fullscreen media pager from a content list and two size
 * states. The three constructor fields are untyped and are cast in invoke according to kind, so
 * the caller must pass the matching types for the kind it picks; a mismatch fails with
 * ClassCastException during composition. scope is never read, and arg is used only as the page
 * index in the media branch.
 */
package app.navigation

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.flow.UserAccountInteractor
import app.recovery.RecoverScreen
import app.recovery.RecoverViewModel
import com.eldetra.component.sections.utils.Ope
import com.eldetra.component.sections.ui.components.CaptionText
import com.eldetra.component.sections.ui.components.ZoomState
import com.eldetra.component.sections.ui.components.zoomable
import app.media.ZoomableImage
import com.eldetra.component.sections.utils.dpToPx
import login.ViewModelFactory
import com.eldetra.component.sections.ui.medias.MediaFullScreenContent

/**
 * Composable content shared by several call sites, selected by [kind]:
 * 0 shows the content screen of a navigation destination, any other value
 * shows one page of the fullscreen media pager.
 */
class ScreenLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : @Composable (Any?, Any?) -> Unit {

    /**
     * The unchecked casts to List, ArrayList and MutableState cannot check element types at
     * runtime, so a wrong element type only fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?, arg: Any?) {
        when (kind) {
            0 -> {
                val api = first as UserAccountInteractor
                val items = second as List<account.ui.AccountSectionInfo>
                val navController = third as NavHostController
                // viewModel returns the instance already held by the current ViewModelStoreOwner,
                // so the factory builds one only the first time and later recompositions reuse it.
                val viewModel: RecoverViewModel = viewModel(factory = ViewModelFactory(api, 1))
                // Keyed on navController, so the back callback is rebuilt only when a different
                // controller is passed.
                val onBack = remember(navController) { NavGraphRegistrar(navController, 10) }
                RecoverScreen(viewModel, items, onBack as () -> Unit)
            }
            else -> {
                val contents = first as ArrayList<MediaFullScreenContent>
                val width = second as MutableState<Dp>
                val height = third as MutableState<Dp>
                // arg carries the pager page index; an index outside contents throws
                // IndexOutOfBoundsException on the next line.
                val page = arg as Int
                val content = contents[page]
                Box(modifier = Modifier.fillMaxSize()) {
                    // The image is only shown once the pager size is known
                    if (width.value.value != 0f && height.value.value != 0f) {
                        // A new decay spec is created on each recomposition, but remember keeps
                        // the ZoomState built from the first one, so each page keeps its zoom and
                        // pan while it stays composed.
                        val decay = exponentialDecay<Float>()
                        val zoomState = remember { ZoomState(decaySpec = decay) }
                        // The pager size states are read here, so the image recomposes when they
                        // change; dpToPx turns them into pixel sizes, which toInt truncates.
                        ZoomableImage(
                            Modifier.zoomable(zoomState),
                            content.url,
                            null,
                            width = dpToPx(width.value).toInt(),
                            height = dpToPx(height.value).toInt(),
                            cropMode = Ope.NO_CROP,
                            contentScale = ContentScale.Fit,
                        )
                    }
                    // Title and copyright are joined by a space and trimmed, so a missing part
                    // leaves no stray space. When both are null the caption is empty.
                    CaptionText(
                        Modifier.align(Alignment.BottomCenter).padding(10.dp),
                        "${content.title ?: ""} ${content.copyright ?: ""}".trim(),
                        Color.White,
                        13.sp,
                    )
                }
            }
        }
    }
}
