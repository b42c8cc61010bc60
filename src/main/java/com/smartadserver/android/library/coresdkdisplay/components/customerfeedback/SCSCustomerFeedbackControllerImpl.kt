/*
 * Connects a customer-feedback button to a feedback dialog and a remote logger. The init block
 * registers the button's click handler, which notifies the listener and opens a dialog built by
 * the factory from the current reasons and framework version. When the dialog closes with a
 * reason, that reason is combined with the info passed to setInfo into three log nodes and sent to
 * the remote logger. setInfo must be called before a reason is chosen for anything to be logged.
 * Visibility and size changes run on the main dispatcher.
 */
package com.smartadserver.android.library.coresdkdisplay.components.customerfeedback

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger.SCSCustomerFeedbackRemoteLogger
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger.node.SCSCustomerFeedbackLogFeedbackNode
import com.smartadserver.android.library.coresdkdisplay.components.customerfeedback.remotelogger.node.SCSCustomerFeedbackLogSmartNode
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogNode
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogSDKNode
import com.smartadserver.android.library.coresdkdisplay.network.SCSNetworkInfo
import com.smartadserver.android.library.coresdkdisplay.util.SCSAppUtil
import com.smartadserver.android.library.coresdkdisplay.util.SCSAppUtilInterface
import com.smartadserver.android.library.coresdkdisplay.util.SCSButtonSize
import com.smartadserver.android.library.coresdkdisplay.util.SCSConstants
import com.smartadserver.android.library.coresdkdisplay.util.SCSDeviceInfo
import com.smartadserver.android.library.coresdkdisplay.util.SCSDeviceInfoInterface
import com.smartadserver.android.library.coresdkdisplay.util.SCSLibraryInfo
import com.smartadserver.android.library.coresdkdisplay.util.SCSLibraryInfoInterface
import com.smartadserver.android.library.coresdkdisplay.util.ccpastring.SCSCcpaString
import com.smartadserver.android.library.coresdkdisplay.util.gppstring.SCSGppString
import com.smartadserver.android.library.coresdkdisplay.util.tcfstring.SCSTcfString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The last four constructor parameters default to shared instances and to a factory that builds
 * SCSCustomerFeedbackDialogImpl; passing other values replaces them.
 */
@SuppressLint("SetTextI18n")
class SCSCustomerFeedbackControllerImpl @JvmOverloads constructor(
    context: Context,
    private val frameworkVersionString: String,
    private val customerFeedbackRemoteLogger: SCSCustomerFeedbackRemoteLogger,
    customerFeedbackButton: SCSCustomerFeedbackButton,
    private val coreLibraryInfo: SCSLibraryInfoInterface = SCSLibraryInfo.getSharedInstance(),
    private val appUtil: SCSAppUtilInterface = SCSAppUtil.getSharedInstance(context),
    private val deviceInfo: SCSDeviceInfoInterface = SCSDeviceInfo,
    private val customerFeedbackDialogFactory: (Context, List<SCSCustomerFeedbackReason>, String) -> SCSCustomerFeedbackDialog = { contxt, reasons, frameworkVersion ->
        SCSCustomerFeedbackDialogImpl(
            contxt,
            reasons,
            frameworkVersion
        )
    }
) : SCSCustomerFeedbackController {

    override var customerFeedbackControllerListener: SCSCustomerFeedbackController.SCSCustomerFeedbackControllerListener? =
        null

    // Starts as the sorted defaults and is replaced wholesale by setReasons; each dialog receives
    // whatever list is current when the button is clicked.
    private var reasons: List<SCSCustomerFeedbackReason>

    // Stays null until setInfo is called; while null, a chosen reason is not logged, but the
    // listener is still told a choice was made.
    private var feedbackInfo: SCSCustomerFeedbackInfo? = null

    override val customerFeedbackButtonView: View

    // Created on first access as an empty View using the constructor context.
    override val placeholderView: View by lazy { View(context) }

    init {
        // Each default map entry becomes a reason whose id is the key, ordered by id, so keys 3,
        // 1, 2 give reasons in the order 1, 2, 3.
        reasons =
            SCSConstants.CustomerFeedback.DEFAULT_REASONS
                .map { SCSCustomerFeedbackReason(it.key, it.value) }
                .sortedBy { it.id }
                .toList()

        customerFeedbackButtonView = customerFeedbackButton.view
        // The click handler is set once here, so every click goes through
        // onCustomerFeedbackButtonClick.
        customerFeedbackButton.setClickListener { this.onCustomerFeedbackButtonClick(it) }
    }

    internal fun onCustomerFeedbackButtonClick(v: View) {
        customerFeedbackControllerListener?.onCustomerFeedbackDialogShow()
        // The dialog uses the context of the button's current view hierarchy rather than the
        // context given to the constructor.
        displayFeedbackDialog(customerFeedbackButtonView.rootView.context)
    }

    private fun displayFeedbackDialog(context: Context) {
        // A new dialog is built on every click, so reasons changed between clicks show up in the
        // next dialog.
        val customerFeedbackDialog =
            customerFeedbackDialogFactory.invoke(context, reasons, frameworkVersionString)

        customerFeedbackDialog.setCustomerFeedbackDialogListener(object :
            SCSCustomerFeedbackDialog.CustomerFeedbackDialogListener {
            override fun onCustomerFeedbackDialogClosed(selectedReason: SCSCustomerFeedbackReason?) {
                val choiceMade: Boolean
                if (selectedReason != null) {
                    logCustomerFeedbackReason(selectedReason)
                    choiceMade = true
                } else {
                    choiceMade = false
                }
                // Called after any logging, so choiceMade is true for any non-null reason, even
                // when no info was set and nothing was logged.
                customerFeedbackControllerListener?.onCustomerFeedbackDialogDismissed(choiceMade)
            }
        })

        customerFeedbackDialog.show()
    }

    private fun logCustomerFeedbackReason(reason: SCSCustomerFeedbackReason) {
        feedbackInfo?.let {
            val feedbackNode = SCSCustomerFeedbackLogFeedbackNode(reason.id, reason.message)
            val smartNode = SCSCustomerFeedbackLogSmartNode(
                it.siteId,
                it.pageIdOrName,
                it.formatId,
                it.keywordTargeting,
                it.formatType,
                it.networkId,
                it.insertionId,
                it.extraParameters
            )
            // App and device fields come from appUtil, Build and deviceInfo, and every consent
            // argument is a fixed constant, including the unknown GPP, TCF and CCPA versions.
            // Implementation type is PRIMARY or SECONDARY according to the isPrimarySdk flag.
            val sdkNode = SCSLogSDKNode(
                it.sdkName,
                it.sdkVersion,
                it.sdkVersionId,
                null,
                coreLibraryInfo.version,
                appUtil.appName,
                appUtil.appVersion,
                appUtil.packageName,
                Build.MODEL,
                Build.VERSION.RELEASE,
                it.identity.idType,
                it.identity.isTrackingLimited,
                "",
                "",
                SCSGppString.GppVersion.GPP_V_UNKNOWN,
                false,
                "",
                false,
                SCSTcfString.TcfVersion.TCF_VERSION_UNKNOWN,
                "",
                false,
                SCSCcpaString.CcpaVersion.CCPA_VERSION_UNKNOWN,
                SCSNetworkInfo.getNetworkType().value,
                if (it.isPrimarySdk) SCSLogSDKNode.SdkImplementationType.PRIMARY else SCSLogSDKNode.SdkImplementationType.SECONDARY,
                deviceInfo.deviceType,
                it.primarySdkName,
                it.primarySdkVersion,
                it.mediationAdapterVersion
            )

            // Nodes are sent in the order feedback, ad context, then SDK.
            val nodes = listOf<SCSLogNode>(feedbackNode, smartNode, sdkNode)

            // The reason's message is used as the log message and is also stored in the feedback
            // node.
            customerFeedbackRemoteLogger.log(reason.message, nodes)
        }
    }

    override fun hideCustomerFeedbackButton() {
        // Main.immediate runs the change at once when already on the main thread and otherwise
        // posts it; each call creates a new scope that is never cancelled.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            customerFeedbackButtonView.visibility = View.GONE
        }
    }

    override fun setCustomerFeedbackButtonSize(size: SCSButtonSize) {
        // Converts dp to pixels with the screen density, for example 40 dp at density 2.0 gives 80
        // px; toInt drops any fraction.
        val displayMetrics = customerFeedbackButtonView.context.resources.displayMetrics
        val sizeInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            size.dp,
            displayMetrics
        ).toInt()

        CoroutineScope(Dispatchers.Main.immediate).launch {
            with(customerFeedbackButtonView) {
                // Requires the button to already have layout params; assigning them back makes the
                // view lay itself out again with the new size.
                val lp = layoutParams
                lp.width = sizeInPixels
                lp.height = sizeInPixels
                layoutParams = lp
            }
        }
    }

    override fun setInfo(info: SCSCustomerFeedbackInfo) {
        // Only the most recent info is kept and is read when a reason is later logged.
        this.feedbackInfo = info
    }

    override fun setReasons(reasons: List<SCSCustomerFeedbackReason>) {
        // Replaces the list without sorting it, unlike the defaults built in init.
        this.reasons = reasons
    }

    override fun showCustomerFeedbackButton() {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // Mirrors hideCustomerFeedbackButton, so calls made from the main thread take effect
            // at once and others take effect in the order they are posted.
            customerFeedbackButtonView.visibility = View.VISIBLE
        }
    }
}
