/*
 * Builds the ApiConsent payload from a reducer State. It combines the state's consentable and
 * vendor choices with the library version code from ResourceProvider, the user id, the hello
 * reply's cmp hash data and the external ids held by the consent provider. Consent and
 * legitimate-interest lists come from two separate status fields, so one id can appear in both.
 */
package com.fenmelio.appconsent.core.model.mapper

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsentv3.core.model.mapper.Mapper
import com.fenmelio.appconsentv3.core.model.api.proto.ApiConsent
import com.fenmelio.appconsentv3.core.model.api.proto.ConsentableType
import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.provider.ConfigurationProvider
import com.fenmelio.appconsent.core.provider.ConsentProvider
import com.fenmelio.appconsent.core.provider.ResourceProvider
import com.fenmelio.appconsent.core.provider.UserProvider

/**
 * Mapping the consent object to api consent object.
 *
 * @property mConsentProvider ConsentProvider
 * @property mConfigurationProvider ConfigurationProvider
 * @property mUserProvider UserProvider
 */
class ApiConsentMapper(
    private val mConsentProvider: ConsentProvider,
    private val mConfigurationProvider: ConfigurationProvider,
    private val mUserProvider: UserProvider,
) : Mapper<State, ApiConsent> {

    override fun mapFrom(from: State): ApiConsent {
        // A null consent string is sent as an empty string.
        val consentString = from.consentString ?: ""
        // Only purposes and special features whose status is allowed are kept. Other consentable
        // types never reach the custom lists.
        val customConsents = from.consents.consentables.filter {
            (it.type == ConsentableType.PURPOSE.value || it.type == ConsentableType.SPECIAL_FEATURE.value) &&
                it.status == ConsentStatus.ALLOWED.value
        }.map { it.id }
        // Same type filter as above, but checked against the legitimate-interest status.
        val customLegInts = from.consents.consentables.filter {
            (it.type == ConsentableType.PURPOSE.value || it.type == ConsentableType.SPECIAL_FEATURE.value) &&
                it.legintStatus == ConsentStatus.ALLOWED.value
        }.map { it.id }
        // Vendors are not filtered by type, only by their own consent or legitimate-interest
        // status.
        val vendorConsents = from.consents.vendors.filter { it.status == ConsentStatus.ALLOWED.value }.map { it.id }
        val vendorLegInts = from.consents.vendors.filter { it.legintStatus == ConsentStatus.ALLOWED.value }.map { it.id }
        val library = ResourceProvider.getVersionCode()
        val externalId = mUserProvider.getUserId()
        // 0: every consentable allowed, 1: every consentable disallowed, 2: mixed
        val gdprApplies = when {
            // An empty consentable list makes all() true, so it yields 0.
            from.consents.consentables.all { it.status == ConsentStatus.ALLOWED.value } -> 0
            from.consents.consentables.all { it.status == ConsentStatus.DISALLOWED.value } -> 1
            else -> 2
        }
        // A missing hello reply gives an empty hash here and version 0 on the next line. The reply
        // is fetched once for each field.
        val cmpHash = mConfigurationProvider.getHelloReply()?.cmpHash ?: ""
        val cmpHashVersion = mConfigurationProvider.getHelloReply()?.cmpHashVersion ?: 0
        val externalIds = mConsentProvider.getExternalIds()
        return ApiConsent(
            consentString = consentString,
            customConsents = customConsents,
            customLegInts = customLegInts,
            vendorConsents = vendorConsents,
            vendorLegInts = vendorLegInts,
            library = library,
            externalId = externalId,
            gdprApplies = gdprApplies,
            cmpHash = cmpHash,
            cmpHashVersion = cmpHashVersion,
            externalIds = externalIds,
        )
    }

}
