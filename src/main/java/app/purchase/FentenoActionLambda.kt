/*
 * Routes paywall actions from the presentation SDK back to the purchase screen. Login, restore and
 * purchase actions are handed, together with the continuation, to a CoroutineTask launched in the
 * activity's lifecycle scope. Any other action is approved at once with processAction(true).
 */
package app.purchase

import androidx.lifecycle.lifecycleScope
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationActionParameters
import io.fenteno.ext.PLYPresentationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FentenoActionLambda(private val activity: PurchaseActivity) :
    (PLYPresentationInfo?, PLYPresentationAction, PLYPresentationActionParameters, (Boolean) -> Unit) -> Unit {

    override fun invoke(
        info: PLYPresentationInfo?,
        action: PLYPresentationAction,
        parameters: PLYPresentationActionParameters,
        processAction: (Boolean) -> Unit
    ) {
        // With no activity in the info, nothing runs and processAction is never called.
        if (info?.activity != null) {
            when (action) {
                PLYPresentationAction.LOGIN,
                PLYPresentationAction.RESTORE,
                PLYPresentationAction.PURCHASE -> {
                    activity.lifecycleScope.launch(block = CoroutineTask(activity, processAction) as suspend CoroutineScope.() -> Unit)
                }
                else -> processAction(true)
            }
        }
    }
}
