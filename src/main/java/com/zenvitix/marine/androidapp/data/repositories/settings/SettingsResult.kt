/*
 * Outcomes of a settings fetch: a new version to report, completion without one, or failure.
 */
package com.zenvitix.marine.androidapp.data.repositories.settings

import com.zenvitix.marine.data.network.models.SettingsVersion

sealed interface SettingsResult {
    class NewVersion(val version: SettingsVersion) : SettingsResult
    data object Complete : SettingsResult
    data object Error : SettingsResult
}
