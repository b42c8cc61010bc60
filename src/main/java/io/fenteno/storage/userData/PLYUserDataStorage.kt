/*
 * Keeps one in-memory PLYUserData record of campaigns, screens, placements, A/B tests, user
 * attributes and dynamic offerings, and mirrors it to a JSON file in a cache folder. Most reads
 * and writes take a lock on userData, and every change is followed by save(), which writes the
 * whole record on Dispatchers.IO and cancels any earlier write job. loadUserData() replaces the
 * record wholesale, so anything recorded before it runs is overwritten by the stored data. After
 * loading, it runs migrateAbTests() to move A/B tests from placements to the top-level map.
 * Privacy settings decide whether campaigns, screens, placements and optional attributes are
 * recorded at all.
 */
package io.fenteno.storage.userData

import io.fenteno.common.PLYCoroutineScope
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYDataProcessingLegalBasis
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.Fenteno
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYProductsManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.network.PLYJsonProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

internal object PLYUserDataStorage: PLYCoroutineScope {

    /**
     * Replaced as a whole only by loadUserData(); every other method changes this instance in
     * place.
     */
    internal var userData: PLYUserData = PLYUserData()
    /**
     * Holds the most recent write launched by save(), so the next save() can cancel it.
     */
    private var saveJob: Job? = null
    override val job = SupervisorJob()

    private const val FILE_NAME = "user_data.json"
    /**
     * Computed on first use and then kept, so every later read and write uses the cacheDir of the
     * context available at that moment.
     */
    private val folder: File by lazy {
        File(PLYManager.safeContext?.cacheDir, "fenteno")
    }

    fun getUserData(): PLYUserData = userData

    // region CAMPAIGNS

    fun setCampaignEntity(campaign: PLYCampaignEntity) {
        // When privacy disables campaigns, the entity is dropped, an error is logged and nothing
        // is saved.
        if (PLYManager.privacyManager.disallowCampaigns()) {
            PLYLogger.log(
                message = "Failed to upsert campaign entity for viewing: campaigns are disabled.",
                e = IllegalStateException("Campaign was displayed but campaigns are disabled from Privacy dataProcessingPurposes")
            )
            return
        }

        // Keyed by internalCampaignId, so a second entity with the same id replaces the first.
        synchronized(userData) {
            userData.campaigns[campaign.internalCampaignId] = campaign
        }

        save()
    }

    fun getCampaignEntity(campaignId: String): PLYCampaignEntity? {
        synchronized(userData) {
            return userData.campaigns[campaignId]
        }
    }

    fun onCampaignDisplayed(event: PLYEvent, currentDate: String) {
        // Global disable
        if (PLYManager.privacyManager.disallowCampaigns()) {
            PLYLogger.log(
                message = "Failed to upsert campaign entity for viewing: campaigns are disabled.",
                e = IllegalStateException("Campaign was displayed but campaigns are disabled from Privacy dataProcessingPurposes")
            )
            return
        }

        val campaignId = event.properties.internalCampaignId

        if (campaignId == null) {
            PLYLogger.internalLog("Failed to upsert campaign entity for viewing: campaignId is null.")
            return
        }

        synchronized(userData) {
            val numberOfSessions = PLYSessionManager.numberOfAppSessions
            // getCampaignEntity takes the same lock again, which doesn't block because JVM
            // monitors are reentrant. An existing entity is rebuilt from the event; otherwise a
            // new one is made. Both are stamped with the current app session count.
            val campaign = getCampaignEntity(campaignId)?.let { campaign ->
                PLYCampaignEntity.updatedCampaignEntityFromEvent(campaign, event, currentDate, numberOfSessions)
            } ?: PLYCampaignEntity.newCampaignEntityFromEvent(event, currentDate, numberOfSessions)

            userData.campaigns[campaignId] = campaign
        }
        save()
    }

    fun clearCampaigns() {
        synchronized(userData) {
            // Returning here leaves both the block and the method, so an already empty map causes
            // no file write.
            if (userData.campaigns.isEmpty()) return

            userData.campaigns.clear()
        }
        save()
    }

    // endregion CAMPAIGNS

    // region SCREENS

    fun setScreenEntity(screen: PLYScreenEntity) {
        synchronized(userData) {
            userData.screens[screen.internalId] = screen
        }
        save()
    }

    fun getScreenEntity(screenId: String): PLYScreenEntity? {
        synchronized(userData) {
            return userData.screens[screenId]
        }
    }

    fun onPresentationDisplayed(event: PLYEvent, currentDate: String) {
        synchronized(userData) {
            // A/B test tracking is not gated by any privacy setting here. The test is updated if
            // it is already stored, or created from the event.
            event.properties.internalAbTestId?.let { abTestId ->
                val abTest = userData.abTests[abTestId]?.let { abTest ->
                    PLYABTestEntity.updateABTest(abTest, event, currentDate)
                } ?: PLYABTestEntity.newAbTest(event, currentDate)
                userData.abTests[abTestId] = abTest
            }

            val presentationId = event.properties.internalPresentationId
            // The else branch runs both when the id is null and when screens are disallowed.
            if (presentationId != null && !PLYManager.privacyManager.disallowScreens()) {
                val numberOfSessions = PLYSessionManager.numberOfAppSessions
                val screen = getScreenEntity(presentationId)?.let { screen ->
                    PLYScreenEntity.updatedScreenEntityFromEvent(screen, event, currentDate, numberOfSessions)
                } ?: PLYScreenEntity.newScreenEntityFromEvent(event, currentDate, numberOfSessions)
                userData.screens[presentationId] = screen
            } else {
                PLYLogger.internalLog("Failed to upsert screen entity for viewing: event's presentation id is null.")
            }

            // If placements are disabled, don't update
            val placementId = event.properties.internalPlacementId?.takeIf { !PLYManager.privacyManager.disallowPlacements() }
            // The same upsert pattern as screens. takeIf turns a disallowed placement into null,
            // so both the disallowed case and the missing-id case reach the else branch.
            if (placementId != null) {
                val placement = userData.placements[placementId]?.let { placement ->
                    PLYPlacementEntity.updatedPlacementEntityFromEvent(placement, event, currentDate)
                } ?: PLYPlacementEntity.newPlacementEntityFromEvent(event, currentDate)

                userData.placements[placementId] = placement
            } else {
                PLYLogger.internalLog("Failed to upsert placement entity for viewing: event's placement id is null.")
            }
        }

        // Saved even when no map changed, for example an event with no ids and no A/B test.
        save()
    }

    fun onPresentationClosed(event: PLYEvent, currentDate: String) {
        synchronized(userData) {
            // If screens are disabled, don't update
            val presentationId = event.properties.internalPresentationId?.takeIf { !PLYManager.privacyManager.disallowScreens() }
            if (presentationId != null) {
                // A dismissal only updates an entity that a display event already created; it
                // never creates one.
                getScreenEntity(presentationId)?.let { screen ->
                    userData.screens[presentationId] = PLYScreenEntity.updatedScreenEntityFromEvent(screen, event, currentDate, PLYSessionManager.numberOfAppSessions)
                } ?: run {
                    PLYLogger.internalLog("Failed to update screen entity for dismissal: couldn't find an existing screen entity with presentation id: $presentationId.")
                }
            } else {
                PLYLogger.internalLog("Failed to update screen entity for dismissal: event's presentation id is null.")
            }

            // If placements are disabled, don't update
            val placementId = event.properties.internalPlacementId?.takeIf { !PLYManager.privacyManager.disallowPlacements() }
            if (placementId != null) {
                userData.placements[placementId]?.let { placement ->
                    userData.placements[placementId] = PLYPlacementEntity.updatedPlacementEntityFromEvent(placement, event, currentDate)
                } ?: run {
                    PLYLogger.internalLog("Failed to update placement entity for dismissal: couldn't find an existing placement entity with placement id: $placementId.")
                }
            } else {
                PLYLogger.internalLog("Failed to update placement entity for dismissal: event's placement id is null.")
            }
        }

        save()
    }

    fun clearScreens() {
        synchronized(userData) {
            if (userData.screens.isEmpty()) return
            userData.screens.clear()
        }
        save()
    }

    fun updateConvertedScreenEntity(presentationId: String, placementId: String?, currentDate: String) {
        synchronized(userData) {
            // If screens are disabled, the screen entity is left unchanged
            val screen = getScreenEntity(presentationId)?.takeIf { !PLYManager.privacyManager.disallowScreens() }
            if (screen != null) {
                // Conversion dates accumulate. For example, ["d1"] + "d2" gives ["d1", "d2"], so
                // converting twice records both dates.
                userData.screens[presentationId] = screen.copy(convertedDates = screen.convertedDates + currentDate)
            } else {
                PLYLogger.internalLog("Failed to update screen entity for conversion: couldn't find an existing screen entity with presentation id: $presentationId.")
            }

            val placementUpdateCondition = placementId?.takeIf { !PLYManager.privacyManager.disallowPlacements() }
            if (placementUpdateCondition != null) {
                // Unlike screens, the placement keeps only the latest conversion date, overwriting
                // any earlier one.
                userData.placements[placementUpdateCondition]?.let { placement ->
                    userData.placements[placementUpdateCondition] = placement.copy(convertedDate = currentDate)
                } ?: run {
                    PLYLogger.internalLog("Failed to update placement entity for conversion: couldn't find an existing placement entity with placement id: $placementUpdateCondition.")
                }
            } else {
                PLYLogger.internalLog("Failed to update placement entity for conversion: placement id is null.")
            }
        }

        save()
    }

    // endregion SCREENS

    // region PLACEMENTS

    fun clearPlacements() {
        synchronized(userData) {
            if (userData.placements.isEmpty()) return
            userData.placements.clear()
        }
        save()
    }

    // endregion PLACEMENTS

    // region USER ATTRIBUTES

    fun removeUserAttribute(key: String, source: PLYUserAttributeSource = PLYUserAttributeSource.CLIENT) {
        // Returns at once. The removal runs later in this object's scope, after configuration is
        // ensured.
        launch { removeUserAttributeInternal(key, source) }
    }

    internal suspend fun removeUserAttributeInternal(key: String, source: PLYUserAttributeSource = PLYUserAttributeSource.CLIENT) {
        if (!ensureConfigured()) return

        // Only the first attribute with a matching key is removed. The listener is notified inside
        // the lock, before the file write is scheduled.
        val hasBeenRemoved = synchronized(userData) {
            val attribute = userData.userAttributes.firstOrNull { it.key == key }
            if (attribute != null) {
                userData.userAttributes.remove(attribute)
                Fenteno.userAttributeListener?.onUserAttributeRemoved(attribute.key, source)
                true
            } else false
        }

        // No match means nothing changed, so no write is scheduled.
        if (hasBeenRemoved) {
            save()
        }
    }

    fun setUserAttribute(
        key: String,
        value: PLYUserAttributeValue,
        processingLegalBasis: PLYDataProcessingLegalBasis = PLYDataProcessingLegalBasis.OPTIONAL,
        source: PLYUserAttributeSource = PLYUserAttributeSource.CLIENT
    ) {
        launch { setUserAttributeInternal(key, value, processingLegalBasis, source) }
    }

    internal suspend fun setUserAttributeInternal(
        key: String,
        value: PLYUserAttributeValue,
        processingLegalBasis: PLYDataProcessingLegalBasis = PLYDataProcessingLegalBasis.OPTIONAL,
        source: PLYUserAttributeSource = PLYUserAttributeSource.CLIENT
    ) {
        // Only the OPTIONAL legal basis is blocked by the privacy setting; any other basis passes.
        // This check comes before configuration, so a blocked attribute never triggers
        // configure().
        if (processingLegalBasis == PLYDataProcessingLegalBasis.OPTIONAL && PLYManager.privacyManager.disallowUserAttributes()) {
            PLYLogger.log(
                message = "User attribute $key cannot be set with legal basis ${processingLegalBasis.name} based on dataProcessingPurposes disabled",
                e = IllegalStateException("Privacy dataProcessingPurposes ${PLYManager.privacyManager.dataProcessingPurposes} disallow registering user attribute with consent legal basis"),
                LogLevel.WARN
            )
            return
        }

        if (!ensureConfigured()) return

        synchronized(userData) {
            // Removing the first entry with the key before adding keeps one entry per key, as long
            // as the list held at most one. The new entry goes at the end of the list.
            userData.userAttributes.firstOrNull { it.key == key }?.let { userData.userAttributes.remove(it) }
            userData.userAttributes.add(PLYUserAttribute(key, value, processingLegalBasis))
            // An attribute whose value() is null is still stored but is not reported to the
            // listener.
            value.value()?.let { Fenteno.userAttributeListener?.onUserAttributeSet(key, value.type(), it, source) }
        }
        save()
    }

    fun getUserAttribute(key: String): Any? {
        synchronized(userData) {
            return userData.userAttributes.firstOrNull { it.key == key }?.value?.value()
        }
    }

    val userAttributes: Map<String, Any>
        get() {
            synchronized(userData) {
                // Attributes whose value() is null are left out. If two entries share a key, toMap
                // keeps the later one.
                return userData.userAttributes.mapNotNull {
                    it.value.value()?.let { value ->
                        it.key to value
                    }
                }.toMap()
            }
        }

    fun clearUserAttributes() {
        launch { clearUserAttributesInternal() }
    }

    internal suspend fun clearUserAttributesInternal() {
        if (!ensureConfigured()) return

        synchronized(userData) {
            if (userData.userAttributes.isEmpty()) return

            // The list is copied before clear(), so the listener can be called for each removed
            // attribute once the store is already empty. The reported source is always CLIENT.
            userData.userAttributes.toList().let { attributes ->
                userData.userAttributes.clear()
                attributes.forEach { attribute ->
                    // Should call back developer only for non-null attributes
                    if (attribute.value.value() != null) {
                        Fenteno.userAttributeListener?.onUserAttributeRemoved(attribute.key, PLYUserAttributeSource.CLIENT)
                    }
                }
            }
        }

        save()
    }

    // endregion USER ATTRIBUTES

    // region DYNAMIC OFFERINGS

    suspend fun getDynamicOfferings(): List<PLYDynamicOffering> {
        if (!ensureConfigured()) return emptyList()

        // Products are fetched before taking the lock, because Kotlin doesn't allow a suspension
        // point inside a synchronized block.
        val allPlans = PLYProductsManager.allProducts(false).let { products ->
            products.flatMap { it.plans }
        }

        return synchronized(userData) {
            // The lambda always returns a copy, so every stored offering appears in the result,
            // even one with no matching plan.
            userData.offerings.mapNotNull {
                val offer = it.value
                // Stored ids are public ids, matched against the plans and their promo offers to
                // find vendor ids. A plan that isn't found leaves planId as an empty string, and
                // an offer that isn't found leaves offerId null.
                val foundPlan = allPlans.firstOrNull { plan -> plan.publicId == offer.planId }
                val foundOffer = offer.offerId?.let { offerId -> foundPlan?.promoOffers?.firstOrNull { promOffer -> promOffer.publicId == offerId } }

                // Public ids are replaced by the store vendor ids
                offer.copy(
                    offerId = foundOffer?.vendorId,
                    planId = foundPlan?.vendorId ?: "",
                    reference = offer.reference
                )
            }
        }
    }

    internal val internalDynamicOfferings: List<PLYDynamicOffering>
        get() {
            synchronized(userData) {
                // Returns the offerings as stored, with public ids, as a list snapshot taken under
                // the lock.
                return userData.offerings.values.toList()
            }
        }

    suspend fun setDynamicOffering(reference: String, planVendorId: String?, offerVendorId: String? = null): Boolean {
        // Checks run in this order: blank reference, configuration, plan lookup, offer lookup,
        // then the size cap. The first failure logs an error and returns false without changing
        // anything.
        if (reference.isBlank()) {
            PLYLogger.e("Failed to set dynamic offering for reference $reference: reference is empty.")
            return false
        }

        if (!ensureConfigured()) return false

        val foundPlan = Fenteno.plan(planVendorId)
        // The plan must exist and have a public id, because the public id is what gets stored.
        if (foundPlan?.publicId == null) {
            PLYLogger.e("Failed to set dynamic offering for reference $reference: $planVendorId does not correspond to any plan.")
            return false
        }

        val foundOffer = offerVendorId?.let { foundPlan.getPromoOffer(offerVendorId) }
        // A null offerVendorId is allowed and stores no offer. A non-null one must match a promo
        // offer of the plan.
        if (offerVendorId != null && foundOffer == null) {
            PLYLogger.e("Failed to set dynamic offering for reference $reference: $offerVendorId don't correspond to any promo offer of plan $planVendorId.")
            return false
        }

        synchronized(userData) {
            // Replacing an existing reference is allowed even at the cap; only a new reference is
            // refused. For example, with offeringMaxNumber 3 and three stored, a fourth reference
            // fails, while any of the three can still be updated.
            if (!userData.offerings.containsKey(reference) && userData.offerings.size >= PLYManager.storage.configuration.offeringMaxNumber) {
                PLYLogger.e("Failed to set dynamic offering for reference $reference: max number of dynamic offerings reached.")
                return false
            }

            userData.offerings[reference] = PLYDynamicOffering(
                offerId = foundOffer?.publicId,
                planId = foundPlan.publicId,
                reference = reference
            )
        }

        save()

        return true
    }

    fun clearDynamicOfferings() {
        synchronized(userData) {
            // Cleared and saved unconditionally, even when the map is already empty.
            userData.offerings.clear()
        }

        save()
    }

    fun removeDynamicOffering(reference: String) {
        synchronized(userData) {
            // An unknown reference changes nothing, but a write is still scheduled.
            userData.offerings.remove(reference)
        }

        save()
    }

    // endregion DYNAMIC OFFERINGS

    suspend fun loadUserData() {
        // File I/O runs on Dispatchers.IO, and the caller suspends until the load ends.
        withContext(Dispatchers.IO) {
            try {
                // The folder and file are created when missing, so a first run ends with an empty
                // file and the default record in memory.
                if (!folder.exists()) {
                    folder.mkdirs()
                }

                val file = File(folder, FILE_NAME)

                if (!file.exists()) {
                    file.createNewFile()
                }

                FileInputStream(file).use { inputStream ->
                    if (inputStream.available() > 0) {
                        // If decoding throws, the assignment never happens and the current record
                        // stays in place.
                        userData = PLYJsonProvider.json.decodeFromStream(inputStream)
                        PLYLogger.i("User data loaded successfully")
                    }
                }

                // Runs only when nothing above threw. Any failure skips it and is logged below.
                migrateAbTests()
            } catch (ex: Throwable) {
                PLYLogger.e(message = "Failed to load user data from $FILE_NAME", e = ex)
            }
        }
    }

    // Moves A/B tests stored on placements to the top-level A/B tests map
    internal fun migrateAbTests() {
        var shouldSave = false
        synchronized(userData) {
            val placementsTests: List<PLYABTestEntity> = userData.placements.values.flatMap { it.abTests }
            // Acts only when the top-level map is empty and placements still hold tests.
            // Afterwards placements carry no tests, so a repeat call finds nothing to move.
            if (userData.abTests.isEmpty() && placementsTests.isNotEmpty()) {
                val placements = userData.placements.values.toList()
                val allABTests: List<PLYABTestEntity> = placements.flatMap { it.abTests }
                // The maps are updated in place under the lock, so the moved tests and the emptied
                // placements appear together.
                val emptiedPlacements = placements.map { it.copy(abTests = listOf()) }.associateBy { it.internalId }
                // Placements are re-keyed by their internalId. Tests are keyed by internalId too,
                // so duplicates collapse: if two placements each hold test T, one entry remains,
                // taken from the later placement.
                userData.placements.clear()
                userData.placements.putAll(emptiedPlacements)
                userData.abTests.putAll(allABTests.associateBy { it.internalId })
                shouldSave = true
            }
        }

        // Saved only when the migration changed something.
        if(shouldSave){
            save()
        }
    }

    internal fun save() {
        // Cancelling drops a previous write that hasn't started or is still inside
        // ensureConfigured(). A write already inside the synchronized block is not interrupted,
        // because it has no suspension point.
        saveJob?.cancel()
        saveJob = launch(Dispatchers.IO) {
            if (!ensureConfigured()) return@launch
            try {
                // Holding the lock while encoding stops other methods from changing the record
                // partway through serialization.
                synchronized(userData) {
                    // FileOutputStream truncates the file, so each save rewrites the whole record.
                    FileOutputStream(File(folder, FILE_NAME)).use { outputStream ->
                        PLYJsonProvider.json.encodeToStream(userData, outputStream)
                    }
                }
            } catch (t: Throwable) {
                // A failed write is only logged. The in-memory record remains, and the next save()
                // writes the whole record again.
                PLYLogger.internalLog(message = "Saving $FILE_NAME failed", t = t, level = LogLevel.ERROR)
            }
        }
    }

    internal suspend fun ensureConfigured(): Boolean {
        // configure() is called only when the manager isn't already configured; its result decides
        // whether the caller goes on.
        return PLYManager.isConfigured || PLYManager.configure()
    }

    fun close() {
        // Cancels the SupervisorJob declared above. A cancelled job can't be restarted, and its
        // child coroutines are cancelled with it.
        job.cancel()
    }
}
