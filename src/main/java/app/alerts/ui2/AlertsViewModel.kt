/*
 * Loads and edits a user's alerts over remote services and reshapes the responses into screen
 * models for the shared state view model. requestAlerts builds the alert reference tree of
 * categories, parameters, units and thresholds. requestStation joins each fetched alert with the
 * current alertReference value to derive its threshold text and icon, so those stay null until a
 * reference is present. The add, edit and delete calls pass their arguments straight through and
 * turn each reply into an ActionResult, or null when there is no reply. A cached push token and a
 * subscription-derived settings flow finish the state.
 */
package app.alerts.ui2

import androidx.lifecycle.viewModelScope
import account.flow.ListLoader
import alerts.model.AlertCategory
import alerts.model.AlertParameter
import alerts.model.AlertReferenceModel
import alerts.model.AlertThreshold
import alerts.model.AlertUnit
import app.bulletin.getLocation
import app.chips.EntityTypeInfo
import app.continuation.UserRepository
import app.editorial.ThresholdInfo
import app.flow.FlowWrapper
import app.purchase2.ActionResult
import app.purchase2.BaseStateViewModel
import app.subscription.SubscriptionRepository
import app.util3.AppUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.zenvitix.marine.data.database.model.EntityType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.flow.stateIn

class AlertsViewModel(
    private val repository: ListLoader,
    private val mcmApiRepository: UserRepository,
    userRepository: SubscriptionRepository
) : BaseStateViewModel() {
    /**
     * Holds the first token fetched; once set it is returned without contacting Firebase again.
     */
    private var pushToken: String? = null
    /**
     * Starts as false until the wrapped flow emits, and keeps the upstream running for 5 seconds
     * after the last collector stops.
     */
    val userSettings: StateFlow<Boolean> = (FlowWrapper(userRepository.appDataUpdater.data, 17) as Flow<Boolean>)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )

    /**
     * Reference data is read once per alert while mapping, so alerts mapped before a reference
     * arrives carry no icon or threshold text.
     */
    override suspend fun requestStation(id: String): List<UiAlert> {
        val apiResponse = repository.fetchList(id)

        return apiResponse.map { item ->
            val reference = alertReference.value
            var info: ThresholdInfo? = null
            if (reference != null) {
                val threshold = item.threshold
                search@ for (category in reference.categories) {
                    for (parameter in category.parameters) {
                        // Per-unit thresholds are searched before the parameter's own thresholds
                        val match = parameter.units
                            ?.firstNotNullOfOrNull { unit -> unit.thresholds.find { it.id == threshold } }
                            ?: parameter.thresholds?.find { it.id == threshold }
                        // The first match in category then parameter order wins; later parameters
                        // reusing the same threshold id are ignored.
                        if (match != null) {
                            // For example, parameter "Wind" with matching label ">20 kn" gives the
                            // text "Wind : >20 kn" and the parameter's icon.
                            info = ThresholdInfo("${parameter.name} : ${match.label}", parameter.icon)
                            // The labelled break leaves both loops at once, ending the search over
                            // all categories.
                            break@search
                        }
                    }
                }
            }
            // The entity type comes from the location's type value and supplies the id and the
            // label, icon and colour resources below.
            val entityType = EntityType.get(item.location.type)

            UiAlert(
                id = item.id,
                locationId = item.location.id,
                name = item.location.name,
                underName = item.location.undername,
                entityType = EntityTypeInfo().also { typeInfo ->
                    typeInfo.id = entityType.id
                    typeInfo.labelRes = AppUtils.entityTypeLabelRes(entityType)
                    typeInfo.iconRes = AppUtils.entityTypeCircleIconRes(entityType)
                    typeInfo.colorRes = AppUtils.entityTypeColorRes(entityType)
                },
                threshold = item.threshold,
                suspended = item.suspended,
                icon = info?.icon,
                thresholdText = info?.text
            )
        }
    }

    override suspend fun requestWarning(
        id: Long,
        warning: String,
        level: Int,
        wavesLimit: Long,
        timeInMinutes: Int,
        enabled: Boolean?
    ): ActionResult? {
        // Each argument goes unchanged to editAlert; a null reply becomes a null result rather
        // than a failure.
        val apiResponse = repository.userRepository.service.editAlert(id, warning, level, wavesLimit, timeInMinutes, enabled)

        return apiResponse?.let {
            ActionResult(success = it.success, description = it.description)
        }
    }

    override suspend fun requestHourly(id: Long, freeText: String): ActionResult? {
        // Deletes the alert by id, passing the free text along.
        val apiResponse = repository.userRepository.service.deleteAlert(id, freeText)

        return apiResponse?.let {
            ActionResult(success = it.success, description = it.description)
        }
    }

    override suspend fun requestForecast(
        freeText: String,
        timeInMinutes: Int,
        wavesLimit: Long,
        period: Int
    ): ActionResult? {
        // Creates an alert from the given values; only success and description are kept from the
        // reply.
        val apiResponse = repository.userRepository.service.addAlert(freeText, timeInMinutes, wavesLimit, period)

        return apiResponse?.let {
            ActionResult(success = it.success, description = it.description)
        }
    }

    override suspend fun getPushToken(): String? {
        pushToken?.let { return it }
        // await suspends until the Firebase task finishes and throws if it fails, in which case
        // nothing is cached and the next call tries again.
        val token = FirebaseMessaging.getInstance().token.await()
        pushToken = token
        return pushToken
    }

    override suspend fun requestAlerts(enabled: Boolean?): AlertReferenceModel? {
        // A null reply yields null; nullable units and thresholds stay null instead of becoming
        // empty lists, which the lookup in requestStation handles with safe calls.
        return repository.userRepository.service.getAlertReference(enabled)?.let { apiResponse ->
            AlertReferenceModel(
                maxAlerts = apiResponse.maxAlerts,
                categories = apiResponse.categories.map { category ->
                    AlertCategory(
                        id = category.id,
                        name = category.name,
                        parameters = category.parameters.map { parameter ->
                            AlertParameter(
                                id = parameter.id,
                                name = parameter.name,
                                description = parameter.description,
                                icon = parameter.icon,
                                units = parameter.units?.map { unit ->
                                    AlertUnit(
                                        symbol = unit.symbol,
                                        thresholds = unit.thresholds.map { threshold ->
                                            AlertThreshold(
                                                id = threshold.id,
                                                label = threshold.label,
                                                name = threshold.name
                                            )
                                        }
                                    )
                                },
                                thresholds = parameter.thresholds?.map { threshold ->
                                    AlertThreshold(
                                        id = threshold.id,
                                        label = threshold.label,
                                        name = threshold.name
                                    )
                                }
                            )
                        }
                    )
                }
            )
        }
    }

    override suspend fun refresh(entityTypeId: Int, locationId: Long): Boolean {
        // The entity type id is turned into the reference string that getLocation expects.
        val reference = EntityType.get(entityTypeId).reference
        val content = mcmApiRepository.service.getLocation(reference, locationId)
        // Reports whether the location has swell, answering true when the reply or its location is
        // missing.
        return content?.location?.hasSwell ?: true
    }
}
