/*
 * Adapts CoreInjector to a zero-argument function returning a ConfigurationDao. Each invoke
 * delegates to provideConfigDao.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.dao.ConfigurationDao
import com.fenmelio.appconsent.core.di.CoreInjector

internal class ConfigDaoFactory(private val coreInjector: CoreInjector) :
    () -> ConfigurationDao {
    override fun invoke(): ConfigurationDao {
        return coreInjector.provideConfigDao()
    }
}
