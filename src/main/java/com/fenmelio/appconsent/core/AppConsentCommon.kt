/*
 * Acts as the core facade of a consent SDK. Collaborators come lazily from an injector, and
 * construction starts an asynchronous core init that syncs data when it succeeds. Callers read
 * consent state from the stored State through the dao and mappers. They change it by dispatching
 * reducer actions through the consent provider and persist it with saveConsents, whose completion
 * hands the stored state to an observable-backed property. Callback variants launch a coroutine on
 * the main dispatcher that runs a task function, while Flow variants move upstream work to
 * Dispatchers.Default. Location sharing, the external start/stop callbacks and the XChange post
 * share one gate: location permission together with geolocation and XChange consent, or the user
 * is neither subject to GDPR nor forced into it.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.dao.ConfigurationDao
import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.listener.AppConsentLocationListener
import com.fenmelio.appconsent.core.listener.AppConsentNoticeListener
import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.core.model.api.XChangeUserData
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import com.fenmelio.appconsent.core.model.api.proto.DataCategory
import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import com.fenmelio.appconsent.core.model.api.proto.ShipRequest
import com.fenmelio.appconsent.core.model.mapper.ConsentMapper
import com.fenmelio.appconsent.core.model.mapper.ConsentableMapper
import com.fenmelio.appconsent.core.model.mapper.ThemeMapper
import com.fenmelio.appconsent.core.model.mapper.VendorMapper
import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.model.reducer.action.AcceptAll
import com.fenmelio.appconsent.core.model.reducer.action.RefuseAll
import com.fenmelio.appconsent.core.model.reducer.action.SetConsentable
import com.fenmelio.appconsent.core.model.reducer.action.SetStack
import com.fenmelio.appconsent.core.model.reducer.action.SetVendor
import com.fenmelio.appconsent.core.provider.ConfigurationProvider
import com.fenmelio.appconsent.core.provider.ConsentProvider
import com.fenmelio.appconsent.core.provider.LocationTrackerProvider
import com.fenmelio.appconsent.core.provider.ResourceProvider
import com.fenmelio.appconsent.core.provider.UserProvider
import com.fenmelio.appconsent.core.provider.XChangeProvider
import com.fenmelio.appconsent.core.repository.ConsentRepository
import com.fenmelio.appconsent.core.repository.ReducerRepository
import com.fenmelio.appconsent.core.repository.XchangeRepository
import com.fenmelio.appconsent.core.util.ContextCore
import com.fenmelio.appconsent.core.util.geolocationAllowed
import com.fenmelio.appconsent.core.util.hasXchangePermission
import com.fenmelio.appconsent.core.util.toRemoteTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

/**
 * forceApplyGDPR makes every consent check behave as if the user were subject to GDPR. isXchange
 * enables the XChange sync at construction and after each consent. coreInjector supplies every
 * collaborator below.
 */
@Suppress("LongParameterList")
class AppConsentCommon(
    contextCore: ContextCore,
    internal val appKey: String,
    private val forceApplyGDPR: Boolean = false,
    internal val onReady: () -> Unit = {},
    internal val isXchange: Boolean = false,
    coreInjector: CoreInjector = CoreInjector
) {
    // Each lazy builds its collaborator on first access. The init block initialises CoreInjector
    // before it reads mConsentProvider.
    internal val mStateDao: StateDao by lazy { coreInjector.createStateDao() }
    private val mConfigDao: ConfigurationDao by lazy { coreInjector.createConfigDao() }
    private val mConsentMapper: ConsentMapper by lazy { coreInjector.createConsentMapper() }
    internal val mConsentableMapper: ConsentableMapper by lazy { coreInjector.createConsentableMapper() }
    private val mVendorMapper: VendorMapper by lazy { coreInjector.createVendorMapper() }
    internal val mThemeMapper: ThemeMapper by lazy { coreInjector.createThemeMapper() }
    internal val mConsentRepository: ConsentRepository by lazy { coreInjector.createConsentRepository() }
    internal val mReducerRepository: ReducerRepository by lazy { coreInjector.createReducerRepository() }
    private val mXchangeRepository: XchangeRepository by lazy { coreInjector.createXchangeRepository() }
    internal val mConsentProvider: ConsentProvider by lazy { coreInjector.createConsentProvider() }
    internal val mUserProvider: UserProvider by lazy { coreInjector.createUserProvider() }
    internal val mConfigurationProvider: ConfigurationProvider by lazy {
        coreInjector.createConfigurationProvider()
    }
    private val mXChangeProvider: XChangeProvider by lazy { coreInjector.createXChangeProvider() }
    internal val mLocationTrackerProvider: LocationTrackerProvider by lazy {
        coreInjector.createLocationTrackerProvider()
    }
    // These are plain mutable lists, so adding the same listener twice registers it twice, and
    // each remove takes out one occurrence.
    internal val mNoticeListeners = mutableListOf<AppConsentNoticeListener>()
    internal val mLocationListeners = mutableListOf<AppConsentLocationListener>()

    // Registered in init. After consent is given it triggers the XChange sync, but only when
    // isXchange is set; errors are deliberately ignored.
    private val mNoticeListener = object : AppConsentNoticeListener {
        override fun onConsentGiven() {
            if (isXchange.not()) return
            syncXchangeData()
        }

        override fun onError(error: AppConsentError) {
            return
        }
    }

    // Built before the init block runs, so it already exists when init registers it.
    private val mLocationListener = createLocationListener(this)

    fun addLocationListener(listener: AppConsentLocationListener) {
        mLocationListeners.add(listener)
    }

    fun removeLocationListener(listener: AppConsentLocationListener) {
        mLocationListeners.remove(listener)
    }

    fun addNoticeListener(listener: AppConsentNoticeListener) {
        mNoticeListeners.add(listener)
    }

    fun removeNoticeListener(listener: AppConsentNoticeListener) {
        mNoticeListeners.remove(listener)
    }

    // Callback function for hooking the Huq SDK start/stop
    private var startHuqCallback: () -> Unit = {}
    // The defaults are no-ops, so invoking a callback before any is set does nothing.
    private var stopHuqCallback: () -> Unit = {}

    // Sets the start/stop callbacks for the Huq SDK
    fun startHuq(start: () -> Unit, stop: () -> Unit) {
        // Both callbacks are stored first, so shareUserLocation can use them later even when start
        // is not invoked now.
        startHuqCallback = start
        stopHuqCallback = stop
        // Call the start callback if we are allowed to
        val state = mStateDao.getState()
        // && binds tighter than ||, so this reads permission AND (geolocation AND XChange consent,
        // OR not subject and not forced). With permission granted and the user not subject, start
        // runs even without geolocation consent; without permission it never runs here.
        if (mLocationTrackerProvider.hasLocationPermission() && (geolocationAllowed(state) && hasXchangePermission(state) || (!isSubjectToGDPR() && !forceApplyGDPR))) {
            startHuqCallback.invoke()
        }
    }

    private var startNetPerformCallback: () -> Unit = {}
    private var stopNetPerformCallback: () -> Unit = {}

    // Sets the start/stop callbacks for Net Perform
    fun initNetPerform(start: () -> Unit, stop: () -> Unit) {
        // Only stores the callbacks; nothing starts until startNetPerform or shareUserLocation
        // passes the gate.
        startNetPerformCallback = start
        stopNetPerformCallback = stop
    }

    fun startNetPerform() {
        val state = mStateDao.getState()
        // Same gate as in startHuq: permission is required in every case.
        if (mLocationTrackerProvider.hasLocationPermission() && (geolocationAllowed(state) && hasXchangePermission(state) || (!isSubjectToGDPR() && !forceApplyGDPR))) {
            startNetPerformCallback.invoke()
        }
    }

    // Property initializers and init blocks run in declaration order, so this runs after the
    // listeners above exist but before mConsentListener below is initialised.
    init {
        CoreInjector.init(contextCore)
        // Refreshes the cached GDPR flag before anything below reads isSubjectToGDPR.
        mConsentProvider.updateSubjectToGdprInCache()

        addNoticeListener(mNoticeListener)
        addLocationListener(mLocationListener)

        // The init runs asynchronously on the main dispatcher, and syncData is called only from
        // its success callback; a failure goes to the default no-op error handler.
        initCore(success = {
            syncData()
        })

        // This sync is launched independently of initCore, so it does not wait for core init to
        // finish.
        if (isXchange) syncXchangeData()
    }

    // The delegate is seeded with the currently stored state, which may be null. Each later
    // assignment, in saveConsents and handleConsentableStatus, goes through
    // ConsentListenerObservable.
    private var mConsentListener: State by mStateDao.getState().let<State?, ConsentListenerObservable> { state ->
        ConsentListenerObservable(
            initialValue = state,
            listener = state,
            context = this
        )
    }

    // The repository flow's errors are routed to a handler built from this instance, and flowOn
    // moves the loading off the collector's thread.
    fun getConsent(): Flow<Consent> {
        return mConsentRepository.getConsent(appKey)
            .catch(getConsentErrorHandler(this))
            .flowOn(Dispatchers.Default)
    }

    fun getConsent(
        success: (Consent) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // The task runs on the main dispatcher and reports only through the given callbacks.
        CoroutineScope(Dispatchers.Main).launch {
            getConsentTask(
                consentCommon = this@AppConsentCommon,
                error = error,
                success = success
            )
        }
    }

    // Reads the stored state only, with no network call.
    fun getConsentInCache(): Consent {
        val state = mStateDao.getState()
        return mConsentMapper.mapFrom(state)
    }

    fun getConsentablesInCache(): List<Consentable> {
        val state = mStateDao.getState()
        return mConsentableMapper.mapFrom(state)
    }

    private fun getConfiguration(): Flow<Configuration> {
        val configuration = flow {
            // Falls back to the bundled configuration when there is no hello reply or it carries
            // no configuration. The flow is cold, so this is evaluated on each collection.
            val configurationResponse = mConfigurationProvider.getHelloReply()?.configuration ?: mConfigDao.getConfigurationFromAssets()
            emit(configurationResponse)
        }
        return configuration
    }

    fun getRemoteTheme(): Flow<RemoteTheme> {
        val configurations = getConfiguration()
        return getRemoteThemeMapper(
            configurations = configurations,
            consentCommon = this
        ).flowOn(Dispatchers.Default)
    }

    // Always uses the bundled configuration. With no flowOn, it runs in the collector's context.
    fun getRemoteThemeFromAssets(): Flow<RemoteTheme> {
        val configurations = flow {
            val configurationFromAssets = mConfigDao.getConfigurationFromAssets()
            emit(configurationFromAssets)
        }
        return getRemoteThemeFromAssetsMapper(
            configurations = configurations,
            consentCommon = this
        )
    }

    fun getRemoteTheme(
        success: (RemoteTheme) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            getRemoteThemeTask(
                consentCommon = this@AppConsentCommon,
                error = error,
                success = success
            )
        }
    }

    fun getVendors(): List<Vendor> {
        val state = mStateDao.getState()
        return mVendorMapper.mapFrom(state)
    }

    /** The server's hello reply: each consent [getConsent] loads emits the reply it was loaded from. */
    fun getHelloReply(): Flow<HelloReply> =
        getConsent().map { mConsentRepository.checkForUpdateWithCache() }

    /** The theme of [helloReply]'s configuration, or of the bundled one when it has none. */
    fun getRemoteThemeFromHelloReply(helloReply: HelloReply): RemoteTheme =
        (helloReply.configuration ?: mConfigDao.getConfigurationFromAssets()).toRemoteTheme()

    /** The vendors of [getVendors], each with the data categories it declares in the stored state. */
    fun getVendorsWithDataDeclarations(): List<Vendor> {
        // Maps vendor id to the declarations in the stored state. With duplicate ids, associate
        // keeps the last one; with no stored state the map is empty.
        val declarations = mStateDao.getState()?.consents?.vendors?.associate { it.id to it.dataDeclaration }.orEmpty()
        // A vendor with no entry gets an empty list, so every returned vendor has non-null
        // declarations.
        return getVendors().map { it.copy(dataDeclarations = declarations[it.id].orEmpty()) }
    }

    /** The data categories of the last hello reply's vendor list whose ids are in [dataDeclarations]. */
    fun getDataCategoriesByDataDeclarations(dataDeclarations: List<Int>): List<DataCategory> =
        mConfigurationProvider.getHelloReply()?.vendorList?.dataCategories.orEmpty().filter { it.id in dataDeclarations }

    // Nothing is persisted here; the action only changes state through the provider's reducer, and
    // saveConsents must be called to store it.
    fun setVendorStatus(
        id: Int,
        status: ConsentStatus,
        isLegInt: Boolean = false
    ): Flow<Boolean> {
        val action = SetVendor(
            legInt = isLegInt,
            status = status,
            vendorId = id
        )

        // The mapper receives this instance so it can react to the dispatch result; the dispatch
        // work runs on Dispatchers.Default.
        return mConsentProvider.dispatch(action = action).setVendorStatusMapper(
            consentCommon = this
        ).flowOn(Dispatchers.Default)
    }

    fun setConsentableStatus(
        id: Int,
        status: ConsentStatus,
        isLegInt: Boolean = false
    ): Flow<Boolean> {
        val action = SetConsentable(
            legInt = isLegInt,
            status = status,
            consentableId = id
        )

        // Same pattern as setVendorStatus, with a SetConsentable action keyed by consentable id.
        return mConsentProvider.dispatch(action = action).setConsentableStatusMapper(
            consentCommon = this
        ).flowOn(Dispatchers.Default)
    }

    fun setStackStatus(
        id: Int,
        status: ConsentStatus,
        isLegInt: Boolean = false
    ): Flow<Boolean> {
        val action = SetStack(
            legInt = isLegInt,
            status = status,
            stackId = id
        )
        // Same pattern as setVendorStatus, with a SetStack action keyed by stack id.
        return mConsentProvider.dispatch(action = action).setStackStatusMapper(
            consentCommon = this
        ).flowOn(Dispatchers.Default)
    }

    // AcceptAll and RefuseAll are singleton actions, so the same object is dispatched every time.
    fun acceptAll(): Flow<Boolean> {
        return mConsentProvider.dispatch(action = AcceptAll).acceptAllMapper(
            consentCommon = this
        ).flowOn(Dispatchers.Default)
    }

    fun refuseAll(): Flow<Boolean> {
        return mConsentProvider.dispatch(action = RefuseAll).refuseAllMapper(
            consentCommon = this
        ).flowOn(Dispatchers.Default)
    }

    // onCompletion sits before catch, so it runs after both success and failure and pushes the
    // stored state, or an empty State when none is stored, to the observer before the error
    // handler sees any exception.
    fun saveConsents(): Flow<Boolean> {
        return mConsentRepository.saveConsents(appKey)
            .onCompletion { mConsentListener = mStateDao.getState() ?: State() }
            .catch(saveConsentsErrorHandler((this)))
            .flowOn(Dispatchers.Default)
    }

    fun saveConsents(
        complete: (Boolean) -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // The callback is passed as the task's compete parameter.
        CoroutineScope(Dispatchers.Main).launch {
            saveConsentsTask(
                consentCommon = this@AppConsentCommon,
                error = error,
                compete = complete
            )
        }
    }

    /** Hands the saved state to the state observer, which tells the location and notice listeners when it changed. */
    internal fun handleConsentableStatus() {
        // Falls back to an empty State when nothing is stored, so the observer never receives null
        // here.
        mConsentListener = mStateDao.getState() ?: State()
    }

    fun consentGiven(): Boolean {
        // A null or blank consent string counts as not given.
        return !getConsentString().isNullOrBlank()
    }

    fun clearConsents() {
        mConsentProvider.clearConsents()
    }

    fun geolocationConsentGiven(): Boolean {
        // Returns false when there are no geolocation consentables or any of them is pending.
        // Otherwise it returns true even when they are not allowed, so it reports that a choice
        // was made, not that sharing is allowed.
        val consentables = getConsentablesInCache().filter { it.isGeolocation }
        if (consentables.isEmpty()) return false
        consentables.forEach {
            if (it.status == ConsentStatus.PENDING) return false
        }
        return true
    }

    fun consentableAllowed(id: Int): Boolean {
        // The first consentable with a matching id decides. A missing id, missing consents or no
        // stored state all give false.
        return mStateDao.getState()?.consents?.consentables?.firstOrNull { it.id == id }
            ?.let { it.status == ConsentStatus.ALLOWED.value } ?: false
    }

    fun stackAllowed(id: Int): Boolean {
        return mStateDao.getState()?.consents?.stacks?.firstOrNull { it.id == id }
            ?.let { it.status == ConsentStatus.ALLOWED.value } ?: false
    }

    fun vendorAllowed(id: Int): Boolean {
        return mStateDao.getState()?.consents?.vendors?.firstOrNull { it.id == id }
            ?.let { it.status == ConsentStatus.ALLOWED.value } ?: false
    }

    fun setConsentableConsents(
        consents: Map<Int, ConsentStatus>,
        success: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // With an empty map, success runs synchronously on the caller's thread and no coroutine is
        // launched.
        if (consents.isEmpty()) {
            success()
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            setConsentableConsentsTask(
                consentCommon = this@AppConsentCommon,
                consents = consents,
                error = error,
                success = success
            )
        }
    }

    // These getters pass the provider's values through unchanged, null included.
    fun getConsentString(): String? = mConsentProvider.getConsentString()

    fun getVendorConsents(): String? = mConsentProvider.getVendorConsents()

    fun getVendorLegitimateInterests(): String? = mConsentProvider.getVendorLegitimateInterests()

    fun getPurposeConsents(): String? = mConsentProvider.getPurposeConsents()

    fun getPurposeLegitimateInterests(): String? =
        mConsentProvider.getPurposeLegitimateInterests()

    fun getSpecialFeatureOptIns(): String? = mConsentProvider.getSpecialFeatureOptIns()

    fun checkForUpdate(
        callback: (Boolean) -> Unit,
        error: (Throwable) -> Unit = {}
    ) {
        // With no stored GVL version (zero or less) or an empty hash, an update is assumed: the
        // callback receives true before the flag is set, and no network call is made.
        val gvlVersion = mConfigurationProvider.getLastGvlVersion()
        val cmpHash = mConfigurationProvider.getLastCmpHash()
        if (gvlVersion <= 0 || cmpHash.isEmpty()) {
            callback(true)
            mConsentProvider.setNeedToUpdate(true)
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            checkForUpdateTask(
                consentCommon = this@AppConsentCommon,
                error = error,
                gvlVersion = gvlVersion,
                cmpHash = cmpHash,
                callback = callback
            )
        }
    }

    fun isSubjectToGDPR(): Boolean = mConsentProvider.isSubjectToGdpr()

    fun needUserConsents(): Boolean {
        // Example: a user who is subject to GDPR, with a consent string, no pending
        // non-geolocation consentable, an expiry time still ahead and no update flag, gets false;
        // if the expiry time has passed, the result becomes true. When the user is neither subject
        // nor forced, it is always false.
        val now = ResourceProvider.getTimeInMillis()
        val isExpired = now > mConsentProvider.getNoticeExpirationTime()
        val isPending =
            getConsentablesInCache().filter { !it.isGeolocation }.any { it.status == ConsentStatus.PENDING }
        val isSubjectToGDPR = forceApplyGDPR || isSubjectToGDPR()
        val isConsentGiven = consentGiven()
        val isNeedToUpdate = mConsentProvider.isNeededToUpdate()
        return (isExpired || isPending || !isConsentGiven || isNeedToUpdate) && isSubjectToGDPR
    }

    fun getNoticeExpirationTime(): Long {
        return mConsentProvider.getNoticeExpirationTime()
    }

    fun needUserLocationConsents(): Boolean {
        val now = ResourceProvider.getTimeInMillis()
        // Unlike needUserConsents, it uses the geolocation expiry time, looks only at geolocation
        // consentables and ignores the update flag.
        val isExpired = now > mConsentProvider.getGeolocationExpirationTime()
        val isPending =
            getConsentablesInCache().filter { it.isGeolocation }.any { it.status == ConsentStatus.PENDING }
        val isSubjectToGDPR = forceApplyGDPR || isSubjectToGDPR()
        val isConsentGiven = consentGiven()
        return (isExpired || isPending || !isConsentGiven) && isSubjectToGDPR
    }

    fun syncData(
        success: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // Runs the sync task on the main dispatcher. initCore calls this with default callbacks
        // once init succeeds.
        CoroutineScope(Dispatchers.Main).launch {
            syncDataTask(
                consentCommon = this@AppConsentCommon,
                error = error,
                success = success
            )
        }
    }

    fun isSyncNeeded(): Boolean {
        return mConsentProvider.isSyncNeeded()
    }

    fun getExternalIds(): Map<String, String> {
        return mConsentProvider.getExternalIds()
    }

    fun setExternalIds(value: Map<String, String>) {
        mConsentProvider.setExternalIds(value)
    }

    fun setAllowPackagesInstalled(allowPackagesInstalled: Boolean) {
        mXChangeProvider.setAllowPackagesInstalled(allowPackagesInstalled)
    }

    // Share the User's location
    // userInterval - the interval between location shares
    //                values less than 15 will revert to the default of 15
    //                no upper limit is enforced
    fun shareUserLocation(userInterval: Long = 15) {
        // Example: 10 becomes 15, while 15 and 60 are kept.
        val interval = if (userInterval < 15) 15 else userInterval
        // set the interval for the work request in the location provider
        mLocationTrackerProvider.setShareLocationInterval(interval)
        // get the current app consent state
        val state = mStateDao.getState()
        // do we have location permission from the user
        // has location consent been given, allowed, and there is xchange consent?
        // do we need consent at all?
        if (mLocationTrackerProvider.hasLocationPermission()) {
            // Same gate as startHuq. When it passes, tracking is marked and the worker is started
            // with the clamped interval before both external start callbacks run.
            if (geolocationAllowed(state) && hasXchangePermission(state) || (!isSubjectToGDPR() && !forceApplyGDPR)) {
                mLocationTrackerProvider.setTrackingGeolocation(true)
                mLocationTrackerProvider.startGeolocationWorker(appKey, interval)
                // call the callback function for Huq to start
                startHuqCallback.invoke()
                // call the callback function for Net Perform to start
                startNetPerformCallback.invoke()
            } else {
                // When the gate fails despite permission, the worker is stopped and both external
                // stop callbacks run.
                stopSharingUserLocation()
                // call the callback function for Huq to stop
                stopHuqCallback.invoke()
                // call the callback function for Net Perform to stop
                stopNetPerformCallback.invoke()
            }
        } else if (!mLocationTrackerProvider.hasLocationPermission()) {
            // Without permission, the same consent condition is checked in reversed order, and the
            // rest is left to shareUserLocationTask with the clamped interval.
            if ((!isSubjectToGDPR() && !forceApplyGDPR) || (geolocationAllowed(state) && hasXchangePermission(state))) {
                CoroutineScope(Dispatchers.Main).launch {
                    shareUserLocationTask(
                        consentCommon = this@AppConsentCommon,
                        userInterval = interval
                    )
                }
            }
        }
    }

    fun stopSharingUserLocation() {
        // Only stops the worker; the external stop callbacks are invoked by the caller above, not
        // here.
        mLocationTrackerProvider.stopGeolocationWorker()
    }

    fun isTracking() = mLocationTrackerProvider.isTrackingGeolocation()

    private fun initCore(
        success: () -> Unit = {},
        error: (Throwable) -> Unit = {}
    ) {
        // Called only from init; its success callback is what triggers syncData.
        CoroutineScope(Dispatchers.Main).launch {
            initCoreTask(
                consentCommon = this@AppConsentCommon,
                error = error,
                success = success
            )
        }
    }

    private fun syncXchangeData() {
        // Runs on Dispatchers.Default. shareUserLocation is called from there with the stored
        // interval, and after a 5000 ms pause the XChange data is posted.
        CoroutineScope(Dispatchers.Default).launch {
            // If we have consent to share user's location
            // start the location worker
            shareUserLocation(mLocationTrackerProvider.getShareLocationInterval())
            // Delay a bit after starting the worker before posting the xchange data
            delay(5000)
            // collect() is needed to run the cold flow; errors go to the sync error handler and
            // stop the post.
            postXChangeUserData().catch(syncXchangeErrorHandler()).collect()
        }
    }

    internal fun checkAdId(): Flow<Unit> {
        // The ad id load and its mapping run on Dispatchers.Default.
        return mUserProvider.loadAdId().checkAdIdMapper(consentCommon = this).flowOn(Dispatchers.Default)
    }

    private fun postXChangeUserData(): Flow<Boolean> {
        // When the user is subject to GDPR or forced into it, XChange permission is required;
        // otherwise an empty flow is returned and collecting it sends nothing. A user who is not
        // subject skips this check.
        if (isSubjectToGDPR() || forceApplyGDPR) {
            val state = mStateDao.getState()

            if (!hasXchangePermission(state)) {
                return emptyFlow()
            }
        }
        // The payload is generated on each call and shipped with the user id and this instance's
        // appKey.
        val xChangeData = mXChangeProvider.generateXChangeData()
        val shipRequest = ShipRequest(
            uuid = mUserProvider.getUserId(),
            appKey = appKey,
            data = xChangeData
        )
        return mXchangeRepository.postXChangeData(shipRequest)
    }

    fun setXChangeUserData(xChangeUserData: XChangeUserData) {
        // Stores the data in the provider; it is included in the next generated XChange payload
        // only through that provider.
        mXChangeProvider.setXchangeUserData(xChangeUserData)
    }

    companion object {
        /**
         * Available without an instance because it is declared on the companion object.
         */
        fun versionName(): String = ResourceProvider.getVersionName()
    }
}
