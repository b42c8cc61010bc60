package com.zenvitix.marine.androidapp.ui.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import analytics.ScreenTracker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.core.FlagsComponent
import app.purchase.PurchaseActivityInjector
import app.purchase.PurchaseObservers
import app.purchase.FentenoActionLambda
import app.purchase.UserViewModel
import app.purchase.HasSubscription
import app.dispatch.PurchaseScreen
import app.purchase.PurchaseResultHandler
import app.ui.ActivityInjector
import app.ui.BaseMeteoActivity
import app.ui.FunctionObserverAdapter
import app.ui.LaunchContract
import com.zenvitix.marine.androidapp.R
import io.fenteno.ext.Fenteno
import kotlinx.coroutines.launch

/**
 * Paywall screen. Its result always carries EXTRA_PLACEMENT and EXTRA_HAS_SUBSCRIBE, and it
 * reports not subscribed unless something replaces the default set in onCreate.
 */
class PurchaseActivity : BaseMeteoActivity(R.layout.activity_fenteno), PurchaseScreen {

    companion object {
        private const val DEFAULT_RESULT_CODE = 0
        private const val STATE_PLACEMENT_LABEL = "placement_label"
        private const val STATE_IS_MANDATORY = "is_mandatory"
        private const val STATE_PRESENTATION_FETCH_IN_PROGRESS = "presentation_fetch_in_progress"

        /**
         * The extras always say not subscribed, whatever resultCode is passed.
         */
        fun finishWithResult(activity: PurchaseActivity, resultCode: Int, placement: PurchasePlacement) {
            val result = Intent().apply {
                putExtra("EXTRA_PLACEMENT", placement)
                putExtra("EXTRA_HAS_SUBSCRIBE", false)
            }
            activity.setResult(resultCode, result)
            activity.finish()
        }

        /** The paywall for [placement], as Purchase launches it. */
        fun getIntent(context: Context, placement: PurchasePlacement): Intent =
            Intent(context, PurchaseActivity::class.java).putExtra("EXTRA_PLACEMENT", placement)
    }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 12))
    }

    override val userViewModel by viewModels<UserViewModel>()
    lateinit var placement: PurchasePlacement
    var isMandatory = false
    var presentationFetchInProgress = false
    override var actionsInterceptor: ((Boolean) -> Unit)? = null
    /** Whether the user's subscription is known to be active (the dispatch hub's task 14 reads it). */
    override val purchaseCompleted: Boolean
        get() = userViewModel.state.value is HasSubscription
    lateinit var resultLauncher: ActivityResultLauncher<Any?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placement restored from the saved label, else taken from the launching intent.
        val currentPlacement = savedInstanceState?.let { it.getString(STATE_PLACEMENT_LABEL) ?: "" }
            ?.let { label -> PurchasePlacement.values().find { it.label == label } }
            ?: intent.getSerializableExtra("EXTRA_PLACEMENT") as? PurchasePlacement
            ?: return
        // A saved label that matches no PurchasePlacement falls back to the intent extra. If neither
        // gives a placement, onCreate returns before this line and placement stays uninitialized.
        placement = currentPlacement
        isMandatory = intent.getBooleanExtra("EXTRA_IS_MANDATORY", false)

        // Default result: not subscribed.
        setResult(DEFAULT_RESULT_CODE, Intent().apply {
            putExtra("EXTRA_PLACEMENT", placement)
            putExtra("EXTRA_HAS_SUBSCRIBE", false)
        })

        // registerForActivityResult must be called before the activity is started, which is why it
        // happens in onCreate.
        resultLauncher = registerForActivityResult(LaunchContract(0), PurchaseObservers(this, 2))

        // Fenteno keeps this interceptor for the whole process. onDestroy sets it back to null
        // so it stops pointing at this activity.
        Fenteno.setPaywallActionsInterceptor(FentenoActionLambda(this))

        userViewModel.loading.observe(this, FunctionObserverAdapter(2, PurchaseObservers(this, 0)))

        userViewModel.state.observe(this, FunctionObserverAdapter(2, PurchaseObservers(this, 1)))

        val userViewModel = this.userViewModel
        // This copies the intent value before launch, so the coroutine uses it even if
        // onRestoreInstanceState later replaces isMandatory.
        val mandatory = isMandatory
        userViewModel.viewModelScope.launch { userViewModel.loadAuth(mandatory) }
    }

    override fun onDestroy() {
        Fenteno.setPaywallActionsInterceptor(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Disables the transition animation each time the activity pauses.
        overridePendingTransition(0, 0)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate, so the saved values overwrite the ones read from the intent
        // there.
        isMandatory = savedInstanceState.getBoolean(STATE_IS_MANDATORY, false)
        presentationFetchInProgress = savedInstanceState.getBoolean(STATE_PRESENTATION_FETCH_IN_PROGRESS, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the label is saved, and onCreate maps it back by matching PurchasePlacement.label.
        outState.putString(STATE_PLACEMENT_LABEL, placement.label)
        outState.putBoolean(STATE_IS_MANDATORY, isMandatory)
        outState.putBoolean(STATE_PRESENTATION_FETCH_IN_PROGRESS, presentationFetchInProgress)
    }

    override fun inject() {
        // Field injection from the activity component, done once.
        if (!injected) {
            injected = true
            (generatedComponent() as PurchaseActivityInjector as FlagsComponent).graph.run {
                analyticsTracker = analyticsTrackerProvider.get() as ScreenTracker
                advertisingManager = advertisingManagerProvider.get()
            }
        }
    }
}
