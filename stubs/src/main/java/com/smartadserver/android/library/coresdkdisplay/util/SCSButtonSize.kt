/* Stand-in for the Smart (Equativ) core display SDK, which Maven Central does not serve: a button size in dp. */
package com.smartadserver.android.library.coresdkdisplay.util

class SCSButtonSize(val dp: Float)
