/*
 * Registers a web checkout receipt with the backend, then polls that receipt's validation status
 * until it completes, fails or runs out of polls, and turns each result into store state and
 * analytics events. getClientReferenceId sends the receipt and, for supported providers, prepares
 * a lazy polling job that startPolling later starts, so callers must call them in that order. Each
 * poll waits, pauses while the app is in the background, and passes the server's receipt to
 * verifyReceiptStatus. While paused, the class is registered as a process lifecycle observer, and
 * its onStart resumes the stored continuation. Terminal outcomes call cancelProcess, which tears
 * down the job, the pending continuation and the observer registration.
 */
package io.fenteno.billing.web_checkout

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import io.fenteno.common.PLYCoroutineScope
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYReceiptStatus
import io.fenteno.ext.Fenteno
import io.fenteno.ext.State
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.PLYApiErrorResponse
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPurchaseResponse
import io.fenteno.models.PLYReceipt
import io.fenteno.models.PLYReceiptResponse
import io.fenteno.models.PLYWebCheckoutProvider
import io.fenteno.models.PLYWebCheckoutReceiptBody
import io.fenteno.models.toExpiredSubscriptionData
import io.fenteno.models.toSubscriptionData
import io.fenteno.network.PLYApiRepository
import io.fenteno.storage.userData.PLYUserDataStorage
import io.fenteno.storage.userSubscriptions.PLYUserSubscriptionsStorage
import io.fenteno.views.getCurrentDate

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import retrofit2.Response

/**
 * Serves as its own coroutine scope for the polling job and as the lifecycle observer whose
 * onStart wakes a poll paused in the background.
 */
internal class WebCheckoutManager(
    private val apiService: PLYApiRepository,
) : PLYCoroutineScope, DefaultLifecycleObserver {

    /**
     * A SupervisorJob keeps a failing child, such as the polling job or the subscription refresh
     * launch, from cancelling the scope and its other children.
     */
    override val job = SupervisorJob()

    /**
     * At most one polling job exists: prepareReceiptPolling replaces it and cancelProcess clears
     * it.
     */
    private var pollingJob: Job? = null
    /**
     * Lifecycle observers must be added and removed on the main thread, so every registration is
     * posted here from whatever dispatcher the caller is on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Held atomically so that only one of onStart or cancelProcess takes the waiting continuation;
     * the other sees null and does nothing.
     */
    private val pollingContinuation = AtomicReference<CancellableContinuation<Unit>?>(null)

    /**
     * Returns at once when the app is visible; otherwise suspends until onStart resumes it or the
     * coroutine is cancelled, for at most 20 minutes.
     */
    private suspend fun awaitForegroundIfNeeded() {
        if (isAppInForeground()) return
        try {
            withTimeout(20.minutes) {
                suspendCancellableCoroutine<Unit> { cont ->
                    pollingContinuation.set(cont)
                    mainHandler.post {
                        ProcessLifecycleOwner.get().lifecycle.addObserver(this@WebCheckoutManager)
                    }

                    // Runs on timeout or job cancellation, so an abandoned wait does not leave the
                    // observer registered.
                    cont.invokeOnCancellation {
                        mainHandler.post {
                            ProcessLifecycleOwner.get().lifecycle.removeObserver(this@WebCheckoutManager)
                        }
                    }
                }

            }
        } catch (e: TimeoutCancellationException) {
            // A timeout ends the whole checkout, not just this wait: cancelProcess cancels the
            // polling job this coroutine belongs to.
            cancelProcess()

        }
    }

    /**
     * getAndSet(null) ensures a continuation is resumed at most once; when no poll is waiting,
     * this does nothing.
     */
    override fun onStart(owner: LifecycleOwner) {
        pollingContinuation.getAndSet(null)?.let { cont ->
            if (cont.isActive) cont.resumeWith(Result.success(Unit))
        }
    }

    /**
     * Reads the error body on Dispatchers.Default and logs it; a null response, a missing body or
     * an IOException while reading all yield null.
     */
    private suspend fun getErrorMessage(response: Response<PLYReceiptResponse>?): String? =
        try {
            withContext(Dispatchers.Default) {
                response?.errorBody()?.string().also {
                    PLYLogger.d("Network Error $it")
                }
            }
        } catch (error: IOException) {
            PLYLogger.d("Error parsing error", error)
            null
        }

    private fun isAppInForeground() = PLYSessionManager.isApplicationVisible()

    private fun prepareReceiptPolling(
        receipt: PLYReceipt,
        provider: PLYWebCheckoutProvider,
        webPurchaseUrl: String,
    ) {
        // Cancelling the previous job keeps a single poll running, always for the most recent
        // receipt.
        pollingJob?.cancel()

        // LAZY means no request is made until startPolling calls start() on this job.
        pollingJob = launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            PLYEventManager.newEvent(
                PLYEvent.ReceiptCreated(
                    presentationInfo = PLYSessionManager.lastPurchasedActionPresentation
                )
            )

            // The frequency is in seconds, while the timeout counts polls. For example, frequency
            // 5 with timeout 60 allows up to 60 polls, roughly 300 seconds plus network and
            // background time.
            val pollingFrequency =
                PLYManager.storage.configuration.webCheckoutReceiptStatusPollingFrequency
            var timeout = PLYManager.storage.configuration.webCheckoutReceiptValidationTimeout

            while (isActive) {
                if (timeout <= 0) break

                delay(TimeUnit.SECONDS.toMillis(pollingFrequency.toLong()))
                // The budget is decremented before the request, so the last allowed poll still
                // runs and the loop then breaks with timeout at 0.
                timeout--

                awaitForegroundIfNeeded()

                val response = PLYManager.network {
                    PLYManager.apiService.checkReceipt(
                        receiptId = receipt.id,
                        platform = provider.value
                    )
                }

                withContext(Dispatchers.Main) {
                    val body = response.body()
                    // An unsuccessful response or a body without a receipt is skipped, and polling
                    // continues on the next tick.
                    if (!response.isSuccessful || body?.receipt == null) return@withContext null
                    verifyReceiptStatus(
                        receipt = body.receipt,
                        purchases = body.purchases,
                        platform = provider,
                        webPurchaseUrl = webPurchaseUrl
                    )
                }
            }

            // A timeout of 0 means every poll was used without reaching a terminal status, so the
            // user gets a timeout failure state and events.
            if (timeout == 0L) {
                withContext(Dispatchers.Main) {
                    PLYLogger.w("Receipt validation timeout")
                    val error = PLYError.ReceiptValidationTimeOut
                    PLYEventManager.newEvent(
                        PLYEvent.ReceiptFailed(error, null, PLYSessionManager.lastPurchasedActionPresentation)
                    )
                    State.PurchaseFailed.also {
                        it.error = error
                        PLYStoreManager.updateState(it)
                    }
                    PLYEventManager.newEvent(
                        PLYEvent.WebCheckoutTimedOut(
                            platform = provider.name,
                            webPurchaseUrl = webPurchaseUrl,
                            error = "Receipt validation timeout",
                        ),
                    )
                }
                // This cancel() targets the polling coroutine's own scope, the innermost receiver
                // here.
                cancel()
            }
        }
    }

    /**
     * Attributes the purchase to the last presented screen, placement, campaign, flow and A/B
     * test. contentId falls back to PLYEvent.contentId when there is no presentation or it has no
     * content id.
     */
    private suspend fun sendReceipt(
        platform: PLYWebCheckoutProvider,
    ): Response<PLYReceiptResponse> {
        val presentation = PLYSessionManager.lastPurchasedActionPresentation
        val body = PLYWebCheckoutReceiptBody(
            abTestId = presentation?.internalAbTestId,
            abTestVariantId = presentation?.internalAbTestVariantId,
            screenId = presentation?.internalId,
            placementId = presentation?.internalPlacementId,
            campaignId = presentation?.internalCampaignId,
            flowId = presentation?.flow?.id,
            flowStepId = presentation?.flow?.stepId,
            contentId = presentation?.contentId
                ?: PLYEvent.contentId,
            audienceId = presentation?.internalAudienceId,
        )
        return PLYManager.network {
            apiService.verifyWebCheckout(
                platform = platform.value,
                body = body
            )
        }
    }

    /**
     * TRANSMITTING and VERIFYING leave polling running. Every other status is terminal and ends
     * with cancelProcess, and PENDING is treated as a failure like FAILED.
     */
    internal suspend fun verifyReceiptStatus(
        receipt: PLYReceipt,
        purchases: PLYPurchaseResponse?,
        platform: PLYWebCheckoutProvider,
        webPurchaseUrl: String,
    ) {
        withContext(Dispatchers.Main) {
            when (receipt.validationStatus) {
                PLYReceiptStatus.TRANSMITTING, PLYReceiptStatus.VERIFYING -> {
                    // Receipt is still being processed, polling goes on
                }

                PLYReceiptStatus.COMPLETED -> {
                    try {
                        // Clears the pending purchase and calls the result handler with null
                        // before the stored state is updated.
                        Fenteno.mutableDataPurchase.value = null
                        PLYStoreManager.purchaseResultHandler?.invoke(null)
                        PLYManager.storage.hasPurchased = true
                        PLYSessionManager.clearStorage()
                        // When purchases carries any active, non-consumable or expired entries,
                        // they are stored locally. Otherwise, including when purchases is null,
                        // subscriptions are refreshed from the server in a separate coroutine.
                        purchases
                            ?.takeIf { it.subscriptions.isNotEmpty() || it.nonConsumables.isNotEmpty() || it.expiredSubscriptions.isNotEmpty() }
                            ?.let { data ->
                                val activeSubs = data.toSubscriptionData()
                                val expiredSubs = data.toExpiredSubscriptionData()
                                PLYUserSubscriptionsStorage.setActiveSubscriptions(activeSubs)
                                PLYUserSubscriptionsStorage.setExpiredSubscriptions(expiredSubs)
                            }
                            ?: launch { Fenteno.userSubscriptions(forceRefresh = true) }

                        PLYEventManager.newEvent(
                            PLYEvent.ReceiptValidated(
                                presentationInfo = PLYSessionManager.lastPurchasedActionPresentation
                            )
                        )
                        // A conversion is recorded only when the presented screen has an internal
                        // id.
                        PLYSessionManager.lastPurchasedActionPresentation?.let { presentationInfo ->
                            if (presentationInfo.internalId != null) {
                                PLYUserDataStorage.updateConvertedScreenEntity(
                                    presentationInfo.internalId!!,
                                    presentationInfo.internalPlacementId,
                                    getCurrentDate()
                                )
                            }
                        }
                        // The presentation and contentId are cleared only after the events and the
                        // conversion record above have read them.
                        PLYStoreManager.updateState(State.PurchaseComplete())
                        PLYEvent.contentId = null
                        PLYSessionManager.clearLastPurchasedActionPresentation()
                        cancelProcess()
                    } catch (e: Throwable) {
                        webCheckoutFailed(platform, webPurchaseUrl)
                        cancelProcess()
                    }
                }

                PLYReceiptStatus.FAILED -> {
                    // The server's errorMessage replaces the default message only when it is
                    // present.
                    val error = PLYError.ValidationFailed().apply {
                        message = receipt.errorMessage ?: message
                    }
                    PLYEventManager.newEvent(
                        PLYEvent.ReceiptFailed(
                            error,
                            null,
                            PLYSessionManager.lastPurchasedActionPresentation
                        )
                    )
                    PLYSessionManager.clearLastPurchasedActionPresentation()
                    PLYLogger.w("Receipt verification failed ${error.message}")
                    webCheckoutFailed(platform, webPurchaseUrl)
                    cancelProcess()
                }

                PLYReceiptStatus.PENDING -> {
                    webCheckoutFailed(platform, webPurchaseUrl)
                    cancelProcess()
                }

                else -> {
                    PLYSessionManager.clearLastPurchasedActionPresentation()
                    PLYLogger.w("No receipt found")
                    webCheckoutFailed(platform, webPurchaseUrl)
                    cancelProcess()
                }
            }
        }
    }

    /**
     * Always sets PurchaseFailed with ValidationFailed, and the event carries the AbsentReceipt
     * message whatever the actual cause was.
     */
    internal fun webCheckoutFailed(
        platform: PLYWebCheckoutProvider,
        url: String,
    ) {
        State.PurchaseFailed.also {
            it.error = PLYError.ValidationFailed()
            PLYStoreManager.updateState(it)
        }
        PLYEventManager.newEvent(
            PLYEvent.WebCheckoutError(
                platform = platform.name,
                webPurchaseUrl = url,
                error = PLYError.AbsentReceipt.message,
            ),
        )
    }

    /**
     * Each step tolerates missing state: a null job, no waiting continuation, or an observer that
     * was never added.
     */
    fun cancelProcess() {
        pollingJob?.cancel()
        pollingJob = null

        pollingContinuation.getAndSet(null)?.cancel()
        mainHandler.post {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
    }

    /**
     * Returns the created receipt's id. It returns null for a blank URL, for a failed send on an
     * unsupported platform, or when the body has no receipt. It throws the network error for a
     * failed send on a supported platform, and throws IllegalStateException when the receipt is
     * already COMPLETED.
     */
    suspend fun getClientReferenceId(
        platform: PLYWebCheckoutProvider,
        webPurchaseUrl: String?,
    ): String? {
        if (webPurchaseUrl.isNullOrBlank()) {
            State.PurchaseFailed.also {
                it.error = PLYError.Unknown().also { error ->
                    error.message = "Web URL is null or blank"
                }
                PLYStoreManager.updateState(it)
            }
            return null
        }

        // Send receipt to the server & wait for the response
        val response = sendReceipt(platform)
        val receipt = if (response.isSuccessful) {
            response.body()?.receipt
        } else {
            PLYLogger.d("Network Error $response")
            val errorMessage = getErrorMessage(response)
            val error = PLYError.Network(
                statusCode = response.code(),
                detail = PLYApiErrorResponse.parseError(errorMessage)?.format()
            )
            PLYLogger.w("Send receipt error $error")
            // Only supported platforms report the send failure to the user and throw; unsupported
            // ones fall through and return null.
            if (platform.isSupported()) {
                webCheckoutFailed(platform, webPurchaseUrl)
                throw error
            }
            null
        }

        // An already completed receipt is marked PurchaseComplete, and error() then throws, so no
        // polling is set up for it.
        if (receipt?.validationStatus == PLYReceiptStatus.COMPLETED) {
            State.PurchaseComplete().also {
                PLYStoreManager.updateState(it)
            }
            error("Web checkout receipt ${receipt.id} is already completed with (status=${receipt.validationStatus})")
        }

        val receiptId = receipt?.id

        // Polling is only prepared here and stays idle until startPolling.
        if (receipt != null && platform.isSupported()) {
            // Do not listen if the platform is not supported
            prepareReceiptPolling(
                receipt = receipt,
                provider = platform,
                webPurchaseUrl = webPurchaseUrl
            )
        }

        return receiptId
    }

    /**
     * Does nothing when no job has been prepared; calling start() on a job that already started
     * has no effect.
     */
    fun startPolling() {
        pollingJob?.start()
    }
}
