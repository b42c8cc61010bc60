package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import com.fenmelio.appconsent.core.model.reducer.State
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

// The flow steps, tasks and handlers AppConsentCommon chains its operations from.

internal fun getConsentErrorHandler(common: AppConsentCommon): suspend FlowCollector<Consent>.(Throwable) -> Unit =
    { GetConsentErrorHandler(common).handleError(it) }

/** Reports a failed save to the notice listeners (and location listeners when geolocation is asked), then rethrows it. */
internal fun saveConsentsErrorHandler(common: AppConsentCommon): suspend FlowCollector<Boolean>.(Throwable) -> Unit =
    { ConsentErrorNotifier(common, it).notifyListeners(); throw it }

internal fun syncXchangeErrorHandler(): suspend FlowCollector<Boolean>.(Throwable) -> Unit = SyncXchangeDataErrorHandler

internal fun getRemoteThemeMapper(configurations: Flow<Configuration>, consentCommon: AppConsentCommon): Flow<RemoteTheme> =
    RemoteThemeFlow(configurations, consentCommon)

internal fun getRemoteThemeFromAssetsMapper(configurations: Flow<Configuration>, consentCommon: AppConsentCommon): Flow<RemoteTheme> =
    RemoteThemeAssetsFlow(configurations, consentCommon)

internal fun Flow<State>.setVendorStatusMapper(consentCommon: AppConsentCommon): Flow<Boolean> =
    flow { this@setVendorStatusMapper.collect(SetVendorStatusCollector(this, consentCommon)) }

internal fun Flow<State>.setConsentableStatusMapper(consentCommon: AppConsentCommon): Flow<Boolean> =
    flow { this@setConsentableStatusMapper.collect(SetConsentableStatusCollector(this, consentCommon)) }

internal fun Flow<State>.setStackStatusMapper(consentCommon: AppConsentCommon): Flow<Boolean> =
    flow { this@setStackStatusMapper.collect(SetStackStatusCollector(this, consentCommon)) }

internal fun Flow<State>.acceptAllMapper(consentCommon: AppConsentCommon): Flow<Boolean> =
    flow { this@acceptAllMapper.collect(StateSavingCollector(this, consentCommon)) }

internal fun Flow<State>.refuseAllMapper(consentCommon: AppConsentCommon): Flow<Boolean> =
    RefuseAllFlow(this, consentCommon)

/** Checks each loaded advertising id against the stored user id (see [UserIdCollector]). */
internal fun Flow<String>.checkAdIdMapper(consentCommon: AppConsentCommon): Flow<Unit> =
    flow { this@checkAdIdMapper.collect(UserIdCollector(this, consentCommon)) }

internal fun createLocationListener(common: AppConsentCommon) = CommonLocationListener(common)

/** Delegate of the state handed to the listeners: they are told when a different state is assigned. */
internal class ConsentListenerObservable(initialValue: Any?, listener: State?, context: AppConsentCommon) :
    ReadWriteProperty<Any?, State> by StateObserver(initialValue, listener ?: State(), context)

internal suspend fun getConsentTask(consentCommon: AppConsentCommon, error: (Throwable) -> Unit, success: (Consent) -> Unit) =
    GetConsentTask(consentCommon, error, success).load()

internal suspend fun getRemoteThemeTask(consentCommon: AppConsentCommon, error: (Throwable) -> Unit, success: (RemoteTheme) -> Unit) =
    RemoteThemeTask(consentCommon, error, success).load()

internal suspend fun saveConsentsTask(consentCommon: AppConsentCommon, error: (Throwable) -> Unit, compete: (Boolean) -> Unit) =
    consentCommon.saveConsents().catch { error(it) }.collect { compete(it) }

/** Sets each consentable of [consents] to its status, then saves; success or error once at the end. */
internal suspend fun setConsentableConsentsTask(
    consentCommon: AppConsentCommon,
    consents: Map<Int, ConsentStatus>,
    error: (Throwable) -> Unit,
    success: () -> Unit
) {
    flow {
        consents.forEach { (id, status) -> consentCommon.setConsentableStatus(id, status).collect() }
        consentCommon.saveConsents().collect { emit(it) }
    }.catch { error(it) }.collect { success() }
}

internal suspend fun checkForUpdateTask(
    consentCommon: AppConsentCommon,
    error: (Throwable) -> Unit,
    gvlVersion: Int,
    cmpHash: String,
    callback: (Boolean) -> Unit
) = CheckForUpdateAction(consentCommon, error, gvlVersion, cmpHash, callback).invoke()

internal suspend fun syncDataTask(consentCommon: AppConsentCommon, error: (Throwable) -> Unit, success: () -> Unit) =
    SyncDataAction(consentCommon, error, success).run()

/**
 * Without the location permission: keeps the interval and starts the location worker, which sends
 * nothing until the permission is granted.
 */
internal fun shareUserLocationTask(consentCommon: AppConsentCommon, userInterval: Long) {
    consentCommon.mLocationTrackerProvider.setTrackingGeolocation(true)
    consentCommon.mLocationTrackerProvider.startGeolocationWorker(consentCommon.appKey, userInterval)
}

/** Runs [InitCore]; once it is done, [success] and then the core's onReady. */
internal suspend fun initCoreTask(consentCommon: AppConsentCommon, error: (Throwable) -> Unit, success: () -> Unit) {
    val initCore = InitCore(consentCommon, error) {
        success()
        consentCommon.onReady()
    }
    kotlinx.coroutines.coroutineScope { with(initCore) { invokeSuspend() } }
}

/** Saves each state the upstream emits (see [RefuseAllFlowCollector]). */
class RefuseAllFlow(private val upstream: Flow<State>, val common: AppConsentCommon) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RefuseAllFlowCollector(collector, this))
    }
}

/** Maps each configuration of the upstream (read from the assets) to a theme (see [RemoteThemeAssetsFlowCollector]). */
class RemoteThemeAssetsFlow(private val upstream: Flow<Configuration>, val common: AppConsentCommon) : Flow<RemoteTheme> {
    override suspend fun collect(collector: FlowCollector<RemoteTheme>) {
        upstream.collect(RemoteThemeAssetsFlowCollector(collector, this))
    }
}

/** End of [InitCore]: the store is built, so its success callback runs. */
internal class InitCoreFlowCollector(private val initCore: InitCore) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        initCore.success()
    }
}

/** End of [SyncDataAction]: the consents reached the server. */
internal class SyncDataCollector(private val action: SyncDataAction) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        action.onSuccess()
    }
}
