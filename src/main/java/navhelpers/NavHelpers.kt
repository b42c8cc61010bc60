package navhelpers

import androidx.navigation.NavController

/** Navigation helpers of the account's nav graph (app.navigation.NavGraphRegistrar kinds 6 and 7). */
object NavHelpers {
    /** Goes back one screen: pops the back stack, or leaves through the controller's up action at its start. */
    @JvmStatic
    fun navigateBack(controller: NavController) {
        if (!controller.popBackStack()) {
            controller.navigateUp()
        }
    }
}
