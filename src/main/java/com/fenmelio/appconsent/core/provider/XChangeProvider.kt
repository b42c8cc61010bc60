/*
 * Builds the flat string map that the data exchange sends. It holds the user data the app set,
 * kept only in this instance's memory. It adds a comma-joined list of installed packages when a
 * preferences flag allows it. Both setters must run before generateXChangeData for their values to
 * show up in the map.
 */
package com.fenmelio.appconsent.core.provider

import android.content.Context
import android.content.SharedPreferences
import com.fenmelio.appconsent.core.model.api.XChangeUserData

/**
 * What the data exchange shares about the user: the [XChangeUserData] the app set and, when
 * allowed, the packages installed on the device.
 */
class XChangeProvider(private val context: Context, private val preferences: SharedPreferences) {
    /**
     * Not persisted, so it is null in any instance until setXchangeUserData is called on it.
     */
    private var userData: XChangeUserData? = null

    fun setAllowPackagesInstalled(allowPackagesInstalled: Boolean) {
        preferences.edit().putBoolean(KEY_ALLOW_PACKAGES, allowPackagesInstalled).apply()
    }

    fun setXchangeUserData(xChangeUserData: XChangeUserData?) {
        userData = xChangeUserData
    }

    fun generateXChangeData(): Map<String, String> {
        // Copying into a LinkedHashMap keeps the key order and leaves userData's own map
        // untouched; null user data gives an empty map.
        val data = LinkedHashMap(userData?.toMap().orEmpty())
        if (preferences.getBoolean(KEY_ALLOW_PACKAGES, false)) {
            // Overwrites any installed_packages key that the user data already had.
            data["installed_packages"] = context.packageManager.getInstalledApplications(0)
                .joinToString(",") { it.packageName }
        }
        return data
    }

    private companion object {
        const val KEY_ALLOW_PACKAGES = "appconsent_allow_packages_installed"
    }
}
