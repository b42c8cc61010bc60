/*
 * Renders one of two pieces of content chosen by kind. Kind 0 builds a UserProfileViewModel from
 * the nearest ViewModelStoreOwner and works out whether any section is a header. It hands both to
 * UserProfileContent along with a remembered back action and the actions' g configurer. Any other
 * kind draws one image per index, choosing between two painter and color-filter pairs by comparing
 * the index with counter's b, and uses the Compose changed flags passed in o3 to skip when nothing
 * changed.
 */
@file:Suppress("UNCHECKED_CAST")

package app.navigation

import androidx.appcompat.widget.AccountNavActions
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.media3.common.o_2
import app.flow.UserAccountInteractor
import app.flow.UsersFlowSource
import app.flow.UsersRepositoryHolder
import androidx.compose.ui.graphics.ColorFilter
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.painter.Painter
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import account.ui.AccountSectionInfo
import androidx.navigation.NavHostController
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.Composer
import menu.AccountTab
import androidx.compose.ui.Modifier
import user.profile.UserProfileContent
import user.profile.UserProfileViewModel
import app.search3.ViewModelFactory
import app.compose.composeValue
import app.compose.invokeComposable

class SectionListContent(
    val kind: Int,
    val dependency: Any?,
    val model: Any?,
    val provider: Any?,
    val list: Any?,
    val secondModel: Any?,
    val secondList: Any?
) : Function4<Any, Any, Any, Any, Any> {

    /**
     * Takes the same fields, but with kind as the last argument instead of the first.
     */
    constructor(
        dependency: Any?,
        model: Any?,
        provider: Any?,
        list: Any?,
        secondModel: Any?,
        secondList: Any?,
        kind: Int
    ) : this(kind, dependency, model, provider, list, secondModel, secondList)

    override fun invoke(o: Any, o1: Any, o2: Any, o3: Any): Any {
        when (kind) {
            0 -> {
                val api = dependency as UserAccountInteractor
                val settings = model as UsersFlowSource
                val apiProvider = provider as UsersRepositoryHolder
                val sections = list as List<*>
                val controller = secondModel as NavHostController
                val callbacks = secondList as AccountNavActions
                val composer = o2 as Composer
                val factory = ViewModelFactory(api, settings, apiProvider, 1)
                val resolve = composer.composeValue { LocalViewModelStoreOwner.current }
                // Composition stops here when no ViewModelStoreOwner is provided.
                if (resolve == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                } else {
                    val extras = if (resolve is HasDefaultViewModelProviderFactory)
                        resolve.defaultViewModelCreationExtras else CreationExtras.Empty
                    val viewModel = composer.composeValue { viewModel(
                        UserProfileViewModel::class,
                        resolve,
                        null,
                        factory,
                        extras
                    ) } as UserProfileViewModel
                    // True if any section is a HEADER. Each element is cast to AccountSectionInfo, so any
                    // other element type throws.
                    val hasHeader = sections.any { (it as AccountSectionInfo).tab == AccountTab.HEADER }

                    val changed = composer.changed(controller)
                    var onBack = composer.rememberedValue()
                    // Rebuilt only when the controller changes or nothing is remembered yet; kind
                    // 9 pops the back stack.
                    if (changed || onBack === Composer.Empty) {
                        onBack = NavGraphRegistrar(controller, 9)
                        composer.updateRememberedValue(onBack)
                    }
                    composer.invokeComposable { UserProfileContent(
                        viewModel,
                        hasHeader,
                        onBack as () -> Unit,
                        callbacks.g as NavActionConfigurer
                    ) }
                    return Unit
                }
            }
            else -> {
                val counter = dependency as o_2
                val painter = model as Painter
                val modifier = provider as Modifier
                val filter = list as ColorFilter
                val otherPainter = secondModel as Painter
                val otherFilter = secondList as ColorFilter
                val episodeIndex = o1 as Int
                val composer = o2 as Composer

                var flags = o3 as Int
                // Bits 0x30 carry o1's change state; when neither bit is set, the composer is
                // asked, and the result is marked as 32 for changed or 16 for unchanged.
                if ((flags and 0x30) == 0) {
                    flags = flags or if (composer.changed(episodeIndex)) 32 else 16
                }

                // Work is skipped only when flags masked with 0x91 equal 144 and the composer
                // allows skipping. For example, flags 0x90 skip, while flags 0x20 from a changed
                // index mask to 0 and recompose.
                if ((flags and 0x91) != 144 || !composer.skipping) {
                    // Indices below b get the first painter and filter; for example, with b = 3,
                    // indices 0 to 2 use painter and index 3 onward uses otherPainter.
                    if (episodeIndex + 1 <= counter.b) {
                        // Separate group keys per branch make Compose replace the image when an
                        // index crosses the threshold.
                        composer.startReplaceGroup(1871214848)
                        composer.invokeComposable { Image(painter, "", modifier, colorFilter = filter) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1871454974)
                        composer.invokeComposable { Image(otherPainter, "", modifier, colorFilter = otherFilter) }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Both kinds end here with Unit.
        return Unit
    }
}
