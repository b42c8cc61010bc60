/*
 * Renders one of two boat filter sections as a lazy list item, chosen by kind. Kind 0 lists the
 * boat types from boatOptions().items, and kind 1 lists the sizes that boatOptions().entries holds
 * for the selected type. Both read selectedTypeState and selectedSizeState, and the size section
 * appears only once a type is stored.
 */
package app.search3

import androidx.compose.runtime.Composer

import account.NavigationOptions
import com.eldetra.component.account.R
import layouts.SelectionItemContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import app.compose.composeValue
import androidx.compose.runtime.MutableState

/** Boat sections of the user navigation: [kind] 0 shows the boat types, 1 the sizes of the selected type. */
class BoatNavigationSection private constructor(
    val kind: Int,
    val selectedTypeState: MutableState<Any?>,
    val options: NavigationOptions,
    val selectedSizeState: MutableState<Any?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Argument order alone picks the kind: passing the type state first gives the size section
     * (1).
     */
    constructor(selectedTypeState: MutableState<Any?>, options: NavigationOptions, selectedSizeState: MutableState<Any?>) :
        this(1, selectedTypeState, options, selectedSizeState)

    /**
     * Passing options first gives the type section (0).
     */
    constructor(options: NavigationOptions, selectedTypeState: MutableState<Any?>, selectedSizeState: MutableState<Any?>) :
        this(0, selectedTypeState, options, selectedSizeState)

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The body is skipped only when bit 4 of changed is set, bit 0 is clear and the
                // composer is skipping.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val title = composer.composeValue { stringResource(R.string.user_navigation_section_boat_type) }
                    val types = options.boatOptions().items
                    // The type rows receive both states, so a type click can reach the size
                    // selection as well.
                    com.google.ads.interactivemedia.v3.impl.f_2.n(
                        null,
                        title,
                        types,
                        2,
                        composer.composeValue { rememberComposableLambda(-114592804, true, SelectionItemContent(3, selectedTypeState, selectedSizeState)) },
                        composer,
                        27648,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    // Sizes are only shown once a boat type is selected.
                    if (selectedTypeState.value == null) {
                        // Each branch opens a replace group with its own key, so switching between
                        // no type and a chosen type swaps the emitted content instead of reusing
                        // its slots.
                        composer.startReplaceGroup(-370548844)
                    } else {
                        composer.startReplaceGroup(-370548843)
                        // The stored type must be an Int or the cast throws; a lookup that returns
                        // null shows no size section.
                        val sizes = options.boatOptions().entries[selectedTypeState.value as Int]
                        if (sizes == null) {
                            composer.startReplaceGroup(1855869974)
                        } else {
                            composer.startReplaceGroup(1855869975)
                            // Size rows use renderer kind 0, the plain SelectableItem row, and
                            // they select through selectedSizeState.
                            com.google.ads.interactivemedia.v3.impl.f_2.n(
                                null,
                                composer.composeValue { stringResource(R.string.user_navigation_section_boat_size) },
                                sizes as List<*>,
                                3,
                                composer.composeValue { rememberComposableLambda(1363829400, true, NavigationItemRenderer(selectedSizeState, 0)) },
                                composer,
                                27648,
                            )
                        }
                        composer.endReplaceGroup()
                    }
                    // Closes the outer group that either branch above opened.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
