package lists

import androidx.compose.foundation.gestures.Orientation

/** The layout whose measured lines DispatchLambda kind 4 adds up: only its orientation is read. */
class OverscrollListener(val orientation: Orientation)
