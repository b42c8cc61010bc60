// Stand-in for an R8-named class of the paywall SDK (io.fenteno.views.presentation.b_2; the SDK is served by no
// registry): a presentation's click listener, which the SDK's merged click listener forwards clicks to.
package io.fenteno.views.presentation;

import android.view.View;

public interface b_2 extends View.OnClickListener {
}
