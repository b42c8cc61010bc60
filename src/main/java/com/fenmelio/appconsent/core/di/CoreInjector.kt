/*
 * Holds one context, set once through init, and builds the consent core's objects lazily from it.
 * Each private property is created on its first create or provide call, and the same instance is
 * returned afterwards. Every provider and the state DAO share one preferences file, and one
 * StateDao instance goes to the consent provider and both repositories, so they all see the same
 * in-memory temporary state. Any create call before init throws IllegalStateException, because
 * each lazy initializer reads the context.
 */
package com.fenmelio.appconsent.core.di

import android.content.Context
import com.fenmelio.appconsent.core.dao.ConfigurationDao
import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.model.mapper.ConsentMapper
import com.fenmelio.appconsent.core.model.mapper.ConsentableMapper
import com.fenmelio.appconsent.core.model.mapper.ThemeMapper
import com.fenmelio.appconsent.core.model.mapper.VendorMapper
import com.fenmelio.appconsent.core.provider.ConfigurationProvider
import com.fenmelio.appconsent.core.provider.ConsentProvider
import com.fenmelio.appconsent.core.provider.LocationTrackerProvider
import com.fenmelio.appconsent.core.provider.UserProvider
import com.fenmelio.appconsent.core.provider.XChangeProvider
import com.fenmelio.appconsent.core.repository.ConsentRepository
import com.fenmelio.appconsent.core.repository.ReducerRepository
import com.fenmelio.appconsent.core.repository.XchangeRepository
import com.fenmelio.appconsent.core.util.ContextCore
import com.fenmelio.appconsent.core.util.Utils

/**
 * Builds the consent core's objects, one of each per process, all on the preferences file
 * [PREFERENCES]. [init] must run before any create call.
 */
object CoreInjector {
    /**
     * Volatile so that a context written under the lock is seen by threads reading it through the
     * context getter, which is not synchronized.
     */
    @Volatile
    private var contextCore: ContextCore? = null

    /** Keeps the context of the first call; later calls change nothing. */
    @Synchronized
    fun init(contextCore: ContextCore) {
        // A second init keeps the first context, and Utils.init runs only once.
        if (this.contextCore != null) return
        this.contextCore = contextCore
        Utils.init(contextCore.context)
    }

    /**
     * Throws IllegalStateException before init; a lazy property whose initializer threw this way
     * is tried again on its next access.
     */
    private val context: Context
        get() = checkNotNull(contextCore) { "CoreInjector.init was not called" }.context

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }
    /**
     * The single StateDao: ConsentProvider, ReducerRepository and ConsentRepository must share it,
     * because the temporary state lives in its memory.
     */
    private val stateDao by lazy { StateDao(preferences) }
    private val configDao by lazy { ConfigurationDao(context) }
    private val consentableMapper by lazy { ConsentableMapper() }
    private val vendorMapper by lazy { VendorMapper() }
    /**
     * Built from the same mapper instances the create calls hand out.
     */
    private val consentMapper by lazy { ConsentMapper(consentableMapper, vendorMapper) }
    private val themeMapper by lazy { ThemeMapper() }
    private val consentProvider by lazy { ConsentProvider(context, preferences, stateDao) }
    private val userProvider by lazy { UserProvider(context, preferences) }
    private val configurationProvider by lazy { ConfigurationProvider(preferences) }
    private val xChangeProvider by lazy { XChangeProvider(context, preferences) }
    private val locationTrackerProvider by lazy { LocationTrackerProvider(context, preferences) }
    private val reducerRepository by lazy { ReducerRepository(stateDao, configurationProvider) }
    private val consentRepository by lazy {
        ConsentRepository(stateDao, consentProvider, configurationProvider, userProvider, reducerRepository, consentMapper)
    }
    private val xchangeRepository by lazy { XchangeRepository() }

    fun createStateDao() = stateDao
    /**
     * Returns the same instance as provideConfigDao.
     */
    fun createConfigDao() = configDao
    fun provideConfigDao() = configDao
    fun createConsentMapper() = consentMapper
    fun createConsentableMapper() = consentableMapper
    fun createVendorMapper() = vendorMapper
    fun createThemeMapper() = themeMapper
    fun createConsentRepository() = consentRepository
    fun createReducerRepository() = reducerRepository
    fun createXchangeRepository() = xchangeRepository
    fun createConsentProvider() = consentProvider
    fun createUserProvider() = userProvider
    fun createConfigurationProvider() = configurationProvider
    fun createXChangeProvider() = xChangeProvider
    fun createLocationTrackerProvider() = locationTrackerProvider

    private const val PREFERENCES = "appconsent_core"
}
