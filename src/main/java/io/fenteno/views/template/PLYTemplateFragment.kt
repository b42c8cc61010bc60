/*
 * Hosts one paywall presentation. It checks the SDK configuration, then obtains a presentation
 * from the matching cache, a test template or a fetch. It registers that presentation as current
 * in the shared PLYViewController, builds its component tree into the content frame, and reveals
 * it once containers report loaded or a 500 ms fallback fires. User actions dispatched by the
 * controller come back through the Listener overrides (purchase, restore, open another
 * presentation, web links, close). Because state lives in singletons (PLYViewController, PLYEvent,
 * PLYPresentationManager), lifecycle order matters: onAttach registers the listener, onViewCreated
 * starts loading, and the teardown runs once behind a flag.
 */
package io.fenteno.views.template

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed

import io.fenteno.R
import io.fenteno.common.getDeviceType
import io.fenteno.common.isTV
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
import io.fenteno.views.PLYPurchaseFragment
import io.fenteno.views.PLYTVLinkActivity
import io.fenteno.views.PLYWebViewActivity
import io.fenteno.views.getComponentView
import io.fenteno.views.parseColor
import io.fenteno.views.template.containers.ContainerView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PLYTemplateFragment() : PLYPurchaseFragment(), PLYViewController.Listener {

    /**
     * Frame that receives the generated component view. It is lateinit and assigned in
     * onViewCreated, so any access before then throws.
     */
    private lateinit var content: FrameLayout
    private lateinit var contentLoadingProgress: ProgressBar
    private var buttonCloseTemplate: ImageView? = null
    /**
     * Set to true by handleActionBar when the host activity exposes an action bar.
     * onContainersLoaded then keeps the in-template close button hidden.
     */
    private var hasActionBar: Boolean = false
    /**
     * Vendor id of the presentation to show. It is taken from arguments or saved state, replaced
     * by the loaded presentation's vendorId in refreshPresentation, and written out in
     * onSaveInstanceState.
     */
    private var presentationId: String? = null

    /**
     * Makes onContainersLoaded run its reveal sequence once per load; refreshPresentation resets
     * it to false.
     */
    private var loaded = false
    /**
     * Makes onCloseFragment run once, although onDestroyView, onDetach and onClose can each call
     * it.
     */
    private var closed = false

    /**
     * Returns a test presentation read from the app assets when template is given; otherwise
     * fetches one and fills its missing placement and A/B test fields. Returns null when the
     * fragment is detached or the fetch throws PLYError. On that error it first reports a failed
     * load, logs, and shows an alert whose action closes this fragment.
     */
    private suspend fun getPresentation(
        placementVendorId: String?,
        productId: String?,
        planId: String?,
        template: String?,
        displayMode: PLYPresentationDisplayMode
    ): PLYPresentation? {
        // Checked first because requireContext below throws when the fragment is not attached.
        if (!isAdded) return null
        return try {
            if (template != null) {
                PLYPresentationManager.getTestPresentation(requireContext().assets, template)
            } else {
                val presentation =
                    PLYPresentationManager.getPresentation(
                        presentationId,
                        placementVendorId,
                        productId,
                        planId,
                        displayMode
                    )

                // Until this fragment registers its own presentation, current is whichever
                // presentation the controller last made current, such as the one that called
                // onOpenPresentation. Each null field of the fetched copy falls back to that
                // presentation's value; for example, a fetched placementId of null with a current
                // placementId of "p1" yields "p1".
                val currentPresentation = PLYViewController.current?.presentation

                presentation.copy(
                    placementVendorId = presentation.placementVendorId ?: currentPresentation?.placementVendorId,
                    placementId = presentation.placementId ?: currentPresentation?.placementId,
                    abTestId = presentation.abTestId ?: currentPresentation?.abTestId,
                    abTestVendorId = presentation.abTestVendorId ?: currentPresentation?.abTestVendorId,
                    abTestVariantId = presentation.abTestVariantId ?: currentPresentation?.abTestVariantId,
                    abTestVariantVendorId = presentation.abTestVariantVendorId ?: currentPresentation?.abTestVariantVendorId,
                )
            }
        } catch (e: PLYError) {
            // Reports failure to the one-shot paywall-loaded callback before the alert is shown.
            onPresentationLoaded(false)
            PLYLogger.e("Error fetching presentation ${e.message}", throwable = e)
            displayAlert(PLYAlertMessage.InAppError(e),
                action = {
                    onClose()
                })
            null
        }
    }

    /**
     * Registers for controller callbacks for as long as the fragment is attached; onDetach removes
     * the registration.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        PLYViewController.addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnClickListener {
            // Intercepts clicks so they are not passed to the views behind
        }

        // The two views from the layout are non-null; the close button below is nullable, so every
        // use of it goes through safe calls.
        content = view.findViewById<FrameLayout>(R.id.content) as FrameLayout
        contentLoadingProgress = view.findViewById<ProgressBar>(R.id.contentLoadingProgress) as ProgressBar
        buttonCloseTemplate = view.findViewById(R.id.buttonCloseTemplate) as ImageView?

        // Background color
        (arguments?.getString("backgroundColor") ?: savedInstanceState?.getString("backgroundColor"))?.let {
            view.setBackgroundColor(it.parseColor(Color.WHITE))
        }

        (arguments?.getString("progressColor") ?: savedInstanceState?.getString("progressColor"))?.let {
            // Uses the progressColor value with black as fallback; without one, the tint comes
            // from the ply_white_tv color resource. Callers store the presentation's
            // closeButtonColor under this key.
            contentLoadingProgress.indeterminateTintList = ColorStateList.valueOf(it.parseColor(Color.BLACK))
        } ?: run {
            contentLoadingProgress.indeterminateTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.ply_white_tv,
                    null
                )
            )
        }

        // Turns the bottom system inset into bottom padding. With clipToPadding off, children
        // still draw inside that padding. The insets are returned unconsumed.
        content.setOnApplyWindowInsetsListener { _, insets ->
            val offset: Int = insets.systemWindowInsetBottom
            content.setPaddingRelative(0, 0, 0, offset)
            content.clipToPadding = false
            return@setOnApplyWindowInsetsListener insets
        }

        // This local shadows the field; the field prefers the argument, but the cache check inside
        // the coroutine below reads this saved-state value.
        val presentationId = savedInstanceState?.getString("presentationId")
        this.presentationId = arguments?.getString("presentationId") ?: presentationId

        // Pushes the close button down by the top system inset through its top margin.
        buttonCloseTemplate?.setOnApplyWindowInsetsListener { _, windowInsets ->
            val topInset = windowInsets.systemWindowInsetTop
            buttonCloseTemplate?.let { button ->
                val params = button.layoutParams as FrameLayout.LayoutParams
                params.topMargin = topInset
                button.layoutParams = params
            }
            windowInsets
        }

        // Stops if configuration fails, since verifyConfiguration has then already shown an alert.
        // The cached presentation is reused only when its vendorId equals the saved-state id; with
        // neither present both sides are null and the cache, itself null, yields no presentation.
        lifecycleScope.launch {
            if (!verifyConfiguration()) return@launch

            val cachedPresentation = PLYPresentationManager.cachedPresentation
            val presentation = if (cachedPresentation?.vendorId == presentationId) {
                PLYPresentationManager.cachedPresentation
            } else {
                null
            }
            refreshPresentation(cache = presentation)
        }

        // The close tap goes through the controller's CLOSE action instead of calling onClose
        // directly.
        buttonCloseTemplate?.setOnClickListener {
            PLYViewController.processAction(
                PLYPresentationAction.CLOSE,
                PLYPresentationActionParameters()
            )
        }
    }

    /**
     * Can be reached from the controller callback or from the 500 ms fallback in display; the
     * loaded flag lets only the first call through. After a 50 ms delay it applies dimension
     * constraints and the default plan and presentation selections, marks the presentation
     * displayed, swaps the spinner for the content, styles the close button, sends
     * PresentationViewed and reports a successful load.
     */
    override fun onContainersLoaded() {
        if (loaded) return

        loaded = true
        lifecycleScope.launch {
            delay(50)
            PLYViewController.applyDimensionsConstraints()
            PLYViewController.applySelectedForPlan(null, PLYViewController.current?.presentation?.defaultPlanVendorId)
            PLYViewController.applySelectedForPresentation(null, PLYViewController.current?.presentation?.defaultPresentationVendorId)
            PLYViewController.current?.onDisplayed()

            content.visibility = View.VISIBLE
            contentLoadingProgress.visibility = View.GONE

            // For example, with an action bar the button is hidden whatever the presentation says.
            // With no action bar and isCloseButtonVisible true it is shown, and a null
            // presentation hides it.
            buttonCloseTemplate?.visibility =
                if (!hasActionBar && PLYViewController.current?.presentation?.isCloseButtonVisible == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // The close button color falls back to black when the presentation has none.
            buttonCloseTemplate?.imageTintList = ColorStateList.valueOf(
                PLYViewController.current?.presentation?.closeButtonColor.parseColor(Color.BLACK)
            )

            PLYManager.newEvent(
                PLYEvent.PresentationViewed
            )
            onPresentationLoaded(true)
        }
    }

    /**
     * Rebuilds the content from the presentation's root component and returns the launched Job,
     * which refreshPresentation does not wait on. After building the views it warns about
     * anonymous users without an action handler and retries product loading once. On TV it sets up
     * focus.
     */
    private fun display(presentation: PLYPresentation): Job {
        return lifecycleScope.launch {
            if (!isAdded) return@launch

            // Clearing first keeps a refresh from stacking a second view tree on the old one.
            content.removeAllViews()

            presentation.root?.let { root ->
                val componentView = getComponentView(content, root)
                componentView?.componentView?.let { view ->

                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // Only container views are registered with the controller; other root
                    // components are added to the frame without registration.
                    if (componentView is ContainerView) {
                        PLYViewController.addContainer(componentView)
                    }

                    content.addView(view)

                    // Fallback for when the controller never reports the containers as loaded.
                    lifecycleScope.launch {
                        delay(500)

                        if (!loaded) {
                            onContainersLoaded()
                        }
                    }
                }
            }

            if (Fenteno.isAnonymous() && PLYViewController.paywallActionHandler == null) {
                PLYLogger.w("Your app is showing paywalls to anonymous users but doesn't listen to Login tapped button event. You shall use `Fenteno.setPaywallActionsInterceptor() to listen to that event and display your login view or identify your user using `Fenteno.userLogin()`")
            }

            // When no store products are known, products are requested once more and the check is
            // repeated. A second failure sends StoreProductFetchFailed; success refreshes all
            // labels with the now available product data.
            if (!PLYProductsManager.hasStoreProducts()) {
                PLYLogger.w("Trying again to retrieve ${PLYStoreManager.storeType} products to purchase")
                Fenteno.allProducts()
                if (!PLYProductsManager.hasStoreProducts()) {
                    PLYLogger.w("No products were found in ${PLYStoreManager.storeType} to purchase")
                    PLYManager.newEvent(PLYEvent.StoreProductFetchFailed(null))
                } else {
                    PLYViewController.updateAllLabels()
                }
            }

            // handle TV device
            val deviceType: String = (requireContext().getDeviceType())
            if (deviceType == "TV") {
                PLYViewController.setupFocus()
            }
        }
    }

    /**
     * Tries the AppCompat support action bar first and the platform action bar otherwise. Either
     * one sets hasActionBar, enables the up arrow and sets the title, which refreshPresentation
     * supplies as the presentation's vendorId. It runs before display, so the close button
     * decision sees the flag.
     */
    private fun handleActionBar(title: String?) {
        when (val activity = activity) {
            is AppCompatActivity -> {
                activity.supportActionBar?.let {
                    hasActionBar = true
                    it.setDisplayHomeAsUpEnabled(true)
                    title?.let { title -> it.setTitle(title) }
                }
            }
            else -> {
                activity?.actionBar?.let {
                    hasActionBar = true
                    it.setDisplayHomeAsUpEnabled(true)
                    title?.let { title -> it.setTitle(title) }
                }
            }
        }
    }

    /**
     * A preview presentation (preview == true) only logs and resets the progress state. Null or
     * false proceeds to purchase, which calls hideProgress when it completes.
     */
    override fun onPurchase(plan: PLYPlan) {
        val isInPreviewMode = PLYViewController.current?.presentation?.preview
        if ((isInPreviewMode != null) && isInPreviewMode) {
            PLYLogger.e("You cannot make purchases in preview mode")
            hideProgress()
            return
        }

        purchase(
            plan,
        ) { hideProgress() }
    }

    /**
     * Uses the same preview guard as onPurchase. Otherwise it sends RestoreStarted and starts a
     * restore, passing false to restorePurchases.
     */
    override fun onRestore() {
        val isInPreviewMode = PLYViewController.current?.presentation?.preview
        if ((isInPreviewMode != null) && isInPreviewMode) {
            PLYLogger.e("You cannot make purchases in preview mode")
            hideProgress()
            return
        }

        PLYManager.newEvent(
            PLYEvent.RestoreStarted
        )

        PLYManager.restorePurchases(false)
    }

    override fun onDisplayError(alertMessage: PLYAlertMessage) {
        displayAlert(alertMessage)
    }

    /**
     * Handles the purchase-flow states that end in an alert; any other state goes to the
     * superclass.
     */
    override fun observeState(state: State) {
        when (state) {
            is State.PurchaseComplete -> {
                // Result and plan are stored on the controller before the isAdded check, so they
                // are still delivered by onCloseFragment when this fragment is already gone.
                PLYViewController.purchaseResult = PLYProductViewResult.PURCHASED
                PLYViewController.planToBuy = state.plan

                if (!isAdded) return

                // The message depends on whether a vendor user id is stored. The close action
                // checks isAdded and isVisible again because the alert is dismissed later.
                displayAlert(
                    if (PLYManager.storage.vendorUserId != null) PLYAlertMessage.InAppSuccess else PLYAlertMessage.InAppSuccessUnauthentified,
                    action = {
                        if (isAdded && isVisible) {
                            PLYViewController.close(true)
                        }
                    })
            }

            is State.RestorationComplete -> {
                PLYViewController.purchaseResult = PLYProductViewResult.RESTORED
                PLYViewController.planToBuy = state.plan

                // A silent restoration records its result but shows no alert.
                if (!isAdded || state.isSilent) return

                displayAlert(
                    if (PLYManager.storage.vendorUserId != null) PLYAlertMessage.InAppRestorationSuccess else PLYAlertMessage.InAppSuccessUnauthentified,
                    action = {
                        if (isAdded && isVisible) {
                            PLYViewController.close(true)
                        }
                    })
            }

            is State.PurchaseDeferred -> {
                PLYManager.newEvent(
                    PLYEvent.ReceiptValidated(
                        planVendorId = state.planVendorId
                    )
                )
                val product = PLYManager.storage.products.find {
                    it.plans.any { plan ->
                        plan.id == PLYViewController.planToBuy?.id
                    }
                }

                val subscription = product?.let { product ->
                    PLYManager.storage.subscriptions.find { subscription ->
                        product.plans.any { plan -> plan.id == subscription.plan.id }
                    }
                }

                val renewalDate = subscription?.data?.getFormattedRenewalDate(requireContext())
                displayAlert(
                    PLYAlertMessage.InAppOptionChangedSuccess(renewalDate),
                    action = {
                        if (isAdded && isVisible) {
                            PLYViewController.close(true)
                        }
                    }
                )
                hideProgress()
            }

            else -> super.observeState(state)
        }
    }

    /**
     * true if there is no more presentations in the backstack
     */
    private val isRootFragment: Boolean
        get() = try {
            // All three must be empty: the controller's presentation map and both back stacks. Any
            // exception while reading them counts as root.
            PLYViewController.presentations.isEmpty()
                    && (parentFragment?.childFragmentManager?.backStackEntryCount ?: 0) == 0
                    && parentFragmentManager.backStackEntryCount == 0
        } catch (e: Exception) {
            true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the home/up item.
        setHasOptionsMenu(true)
    }

    /**
     * Teardown runs while the view still exists; the later call from onDetach returns early on the
     * closed flag.
     */
    override fun onDestroyView() {
        onCloseFragment()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The listener is removed before the teardown call; after a close from onDestroyView or
        // onClose, that call returns at once.
        PLYViewController.removeListener(this)
        onCloseFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // TV devices inflate a separate layout; both are expected to provide the view ids looked
        // up in onViewCreated.
        return if (requireContext().isTV()) {
            inflater.inflate(R.layout.ply_fragment_tv_template, container, false)
        } else inflater.inflate(R.layout.ply_fragment_template, container, false)
    }

    /**
     * Runs once per fragment. It clears the static PLYEvent tracking, sends PresentationClosed,
     * resets the store state and tells the current presentation it is destroyed. It then drops the
     * last presentation entry. The root fragment delivers the result, while a nested fragment asks
     * the controller to restore the previous presentation.
     */
    private fun onCloseFragment() {
        if (closed) return
        closed = true

        // Reset the tracked state of the displayed presentation
        PLYEvent.displayedPresentation = null
        PLYEvent.placementVendorId = null
        PLYEvent.abTestVendorId = null
        PLYEvent.abTestVariantVendorId = null
        PLYEvent.fromDeeplink = false
        PLYEvent.selectedPlan = null
        PLYEvent.purchasablePlans.clear()
        PLYEvent.carousels.clear()

        PLYManager.newEvent(
            PLYEvent.PresentationClosed
        )

        // GlobalScope is used because this can run in onDetach, after the fragment's
        // lifecycleScope has been cancelled.
        GlobalScope.launch {
            PLYStoreManager.updateState(State.Setup)
        }
        PLYViewController.current?.onDestroy()

        // Removes the last key in the map's iteration order as this fragment's presentation, then
        // makes the new last key current. For example, keys [a, b] become [a] with a current.
        if (PLYViewController.presentations.isNotEmpty()) {
            PLYViewController.presentations.remove(
                PLYViewController.presentations.keys.last()
            )

            if (PLYViewController.presentations.keys.isNotEmpty()) {
                PLYViewController.currentPresentationId =
                    PLYViewController.presentations.keys.last()

                // handle TV device
                val deviceType: String = (requireContext().getDeviceType())
                if (deviceType == "TV") {
                    PLYViewController.setupFocus()
                }
            }
        }

        // With no recorded result the outcome is CANCELLED. The custom handler is preferred over
        // the default one and receives the result and planToBuy. Handler, result and cached
        // presentation are then cleared so the next paywall starts fresh.
        if (isRootFragment) {
            if (PLYViewController.purchaseResult == null) {
                PLYViewController.purchaseResult = PLYProductViewResult.CANCELLED
            }

            (PLYViewController.callbackResultHandler ?: PLYViewController.defaultCallbackResultHandler)
                ?.let {
                    PLYViewController.purchaseResult?.let { purchaseResult ->
                        it.invoke(purchaseResult, PLYViewController.planToBuy)
                    }
                }

            PLYViewController.callbackResultHandler = null
            PLYViewController.purchaseResult = null
            PLYPresentationManager.cachedPresentation = null
        } else {
            GlobalScope.launch {
                PLYViewController.restoreState()
            }
        }
    }

    /**
     * Writes the same keys onViewCreated reads back. progressColor stores the close button color,
     * matching what onOpenPresentation passes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("backgroundColor", PLYViewController.current?.presentation?.backgroundColor)
        outState.putString("progressColor", PLYViewController.current?.presentation?.closeButtonColor)
        outState.putString("presentationId", presentationId)
    }

    override fun onStart() {
        super.onStart()
        // onStart and onStop mark the current presentation displayed or hidden, following the
        // fragment's visibility.
        PLYViewController.current?.onDisplayed()
    }

    override fun onStop() {
        super.onStop()
        PLYViewController.current?.onHidden()
    }


    /**
     * Closes through whichever back stack holds an entry. The parent's child manager is tried
     * first, then this fragment's own manager, and a back press is used when a pop fails or both
     * stacks are empty. Every branch runs onCloseFragment.
     */
    override fun onClose() {
        lifecycleScope.launch {
            PLYStoreManager.readyToPurchase()
        }
        // For example, with one entry in the parent's child stack that entry is popped. With none
        // there but one in parentFragmentManager, that stack is popped instead.
        if (isAdded && (parentFragment?.childFragmentManager?.backStackEntryCount ?: 0) > 0) {
            parentFragment?.childFragmentManager?.popBackStackImmediate()
            onCloseFragment()
        } else if (isAdded && parentFragmentManager.backStackEntryCount > 0) {
            val isPoped = parentFragmentManager.popBackStackImmediate()

            onCloseFragment()
            if (!isPoped) {
                activity?.onBackPressed()
            }
        } else {
            onCloseFragment()
            activity?.onBackPressed()
        }
    }

    override fun onOpenPresentation(presentationVendorId: String?) {
        // Stops this fragment observing purchase state for its view lifecycle, leaving those
        // states to the presentation opened next.
        Fenteno.purchaseStateLiveData.removeObservers(viewLifecycleOwner)
        if (!isAdded) return
        // On TV, focus is blocked here so D-pad focus cannot reach this fragment's views under the
        // new one; restoreState undoes this.
        if (requireContext().isTV()){
            view?.isFocusable = false
            view?.isFocusableInTouchMode = false
            (view as ViewGroup).descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        PLYViewController.current?.onHidden()

        (Fenteno.presentationFragment(presentationVendorId))?.let {
            it.arguments?.putString("backgroundColor", PLYViewController.current?.presentation?.backgroundColor)
            it.arguments?.putString("progressColor", PLYViewController.current?.presentation?.closeButtonColor)
            it.arguments?.putString("displayMode", arguments?.getString("displayMode") ?: PLYPresentationDisplayMode.DEFAULT.name)
            // The id is null only when the view or its parent is absent. Otherwise the new
            // fragment is added over this one in the same container with a back stack entry; if
            // not, it goes into the childFragment container, which is made visible first.
            val parentViewGroup = view?.parent as View?
            val fragmentContainerViewId = parentViewGroup?.id
            if (fragmentContainerViewId != null) {
                parentFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .add(
                        fragmentContainerViewId,
                        it,
                        "PresentationFragment"
                    )
                    .commitAllowingStateLoss()
            } else {
                val fragmentContainerView = view?.findViewById(R.id.childFragment) as FragmentContainerView?
                fragmentContainerView?.visibility = View.VISIBLE
                childFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .add(
                        R.id.childFragment,
                        it,
                        "PresentationFragment"
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun hideProgress() {
        // Resets the controller's views to their normal state; purchase and restore both use this
        // to end a progress display.
        PLYViewController.resetToNormalState()
    }

    /**
     * The paywall-loaded callback fires once and is cleared, so later successes or failures do not
     * report again.
     */
    private fun onPresentationLoaded(loaded: Boolean) {
        PLYViewController.callbackPaywallLoaded?.invoke(loaded)
        PLYViewController.callbackPaywallLoaded = null
    }

    private suspend fun refreshPresentation(
        cache: PLYPresentation?
    ) {
        // whenResumed runs the block only while the fragment is resumed and suspends it otherwise.
        // Returning null from getPresentation leaves the spinner visible behind the alert that
        // call already showed.
        this.whenResumed {
            loaded = false
            content.visibility = View.INVISIBLE
            contentLoadingProgress.visibility = View.VISIBLE

            // valueOf throws for a name that is not a PLYPresentationDisplayMode constant;
            // newInstance stores the enum's name.
            val displayMode = arguments?.getString("displayMode") ?: PLYPresentationDisplayMode.DEFAULT.name

            val presentation: PLYPresentation = cache
                ?: getPresentation(
                    arguments?.getString("placementId"),
                    arguments?.getString("productId"),
                    arguments?.getString("planId"),
                    arguments?.getString("template"),
                    PLYPresentationDisplayMode.valueOf(displayMode)
                ) ?: return@whenResumed

            // All plans of the presentation are registered with PLYEvent before the presentation
            // is displayed.
            val plans = PLYPresentationManager.fetchAllPlans(presentation)
            plans.forEach {
                PLYEvent.addPlan(it)
            }

            // Registering and making it current must come before display, because
            // onContainersLoaded and the close-button styling read PLYViewController.current.
            PLYViewController.apply {
                presentations[presentation.id] =
                    PresentationProperties(
                        presentation = presentation
                    )
                currentPresentationId = presentation.id
            }

            PLYEvent.displayedPresentation = presentation.vendorId
            PLYEvent.placementVendorId = presentation.placementVendorId
            PLYEvent.abTestVendorId = presentation.abTestVendorId
            PLYEvent.abTestVariantVendorId = presentation.abTestVariantVendorId

            handleActionBar(presentation.vendorId)

            // Caching with the vendorId lets a recreated fragment with that saved id skip the
            // fetch.
            PLYPresentationManager.cachedPresentation = presentation
            presentationId = presentation.vendorId

            display(presentation)

            // Runs right after display is launched, without waiting for that coroutine.
            content.setBackgroundColor(presentation.backgroundColor.parseColor(Color.WHITE))
        }
    }

    /**
     * Undoes the TV focus blocking from onOpenPresentation by restoring focusability, letting
     * descendants take focus and requesting focus. It then marks the current presentation
     * displayed again.
     */
    override fun restoreState() {
        if (!isAdded) return
        if (requireContext().isTV()){
            view?.isFocusable = true
            view?.isFocusableInTouchMode = true
            (view as ViewGroup).descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            view?.requestFocus()
        }
        PLYViewController.current?.onDisplayed()
    }

    override fun onOpenWebView(title: String?, url: String) {
        try {
            if (requireContext().isTV()) {
                // Without a title, the URL's host is used, and an empty string when the URL has no
                // host.
                val intent =
                    PLYTVLinkActivity.newIntent(requireContext(), url, title ?: Uri.parse(url).host ?: "")
                startActivity(intent)
            } else {
                val intent =
                    PLYWebViewActivity.newIntent(requireContext(), url, title ?: Uri.parse(url).host ?: "")
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            PLYLogger.e("Unable to display $url", throwable = e)
        }
    }

    override fun onOpenExternalDeepLink(url: String) {
        try {
            // Any failure to start the view intent, such as no matching activity or a malformed
            // URI, is logged instead of thrown.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            PLYLogger.e("Unable to open $url", throwable = e)
        }
    }

    override fun onOpenPromoCode() {
        try {
            // Opens the store's promo code URL; failures are logged like other external links.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLYStoreManager.promoCodeUrl)))
        } catch (e: Exception) {
            PLYLogger.e("Unable to open store for promo code", throwable = e)
        }
    }

    override fun onRefresh() {
        lifecycleScope.launch {
            // Passes no cache, so the presentation is fetched again.
            refreshPresentation(cache = null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The asynchronous popBackStack removes this fragment, and its teardown then runs
            // through onDestroyView.
            parentFragmentManager.popBackStack()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Fails at once when no API key is set. If PLYManager already reports itself configured it
     * succeeds; otherwise it sets the context, configures, and checks again. On each failure it
     * reports a failed load and shows an alert that closes the fragment. The final alert names the
     * missing part taken from the second value returned by isConfigured.
     */
    private suspend fun verifyConfiguration(): Boolean {
        if (Fenteno.apiKey == null) {
            onPresentationLoaded(false)

            PLYLogger.e("SDK configuration failed : API Key not set")

            displayAlert(PLYAlertMessage.InAppError(PLYError.Application("SDK configuration failed : API Key not set")),
                action = {
                    onClose()
                })

            return false
        }

        if (PLYManager.isConfigured().first) return true

        PLYManager.setContext(requireContext())
        PLYManager.configure()

        if (PLYManager.isConfigured().first) return true

        onPresentationLoaded(false)
        PLYLogger.e("SDK configuration failed : Store or products not set")

        displayAlert(PLYAlertMessage.InAppError(PLYError.Application("SDK configuration failed : ${PLYManager.isConfigured().second} not found")),
            action = {
                onClose()
            })

        return false
    }

    companion object {
        /**
         * No template key is stored, so fragments built here take the fetch path in
         * getPresentation. displayMode is stored as the enum name for the valueOf call in
         * refreshPresentation.
         */
        fun newInstance(
            presentationId: String?,
            placementId: String?,
            productId: String?,
            planId: String?,
            displayMode: PLYPresentationDisplayMode
        ): PLYTemplateFragment {
            return PLYTemplateFragment().apply {
                arguments = bundleOf(
                    "placementId" to placementId,
                    "presentationId" to presentationId,
                    "productId" to productId,
                    "planId" to planId,
                    "displayMode" to displayMode.name
                )
            }
        }
    }
}
