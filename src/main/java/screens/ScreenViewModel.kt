package screens

import androidx.lifecycle.ViewModel

/**
 * The view model of the "understand" screen slot that [ScreenKit.screen] hosts; the entry list it shows keeps no
 * state of its own (each click goes straight to the caller), so it holds none.
 */
class ScreenViewModel : ViewModel()
