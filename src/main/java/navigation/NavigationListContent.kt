/*
 * Builds the user-navigation screen as a content lambda given the padding. Four section
 * composables share the MutableState holders passed in and write the user's choices into them. The
 * closing button reads all four states into one IntPairHolder for the callback. With no options
 * only the button is shown.
 */
@file:Suppress("UNCHECKED_CAST")

package navigation

import account.NavigationOptions
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.editorial.IntPairHolder
import app.search3.BoatNavigationSection
import app.search3.SailingNavigationSection
import com.zenvitix.marine.androidapp.R

/**
 * The user-navigation screen's body: the boat type and size sections, the sailing type and area sections, and a button
 * that hands the four choices to [onUserNavigationChanged] as the user's navigation.
 */
class NavigationListContent(
    private val options: NavigationOptions?,
    private val onUserNavigationChanged: (Any?) -> Unit,
    private val primaryTypeState: MutableState<Any?>,
    private val primarySubTypeState: MutableState<Any?>,
    private val secondaryTypeState: MutableState<Any?>,
    private val secondaryOptionState: MutableState<Any?>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * The sections are rebuilt on each composition from the same state holders, so selections live
     * in the states, not in the sections.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // The two boat sections take the same two states with options in a different argument
        // position, and the sailing sections differ by their state and the trailing 0 or 1.
        val sections: List<Function3<LazyItemScope, Composer, Int, Unit>> = if (options == null) emptyList() else listOf(
            BoatNavigationSection(options, primaryTypeState, primarySubTypeState),
            BoatNavigationSection(primaryTypeState, options, primarySubTypeState),
            SailingNavigationSection(options, secondaryTypeState, 0),
            SailingNavigationSection(options, secondaryOptionState, 1),
        )
        composer.invokeComposable {
            // The column fills the screen, inset by the padding the caller passes in.
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                for (section in sections) {
                    // Each section runs as a LazyItemScope extension with this item's scope, the
                    // composer current here and changed 0.
                    item { section.invoke(this, currentComposer, 0) }
                }
                item {
                    // The states are read only on click, so the button hands over whatever the
                    // sections last stored.
                    Button(
                        onClick = {
                            // The boat's type and size, then the sailing area (the category) and the sailing type.
                            onUserNavigationChanged(
                                IntPairHolder(primaryTypeState, primarySubTypeState, secondaryOptionState, secondaryTypeState)
                            )
                        },
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                    ) { Text(stringResource(R.string.ok)) }
                }
            }
        }
    }
}
