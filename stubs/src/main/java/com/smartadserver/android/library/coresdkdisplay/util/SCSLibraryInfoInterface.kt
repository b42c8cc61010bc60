/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: the core library's version. */
package com.smartadserver.android.library.coresdkdisplay.util

interface SCSLibraryInfoInterface {
    val version: String
}
