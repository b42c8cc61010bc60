// Stand-in for the paywall SDK's io.fenteno.views.debug.DebugSheetActions, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.views.debug

import android.content.ClipData
import android.content.ClipboardManager
import androidx.fragment.app.Fragment

object DebugSheetActions {
    /** Copies [value] to the clipboard under [label] (a row of the debug sheet). */
    fun copyToClipboard(sheet: Fragment, label: String, value: String) {
        val clipboard = sheet.requireContext().getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText(label, value))
    }
}
