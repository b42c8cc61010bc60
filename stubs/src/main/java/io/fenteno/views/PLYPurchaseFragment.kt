// Stand-in for the paywall SDK's io.fenteno.views.PLYPurchaseFragment, whose class is missing from this source
// tree and is served by no registry: the base of the template fragment, with only the members it calls or
// overrides. While its view lives it hands the purchase states to observeState, it shows the SDK's alerts and
// it starts purchases, which the store stand-in answers unpaid.
package io.fenteno.views

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import io.fenteno.ext.Fenteno
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.State
import io.fenteno.managers.PLYManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.views.template.PLYViewController

abstract class PLYPurchaseFragment : Fragment() {

    /** Takes the purchase buttons out of their loading state. */
    abstract fun hideProgress()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Fenteno.purchaseStateLiveData.observe(viewLifecycleOwner) { observeState(it) }
    }

    /** Shows the failures of a purchase or a restoration, as the template view does; other states change nothing here. */
    open fun observeState(state: State) {
        when (state) {
            is State.Error -> {
                if (state.error != null && state.error != PLYError.PaymentCancelled) {
                    displayAlert(PLYAlertMessage.InAppError(state.error))
                }
                hideProgress()
            }
            is State.PurchaseFailed -> {
                displayAlert(PLYAlertMessage.InAppError(state.error))
                hideProgress()
            }
            is State.RestorationFailed -> {
                if (!state.isSilent) displayAlert(PLYAlertMessage.InAppRestorationError(state.error))
                hideProgress()
            }
            is State.RestorationNoProducts -> {
                displayAlert(PLYAlertMessage.InAppError(PLYError.NoProductsToRestore))
                hideProgress()
            }
            else -> {}
        }
    }

    /**
     * Shows [alert] while the fragment is added, and runs [action] when it is dismissed; an app that shows
     * the alerts itself (Fenteno.uiListener) gets the alert instead, and [action] does not run.
     */
    fun displayAlert(alert: PLYAlertMessage, action: (() -> Unit)? = null) {
        if (!isAdded) return
        val listener = Fenteno.uiListener
        if (listener != null) {
            hideProgress()
            listener.onAlert(alert)
            return
        }
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(alert.titleKey))
            .setMessage(alert.contentMessage ?: getString(alert.contentKey))
            .setPositiveButton(getString(alert.buttonKey)) { dialog, _ ->
                action?.invoke()
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Buys [plan] from the host activity. [onCancelled] runs when the user declines to buy from another
     * store than the one of the current subscription, which this build (one store, no subscription) never asks.
     */
    fun purchase(plan: PLYPlan, onCancelled: (() -> Unit)? = null) {
        val activity = activity ?: return
        PLYViewController.planToBuy = plan
        PLYManager.purchase(activity, plan)
    }
}
