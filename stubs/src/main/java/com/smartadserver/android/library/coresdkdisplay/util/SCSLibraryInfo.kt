/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the core library's version
 * (the stand-in's own, "0"). */
package com.smartadserver.android.library.coresdkdisplay.util

class SCSLibraryInfo private constructor() : SCSLibraryInfoInterface {
    override val version: String = "0"

    companion object {
        private val sharedInstance = SCSLibraryInfo()

        @JvmStatic
        fun getSharedInstance(): SCSLibraryInfo = sharedInstance
    }
}
