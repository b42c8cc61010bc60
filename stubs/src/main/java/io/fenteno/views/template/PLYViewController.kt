// Stand-in for the paywall SDK's template controller (io.fenteno.views.template.PLYViewController), whose
// class is missing from this source tree and is served by no registry: only the members the template view
// and fragment call. It keeps the presentations on screen, the listeners (the template views and fragments,
// the last one added on top) and the app's callbacks. The SDK's component engine (labels, selection,
// sizes, focus, purchase buttons) is not in the tree and builds no component, so the calls that would
// update components do nothing.
package io.fenteno.views.template

import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationActionParameters
import io.fenteno.ext.PLYPresentationInfo
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.models.PLYPlan
import io.fenteno.views.template.containers.ContainerView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PLYViewController {

    /** What a template view or fragment does when its presentation asks for it. */
    interface Listener {
        fun onContainersLoaded()
        fun onOpenPresentation(presentationVendorId: String?)
        fun onClose()
        fun onRefresh()
        fun onPurchase(plan: PLYPlan)
        fun onRestore()
        fun onDisplayError(alertMessage: PLYAlertMessage)
        fun hideProgress()
        fun onOpenPromoCode()
        fun onOpenExternalDeepLink(url: String)
        fun onOpenWebView(title: String?, url: String)
        fun restoreState()
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val containers = CopyOnWriteArrayList<ContainerView>()

    /** The presentations on screen by id, in the order they were opened. */
    val presentations: LinkedHashMap<String, PresentationProperties> = LinkedHashMap()

    /** The id of the presentation on top. */
    @Volatile
    var currentPresentationId: String? = null

    /** The presentation on top, if any. */
    val current: PresentationProperties?
        get() = currentPresentationId?.let { presentations[it] }

    /** Told once when the app's paywall closes. */
    @Volatile
    var callbackPaywallClose: (() -> Unit)? = null

    /** Told once whether the paywall loaded. */
    @Volatile
    var callbackPaywallLoaded: ((Boolean) -> Unit)? = null

    /** Told how the paywall ended and the plan bought, if any; [defaultCallbackResultHandler] when unset. */
    @Volatile
    var callbackResultHandler: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null

    @Volatile
    var defaultCallbackResultHandler: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null

    /** The app's interceptor of paywall actions (Fenteno.setPaywallActionsInterceptor). */
    @Volatile
    var paywallActionHandler: ((PLYPresentationInfo?, PLYPresentationAction, PLYPresentationActionParameters, (Boolean) -> Unit) -> Unit)? = null

    /** The plan the user chose to buy. */
    @Volatile
    var planToBuy: PLYPlan? = null

    /** How the paywall ended, once known. */
    @Volatile
    var purchaseResult: PLYProductViewResult? = null

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun addContainer(container: ContainerView) {
        containers.add(container)
    }

    /** Runs [action] for the presentation on top, after the app's interceptor lets it go on. */
    fun processAction(action: PLYPresentationAction, parameters: PLYPresentationActionParameters) {
        val handler = paywallActionHandler
        if (handler == null) {
            proceed(action, parameters)
        } else {
            handler(null, action, parameters) { goOn -> if (goOn) proceed(action, parameters) }
        }
    }

    private fun proceed(action: PLYPresentationAction, parameters: PLYPresentationActionParameters) {
        val top = listeners.lastOrNull() ?: return
        when (action) {
            PLYPresentationAction.CLOSE -> close(false)
            PLYPresentationAction.PURCHASE -> parameters.plan?.let { top.onPurchase(it) }
            PLYPresentationAction.RESTORE -> top.onRestore()
            PLYPresentationAction.LOGIN -> {}
        }
    }

    /** Closes the presentation on top; the stand-in does not animate. */
    fun close(animated: Boolean) {
        listeners.lastOrNull()?.onClose()
    }

    /** Gives the presentation now on top back its state, on the main thread. */
    suspend fun restoreState() = withContext(Dispatchers.Main) {
        listeners.lastOrNull()?.restoreState()
    }

    /** Sizes the components: none are built here. */
    fun applyDimensionsConstraints() {}

    /** Marks the plan [planVendorId] selected in [container] (all when null): no component here. */
    fun applySelectedForPlan(container: ContainerView?, planVendorId: String?) {}

    /** Marks the presentation [presentationVendorId] selected in [container] (all when null): no component here. */
    fun applySelectedForPresentation(container: ContainerView?, presentationVendorId: String?) {}

    /** Refreshes the price labels: no component here. */
    fun updateAllLabels() {}

    /** Sets up TV focus between components: no component here. */
    fun setupFocus() {}

    /** Takes the purchase buttons out of their loading state: no component here. */
    fun resetToNormalState() {}
}
