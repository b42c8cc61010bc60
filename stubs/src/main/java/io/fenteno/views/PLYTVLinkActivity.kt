// Stand-in for the paywall SDK's io.fenteno.views.PLYTVLinkActivity, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.views

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The TV screen that shows a link. */
class PLYTVLinkActivity : AppCompatActivity() {
    companion object {
        /** R8's name for one of the SDK's lambda bodies over the activity (app.data.dao.SwitchInvoker kind 24); its body is in no file, so this does nothing. */
        fun s(activity: PLYTVLinkActivity) {}

        /** The intent that shows [url] under [title]; the stand-in activity shows nothing. */
        fun newIntent(context: Context, url: String, title: String): Intent =
            Intent(context, PLYTVLinkActivity::class.java).putExtra("url", url).putExtra("title", title)
    }
}
