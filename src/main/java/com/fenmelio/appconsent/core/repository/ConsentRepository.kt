/*
 * Talks to the consent server in two steps. getConsent posts a hello request, caches the reply in
 * ConfigurationProvider, rebuilds the state through ReducerRepository and emits it as a Consent.
 * saveConsents later stores that temporary state and posts it in a save request. Both flows are
 * cold, so nothing is sent until they are collected. Any exception from the HTTP call, parsing or
 * a server error reaches the collector.
 */
package com.fenmelio.appconsent.core.repository

import com.fenmelio.appconsent.core.api.ConsentHttp
import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.api.proto.ApiConsent
import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import com.fenmelio.appconsent.core.model.api.proto.HelloRequest
import com.fenmelio.appconsent.core.model.api.proto.SaveReply
import com.fenmelio.appconsent.core.model.api.proto.SaveRequest
import com.fenmelio.appconsent.core.model.mapper.ConsentMapper
import com.fenmelio.appconsent.core.provider.ConfigurationProvider
import com.fenmelio.appconsent.core.provider.ConsentProvider
import com.fenmelio.appconsent.core.provider.ResourceProvider
import com.fenmelio.appconsent.core.provider.UserProvider
import com.fenmelio.appconsent.core.util.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.util.Locale

/**
 * The consent server calls: hello (notice configuration and vendor list) and save (the user's
 * consents).
 */
class ConsentRepository(
    private val stateDao: StateDao,
    private val consentProvider: ConsentProvider,
    private val configurationProvider: ConfigurationProvider,
    private val userProvider: UserProvider,
    private val reducerRepository: ReducerRepository,
    private val consentMapper: ConsentMapper
) {
    /** Asks the server for the notice of [appKey], merges its vendor list into the state and emits the consent. */
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    fun getConsent(appKey: String): Flow<Consent> = flow {
        // uuid is the stored user id, which is empty before the first consent has been stored.
        val request = HelloRequest(
            appKey = appKey,
            uuid = userProvider.getUserId(),
            language = Locale.getDefault().language,
            externalIds = consentProvider.getExternalIds(),
            agent = ResourceProvider.userAgent,
            source = Utils.getClientOrigin()
        )
        val answer = ConsentHttp.post("hello", ConsentHttp.json.encodeToString(HelloRequest.serializer(), request))
        // Must come before the reducer step, because ReducerRepository reads getHelloReply() to
        // build the state from this new vendor list; without a reply it falls back to the stored
        // state.
        configurationProvider.helloReply = ConsentHttp.json.decodeFromString(HelloReply.serializer(), answer)
        // collect() drains the flow so that setReducer runs on the state getReducer emits;
        // flatMapConcat runs the flows it returns one after another.
        reducerRepository.getReducer().flatMapConcat { consentProvider.setReducer(it) }.collect()
        // Read only after the reducer flow has completed.
        emit(consentMapper.mapFrom(stateDao.getTemporaryState()))
    }

    /** The hello reply cached from the last [getConsent]; an empty one before any. */
    fun checkForUpdateWithCache(): HelloReply = configurationProvider.getHelloReply() ?: HelloReply()

    /**
     * Saves the temporary state on the device (with its consent string) and sends it to the server;
     * emits true once the server took it. Until then a sync stays needed.
     */
    fun saveConsents(appKey: String): Flow<Boolean> = flow {
        // The consent string is built from the temporary state and copied into it, so the stored
        // state and the one sent below carry the same string.
        val state = stateDao.getTemporaryState().let { it.copy(consentString = consentProvider.buildConsentString(it)) }
        stateDao.save(state)
        // geolocation is true when the vendor list has any geolocation ad or market entries.
        consentProvider.setSaved(geolocation = state.vendorList.geolocAds.isNotEmpty() || state.vendorList.geolocMarkets.isNotEmpty())
        configurationProvider.saveLastVersions()
        val c = state.consents
        // Statuses here are compared as raw values, so ALLOWED is taken as its value.
        val allowed = ConsentStatus.ALLOWED.value
        // Without a cached hello reply, cmpHash and cmpHashVersion are sent as null.
        val reply = configurationProvider.getHelloReply()
        // Type 0 consentables fill the purpose lists and type 2 fill the special features. Each id
        // is iabId when present, else the internal id; for example, a purpose with iabId null and
        // id 12 is sent as 12. The legitimate interest lists use legintStatus instead of status.
        val consent = ApiConsent(
            consentString = state.consentString ?: "",
            specialFeatureOptIns = c.consentables.filter { it.type == 2 && it.status == allowed }.map { it.iabId ?: it.id },
            purposesConsent = c.consentables.filter { it.type == 0 && it.status == allowed }.map { it.iabId ?: it.id },
            purposesLITransparency = c.consentables.filter { it.type == 0 && it.legintStatus == allowed }.map { it.iabId ?: it.id },
            vendorsConsent = c.vendors.filter { it.status == allowed }.map { it.iabId ?: it.id },
            vendorLIT = c.vendors.filter { it.legintStatus == allowed }.map { it.iabId ?: it.id },
            cmpVersion = ResourceProvider.getVersionCode(),
            uuid = userProvider.getUserId(),
            cmpHash = reply?.cmpHash,
            cmpHashVersion = reply?.cmpHashVersion,
            externalIds = consentProvider.getExternalIds()
        )
        val request = SaveRequest(appKey = appKey, uuid = userProvider.getUserId(), consent = consent, agent = ResourceProvider.userAgent, source = Utils.getClientOrigin())
        val answer = ConsentHttp.post("save", ConsentHttp.json.encodeToString(SaveRequest.serializer(), request))
        // A reply carrying an error is thrown as IOException, which skips the two lines below. The
        // state is already stored on the device at that point, so a sync stays needed.
        ConsentHttp.json.decodeFromString(SaveReply.serializer(), answer).error?.let { throw IOException(it.description) }
        // Cleared only once the server reply has no error.
        consentProvider.setSyncNeeded(false)
        emit(true)
    }
}
