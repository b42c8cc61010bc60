// Stand-in for the paywall SDK's io.fenteno.ext.PLYPresentationDisplayMode (the SDK is served by no
// registry): how a paywall is shown; only the mode the template view and fragment name.
package io.fenteno.ext

enum class PLYPresentationDisplayMode {
    DEFAULT
}
