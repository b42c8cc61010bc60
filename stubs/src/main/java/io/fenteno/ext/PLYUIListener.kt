// Stand-in for the paywall SDK's io.fenteno.ext.PLYUIListener (the SDK is served by no registry): the app's
// listener that shows the paywall's alerts itself (Fenteno.uiListener).
package io.fenteno.ext

interface PLYUIListener {
    fun onAlert(alert: PLYAlertMessage)
}
