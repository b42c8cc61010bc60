/*
 * Hosts a paywall presentation inside a FrameLayout. Once attached to a window it checks SDK
 * configuration, loads a presentation (from the cache, a test asset or the presentation manager)
 * and builds its component tree into the content frame. It reveals the tree only after the
 * containers report that they have loaded. Shared state lives in PLYViewController: the
 * presentations map, the current presentation, the plan to buy, the purchase result and the
 * callbacks. This view reads and writes that state and acts as the controller's Listener for
 * purchase, restore, close and link actions. Purchase outcomes arrive through
 * Fenteno.purchaseState and become alerts and closes. Detaching stops the coroutines, pops the
 * presentation and, for the outermost view, reports the final result.
 */
package io.fenteno.views.template

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.fenteno.R
import io.fenteno.common.getActivity
import io.fenteno.common.getDeviceType
import io.fenteno.common.isTV
import io.fenteno.common.plyString
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationActionParameters
import io.fenteno.ext.PLYPresentationDisplayMode
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.Fenteno
import io.fenteno.ext.State
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.managers.PLYProductsManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYPresentation
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.views.PLYActivity
import io.fenteno.views.PLYTVLinkActivity
import io.fenteno.views.PLYWebViewActivity
import io.fenteno.views.getComponentView
import io.fenteno.views.parseColor
import io.fenteno.views.template.PLYViewController.addContainer
import io.fenteno.views.template.PLYViewController.addListener
import io.fenteno.views.template.PLYViewController.applyDimensionsConstraints
import io.fenteno.views.template.PLYViewController.applySelectedForPlan
import io.fenteno.views.template.PLYViewController.applySelectedForPresentation
import io.fenteno.views.template.PLYViewController.callbackPaywallClose
import io.fenteno.views.template.PLYViewController.callbackPaywallLoaded
import io.fenteno.views.template.PLYViewController.callbackResultHandler
import io.fenteno.views.template.PLYViewController.close
import io.fenteno.views.template.PLYViewController.current
import io.fenteno.views.template.PLYViewController.currentPresentationId
import io.fenteno.views.template.PLYViewController.defaultCallbackResultHandler
import io.fenteno.views.template.PLYViewController.paywallActionHandler
import io.fenteno.views.template.PLYViewController.planToBuy
import io.fenteno.views.template.PLYViewController.presentations
import io.fenteno.views.template.PLYViewController.processAction
import io.fenteno.views.template.PLYViewController.purchaseResult
import io.fenteno.views.template.PLYViewController.removeListener
import io.fenteno.views.template.PLYViewController.resetToNormalState
import io.fenteno.views.template.PLYViewController.setupFocus
import io.fenteno.views.template.PLYViewController.updateAllLabels
import io.fenteno.views.template.containers.ContainerView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The arguments bundle is read for the keys backgroundColor, progressColor, presentationId,
 * placementId, productId, planId, template and displayMode. When a key is absent, the colors and
 * presentation id fall back to the companion savedState left by a previous instance.
 */
class PLYTemplateView constructor(context: Context,
                         private val arguments: Bundle? = null,
                         attrs: AttributeSet? = null,
                         defStyleAttr: Int = 0,
                         defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    PLYViewController.Listener,
    DefaultLifecycleObserver,
    CoroutineScope {

    /**
     * Vendor id of the presentation shown here. It is passed to the manager when fetching, and
     * onPurchaseStateChanged ignores every state unless the controller's current presentation has
     * this same vendor id.
     */
    private var presentationId: String? = null
    /**
     * Latch for onViewDestroyed, so the tracking reset, the pop from the presentations map and the
     * result callback run at most once per instance.
     */
    private var closed = false

    /**
     * Looked up lazily, after init has inflated the layout; the !! makes any access before
     * inflation, or with a layout lacking this id, throw.
     */
    private val content by lazy { findViewById<FrameLayout>(R.id.content)!! }
    private val contentLoadingProgress by lazy { findViewById<ProgressBar>(R.id.contentLoadingProgress)!! }
    private val buttonCloseTemplate by lazy { findViewById<ImageView>(R.id.buttonCloseTemplate)!! }

    /**
     * A SupervisorJob, so a failing child coroutine does not cancel the purchaseState collector or
     * its siblings. Cancelling it in onDetachedFromWindow stops every coroutine launched through
     * this scope.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Every launch in this class runs on the main dispatcher, so coroutines can touch views
     * directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        // A view needs an id for Android to call onSaveInstanceState on it, so one is generated
        // here.
        id = ViewCompat.generateViewId()
        // TV devices get a separate layout; both layouts are expected to provide the content,
        // progress and close-button ids used by the lazy fields.
        if (context.isTV()) {
            inflate(context, R.layout.ply_template_tv_view, this)
        } else {
            inflate(context, R.layout.ply_template_view, this)
        }
    }

    /**
     * The create, resume, pause and destroy callbacks only call super and add no behaviour.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Returning to the foreground tells the current presentation it is displayed again; onStop
        // sends the matching hidden signal.
        current?.onDisplayed()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        current?.onHidden()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onAttachedToWindow() {
        // The steps here run in a fixed order: the restored presentation id is read before
        // savedState is cleared, and the loading coroutine is launched only after that.
        super.onAttachedToWindow()

        // While registered, this view receives the controller's Listener callbacks;
        // onDetachedFromWindow removes it.
        addListener(this)

        launch {
            // The collector runs until job is cancelled on detach, and every state it receives
            // goes through onPurchaseStateChanged on the main thread.
            Fenteno.purchaseState
                .collect { state -> onPurchaseStateChanged(state) }
        }

        (arguments?.getString("backgroundColor") ?: savedState?.backgroundColor)?.let {
            // The argument value takes precedence over the restored one, with Color.WHITE passed
            // to parseColor as its fallback.
            setBackgroundColor(it.parseColor(Color.WHITE))
        }

        (arguments?.getString("progressColor") ?: savedState?.progressColor)?.let {
            contentLoadingProgress.indeterminateTintList = ColorStateList.valueOf(it.parseColor(Color.BLACK))
        } ?: run {
            // With no progress color from arguments or saved state, the spinner uses the
            // ply_white_tv color resource.
            contentLoadingProgress.indeterminateTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.ply_white_tv, null))
        }

        content?.setOnApplyWindowInsetsListener{ _, insets ->
            content.setPaddingRelative(0, 0, 0, insets.systemWindowInsetBottom)
            content.clipToPadding = false
            insets
        }

        // Captured into a local because savedState is set to null a few lines below, before the
        // coroutine that needs this value runs.
        val restoredPresentationId: String? = savedState?.presentationId
        presentationId = arguments?.getString("presentationId") ?: restoredPresentationId

        buttonCloseTemplate?.setOnApplyWindowInsetsListener{ _, insets ->
            (buttonCloseTemplate.layoutParams as LayoutParams).apply {
                // Pushes the close button below the status bar by the top system inset; the layout
                // params are reassigned so the margin change takes effect.
                topMargin = insets.systemWindowInsetTop
                buttonCloseTemplate.layoutParams = this
            }
            insets
        }

        // savedState lives in the companion and is shared by every instance, so it is consumed
        // once here to keep a later, unrelated view from picking up these colors and id.
        savedState = null

        launch {
            // On failure verifyConfiguration has already shown an alert and reported the load as
            // failed, so nothing more is done.
            if (!verifyConfiguration()) return@launch

            // The cache is reused only when its vendorId matches the restored id. For example,
            // after recreation with restored id X and cached X, no fetch happens. On a fresh start
            // the restored id is null, so a cached presentation with a vendorId is not reused and
            // a new one is fetched.
            val cachedPresentation: PLYPresentation? = if (PLYPresentationManager.getCachedPresentation()?.vendorId == restoredPresentationId) {
                PLYPresentationManager.getCachedPresentation()
            } else {
                null
            }

            refreshPresentation(cachedPresentation)
        }

        buttonCloseTemplate?.setOnClickListener {
            // The close button goes through the same CLOSE action path as a close action defined
            // in the template.
            processAction(PLYPresentationAction.CLOSE, PLYPresentationActionParameters())
        }
    }

    override fun restoreState() {
        // Called by the controller when this view is in front again; the TV branch undoes the
        // focus blocking applied in onOpenPresentation.
        if (!isAttachedToWindow) return
        if (context.isTV()) {
            isFocusable = true
            isFocusableInTouchMode = true
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            requestFocus()
        }
        current?.onDisplayed()
    }

    private suspend fun refreshPresentation(cachePresentation: PLYPresentation?) {
        // Resetting loaded re-arms onContainersLoaded for the new tree, and the content stays
        // invisible behind the spinner until that callback reveals it.
        loaded = false
        content.visibility = INVISIBLE
        contentLoadingProgress.visibility = VISIBLE

        // The value must match a PLYPresentationDisplayMode name exactly, because valueOf throws
        // IllegalArgumentException for any other string.
        val displayMode = arguments?.getString("displayMode") ?: PLYPresentationDisplayMode.DEFAULT.name

        // A null presentation ends the refresh here; getPresentation shows its own alert when a
        // fetch fails.
        val presentation = cachePresentation ?: getPresentation(
            placementVendorId = arguments?.getString("placementId"),
            productId = arguments?.getString("productId"),
            planId = arguments?.getString("planId"),
            template = arguments?.getString("template"),
            displayMode = PLYPresentationDisplayMode.valueOf(displayMode)
        ) ?: return

        // Every plan of the presentation is registered with PLYEvent before anything is displayed.
        PLYPresentationManager.fetchAllPlans(presentation).forEach {
            PLYEvent.addPlan(it)
        }

        // Adding the entry and making it current is what the controller's helpers (labels,
        // selection, focus) act on; onViewDestroyed later pops the last key.
        presentations[presentation.id] = PresentationProperties(presentation = presentation)
        currentPresentationId = presentation.id

        // These event fields tag later events with this presentation's placement and A/B test
        // data; onViewDestroyed resets them to null.
        PLYEvent.displayedPresentation = presentation.vendorId
        PLYEvent.placementVendorId = presentation.placementVendorId
        PLYEvent.abTestVendorId = presentation.abTestVendorId
        PLYEvent.abTestVariantVendorId = presentation.abTestVariantVendorId

        // The cached copy is what the vendorId check in onAttachedToWindow can reuse after
        // recreation.
        PLYPresentationManager.setCachedPresentation(presentation)
        presentationId = presentation.vendorId

        display(presentation)
        // display returns a launched Job without waiting, so this background color is set while
        // the tree is still being built.
        content.setBackgroundColor(presentation.backgroundColor.parseColor(Color.WHITE))
    }

    /**
     * Returns false either when no API key is set or when configuring still leaves the SDK
     * unconfigured. In both cases it reports the load as failed and shows an alert; the API-key
     * alert calls onClose when dismissed, and the other closes the view.
     */
    private suspend fun verifyConfiguration(): Boolean  {
        if (Fenteno.apiKey == null) {
            onPresentationLoaded(false)
            PLYLogger.e("SDK configuration failed : API Key not set")
            displayAlert(
                PLYAlertMessage.InAppError(PLYError.Application("SDK configuration failed : API Key not set"))
            ) {
                onClose()
            }
            return false
        }

        // isConfigured returns a pair: first is the flag, and second names what is missing, which
        // goes into the alert text below.
        if (PLYManager.isConfigured().first) return true

        // The context is set before configure is called.
        PLYManager.setContext(context)
        PLYManager.configure()

        if (!PLYManager.isConfigured().first) {
            onPresentationLoaded(false)
            PLYLogger.e("SDK configuration failed : Store or products not set")
            displayAlert(
                PLYAlertMessage.InAppError(PLYError.Application("SDK configuration failed : ${PLYManager.isConfigured().second.toString()} not found")),
                configurationFailedCallback()
            )

            return false
        }

        return true
    }

    private suspend fun getPresentation(
        placementVendorId: String?,
        productId: String?,
        planId: String?,
        template: String?,
        displayMode: PLYPresentationDisplayMode
    ): PLYPresentation? {

        // A view detached while awaiting configuration gets no fetch, and no alert is shown for
        // it.
        if (!isAttachedToWindow) return null

        return try {
            if (template != null) {
                // A template name loads a test presentation from the app's assets, skipping the
                // remote fetch and the placement and A/B fill-in below.
                PLYPresentationManager.getTestPresentation(context.assets, template)
            } else {
                PLYPresentationManager.getPresentation(
                    presentationId = presentationId,
                    placementId = placementVendorId,
                    productVendorId = productId,
                    planVendorId = planId,
                    displayMode = displayMode
                ).let { presentation ->
                    // Missing placement and A/B test data is taken from the currently displayed presentation
                    presentation.copy(
                        placementVendorId = presentation.placementVendorId ?: current?.presentation?.placementVendorId,
                        placementId = presentation.placementId ?: current?.presentation?.placementId,
                        abTestId = presentation.abTestId ?: current?.presentation?.abTestId,
                        abTestVendorId = presentation.abTestVendorId ?: current?.presentation?.abTestVendorId,
                        abTestVariantId = presentation.abTestVariantId ?: current?.presentation?.abTestVariantId,
                        abTestVariantVendorId = presentation.abTestVariantVendorId ?: current?.presentation?.abTestVariantVendorId
                    )
                }
            }
        } catch (e: PLYError) {
            // Only PLYError is caught; the failure is reported to the loaded callback and the
            // alert closes the view when dismissed.
            onPresentationLoaded(false)
            PLYLogger.e("Error fetching presentation ${e.message}", e)
            displayAlert(PLYAlertMessage.InAppError(e), presentationFailedCallback())
            null
        }
    }

    /**
     * Launched on the main dispatcher so refreshPresentation returns at once. Whether this view is
     * still attached is checked again because the fetch suspended before this point.
     */
    private fun display(presentation: PLYPresentation): Job = launch {

        if (!isAttachedToWindow) return@launch

        // Removing the old tree first keeps a refresh from stacking a second presentation over the
        // previous one.
        content.removeAllViews()

        presentation.root?.let { root ->
            val componentView = content.getComponentView(root)
            componentView?.componentView?.let { targetView ->
                targetView.layoutParams = ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )

                // Container components are registered with the controller, which tracks them for
                // this presentation.
                if (componentView is ContainerView) {
                    addContainer(componentView)
                }

                content.addView(targetView)

                launch {
                    awaitDisplayedComponent()
                }
            }
        }

        // Only a log warning; display continues for anonymous users either way.
        if (Fenteno.isAnonymous() && paywallActionHandler == null) {
            PLYLogger.w("Your app is showing paywalls to anonymous users but doesn't listen to Login tapped button event. You shall use `Fenteno.setPaywallActionsInterceptor() to listen to that event and display your login view or identify your user using `Fenteno.userLogin()`")
        }
        
        // When no store products were loaded, one more fetch is attempted. Labels are refreshed
        // only if that fetch finds products; otherwise a StoreProductFetchFailed event with a null
        // reason is sent.
        if (!PLYProductsManager.hasStoreProducts()) {
            PLYLogger.w("Trying again to retrieve ${PLYStoreManager.storeType} products to purchase")
            Fenteno.allProducts()

            if (PLYProductsManager.hasStoreProducts()) {
                updateAllLabels()
            } else {
                PLYLogger.w("No products were found in ${PLYStoreManager.storeType} to purchase")
                PLYManager.newEvent(PLYEvent.StoreProductFetchFailed(null))
            }
        }

        // Focus setup on TV happens after the tree and labels are in place.
        if (context.getDeviceType() == "TV") {
            setupFocus()
        }
    }

    /**
     * One-shot latch: it is set on the first onContainersLoaded call and cleared by
     * refreshPresentation. It is internal, so other code in the module can read it.
     */
    internal var loaded = false
    override fun onContainersLoaded() {
        // Later container-loaded signals for the same tree are ignored, so the reveal and the
        // PresentationViewed event happen once per load.
        if (loaded) return
        loaded = true

        launch {
            // Waits 50 ms, then applies the steps in order: dimension constraints, default plan
            // and presentation selection, the displayed signal, and finally the reveal.
            delay(50L)
            applyDimensionsConstraints()

            applySelectedForPlan(null, current?.presentation?.defaultPlanVendorId)
            applySelectedForPresentation(null, current?.presentation?.defaultPresentationVendorId)
            current?.onDisplayed()

            content.visibility = VISIBLE
            contentLoadingProgress.visibility = GONE
            // The close button is shown only when the presentation asks for it, tinted with its
            // close-button color and falling back to black.
            buttonCloseTemplate?.visibility = if (current?.presentation?.isCloseButtonVisible == true) VISIBLE else GONE
            buttonCloseTemplate?.imageTintList = ColorStateList.valueOf(current?.presentation?.closeButtonColor.parseColor(Color.BLACK))

            // PresentationViewed is sent before the loaded callback receives true.
            PLYManager.newEvent(PLYEvent.PresentationViewed)

            onPresentationLoaded(true)
        }
    }

    override fun onOpenPresentation(productVendorId: String?) {

        // A nested presentation opens in a new PLYActivity. On TV this view stops taking focus so
        // D-pad navigation cannot reach the content behind it, and restoreState undoes this.
        if (!isAttachedToWindow) return

        if (context.isTV()) {
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }
        current?.onHidden()
        context.getActivity()?.let {
            val displayMode = arguments?.getString("displayMode") ?: PLYPresentationDisplayMode.DEFAULT.name
            // The loading screen of the new activity reuses the current presentation's background
            // and close-button colors. The display mode comes from this view's arguments, and
            // productVendorId is passed as the presentation id.
            val properties = PLYActivity.Properties(
                loadingBackgroundColor = current?.presentation?.backgroundColor,
                loadingIndicatorColor = current?.presentation?.closeButtonColor,
                presentationId = productVendorId,
                displayMode = PLYPresentationDisplayMode.valueOf(displayMode)
            )
            it.startActivity(
                PLYActivity.newIntent(
                    context,
                    properties
                )
            )
        }
    }

    override fun onClose() {
        launch {
            // The screen id is cleared in a coroutine, so it may finish after the close callback
            // below has already run.
            PLYManager.setScreenId(null)
        }

        // The callback is cleared after running, so a repeated close does not invoke it again.
        callbackPaywallClose?.invoke()
        callbackPaywallClose = null
    }

    override fun onRefresh() {
        launch {
            refreshPresentation(null)
        }
    }

    override fun onPurchase(plan: PLYPlan) {
        // Preview presentations never reach the store; the progress is hidden so the buttons
        // become usable again.
        val isPreview = current?.presentation?.preview ?: false
        if (isPreview) {
            PLYLogger.e("You cannot make purchases in preview mode")
            hideProgress()
            return
        }
        purchase(plan)
    }

    override fun onRestore() {
        val isPreview = current?.presentation?.preview ?: false
        if (isPreview) {
            PLYLogger.e("You cannot make purchases in preview mode")
            hideProgress()
            return
        }
        // RestoreStarted is sent before the restore begins, and showLoader is false.
        PLYManager.newEvent(PLYEvent.RestoreStarted)
        PLYManager.restorePurchases(showLoader = false)
    }

    override fun onDisplayError(alertMessage: PLYAlertMessage) {
        displayAlert(alertMessage)
    }

    override fun hideProgress() {
        // Hiding progress means returning the controller's views to their normal, non-loading
        // state.
        resetToNormalState()
    }

    override fun onOpenPromoCode() {
        // Any exception, including no app able to handle the URL, is only logged.
        try {
            context.getActivity()?.let {
                it.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(PLYStoreManager.getPromoCodeUrl()))
                )
            }
        } catch(e: Exception) {
            PLYLogger.e("Unable to open store for promo code", e)
        }
    }

    override fun onOpenExternalDeepLink(url: String) {
        try {
            context.getActivity()?.let {
                it.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                )
            }
        } catch(e: Exception) {
            PLYLogger.e("Unable to open $url", e)
        }
    }

    override fun onOpenWebView(title: String?, url: String) {
        try {
            if (context.isTV()) {
                context.getActivity()?.let {
                    it.startActivity(
                        PLYTVLinkActivity.newIntent(
                            context = context,
                            url = url,
                            title = title ?: Uri.parse(url).host ?: ""
                        )
                    )
                }
            } else {
                context.getActivity()?.let {
                    it.startActivity(
                        PLYWebViewActivity.newIntent(
                            context = context,
                            url = url,
                            title = title ?: Uri.parse(url).host ?: ""
                        )
                    )
                }
            }
        } catch (e: ActivityNotFoundException) {
            PLYLogger.e("Unable to display $url", e)
        }
    }

    private fun purchase(plan: PLYPlan, onCancelled: (() -> Unit)? = null): Job = launch {

        // If the live fetch throws, the subscriptions kept in local storage are used instead.
        val subscriptions = try {
            PLYManager.getInternalUserSubscriptions()
        } catch (e: Exception) {
            PLYManager.storage.subscriptions
        }

        val activity = context.getActivity()
        val product = PLYManager.productForPlan(plan)
        // Finds an existing subscription to the same product as the chosen plan, which makes this
        // a plan change rather than a first purchase.
        val subscription = subscriptions.firstOrNull { it.product.id == product?.id }
        // An owned subscription with the exact same store product id shows the already-premium
        // alert, and the view closes when it is dismissed.
        subscriptions.firstOrNull { it.plan.store_product_id == plan.store_product_id }?.let {
            PLYLogger.d("Plan already purchased ${it.plan.vendorId}")
            displayAlert(
                PLYAlertMessage.InAppError(PLYError.AlreadyPremium),
                alreadyPurchasedCallback()
            )
        } ?: run {
            // A subscription to the same product made in a different store asks for confirmation
            // first. For example, a monthly plan bought in another store followed by a tap on the
            // yearly plan of the same product leads to confirmPurchase. With the same store, an
            // unknown store or no subscription, the purchase starts directly.
            subscription?.data?.storeType?.let { storeType ->
                if (storeType != PLYStoreManager.storeType) {
                    confirmPurchase(storeType.displayName, plan, onCancelled)
                } else {
                    activity?.let {
                        // planToBuy is set before the purchase starts, so the purchase-state
                        // handler and the final result callback know which plan was involved.
                        planToBuy = plan
                        PLYManager.purchase(it, plan)
                    } ?: run {
                        PLYLogger.e("No activity found as host of Fenteno paywall view")
                    }
                }
            } ?: run {
                activity?.let {
                    planToBuy = plan
                    PLYManager.purchase(it, plan)
                } ?: run {
                    PLYLogger.e("No activity found as host of Fenteno paywall view")
                }
            }
        }
    }

    private fun confirmPurchase(store: String, plan: PLYPlan, onCancelled: (() -> Unit)?) {
        // Without a host activity no dialog is shown and nothing happens.
        val activity = context.getActivity() ?: return

        AlertDialog.Builder(activity)
            .setTitle(context.plyString(R.string.ply_modal_change_plan_different_store_title))
            .setMessage(String.format(context.plyString(R.string.ply_modal_change_plan_different_store_content), store))
            .setPositiveButton(context.plyString(R.string.ply_modal_change_plan_different_store_continue_button)) { dialog, _ ->
                context.getActivity()?.let {
                    planToBuy = plan
                    PLYManager.purchase(it, plan)
                } ?: run {
                    PLYLogger.e("No activity found as host of Fenteno paywall view")
                }
                dialog.dismiss()
            }
            .setNegativeButton(context.plyString(R.string.ply_modal_change_plan_different_store_cancel_button)) { dialog, _ ->
                onCancelled?.invoke()
                dialog.dismiss()
            }
            .create()
            .show()
    }

    fun displayAlert(alert: PLYAlertMessage, block: (() -> Unit)? = null) {
        // Alerts are dropped when this view is detached or not VISIBLE, and then block never runs.
        if (isAttachedToWindow && visibility == VISIBLE) {
            if (Fenteno.uiListener != null) {
                hideProgress()
                // When the app has a UI listener, the alert is handed to it and block is not
                // invoked, so the close-on-dismiss callbacks do not run on this path.
                Fenteno.uiListener?.onAlert(alert)
            } else {
                displayMessage(
                    context.plyString(alert.titleKey),
                    alert.contentMessage ?: context.plyString(alert.contentKey),
                    context.plyString(alert.buttonKey)
                ) {
                    block?.invoke()
                }
            }
        }
    }

    private fun displayMessage(title: String?, message: String?, button: String?, block: (() -> Unit)?) {
        val activity = context.getActivity()
        if (isAttachedToWindow && activity != null) {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button ?: context.plyString(android.R.string.ok)) { dialog, _ ->
                    block?.invoke()
                    dialog.dismiss()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * The already-purchased, configuration-failure and presentation-failure callbacks all close
     * the view with animation.
     */
    private fun alreadyPurchasedCallback(): () -> Unit = {
        closeAnimated()
    }

    private fun configurationFailedCallback(): () -> Unit = {
        closeAnimated()
    }

    private fun presentationFailedCallback(): () -> Unit = {
        closeAnimated()
    }

    private fun closeAnimated() {
        // close(true) is requested only while this view is attached and visible.
        if(isAttachedToWindow && visibility == VISIBLE) {
            close(true)
        }
    }

    private fun onPresentationLoaded(success: Boolean) {
        // One-shot: the loaded callback receives a single success or failure and is then cleared.
        callbackPaywallLoaded?.let {
            it(success)
        }
        callbackPaywallLoaded = null
    }
    
    private fun onViewDestroyed() {
        if (closed) return

        closed = true
        // Resets the event tracking fields set in refreshPresentation, so later events are not
        // tagged with this presentation.
        PLYEvent.apply {
            displayedPresentation = null
            placementVendorId = null
            abTestVendorId = null
            abTestVariantVendorId = null
            fromDeeplink = false
            selectedPlan = null
            purchasablePlans.clear()
            carousels.clear()
        }

        // Captured before the pop below changes current. GlobalScope is used because this view's
        // job is already cancelled when this runs from onDetachedFromWindow.
        val closedPresentation = current?.presentation
        GlobalScope.launch {
            PLYEvent.currentPresentation = closedPresentation
        }

        // The current presentation is destroyed before PresentationClosed is sent.
        current?.onDestroy()
        PLYManager.newEvent(PLYEvent.PresentationClosed)

        presentations.takeIf { it.isNotEmpty() }?.let {
            // The last key in the map's iteration order is removed, and the new last key, if any,
            // becomes current again.
            presentations.remove(presentations.keys.last())
            presentations.keys.takeIf { it.isNotEmpty() }?.let {
                currentPresentationId = presentations.keys.last()
                if(context.getDeviceType() == "TV") {
                    setupFocus()
                }
            }
        }

        // An empty map means this was the outermost presentation. Its result defaults to CANCELLED
        // and is passed, with planToBuy, to the registered handler or else to the default one. For
        // example, a completed purchase delivers PURCHASED and the plan, while closing without
        // buying delivers CANCELLED.
        if (isRootView()) {
            if (purchaseResult == null) purchaseResult = PLYProductViewResult.CANCELLED

            val callback = callbackResultHandler ?: defaultCallbackResultHandler
            purchaseResult?.let {
                callback?.invoke(it, planToBuy)
            }
            // Both are cleared after delivery, so the next paywall starts with no leftover result
            // or handler.
            callbackResultHandler = null
            purchaseResult = null
        } else {
            // A presentation is still underneath, so it is told it is displayed again; GlobalScope
            // is used because this view's scope is cancelled.
            GlobalScope.launch {
                current?.onDisplayed()
            }
        }
    }

    private fun isRootView(): Boolean {
        return try {
            // Any exception while reading the map is treated as the root case, so the result
            // callback still runs.
            presentations.isEmpty()
        } catch (ex: Exception) {
            true
        }
    }

    // region - PurchaseState

    internal fun onPurchaseStateChanged(state: State) {
        // Only the view whose presentation is the controller's current one reacts. For example, a
        // view lower in the stack with vendor id A ignores states while B is current.
        if (current?.presentation?.vendorId != presentationId) return

        when (state) {
            is State.PurchaseComplete -> {
                // The result and plan are recorded before the attachment check, so they reach the
                // result callback even when no alert can be shown.
                purchaseResult = PLYProductViewResult.PURCHASED
                planToBuy = state.plan
                if (!isAttachedToWindow) return

                displayAlert(
                    if (PLYManager.storage.vendorUserId != null) {
                        PLYAlertMessage.InAppSuccess
                    } else {
                        PLYAlertMessage.InAppSuccessUnauthentified
                    }
                ) {
                    if (isAttachedToWindow && visibility == VISIBLE) {
                        close(true)
                    }
                }
            }
            is State.RestorationComplete -> {
                purchaseResult = PLYProductViewResult.RESTORED
                planToBuy = state.plan
                if (!isAttachedToWindow) return
                // A silent restoration records RESTORED but shows no alert and does not close.
                if (state.isSilent) return

                displayAlert(
                    if (PLYManager.storage.vendorUserId != null) {
                        PLYAlertMessage.InAppRestorationSuccess
                    } else {
                        PLYAlertMessage.InAppSuccessUnauthentified
                    }
                ) {
                    if (isAttachedToWindow && visibility == VISIBLE) {
                        close(true)
                    }
                }
            }
            is State.PurchaseDeferred -> {
                // Finds the product containing planToBuy, then the stored subscription to any plan
                // of that product, to show its renewal date. If either lookup fails, the date is
                // null.
                PLYManager.newEvent(PLYEvent.ReceiptValidated(state.planVendorId))

                var newSubscription: PLYSubscriptionData? = null
                var formattedRenewalDate: String? = null
                val plan = planToBuy
                val newProduct = PLYManager.storage.products.firstOrNull { p ->
                    p.plans.any { it.id == plan?.id }
                }
                if (newProduct != null) {
                    newSubscription = PLYManager.storage.subscriptions.firstOrNull { it ->
                        newProduct.plans.map { it.id }.contains(it.plan.id)
                    }
                }

                formattedRenewalDate = newSubscription?.data?.getFormattedRenewalDate(context)

                displayAlert(PLYAlertMessage.InAppOptionChangedSuccess(formattedRenewalDate)) {
                    if (isAttachedToWindow && visibility == VISIBLE) {
                        close(true)
                    }
                }

                // When a UI listener exists, displayAlert has already hidden the progress, so it
                // is hidden here only in the dialog case.
                if (Fenteno.uiListener == null) hideProgress()
            }
            is State.Error -> {
                // A cancelled payment sends PurchaseCancelled with no alert, ProductNotFound shows
                // an alert, and a null error shows nothing; the progress is hidden in every case.
                if (state.error != null && state.error != PLYError.PaymentCancelled && state.error != PLYError.ProductNotFound) {
                    displayAlert(PLYAlertMessage.InAppError(state.error))
                }
                if (state.error == PLYError.PaymentCancelled) PLYManager.newEvent(PLYEvent.PurchaseCancelled)
                if (state.error == PLYError.ProductNotFound) {
                    displayAlert(PLYAlertMessage.InAppError(state.error))
                }
                hideProgress()
            }
            is State.ConsumedError -> {
                // The server message is carried inside a ValidationFailed error so that it appears
                // as the alert's content.
                displayAlert(
                    PLYAlertMessage.InAppError(
                        PLYError.ValidationFailed().apply { message = state.message }
                    )
                )
                if (Fenteno.uiListener == null) hideProgress()
            }
            is State.AlreadyPurchased -> {
                // An already-purchased state only hides the progress.
                hideProgress()
            }
            is State.RestorationFailed -> {
                if (!isAttachedToWindow) return
                if (state.isSilent) return
                displayAlert(
                    PLYAlertMessage.InAppRestorationError(state.error)
                )
                if (Fenteno.uiListener == null) hideProgress()
            }
            is State.RestorationNoProducts -> {
                displayAlert(
                    PLYAlertMessage.InAppError(PLYError.NoProductsToRestore)
                )
                if (Fenteno.uiListener == null) hideProgress()
            }
            is State.PurchaseFailed -> {
                if (!isAttachedToWindow) return
                // An unavailable store product also sends StoreProductFetchFailed with that
                // error's message before the alert.
                if (state.error == PLYError.StoreProductNotAvailable) {
                    PLYManager.newEvent(PLYEvent.StoreProductFetchFailed(PLYError.StoreProductNotAvailable.message))
                }
                displayAlert(PLYAlertMessage.InAppError(state.error))
                if (Fenteno.uiListener == null) hideProgress()
            }
            else -> {}
        }
    }

    // endregion

    // region - Lifecycle onDestroy

    override fun onDetachedFromWindow() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        // The listener is removed and the job cancelled before onViewDestroyed. Because of this,
        // work that must still happen after detach uses GlobalScope.
        removeListener(this)
        job.cancel()
        onViewDestroyed()
        super.onDetachedFromWindow()
    }

    // endregion

    companion object {
        /**
         * Shared by every instance. onSaveInstanceState sets it, and the next attached view reads
         * it and clears it.
         */
        private var savedState: SavedState? = null
    }

    /**
     * Holds the colors and presentation id needed to rebuild the same paywall after recreation.
     */
    class SavedState: BaseSavedState {
        /**
         * Keeps the parent view state so it is written ahead of this class's own fields.
         */
        private val parcelable: Parcelable?
        val backgroundColor: String?
        val progressColor: String?
        val presentationId: String?

        constructor(
            superState: Parcelable?,
            backgroundColor: String?,
            progressColor: String?,
            presentationId: String?
        ) : super(superState) {
            this.parcelable = superState
            this.backgroundColor = backgroundColor
            this.progressColor = progressColor
            this.presentationId = presentationId
        }

        override fun describeContents(): Int {
            // 0, because no file descriptors are written.
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Write order must match the read order in createFromParcel: super state, background
            // color, progress color, presentation id.
            parcel.writeParcelable(parcelable, flags)
            parcel.writeString(backgroundColor)
            parcel.writeString(progressColor)
            parcel.writeString(presentationId)
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android needs to
         * rebuild a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                // The class's own loader is passed so the nested super state can be unparcelled.
                return SavedState(
                    parcel.readParcelable<Parcelable>(SavedState::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // The progress color saved is the presentation's close-button color, the same color
        // onOpenPresentation uses for the loading indicator.
        val backgroundColor = current?.presentation?.backgroundColor
        val progressColor = current?.presentation?.closeButtonColor
        val presentationId = presentationId

        // The state is also stored in the companion, and that copy is what onAttachedToWindow
        // reads.
        return SavedState(superState, backgroundColor, progressColor, presentationId).apply {
            savedState = this
        }
    }
}
