/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the host app's name, version
 * and package, read from the package manager. */
package com.smartadserver.android.library.coresdkdisplay.util

import android.content.Context

class SCSAppUtil private constructor(private val context: Context) : SCSAppUtilInterface {
    override val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()
    override val appVersion: String
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    override val packageName: String
        get() = context.packageName

    companion object {
        private var sharedInstance: SCSAppUtil? = null

        @JvmStatic
        @Synchronized
        fun getSharedInstance(context: Context): SCSAppUtil =
            sharedInstance ?: SCSAppUtil(context.applicationContext).also { sharedInstance = it }
    }
}
