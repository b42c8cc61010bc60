package search

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.ui.SearchMode

/** The search screen's view model under the name the decompiled lambdas use. */
typealias SearchViewModel = app.search2.SearchViewModel

object SearchComponents {
    /** The actions of the search [mode]: in TOGGLEABLE mode, search again ([onSearch]) and close ([onClose]). */
    @JvmStatic
    fun modeContent(mode: SearchMode, onSearch: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable {
            if (mode == SearchMode.TOGGLEABLE) {
                Row {
                    IconButton(onSearch) { Icon(Icons.Filled.Refresh, null) }
                    IconButton(onClose) { Icon(Icons.Filled.Close, null) }
                }
            }
        }
}
