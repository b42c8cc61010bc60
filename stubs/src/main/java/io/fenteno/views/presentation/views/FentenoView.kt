// Stand-in for the paywall SDK's io.fenteno.views.presentation.views.FentenoView (the SDK is served by no registry):
// the view a presentation's component is drawn in. Its callers only pass it on.
package io.fenteno.views.presentation.views

import android.content.Context
import android.widget.FrameLayout

class FentenoView(context: Context) : FrameLayout(context)
