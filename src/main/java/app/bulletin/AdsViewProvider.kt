/*
 * Adapts an existing MultiAdsView into a function from Context that ignores the Context and
 * returns that view.
 */
package app.bulletin

import android.content.Context

import com.zenvitix.marine.androidapp.views.MultiAdsView

class AdsViewProvider(
    @JvmField val view: MultiAdsView,
    @JvmField val selector: Int
) : Function1<Context, MultiAdsView> {
    override fun invoke(context: Context): MultiAdsView {
        return view
    }
}
