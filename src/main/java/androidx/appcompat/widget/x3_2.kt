package androidx.appcompat.widget

import androidx.navigation.NavHostController

/**
 * The navigation holder a screen builds around its NavHostController (R8 name kept: the screens' composables take it
 * under this name); it is handed with the controller to the screen's content.
 */
class x3_2(@JvmField val navController: NavHostController)
