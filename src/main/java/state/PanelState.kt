package state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController

/** The navigation controller of a screen, as the screen's content lambdas receive it. */
typealias ScreenState = NavHostController

/** A sliding panel's state: how far it is open, which its motion job moves. */
class PanelState {
    var offset by mutableFloatStateOf(0f)
}
