package app.search3

import androidx.compose.runtime.Composer

import account.NavigationOptions
import com.eldetra.component.account.R
import layouts.SelectionItemContent
import app.ui5.d_2
import androidx.compose.runtime.MutableState

/** Boat sections of the user navigation: [kind] 0 shows the boat types, 1 the sizes of the selected type. */
class BoatNavigationSection private constructor(
    val kind: Int,
    val selectedTypeState: MutableState,
    val options: NavigationOptions,
    val selectedSizeState: MutableState,
) : Function3<i0.b_2, Composer, Int, Unit> {

    /**
     * Both constructors take the same three values, and only their order picks kind. (typeState,
     * options, sizeState) gives 1 and (options, typeState, sizeState) gives 0, so swapping the
     * first two arguments switches the section shown.
     */
    constructor(selectedTypeState: MutableState, options: NavigationOptions, selectedSizeState: MutableState) :
        this(1, selectedTypeState, options, selectedSizeState)

    constructor(options: NavigationOptions, selectedTypeState: MutableState, selectedSizeState: MutableState) :
        this(0, selectedTypeState, options, selectedSizeState)

    override fun invoke(scope: i0.b_2, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = d_2.P(R.string.user_navigation_section_boat_type, composer)
                    val types = options.boatOptions().types
                    // Type rows use SelectionItemContent, which receives both the type state and
                    // the size state.
                    com.google.ads.interactivemedia.v3.impl.f_2.n(
                        null,
                        title,
                        types,
                        2,
                        u1.n_2.c(-114592804, SelectionItemContent(3, selectedTypeState, selectedSizeState), composer),
                        composer,
                        27648,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Sizes are only shown once a boat type is selected.
                    if (selectedTypeState.getValue() == null) {
                        composer.X(-370548844)
                    } else {
                        composer.X(-370548843)
                        // The selected type is used as an Int key. A type with no entry in
                        // sizesByType shows no size section.
                        val sizes = options.boatOptions().sizesByType[selectedTypeState.getValue() as Int]
                        if (sizes == null) {
                            composer.X(1855869974)
                        } else {
                            composer.X(1855869975)
                            // Sizes use renderer kind 0, plain rows without icons, bound to
                            // selectedSizeState.
                            com.google.ads.interactivemedia.v3.impl.f_2.n(
                                null,
                                d_2.P(R.string.user_navigation_section_boat_size, composer),
                                sizes,
                                3,
                                u1.n_2.c(1363829400, NavigationItemRenderer(selectedSizeState, 0), composer),
                                composer,
                                27648,
                            )
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
